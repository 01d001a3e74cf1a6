// Stand-in of the Bukkit API (Minecraft server): an enchantment, known by id and name.
package org.bukkit.enchantments;

public abstract class Enchantment {
	private final int id;

	public Enchantment(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public abstract String getName();
}
