// Stand-in of the Essentials plug-in: a user and their nickname.
package com.earth2me.essentials;

public class User {
	private String nickname;

	/** The nickname set for the player, or null. */
	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
}
