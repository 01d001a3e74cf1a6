// Stand-in of the Essentials plug-in: its users by player name.
package com.earth2me.essentials;

import java.util.HashMap;
import java.util.Map;

public class UserMap {
	private final Map<String, User> users = new HashMap<String, User>();

	public User getUser(String name) {
		User user = users.get(name);
		if (user == null) {
			user = new User();
			users.put(name, user);
		}
		return user;
	}
}
