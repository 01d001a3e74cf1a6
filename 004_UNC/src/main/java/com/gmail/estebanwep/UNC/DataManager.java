/*
 * Reads data.yml once at construction and holds it in memory; loadData copies the list under a
 * color key into a caller's list, and saveData replaces that key and rewrites the file.
 */
package com.gmail.estebanwep.UNC;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

// Keeps the color lists of the players in data.yml, in the plugin folder.
public class DataManager {

	private File dataFile;
	private YamlConfiguration dataConfig;

	public DataManager(Main plugin) {
		dataFile = new File(plugin.getDataFolder(), "data.yml");
		dataConfig = YamlConfiguration.loadConfiguration(dataFile);
	}

	public YamlConfiguration getConfig() {
		return dataConfig;
	}

	public void saveConfig() {
		try {
			dataConfig.save(dataFile);
		} catch (IOException e) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Could not save data.yml: " + e.getMessage());
		}
	}

	public void loadData(String color, ArrayList<String> list) {
		// Appends without clearing, so loading twice into one list repeats entries; a missing key
		// adds nothing.
		list.addAll(dataConfig.getStringList(color));
	}

	public void saveData(Player p, String color, ArrayList<String> list) {
		dataConfig.set(color, list);
		saveConfig();
	}
}
