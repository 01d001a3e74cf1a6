// Stand-in of the Minecraft server (Bukkit API): started in a folder, it loads and enables every plug-in jar in
// its plugins/ folder, with Essentials and PermissionsEx stand-ins beside them. Its public methods are what players
// do (join, command, chat, hold, right-click, click) and what the owner does (permissions, ticks, stop); the
// console and the tests call them. What players get is printed.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

import com.earth2me.essentials.Essentials;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Server {
	private final PrintStream out;
	private final PluginManager pluginManager;
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final CommandSender console;

	public Server(File folder, PrintStream out) {
		this.out = out;
		this.console = out::println;
		this.pluginManager = new PluginManager(out);
		Bukkit.server = this;
		pluginManager.addPlugin(new Essentials());
		pluginManager.addPlugin(new PermissionsEx());
		pluginManager.loadPlugins(new File(folder, "plugins"));
		pluginManager.enablePlugins();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public boolean addRecipe(ShapedRecipe recipe) {
		// The recipe is only printed, never made craftable, and true comes back every time; Bukkit
		// registers it.
		out.println("Recipe added: " + recipe);
		return true;
	}

	/** The player of that name, who is created when first named. */
	public Player getPlayer(String name) {
		// Unlike Bukkit, where getPlayer gives null for a name not online, this stub makes the
		// player on first use.
		Player player = players.get(name);
		if (player == null) {
			player = new Player(name, out);
			players.put(name, player);
		}
		return player;
	}

	public void join(String name) {
		out.println(name + " joined the game");
		pluginManager.callEvent(new PlayerJoinEvent(getPlayer(name)));
	}

	public void addPermission(String name, String node) {
		getPlayer(name).addPermission(node);
	}

	/**
	 * The player (or, named "console", the server console) types /LABEL ARGS...; the plug-in that declares the label
	 * or an alias of it gets the command.
	 */
	public void command(String name, String line) {
		CommandSender sender = name.equals("console") ? console : getPlayer(name);
		String[] words = line.trim().split("\\s+");
		String label = words[0];
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			String command = plugin.getDescription().getCommand(label);
			if (command != null) {
				String[] args = Arrays.copyOfRange(words, 1, words.length);
				pluginManager.run(plugin, "executing /" + line, () -> plugin.onCommand(sender, new Command(command), label, args));
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	/** The chat line is printed after the handlers ran, unless one cancelled it. */
	public void chat(String name, String message) {
		AsyncPlayerChatEvent event = pluginManager.callEvent(new AsyncPlayerChatEvent(getPlayer(name), message));
		if (!event.isCancelled()) {
			out.println("<" + event.getPlayer().getDisplayName() + "> " + event.getMessage());
		}
	}

	public void hold(String name, int slot) {
		getPlayer(name).getInventory().setHeldItemSlot(slot);
	}

	public void rightClick(String name) {
		pluginManager.callEvent(new PlayerInteractEvent(getPlayer(name), Action.RIGHT_CLICK_AIR));
	}

	/**
	 * A click on a raw slot of what is on screen; unless cancelled, or the window clicked is no longer on screen
	 * after the handlers, the item is taken out onto the cursor.
	 */
	public void click(String name, int rawSlot) {
		Player player = getPlayer(name);
		InventoryClickEvent event = pluginManager.callEvent(new InventoryClickEvent(player, player.getOpenInventory(), rawSlot));
		ItemStack item = event.getCurrentItem();
		if (!event.isCancelled() && item != null && player.getOpenInventory() == event.getInventory()) {
			Inventory clicked = event.getClickedInventory();
			clicked.setItem(event.getSlot(), null);
			player.setItemOnCursor(item);
			out.println(name + " takes " + item + " from \"" + clicked.getName() + "\"");
		}
	}

	public void show(String name) {
		out.print(getPlayer(name).describe());
	}

	/** Ticks pass; due tasks run. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			for (Player player : players.values()) {
				player.tick();
			}
			scheduler.tick();
		}
	}

	public void stop() {
		pluginManager.disablePlugins();
		out.println("Server stopped");
	}
}
