// Stand-in of the Bukkit API (Minecraft server): handlers run from LOWEST to MONITOR.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
