/*
 * Opens the boiler screen and the mod-menu config screen in an IntegratedGame and checks what they
 * draw, plus the round trip of config values through a JSON file. The water gauge is found by
 * colour, left edge and bottom edge, and its height is compared with the stored water level. The
 * config test points fabric.configDir at a temporary directory and, in finally, restores that
 * property and the static ModConfig fields, since both are shared by the whole process.
 */
package com.example.flywheels.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.flywheels.ModItems;
import com.example.flywheels.config.ModConfig;
import com.example.flywheels.screen.BoilerScreen;

import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.fabricmc.loader.standin.Entrypoints;
import net.fabricmc.loader.standin.IntegratedGame;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_332;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScreensTest {
	// the 176 x 166 panel centred in the 427 x 240 window; the gauge's inside runs from y 36 to 51 of it
	private static final int X = 125, Y = 37;

	/**
	 * A negative level adds no WaterLevel entry, so boiler(-1) has no water data at all.
	 */
	private static class_1799 boiler(int water) {
		class_1799 stack = new class_1799(ModItems.PORTABLE_STEAM_BOILER);
		if (water >= 0) stack.method_7948().method_10569("WaterLevel", water);
		return stack;
	}

	private static boolean hasWater(class_332 frame, int height) {
		// The water fill is 0xFF00AAFF, starts at x 125 + 99 and ends at y 37 + 50 = 87. Its
		// height must match exactly, so an off-by-one in the gauge fails this.
		return frame.fills.stream().anyMatch(f -> f.color() == 0xFF00AAFF && f.x1() == X + 99 && f.y2() == Y + 50 && f.y2() - f.y1() == height);
	}

	@Test
	void usingTheBoilerOpensItsScreenWithSlotsLabelsAndGauge() {
		IntegratedGame game = new IntegratedGame();
		game.player.setStackInHand(class_1268.field_5808, boiler(3));
		game.player.interactItem(class_1268.field_5808);
		game.tick(1);
		BoilerScreen screen = assertInstanceOf(BoilerScreen.class, game.client.currentScreen);
		// The handler has 39 slots, and the frame draws one 0xFF372C25 fill per slot.
		assertEquals(39, screen.getScreenHandler().field_7761.size());

		class_332 frame = game.client.render(0);
		assertEquals(39, frame.fills.stream().filter(f -> f.color() == 0xFF372C25).count());
		assertTrue(frame.hasText("COAL"));
		assertTrue(frame.hasText("WATER"));
		// The gauge height is truncated, so 42 / 5 = 8.4 is drawn as 8.
		assertTrue(hasWater(frame, 8)); // 14 x 3/5
	}

	@Test
	void waterGaugeEmptyAndFilledFromTheWornBoiler() {
		IntegratedGame game = new IntegratedGame();
		game.player.equipStack(class_1304.field_6174, boiler(-1));
		game.player.setStackInHand(class_1268.field_5808, boiler(-1));
		game.player.interactItem(class_1268.field_5808);
		game.tick(1);
		// With no WaterLevel on the boiler, no water fill is drawn at all.
		assertFalse(game.client.render(0).fills.stream().anyMatch(f -> f.color() == 0xFF00AAFF));
		game.player.setStackInHand(class_1268.field_5808, class_1799.field_8037);
		// The worn boiler is swapped to level 5 while the screen stays open.
		game.player.equipStack(class_1304.field_6174, boiler(5));
		game.tick(1); // the worn boiler takes a level of water on the server
		// After the server takes one level, 14 x 4 / 5 = 11.2 is drawn as 11.
		assertTrue(hasWater(game.client.render(0), 11)); // 14 x 4/5
	}

	@Test
	void configScreenSavesToTheFileReadBackAtTheNextStart(@TempDir Path dir) throws Exception {
		String old = System.getProperty("fabric.configDir");
		System.setProperty("fabric.configDir", dir.toString());
		try {
			IntegratedGame game = new IntegratedGame();
			ModConfig.maxSteamPressure = 100;
			ModConfig.dodgeTeleportCooldownTicks = 100;
			// The screen comes from the mod menu entrypoint, built with a null parent screen.
			ConfigBuilder.ConfigScreen screen = (ConfigBuilder.ConfigScreen) Entrypoints.modMenu().getModConfigScreenFactory().create(null);
			game.client.method_1507(screen);
			var entries = screen.categories.get(0).entries;
			assertEquals(2, entries.size());
			class_332 frame = game.client.render(0);
			assertTrue(frame.hasText(entries.get(0).title.getString()));
			assertTrue(frame.hasText(entries.get(1).title.getString()));
			// Both entries show the current value 100.
			assertEquals(2, frame.texts.stream().filter(t -> t.text().equals("100")).count());

			set(entries.get(0), 5); // below the minimum of 10: nothing is saved
			assertFalse(screen.saveAll());
			assertEquals(100, ModConfig.maxSteamPressure);

			set(entries.get(0), 250);
			set(entries.get(1), 1200);
			// With both values in range, saveAll returns true, updates ModConfig and writes the
			// file in the temporary directory.
			assertTrue(screen.saveAll());
			assertEquals(250, ModConfig.maxSteamPressure);
			assertTrue(Files.readString(dir.resolve("flywheelsoffate.json")).contains("1200"));

			// The static fields are set back to 100 before load, so the asserts that follow can
			// only pass if the values were read from the file.
			ModConfig.maxSteamPressure = 100;
			ModConfig.dodgeTeleportCooldownTicks = 100;
			ModConfig.load(); // as the next start does
			assertEquals(250, ModConfig.maxSteamPressure);
			assertEquals(1200, ModConfig.dodgeTeleportCooldownTicks);
		} finally {
			ModConfig.maxSteamPressure = 100;
			ModConfig.dodgeTeleportCooldownTicks = 100;
			// Clears the property if it was unset before the test, otherwise puts the old value
			// back.
			if (old == null) System.clearProperty("fabric.configDir");
			else System.setProperty("fabric.configDir", old);
		}
	}

	/**
	 * Writes the entry's value field directly, bypassing any text input. The unchecked cast is
	 * needed because the entries are typed with a wildcard.
	 */
	@SuppressWarnings("unchecked")
	private static void set(AbstractConfigListEntry<?> entry, int value) {
		((AbstractConfigListEntry<Integer>) entry).value = value;
	}
}
