/*
 * Glow enchantment limited to level 1; it fits any item and clashes with no other enchantment, so
 * the tests see items carrying it printed as "enchanted Glow 1".
 */
package com.gmail.estebanwep.HE;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.inventory.ItemStack;

// Makes an item glow without showing a real enchantment.
public class CustomEnchantment extends Enchantment {

	public CustomEnchantment(int id) {
		super(id);
	}

	@Override
	public String getName() {
		return "Glow";
	}

	@Override
	public int getMaxLevel() {
		return 1;
	}

	@Override
	public int getStartLevel() {
		return 1;
	}

	@Override
	public EnchantmentTarget getItemTarget() {
		return EnchantmentTarget.ALL;
	}

	@Override
	public boolean conflictsWith(Enchantment other) {
		return false;
	}

	@Override
	public boolean canEnchantItem(ItemStack item) {
		return true;
	}
}
