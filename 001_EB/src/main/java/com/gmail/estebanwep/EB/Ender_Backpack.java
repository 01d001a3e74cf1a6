/*
 * A Bukkit plugin that builds a configurable item, registers a 3x3 crafting recipe that makes it,
 * hands it to admins by command and opens the holder's ender chest on right-click. Settings come
 * from the Item and Crafting_recipe config keys, read on every use rather than cached. onEnable
 * saves the config defaults, registers this class as a listener and then builds the recipe. The
 * get subcommand builds the item on its own path, and reload re-reads the config before building
 * the recipe again. A right-click counts only when the held item's material and display name match
 * the config, with the name compared ignoring case after colour codes are applied.
 */
package com.gmail.estebanwep.EB;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Ender_Backpack extends JavaPlugin implements Listener{
	
	@Override
	public void onEnable(){
		// copyDefaults(true) merges the bundled default values into the loaded config before
		// saveConfig writes it out, so the keys read later exist on first start.
		getConfig().options().copyDefaults(true);
		getConfig().options().copyHeader(true);
		saveConfig();
		// Registering this instance as the listener is what routes PlayerInteractEvent to
		// onPlayerInteract.
		getServer().getPluginManager().registerEvents(this, this);
		recipereload();
	}
	
	
	public static CustomEnchantment ench = new CustomEnchantment(69);
	/**
	 * Swaps every ampersand for the section sign used as the legacy colour prefix, e.g. "&aHi"
	 * becomes "§aHi".
	 */
	public String colorize(String irakurria) {
		  return irakurria.replace('&', '§');
	}
	
	/**
	 * Runs on enable and on each reload subcommand, always using the values currently loaded in
	 * the config.
	 */
	public void recipereload() {
		
		ItemStack backpack = new ItemStack(Material.getMaterial(getConfig().getString("Item.Material")),1);
		ItemMeta meta = backpack.getItemMeta();
		meta.setDisplayName(colorize(getConfig().getString("Item.Name")));
		if (getConfig().getBoolean("Item.Ench")) {
			// The third argument set to true lets the enchantment be added regardless of its level
			// limits.
			meta.addEnchant(ench, 1, true);
		}
		List<String> lore = new ArrayList<String>();
		if (getConfig().getBoolean("Item.Enable_Lore1")) {
			lore.add(colorize(getConfig().getString("Item.Lore1")));	
		}if (getConfig().getBoolean("Item.Enable_Lore2")) {
			lore.add(colorize(getConfig().getString("Item.Lore2")));
		}if (getConfig().getBoolean("Item.Enable_Lore3")) {	
			lore.add(colorize(getConfig().getString("Item.Lore3")));
		}
		meta.setLore(lore);
		backpack.setItemMeta(meta);
		
		// Each shape letter is one grid cell, read left to right and then top to bottom, so
		// Crafting_recipe.1 is the top-left slot and Crafting_recipe.9 the bottom-right.
		ShapedRecipe EnderBackpack = new ShapedRecipe(backpack);
		EnderBackpack.shape(new String[] {
				"abc",
				"def",
				"ghi",
		})
				.setIngredient('a', Material.getMaterial(getConfig().getString("Crafting_recipe.1")))
				.setIngredient('b', Material.getMaterial(getConfig().getString("Crafting_recipe.2")))
				.setIngredient('c', Material.getMaterial(getConfig().getString("Crafting_recipe.3")))
				.setIngredient('d', Material.getMaterial(getConfig().getString("Crafting_recipe.4")))
				.setIngredient('e', Material.getMaterial(getConfig().getString("Crafting_recipe.5")))
				.setIngredient('f', Material.getMaterial(getConfig().getString("Crafting_recipe.6")))
				.setIngredient('g', Material.getMaterial(getConfig().getString("Crafting_recipe.7")))
				.setIngredient('h', Material.getMaterial(getConfig().getString("Crafting_recipe.8")))
				.setIngredient('i', Material.getMaterial(getConfig().getString("Crafting_recipe.9")));
		Bukkit.getServer().addRecipe(EnderBackpack);
	}
	
	@SuppressWarnings("static-access")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Non-players are answered and return true, so Bukkit shows no usage text.
		if(!(sender instanceof Player)) {
			sender.sendMessage(colorize("&4Only players can use this command"));
			return true;
		}
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("ender_backpack")){
			if(p.hasPermission("EnderBackpack.admin")){
				if(args.length == 0){
					
					p.sendMessage(colorize("&a&m-----------&a[&eEnder Backpack&a]&m-----------"));
					p.sendMessage(colorize(""));
					p.sendMessage(colorize("&aUse &e/eb reload&a for reloading plugin."));
					p.sendMessage(colorize("&aUse &e/eb get&a for get a backpack."));
					p.sendMessage(colorize(""));
					p.sendMessage(colorize("&aAuthor: &eSampleDev&a  |  Version: &e1.1"));
					p.sendMessage(colorize(""));
					p.sendMessage(colorize("&a&m-------------------------------------"));
					
				}else{
					if(args[0].equalsIgnoreCase("get")) {
					  // The item is built the same way as in recipereload, so a given backpack
					  // carries the name that onPlayerInteract looks for.
					  ItemStack backpack = new ItemStack(Material.getMaterial(getConfig().getString("Item.Material")),1);
					  ItemMeta meta = backpack.getItemMeta();
					  meta.setDisplayName(colorize(getConfig().getString("Item.Name")));
					  if (getConfig().getBoolean("Item.Ench")) {
					     meta.addEnchant(ench, 1, true);
					  }	
					  List<String> lore = new ArrayList<String>();
					  // Unlike recipereload, lore is set only when at least one lore line is
					  // enabled.
					  if(getConfig().getBoolean("Item.Enable_Lore1") || getConfig().getBoolean("Item.Enable_Lore2") || getConfig().getBoolean("Item.Enable_Lore3")) {
						if(getConfig().getBoolean("Item.Enable_Lore1")) {
							lore.add(colorize(getConfig().getString("Item.Lore1")));	
						}
						if(getConfig().getBoolean("Item.Enable_Lore2")) {
					       lore.add(colorize(getConfig().getString("Item.Lore2")));
						}
						if(getConfig().getBoolean("Item.Enable_Lore3")) {
							lore.add(colorize(getConfig().getString("Item.Lore3")));
						}
						meta.setLore(lore);
					  }
					  backpack.setItemMeta(meta);
					  
					  p.getInventory().addItem(backpack);
					  
					}else if(args[0].equalsIgnoreCase("reload")) {
						// The config is reloaded first so that recipereload reads the new values.
						reloadConfig();
						recipereload();
						p.sendMessage(colorize("&aThe plugin has been reloaded!"));
					}
				}
			}else{
				p.sendMessage(colorize("&4You don't have permission"));
			}
		}
		return true;
	}
	

	//Opening the backpack.
	public void sound(Player p) {
		
		// The sound is optional, and the configured name must exactly match a Sound constant.
		if(getConfig().getString("Item.Sound") != null) {
			// Plays at volume 10 and pitch 0 at the player's own location.
			p.playSound(p.getLocation(), Sound.valueOf(getConfig().getString("Item.Sound")), 10F, 0F);
		}
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event){
	    if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK){
	    	
	    	Player p = event.getPlayer();
	    	
	    	// Only right-clicks reach here, and the held item's type must equal the configured
	    	// material.
	    	if(event.getPlayer().getItemInHand().getType() == Material.getMaterial(getConfig().getString("Item.Material"))){
	    		
	    		String izena = p.getItemInHand().getItemMeta().getDisplayName();
	    		
	    		// Items of the same material without a custom name are ignored
	    		if(izena != null && izena.equalsIgnoreCase(colorize(getConfig().getString("Item.Name")))){
	    			// Cancelling stops the item's normal right-click use, such as placing it as a
	    			// block.
	    			event.setCancelled(true);
	    			
	    			// Opens the player's own ender chest, so the backpack shows the same contents
	    			// as any ender chest.
	    			p.openInventory(p.getEnderChest());
	    			sound(p);
	    		}
	    	}
	    	    	
	    }
	}

}
