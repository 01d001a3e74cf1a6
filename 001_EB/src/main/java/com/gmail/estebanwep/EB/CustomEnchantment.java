package com.gmail.estebanwep.EB;

import org.bukkit.enchantments.Enchantment;

// Makes an item glow without showing a real enchantment.
public class CustomEnchantment extends Enchantment {

	public CustomEnchantment(int id) {
		super(id);
	}

	@Override
	public String getName() {
		return "Glow";
	}
}
