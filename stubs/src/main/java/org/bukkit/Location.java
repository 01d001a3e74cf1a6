// Stand-in of the Bukkit API (Minecraft server): where a player stands; the stand-in world has no coordinates.
package org.bukkit;

public class Location {
}
