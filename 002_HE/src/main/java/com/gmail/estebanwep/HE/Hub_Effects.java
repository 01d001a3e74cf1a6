/*
 * Bukkit plugin that gives permitted players a named item on join and opens a 36-slot effects menu
 * either from that item or from a command. Startup writes the default config if it is missing,
 * loads it into Config, then creates the menu. Every open rebuilds the shared static menu from
 * Config and from the opening player's active potion effects, so the button for their current
 * level is enchanted. Clicks identify the menu by its title and the buttons by their coloured
 * display names, so the colour prefixes used when building must match the ones compared when
 * clicking. Choosing a level swaps the player's speed or jump effect, and remove buttons clear it.
 */
package com.gmail.estebanwep.HE;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Hub_Effects extends JavaPlugin implements Listener {

    /**
     * One inventory object shared by all players; effectsGui replaces it on every open, and the
     * click handler compares against its title.
     */
    public static Inventory effectsinv;
    /**
     * Durations in ticks of the short blindness and night vision applied on each level change; at
     * 20 ticks a second, 18 is 0.9 s and 19 is 0.95 s.
     */
    public int blindnessTicks = 18;
    public int nightVisionTicks = 19;
    
    /**
     * Order matters: listeners first, then save only when the file is absent so an edited file is
     * kept, then load so Config holds the file's values before the title is used to build the
     * menu.
     */
    @Override
    public void onEnable() {
    	getServer().getPluginManager().registerEvents(this, this);
    	Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "[Hub_Effects] se ha habilitado!");
    	
    	if(!Config.configFile.exists()) Config.save();
    	
    	Config.load();
    	
    	// Creating the menu here means effectsinv is not null when the first click event compares
    	// titles, even before anyone has opened the menu.
    	effectsinv = Bukkit.createInventory(null, 36, ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + Config.Title);
    }

    public void onDisable() {
    	Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "[Hub_Effects] se ha deshabilitado!");
    }
    
    /**
     * Shared enchantment added at level 1, ignoring level limits, to the join item and to the
     * button of the player's active level.
     */
    public static CustomEnchantment ench = new CustomEnchantment(69);

    /**
     * Always returns true, so Bukkit never prints the command's usage text. Console and other
     * non-player senders get an error, players without HE.user get the configured message, and
     * permitted players get the menu rebuilt for them and opened when the command name is
     * Hub_Effects.
     */
    @SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players can use this command");
            return true;
        }
        Player p = (Player) sender;
        if (p.hasPermission("HE.user")) {
            if (cmd.getName().equalsIgnoreCase("Hub_Effects")) {
                effectsGui(p);
                p.openInventory(effectsinv);
            }
        } else {
            p.sendMessage(ChatColor.GREEN + Config.Permiso);
        }
		return true;
    }


    /**
     * Builds the join item afresh from Config and puts it at the configured one-based position.
     * contains compares whole stacks, so the item is skipped only when the player already holds an
     * identical stack of one with the same name and enchantment; setItem overwrites whatever was
     * in that slot.
     */
    @SuppressWarnings("deprecation")
	@EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        ItemStack joinItem = new ItemStack(Material.getMaterial(Config.Join_Item_Material), 1);
        ItemMeta joinItemMeta = joinItem.getItemMeta();
        joinItemMeta.setDisplayName(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + Config.Join_Item_Name);
        if(Config.Join_Item_Ench) joinItemMeta.addEnchant(ench, 1, true);
        joinItem.setItemMeta(joinItemMeta);
        if (p.hasPermission("HE.user") && !p.getInventory().contains(joinItem)) {
            p.getInventory().setItem(Config.Join_Item_Pos - 1, joinItem);
        }
    }


    /**
     * Only right-clicks count. The held item must have the join material and a display name equal,
     * ignoring case, to the dark purple bold join name; hasDisplayName is checked first so no null
     * name is compared. Permitted players have the event cancelled, so the item's normal
     * right-click use does not happen, and get the menu; others holding the same item get the
     * permission message instead.
     */
    @SuppressWarnings("deprecation")
	@EventHandler
    public void onPlayerInteract(final PlayerInteractEvent event) {
        if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
            Player p = event.getPlayer();
            if (event.getPlayer().getItemInHand().getType() == Material.getMaterial(Config.Join_Item_Material)
                    && p.getItemInHand().getItemMeta().hasDisplayName()) {
                String izena = p.getItemInHand().getItemMeta().getDisplayName();
                if (p.hasPermission("HE.user") && izena.equalsIgnoreCase(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + Config.Join_Item_Name)) {
                    event.setCancelled(true);
                    effectsGui(p);
                    p.openInventory(effectsinv);
                } else if (izena.equalsIgnoreCase(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + Config.Join_Item_Name)) {
                    p.sendMessage(ChatColor.GREEN + Config.Permiso);
                }
            }
        }
    }

    /**
     * Rebuilds the shared menu for one player. In the 36-slot, four-row grid the remove buttons
     * sit at slots 2 and 6 of the top row, speed levels run down column 2 at 11, 20 and 29, and
     * jump levels run down column 6 at 15, 24 and 33; for example 20 = 2×9 + 2. Speed buttons
     * carry a green bold prefix and jump buttons aqua bold, the same prefixes userGuiUse matches
     * on.
     */
    @SuppressWarnings("deprecation")
	public static void effectsGui(Player p) {
    	
    	effectsinv = Bukkit.createInventory(null, 36, ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + Config.Title);
    	ItemStack speedRemoveItem = new ItemStack(Material.getMaterial(Config.Remove_Speed_Item), 1);
        ItemMeta speedRemoveMeta = speedRemoveItem.getItemMeta();
        ArrayList<String> speedRemoveLoreList = new ArrayList<String>();
        // Lore is attached only when one is configured; with a null lore the button has none.
        if(Config.Remove_Speed_Lore != null) {
	        speedRemoveLoreList.add(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + Config.Remove_Speed_Lore);
	        speedRemoveMeta.setLore(speedRemoveLoreList);
	    }
        speedRemoveMeta.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + Config.Remove_Speed_Name);
        speedRemoveItem.setItemMeta(speedRemoveMeta);
        effectsinv.setItem(2, speedRemoveItem);
    	
    	
    	ItemStack jumpRemoveItem = new ItemStack(Material.getMaterial(Config.Remove_Jump_Item), 1);
        ItemMeta jumpRemoveMeta = jumpRemoveItem.getItemMeta();
        ArrayList<String> jumpRemoveLoreList = new ArrayList<String>();
        if(Config.Remove_Jump_Lore != null) {
	        jumpRemoveLoreList.add(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + Config.Remove_Jump_Lore);
	        jumpRemoveMeta.setLore(jumpRemoveLoreList);
	    }
        jumpRemoveMeta.setDisplayName(ChatColor.AQUA + "" + ChatColor.BOLD + Config.Remove_Jump_Name);
        jumpRemoveItem.setItemMeta(jumpRemoveMeta);
        effectsinv.setItem(6, jumpRemoveItem);
    	
        // Each level button is stained clay with its own durability value. It is enchanted when
        // any of the player's active speed effects has exactly the configured amplifier, so if two
        // levels share an amplifier both are marked.
        ItemStack speed1Item = new ItemStack(Material.STAINED_CLAY, 1);
        speed1Item.setDurability((short) 5);
        ItemMeta speed1Meta = speed1Item.getItemMeta();
        speed1Meta.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + Config.Speed1);

        if (p.hasPotionEffect(PotionEffectType.SPEED)) {
            for (PotionEffect effect : p.getActivePotionEffects()) {
                if (effect.getType().equals(PotionEffectType.SPEED) && effect.getAmplifier() == Config.ASpeed1) {
                    speed1Meta.addEnchant(ench, 1, true);
                }
            }
        }
        speed1Item.setItemMeta(speed1Meta);
        effectsinv.setItem(11, speed1Item);
        

        ItemStack speed2Item = new ItemStack(Material.STAINED_CLAY, 1);
        speed2Item.setDurability((short) 4);
        ItemMeta speed2Meta = speed2Item.getItemMeta();
        speed2Meta.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + Config.Speed2);
        if (p.hasPotionEffect(PotionEffectType.SPEED)) {
            for (PotionEffect effect : p.getActivePotionEffects()) {
                if (effect.getType().equals(PotionEffectType.SPEED) && effect.getAmplifier() == Config.ASpeed2) {
                    speed2Meta.addEnchant(ench, 1, true);
                }
            }
        }
        speed2Item.setItemMeta(speed2Meta);
        effectsinv.setItem(20, speed2Item);
        

        ItemStack speed3Item = new ItemStack(Material.STAINED_CLAY, 1);
        speed3Item.setDurability((short) 14);
        ItemMeta speed3Meta = speed3Item.getItemMeta();
        speed3Meta.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + Config.Speed3);

        if (p.hasPotionEffect(PotionEffectType.SPEED)) {
            for (PotionEffect effect : p.getActivePotionEffects()) {
                if (effect.getType().equals(PotionEffectType.SPEED) && effect.getAmplifier() == Config.ASpeed3) {
                    speed3Meta.addEnchant(ench, 1, true);
                }
            }
        }
        speed3Item.setItemMeta(speed3Meta);
        effectsinv.setItem(29, speed3Item);
    	
        // Jump buttons follow the same pattern, checked against the player's active jump effects.
        ItemStack jump1Item = new ItemStack(Material.STAINED_CLAY, 1);
        jump1Item.setDurability((short) 5);
        ItemMeta jump1Meta = jump1Item.getItemMeta();
        jump1Meta.setDisplayName(ChatColor.AQUA + "" + ChatColor.BOLD + Config.Jump1);
        if (p.hasPotionEffect(PotionEffectType.JUMP)) {
            for (PotionEffect effect : p.getActivePotionEffects()) {
                if (effect.getType().equals(PotionEffectType.JUMP) && effect.getAmplifier() == Config.AJump1){
                    jump1Meta.addEnchant(ench, 1, true);
                }
            }
        }
        jump1Item.setItemMeta(jump1Meta);
        effectsinv.setItem(15, jump1Item);
        

        ItemStack jump2Item = new ItemStack(Material.STAINED_CLAY, 1);
        jump2Item.setDurability((short) 4);
        ItemMeta jump2Meta = jump2Item.getItemMeta();
        jump2Meta.setDisplayName(ChatColor.AQUA + "" + ChatColor.BOLD + Config.Jump2);
        if (p.hasPotionEffect(PotionEffectType.JUMP)) {
            for (PotionEffect effect : p.getActivePotionEffects()) {
                if (effect.getType().equals(PotionEffectType.JUMP) && effect.getAmplifier() == Config.AJump2){
                    jump2Meta.addEnchant(ench, 1, true);
                }
            }
        }
        jump2Item.setItemMeta(jump2Meta);
        effectsinv.setItem(24, jump2Item);
        
		

        ItemStack jump3Item = new ItemStack(Material.STAINED_CLAY, 1);
        jump3Item.setDurability((short) 14);
        ItemMeta jump3Meta = jump3Item.getItemMeta();
        jump3Meta.setDisplayName(ChatColor.AQUA + "" + ChatColor.BOLD + Config.Jump3);
        if (p.hasPotionEffect(PotionEffectType.JUMP)) {
            for (PotionEffect effect : p.getActivePotionEffects()) {
                if (effect.getType().equals(PotionEffectType.JUMP) && effect.getAmplifier() == Config.AJump3){
                    jump3Meta.addEnchant(ench, 1, true);
                }
            }
        }
        jump3Item.setItemMeta(jump3Meta);
        effectsinv.setItem(33, jump3Item);
    }


    /**
     * The menu is recognised by title alone, and getInventory returns the top inventory of the
     * view, so every click while the menu is open is cancelled, including clicks in the player's
     * own inventory below it. Buttons are then told apart by their full coloured display name,
     * compared ignoring case; branches are tried in order, so if a level name equals a remove name
     * the level branch wins.
     */
    @EventHandler
    @SuppressWarnings("deprecation")
    public void userGuiUse(InventoryClickEvent event) {
        Inventory inventory = event.getInventory();
        if (inventory.getName().equals(effectsinv.getName())) event.setCancelled(true);
        if (inventory.getName().equals(effectsinv.getName()) && event.getCurrentItem() != null) {
        	
            ItemStack clicked = event.getCurrentItem();
            Player p = (Player) event.getWhoClicked();
            // Items with no meta or no display name are not buttons and are ignored.
            if(!clicked.hasItemMeta() || !clicked.getItemMeta().hasDisplayName()) return;
            String izena = clicked.getItemMeta().getDisplayName();
                // Choosing a level: the current effect of that type is removed first, because
                // addPotionEffect without force can leave an existing stronger effect in place.
                // Then a short blindness and night vision cover the change, a sound plays, and the
                // new effect is added for 99999 ticks (about 83 minutes) with ambient and
                // particles off, before the menu closes.
                if (izena.equalsIgnoreCase(ChatColor.GREEN + "" + ChatColor.BOLD + Config.Speed1)) {
                    event.setCancelled(true);
                    p.removePotionEffect(PotionEffectType.SPEED);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, blindnessTicks, 1, false, false));
                    p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, nightVisionTicks, 1, false, false));
                    p.playSound(p.getLocation(), Sound.NOTE_PLING, 10, 7);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 99999, Config.ASpeed1, false, false));
                    p.closeInventory();
                } else if (izena.equalsIgnoreCase(ChatColor.GREEN + "" + ChatColor.BOLD + Config.Speed2)) {
                    event.setCancelled(true);
                    p.removePotionEffect(PotionEffectType.SPEED);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, blindnessTicks, 1, false, false));
                    p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, nightVisionTicks, 1, false, false));
                    p.playSound(p.getLocation(), Sound.NOTE_PLING, 10, 7);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 99999, Config.ASpeed2, false, false));
                    p.closeInventory();
                } else if (izena.equalsIgnoreCase(ChatColor.GREEN + "" + ChatColor.BOLD + Config.Speed3)) {
                    event.setCancelled(true);
                    p.removePotionEffect(PotionEffectType.SPEED);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, blindnessTicks, 1, false, false));
                    p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, nightVisionTicks, 1, false, false));
                    p.playSound(p.getLocation(), Sound.NOTE_PLING, 10, 7);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 99999, Config.ASpeed3, false, false));
                    p.closeInventory();
                } else if (izena.equalsIgnoreCase(ChatColor.AQUA + "" + ChatColor.BOLD + Config.Jump1)) {
                    event.setCancelled(true);
                    p.removePotionEffect(PotionEffectType.JUMP);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, blindnessTicks, 1, false, false));
                    p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, nightVisionTicks, 1, false, false));
                    p.playSound(p.getLocation(), Sound.NOTE_PLING, 10, 7);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 99999, Config.AJump1, false, false));
                    p.closeInventory();
                } else if (izena.equalsIgnoreCase(ChatColor.AQUA + "" + ChatColor.BOLD + Config.Jump2)) {
                    event.setCancelled(true);
                    p.removePotionEffect(PotionEffectType.JUMP);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, blindnessTicks, 1, false, false));
                    p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, nightVisionTicks, 1, false, false));
                    p.playSound(p.getLocation(), Sound.NOTE_PLING, 10, 7);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 99999, Config.AJump2, false, false));
                    p.closeInventory();
                } else if (izena.equalsIgnoreCase(ChatColor.AQUA + "" + ChatColor.BOLD + Config.Jump3)) {
                    event.setCancelled(true);
                    p.removePotionEffect(PotionEffectType.JUMP);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, blindnessTicks, 1, false, false));
                    p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, nightVisionTicks, 1, false, false));
                    p.playSound(p.getLocation(), Sound.NOTE_PLING, 10, 7);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 99999, Config.AJump3, false, false));
                    p.closeInventory();
                } else if (izena.equalsIgnoreCase(ChatColor.GREEN + "" + ChatColor.BOLD + Config.Remove_Speed_Name)) {
                    event.setCancelled(true);
                    p.removePotionEffect(PotionEffectType.SPEED);
                    p.playSound(p.getLocation(), Sound.FIZZ, 10, 7);
                    p.closeInventory();
                } else if (izena.equalsIgnoreCase(ChatColor.AQUA + "" + ChatColor.BOLD + Config.Remove_Jump_Name)) {
                    event.setCancelled(true);
                    p.removePotionEffect(PotionEffectType.JUMP);
                    p.playSound(p.getLocation(), Sound.FIZZ, 10, 7);
                    p.closeInventory();
                }
        }
    }
}
