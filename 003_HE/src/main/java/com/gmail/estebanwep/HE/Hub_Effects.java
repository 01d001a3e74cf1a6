/*
 * Main plugin class, and the listener for all of its events. On enable it registers itself, loads
 * Config, and creates the effects menu, one inventory that every player shares. The command and a
 * right-click with the join item both follow the same steps: EffectsGui.effectsGui runs, the
 * opener's own head goes into slot 13, and the menu opens. userGuiUse reacts to clicks in that
 * menu by matching the clicked item's colour-prefixed display name against Config strings. A match
 * applies or removes speed and jump effects, opens the head menu built by HeadGui, or clears the
 * helmet. Clicks in the head menu put the chosen skull on the player's head.
 */
package com.gmail.estebanwep.HE;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Hub_Effects extends JavaPlugin implements Listener{
         
        /**
         * One instance for all players, created in onEnable. Menus are recognised by comparing
         * inventory names with this one.
         */
        public static Inventory effectsinv = null;
        /**
         * Null until HeadGui.headsGui first runs, and replaced on every later call.
         */
        public static Inventory headinv ;
        
        /**
         * Potion durations are in ticks, and the server runs about 20 ticks per second. So
         * blindness lasts about 1 second and night vision 25 ticks, about 1.25 seconds.
         */
        public int blindnessDuration = 20;         

        public int nightVisionDuration = 25;

	public void onEnable(){

		getServer().getPluginManager().registerEvents(this,this); 

		Bukkit.getConsoleSender().sendMessage(""+ChatColor.GREEN+ChatColor.STRIKETHROUGH+"-----------------------------------------------" );
		Bukkit.getConsoleSender().sendMessage("" );
		Bukkit.getConsoleSender().sendMessage(""+ChatColor.GREEN+ChatColor.BOLD+"[Hub_Effects] se ha habilitado!" );
		Bukkit.getConsoleSender().sendMessage("" );
		
        // A config file is written only when none exists, so load always finds a file to read.
        if(!Config.configFile.exists()){
            Config.save();
        }
        
        Config.load();
        
		Bukkit.getConsoleSender().sendMessage(""+ChatColor.GREEN+ChatColor.STRIKETHROUGH+"-----------------------------------------------" );
		
		// Created after Config.load so the title uses the loaded Config.Title.
		effectsinv = Bukkit.createInventory(null, 36, ""+ChatColor.DARK_PURPLE+ChatColor.BOLD + Config.Title);
		
	}

		public void onDisable(){

			Bukkit.getConsoleSender().sendMessage(""+ChatColor.GREEN+ChatColor.BOLD+"[Hub_Effects] se ha deshabilitado!" );

	}

		/**
		 * Built once when the class loads. onPlayerJoin adds it to the join item when
		 * Config.Join_Item_Ench is set.
		 */
		public static CustomEnchantment ench = new CustomEnchantment(69);

		/**
		 * Returns true on every path, so Bukkit never shows the command's usage message.
		 */
		public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
			
			
			if(!(sender instanceof Player)){
				sender.sendMessage(ChatColor.RED + "Only players can use this command");
				return true;
			}
			final Player p = (Player) sender;
			
				// Permission is checked before the command name. A player without HE.user gets
				// Config.Permiso for any command routed here.
				if(p.hasPermission("HE.user")){
	
							if(cmd.getName().equalsIgnoreCase("Hub_Effects")){

								// The head is set after EffectsGui.effectsGui returns, so slot 13
								// holds the head whatever that call placed there.
								EffectsGui.effectsGui(p);
								
		                          ItemStack headItem = new ItemStack(Material.SKULL_ITEM, 1);
		                          SkullMeta headMeta = (SkullMeta) headItem.getItemMeta();
		                          // Damage value 3 makes this a player head, so setOwner below
		                          // shows the command sender's own skin.
		                          headItem.setDurability((short) 3);
		                          headMeta.setDisplayName(""+ChatColor.GOLD+ChatColor.BOLD+ Config.head_Open);
		                          headMeta.setOwner(p.getName());
		                          headItem.setItemMeta(headMeta);
		                          // The menu is shared, so slot 13 shows the head of whichever
		                          // player opened it last.
		                          effectsinv.setItem(13, headItem);
 
		                          
								p.openInventory(effectsinv);		
	                          
							}
		
				}else {
		                      p.sendMessage(ChatColor.GREEN + Config.Permiso);
			     }
		     return true;
		}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		
		Player p = e.getPlayer();

		// Config.Join_Item_Material must be an exact Material constant name, such as a value like
		// COMPASS.
		ItemStack join_item = new ItemStack(Material.getMaterial(Config.Join_Item_Material), 1);
		ItemMeta join_item_meta = join_item.getItemMeta();
		join_item_meta.setDisplayName(""+ChatColor.DARK_PURPLE+ChatColor.BOLD+ Config.Join_Item_Name);
		if(Config.Join_Item_Ench){
		  join_item_meta.addEnchant(ench, 1, true);
		}
		join_item.setItemMeta(join_item_meta);
		
		if(p.hasPermission("HE.user")){
			// The item is given only if an identical one is not already there. Otherwise it
			// overwrites whatever is in the configured slot.
			if(!p.getInventory().contains(join_item)){
				// Join_Item_Pos counts from 1, so a value of 1 becomes slot 0, the first hotbar
				// slot.
				p.getInventory().setItem(Config.Join_Item_Pos - 1 , join_item);
		      }
		   }
	}
	
    @EventHandler(priority = EventPriority.NORMAL)
    public void onInventoryClick(InventoryClickEvent event) {
      // In the player's own inventory view, raw slot 5 of armor type is the helmet slot.
      // Cancelling the click keeps a worn head from being taken off by hand.
      if (event.getRawSlot() == 5 && event.getSlotType() == InventoryType.SlotType.ARMOR) {
        event.setCancelled(true);                 
      }
    }
		
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {

		if(event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
		
		Player p = event.getPlayer();
		
			// The item is matched first by material, then by its coloured display name. Other
			// items of the same material with other names are ignored.
			if(event.getPlayer().getItemInHand().getType() == Material.getMaterial(Config.Join_Item_Material)){
			
				if(p.getItemInHand().getItemMeta().hasDisplayName()){
					
						String izena = p.getItemInHand().getItemMeta().getDisplayName();
		
							// With HE.user the menu opens. Without it, a matching name only
							// triggers the Config.Permiso message.
							if(p.hasPermission("HE.user") && izena.equalsIgnoreCase(""+ChatColor.DARK_PURPLE+ChatColor.BOLD+ Config.Join_Item_Name)){
							  
							 // Cancelling stops the right-click from also using the item, for
							 // example placing it as a block.
							 event.setCancelled(true);
							 
								EffectsGui.effectsGui(p);
			
		                          // These are the same steps as in onCommand: build the player's
		                          // head, put it in slot 13 of the shared menu, then open it.
		                          ItemStack headItem = new ItemStack(Material.SKULL_ITEM, 1);
		                          SkullMeta headMeta = (SkullMeta) headItem.getItemMeta();
		                          headItem.setDurability((short) 3);
		                          headMeta.setDisplayName(""+ChatColor.GOLD+ChatColor.BOLD + Config.head_Open);
		                          headMeta.setOwner(p.getName());
		                          headItem.setItemMeta(headMeta);
		                          effectsinv.setItem(13, headItem);
		                          
								p.openInventory(effectsinv);
			
						}else if(izena.equalsIgnoreCase(""+ChatColor.DARK_PURPLE+ChatColor.BOLD+ Config.Join_Item_Name)){
		                          p.sendMessage(ChatColor.GREEN + Config.Permiso);
					     }
			
				    }
						
	            }
			
		}
			
	}
	
	@EventHandler
	public void userGuiUse(InventoryClickEvent event){
		
		// ==== main menu =====

		Inventory inventory = event.getInventory();
		// getWhoClicked returns a HumanEntity, and this cast assumes it is a Player.
		Player p = (Player) event.getWhoClicked();
		
		//main menu start
		
		if(inventory.getName().equals(effectsinv.getName())) event.setCancelled(true);
		if(inventory.getName().equals(effectsinv.getName())){
			
			if(event.getCurrentItem() != null){
				  
			ItemStack clicked = event.getCurrentItem();
  
			
			    // Without meta or a display name there is nothing to compare, so the click is only
			    // cancelled.
			    if(!clicked.hasItemMeta() || !clicked.getItemMeta().hasDisplayName()) {
			      return;
			    }
			    
			  String izena = clicked.getItemMeta().getDisplayName();
			
				//Speed1
				
				if(izena.equalsIgnoreCase(""+ChatColor.GREEN+ChatColor.BOLD+ Config.Speed1)){
					
					 event.setCancelled(true);
		             // The old speed effect is removed first. addPotionEffect without force does
		             // not replace an existing effect of the same type, so the new level would
		             // otherwise not apply.
		             p.removePotionEffect(PotionEffectType.SPEED);
		             // A short blindness and night-vision pulse acts as a flash when the effect
		             // changes. The two false flags mean the effect is not ambient and shows no
		             // particles.
		             p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, blindnessDuration, 1, false, false));
		             p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, nightVisionDuration, 1, false, false));
		             p.playSound(p.getLocation(), Sound.NOTE_PLING,10.0F, 7.0F);
		             // 99999 ticks is about 5000 seconds, roughly 83 minutes. The amplifier comes
		             // from Config, and amplifier 0 is level I.
		             p.addPotionEffect(new PotionEffect (PotionEffectType.SPEED, 99999, Config.ASpeed1, false, false));
		             p.closeInventory();
					
					
				}

				//Speed2
				
				else
				
				if(izena.equalsIgnoreCase(""+ChatColor.GREEN+ChatColor.BOLD+ Config.Speed2)){
					
					 event.setCancelled(true);
		             p.removePotionEffect(PotionEffectType.SPEED);
		             p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, blindnessDuration, 1, false, false));
		             p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, nightVisionDuration, 1, false, false));
		             p.playSound(p.getLocation(), Sound.NOTE_PLING,10.0F, 7.0F);
		             p.addPotionEffect(new PotionEffect (PotionEffectType.SPEED, 99999, Config.ASpeed2, false, false));
		             p.closeInventory();
					
					
				}
				
				//Speed3
				
				else

				if(izena.equalsIgnoreCase(""+ChatColor.GREEN+ChatColor.BOLD+ Config.Speed3)){
					
					 event.setCancelled(true);
		             p.removePotionEffect(PotionEffectType.SPEED);
		             p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, blindnessDuration, 1, false, false));
		             p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, nightVisionDuration, 1, false, false));
		             p.playSound(p.getLocation(), Sound.NOTE_PLING,10.0F, 7.0F);
		             p.addPotionEffect(new PotionEffect (PotionEffectType.SPEED, 99999, Config.ASpeed3, false, false));
		             p.closeInventory();
					
					
				}
				
                //Jump1
				
				else
				
				if(izena.equalsIgnoreCase(""+ChatColor.AQUA+ChatColor.BOLD+ Config.Jump1)){
					
					 event.setCancelled(true);
					 p.removePotionEffect(PotionEffectType.JUMP);
		             p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, blindnessDuration, 1, false, false));
		             p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, nightVisionDuration , 1, false, false));
					 p.playSound(p.getLocation(), Sound.NOTE_PLING,10.0F, 7.0F);
					 p.addPotionEffect(new PotionEffect (PotionEffectType.JUMP, 99999, Config.AJump1 ,false, false));
					 p.closeInventory();
					

				}

				//Jump2
				
				else
				
				if(izena.equalsIgnoreCase(""+ChatColor.AQUA+ChatColor.BOLD+ Config.Jump2)){
					
					 event.setCancelled(true);
					 p.removePotionEffect(PotionEffectType.JUMP);
		             p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, blindnessDuration, 1, false, false));
		             p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, nightVisionDuration , 1, false, false));
					 p.playSound(p.getLocation(), Sound.NOTE_PLING,10.0F, 7.0F);
					 p.addPotionEffect(new PotionEffect (PotionEffectType.JUMP, 99999, Config.AJump2 ,false, false));
					 p.closeInventory();
					

				}

                //Jump3
				
				else
				
				if(izena.equalsIgnoreCase(""+ChatColor.AQUA+ChatColor.BOLD+ Config.Jump3)){
					
					 event.setCancelled(true);
					 p.removePotionEffect(PotionEffectType.JUMP);
		             p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, blindnessDuration, 1, false, false));
		             p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, nightVisionDuration , 1, false, false));
					 p.playSound(p.getLocation(), Sound.NOTE_PLING,10.0F, 7.0F);
					 p.addPotionEffect(new PotionEffect (PotionEffectType.JUMP, 99999, Config.AJump3 ,false, false));
					 p.closeInventory();

				}
				
				
				//Speed_Remove
				
				else
				
				if(izena.equalsIgnoreCase(""+ChatColor.GREEN+ChatColor.BOLD+ Config.Remove_Speed_Name)){
					
					event.setCancelled(true);
					
						// If the player has no speed effect, nothing happens and the menu stays
						// open.
						if(p.hasPotionEffect(PotionEffectType.SPEED)){
				   
							p.removePotionEffect(PotionEffectType.SPEED);
                            p.playSound(p.getLocation(), Sound.FIZZ,10.0F, 7.0F);
	                        p.closeInventory();
				       
						}

				}
				
				//Jump_Remove
				
				else
				
				if(izena.equalsIgnoreCase(""+ChatColor.AQUA+ChatColor.BOLD+ Config.Remove_Jump_Name)){
					
					event.setCancelled(true);
					
						// Same as the speed removal, but for the jump effect.
						if(p.hasPotionEffect(PotionEffectType.JUMP)){
				   
							p.removePotionEffect(PotionEffectType.JUMP);
                            p.playSound(p.getLocation(), Sound.FIZZ,10.0F, 7.0F);
	                        p.closeInventory();
				       
						}

				}


				//Head_Gui_OPEN
				
				else
				
				if(izena.equalsIgnoreCase(""+ChatColor.GOLD+ChatColor.BOLD+ Config.head_Open)){
					
					event.setCancelled(true);
					
					// headsGui must run first, because it creates the headinv that openInventory
					// shows next.
					HeadGui.headsGui(p);
                    p.playSound(p.getLocation(), Sound.NOTE_PLING,10.0F, 7.0F);
				    p.openInventory(headinv);
 
			
				}

				//Remove_Head
				
				else
				
				if(izena.equalsIgnoreCase(""+ChatColor.GOLD+ChatColor.BOLD+ Config.Remove_head)){
					
					event.setCancelled(true);
					
					  // Putting an AIR stack in the helmet slot empties it. Nothing happens if no
					  // helmet is worn.
					  if(p.getInventory().getHelmet() != null) {
					      p.playSound(p.getLocation(), Sound.FIZZ, 10.0F, 7.0F);
					      p.getInventory().setHelmet(new ItemStack(Material.AIR, 1));
					      p.closeInventory();
					    } 

				}
				
			}
			
		}
		
		
		//==== head menu ======

		// headinv is only created once the head menu has been opened
		if (headinv != null && inventory.getName().equals(headinv.getName())) {
	    
		      if (event.getCurrentItem() != null) {
		    	  
		        // Only skull items count. The gold "open heads" skull is excluded by its name.
		        if (event.getCurrentItem().getType() == Material.SKULL_ITEM) {
		        	
		          if (!event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(""+ChatColor.GOLD+ChatColor.BOLD+ Config.head_Open)) {
		        	  
		            event.setCancelled(true);
		            ItemStack head = event.getCurrentItem();
		            p.playSound(p.getLocation(), Sound.LEVEL_UP, 10.0F, 7.0F);
		            // The clicked skull replaces whatever the player was wearing as a helmet.
		            p.getInventory().setHelmet(head);
		            p.closeInventory();
		            
		          } 
		          
		        }
		        
		      } 
		      
		    }
		
				
	}
	
}
