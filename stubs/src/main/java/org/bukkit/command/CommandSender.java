// Stand-in of the Bukkit API (Minecraft server): who sends a command.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
