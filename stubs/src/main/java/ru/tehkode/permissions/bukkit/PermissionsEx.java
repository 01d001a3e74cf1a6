// Stand-in of the PermissionsEx plug-in: registered by the stand-in server as "PermissionsEx", it keeps the
// players' prefixes (set from the console).
package ru.tehkode.permissions.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx extends JavaPlugin {
	private final Map<String, PermissionUser> users = new HashMap<String, PermissionUser>();

	public PermissionsEx() {
		super(new PluginDescriptionFile("PermissionsEx", "stand-in", PermissionsEx.class.getName()), null);
	}

	public static PermissionUser getUser(Player player) {
		return getUser(player.getName());
	}

	public static PermissionUser getUser(String name) {
		PermissionsEx pex = (PermissionsEx) Bukkit.getServer().getPluginManager().getPlugin("PermissionsEx");
		PermissionUser user = pex.users.get(name);
		if (user == null) {
			user = new PermissionUser();
			pex.users.put(name, user);
		}
		return user;
	}
}
