// Stand-in of the Bukkit API (Minecraft server): the main class of a plug-in, with its description, data folder
// and config.yml (the jar's own config.yml gives the defaults).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private final PluginDescriptionFile description;
	private final File dataFolder;
	private YamlConfiguration config;

	/** A plug-in created by its PluginClassLoader. */
	public JavaPlugin() {
		// Another class loader gives a ClassCastException here, where Bukkit throws an
		// IllegalStateException.
		PluginClassLoader loader = (PluginClassLoader) getClass().getClassLoader();
		loader.plugin = this;
		description = loader.description;
		dataFolder = loader.dataFolder;
	}

	/** A plug-in the server brings itself. */
	protected JavaPlugin(PluginDescriptionFile description, File dataFolder) {
		this.description = description;
		this.dataFolder = dataFolder;
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		// A class from another loader gives a ClassCastException here, where Bukkit throws an
		// IllegalArgumentException.
		return clazz.cast(((PluginClassLoader) clazz.getClassLoader()).plugin);
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public String getName() {
		return description.getName();
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public YamlConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		try (InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			if (defaults != null) {
				config.setDefaults(YamlConfiguration.load(defaults));
			}
		} catch (IOException e) {
			getServer().getConsoleSender().sendMessage("Could not read the default config.yml of " + getName() + ": " + e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			getServer().getConsoleSender().sendMessage("Could not save config.yml of " + getName() + ": " + e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
