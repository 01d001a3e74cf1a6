// Stand-in of the Bukkit API (Minecraft server): kinds of inventory slot.
package org.bukkit.event.inventory;

public enum InventoryType {
	/**
	 * No inventory types here, unlike Bukkit's CHEST, PLAYER and others.
	 */
	;

	public enum SlotType {
		RESULT, CRAFTING, ARMOR, CONTAINER, QUICKBAR
	}
}
