// Stand-in of the Bukkit API (Minecraft server): a click on a slot of the inventory on screen.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player who;
	private final Inventory top;
	private final Inventory clicked;
	private final int rawSlot;
	private final int slot;

	/** Raw slots below the size of the top inventory are its slots, the rest the player's own. */
	public InventoryClickEvent(Player who, Inventory top, int rawSlot) {
		this.who = who;
		this.top = top;
		this.rawSlot = rawSlot;
		boolean inTop = rawSlot < top.getSize();
		this.clicked = inTop ? top : who.getInventory();
		this.slot = inTop ? rawSlot : rawSlot - top.getSize();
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

	/** The item in the clicked slot, or null where it is empty. */
	public ItemStack getCurrentItem() {
		return clicked.getItem(slot);
	}
}
