// Stand-in of the Bukkit API (Minecraft server): a player, with what they carry, see, hear and feel.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {
	private final String name;
	private final PrintStream out;
	private final Set<String> permissions = new HashSet<String>();
	private final PlayerInventory inventory;
	private final Inventory enderChest = new Inventory("Ender Chest", 27);
	private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<PotionEffectType, PotionEffect>(PotionEffectType.class);
	private final Map<PotionEffectType, Integer> ticksLeft = new EnumMap<PotionEffectType, Integer>(PotionEffectType.class);
	private String displayName;
	private String playerListName;
	private Inventory openInventory;
	private ItemStack cursor;

	public Player(String name, PrintStream out) {
		this.name = name;
		this.out = out;
		this.displayName = name;
		this.playerListName = name;
		this.inventory = new PlayerInventory(name);
	}

	public String getName() {
		return name;
	}

	/** Grants a permission node; "*" grants them all. */
	public void addPermission(String node) {
		permissions.add(node.toLowerCase());
	}

	public boolean hasPermission(String node) {
		return permissions.contains("*") || permissions.contains(node.toLowerCase());
	}

	@Override
	public void sendMessage(String message) {
		out.println(name + " <- " + message);
	}

	/**
	 * Only prints the sound; location, volume and pitch are ignored.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		out.println(name + " hears " + sound);
	}

	public Location getLocation() {
		// Always a new default Location, where Bukkit gives the player's position.
		return new Location();
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		// Null is stored as is, where Bukkit resets the display name to the player's name.
		displayName = name;
	}

	public String getPlayerListName() {
		return playerListName;
	}

	public void setPlayerListName(String name) {
		// Null is kept here too, where Bukkit falls back to the name.
		playerListName = name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	/** What is on screen: the inventory opened, or else the player's own. */
	public Inventory getOpenInventory() {
		// Bukkit returns an InventoryView of top and bottom inventories here, not an Inventory.
		return openInventory == null ? inventory : openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		out.print(name + " sees \"" + inventory.getName() + "\"\n" + inventory.describe("  "));
	}

	public void closeInventory() {
		if (openInventory != null) {
			out.println(name + " closes \"" + openInventory.getName() + "\"");
		}
		openInventory = null;
	}

	public ItemStack getItemOnCursor() {
		return cursor;
	}

	public void setItemOnCursor(ItemStack item) {
		cursor = item;
	}

	/** As on a server, an effect of a type the player already has is not added. */
	public boolean addPotionEffect(PotionEffect effect) {
		if (effects.containsKey(effect.getType())) {
			return false;
		}
		effects.put(effect.getType(), effect);
		ticksLeft.put(effect.getType(), effect.getDuration());
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
		ticksLeft.remove(type);
	}

	/** A tick passes: effects whose time is up end. */
	public void tick() {
		for (PotionEffectType type : new ArrayList<PotionEffectType>(ticksLeft.keySet())) {
			if (ticksLeft.merge(type, -1, Integer::sum) <= 0) {
				removePotionEffect(type);
			}
		}
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(effects.values());
	}

	/** Display name, list name, held slot, inventory, helmet, effects and what is on screen. */
	public String describe() {
		return name + ": display name \"" + displayName + "\", list name \"" + playerListName + "\", holds slot "
				+ inventory.getHeldItemSlot() + "\n" + inventory.describe("  ")
				+ (inventory.getHelmet() == null ? "" : "  helmet: " + inventory.getHelmet() + "\n")
				+ (cursor == null ? "" : "  cursor: " + cursor + "\n")
				+ (effects.isEmpty() ? "" : "  effects: " + effects.values() + "\n")
				+ (openInventory == null ? "  sees nothing\n" : "  sees \"" + openInventory.getName() + "\"\n" + openInventory.describe("    "));
	}
}
