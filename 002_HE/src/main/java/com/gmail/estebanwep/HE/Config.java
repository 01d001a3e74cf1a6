/*
 * Holds the plugin's settings as public static fields with built-in defaults, and moves them to
 * and from a YAML file. save writes the current field values to that file and load reads them
 * back, replacing every field. The startup code writes the file only when it is absent and then
 * loads it, so a fresh server gets the defaults on disk before they are read. Other classes read
 * the fields directly, so a new value takes effect everywhere as soon as load assigns it.
 */
package com.gmail.estebanwep.HE;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
	
	/**
	 * Menu title, shown after a dark purple bold prefix; the click handler recognises an open
	 * inventory as the effects menu by this full title.
	 */
	public static String Title = "           Effects";
	
	/**
	 * Message sent in green to players without the HE.user permission, both for the command and
	 * for right-clicking the join item.
	 */
	public static String Permiso = "Do not have permissions";
	
	public static String intro = "#########################################################################################\n"
			+ "#                                      Hub-Effects                                      #\n"
			+ "#                                                                                       #\n"
			+ "# Title: '           Effects' / change the menu title.                                  #\n"
			+ "# Permission: Do not have permissions /change the permission message                    #\n"
			+ "#                                                                                       #\n"
			+ "# Join_Item:                                                                            #\n"
			+ "#   Name: Efectos / rename the item that is given to the player upon entering the lobby.#\n"
			+ "#   Material: EYE_OF_ENDER / change the material of the item.                           #\n"
			+ "#   Charmed: true / enchanting item.                                                    #\n"
			+ "#                                                                                       #\n"
			+ "# Effects:                                                                              #\n"
			+ "# Speed:                                                                                #\n" 
			+ "#   Remove:                                                                             #\n" 
			+ "#     Name: '    Velocity' / renames the item.                                          #\n"
			+ "#     Lore: Click to remove / adds a lore.                                              #\n"
			+ "#     Item: DIAMOND_BOOTS / change the material of the item.                            #\n"   
			+ "#   Low:                                                                                #\n" 
            + "#     Name: Velocity 1 / renames the item.                                              #\n"
            + "#     Amplifier: 1 / changes the effect level.                                          #\n"
			+ "#   Medium:                                                                             #\n"
            + "#     Name: Velocity 2 / renames the item.                                              #\n"
            + "#     Amplifier: 2 / changes the effect level.                                          #\n"
			+ "#   High:                                                                               #\n"
            + "#     Name: Velocity 3 / renames the item.                                              #\n"
            + "#     Amplifier: 3 / changes the effect level.                                          #\n"
            + "# Jump:                                                                                 #\n" 
            + "#   Remove:                                                                             #\n"
            + "#     Name: '     Jump'                                                                 #\n"
            + "#     Lore: Click to remove                                                             #\n"
            + "#     Item: FEATHER                                                                     #\n"
            + "#   Low:                                                                                #\n" 
            + "#     Name: Jump 1 / renames the item.                                                  #\n"
            + "#     Amplifier: 1 / changes the effect level.                                          #\n"
			+ "#   Medium:                                                                             #\n"
            + "#     Name: Jump 2 / renames the item.                                                  #\n"
            + "#     Amplifier: 2 / changes the effect level.                                          #\n"
			+ "#   High:                                                                               #\n"
            + "#     Name: Jump 3 / renames the item.                                                  #\n"
            + "#     Amplifier: 3 / changes the effect level.                                          #\n"
            + "#                                                                                       #\n"
            + "# The names of items: https://hub.spigotmc.org/javadocs/bukkit/org/bukkit/Material.html #\n"
            + "#                                                                                       #\n"
            + "#########################################################################################";
	
	/**
	 * Display name of the item given on join; the right-click handler recognises that item by this
	 * name with a dark purple bold prefix, compared ignoring case.
	 */
	public static String Join_Item_Name = "Efectos";

	/**
	 * Bukkit Material enum name, looked up with Material.getMaterial both when the join item is
	 * built and when a right-click is checked.
	 */
	public static String Join_Item_Material = "EYE_OF_ENDER";

	/**
	 * One-based position: the join handler subtracts one, so the default 3 puts the item at
	 * inventory slot index 2.
	 */
	public static int Join_Item_Pos = 3;
	
	/**
	 * When true, the join item gets the plugin's custom enchantment at level 1.
	 */
	public static boolean Join_Item_Ench = true;
	
	/**
	 * Speed remove button: its name (shown green bold and matched that way on click), its material
	 * name and the single lore line shown under it.
	 */
	public static String Remove_Speed_Name = "    Velocity";
	public static String Remove_Speed_Item = "DIAMOND_BOOTS";
	public static String Remove_Speed_Lore = "Click to remove";
	
	/**
	 * Jump remove button, same roles as the speed one but shown and matched with an aqua bold
	 * prefix.
	 */
	public static String Remove_Jump_Name = "     Jump";
	public static String Remove_Jump_Item = "FEATHER";
	public static String Remove_Jump_Lore = "Click to remove";
	
	/**
	 * Speed levels: each name labels a menu button and is matched on click, and the int beside it
	 * is passed unchanged as the PotionEffect amplifier and compared with the player's active
	 * speed amplifier to mark the current level. save never writes the Material keys, so after
	 * loading a file made by save these three fields are null.
	 */
	public static String Speed1 = "Velocity 1";
	public static int ASpeed1 = 1;
	public static String Speed_Material1 = "";
	public static String Speed2 = "Velocity 2";
	public static int ASpeed2 = 2;
	public static String Speed_Material2 = "";
	public static String Speed3 = "Velocity 3";
	public static int ASpeed3 = 3;
	public static String Speed_Material3 = "";
	
	/**
	 * Jump levels, with the same roles as the speed levels above but for the jump effect.
	 */
	public static String Jump1 = "Jump 1";
	public static int AJump1 = 1;
	public static String Jump_Material1 = "";
	public static String Jump2 = "Jump 2";
	public static int AJump2 = 2;
	public static String Jump_Material2 = "";
	public static String Jump3 = "Jump 3";
	public static int AJump3 = 3;
	public static String Jump_Material3 = "";
	
	/**
	 * Relative path, resolved against the server process's working directory.
	 */
	public static File configFile = new File("plugins/Hub_Effects/config.yml");
	
	/**
	 * Overwrites every field, defaults included, with what the file holds; no defaults are
	 * registered on the loaded configuration, so a missing key gives null for strings, 0 for ints
	 * and false for booleans. Needs the file to exist first, which is why startup saves before
	 * loading when it is absent.
	 */
	public static void load() {
        final YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
        
        Config.Title = config.getString("Title");
        Config.Permiso = config.getString("Permission");
        Config.Join_Item_Name = config.getString("Join_Item.Name");
        Config.Join_Item_Material = config.getString("Join_Item.Material");
        Config.Join_Item_Pos = config.getInt("Join_Item.Position");
        Config.Join_Item_Ench = config.getBoolean("Join_Item.Charmed");
        
        Config.Remove_Speed_Name = config.getString("Effects.Speed.Remove.Name");
        Config.Remove_Speed_Lore = config.getString("Effects.Speed.Remove.Lore");
        Config.Remove_Speed_Item = config.getString("Effects.Speed.Remove.Item");
        
        Config.Speed1 = config.getString("Effects.Speed.Low.Name");
        Config.ASpeed1 = config.getInt("Effects.Speed.Low.Amplifier");
        Config.Speed_Material1 = config.getString("Effects.Speed.Low.Material");
        Config.Speed2 = config.getString("Effects.Speed.Medium.Name");
        Config.ASpeed2 = config.getInt("Effects.Speed.Medium.Amplifier");
        Config.Speed_Material2 = config.getString("Effects.Speed.Medium.Material");
        Config.Speed3 = config.getString("Effects.Speed.High.Name");
        Config.ASpeed3 = config.getInt("Effects.Speed.High.Amplifier");
        Config.Speed_Material3 = config.getString("Effects.Speed.High.Material");
        
        Config.Remove_Jump_Name = config.getString("Effects.Jump.Remove.Name");
        Config.Remove_Jump_Lore = config.getString("Effects.Jump.Remove.Lore");
        Config.Remove_Jump_Item = config.getString("Effects.Jump.Remove.Item");
        
        Config.Jump1 = config.getString("Effects.Jump.Low.Name");
        Config.AJump1 = config.getInt("Effects.Jump.Low.Amplifier");
        Config.Jump_Material1 = config.getString("Effects.Jump.Low.Material");
        Config.Jump2 = config.getString("Effects.Jump.Medium.Name");
        Config.AJump2 = config.getInt("Effects.Jump.Medium.Amplifier");
        Config.Jump_Material2 = config.getString("Effects.Jump.Medium.Material");
        Config.Jump3 = config.getString("Effects.Jump.High.Name");
        Config.AJump3 = config.getInt("Effects.Jump.High.Amplifier");
        Config.Jump_Material3 = config.getString("Effects.Jump.High.Material");
    }
	
	/**
	 * Builds a fresh configuration from the current in-memory fields, so the written file mirrors
	 * them, and writes it over any existing file.
	 */
	public static void save() {
        YamlConfiguration config = new YamlConfiguration();
        
        config.set("Title", Title);
        config.set("Permission", Permiso);
        config.set("Join_Item.Name", Join_Item_Name);
        config.set("Join_Item.Material", Join_Item_Material);
        config.set("Join_Item.Position", Join_Item_Pos);
        config.set("Join_Item.Charmed", Join_Item_Ench);
        
        config.set("Effects.Speed.Remove.Name", Remove_Speed_Name);
        config.set("Effects.Speed.Remove.Lore", Remove_Speed_Lore);
        config.set("Effects.Speed.Remove.Item", Remove_Speed_Item);
        
        // Only names and amplifiers are written for the levels; the Material keys that load reads
        // are not included.
        config.set("Effects.Speed.Low.Name", Speed1);
        config.set("Effects.Speed.Low.Amplifier", ASpeed1);
        config.set("Effects.Speed.Medium.Name", Speed2);
        config.set("Effects.Speed.Medium.Amplifier", ASpeed2);
        config.set("Effects.Speed.High.Name", Speed3);
        config.set("Effects.Speed.High.Amplifier", ASpeed3);
        
        config.set("Effects.Jump.Remove.Name", Remove_Jump_Name);
        config.set("Effects.Jump.Remove.Lore", Remove_Jump_Lore);
        config.set("Effects.Jump.Remove.Item", Remove_Jump_Item);
        
        config.set("Effects.Jump.Low.Name", Jump1);
        config.set("Effects.Jump.Low.Amplifier", AJump1);
        config.set("Effects.Jump.Medium.Name", Jump2);
        config.set("Effects.Jump.Medium.Amplifier", AJump2);
        config.set("Effects.Jump.High.Name", Jump3);
        config.set("Effects.Jump.High.Amplifier", AJump3);
        
        // Any exception while writing is caught and reported to the console in red with its
        // message; it is not rethrown, so startup goes on and load then reads whatever file
        // exists.
        try {
            config.save(configFile);
            Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "[Hub_Effects] Config cargada!");
        } catch (Exception e) {
            Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "" +  ChatColor.BOLD + "[Hub_Effects] error al cargar la config: " + e.getMessage());
        }
    }
	
	
}
