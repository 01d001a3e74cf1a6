/*
 * Checks the later Hub_Effects version, where join() has every test start with Steve already
 * joined and holding HE.user. Besides effects, its menu shows the player's own skull, which opens
 * a heads menu whose chosen head is worn, and a dye button that takes a worn head off. The slots
 * of the effect levels differ from the first version.
 */
package com.gmail.estebanwep.HE;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.PluginTest;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Hub_Effects (later version) on the stand-in server, started fresh in target/server for each test:
// what this version adds or does otherwise than the first one.
class HubEffectsTest extends PluginTest {
	Player steve;

	@BeforeEach
	void join() {
		server.addPermission("Steve", "HE.user");
		server.join("Steve");
		steve = server.getPlayer("Steve");
	}

	@Test
	void enableWritesConfigWithHeads() {
		assertTrue(printed().contains("§a§l[Hub_Effects] Config cargada!"));
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins/Hub_Effects/config.yml"));
		assertEquals("Iron golem", config.getString("Heads.Skulls.Golem"));
		assertEquals("Skulls", config.getString("Heads.Skulls.Item_Open_Name"));
	}

	@Test
	void rightClickWithJoinItemOpensMenuWithOwnSkull() {
		server.hold("Steve", 2);
		server.rightClick("Steve");
		// Slot 13 holds a skull of the player who opened the menu, and slot 22 the remove-skull
		// button.
		assertEquals("SKULL_ITEM:3 \"§6§lSkulls\" skull of Steve", steve.getOpenInventory().getItem(13).toString());
		assertEquals("INK_SACK:8 \"§6§l     Remove skull\" lore[§5§lClick to remove skull]",
				steve.getOpenInventory().getItem(22).toString());

		server.join("Alex");
		server.command("Alex", "Hub_Effects");
		assertTrue(printed().contains("Alex <- §aDo not have permissions"));

		steve.closeInventory();
		steve.getInventory().setItem(0, new ItemStack(Material.EYE_OF_ENDER));
		server.hold("Steve", 0);
		printed();
		server.rightClick("Steve");
		assertEquals("", printed());
		assertEquals(steve.getInventory(), steve.getOpenInventory());
	}

	@Test
	void levelClickedGivesTheEffectAndGlowsNextTime() {
		server.command("Steve", "Hub_Effects");
		// In this layout slot 29 gives speed at amplifier 3.
		server.click("Steve", 29);
		assertEquals(3, steve.getActivePotionEffects().stream()
				.filter(e -> e.getType() == PotionEffectType.SPEED).findFirst().get().getAmplifier());
		server.command("Steve", "Hub_Effects");
		assertTrue(steve.getOpenInventory().getItem(29).toString().endsWith("enchanted Glow 1"));
	}

	@Test
	void removeOnlyAnEffectThatIsThere() {
		server.command("Steve", "Hub_Effects");
		printed();
		// Remove with no such effect active plays no fizz, and the button stays in the menu.
		server.click("Steve", 2);
		assertFalse(printed().contains("FIZZ"));
		assertNotNull(steve.getOpenInventory().getItem(2));

		// Slot 15 gives the jump effect, so the next remove at slot 6 has something to take away.
		server.click("Steve", 15);
		server.command("Steve", "Hub_Effects");
		server.click("Steve", 6);
		assertFalse(steve.hasPotionEffect(PotionEffectType.JUMP));
		assertTrue(printed().contains("Steve hears FIZZ"));
	}

	@Test
	void skullOpensHeadsMenuAndHeadClickedIsWorn() {
		server.command("Steve", "Hub_Effects");
		server.click("Steve", 13);
		Inventory heads = steve.getOpenInventory();
		// Opening the heads menu puts nothing on Steve's head yet.
		assertNull(steve.getInventory().getHelmet());
		assertEquals(36, heads.describe("").split("\n").length);
		assertTrue(heads.describe("").contains("\"§6§lIron golem\" skull of MHF_Golem"));

		ItemStack head = heads.getItem(7);
		server.click("Steve", 7);
		// The helmet is the very item in the menu, which also stays in slot 7, so the menu and the
		// head share one ItemStack; the menu then closes.
		assertSame(head, steve.getInventory().getHelmet());
		assertSame(head, heads.getItem(7));
		assertEquals(steve.getInventory(), steve.getOpenInventory());
	}

	@Test
	void removeHeadTakesTheHelmetOff() {
		steve.getInventory().setHelmet(new ItemStack(Material.SKULL_ITEM, 1, (short) 3));
		server.command("Steve", "Hub_Effects");
		// With a head worn, the remove button's data value is 10 instead of the 8 shown with none.
		assertEquals(10, steve.getOpenInventory().getItem(22).getDurability());
		server.click("Steve", 22);
		assertNull(steve.getInventory().getHelmet());
	}

	@Test
	void clickAtRawSlotFiveIsCancelled() {
		ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		steve.getInventory().setHelmet(head);
		// With no menu open, the click at raw slot 5 is cancelled: the helmet stays on and the
		// cursor stays empty.
		server.click("Steve", 5);
		assertSame(head, steve.getInventory().getHelmet());
		assertNull(steve.getItemOnCursor());

		ItemStack joinItem = steve.getInventory().getItem(2);
		// Raw slot 38, where the join item is, is not cancelled: Server.click takes it onto the
		// cursor.
		server.click("Steve", 38);
		assertSame(joinItem, steve.getItemOnCursor());
	}
}
