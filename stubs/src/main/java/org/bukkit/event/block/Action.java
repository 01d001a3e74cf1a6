// Stand-in of the Bukkit API (Minecraft server): what a player did with the mouse.
package org.bukkit.event.block;

/**
 * Bukkit also has LEFT_CLICK_AIR, LEFT_CLICK_BLOCK and PHYSICAL.
 */
public enum Action {
	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
