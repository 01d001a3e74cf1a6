/*
 * Lets players pick a color for their chat text, their display name and their tab-list name
 * through four chest menus held in Gui. Each choice is stored as the player's name in one of
 * Main's static lists, with one list per color and per kind. Each choice is also written out
 * through plugin.data. A menu click clears every list of its kind before adding the player, so a
 * choice replaces the previous one. Chat text is colored, and the display name rebuilt, on every
 * chat message, while addtab sets the tab-list name 10 ticks after join and again right after a
 * tab choice.
 */
package com.gmail.estebanwep.UNC;

import com.earth2me.essentials.Essentials;
import com.earth2me.essentials.User;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Events implements Listener{

	/**
	 * Resolved once, when the class is initialised, so Main.getInstance() must already return the
	 * running plugin before anything touches Events. Every config and data access in this class
	 * goes through this reference.
	 */
	static Main plugin = Main.getInstance();
	/**
	 * Swaps every '&' for the section sign, so "&cRed" becomes "§cRed". An ampersand not followed
	 * by a color code is swapped too. The results are compared against menu item display names and
	 * used to build PermissionsEx display names.
	 */
	public String colorize(String text) { return text.replace('&', '§');}
	/**
	 * Read and colorized one time, at class initialisation, through Main's own colorize. A later
	 * change to No_Permission in the loaded config does not reach this field. Every denied menu
	 * click sends this exact text.
	 */
	public static String perm = plugin.colorize(plugin.getConfig().getString("No_Permission"));
		
	/**
	 * Schedules addtab 10 server ticks after the join (half a second at the normal 20 ticks per
	 * second). The scheduler runs the task on the main thread after the join event has returned.
	 * The player is read from the final event inside the task.
	 */
	@EventHandler
	public void onPlayerJoin(final PlayerJoinEvent e){
		
		Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
			public void run() {
				Player p = e.getPlayer();
				addtab(p);
			}}, 10L);
	}
	
	/**
	 * Runs for every chat message. Bukkit may fire AsyncPlayerChatEvent off the main thread, so
	 * everything below, including namecolor and its Essentials and PermissionsEx lookups, can run
	 * on a chat thread.
	 */
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		
		// Each chat-color list holding the sender prepends its code to the message. The checks are
		// independent ifs, so a name found in several lists gets several codes stacked, with the
		// first-checked list's code nearest the text. Example: a player in both red and gold who
		// types "hi" sends GOLD + RED + "hi". A player in no list is left unchanged.
		if(Main.red.contains(p.getName())){
			e.setMessage(ChatColor.RED + e.getMessage());
		}
		if(Main.aqua.contains(p.getName())){
			e.setMessage(ChatColor.AQUA + e.getMessage());
		}
		if(Main.black.contains(p.getName())){
			e.setMessage(ChatColor.BLACK + e.getMessage());
		}
		if(Main.blue.contains(p.getName())){
			e.setMessage(ChatColor.BLUE + e.getMessage());
		}
		if(Main.cyan.contains(p.getName())){
			e.setMessage(ChatColor.DARK_AQUA + e.getMessage());
		}
		if(Main.darkgreen.contains(p.getName())){
			e.setMessage(ChatColor.DARK_GREEN + e.getMessage());
		}
		if(Main.gold.contains(p.getName())){
			e.setMessage(ChatColor.GOLD + e.getMessage());
		}
		if(Main.gray.contains(p.getName())){
			e.setMessage(ChatColor.GRAY + e.getMessage());
		}
		if(Main.lightgreen.contains(p.getName())){
			e.setMessage(ChatColor.GREEN + e.getMessage());
		}
		if(Main.yellow.contains(p.getName())){
			e.setMessage(ChatColor.YELLOW + e.getMessage());
		}
		if(Main.pink.contains(p.getName())){
			e.setMessage(ChatColor.LIGHT_PURPLE+ e.getMessage());
		}
		if(Main.purple.contains(p.getName())){
			e.setMessage(ChatColor.DARK_PURPLE + e.getMessage());
		}
		if(Main.darkred.contains(p.getName())){
			e.setMessage(ChatColor.DARK_RED + e.getMessage());
		}
		if(Main.white.contains(p.getName())){
			e.setMessage(ChatColor.WHITE + e.getMessage());
		}
		
		// Rebuilds the display name once for each name list holding the sender. setDisplayName
		// overwrites, so with several matches the last list checked, yellow, decides. In this
		// class namecolor is only called from here, so a new name color appears when the player
		// next chats. A player in no name list keeps their current display name.
		if(Main.redname.contains(p.getName())){
			namecolor(p,ChatColor.RED);
		}
		if(Main.aquaname.contains(p.getName())){
			namecolor(p,ChatColor.AQUA);
		}
		if(Main.blackname.contains(p.getName())){
			namecolor(p,ChatColor.BLACK);
		}
		if(Main.bluename.contains(p.getName())){
			namecolor(p,ChatColor.BLUE);
		}
		if(Main.cyanname.contains(p.getName())){
			namecolor(p,ChatColor.DARK_AQUA);
		}
		if(Main.darkgreenname.contains(p.getName())){
			namecolor(p,ChatColor.DARK_GREEN);
		}
		if(Main.darkredname.contains(p.getName())){
			namecolor(p,ChatColor.DARK_RED);
		}
		if(Main.goldname.contains(p.getName())){
			namecolor(p,ChatColor.GOLD);
		}
		if(Main.grayname.contains(p.getName())){
			namecolor(p,ChatColor.GRAY);
		}
		if(Main.lightgreenname.contains(p.getName())){
			namecolor(p,ChatColor.GREEN);
		}
		if(Main.pinkname.contains(p.getName())){
			namecolor(p,ChatColor.LIGHT_PURPLE);
		}
		if(Main.purplename.contains(p.getName())){
			namecolor(p,ChatColor.DARK_PURPLE);
		}
		if(Main.whitename.contains(p.getName())){
			namecolor(p,ChatColor.WHITE);
		}
		if(Main.yellowname.contains(p.getName())){
			namecolor(p,ChatColor.YELLOW);
		}

	}
	/**
	 * Builds a display name from an optional PermissionsEx prefix, the given color, and the
	 * player's Essentials nickname or login name.
	 */
	public void namecolor(Player p,ChatColor color){
		String nick;
	
		// With the Essentials flag on, the plugin registered as "Essentials" is cast to Essentials
		// and its user map supplies the nickname. A null nickname, or the flag being off, falls
		// back to the login name.
		if(plugin.getConfig().getBoolean("Essentials")) {
			Essentials ess = (Essentials) Bukkit.getServer().getPluginManager().getPlugin("Essentials");
		    final User user = ess.getUserMap().getUser(p.getName());
		    nick = user.getNickname();
			if (nick == null){nick = p.getName();}
		} else nick = p.getName();
		
		// The prefix is only used in the Permission-ex branch below. Without that flag the display
		// name carries no prefix.
		String prefix = PermissionsEx.getUser(p).getPrefix();
		// With Permission-ex on, prefix, color and nick are joined and passed through colorize, so
		// '&' codes in the prefix turn into section signs. Example: prefix "&7[VIP] ", RED and
		// "Player1" give "§7[VIP] §cPlayer1". No RESET is added in this branch.
		if (plugin.getConfig().getBoolean("Permission-ex")){
			p.setDisplayName(colorize(prefix + color + nick));
		}else {
		// Without Permission-ex, RESET is appended so the color stops at the end of the name
		// instead of running into the text that follows it in chat.
		p.setDisplayName (color + nick + ChatColor.RESET);}
	}

	/**
	 * Takes the player out of every in-memory name-color list, then rewrites every stored name key
	 * that still lists them. The name menu calls this before adding the new color.
	 */
	public static void removeName(Player p){
		String user = p.getName();
		// Removes the login name from each of the 14 name lists. A list that does not hold the
		// name is left as it was.
		Main.redname.remove(p.getName());
		Main.cyanname.remove(p.getName());
		Main.aquaname.remove(p.getName());
		Main.blackname.remove(p.getName());
		Main.bluename.remove(p.getName());
		Main.darkgreenname.remove(p.getName());
		Main.goldname.remove(p.getName());
		Main.grayname.remove(p.getName());
		Main.lightgreenname.remove(p.getName());
		Main.purplename.remove(p.getName());
		Main.pinkname.remove(p.getName());
		Main.whitename.remove(p.getName());
		Main.yellowname.remove(p.getName());
		Main.darkredname.remove(p.getName());
		
		// Handles each key whose stored string list still contains the player. The key is
		// overwritten with the in-memory list of the same color, which at this point no longer
		// holds them. Keys that do not list the player are not written. The blocks are
		// independent, so their order does not matter.
		if(plugin.data.getConfig().getStringList("redname").contains(user)){
			plugin.data.getConfig().set("redname", Main.redname);
			plugin.data.getConfig().getStringList("redname").remove(user);}
		if(plugin.data.getConfig().getStringList("aquaname").contains(user)){
			plugin.data.getConfig().set("aquaname", Main.aquaname);
			plugin.data.getConfig().getStringList("aquaname").remove(user);}
		if(plugin.data.getConfig().getStringList("blackname").contains(user)){
			plugin.data.getConfig().set("blackname", Main.blackname);
			plugin.data.getConfig().getStringList("blackname").remove(user);}
		if(plugin.data.getConfig().getStringList("bluename").contains(user)){
			plugin.data.getConfig().set("bluename", Main.bluename);
			plugin.data.getConfig().getStringList("bluename").remove(user);}
		if(plugin.data.getConfig().getStringList("cyanname").contains(user)){
			plugin.data.getConfig().set("cyanname", Main.cyanname);
			plugin.data.getConfig().getStringList("cyanname").remove(user);}
		if(plugin.data.getConfig().getStringList("darkgreenname").contains(user)){
			plugin.data.getConfig().set("darkgreenname", Main.darkgreenname);
			plugin.data.getConfig().getStringList("darkgreenname").remove(user);}
		if(plugin.data.getConfig().getStringList("darkredname").contains(user)){
			plugin.data.getConfig().set("darkredname", Main.darkredname);
			plugin.data.getConfig().getStringList("darkredname").remove(user);}
		if(plugin.data.getConfig().getStringList("goldname").contains(user)){
			plugin.data.getConfig().set("goldname", Main.goldname);
			plugin.data.getConfig().getStringList("goldname").remove(user);}
		if(plugin.data.getConfig().getStringList("grayname").contains(user)){
			plugin.data.getConfig().set("grayname", Main.grayname);
			plugin.data.getConfig().getStringList("grayname").remove(user);}
		if(plugin.data.getConfig().getStringList("pinkname").contains(user)){
			plugin.data.getConfig().set("pinkname", Main.pinkname);
			plugin.data.getConfig().getStringList("pinkname").remove(user);}
		if(plugin.data.getConfig().getStringList("purplename").contains(user)){
			plugin.data.getConfig().set("purplename", Main.purplename);
			plugin.data.getConfig().getStringList("purplename").remove(user);}
		if(plugin.data.getConfig().getStringList("lightgreenname").contains(user)){
			plugin.data.getConfig().set("lightgreenname", Main.lightgreenname);
			plugin.data.getConfig().getStringList("lightgreenname").remove(user);}
		if(plugin.data.getConfig().getStringList("yellowname").contains(user)){
			plugin.data.getConfig().set("yellowname", Main.yellowname);
			plugin.data.getConfig().getStringList("yellowname").remove(user);}
		if(plugin.data.getConfig().getStringList("whitename").contains(user)){
			plugin.data.getConfig().set("whitename", Main.whitename);
			plugin.data.getConfig().getStringList("whitename").remove(user);}
	}
	/**
	 * Removes the name from the 14 in-memory tab lists only. The stored keys are handled by
	 * removeTabNameData, which the tab menu runs after adding the new color.
	 */
	public static void removeTabName(Player p){
		String user = p.getName();
		Main.redtabname.remove(user);
		Main.darkredtabname.remove(user);
		Main.lightgreentabname.remove(user);
		Main.aquatabname.remove(user);
		Main.blacktabname.remove(user);
		Main.bluetabname.remove(user);
		Main.cyantabname.remove(user);
		Main.darkgreentabname.remove(user);
		Main.goldtabname.remove(user);
		Main.graytabname.remove(user);
		Main.pinktabname.remove(user);
		Main.whitetabname.remove(user);
		Main.purpletabname.remove(user);
		Main.yellowtabname.remove(user);
	}
	/**
	 * Runs only on stored tab keys: every key whose stored list contains the player is replaced by
	 * the in-memory list of the same color. The tab menu calls this after adding the player to the
	 * chosen list. So the chosen key, if it already listed them, is rewritten with them still in
	 * it, and every other key listing them is rewritten without them.
	 */
	public void removeTabNameData(Player p){
		String user = p.getName();
		if(plugin.data.getConfig().getStringList("redtabname").contains(user)){
			plugin.data.getConfig().set("redtabname", Main.redtabname);
			plugin.data.getConfig().getStringList("redtabname").remove(user);}
		if(plugin.data.getConfig().getStringList("aquatabname").contains(user)){
			plugin.data.getConfig().set("aquatabname", Main.aquatabname);
			plugin.data.getConfig().getStringList("aquatabname").remove(user);}
		if(plugin.data.getConfig().getStringList("blacktabname").contains(user)){
			plugin.data.getConfig().set("blacktabname", Main.blacktabname);
			plugin.data.getConfig().getStringList("blacktabname").remove(user);}
		if(plugin.data.getConfig().getStringList("bluetabname").contains(user)){
			plugin.data.getConfig().set("bluetabname", Main.bluetabname);
			plugin.data.getConfig().getStringList("bluetabname").remove(user);}
		if(plugin.data.getConfig().getStringList("cyantabname").contains(user)){
			plugin.data.getConfig().set("cyantabname", Main.cyantabname);
			plugin.data.getConfig().getStringList("cyantabname").remove(user);}
		if(plugin.data.getConfig().getStringList("darkgreentabname").contains(user)){
			plugin.data.getConfig().set("darkgreentabname", Main.darkgreentabname);
			plugin.data.getConfig().getStringList("darkgreentabname").remove(user);}
		if(plugin.data.getConfig().getStringList("darkredtabname").contains(user)){
			plugin.data.getConfig().set("darkredtabname", Main.darkredtabname);
			plugin.data.getConfig().getStringList("darkredtabname").remove(user);}
		if(plugin.data.getConfig().getStringList("goldtabname").contains(user)){
			plugin.data.getConfig().set("goldtabname", Main.goldtabname);
			plugin.data.getConfig().getStringList("goldtabname").remove(user);}
		if(plugin.data.getConfig().getStringList("graytabname").contains(user)){
			plugin.data.getConfig().set("graytabname", Main.graytabname);
			plugin.data.getConfig().getStringList("graytabname").remove(user);}
		if(plugin.data.getConfig().getStringList("pinktabname").contains(user)){
			plugin.data.getConfig().set("pinktabname", Main.pinktabname);
			plugin.data.getConfig().getStringList("pinktabname").remove(user);}
		if(plugin.data.getConfig().getStringList("purpletabname").contains(user)){
			plugin.data.getConfig().set("purpletabname", Main.purpletabname);
			plugin.data.getConfig().getStringList("purpletabname").remove(user);}
		if(plugin.data.getConfig().getStringList("lightgreentabname").contains(user)){
			plugin.data.getConfig().set("lightgreentabname", Main.lightgreentabname);
			plugin.data.getConfig().getStringList("lightgreentabname").remove(user);}
		if(plugin.data.getConfig().getStringList("yellowtabname").contains(user)){
			plugin.data.getConfig().set("yellowtabname", Main.yellowtabname);
			plugin.data.getConfig().getStringList("yellowtabname").remove(user);}
		if(plugin.data.getConfig().getStringList("whitetabname").contains(user)){
			plugin.data.getConfig().set("whitetabname", Main.whitetabname);
			plugin.data.getConfig().getStringList("whitetabname").remove(user);}
		
	}
	/**
	 * Follows the same two steps as removeName for the 14 chat-color lists. First comes in-memory
	 * removal, then any stored key still listing the player is overwritten with the in-memory
	 * list, which no longer holds them.
	 */
	public static void removeChatColor(Player p){
		String user = p.getName();
		Main.red.remove(user);
		Main.aqua.remove(user);
		Main.black.remove(user);
		Main.blue.remove(user);
		Main.cyan.remove(user);
		Main.darkgreen.remove(user);
		Main.darkred.remove(user);
		Main.gold.remove(user);
		Main.gray.remove(user);
		Main.pink.remove(user);
		Main.purple.remove(user);
		Main.lightgreen.remove(user);
		Main.yellow.remove(user);
		Main.white.remove(user);
		
		// Chat data keys are the bare color names ("red", "darkred", "lightgreen"). These must
		// match the keys passed to saveData in the chat menu below.
		if(plugin.data.getConfig().getStringList("red").contains(user)){
			plugin.data.getConfig().set("red", Main.red);
			plugin.data.getConfig().getStringList("red").remove(user);}
		if(plugin.data.getConfig().getStringList("aqua").contains(user)){
			plugin.data.getConfig().set("aqua", Main.aqua);
			plugin.data.getConfig().getStringList("aqua").remove(user);}
		if(plugin.data.getConfig().getStringList("black").contains(user)){
			plugin.data.getConfig().set("black", Main.black);
			plugin.data.getConfig().getStringList("black").remove(user);}
		if(plugin.data.getConfig().getStringList("blue").contains(user)){
			plugin.data.getConfig().set("blue", Main.blue);
			plugin.data.getConfig().getStringList("blue").remove(user);}
		if(plugin.data.getConfig().getStringList("cyan").contains(user)){
			plugin.data.getConfig().set("cyan", Main.cyan);
			plugin.data.getConfig().getStringList("cyan").remove(user);}
		if(plugin.data.getConfig().getStringList("darkgreen").contains(user)){
			plugin.data.getConfig().set("darkgreen", Main.darkgreen);
			plugin.data.getConfig().getStringList("darkgreen").remove(user);}
		if(plugin.data.getConfig().getStringList("darkred").contains(user)){
			plugin.data.getConfig().set("darkred", Main.darkred);
			plugin.data.getConfig().getStringList("darkred").remove(user);}
		if(plugin.data.getConfig().getStringList("gold").contains(user)){
			plugin.data.getConfig().set("gold", Main.gold);
			plugin.data.getConfig().getStringList("gold").remove(user);}
		if(plugin.data.getConfig().getStringList("gray").contains(user)){
			plugin.data.getConfig().set("gray", Main.gray);
			plugin.data.getConfig().getStringList("gray").remove(user);}
		if(plugin.data.getConfig().getStringList("pink").contains(user)){
			plugin.data.getConfig().set("pink", Main.pink);
			plugin.data.getConfig().getStringList("pink").remove(user);}
		if(plugin.data.getConfig().getStringList("purple").contains(user)){
			plugin.data.getConfig().set("purple", Main.purple);
			plugin.data.getConfig().getStringList("purple").remove(user);}
		if(plugin.data.getConfig().getStringList("lightgreen").contains(user)){
			plugin.data.getConfig().set("lightgreen", Main.lightgreen);
			plugin.data.getConfig().getStringList("lightgreen").remove(user);}
		if(plugin.data.getConfig().getStringList("yellow").contains(user)){
			plugin.data.getConfig().set("yellow", Main.yellow);
			plugin.data.getConfig().getStringList("yellow").remove(user);}
		if(plugin.data.getConfig().getStringList("white").contains(user)){
			plugin.data.getConfig().set("white", Main.white);
			plugin.data.getConfig().getStringList("white").remove(user);}
	}
	
	/**
	 * Handles clicks in the name, chat, tab and main menus. The clicked inventory is matched by
	 * its title and the clicked item by its display name against colorized config labels. Any
	 * click inside a menu is cancelled first, so items cannot be moved out, even for empty slots
	 * or unknown items.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		Inventory inventory = event.getInventory();
		// getWhoClicked returns a HumanEntity, which is cast to Player for permission checks,
		// messages, sounds and opening menus.
		final Player p = (Player) event.getWhoClicked();
		
			// Held as locals so a successful choice can hand the same menu to returnmenu for
			// reopening.
			final Inventory mname = Gui.name;
			final Inventory mtab = Gui.tab;
			final Inventory mchat = Gui.chat;
		//NAME MENU ITEM CLICK//
		if (inventory.getName().equals(Gui.name.getName())) event.setCancelled(true);
		// Compares by title, so any inventory with the same title as the name menu is treated as
		// that menu. The cancel just above already covers clicks where the current item is null,
		// which skip this block.
		if (inventory.getName().equals(Gui.name.getName()) && event.getCurrentItem() != null) {

			ItemStack clicked = event.getCurrentItem();

			// An item without meta or a display name returns from the whole handler, not just this
			// block. The chat, tab and main checks below are skipped for that click. They only
			// matter when the menus share a title, because they are told apart by title.
			if (!(clicked.hasItemMeta()) || !clicked.getItemMeta().hasDisplayName()) {return;}
			
						// The display name identifies the button. Each color label is read from
						// config, colorized and compared with equalsIgnoreCase, so "§cRed" and
						// "§cRED" both match. If two labels are equal, one click runs both
						// branches.
						String izena = clicked.getItemMeta().getDisplayName();

						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Name_Color.Red")))){

							// Permission is checked per color as name.<color>, for example
							// name.red or name.dark_red. A denied player has the menu closed and
							// gets the no-permission text; nothing is stored.
							if(!p.hasPermission("name.red")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								// On success the steps run in this order: cancel, close, maybe
								// reopen the menu, clear all name lists, add the player to the
								// chosen list, save, play the level-up sound and confirm. Clearing
								// must come before adding, because removeName also removes from
								// the list being chosen and would undo the choice.
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mname);
								// removeName also rewrites the stored keys that still list the
								// player, before saveData writes the chosen key.
								removeName(p);
								Main.redname.add(p.getName());
								// saveData receives the player, the data key and the whole updated
								// list. The key "redname" is the same key that removeName reads
								// for this color.
								plugin.data.saveData(p,"redname",Main.redname);
								colorSound(p);
								name_message(p);
								}}
						
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Name_Color.Cyan")))){

							if(!p.hasPermission("name.cyan")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								removeName(p);
								returnmenu(p,mname);
								Main.cyanname.add(p.getName());
								plugin.data.saveData(p,"cyanname",Main.cyanname);
								colorSound(p);
								name_message(p);
								}}
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Name_Color.Blue")))){
							if(!p.hasPermission("name.blue")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								removeName(p);
								returnmenu(p,mname);
								Main.bluename.add(p.getName());
								plugin.data.saveData(p,"bluename",Main.bluename);
								colorSound(p);
								name_message(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Name_Color.Gold")))){
							if(!p.hasPermission("name.gold")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mname);
								removeName(p);
								Main.goldname.add(p.getName());
								plugin.data.saveData(p,"goldname",Main.goldname);
								colorSound(p);
								name_message(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Name_Color.Black")))){
							if(!p.hasPermission("name.black")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								removeName(p);
								returnmenu(p,mname);
								Main.blackname.add(p.getName());
								plugin.data.saveData(p,"blackname",Main.blackname);
								colorSound(p);
								name_message(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Name_Color.Gray")))){
							if(!p.hasPermission("name.gray")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mname);
								removeName(p);
								Main.grayname.add(p.getName());
								plugin.data.saveData(p,"grayname",Main.grayname);
								colorSound(p);
								name_message(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Name_Color.Dark_Green")))){
							if(!p.hasPermission("name.dark_green")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mname);
								removeName(p);
								Main.darkgreenname.add(p.getName());
								plugin.data.saveData(p,"darkgreenname",Main.darkgreenname);
								colorSound(p);
								name_message(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Name_Color.Aqua")))){
							if(!p.hasPermission("name.aqua")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mname);
								removeName(p);
								Main.aquaname.add(p.getName());
								plugin.data.saveData(p,"aquaname",Main.aquaname);
								colorSound(p);
								name_message(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Name_Color.Light_Green")))){
							if(!p.hasPermission("name.light_green")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mname);
								removeName(p);
								Main.lightgreenname.add(p.getName());
								plugin.data.saveData(p,"lightgreenname",Main.lightgreenname);
								colorSound(p);
								name_message(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Name_Color.Purple")))){
							if(!p.hasPermission("name.purple")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mname);
								removeName(p);
								Main.purplename.add(p.getName());
								plugin.data.saveData(p,"purplename",Main.purplename);
								colorSound(p);
								name_message(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Name_Color.Pink")))){
							if(!p.hasPermission("name.pink")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mname);
								removeName(p);
								Main.pinkname.add(p.getName());
								plugin.data.saveData(p,"pinkname",Main.pinkname);
								colorSound(p);
								name_message(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Name_Color.Yellow")))){
							if(!p.hasPermission("name.yellow")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mname);
								removeName(p);
								Main.yellowname.add(p.getName());
								plugin.data.saveData(p,"yellowname",Main.yellowname);
								colorSound(p);
								name_message(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Name_Color.Dark_Red")))){
							if(!p.hasPermission("name.dark_red")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mname);
								removeName(p);
								Main.darkredname.add(p.getName());
								plugin.data.saveData(p,"darkredname",Main.darkredname);
								colorSound(p);
								name_message(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Name_Color.White")))){
							if(!p.hasPermission("name.white")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mname);
								removeName(p);
								Main.whitename.add(p.getName());
								plugin.data.saveData(p,"whitename",Main.whitename);
								colorSound(p);
								name_message(p);
								}}	
					
						// Reopens the main menu. The label comes from the shared "Return" key, so
						// one button text serves the name, chat and tab menus.
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Return")))){

							event.setCancelled(true);
							p.closeInventory();
							p.openInventory(Gui.main);
								
						}
			
		}
		
	
		//CHAT MENU ITEM CLICK//
		if (inventory.getName().equals(Gui.chat.getName())) event.setCancelled(true);
		// Follows the same flow as the name menu, with chat.<color> permissions, Chat_Color labels
		// and removeChatColor. The choice affects onChat from the player's next message.
		if (inventory.getName().equals(Gui.chat.getName()) && event.getCurrentItem() != null) {

			ItemStack clicked = event.getCurrentItem();

			// As in the name menu, a button without meta or a display name returns from the whole
			// handler.
			if (!(clicked.hasItemMeta()) || !clicked.getItemMeta().hasDisplayName()) {return;}
			
						String izena = clicked.getItemMeta().getDisplayName();

						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Chat_Color.Red")))){

							if(!p.hasPermission("chat.red")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mchat);
								removeChatColor(p);
								Main.red.add(p.getName());
								// The key here is the bare color name ("red"), matching the key
								// removeChatColor reads.
								plugin.data.saveData(p,"red",Main.red);
								colorSound(p);
								chat_message(p);
								}}
						
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Chat_Color.Cyan")))){

							if(!p.hasPermission("chat.cyan")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mchat);
								removeChatColor(p);
								Main.cyan.add(p.getName());
								plugin.data.saveData(p,"cyan",Main.cyan);
								colorSound(p);
								chat_message(p);
								}}
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Chat_Color.Blue")))){
							if(!p.hasPermission("chat.blue")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mchat);
								removeChatColor(p);
								Main.blue.add(p.getName());
								plugin.data.saveData(p,"blue",Main.blue);
								colorSound(p);
								chat_message(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Chat_Color.Gold")))){
							if(!p.hasPermission("chat.gold")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mchat);
								removeChatColor(p);
								Main.gold.add(p.getName());
								plugin.data.saveData(p,"gold",Main.gold);
								colorSound(p);
								chat_message(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Chat_Color.Black")))){
							if(!p.hasPermission("chat.black")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mchat);
								removeChatColor(p);
								Main.black.add(p.getName());
								plugin.data.saveData(p,"black",Main.black);
								colorSound(p);
								chat_message(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Chat_Color.Gray")))){
							if(!p.hasPermission("chat.gray")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mchat);
								removeChatColor(p);
								Main.gray.add(p.getName());
								plugin.data.saveData(p,"gray",Main.gray);
								colorSound(p);
								chat_message(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Chat_Color.Dark_Green")))){
							if(!p.hasPermission("chat.dark_green")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mchat);
								removeChatColor(p);
								Main.darkgreen.add(p.getName());
								plugin.data.saveData(p,"darkgreen",Main.darkgreen);
								colorSound(p);
								chat_message(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Chat_Color.Aqua")))){
							if(!p.hasPermission("chat.aqua")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mchat);
								removeChatColor(p);
								Main.aqua.add(p.getName());
								plugin.data.saveData(p,"aqua",Main.aqua);
								colorSound(p);
								chat_message(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Chat_Color.Light_Green")))){
							if(!p.hasPermission("chat.light_green")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mchat);
								removeChatColor(p);
								Main.lightgreen.add(p.getName());
								plugin.data.saveData(p,"lightgreen",Main.lightgreen);
								colorSound(p);
								chat_message(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Chat_Color.Purple")))){
							if(!p.hasPermission("chat.purple")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mchat);
								removeChatColor(p);
								Main.purple.add(p.getName());
								plugin.data.saveData(p,"purple",Main.purple);
								colorSound(p);
								chat_message(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Chat_Color.Pink")))){
							if(!p.hasPermission("chat.pink")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mchat);
								removeChatColor(p);
								Main.pink.add(p.getName());
								plugin.data.saveData(p,"pink",Main.pink);
								colorSound(p);
								chat_message(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Chat_Color.Yellow")))){
							if(!p.hasPermission("chat.yellow")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mchat);
								removeChatColor(p);
								Main.yellow.add(p.getName());
								plugin.data.saveData(p,"yellow",Main.yellow);
								colorSound(p);
								chat_message(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Chat_Color.Dark_Red")))){
							if(!p.hasPermission("chat.dark_red")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mchat);
								removeChatColor(p);
								Main.darkred.add(p.getName());
								plugin.data.saveData(p,"darkred",Main.darkred);
								colorSound(p);
								chat_message(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Chat_Color.White")))){
							if(!p.hasPermission("chat.white")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mchat);
								removeChatColor(p);
								Main.white.add(p.getName());
								plugin.data.saveData(p,"white",Main.white);
								colorSound(p);
								chat_message(p);
								}}	
					
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Return")))){

							event.setCancelled(true);
							p.closeInventory();
							p.openInventory(Gui.main);
								
						}
			
		}
				
		//TAB MENU ITEM CLICK//
		if (inventory.getName().equals(Gui.tab.getName())) event.setCancelled(true);
		// Shaped like the name menu, with tab.<color> permissions and Tab_Color labels, but in a
		// different order. It clears only the in-memory tab lists, adds the player, rewrites the
		// stored keys, saves, and ends with addtab so the tab-list name changes at once.
		if (inventory.getName().equals(Gui.tab.getName()) && event.getCurrentItem() != null) {

			ItemStack clicked = event.getCurrentItem();

			if (!(clicked.hasItemMeta()) || !clicked.getItemMeta().hasDisplayName()) {return;}
			
						String izena = clicked.getItemMeta().getDisplayName();

						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Tab_Color.Red")))){

							if(!p.hasPermission("tab.red")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mtab);
								// Only the in-memory lists are cleared here, so the add on the
								// next line is not undone by the stored-key rewrite that follows.
								removeTabName(p);
								Main.redtabname.add(p.getName());
								// Runs after the add, so the chosen color's stored key, if it
								// already listed the player, is rewritten with them still in it.
								removeTabNameData(p);
								plugin.data.saveData(p,"redtabname",Main.redtabname);
								colorSound(p);
								tab_message(p);
								// Applies the new color to the tab list now. The name color, by
								// contrast, waits for the next chat message.
								addtab(p);
								}}
						
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Tab_Color.Cyan")))){
							if(!p.hasPermission("tab.cyan")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mtab);
								removeTabName(p);
								Main.cyantabname.add(p.getName());
								removeTabNameData(p);
								plugin.data.saveData(p,"cyantabname",Main.cyantabname);
								colorSound(p);
								tab_message(p);
								addtab(p);
								}}
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Tab_Color.Blue")))){
							if(!p.hasPermission("tab.blue")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mtab);
								removeTabName(p);
								Main.bluetabname.add(p.getName());
								removeTabNameData(p);
								plugin.data.saveData(p,"bluetabname",Main.bluetabname);
								colorSound(p);
								tab_message(p);
								addtab(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Tab_Color.Gold")))){
							if(!p.hasPermission("tab.gold")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mtab);
								removeTabName(p);
								Main.goldtabname.add(p.getName());
								removeTabNameData(p);
								plugin.data.saveData(p,"goldtabname",Main.goldtabname);
								colorSound(p);
								tab_message(p);
								addtab(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Tab_Color.Black")))){
							if(!p.hasPermission("tab.black")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mtab);
								removeTabName(p);
								Main.blacktabname.add(p.getName());
								removeTabNameData(p);
								plugin.data.saveData(p,"blacktabname",Main.blacktabname);
								colorSound(p);
								tab_message(p);
								addtab(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Tab_Color.Gray")))){
							if(!p.hasPermission("tab.gray")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mtab);
								removeTabName(p);
								Main.graytabname.add(p.getName());
								removeTabNameData(p);
								plugin.data.saveData(p,"graytabname",Main.graytabname);
								colorSound(p);
								tab_message(p);
								addtab(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Tab_Color.Dark_Green")))){
							if(!p.hasPermission("tab.dark_green")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mtab);
								removeTabName(p);
								Main.darkgreentabname.add(p.getName());
								removeTabNameData(p);
								plugin.data.saveData(p,"darkgreentabname",Main.darkgreentabname);
								colorSound(p);
								tab_message(p);
								addtab(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Tab_Color.Aqua")))){
							if(!p.hasPermission("tab.aqua")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mtab);
								removeTabName(p);
								Main.aquatabname.add(p.getName());
								removeTabNameData(p);
								plugin.data.saveData(p,"aquatabname",Main.aquatabname);
								colorSound(p);
								tab_message(p);
								addtab(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Tab_Color.Light_Green")))){
							if(!p.hasPermission("tab.light_green")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mtab);
								removeTabName(p);
								Main.lightgreentabname.add(p.getName());
								removeTabNameData(p);
								plugin.data.saveData(p,"lightgreentabname",Main.lightgreentabname);
								colorSound(p);
								tab_message(p);
								addtab(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Tab_Color.Purple")))){
							if(!p.hasPermission("tab.purple")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mtab);
								removeTabName(p);
								Main.purpletabname.add(p.getName());
								removeTabNameData(p);
								plugin.data.saveData(p,"purpletabname",Main.purpletabname);
								colorSound(p);
								tab_message(p);
								addtab(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Tab_Color.Pink")))){
							if(!p.hasPermission("tab.pink")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mtab);
								removeTabName(p);
								Main.pinktabname.add(p.getName());
								removeTabNameData(p);
								plugin.data.saveData(p,"pinktabname",Main.pinktabname);
								colorSound(p);
								tab_message(p);
								addtab(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Tab_Color.Yellow")))){
							if(!p.hasPermission("tab.yellow")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mtab);
								removeTabName(p);
								Main.yellowtabname.add(p.getName());
								removeTabNameData(p);
								plugin.data.saveData(p,"yellowtabname",Main.yellowtabname);
								colorSound(p);
								tab_message(p);
								addtab(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Tab_Color.Dark_Red")))){
							if(!p.hasPermission("tab.dark_red")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mtab);
								removeTabName(p);
								Main.darkredtabname.add(p.getName());
								removeTabNameData(p);
								plugin.data.saveData(p,"darkredtabname",Main.darkredtabname);
								colorSound(p);
								tab_message(p);
								addtab(p);
								}}	
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Tab_Color.White")))){
							if(!p.hasPermission("tab.white")){
								p.closeInventory();
								p.sendMessage(perm);
							}else {
								event.setCancelled(true);
								p.closeInventory();
								returnmenu(p,mtab);
								removeTabName(p);
								Main.whitetabname.add(p.getName());
								removeTabNameData(p);
								plugin.data.saveData(p,"whitetabname",Main.whitetabname);
								colorSound(p);
								tab_message(p);
								addtab(p);
							}}
					
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Return")))){

							event.setCancelled(true);
							p.closeInventory();
							p.openInventory(Gui.main);
								
						}
			
		}		
		//MAIN MENU ITEM CLICK//
		if (inventory.getName().equals(Gui.main.getName())) event.setCancelled(true);
		// Only navigates: no permission is checked. The name, chat and tab buttons each close the
		// current view and open their menu with the note sound, and the exit button only closes.
		if (inventory.getName().equals(Gui.main.getName()) && event.getCurrentItem() != null) {

			ItemStack clicked = event.getCurrentItem();

			if (!(clicked.hasItemMeta()) || !clicked.getItemMeta().hasDisplayName()) {return;}
			
						String izena = clicked.getItemMeta().getDisplayName();

						// Labels come from Main_Gui.<option>.Name and are matched
						// case-insensitively, the same way as the color buttons.
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Main_Gui.Name_Color.Name")))){

							event.setCancelled(true);
							p.closeInventory();
							p.openInventory(Gui.name);
							menuSound(p);
								}
						
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Main_Gui.Chat_Color.Name")))){
							event.setCancelled(true);
							p.closeInventory();
							p.openInventory(Gui.chat);
							menuSound(p);
								}
						
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Main_Gui.Tab_Color.Name")))){
							event.setCancelled(true);
							p.closeInventory();
							p.openInventory(Gui.tab);
							menuSound(p);
								}	
						// Closing is the whole action; nothing is stored and no sound is played.
						if(izena.equalsIgnoreCase(colorize(plugin.getConfig().getString("Main_Gui.Exit_Gui.Name")))){
							event.setCancelled(true);
							p.closeInventory();
								}	
		}
		
	}
	/**
	 * Decides where the player lands after a color choice has already closed the menu. A
	 * Menu_style of 1 leaves the player with no menu open, and any other value reopens the menu
	 * they chose from.
	 */
	public void returnmenu(Player p, Inventory menu){
		if (plugin.getConfig().getInt("Menu_style") != 1){p.openInventory(menu);}
	}
	/**
	 * Played only to the clicker, at their location, when moving between menus. Volume 10f and
	 * pitch 7f are passed straight to playSound.
	 */
	public void menuSound(Player p){
		p.playSound(p.getLocation(), Sound.NOTE_PLING ,10f, 7f);
	}
	/**
	 * Played after a color choice is saved, at normal pitch 1f, so a saved choice sounds different
	 * from menu navigation.
	 */
	public void colorSound(Player p){
		p.playSound(p.getLocation(), Sound.LEVEL_UP ,10f, 1f);
	}
	/**
	 * The confirmation text for a name choice is read from config on each call, so config edits
	 * that reach the loaded config show on the next choice.
	 */
	public void name_message(Player p){
		// colorize runs on the key, and "Name_Color.Message" contains no '&', so the lookup key is
		// unchanged. The value is converted on the next line by translateAlternateColorCodes,
		// which, unlike colorize, only converts '&' when a valid color or format character
		// follows.
		String msg = plugin.getConfig().getString(colorize("Name_Color.Message"));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
	}
	public void chat_message(Player p){
		// Uses the same pattern as name_message, with the "Chat_Color.Message" key.
		String msg = plugin.getConfig().getString(colorize("Chat_Color.Message"));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
	}
	public void tab_message(Player p){
		// Uses the same pattern as name_message, with the "Tab_Color.Message" key.
		String msg = plugin.getConfig().getString(colorize("Tab_Color.Message"));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
	}
	
	/**
	 * Sets the tab-list name to the color of the tab list the player is in, followed by their
	 * nickname or login name. It is static so the join task can call it, and the tab menu calls it
	 * after every choice. setPlayerListName overwrites, so if several lists hold the player the
	 * last one checked, yellow, wins. A player in no tab list keeps their current list name.
	 */
	public static void addtab(Player p) {
		String nick;
		// Looks up the nickname the same way as namecolor: the Essentials user map when the flag
		// is on, and the login name when the nickname is null or the flag is off.
		if(plugin.getConfig().getBoolean("Essentials")) {
			Essentials ess = (Essentials) Bukkit.getServer().getPluginManager().getPlugin("Essentials");
		    final User user = ess.getUserMap().getUser(p.getName());
		    nick = user.getNickname();
			if (nick == null){nick = p.getName();}
		} else nick = p.getName();

			// Example: "Player1" in aquatabname only, with no nickname, shows as "§bPlayer1" in
			// the tab list. No prefix and no RESET are added here.
			if (Main.redtabname.contains(p.getName())) {
				p.setPlayerListName(ChatColor.RED + nick);
			}
			if (Main.aquatabname.contains(p.getName())) {
				p.setPlayerListName(ChatColor.AQUA + nick);
			}
			if (Main.blacktabname.contains(p.getName())) {
				p.setPlayerListName(ChatColor.BLACK + nick);
			}
			if (Main.bluetabname.contains(p.getName())) {
				p.setPlayerListName(ChatColor.BLUE + nick);
			}
			if (Main.cyantabname.contains(p.getName())) {
				p.setPlayerListName(ChatColor.DARK_AQUA + nick);
			}
			if (Main.darkgreentabname.contains(p.getName())) {
				p.setPlayerListName(ChatColor.DARK_GREEN + nick);
			}
			if (Main.darkredtabname.contains(p.getName())) {
				p.setPlayerListName(ChatColor.DARK_RED + nick);
			}
			if (Main.goldtabname.contains(p.getName())) {
				p.setPlayerListName(ChatColor.GOLD + nick);
			}
			if (Main.graytabname.contains(p.getName())) {
				p.setPlayerListName(ChatColor.GRAY + nick);
			}
			if (Main.lightgreentabname.contains(p.getName())) {
				p.setPlayerListName(ChatColor.GREEN + nick);
			}
			if (Main.pinktabname.contains(p.getName())) {
				p.setPlayerListName(ChatColor.LIGHT_PURPLE + nick);
			}
			if (Main.purpletabname.contains(p.getName())) {
				p.setPlayerListName(ChatColor.DARK_PURPLE + nick);
			}
			if (Main.whitetabname.contains(p.getName())) {
				p.setPlayerListName(ChatColor.WHITE + nick);
			}
			if (Main.yellowtabname.contains(p.getName())) {
				p.setPlayerListName(ChatColor.YELLOW + nick);
			}	
	}
}
