/*
 * Runs the plugin's lifecycle and the /name command, and owns forty-two public static string
 * lists: fourteen color keys, each in a plain, a "name" and a "tabname" group, which the Events
 * and Gui classes share. On enable it creates a DataManager and hands each list to data.loadData
 * under a key equal to the field's name. It then registers itself and an Events listener, writes
 * config defaults and builds the Gui inventories. The command opens a menu, reloads the config and
 * the cached no-permission text, or resets one entry by removing it from every list and rewriting
 * each stored key that held it.
 */
package com.gmail.estebanwep.UNC;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Serves as both the JavaPlugin entry point and a registered Listener, so Bukkit routes commands
 * to onCommand and events to this same object.
 */
public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Read only through get(); getInstance() asks the plugin loader instead and does not touch
	 * this field.
	 */
	private static Main instance;
	
	/**
	 * The plain color group begins here. The fourteen plain, fourteen "name" and fourteen
	 * "tabname" lists are public and static so that other classes change the same shared lists
	 * that reset and the loaders use. reset matches and removes entries by exact string equality.
	 */
	public static ArrayList<String> red =  new ArrayList<>();
	
	public static ArrayList<String> cyan =  new ArrayList<>();
	
	public static ArrayList<String> blue =  new ArrayList<>();
	
	public static ArrayList<String> gold =  new ArrayList<>();
	
	public static ArrayList<String> black =  new ArrayList<>();
	
	public static ArrayList<String> darkgreen =  new ArrayList<>();
	
	public static ArrayList<String> aqua =  new ArrayList<>();
	
	public static ArrayList<String> lightgreen =  new ArrayList<>();
	
	public static ArrayList<String> purple =  new ArrayList<>();
	
	public static ArrayList<String> pink =  new ArrayList<>();
	
	public static ArrayList<String> yellow =  new ArrayList<>();
	
	public static ArrayList<String> darkred =  new ArrayList<>();
	
	public static ArrayList<String> gray =  new ArrayList<>();
	
	public static ArrayList<String> white =  new ArrayList<>();
	
	/**
	 * The "name" group holds the same fourteen colors, each list stored under its field name plus
	 * "name", for example "redname".
	 */
	public static ArrayList<String> redname =  new ArrayList<>();
	
	public static ArrayList<String> cyanname =  new ArrayList<>();
	
	public static ArrayList<String> bluename =  new ArrayList<>();
	
	public static ArrayList<String> goldname =  new ArrayList<>();
	
	public static ArrayList<String> blackname =  new ArrayList<>();
	
	public static ArrayList<String> darkgreenname =  new ArrayList<>();
	
	public static ArrayList<String> aquaname =  new ArrayList<>();
	
	public static ArrayList<String> lightgreenname =  new ArrayList<>();
	
	public static ArrayList<String> purplename =  new ArrayList<>();
	
	public static ArrayList<String> pinkname =  new ArrayList<>();
	
	public static ArrayList<String> yellowname =  new ArrayList<>();
	
	public static ArrayList<String> darkredname =  new ArrayList<>();
	
	public static ArrayList<String> grayname =  new ArrayList<>();
	
	public static ArrayList<String> whitename =  new ArrayList<>();
	
	/**
	 * The "tabname" group holds the same fourteen colors, stored under keys such as "redtabname";
	 * loadtab loads these lists and reset clears them.
	 */
	public static ArrayList<String> redtabname =  new ArrayList<>();
	
	public static ArrayList<String> cyantabname =  new ArrayList<>();
	
	public static ArrayList<String> bluetabname =  new ArrayList<>();
	
	public static ArrayList<String> goldtabname =  new ArrayList<>();
	
	public static ArrayList<String> blacktabname =  new ArrayList<>();
	
	public static ArrayList<String> darkgreentabname =  new ArrayList<>();
	
	public static ArrayList<String> aquatabname =  new ArrayList<>();
	
	public static ArrayList<String> lightgreentabname =  new ArrayList<>();
	
	public static ArrayList<String> purpletabname =  new ArrayList<>();
	
	public static ArrayList<String> pinktabname =  new ArrayList<>();
	
	public static ArrayList<String> yellowtabname =  new ArrayList<>();
	
	public static ArrayList<String> darkredtabname =  new ArrayList<>();
	
	public static ArrayList<String> graytabname =  new ArrayList<>();
	
	public static ArrayList<String> whitetabname =  new ArrayList<>();
	
	/**
	 * Holds the storage separate from getConfig(); reset reads and writes the list keys through
	 * data.getConfig() and persists them with data.saveConfig().
	 */
	public DataManager data;
	//Plugin Init
	PluginDescriptionFile pdffile = this.getDescription();
	/**
	 * Taken from the plugin description when the object is built and printed inside both console
	 * banners.
	 */
	public String version = pdffile.getVersion();
	/**
	 * Holds the colored title that both banners place between their rows of '#'.
	 */
	public String name = (ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "Ultimate Name Color");
	
	@Override
	public void onEnable() {
		// Must be assigned before loadalldata runs, because every load call goes through this
		// field.
		data = new DataManager(this);
		// Loads the stored lists before any listener or menu is registered, so events arriving
		// after enable see the stored values.
		loadalldata();
		//Console
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "#########################################");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "#                                       #");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "##########" + "[" + name + ChatColor.GREEN + "]" + "##########");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "#                                       #");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "#           " + ChatColor.BLUE  + "Has been enabled!" + ChatColor.GREEN + "           #");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "#                                       #");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "#            ______________             #");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "##" + "          " + "|" + ChatColor.DARK_PURPLE + "Version: " + ChatColor.BLUE + version + ChatColor.GREEN + "|" + "           ##");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "#########################################");
		// Registers this class as a listener, and the line after registers an Events instance;
		// both stay bound to this plugin for unloading.
		getServer().getPluginManager().registerEvents(this, this);
		getServer().getPluginManager().registerEvents(new Events(), this);
		// With copyDefaults(true), keys missing from the server's config are taken from the
		// bundled defaults, and saveConfig below writes them to disk.
		getConfig().options().copyDefaults(true);
		getConfig().options().copyHeader(true);
		// Builds the menus from the current config; the reload branch calls it again, so it can
		// run more than once.
		Gui.inventory();
		saveConfig();
	}
	// Loads every stored color list
	public void loadalldata() {
		// Each key string is the same as the field it fills, and reset writes back under those
		// same keys, so renaming a field or key on one side alone would split memory from storage.
		data.loadData("red", red);
		data.loadData("cyan", cyan);
		data.loadData("blue", blue);
		data.loadData("gold", gold);
		data.loadData("black", black);
		data.loadData("darkgreen", darkgreen);
		data.loadData("aqua", aqua);
		data.loadData("lightgreen", lightgreen);
		data.loadData("purple", purple);
		data.loadData("pink", pink);
		data.loadData("yellow", yellow);
		data.loadData("darkred", darkred);
		data.loadData("gray", gray);
		data.loadData("white", white);
		// name
		data.loadData("redname", redname);
		data.loadData("cyanname", cyanname);
		data.loadData("bluename", bluename);
		data.loadData("goldname", goldname);
		data.loadData("blackname", blackname);
		data.loadData("darkgreenname", darkgreenname);
		data.loadData("aquaname", aquaname);
		data.loadData("lightgreenname", lightgreenname);
		data.loadData("purplename", purplename);
		data.loadData("pinkname", pinkname);
		data.loadData("yellowname", yellowname);
		data.loadData("darkredname", darkredname);
		data.loadData("grayname", grayname);
		data.loadData("whitename", whitename);  

		// Keeps the tabname group in its own method; loadalldata is its only caller here, at the
		// end of the plain and name loads.
		loadtab();
	}
	// Tabname names
	public void loadtab() {
		// The keys follow the pattern color plus "tabname" and must stay in step with the keys
		// that reset checks.
		data.loadData("redtabname", redtabname);
		data.loadData("cyantabname", cyantabname);
		data.loadData("bluetabname", bluetabname);
		data.loadData("goldtabname", goldtabname);
		data.loadData("blacktabname", blacktabname);
		data.loadData("darkgreentabname", darkgreentabname);
		data.loadData("aquatabname", aquatabname);
		data.loadData("lightgreentabname", lightgreentabname);
		data.loadData("purpletabname", purpletabname);
		data.loadData("pinktabname", pinktabname);
		data.loadData("yellowtabname", yellowtabname);
		data.loadData("darkredtabname", darkredtabname);
		data.loadData("graytabname", graytabname); 
		data.loadData("whitetabname", whitetabname); 
	}

	@Override
	public void onDisable() {
		//Console
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "#########################################");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "#                                       #");
		// Prints a shorter banner than onEnable, without the brackets around the title; the method
		// saves nothing and only prints.
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "##########" + name + ChatColor.GREEN + "##########");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "#                                       #");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "#          " + ChatColor.BLUE + "Has ben disabled!" + ChatColor.GREEN + "            #");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "#                                       #");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "#            ______________             #");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "##" + "          " + "|" + ChatColor.DARK_PURPLE + "Version: " + ChatColor.BLUE + version + ChatColor.GREEN + "|" + "           ##");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "#########################################");
	}
	
	/**
	 * Uses Bukkit's lookup of the loaded plugin instance of this class rather than the static
	 * instance field.
	 */
	public static Main getInstance() {
		return JavaPlugin.getPlugin(Main.class);
	}

	
	/**
	 * Returns the static field directly, with no lookup through the plugin loader.
	 */
	public static Main get() {
		return instance;
	}
	
	/**
	 * Turns every '&' into the section sign that Minecraft reads as a format prefix. For example,
	 * "&aHi" becomes "§aHi", which shows green. A literal '&' in the text is converted too.
	 */
	public String colorize(String str) {
		return str.replace('&', '§');
	}
	
	/**
	 * The No_Permission text is read once when the plugin object is built; the reload branch
	 * recomputes it and copies it into Events.perm so both classes send the same text.
	 */
	public String perm = (colorize(getConfig().getString("No_Permission")));
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// The console and other non-player senders get a message and stop here, because every
		// branch below casts to Player and opens inventories or plays sounds.
		if(!(sender instanceof Player)) {
			sender.sendMessage(colorize("&cOnly players can use this command"));
			return true;
		}
		Player p = (Player) sender;
		// Only the command named "name" is handled, and the method returns true in every case, so
		// Bukkit never prints a usage line for it.
		if(cmd.getName().equalsIgnoreCase("name")) { {

				if(args.length ==0) {
					// A Menu_style of 1 opens the prebuilt Gui.name inventory directly. Any other
					// value rebuilds Gui.main through menuGui() just before opening it.
					if(getConfig().getInt("Menu_style") == 1) {
						p.openInventory(Gui.name);
					}else {
						Gui.menuGui();
						p.openInventory(Gui.main);
					}
				}
				else if (args[0].equalsIgnoreCase("reload")) {
					// The same UNC.admin check guards the reload, reset and usage branches; anyone
					// without it receives the cached perm text.
					if(p.hasPermission("UNC.admin")) {
						// Reloads the config first so that the perm text and Gui.inventory() below
						// both read the fresh values.
						reloadConfig();
						perm = colorize(getConfig().getString("No_Permission"));
						Events.perm = perm;
						p.sendMessage(colorize("&a&lThe plugin has been reloaded!"));
						Gui.inventory();
					} else {
						p.sendMessage(perm);
					}
				}
				else if (args[0].equalsIgnoreCase("reset") && args.length ==2) {
					// The branch is reached only with exactly two arguments. For example, "/name
					// reset Steve" enters here, while "/name reset" or "/name reset Steve x" falls
					// through to the usage hint.
					if(p.hasPermission("UNC.admin")) {
						String player = args[1];
						// The confirmation and the sound are sent before reset runs, and the name
						// is used exactly as typed, with the same letter case.
						p.sendMessage(colorize("&eThe color of&a " + player + "&e has been reset."));
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 10, 7);

						// The name is not checked against online players; any string is removed
						// from the lists and from storage.
						reset(player);
					} else {
						p.sendMessage(perm);
					}
				} else {
					// Catches every other first argument, including "reset" with the wrong number
					// of arguments; only admins get the usage hint.
					if(p.hasPermission("UNC.admin")) {
						
						p.sendMessage(colorize("&a&lUse /name reset <player>"));
					} else {
						p.sendMessage(perm);
					}
				}
		} }
		// Also returned for a non-matching command name, so Bukkit treats the command as handled
		// either way.
		return true;
	}
	
	/**
	 * Works in two phases: it first removes s from all forty-two in-memory lists, then overwrites
	 * each stored key that still lists s with the matching in-memory list. The in-memory removal
	 * must come first; otherwise the lists written back would still contain s.
	 */
	public void reset(String s) {
		  // ArrayList.remove(Object) drops only the first element equal to s. If a list held s
		  // twice, one copy would remain and be written back.
		  redname.remove(s);
		  cyanname.remove(s);
		  aquaname.remove(s);
		  blackname.remove(s);
		  bluename.remove(s);		
		  darkgreenname.remove(s);
		  goldname.remove(s);
		  grayname.remove(s);
		  lightgreenname.remove(s);
		  purplename.remove(s);
		  pinkname.remove(s);
		  whitename.remove(s);		
		  yellowname.remove(s);
		  darkredname.remove(s);
		  
		  // The tabname group is cleared in a different order from the name group; the order does
		  // not matter because each list is handled on its own.
		  redtabname.remove(s);
		  darkredtabname.remove(s);
		  lightgreentabname.remove(s);
		  aquatabname.remove(s);
		  blacktabname.remove(s);
		  bluetabname.remove(s);
		  cyantabname.remove(s);
		  darkgreentabname.remove(s);
		  goldtabname.remove(s);
		  graytabname.remove(s);
		  pinktabname.remove(s);
		  whitetabname.remove(s);
		  purpletabname.remove(s);
		  yellowtabname.remove(s);
		  // This completes the third group; all forty-two lists now lack at least the first copy
		  // of s.
		  red.remove(s);
		  aqua.remove(s);
		  black.remove(s);
		  blue.remove(s);
		  cyan.remove(s);
		  darkgreen.remove(s);
		  darkred.remove(s);
		  gold.remove(s);
		  gray.remove(s);
		  pink.remove(s);
		  purple.remove(s);
		  lightgreen.remove(s);
		  yellow.remove(s);
		  white.remove(s);
		  // SET
		  if(data.getConfig().getStringList("redname").contains(s)) {
				// Replaces the stored value with the in-memory list, which no longer holds s, so
				// storage matches memory for this key; the same pattern repeats for all forty-two
				// keys.
				data.getConfig().set("redname", this.redname);
				data.getConfig().getStringList("redname").remove(s);
			}
		  if(data.getConfig().getStringList("aquaname").contains(s)) {
				data.getConfig().set("aquaname", this.aquaname);
				data.getConfig().getStringList("aquaname").remove(s);
			}
		  if(data.getConfig().getStringList("blackname").contains(s)) {
				data.getConfig().set("blackname", this.blackname);
				data.getConfig().getStringList("blackname").remove(s);
			}
		  if(data.getConfig().getStringList("bluename").contains(s)) {
				data.getConfig().set("bluename", this.bluename);
				data.getConfig().getStringList("bluename").remove(s);
			}
		  if(data.getConfig().getStringList("cyanname").contains(s)) {
				data.getConfig().set("cyanname", this.cyanname);
				data.getConfig().getStringList("cyanname").remove(s);
			}
		  if(data.getConfig().getStringList("darkgreenname").contains(s)) {
				data.getConfig().set("darkgreenname", this.darkgreenname);
				data.getConfig().getStringList("darkgreenname").remove(s);
			}
		  if(data.getConfig().getStringList("darkredname").contains(s)) {
				data.getConfig().set("darkredname", this.darkredname);
				data.getConfig().getStringList("darkredname").remove(s);
			}
		  if(data.getConfig().getStringList("goldname").contains(s)) {
				data.getConfig().set("goldname", this.goldname);
				data.getConfig().getStringList("goldname").remove(s);
			}
		  if(data.getConfig().getStringList("grayname").contains(s)) {
				data.getConfig().set("grayname", this.grayname);
				data.getConfig().getStringList("grayname").remove(s);
			}
		  if(data.getConfig().getStringList("pinkname").contains(s)) {
				data.getConfig().set("pinkname", this.pinkname);
				data.getConfig().getStringList("pinkname").remove(s);
			}
		  if(data.getConfig().getStringList("purplename").contains(s)) {
				data.getConfig().set("purplename", this.purplename);
				data.getConfig().getStringList("purplename").remove(s);
			}
		  if(data.getConfig().getStringList("lightgreenname").contains(s)) {
				data.getConfig().set("lightgreenname", this.lightgreenname);
				data.getConfig().getStringList("lightgreenname").remove(s);
			}
		  if(data.getConfig().getStringList("yellowname").contains(s)) {
				data.getConfig().set("yellowname", this.yellowname);
				data.getConfig().getStringList("yellowname").remove(s);
			}
		  if(data.getConfig().getStringList("whitename").contains(s)) {
				data.getConfig().set("whitename", this.whitename);
				data.getConfig().getStringList("whitename").remove(s);
			}
		  // tab names
		  if(data.getConfig().getStringList("redtabname").contains(s)) {
				// The tabname keys use the same check-then-set pattern, with each key paired with
				// its same-named field.
				data.getConfig().set("redtabname", this.redtabname);
				data.getConfig().getStringList("redtabname").remove(s);
			}
		  if(data.getConfig().getStringList("aquatabname").contains(s)) {
				data.getConfig().set("aquatabname", this.aquatabname);
				data.getConfig().getStringList("aquatabname").remove(s);
			}
		  if(data.getConfig().getStringList("blacktabname").contains(s)) {
				data.getConfig().set("blacktabname", this.blacktabname);
				data.getConfig().getStringList("blacktabname").remove(s);
			}
		  if(data.getConfig().getStringList("bluetabname").contains(s)) {
				data.getConfig().set("bluetabname", this.bluetabname);
				data.getConfig().getStringList("bluetabname").remove(s);
			}
		  if(data.getConfig().getStringList("cyantabname").contains(s)) {
				data.getConfig().set("cyantabname", this.cyantabname);
				data.getConfig().getStringList("cyantabname").remove(s);
			}
		  if(data.getConfig().getStringList("darkgreentabname").contains(s)) {
				data.getConfig().set("darkgreentabname", this.darkgreentabname);
				data.getConfig().getStringList("darkgreentabname").remove(s);
			}
		  if(data.getConfig().getStringList("darkredtabname").contains(s)) {
				data.getConfig().set("darkredtabname", this.darkredtabname);
				data.getConfig().getStringList("darkredtabname").remove(s);
			}
		  if(data.getConfig().getStringList("goldtabname").contains(s)) {
				data.getConfig().set("goldtabname", this.goldtabname);
				data.getConfig().getStringList("goldtabname").remove(s);
			}
		  if(data.getConfig().getStringList("graytabname").contains(s)) {
				data.getConfig().set("graytabname", this.graytabname);
				data.getConfig().getStringList("graytabname").remove(s);
			}
		  if(data.getConfig().getStringList("pinktabname").contains(s)) {
				data.getConfig().set("pinktabname", this.pinktabname);
				data.getConfig().getStringList("pinktabname").remove(s);
			}
		  if(data.getConfig().getStringList("purpletabname").contains(s)) {
				data.getConfig().set("purpletabname", this.purpletabname);
				data.getConfig().getStringList("purpletabname").remove(s);
			}
		  if(data.getConfig().getStringList("lightgreentabname").contains(s)) {
				data.getConfig().set("lightgreentabname", this.lightgreentabname);
				data.getConfig().getStringList("lightgreentabname").remove(s);
			}
		  if(data.getConfig().getStringList("yellowtabname").contains(s)) {
				data.getConfig().set("yellowtabname", this.yellowtabname);
				data.getConfig().getStringList("yellowtabname").remove(s);
			}
		  if(data.getConfig().getStringList("whitetabname").contains(s)) {
				data.getConfig().set("whitetabname", this.whitetabname);
				data.getConfig().getStringList("whitetabname").remove(s);
			}
		  //remove regular colors
		  if(data.getConfig().getStringList("red").contains(s)) {
			  // The plain color keys are rewritten the same way, and one data.saveConfig() call at
			  // the end of the method then writes all changes together.
			  data.getConfig().set("red", this.red);
			  data.getConfig().getStringList("red").remove(s);
		  }
		  if(data.getConfig().getStringList("aqua").contains(s)) {
			  data.getConfig().set("aqua", this.aqua);
			  data.getConfig().getStringList("aqua").remove(s);
		  }
		  if(data.getConfig().getStringList("black").contains(s)) {
			  data.getConfig().set("black", this.black);
			  data.getConfig().getStringList("black").remove(s);
		  }
		  if(data.getConfig().getStringList("blue").contains(s)) {
			  data.getConfig().set("blue", this.blue);
			  data.getConfig().getStringList("blue").remove(s);
		  }
		  if(data.getConfig().getStringList("cyan").contains(s)) {
			  data.getConfig().set("cyan", this.cyan);
			  data.getConfig().getStringList("cyan").remove(s);
		  }
		  if(data.getConfig().getStringList("darkgreen").contains(s)) {
			  data.getConfig().set("darkgreen", this.darkgreen);
			  data.getConfig().getStringList("darkgreen").remove(s);
		  }
		  if(data.getConfig().getStringList("darkred").contains(s)) {
			  data.getConfig().set("darkred", this.darkred);
			  data.getConfig().getStringList("darkred").remove(s);
		  }
		  if(data.getConfig().getStringList("gold").contains(s)) {
			  data.getConfig().set("gold", this.gold);
			  data.getConfig().getStringList("gold").remove(s);
		  }
		  if(data.getConfig().getStringList("gray").contains(s)) {
			  data.getConfig().set("gray", this.gray);
			  data.getConfig().getStringList("gray").remove(s);
		  }
		  if(data.getConfig().getStringList("pink").contains(s)) {
			  data.getConfig().set("pink", this.pink);
			  data.getConfig().getStringList("pink").remove(s);
		  }
		  if(data.getConfig().getStringList("purple").contains(s)) {
			  data.getConfig().set("purple", this.purple);
			  data.getConfig().getStringList("purple").remove(s);
		  }
		  if(data.getConfig().getStringList("lightgreen").contains(s)) {
			  data.getConfig().set("lightgreen", this.lightgreen);
			  data.getConfig().getStringList("lightgreen").remove(s);
		  }
		  if(data.getConfig().getStringList("yellow").contains(s)) {
			  data.getConfig().set("yellow", this.yellow);
			  data.getConfig().getStringList("yellow").remove(s);
		  }
		  // This is the last key checked; the following save runs even when no stored key
		  // contained s.
		  if(data.getConfig().getStringList("white").contains(s)) {
			  data.getConfig().set("white", this.white);
			  data.getConfig().getStringList("white").remove(s);
		  }
		  
		  //saver
		  data.saveConfig();
		  
	}
}
