// Stand-in of the Essentials plug-in: registered by the stand-in server as "Essentials", it keeps the players'
// nicknames (set from the console).
package com.earth2me.essentials;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Essentials extends JavaPlugin {
	private final UserMap userMap = new UserMap();

	public Essentials() {
		super(new PluginDescriptionFile("Essentials", "stand-in", Essentials.class.getName()), null);
	}

	public UserMap getUserMap() {
		return userMap;
	}
}
