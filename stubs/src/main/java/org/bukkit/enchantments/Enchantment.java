// Stand-in of the Bukkit API (Minecraft server): an enchantment, known by name.
package org.bukkit.enchantments;

public abstract class Enchantment {
	public Enchantment(int id) {
	}

	public abstract String getName();
}
