// Stand-in of the Bukkit API (Minecraft server): a player's own inventory, with the hotbar slot held and a helmet.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
	private ItemStack helmet;
	int heldItemSlot;

	public PlayerInventory(String owner) {
		super(owner, 36);
	}

	/** The helmet, or null where there is none. */
	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack item) {
		helmet = item == null || item.getType() == Material.AIR ? null : item;
	}

	/** Slot 39 is the helmet; the other armour and crafting slots (36-44) stay empty. */
	@Override
	public ItemStack getItem(int slot) {
		return slot == 39 ? helmet : slot < 36 ? super.getItem(slot) : null;
	}

	@Override
	public void setItem(int slot, ItemStack item) {
		if (slot == 39) {
			setHelmet(item);
		} else {
			super.setItem(slot, item);
		}
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	public void setHeldItemSlot(int slot) {
		heldItemSlot = slot;
	}

	/** What the player holds; an empty hand is an air item. */
	public ItemStack getItemInHand() {
		ItemStack item = getItem(heldItemSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}
}
