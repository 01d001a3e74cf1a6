// Stand-in of the Bukkit API (Minecraft server): an item with material, amount, durability and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		if (type == null) {
			throw new IllegalArgumentException("Material cannot be null");
		}
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/** A copy of the item's meta (a SkullMeta for a skull); null for air. */
	public ItemMeta getItemMeta() {
		if (type == Material.AIR) {
			return null;
		}
		if (meta != null) {
			return meta.clone();
		}
		return type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	/**
	 * Always true here, while Bukkit returns false when the meta cannot apply to the material.
	 */
	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	public boolean hasItemMeta() {
		return meta != null && !meta.toString().isEmpty();
	}

	/** Same material, amount, durability and meta: what toString shows. */
	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack && toString().equals(other.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		return type + ":" + durability + (amount == 1 ? "" : " x" + amount) + (meta == null ? "" : meta.toString());
	}
}
