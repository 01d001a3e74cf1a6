/*
 * Checks Ultimate Name Color: its banner and config, the three menu styles, and how the name, chat
 * and tab colours a player picks show in chat and in the player list. Choices are saved in
 * data.yml and survive a restart; config edits take effect through /name reload by Admin, who
 * never joins and exists only because Server.getPlayer creates players on first name.
 */
package com.gmail.estebanwep.UNC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;

import org.bukkit.PluginTest;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

// Ultimate Name Color on the stand-in server, started fresh in target/server for each test.
class UltimateNameColorTest extends PluginTest {
	final File config = new File("plugins/UltimateNameColor/config.yml");
	final File data = new File("plugins/UltimateNameColor/data.yml");
	Player steve;

	@Override
	protected void boot() throws IOException {
		super.boot();
		server.join("Steve");
		steve = server.getPlayer("Steve");
		server.addPermission("Admin", "UNC.admin");
	}

	void configure(String path, Object value) throws IOException {
		YamlConfiguration edited = YamlConfiguration.loadConfiguration(config);
		edited.set(path, value);
		edited.save(config);
		// Reloading as Admin makes the plug-in read the edited file at once.
		server.command("Admin", "name reload");
	}

	/** Steve takes the colour at that slot of the name (1), chat (3) or tab (5) menu. */
	void choose(String permission, int menu, int slot) {
		server.addPermission("Steve", permission);
		server.command("Steve", "name");
		server.click("Steve", menu);
		server.click("Steve", slot);
	}

	String chat(String message) {
		// Earlier output is set aside so only the chat line is returned.
		printed();
		server.chat("Steve", message);
		return printed().trim();
	}

	@Test
	void enablePrintsBannerAndWritesConfig() {
		assertTrue(printed().contains("§a##          |§5Version: §91.0§a|           ##"));
		assertEquals(3, YamlConfiguration.loadConfiguration(config).getInt("Menu_style"));
	}

	@Test
	void menuStylesAndTheirButtons() throws IOException {
		server.command("Steve", "name");
		assertEquals("§5Ultimate Name Color", steve.getOpenInventory().getName());
		// With the default style 3, slot 5 of the main menu opens tab colours, slot 17 there goes
		// back, and slot 7 of the main menu closes it.
		assertEquals("PAPER:0 \"§aTab color\"", steve.getOpenInventory().getItem(5).toString());
		server.click("Steve", 5);
		assertEquals("§5Tab colors", steve.getOpenInventory().getName());
		server.click("Steve", 17);
		assertEquals("§5Ultimate Name Color", steve.getOpenInventory().getName());
		server.click("Steve", 7);
		assertEquals(steve.getInventory(), steve.getOpenInventory());

		configure("Menu_style", 2);
		server.command("Steve", "name");
		assertEquals("BOOK_AND_QUILL:0 \"§aChat color\"", steve.getOpenInventory().getItem(4).toString());
		server.click("Steve", 4);
		assertEquals("§5Chat colors", steve.getOpenInventory().getName());

		configure("Menu_style", 1);
		server.command("Steve", "name");
		// Style 1 opens the name colours straight away, without a back button at 17.
		assertEquals("§5Name colors", steve.getOpenInventory().getName());
		assertNull(steve.getOpenInventory().getItem(17));
	}

	@Test
	void nameColorNeedsPermissionAndShowsInChat() throws IOException {
		choose("name.red", 1, 0);
		String text = printed();
		assertTrue(text.contains("Steve <- §aYour name color has been changed!"));
		assertTrue(text.contains("Steve hears LEVEL_UP"));
		assertEquals("<§cSteve§r> hello", chat("hello"));

		Inventory menu = steve.getOpenInventory();
		server.click("Steve", 2);
		assertTrue(printed().contains("Steve <- §cYou don't have permission!"));
		// Refused, the blue wool is not taken out of the menu.
		assertEquals("WOOL:11 \"§9Blue\"", menu.getItem(2).toString());
		// data.yml keeps one list of player names for each colour.
		assertEquals("[Steve]", YamlConfiguration.loadConfiguration(data).getStringList("redname").toString());
		assertTrue(YamlConfiguration.loadConfiguration(data).getStringList("bluename").isEmpty());
	}

	@Test
	void nameColorWithEssentialsNicknameAndPermissionsExPrefix() throws IOException {
		choose("name.red", 1, 0);
		((com.earth2me.essentials.Essentials) server.getPluginManager().getPlugin("Essentials"))
				.getUserMap().getUser("Steve").setNickname("Stevie");
		configure("Essentials", true);
		assertEquals("<§cStevie§r> hello", chat("hello"));

		ru.tehkode.permissions.bukkit.PermissionsEx.getUser("Steve").setPrefix("&6[VIP] ");
		configure("Permission-ex", true);
		// With the PermissionsEx prefix on, &6 becomes §6 and the name loses its closing §r:
		// <§6[VIP] §cStevie> instead of <§cStevie§r>.
		assertEquals("<§6[VIP] §cStevie> hello", chat("hello"));
	}

	@Test
	void chatColorColorsTheMessages() {
		choose("chat.blue", 3, 2);
		// Chat colour only colours the message; the name stays plain.
		assertEquals("<Steve> §9hi", chat("hi"));
	}

	@Test
	void tabColorAtOnceAndAgainOnJoin() throws IOException {
		choose("tab.gold", 5, 12);
		assertEquals("§6Steve", steve.getPlayerListName());
		server.stop();
		boot();
		// After the restart the list name is plain at first and gets its colour only once 10 ticks
		// pass.
		assertEquals("Steve", steve.getPlayerListName());
		server.tick(10);
		assertEquals("§6Steve", steve.getPlayerListName());
	}

	@Test
	void resetAndOtherArgumentsNeedAdmin() {
		choose("name.red", 1, 0);
		server.command("Steve", "name reset Steve");
		server.command("Steve", "name foo");
		// split with limit -1 gives one piece more than the matches: two refusals, three pieces,
		// minus one is 2.
		assertEquals(2, printed().split("Steve <- §cYou don't have permission!", -1).length - 1);
		server.command("Admin", "name foo");
		assertTrue(printed().contains("Admin <- §a§lUse /name reset <player>"));
		server.command("console", "name reload");
		assertEquals("§cOnly players can use this command", printed().trim());

		server.command("Admin", "name reset Steve");
		assertTrue(printed().contains("Admin <- §eThe color of§a Steve§e has been reset."));
		assertTrue(YamlConfiguration.loadConfiguration(data).getStringList("redname").isEmpty());
	}

	@Test
	void choicesPersistAcrossRestart() throws IOException {
		choose("name.red", 1, 0);
		choose("chat.blue", 3, 2);
		server.stop();
		boot();
		// Both choices come back from data.yml after the restart.
		assertEquals("<§cSteve§r> §9hi", chat("hi"));
	}
}
