/*
 * Tests the player's steam and chrono-aether components: their limits, syncing to the client and
 * saving. It also covers the per-tick effects of the Steam Exo armour, overheat, the time echo,
 * the daily chrono limit reset on waking, and the armour's and the Kinetic Dirk's damage rules.
 * Each test starts from the new game and reset static state made by GameTest. The wear helpers put
 * one fresh item stack in each armour slot.
 */
package com.example.flywheels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.flywheels.component.ChronoAetherComponent;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_8111;

import org.junit.jupiter.api.Test;

/** J6–J9: the steam and chrono-aether components, the player tick, waking up, and the damage rules. */
class PlayerSystemsTest extends GameTest {
	private void wear(class_1304 slot, net.minecraft.class_1792 item) {
		player.equipStack(slot, new class_1799(item));
	}

	/**
	 * All four armour slots, head to feet, for tests that need the full set.
	 */
	private void wearFullSet() {
		wear(class_1304.field_6169, ModItems.STEAM_EXO_HELMET);
		wear(class_1304.field_6174, ModItems.STEAM_EXO_CHESTPLATE);
		wear(class_1304.field_6172, ModItems.STEAM_EXO_LEGGINGS);
		wear(class_1304.field_6166, ModItems.STEAM_EXO_BOOTS);
	}

	// J6: a change on the server (steam venting off each tick) reaches the client's player.
	@Test
	void componentsFollowTheServerPlayerOntoTheClient() {
		SteamComponent steam = ModComponents.STEAM.get(player);
		ChronoAetherComponent chrono = ModComponents.CHRONO_AETHER.get(player);
		steam.setSteam(50);
		chrono.addAetherialEnergy(42);
		chrono.addUsedChronoSeconds(7);
		game.tick(10);
		// 50 to 49 over 10 ticks is the leak of 0.1 a tick with no boiler; the client copy shows
		// the same value.
		assertEquals(49.0f, steam.getSteam(), 1e-4);
		assertEquals(49.0f, ModComponents.STEAM.get(game.clientPlayer).getSteam(), 1e-4);
		ChronoAetherComponent client = ModComponents.CHRONO_AETHER.get(game.clientPlayer);
		assertEquals(42f, client.getAetherialEnergy());
		assertEquals(7f, client.getUsedChronoSeconds());
		// 60 is the default maximum, since the test never set it.
		assertEquals(60f, client.getMaxChronoSeconds());

		// and they are saved with the player: read back into a fresh player
		chrono.setMaxChronoSeconds(90);
		class_3222 loaded = new class_3222(world);
		loaded.readNbt(player.writeNbt(new class_2487()));
		assertEquals(49.0f, ModComponents.STEAM.get(loaded).getSteam(), 1e-4);
		ChronoAetherComponent saved = ModComponents.CHRONO_AETHER.get(loaded);
		assertEquals(42f, saved.getAetherialEnergy());
		assertEquals(90f, saved.getMaxChronoSeconds());
		assertEquals(7f, saved.getUsedChronoSeconds());
	}

	@Test
	void componentsClampTheirValues() {
		SteamComponent steam = ModComponents.STEAM.get(player);
		steam.setSteam(500);
		// The ranges are steam 0 to 120, aetherial energy 0 to 300, maximum seconds 15 to 180, and
		// used seconds at least 0.
		assertEquals(120f, steam.getSteam(), 1e-4);
		steam.addSteam(-999);
		assertEquals(0f, steam.getSteam());
		ChronoAetherComponent chrono = ModComponents.CHRONO_AETHER.get(player);
		chrono.setAetherialEnergy(301);
		assertEquals(300f, chrono.getAetherialEnergy());
		chrono.addAetherialEnergy(-400);
		assertEquals(0f, chrono.getAetherialEnergy());
		chrono.setMaxChronoSeconds(5);
		assertEquals(15f, chrono.getMaxChronoSeconds());
		chrono.setMaxChronoSeconds(500);
		assertEquals(180f, chrono.getMaxChronoSeconds());
		chrono.setUsedChronoSeconds(-3);
		assertEquals(0f, chrono.getUsedChronoSeconds());
	}

	// J7: the player tick with the full Steam Exo set on: steam, step height, and the pieces' effects.
	@Test
	void fullSetTickAddsSteamStepHeightAndEffects() {
		wearFullSet();
		game.tick(21);
		// +1 at ages 0 and 20, and no boiler on the chest to hold it: -0.1 a tick while there is some
		assertEquals(0.9f, ModComponents.STEAM.get(player).getSteam(), 1e-4);
		// Step height is 1.0 with the full set and falls to 0.6 once the boots come off.
		assertEquals(1.0f, player.method_49476());
		for (var effect : new net.minecraft.class_1291[] {class_1294.field_5923, class_1294.field_5910, class_1294.field_5904, class_1294.field_5913}) {
			assertTrue(player.method_6059(effect), effect.toString());
		}
		player.equipStack(class_1304.field_6166, class_1799.field_8037);
		game.tick(1);
		assertEquals(0.6f, player.method_49476());
	}

	@Test
	void overheatComesAbove100AndGoesAtOrBelow() {
		SteamComponent steam = ModComponents.STEAM.get(player);
		// Traced: 100.15, then 100.05 after one tick and 99.95 after two. The effect is still
		// there after the tick that brings the steam to 99.95 and gone one tick later.
		steam.setSteam(100.15f);
		game.tick(1);
		assertTrue(player.method_6059(ModEffects.OVERHEATED));
		assertEquals(100.05f, steam.getSteam(), 1e-4);
		game.tick(1);
		assertTrue(player.method_6059(ModEffects.OVERHEATED));
		game.tick(1);
		assertFalse(player.method_6059(ModEffects.OVERHEATED));
	}

	// J7: the time echo, reached with a seeded random while the player sprints about.
	@Test
	void timeEchoSendsTheSprintingPlayerBackAboutThreeSeconds() {
		ModComponents.CHRONO_AETHER.get(player).setMaxChronoSeconds(15);
		player.setSprinting(true);
		// Seed 4 makes the random echo roll land at a fixed tick while the player sprints.
		player.field_5974.setSeed(4);
		java.util.List<Double> xs = new java.util.ArrayList<>();
		int t = 0;
		while (player.actionBar.isEmpty() && t < 5000) {
			// A sine path gives every tick its own x, so the position the player goes back to can
			// be matched exactly in xs.
			double x = 0.5 + 10 * Math.sin(t++ / 50.0);
			player.method_5814(x, 0, 0.5);
			xs.add(x);
			game.tick(1);
		}
		assertEquals("hud.flywheelsoffate.time_echo", ((class_5250) player.actionBar.get(0)).getKey());
		assertTrue(t >= 40);
		// Sixty ticks back is three seconds; Math.max covers an echo that comes less than 60 ticks
		// in.
		assertEquals(xs.get(Math.max(0, t - 60)), player.method_23317(), 1e-9);
		assertNotEquals(xs.get(t - 1), player.method_23317());
	}

	@Test
	void timeEchoAfterAChangeOfWorldOnlyGoesBackWithinTheNewWorld() {
		ModComponents.CHRONO_AETHER.get(player).setMaxChronoSeconds(15);
		// The history is filled with overworld positions, and the player never goes back to those.
		game.tick(60); // standing still: a full history, no echo
		class_3218 nether = new class_3218(game.server);
		world.getEntities().remove(player);
		nether.method_8649(player);
		player.setSprinting(true);
		player.field_5974.setSeed(7); // the echo comes 52 ticks later
		for (int t = 0; player.actionBar.isEmpty() && t < 100; t++) {
			// Each tick moves the player one block further, -100, -101 and so on, so going back to
			// -100 means the first position in the nether.
			player.method_5814(-100 - t, 0, 0.5);
			nether.tick();
		}
		assertEquals("hud.flywheelsoffate.time_echo", ((class_5250) player.actionBar.get(0)).getKey());
		assertEquals(-100, player.method_23317(), 1e-9, "back to the first position in the new world");
	}

	// J8: waking after a skipped night.
	@Test
	void wakingAfterTheNightResetsTheDailyLimit() {
		ChronoAetherComponent chrono = ModComponents.CHRONO_AETHER.get(player);
		chrono.setUsedChronoSeconds(50);
		player.sleep();
		player.method_7358(true, true);
		assertFalse(player.isSleeping());
		// Used 50 of a maximum of 60 drops the next maximum by 15 to 45, and the used seconds are
		// cleared on both sides.
		assertEquals(45f, chrono.getMaxChronoSeconds());
		assertEquals(0f, chrono.getUsedChronoSeconds());
		assertEquals(0f, ModComponents.CHRONO_AETHER.get(game.clientPlayer).getUsedChronoSeconds());
		assertEquals("hud.flywheelsoffate.chrono_reset", ((class_5250) player.messages.get(0)).getKey());
	}

	@Test
	void dailyLimitBranches() {
		ChronoAetherComponent chrono = ModComponents.CHRONO_AETHER.get(player);
		float[][] cases = { // max, used, next max
			{60, 8, 75}, {60, 30, 60}, {60, 46, 45}, {15, 15, 15}, {180, 0, 180}};
		for (float[] c : cases) {
			chrono.setMaxChronoSeconds(c[0]);
			chrono.setUsedChronoSeconds(c[1]);
			player.method_7358(true, true);
			assertEquals(c[2], chrono.getMaxChronoSeconds(), c[0] + "/" + c[1]);
		}
		chrono.setUsedChronoSeconds(5);
		// With the first wake argument false, the used seconds are not cleared.
		player.method_7358(false, true);
		assertEquals(5f, chrono.getUsedChronoSeconds());
	}

	// J9: the boots against a fall.
	@Test
	void steamExoBootsCancelFallDamage() {
		player.method_5814(0.5, 12, 0.5);
		game.tick(40);
		float hurt = player.getHealth();
		assertTrue(hurt < 20, "a 12-block fall hurts");
		player.setHealth(20);
		wear(class_1304.field_6166, ModItems.STEAM_EXO_BOOTS);
		player.method_5814(0.5, 12, 0.5);
		game.tick(40);
		// With the boots on, the player lands at y 0 with no damage.
		assertEquals(0, player.method_23318(), 1e-9);
		assertEquals(20f, player.getHealth());
	}

	@Test
	void fullSetSealsOutHeatButNotShortOfOnePiece() {
		wearFullSet();
		for (var type : java.util.List.of(class_8111.field_42335, class_8111.field_42337, class_8111.field_42338, class_8111.field_42339)) {
			// Each of the four damage types is refused with the full set; lava still hurts once
			// the helmet is off, 20 to 16.
			assertFalse(player.method_5643(new class_1282(type, null, null), 4), type.toString());
		}
		assertEquals(20f, player.getHealth());
		player.equipStack(class_1304.field_6169, class_1799.field_8037);
		assertTrue(player.method_5643(game.server.world.method_48963().lava(), 4));
		assertEquals(16f, player.getHealth());
	}

	@Test
	void chestplateKnocksTheAttackerBack() {
		wear(class_1304.field_6174, ModItems.STEAM_EXO_CHESTPLATE);
		class_1309 mob = mob(0.5, 3.5);
		assertTrue(player.method_5643(game.server.world.method_48963().method_48812(mob), 3));
		assertEquals(17f, player.getHealth());
		class_243 v = mob.method_18798();
		// The mob stands at +z from the player, so it is pushed along +z at exactly 1.0, with no x
		// part.
		assertEquals(1.0, v.field_1350, 1e-9); // pushed away from the player (+z)
		assertEquals(0, v.field_1352, 1e-9);
	}

	@Test
	void kineticDirkSpendsStrengthForTwelveMore() {
		player.setStackInHand(class_1268.field_5808, new class_1799(ModItems.KINETIC_DIRK));
		class_1309 a = mob(1.5, 0.5), b = mob(-0.5, 0.5);
		player.method_6092(new class_1293(class_1294.field_5910, 200));
		player.attack(a);
		// The first hit uses up the strength effect, so the second target is hit without it.
		assertFalse(player.method_6059(class_1294.field_5910));
		player.attack(b);
		// a, hit with strength, ends 12 lower than b.
		assertEquals(12f, b.getHealth() - a.getHealth(), 1e-4);
	}
}
