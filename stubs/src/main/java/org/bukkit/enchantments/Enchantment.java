// Stand-in of the Bukkit API (Minecraft server): an enchantment, known by name, with what a subclass must say of it.
package org.bukkit.enchantments;

import org.bukkit.inventory.ItemStack;

public abstract class Enchantment {
	/**
	 * The id is ignored here, while Bukkit's Enchantment keeps it.
	 */
	public Enchantment(int id) {
	}

	public abstract String getName();

	public abstract int getMaxLevel();

	public abstract int getStartLevel();

	public abstract EnchantmentTarget getItemTarget();

	public abstract boolean conflictsWith(Enchantment other);

	public abstract boolean canEnchantItem(ItemStack item);
}
