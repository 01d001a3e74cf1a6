/*
 * Checks the first Hub_Effects version through its config file, printed output, the join item and
 * the effects menu. Alex, who joins without HE.user, gets no join item. A menu click gives an
 * effect at one level or removes one, then closes the menu; the level now held glows the next time
 * the menu opens.
 */
package com.gmail.estebanwep.HE;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.PluginTest;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

// Hub_Effects (first version) on the stand-in server, started fresh in target/server for each test.
class HubEffectsTest extends PluginTest {
	static final String MENU = "§5§l           Effects";
	final File config = new File("plugins/Hub_Effects/config.yml");
	Player user() {
		server.addPermission("Steve", "HE.user");
		server.join("Steve");
		return server.getPlayer("Steve");
	}

	@Test
	void enableWritesConfigAndDisableSaysSo() {
		String text = printed();
		assertTrue(text.contains("§a§l[Hub_Effects] se ha habilitado!"));
		assertTrue(text.contains("§a§l[Hub_Effects] Config cargada!"));
		assertEquals("Velocity 1", YamlConfiguration.loadConfiguration(config).getString("Effects.Speed.Low.Name"));
		server.stop();
		server = null;
		assertTrue(printed().contains("§a§l[Hub_Effects] se ha deshabilitado!"));
	}

	@Test
	void configAlreadyThereIsReadNotOverwritten() throws IOException {
		server.stop();
		YamlConfiguration edited = YamlConfiguration.loadConfiguration(config);
		edited.set("Effects.Speed.Low.Name", "Slow");
		// Position counts from 1: 5 puts the join item in slot index 4, as checked below.
		edited.set("Join_Item.Position", 5);
		edited.save(config);
		printed();
		boot();
		assertFalse(printed().contains("Config cargada!"));
		assertEquals("Slow", YamlConfiguration.loadConfiguration(config).getString("Effects.Speed.Low.Name"));
		Player steve = user();
		assertEquals("EYE_OF_ENDER", steve.getInventory().getItem(4).getType().name());
		server.command("Steve", "Hub_Effects");
		assertEquals("STAINED_CLAY:5 \"§a§lSlow\"", steve.getOpenInventory().getItem(11).toString());
	}

	@Test
	void joinGivesTheJoinItemOnce() {
		Player steve = user();
		assertEquals("EYE_OF_ENDER:0 \"§5§lEfectos\" enchanted Glow 1", steve.getInventory().getItem(2).toString());
		// Moving the join item out of slot 2 and joining again shows that a player who already
		// carries it gets no second one.
		steve.getInventory().setItem(0, steve.getInventory().getItem(2));
		steve.getInventory().setItem(2, null);
		server.join("Steve");
		assertNull(steve.getInventory().getItem(2));

		server.join("Alex");
		assertFalse(server.getPlayer("Alex").getInventory().contains(org.bukkit.Material.EYE_OF_ENDER));
	}

	@Test
	void commandOpensTheMenuWithPermissionOnly() {
		Player steve = user();
		server.command("Steve", "Hub_Effects");
		assertEquals(MENU, steve.getOpenInventory().getName());
		assertEquals(8, steve.getOpenInventory().describe("").split("\n").length);

		// Alex never joined; Server.getPlayer creates him on first mention, so the command still
		// reaches the plug-in.
		server.command("Alex", "Hub_Effects");
		assertTrue(printed().contains("Alex <- §aDo not have permissions"));

		server.command("console", "Hub_Effects");
		assertEquals("§cOnly players can use this command", printed().trim());
	}

	@Test
	void rightClickWithJoinItemOpensTheMenu() {
		Player steve = user();
		server.hold("Steve", 2);
		server.rightClick("Steve");
		assertEquals(MENU, steve.getOpenInventory().getName());

		steve.closeInventory();
		// A plain eye of ender without the join item's name must do nothing: no output and no
		// menu.
		steve.getInventory().setItem(0, new ItemStack(Material.EYE_OF_ENDER));
		server.hold("Steve", 0);
		printed();
		server.rightClick("Steve");
		assertEquals("", printed());
		assertEquals(steve.getInventory(), steve.getOpenInventory());
	}

	@Test
	void levelClickedGivesTheEffectAndGlowsNextTime() {
		Player steve = user();
		server.command("Steve", "Hub_Effects");
		Inventory menu = steve.getOpenInventory();
		ItemStack joinItem = steve.getInventory().getItem(2);
		// The click at raw slot 65 must not take the join item: the same object is still in slot 2
		// afterwards.
		server.click("Steve", 65);
		assertSame(joinItem, steve.getInventory().getItem(2));
		printed();
		server.click("Steve", 20);
		// The menu item left in place and the empty cursor show Server.click moved nothing: the
		// handler cancelled the click or closed the menu, and either stops the move.
		assertNotNull(menu.getItem(20));
		assertNull(steve.getItemOnCursor());
		assertEquals("[SPEED amplifier 2 for 99999 ticks, BLINDNESS amplifier 1 for 18 ticks, NIGHT_VISION amplifier 1 for 19 ticks]",
				steve.getActivePotionEffects().toString());
		assertTrue(printed().contains("Steve hears NOTE_PLING"));
		assertEquals(steve.getInventory(), steve.getOpenInventory());
		server.command("Steve", "Hub_Effects");
		// Reopened, the menu marks the level now held, Velocity 2 in slot 20, with Glow, while
		// Velocity 1 in slot 11 has none.
		assertEquals("STAINED_CLAY:4 \"§a§lVelocity 2\" enchanted Glow 1", steve.getOpenInventory().getItem(20).toString());
		assertFalse(steve.getOpenInventory().getItem(11).toString().contains("Glow"));
	}

	@Test
	void removeClickedTakesTheEffectAway() {
		Player steve = user();
		server.command("Steve", "Hub_Effects");
		// Slot 24 gives the jump effect that the remove button in slot 6 then takes away with a
		// fizz sound.
		server.click("Steve", 24);
		server.command("Steve", "Hub_Effects");
		printed();
		server.click("Steve", 6);
		assertFalse(steve.hasPotionEffect(PotionEffectType.JUMP));
		assertTrue(printed().contains("Steve hears FIZZ"));
		assertEquals(steve.getInventory(), steve.getOpenInventory());
	}
}
