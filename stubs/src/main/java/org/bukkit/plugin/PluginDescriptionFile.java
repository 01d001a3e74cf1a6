// Stand-in of the Bukkit API (Minecraft server): what a plug-in's plugin.yml declares.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;

public class PluginDescriptionFile {
	private final String name;
	private final String version;
	private final String main;
	private final Map<String, String> commands = new HashMap<String, String>();

	public PluginDescriptionFile(String name, String version, String main) {
		this.name = name;
		this.version = version;
		this.main = main;
	}

	/** Reads plugin.yml: name, version, main, and the commands with their aliases. */
	public PluginDescriptionFile(InputStream pluginYml) {
		YamlConfiguration yml = YamlConfiguration.load(pluginYml);
		name = yml.getString("name");
		version = yml.getString("version");
		main = yml.getString("main");
		Object declared = yml.get("commands");
		if (declared instanceof Map) {
			for (String command : ((Map<String, ?>) declared).keySet()) {
				commands.put(command.toLowerCase(), command);
				Object aliases = yml.get("commands." + command + ".aliases");
				if (aliases instanceof List) {
					for (Object alias : (List<?>) aliases) {
						commands.put(alias.toString().toLowerCase(), command);
					}
				} else if (aliases != null) {
					commands.put(aliases.toString().toLowerCase(), command);
				}
			}
		}
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}

	/** The name of the command that the label or alias stands for, or null. */
	public String getCommand(String label) {
		return commands.get(label.toLowerCase());
	}
}
