// Stand-in of the Bukkit API (Minecraft server): a click on a slot of the inventory on screen.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's, this event cannot be cancelled and has no click type.
 */
public class InventoryClickEvent extends Event {
	private final Player who;
	private final Inventory top;
	private final Inventory clicked;
	private final int rawSlot;
	private final int slot;

	/**
	 * Raw slots below the size of the menu on screen are its slots, the next 27 the player's main inventory (9-35),
	 * the last 9 the hotbar (0-8). With nothing open, raw 0-8 are the crafting and armour slots, 5 the helmet (39).
	 */
	public InventoryClickEvent(Player who, Inventory top, int rawSlot) {
		this.who = who;
		this.top = top;
		this.rawSlot = rawSlot;
		boolean own = top == who.getInventory();
		int lower = rawSlot - (own ? 9 : top.getSize());
		this.clicked = lower < 0 && !own ? top : who.getInventory();
		this.slot = lower >= 0 ? (lower + 9) % 36 : own ? 44 - rawSlot : rawSlot;
	}

	public Player getWhoClicked() {
		return who;
	}

	public Inventory getInventory() {
		return top;
	}

	public Inventory getClickedInventory() {
		return clicked;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public int getSlot() {
		return slot;
	}

	/** With nothing open: 0 the craft result, 1-4 the crafting grid, 5-8 armour; else the hotbar or a container. */
	public InventoryType.SlotType getSlotType() {
		if (top == who.getInventory() && rawSlot < 9) {
			return rawSlot == 0 ? InventoryType.SlotType.RESULT : rawSlot < 5 ? InventoryType.SlotType.CRAFTING : InventoryType.SlotType.ARMOR;
		}
		return clicked == top || slot >= 9 ? InventoryType.SlotType.CONTAINER : InventoryType.SlotType.QUICKBAR;
	}

	/** The item in the clicked slot, or null where it is empty. */
	public ItemStack getCurrentItem() {
		return clicked.getItem(slot);
	}
}
