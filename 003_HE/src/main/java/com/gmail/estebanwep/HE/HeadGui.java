/*
 * Builds the head-selection menu that Hub_Effects opens when the gold "open heads" item is
 * clicked. A fresh 36-slot inventory is created on each call and stored in Hub_Effects.headinv,
 * where the click handler picks it up. The static skulls map pairs each owner name with a display
 * name read from Config. Each pair becomes one player-skull item added to that inventory.
 */
package com.gmail.estebanwep.HE;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class HeadGui implements Listener {
      
      public static Inventory blockinv;
      /**
       * Maps a skull owner name to the display name shown in the menu. It is filled again on every
       * call, and put overwrites existing keys, so it stays at the same 36 entries instead of
       * growing.
       */
      public static Map<String, String> skulls = new HashMap<String, String>();
      

      @SuppressWarnings("deprecation")
	  public static void headsGui(Player p) {

         
  	      // A new inventory is created on every call, so earlier contents are discarded. The title
  	      // is Config.Title, the same title the effects menu uses.
  	      Hub_Effects.headinv = Bukkit.createInventory(null, 36, ""+ChatColor.DARK_PURPLE+ChatColor.BOLD + Config.Title);

          // Each key is the owner name given to setOwner, which sets the skull's skin. Each value
          // is the label the player sees.
          skulls.put("MHF_Blaze", Config.head_Blaze);
  		  skulls.put("MHF_CaveSpider", Config.head_CaveSpider);
  		  skulls.put("MHF_Chicken", Config.head_Chicken);
  		  skulls.put("MHF_Cow", Config.head_Cow);
  		  skulls.put("MHF_Enderman", Config.head_Enderman);
  		  skulls.put("MHF_Ghast", Config.head_Ghast);
  		  skulls.put("MHF_Golem", Config.head_Golem);
  		  skulls.put("MHF_LavaSlime", Config.head_LavaSlime);
  		  skulls.put("MHF_MushroomCow", Config.head_MushroomCow); 
  		  skulls.put("MHF_Ocelot", Config.head_Ocelot);
  		  skulls.put("MHF_Pig", Config.head_Pig);
  		  skulls.put("MHF_PigZombie", Config.head_PigZombie);
  		  skulls.put("MHF_Sheep", Config.head_Sheep);
  		  skulls.put("MHF_Slime", Config.head_Slime);
  		  skulls.put("MHF_Spider", Config.head_Spider);
  		  skulls.put("MHF_Squid", Config.head_Squid); 
  		  skulls.put("MHF_Villager", Config.head_Villager);
  		  skulls.put("MHF_Cactus", Config.head_Cactus);
  		  skulls.put("MHF_Cake", Config.head_Cake);
  		  skulls.put("MHF_Chest", Config.head_Chest);
  		  skulls.put("MHF_Melon", Config.head_Melon);
  		  skulls.put("MHF_OakLog", Config.head_Wood);
  		  skulls.put("MHF_Pumpkin", Config.head_Pumpkin);
  		  skulls.put("HeadOwnerOne", Config.head_Pumpkin2);
  		  skulls.put("MHF_TNT", Config.head_TNT);
  		  skulls.put("MHF_TNT2", Config.head_TNT2);
  		  skulls.put("MHF_ArrowUp", Config.head_ArrowUp);
  		  skulls.put("MHF_ArrowDown", Config.head_ArrowDown);
  		  skulls.put("MHF_ArrowLeft", Config.head_ArrowLeft);
  		  skulls.put("MHF_ArrowRight", Config.head_ArrowRight);
  		  skulls.put("MHF_Question", Config.head_Question);
  		  skulls.put("MHF_Exclamation", Config.head_Exclamation);
  		  skulls.put("HeadOwnerTwo", Config.head_Sheet);
  		  skulls.put("HeadOwnerThree", Config.head_Stone);
  		  skulls.put("C418", Config.head_Turntable);
  		  skulls.put("HeadOwnerFour", Config.head_Dispenser);

             // HashMap iteration does not follow insertion order, so the slot each head lands in
             // follows hash order, not the list above. The 36 entries exactly fill the 36 slots.
             for(Map.Entry<String, String> entry : skulls.entrySet()){
           	    String owner = entry.getKey();
           	    String name = entry.getValue();
           	    
           	    // skull item
                ItemStack skull = new ItemStack(Material.SKULL_ITEM,1);  
                // On the legacy SKULL_ITEM material, damage value 3 selects the player-head
                // variant, which is the only one that accepts an owner.
                skull.setDurability((short) 3);
                SkullMeta meta = (SkullMeta) skull.getItemMeta();
                // Gold plus bold is the prefix the click handler checks when telling these heads
                // apart from the gold "open heads" item.
                meta.setDisplayName(""+ChatColor.GOLD+ChatColor.BOLD + name);
                meta.setOwner(owner);
                skull.setItemMeta(meta);
           	    
                //add to inventory
                
                Hub_Effects.headinv.addItem(skull);
           	    
             }
          

      }

}
