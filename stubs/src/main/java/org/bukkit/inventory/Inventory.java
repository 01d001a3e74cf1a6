// Stand-in of the Bukkit API (Minecraft server): an inventory with a title and numbered slots.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {
	private final String name;
	private final ItemStack[] slots;

	public Inventory(String name, int size) {
		this.name = name;
		this.slots = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return slots.length;
	}

	/** The item in the slot, or null where it is empty. */
	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	/** An air item leaves the slot empty. */
	public void setItem(int slot, ItemStack item) {
		slots[slot] = item == null || item.getType() == Material.AIR ? null : item;
	}

	/** Puts each item in the first empty slot. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			for (int i = 0; i < slots.length; i++) {
				if (slots[i] == null) {
					slots[i] = item;
					break;
				}
			}
		}
	}

	public boolean contains(Material material) {
		for (ItemStack item : slots) {
			if (item != null && item.getType() == material) {
				return true;
			}
		}
		return false;
	}

	/** An item equal to the given one, amount and meta included. */
	public boolean contains(ItemStack item) {
		return java.util.Arrays.asList(slots).contains(item);
	}

	/** One line a non-empty slot. */
	public String describe(String indent) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				text.append(indent).append("slot ").append(i).append(": ").append(slots[i]).append('\n');
			}
		}
		return text.toString();
	}
}
