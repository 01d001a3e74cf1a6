// Stand-in of the Bukkit API (Minecraft server): static access to the running stand-in server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(title, size);
	}
}
