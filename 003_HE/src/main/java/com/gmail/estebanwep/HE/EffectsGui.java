/*
 * Builds the effects menu for one player as a 36-slot inventory and stores it in the shared static
 * Hub_Effects.effectsinv, replacing whatever menu was there before. It reads names, items and
 * amplifiers from Config's static fields, so Config.load should run first. It checks the player's
 * helmet and active potion effects to decide how each button looks. The inventory is built but not
 * opened here; the caller shows it.
 */
package com.gmail.estebanwep.HE;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EffectsGui implements Listener{
    //menu	
	public static void effectsGui(Player p) {
		// Overwritten on every call, so when two players build menus the static field holds only
		// the latest one.
		Hub_Effects.effectsinv = Bukkit.createInventory(null, 36, ""+ChatColor.DARK_PURPLE+ChatColor.BOLD + Config.Title);
		//remove speed    
		ItemStack remove_speed = new ItemStack(Material.getMaterial(Config.Remove_Speed_Item), 1);
		// getItemMeta returns a copy, so each button's changes only take effect when setItemMeta
		// is called before the item goes into its slot.
		ItemMeta remove_speedm = remove_speed.getItemMeta();
		ArrayList<String> lore_removespeed = new ArrayList<String>();
		// A null lore, as left by load when the key is missing, leaves the item without lore
		// instead of showing the text null.
		if(Config.Remove_Speed_Lore != null)
		{
			lore_removespeed.add("" + ChatColor.DARK_PURPLE + ChatColor.BOLD + Config.Remove_Speed_Lore);
			remove_speedm.setLore(lore_removespeed);
		}
		remove_speedm.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + Config.Remove_Speed_Name);
		remove_speed.setItemMeta(remove_speedm);
		Hub_Effects.effectsinv.setItem(2, remove_speed);

		//remove Jump
		ItemStack remove_jump = new ItemStack(Material.getMaterial(Config.Remove_Jump_Item), 1);
		ItemMeta remove_jumpm = remove_jump.getItemMeta();
		ArrayList<String> lore_removeJump = new ArrayList<String>();
		if(Config.Remove_Jump_Lore != null)
		{
			lore_removeJump.add("" + ChatColor.DARK_PURPLE + ChatColor.BOLD + Config.Remove_Jump_Lore);
			remove_jumpm.setLore(lore_removeJump);
		}
		remove_jumpm.setDisplayName("" + ChatColor.AQUA + ChatColor.BOLD + Config.Remove_Jump_Name);
		remove_jump.setItemMeta(remove_jumpm);
		Hub_Effects.effectsinv.setItem(6, remove_jump);
		
		//remove head
		ItemStack remove_head = new ItemStack(Material.INK_SACK, 1);
		// The damage value depends on whether a helmet is worn, 10 with one and 8 without, so the
		// skull button looks different in each state.
		if(p.getInventory().getHelmet() != null)
		{
			remove_head.setDurability((short) 10);
		}
		if(p.getInventory().getHelmet() == null)
		{
			remove_head.setDurability((short) 8);
		}
	
		ItemMeta remove_headm = remove_head.getItemMeta();
		ArrayList<String> lore_removehead = new ArrayList<String>();
		if(Config.Remove_head_Lore != null)
		{
			lore_removehead.add("" + ChatColor.DARK_PURPLE + ChatColor.BOLD + Config.Remove_head_Lore);
			remove_headm.setLore(lore_removehead);
		}
		remove_headm.setDisplayName("" + ChatColor.GOLD + ChatColor.BOLD + Config.Remove_head);
		remove_head.setItemMeta(remove_headm);
		Hub_Effects.effectsinv.setItem(22, remove_head);
		
				
       //speed 1
        
		ItemStack speed1 = new ItemStack(Material.STAINED_CLAY, 1);
		// Damage values 5, 4 and 14 mark the low, medium and high tiers; the jump column reuses
		// the same three, so each row matches across both columns.
		speed1.setDurability((short) 5);
		ItemMeta speed1m = speed1.getItemMeta();
		speed1m.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + Config.Speed1);
		
		// Marks the tier whose configured amplifier equals the player's current speed amplifier.
		// With the defaults 1, 2 and 3, a speed effect of amplifier 2 adds the enchant only to the
		// Speed 2 button. If two tiers share an amplifier, both are marked.
		if(p.hasPotionEffect(PotionEffectType.SPEED))
        {
        	for (PotionEffect s : p.getActivePotionEffects()) {
    		if(s.getType().equals(PotionEffectType.SPEED) && s.getAmplifier() == Config.ASpeed1)
    		{
    		// The third argument, true, skips the enchantment level restriction check.
    		speed1m.addEnchant(Hub_Effects.ench, 1, true);
    		}					
    		}
        }
		
		speed1.setItemMeta(speed1m);
		Hub_Effects.effectsinv.setItem(11, speed1);
        
		//speed 2
	    
		ItemStack speed2 = new ItemStack(Material.STAINED_CLAY, 1);
		speed2.setDurability((short) 4);
		ItemMeta speed2m = speed2.getItemMeta();
		speed2m.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + Config.Speed2);
		
		if(p.hasPotionEffect(PotionEffectType.SPEED))
        {
        	for (PotionEffect s : p.getActivePotionEffects()) {
    		if(s.getType().equals(PotionEffectType.SPEED) && s.getAmplifier() == Config.ASpeed2)
    		{ 
				speed2m.addEnchant(Hub_Effects.ench, 1, true);
    		}					
    		}
        }
		
		speed2.setItemMeta(speed2m);
		Hub_Effects.effectsinv.setItem(20, speed2);
        
        //speed 3
	    
		ItemStack speed3 = new ItemStack(Material.STAINED_CLAY, 1);
		speed3.setDurability((short) 14);
		ItemMeta speed3m = speed3.getItemMeta();
		speed3m.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + Config.Speed3);
		
		if(p.hasPotionEffect(PotionEffectType.SPEED))
        {
        	for (PotionEffect s : p.getActivePotionEffects()){
             if(s.getType().equals(PotionEffectType.SPEED) && s.getAmplifier() == Config.ASpeed3 )
           	 {
           		speed3m.addEnchant(Hub_Effects.ench, 1, true);          		
             }
          }		
         }
		
		speed3.setItemMeta(speed3m);
		Hub_Effects.effectsinv.setItem(29, speed3);
        
        
       //jump 1
        
		ItemStack jump1 = new ItemStack(Material.STAINED_CLAY, 1);
		jump1.setDurability((short) 5);
		ItemMeta jump1m = jump1.getItemMeta();
		jump1m.setDisplayName("" + ChatColor.AQUA + ChatColor.BOLD + Config.Jump1);
		
		// Uses the same matching as the speed buttons, checked against the JUMP effect and AJump1.
		if(p.hasPotionEffect(PotionEffectType.JUMP))
        {
        	for (PotionEffect s : p.getActivePotionEffects()) {
    		if(s.getType().equals(PotionEffectType.JUMP) && s.getAmplifier() == Config.AJump1)
    		{
    			jump1m.addEnchant(Hub_Effects.ench, 1, true);
    		}					
    		}
        }
		
		jump1.setItemMeta(jump1m);
		Hub_Effects.effectsinv.setItem(15, jump1);
		
		//jump 2
	    
		ItemStack jump2 = new ItemStack(Material.STAINED_CLAY, 1);
		jump2.setDurability((short) 4);
		ItemMeta jump2m = jump2.getItemMeta();
		jump2m.setDisplayName("" + ChatColor.AQUA + ChatColor.BOLD + Config.Jump2);
		
		if(p.hasPotionEffect(PotionEffectType.JUMP))
        {
        	for (PotionEffect s : p.getActivePotionEffects()) {
    		if(s.getType().equals(PotionEffectType.JUMP) && s.getAmplifier() == Config.AJump2)
    		{
    		jump2m.addEnchant(Hub_Effects.ench, 1, true);
    		}					
    		}
        }
		
		jump2.setItemMeta(jump2m);
		Hub_Effects.effectsinv.setItem(24, jump2);
			
	    //jump 3
    
		ItemStack jump3 = new ItemStack(Material.STAINED_CLAY, 1);
		jump3.setDurability((short) 14);
		ItemMeta jump3m = jump3.getItemMeta();
		jump3m.setDisplayName("" + ChatColor.AQUA + ChatColor.BOLD + Config.Jump3);
	
		if(p.hasPotionEffect(PotionEffectType.JUMP))
        {
        	for (PotionEffect s : p.getActivePotionEffects()) {
    		if(s.getType().equals(PotionEffectType.JUMP) && s.getAmplifier() == Config.AJump3)
    		{
    			jump3m.addEnchant(Hub_Effects.ench, 1, true);
    		}					
    		}
        }
		
		jump3.setItemMeta(jump3m);
		Hub_Effects.effectsinv.setItem(33, jump3);
		
		
		
 
	}
}
