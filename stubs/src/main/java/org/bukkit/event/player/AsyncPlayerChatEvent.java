// Stand-in of the Bukkit API (Minecraft server): a player chats; the server prints the message after the handlers.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, no format, recipients or cancelling here.
 */
public class AsyncPlayerChatEvent extends PlayerEvent {
	private String message;

	public AsyncPlayerChatEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
