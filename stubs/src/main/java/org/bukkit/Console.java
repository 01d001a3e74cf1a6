// Stand-in of the Minecraft server's console (the start): run in a server folder with plug-in jars in plugins/,
// it reads one action a line from standard input (see README.md) and prints what happens, in UTF-8.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import com.earth2me.essentials.Essentials;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public final class Console {
	private Console() {
	}

	public static void main(String[] args) throws IOException {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		Server server = new Server(new File(System.getProperty("user.dir")), out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
				out.println("> " + line);
				run(server, line.replaceFirst("^\\s+", ""), out); // a trailing space may belong to a prefix
			}
		}
		server.stop();
	}

	private static void run(Server server, String line, PrintStream out) {
		String[] words = line.split(" ", 3);
		String rest = words.length > 2 ? words[2] : "";
		try {
			if (words[0].equals("wait")) {
				server.tick(Integer.parseInt(words[1].trim()));
			} else if (words[1].startsWith("/")) {
				server.command(words[0], line.substring(line.indexOf('/') + 1));
			} else if (words[1].equals("join")) {
				server.join(words[0]);
			} else if (words[1].equals("perm")) {
				server.addPermission(words[0], rest);
			} else if (words[1].equals("nick")) {
				((Essentials) server.getPluginManager().getPlugin("Essentials")).getUserMap().getUser(words[0]).setNickname(rest);
			} else if (words[1].equals("prefix")) {
				PermissionsEx.getUser(words[0]).setPrefix(rest);
			} else if (words[1].equals("say")) {
				server.chat(words[0], rest);
			} else if (words[1].equals("hold")) {
				server.hold(words[0], Integer.parseInt(rest.trim()));
			} else if (words[1].equals("rightclick")) {
				server.rightClick(words[0]);
			} else if (words[1].equals("click")) {
				server.click(words[0], Integer.parseInt(rest.trim()));
			} else if (words[1].equals("show")) {
				server.show(words[0]);
			} else {
				out.println("Unknown line: " + line);
			}
		} catch (RuntimeException e) {
			out.println("Cannot do \"" + line + "\": " + e);
		}
	}
}
