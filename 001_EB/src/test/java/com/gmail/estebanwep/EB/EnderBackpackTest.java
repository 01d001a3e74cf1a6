/*
 * Checks the Ender Backpack plug-in only through what it leaves behind: its config file, lines
 * printed to the server output, and players' items and open inventories. Calling printed() alone
 * just before a step sets aside earlier output, so the check after that step sees only its lines.
 */
package com.gmail.estebanwep.EB;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.PluginTest;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

// Ender Backpack's jar on the stand-in server, started fresh in target/server for each test.
class EnderBackpackTest extends PluginTest {
	/**
	 * How ItemStack.toString prints the backpack: material and data, the coloured name, the lore
	 * lines and the Glow enchantment at level 1.
	 */
	static final String BACKPACK = "ENDER_CHEST:0 \"§5Ender Backpack\" lore[§7Right click to open, §7your ender chest.] enchanted Glow 1";
	final File config = new File("plugins/Ender_Backpack/config.yml");
	Player admin() {
		server.join("Steve");
		server.addPermission("Steve", "EnderBackpack.admin");
		return server.getPlayer("Steve");
	}

	@Test
	void enableWritesDefaultConfigAndRegistersRecipe() {
		assertEquals("LEATHER", YamlConfiguration.loadConfiguration(config).getString("Crafting_recipe.1"));
		// Slots 1 to 9 of Crafting_recipe become keys a to i of the shape abc/def/ghi, so slot 5
		// is e, the ender chest in the middle.
		assertTrue(printed().contains("Recipe added: abc/def/ghi {a=LEATHER, b=LEATHER, c=LEATHER, d=LEATHER, e=ENDER_CHEST,"
				+ " f=LEATHER, g=LEATHER, h=LEATHER, i=LEATHER} -> " + BACKPACK));
	}

	@Test
	void helpNeedsAdminPermission() {
		admin();
		printed();
		server.command("Steve", "eb");
		assertTrue(printed().contains("Steve <- §aUse §e/eb get§a for get a backpack."));

		server.join("Alex");
		server.command("Alex", "ender_backpack get");
		assertTrue(printed().contains("Alex <- §4You don't have permission"));
		assertNull(server.getPlayer("Alex").getInventory().getItem(0));

		// The console sender prints its messages bare, without a player's "name <- ", so the
		// trimmed output is exactly the refusal.
		server.command("console", "eb reload");
		assertEquals("§4Only players can use this command", printed().trim());
	}

	@Test
	void getGivesTheConfiguredBackpack() {
		server.command(admin().getName(), "eb get");
		assertEquals(BACKPACK, server.getPlayer("Steve").getInventory().getItem(0).toString());
	}

	@Test
	void reloadReadsTheConfigAgain() throws IOException {
		YamlConfiguration edited = YamlConfiguration.loadConfiguration(config);
		edited.set("Item.Name", "&6Bag");
		// Slot 5 is key e of the shape, so the reprinted recipe must show e=DIAMOND.
		edited.set("Crafting_recipe.5", "DIAMOND");
		edited.save(config);
		server.command(admin().getName(), "eb reload");
		String text = printed();
		assertTrue(text.contains("e=DIAMOND, f=LEATHER, g=LEATHER, h=LEATHER, i=LEATHER} -> ENDER_CHEST:0 \"§6Bag\""));
		assertTrue(text.contains("Steve <- §aThe plugin has been reloaded!"));
		server.command("Steve", "eb get");
		assertTrue(server.getPlayer("Steve").getInventory().getItem(0).toString().startsWith("ENDER_CHEST:0 \"§6Bag\""));
	}

	@Test
	void rightClickWithBackpackOpensOwnEnderChest() {
		Player steve = admin();
		server.command("Steve", "eb get");
		printed();
		server.rightClick("Steve");
		// Steve's very own ender chest inventory is opened, not a copy of it.
		assertSame(steve.getEnderChest(), steve.getOpenInventory());
		assertTrue(printed().contains("Steve hears CHEST_OPEN"));

		server.join("Alex");
		// A plain ender chest is not the backpack: Alex's open inventory stays his own, and no
		// sound plays.
		server.getPlayer("Alex").getInventory().setItem(0, new ItemStack(Material.ENDER_CHEST));
		server.rightClick("Alex");
		assertSame(server.getPlayer("Alex").getInventory(), server.getPlayer("Alex").getOpenInventory());
		assertFalse(printed().contains("hears"));
	}
}
