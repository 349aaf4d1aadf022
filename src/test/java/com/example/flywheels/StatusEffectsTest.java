/*
 * Drives the four mod status effects through whole game ticks and checks what they do through
 * health, velocity and steam totals. Each test spawns mobs or uses the player, applies an effect
 * with a duration and a level, ticks the game, then asserts numbers that follow from that duration
 * and level.
 */
package com.example.flywheels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;

import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

/** J13: the mod's four status effects, as the entity tick applies them. */
class StatusEffectsTest extends GameTest {
	@Test
	void overheatedBurnsOnItsPeriodAndDoubleWhenMovingFast() {
		// Each tick, fast is put back at its spot and given x speed 0.5, so it counts as moving
		// fast for the whole run without drifting off.
		class_1309 still = mob(5.5, 5.5), fast = mob(-5.5, 5.5), hotter = mob(5.5, -5.5);
		still.method_6092(new class_1293(ModEffects.OVERHEATED, 81, 0));
		fast.method_6092(new class_1293(ModEffects.OVERHEATED, 81, 0));
		hotter.method_6092(new class_1293(ModEffects.OVERHEATED, 41, 1));
		for (int t = 0; t < 81; t++) {
			fast.method_5814(-5.5, 0, 5.5);
			fast.method_18800(0.5, 0, 0);
			game.tick(1);
		}
		assertEquals(18f, still.getHealth()); // 1 at 80 and at 40 ticks left
		assertEquals(16f, fast.getHealth());
		// Level 1 for 41 ticks means 2 damage at 40 and at 20 ticks left, so health goes from 20
		// to 16.
		assertEquals(16f, hotter.getHealth()); // 2 every 20 ticks
		assertFalse(still.method_6059(ModEffects.OVERHEATED));
	}

	@Test
	void magnetizedPullsTowardTheNearestOtherMagnetized() {
		class_1309 a = mob(5.5, 10.5), b = mob(9.5, 10.5), plain = mob(3.5, 10.5), far = mob(-8.5, 10.5);
		for (class_1309 m : new class_1309[] {a, b, far}) m.method_6092(new class_1293(ModEffects.MAGNETIZED, 100, 0));
		game.tick(1);
		// a and b are 4 apart, inside the range of 6, so each is pulled along x toward the other.
		assertTrue(a.method_18798().field_1352 > 0, "a toward b");
		assertTrue(b.method_18798().field_1352 < 0, "b toward a");
		assertEquals(0, far.method_18798().field_1352, 1e-9); // nobody within 6
		// plain is only 2 from a but has no effect of its own, so nothing pulls it.
		assertEquals(0, plain.method_18798().field_1352, 1e-9);
	}

	@Test
	void temporalWarpSlowsAndStrikesAsItEnds() {
		class_1309 warped = mob(5.5, 5.5), free = mob(5.5, -5.5);
		warped.method_6092(new class_1293(ModEffects.TEMPORAL_WARP, 3, 1));
		warped.method_18800(0.5, 0, 0);
		free.method_18800(0.5, 0, 0);
		game.tick(1);
		// The warped mob keeps a fifth of the x velocity that the unaffected mob keeps after the
		// same tick.
		assertEquals(0.2 * free.method_18798().field_1352, warped.method_18798().field_1352, 1e-9);
		assertEquals(20f, warped.getHealth());
		// The 3-tick effect runs out in these ticks, and its strike takes 6 x (1 + 1) = 12, so
		// health drops from 20 to 8.
		game.tick(2);
		assertEquals(8f, warped.getHealth()); // 6 x (level + 1)
		assertFalse(warped.method_6059(ModEffects.TEMPORAL_WARP));
	}

	@Test
	void cloggedValvesAddSteamEachSecond() {
		game.player.equipStack(class_1304.field_6174, new class_1799(ModItems.PORTABLE_STEAM_BOILER)); // holds the steam
		SteamComponent steam = ModComponents.STEAM.get(game.player);
		game.player.method_6092(new class_1293(ModEffects.CLOGGED_VALVES, 40, 1));
		game.tick(1);
		// Level 1 adds 10 steam on the first tick and another 10 one second later, which makes 20
		// by the end of the 40 ticks.
		assertEquals(10f, steam.getSteam());
		game.tick(39);
		assertEquals(20f, steam.getSteam());
		assertFalse(game.player.method_6059(ModEffects.CLOGGED_VALVES));
	}
}
