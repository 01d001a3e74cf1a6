// Stand-in of the PermissionsEx plug-in: a user and their prefix.
package ru.tehkode.permissions;

public class PermissionUser {
	private String prefix = "";

	/** The prefix set for the player, or "". */
	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
}
