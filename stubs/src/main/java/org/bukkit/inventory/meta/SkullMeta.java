// Stand-in of the Bukkit API (Minecraft server): the meta of a skull, with the player whose head it shows.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
	private String owner;

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	@Override
	public String toString() {
		return super.toString() + (owner == null ? "" : " skull of " + owner);
	}
}
