// Stand-in of the Bukkit API (Minecraft server): the sounds the plug-ins and their configs name.
package org.bukkit;

public enum Sound {
	NOTE_PLING, FIZZ, LEVEL_UP, CHEST_OPEN
}
