/*
 * Holds every text, material name, slot and amplifier the plugin's menus use as public static
 * fields, each starting with an in-code default. load reads plugins/Hub_Effects/config.yml and
 * overwrites every field from it, and save writes the current values back to that file under the
 * same dotted keys. The two methods share only these fields and configFile, so whatever load reads
 * is what other classes such as EffectsGui see the next time they use a field. If no file exists,
 * calling save before load puts the defaults on disk, so the following load has keys to read.
 */
package com.gmail.estebanwep.HE;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Every member is static, so there is one set of values for the whole server process, and each
 * load replaces it for every caller at once.
 */
public class Config {
	
	/**
	 * Menu title; EffectsGui puts dark purple and bold codes in front of it, so the leading spaces
	 * here move the visible title text to the right in the inventory header.
	 */
	public static String Title ="           Effects";
	/**
	 * Read from and written to the key Permission, not a key with this field's own name.
	 */
	public static String Permiso ="Do not have permissions";
	
	/**
	 * Readable banner that sets out the key tree under Title, Join_Item and Effects, with a note
	 * on what each key changes.
	 */
	public static String intro = 
			"#########################################################################################\n#                                      Hub-Effects                                      #\n#                                                                                       #\n# Title: '           Effects' / change the menu title.                                  #\n# Permission: Do not have permissions /change the permission message                    #\n#                                                                                       #\n# Join_Item:                                                                            #\n#   Name: Efectos / rename the item that is given to the player upon entering the lobby.#\n#   Material: EYE_OF_ENDER / change the material of the item.                           #\n#   Charmed: true / enchanting item.                                                    #\n#                                                                                       #\n# Effects:                                                                              #\n# Speed:                                                                                #\n#   Remove:                                                                             #\n#     Name: '    Velocity' / renames the item.                                          #\n#     Lore: Click to remove / adds a lore.                                              #\n#     Item: DIAMOND_BOOTS / change the material of the item.                            #\n#   Low:                                                                                #\n#     Name: Velocity 1 / renames the item.                                              #\n#     Amplifier: 1 / changes the effect level.                                          #\n#   Medium:                                                                             #\n#     Name: Velocity 2 / renames the item.                                              #\n#     Amplifier: 2 / changes the effect level.                                          #\n#   High:                                                                               #\n#     Name: Velocity 3 / renames the item.                                              #\n#     Amplifier: 3 / changes the effect level.                                          #\n# Jump:                                                                                 #\n#   Remove:                                                                             #\n#     Name: '     Jump'                                                                 #\n#     Lore: Click to remove                                                             #\n#     Item: FEATHER                                                                     #\n#   Low:                                                                                #\n#     Name: Jump 1 / renames the item.                                                  #\n#     Amplifier: 1 / changes the effect level.                                          #\n#   Medium:                                                                             #\n#     Name: Jump 2 / renames the item.                                                  #\n#     Amplifier: 2 / changes the effect level.                                          #\n#   High:                                                                               #\n#     Name: Jump 3 / renames the item.                                                  #\n#     Amplifier: 3 / changes the effect level.                                          #\n#                                                                                       #\n# The names of items: https://hub.spigotmc.org/javadocs/bukkit/org/bukkit/Material.html #\n#                                                                                       #\n#########################################################################################";

	/**
	 * Settings for the item given on join: its name, a Material constant name, an inventory slot
	 * and whether it shows as enchanted, all four under the Join_Item section.
	 */
	public static String Join_Item_Name = "Efectos";
	public static String Join_Item_Material = "EYE_OF_ENDER";
	/**
	 * Stored as Join_Item.Position; a missing key loads as 0 through getInt.
	 */
	public static int Join_Item_Pos = 3;
	public static boolean Join_Item_Ench = true;
	
	
	/**
	 * Name, material and lore of the menu button that clears an effect; EffectsGui passes the Item
	 * string to Material.getMaterial, so it must be an exact constant name such as DIAMOND_BOOTS.
	 */
	public static String Remove_Speed_Name = "    Speed";
	public static String Remove_Speed_Item = "DIAMOND_BOOTS";
	public static String Remove_Speed_Lore = "Click to remove";
	public static String Remove_Jump_Name = "     Jump";
	public static String Remove_Jump_Item = "FEATHER";
	public static String Remove_Jump_Lore = "Click to remove";

	/**
	 * Each tier has a display name, an amplifier and a material name; tiers 1, 2 and 3 map to the
	 * Low, Medium and High keys.
	 */
	public static String Speed1 ="Speed 1";
	/**
	 * EffectsGui compares this directly with PotionEffect.getAmplifier, which counts from zero, so
	 * the default 1 matches an effect shown in game as level II.
	 */
	public static int ASpeed1 =1;
	/**
	 * Starts empty and is filled by load from the Material key of the matching tier.
	 */
	public static String Speed_Material1="";
	public static String Speed2 ="Speed 2";
	public static int ASpeed2 =2;
	public static String Speed_Material2="";
	public static String Speed3 ="Speed 3";
	public static int ASpeed3 =3;
	public static String Speed_Material3="";
	public static String Jump1 ="Jump 1";
	public static int AJump1 =1;
	public static String Jump_Material1="";
	public static String Jump2 ="Jump 2";
	public static int AJump2 =2;
	public static String Jump_Material2="";
	public static String Jump3 ="Jump 3";
	public static int AJump3 =3;
	public static String Jump_Material3="";
	
	/**
	 * Display names for the skull items, each read from Heads.Skulls followed by the part of the
	 * field name after head_, for example Heads.Skulls.CaveSpider.
	 */
	public static String head_Blaze ="Blaze";
	public static String head_CaveSpider ="Cave Spider";
	public static String head_Chicken ="Chicken";
	public static String head_Cow ="Cow";
	public static String head_Enderman ="Enderman";
	public static String head_Ghast ="Ghast";
	public static String head_Golem ="Iron golem";
	public static String head_LavaSlime ="Lava Slime";
	public static String head_MushroomCow ="Mushroom Cow";
	public static String head_Ocelot ="Ocelot";
	public static String head_Pig ="Pig";
	public static String head_PigZombie ="PigZombie";
	public static String head_Sheep ="Sheep";
	public static String head_Slime ="Slime";
	public static String head_Spider ="Spider";
	public static String head_Squid ="Squid";
	public static String head_Villager ="Villager";
	public static String head_Cactus ="Cactus";
	public static String head_Cake ="Cake";
	public static String head_Chest ="Chest";
	public static String head_Melon ="Melon";
	public static String head_Wood ="Wood";
	public static String head_Pumpkin ="Pumpkin";
	public static String head_Pumpkin2 ="Pumpkin2";
	public static String head_TNT ="TNT";
	public static String head_TNT2 ="TNT2";
	public static String head_ArrowUp ="Arrow Up";
	public static String head_ArrowDown ="Arrow Down";
	public static String head_ArrowLeft ="Arrow Left";
	public static String head_ArrowRight ="Arrow Right";
	public static String head_Question ="Question";
	public static String head_Exclamation ="Exclamation";
	public static String head_Sheet ="Sheet";
	public static String head_Stone ="Stone";
	public static String head_Turntable ="Turntable";
	public static String head_Dispenser ="Dispenser";
	/**
	 * Unlike the skull names above, read from Heads.Skulls.Item_Open_Name.
	 */
	public static String head_Open = "Skulls";
	/**
	 * Name and lore of the remove-skull button that EffectsGui puts at slot 22; both sit under
	 * Heads.Skulls.Item_Remove.
	 */
	public static String Remove_head ="     Remove skull";
	public static String Remove_head_Lore = "Click to remove skull";



	
	
	/**
	 * Relative path, resolved by java.io.File against the working directory of the server process,
	 * so it points into the plugins folder only when the server runs from its root directory.
	 */
	public static File configFile = new File("plugins/Hub_Effects/config.yml");
	
	/**
	 * Replaces every field with the value at its key. No defaults are set on this configuration,
	 * so a missing key gives null from getString, 0 from getInt and false from getBoolean, and the
	 * in-code default for that field is lost.
	 */
	public static void load(){
    	// loadConfiguration does not throw on a missing or unreadable file; it returns an empty
    	// configuration, and every field below then loads as null, 0 or false.
    	YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);

    	    	Title =config.getString("Title");
    	    	Permiso =config.getString("Permission");   	
    	    	
    	    	Join_Item_Name = config.getString("Join_Item.Name");
    	    	Join_Item_Material = config.getString("Join_Item.Material");
    	    	// Example: a file with Position: 5 gives Join_Item_Pos 5; without the key the
    	    	// field becomes 0, not the default 3.
    	    	Join_Item_Pos = config.getInt("Join_Item.Position");
    	    	Join_Item_Ench = config.getBoolean("Join_Item.Charmed");   	    

    	    	Remove_Speed_Name = config.getString("Effects.Speed.Remove.Name");
    	    	Remove_Speed_Lore = config.getString("Effects.Speed.Remove.Lore");
    	    	Remove_Speed_Item = config.getString("Effects.Speed.Remove.Item");
        	    // Each tier is read as Name, Amplifier and Material under Low, Medium and High; an
        	    // Amplifier written as text instead of a number also loads as 0.
        	    Speed1 = config.getString("Effects.Speed.Low.Name");
                ASpeed1 = config.getInt("Effects.Speed.Low.Amplifier");
        	    Speed_Material1 = config.getString("Effects.Speed.Low.Material");
        	    Speed2 = config.getString("Effects.Speed.Medium.Name");
                ASpeed2 = config.getInt("Effects.Speed.Medium.Amplifier");
        	    Speed_Material2 = config.getString("Effects.Speed.Medium.Material");
        	    Speed3 = config.getString("Effects.Speed.High.Name");
                ASpeed3 = config.getInt("Effects.Speed.High.Amplifier");    
        	    Speed_Material3 = config.getString("Effects.Speed.High.Material");    
        	    
        	    Remove_Jump_Name = config.getString("Effects.Jump.Remove.Name");
    	    	Remove_Jump_Lore = config.getString("Effects.Jump.Remove.Lore");
    	    	Remove_Jump_Item = config.getString("Effects.Jump.Remove.Item");
        	    Jump1 = config.getString("Effects.Jump.Low.Name");
                AJump1 = config.getInt("Effects.Jump.Low.Amplifier");
        	    Jump_Material1 = config.getString("Effects.Jump.Low.Material");
        	    Jump2 = config.getString("Effects.Jump.Medium.Name");
                AJump2 = config.getInt("Effects.Jump.Medium.Amplifier");
        	    Jump_Material2 = config.getString("Effects.Jump.Medium.Material");
        	    Jump3 = config.getString("Effects.Jump.High.Name");
                AJump3 = config.getInt("Effects.Jump.High.Amplifier");  
                Jump_Material3 = config.getString("Effects.Jump.High.Material");  
                
        	    // Skull keys: the open and remove button names first, then one display name per
        	    // skull.
        	    head_Open = config.getString("Heads.Skulls.Item_Open_Name");
                Remove_head = config.getString("Heads.Skulls.Item_Remove.Name");
        	    Remove_head_Lore = config.getString("Heads.Skulls.Item_Remove.Lore");
        	    head_Blaze = config.getString("Heads.Skulls.Blaze");
                head_CaveSpider = config.getString("Heads.Skulls.CaveSpider");
        	    head_Chicken = config.getString("Heads.Skulls.Chicken");
        	    head_Cow = config.getString("Heads.Skulls.Cow");
                head_Enderman = config.getString("Heads.Skulls.Enderman");
        	    head_Ghast = config.getString("Heads.Skulls.Ghast");
        	    head_Golem = config.getString("Heads.Skulls.Golem");
                head_LavaSlime = config.getString("Heads.Skulls.LavaSlime");
        	    head_MushroomCow = config.getString("Heads.Skulls.MushroomCow");
        	    head_Ocelot = config.getString("Heads.Skulls.Ocelot");
                head_Pig = config.getString("Heads.Skulls.Pig");
        	    head_PigZombie = config.getString("Heads.Skulls.PigZombie");
        	    head_Sheep = config.getString("Heads.Skulls.Sheep");
                head_Slime = config.getString("Heads.Skulls.Slime");
        	    head_Spider = config.getString("Heads.Skulls.Spider");
        	    head_Squid = config.getString("Heads.Skulls.Squid");
                head_Villager = config.getString("Heads.Skulls.Villager");
        	    head_Cactus = config.getString("Heads.Skulls.Cactus");
        	    head_Cake = config.getString("Heads.Skulls.Cake");
                head_Chest = config.getString("Heads.Skulls.Chest");
        	    head_Melon = config.getString("Heads.Skulls.Melon");
        	    head_Wood = config.getString("Heads.Skulls.Wood");
                head_Pumpkin = config.getString("Heads.Skulls.Pumpkin");
                head_Pumpkin2 = config.getString("Heads.Skulls.Pumpkin2");
                head_TNT = config.getString("Heads.Skulls.TNT");
        	    head_TNT2 = config.getString("Heads.Skulls.TNT2");
        	    head_ArrowUp = config.getString("Heads.Skulls.ArrowUp");
                head_ArrowDown = config.getString("Heads.Skulls.ArrowDown");
        	    head_ArrowLeft = config.getString("Heads.Skulls.ArrowLeft");
        	    head_ArrowRight = config.getString("Heads.Skulls.ArrowRight");
        	    head_Question = config.getString("Heads.Skulls.Question");
        	    head_Exclamation = config.getString("Heads.Skulls.Exclamation");
        	    head_Sheet = config.getString("Heads.Skulls.Sheet");
        	    head_Stone = config.getString("Heads.Skulls.Stone");
        	    head_Turntable = config.getString("Heads.Skulls.Turntable");
        	    head_Dispenser = config.getString("Heads.Skulls.Dispenser");
    	    	
    	    	
    
}
    
    /**
     * Writes a fresh configuration holding only the keys set below over configFile, so any other
     * key already in the file is dropped.
     */
    public static void save(){
        // Starts empty rather than from the file, so the result reflects the static fields alone
        // and is not merged with what is on disk.
        YamlConfiguration config = new YamlConfiguration();
  
        // Keys with dots become nested YAML sections; for example, Join_Item.Name is written as
        // Name inside a Join_Item block.
        config.set("Title", Title);
        config.set("Permission", Permiso);  	

        config.set("Join_Item.Name", Join_Item_Name);
        config.set("Join_Item.Material", Join_Item_Material);	
        config.set("Join_Item.Position", Join_Item_Pos);
        config.set("Join_Item.Charmed", Join_Item_Ench);
        
        
        // Each key here mirrors one in load, so a save followed by a load returns the same values
        // for these fields.
        config.set("Effects.Speed.Remove.Name" , Remove_Speed_Name);
        config.set("Effects.Speed.Remove.Lore" , Remove_Speed_Lore); 
        config.set("Effects.Speed.Remove.Item" , Remove_Speed_Item);
        config.set("Effects.Speed.Low.Name" , Speed1);
        config.set("Effects.Speed.Low.Amplifier" , ASpeed1); 
        config.set("Effects.Speed.Medium.Name" , Speed2);
        config.set("Effects.Speed.Medium.Amplifier" , ASpeed2);  
        config.set("Effects.Speed.High.Name" , Speed3);
        config.set("Effects.Speed.High.Amplifier" , ASpeed3);  
        
        config.set("Effects.Jump.Remove.Name" , Remove_Jump_Name);
        config.set("Effects.Jump.Remove.Lore" , Remove_Jump_Lore); 
        config.set("Effects.Jump.Remove.Item" , Remove_Jump_Item);
        config.set("Effects.Jump.Low.Name" , Jump1);
        config.set("Effects.Jump.Low.Amplifier" , AJump1); 
        config.set("Effects.Jump.Medium.Name" , Jump2);
        config.set("Effects.Jump.Medium.Amplifier" , AJump2);  
        config.set("Effects.Jump.High.Name" , Jump3);
        config.set("Effects.Jump.High.Amplifier" , AJump3);  
        
        // Skull names all go under one Heads.Skulls section, with the open and remove buttons
        // first.
        config.set("Heads.Skulls.Item_Open_Name" , head_Open); 
        config.set("Heads.Skulls.Item_Remove.Name" , Remove_head); 
        config.set("Heads.Skulls.Item_Remove.Lore" , Remove_head_Lore); 
        config.set("Heads.Skulls.Blaze" , head_Blaze); 
        config.set("Heads.Skulls.CaveSpider" , head_CaveSpider); 
        config.set("Heads.Skulls.Chicken" , head_Chicken); 
        config.set("Heads.Skulls.Cow" , head_Cow); 
        config.set("Heads.Skulls.Enderman" , head_Enderman); 
        config.set("Heads.Skulls.Ghast" , head_Ghast); 
        config.set("Heads.Skulls.Golem" , head_Golem); 
        config.set("Heads.Skulls.LavaSlime" , head_LavaSlime); 
        config.set("Heads.Skulls.MushroomCow" , head_MushroomCow); 
        config.set("Heads.Skulls.Ocelot" , head_Ocelot); 
        config.set("Heads.Skulls.Pig" , head_Pig); 
        config.set("Heads.Skulls.PigZombie" , head_PigZombie); 
        config.set("Heads.Skulls.Sheep" , head_Sheep); 
        config.set("Heads.Skulls.Slime" , head_Slime); 
        config.set("Heads.Skulls.Spider" , head_Spider); 
        config.set("Heads.Skulls.Squid" , head_Squid); 
        config.set("Heads.Skulls.Villager" , head_Villager); 
        config.set("Heads.Skulls.Cactus" , head_Cactus); 
        config.set("Heads.Skulls.Cake" , head_Cake); 
        config.set("Heads.Skulls.Chest" , head_Chest); 
        config.set("Heads.Skulls.Melon" , head_Melon); 
        config.set("Heads.Skulls.Wood" , head_Wood); 
        config.set("Heads.Skulls.Pumpkin" , head_Pumpkin); 
        config.set("Heads.Skulls.Pumpkin2" , head_Pumpkin2); 
        config.set("Heads.Skulls.TNT" , head_TNT); 
        config.set("Heads.Skulls.TNT2" , head_TNT2); 
        config.set("Heads.Skulls.ArrowUp" , head_ArrowUp); 
        config.set("Heads.Skulls.ArrowDown" , head_ArrowDown); 
        config.set("Heads.Skulls.ArrowLeft" , head_ArrowLeft); 
        config.set("Heads.Skulls.ArrowRight" , head_ArrowRight); 
        config.set("Heads.Skulls.Question" , head_Question); 
        config.set("Heads.Skulls.Exclamation" , head_Exclamation); 
        config.set("Heads.Skulls.Sheet" , head_Sheet); 
        config.set("Heads.Skulls.Stone" , head_Stone); 
        config.set("Heads.Skulls.Turntable" , head_Turntable); 
        config.set("Heads.Skulls.Dispenser" , head_Dispenser); 
        
        // Any exception from writing, such as an I/O failure or missing write permission, is
        // caught here and reported to the console instead of reaching the caller.
        try {
        	config.save(configFile);
            // Reached only after the file was written; the console line is green and bold.
            Bukkit.getConsoleSender().sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "[Hub_Effects] Config cargada!");
        }
        catch (Exception e) {
        	// The message carries only e.getMessage(), which prints as null when the exception has
        	// no message; no stack trace is shown.
        	Bukkit.getConsoleSender().sendMessage("" + ChatColor.RED + ChatColor.BOLD + "[Hub_Effects] error al cargar la config: " + e.getMessage());
        }  	    	    	    	
    }
	


}
