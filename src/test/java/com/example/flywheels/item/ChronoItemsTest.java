/*
 * Exercises the chrono items through the ItemTestSupport helpers. steam(n) and aether(n) set the
 * player's pools while steam() and aether() read them, mob places a target at an x and z, use and
 * hold put items in the player's hands, and roll starts a dodge through the combat-roll server
 * event. Most tests first check a refusal through the requires_aether action-bar key, then check
 * costs, cooldowns, effects and TimeStopManager's static state after a successful use.
 */
package com.example.flywheels.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.flywheels.ModEffects;
import com.example.flywheels.ModItems;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.config.ModConfig;
import com.example.flywheels.util.TimeStopManager;

import net.combatroll.api.event.ServerSideRollEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

class ChronoItemsTest extends ItemTestSupport {
	private static final String REQUIRES_AETHER = "hud.flywheelsoffate.requires_aether";

	/**
	 * Starts a roll on the server side with direction (0, 0, 1).
	 */
	private void roll() {
		ServerSideRollEvents.startRoll(player, new class_243(0, 0, 1));
	}

	@Test
	void dirkDashStopsBeforeABlockHurtingAndWarpingWhatItPasses() {
		class_1309 onPath = mob(0.5, 2.5);
		// Two stacked field_10340 blocks at z 5 bar the dash, which must stop between z 4.4 and 5.
		world.method_8652(new class_2338(0, 0, 5), class_2246.field_10340.method_9564(), 3);
		world.method_8652(new class_2338(0, 1, 5), class_2246.field_10340.method_9564(), 3);
		steam(80);
		aether(10);
		use(ModItems.KINETIC_DIRK);
		// With only 10 aether the dash is refused and the player stays at z 0.5.
		assertEquals(REQUIRES_AETHER, lastActionBarKey());
		assertEquals(0.5, player.method_23321());

		aether(50);
		use(ModItems.KINETIC_DIRK);
		assertTrue(player.method_23321() > 4.4 && player.method_23321() < 5);
		// 5 x 1.5 + 6 = 13.5 damage, leaving 20 - 13.5 = 6.5 health.
		assertEquals(20f - (5 * 1.5f + 6), onPath.getHealth(), 1e-4); // attack damage 1 + dirk 4
		assertTrue(onPath.method_6059(ModEffects.TEMPORAL_WARP));
		// The dash costs 60 steam (80 to 20) and 15 aether (50 to 35).
		assertEquals(20f, steam(), 1e-4);
		assertEquals(35f, aether(), 1e-4);
		assertEquals(30, TimeStopManager.stoppedTicks);
		assertEquals(120, player.method_7357().getTicksLeft(ModItems.KINETIC_DIRK));
	}

	@Test
	void dirkDashReachesNineBlocksWithAetherGoggles() {
		use(ModItems.AETHER_GOGGLES);
		steam(80);
		aether(50);
		use(ModItems.KINETIC_DIRK);
		// With the goggles worn the dash runs from z 0.5 to 9.5, which is nine blocks.
		assertEquals(9.5, player.method_23321(), 1e-6);
	}

	@Test
	void dodgeTeleportsBehindTheNearestForAetherAndHonoursItsCooldown() {
		// Using the condenser first is what makes it worn for the hurt step further down.
		use(ModItems.STEAM_CONDENSER);
		class_1309 target = mob(3.5, 0.5);
		steam(0);
		aether(50);
		hold(class_1268.field_5808, ModItems.KINETIC_DIRK);
		roll();
		// The player lands on the target's x at z -1, which is 1.5 past the target on the side
		// away from its z 0.5.
		assertEquals(new class_243(3.5, 0, -1), player.method_19538());
		// The dodge costs 10 aether and raises steam from 0 to 25.
		assertEquals(40f, aether(), 1e-4);
		assertEquals(25f, steam(), 1e-4);
		assertTrue(player.method_6059(class_1294.field_5910) && TimeStopManager.isTimeStopped());

		roll(); // 100 ticks of cooldown
		assertEquals(40f, aether(), 1e-4);

		player.field_5974.setSeed(3); // hurt with the condenser worn: 0.071 < 0.1 resets the cooldown
		player.method_5643(world.method_48963().method_48812(target), 1f);
		roll();
		// Once the cooldown is reset, the next roll costs the same 10 aether.
		assertEquals(30f, aether(), 1e-4);

		// With a zero cooldown the fourth roll goes off at once. Holding STORM_BEARING in the off
		// hand adds a class_1538 entity and the target's class_1294.field_5909 reading of 2.
		ModConfig.dodgeTeleportCooldownTicks = 0;
		hold(class_1268.field_5810, ModItems.STORM_BEARING);
		roll();
		assertEquals(20f, aether(), 1e-4);
		assertTrue(world.getEntities().stream().anyMatch(e -> e instanceof class_1538));
		assertEquals(2, target.method_6112(class_1294.field_5909).method_5578());
	}

	@Test
	void cleaverCleavesNearbyForFortySteamAndTwentyAether() {
		class_1309 near = mob(3.5, 0.5);
		steam(50);
		aether(10);
		use(ModItems.AETHERIC_CHRONO_CLEAVER);
		// With only 10 aether the cleave is refused and the nearby mob keeps all 20 health.
		assertEquals(REQUIRES_AETHER, lastActionBarKey());
		assertEquals(20f, near.getHealth());

		aether(30);
		use(ModItems.AETHERIC_CHRONO_CLEAVER);
		// The cleave deals 10 damage and costs 40 steam (50 to 10) and 20 aether (30 to 10).
		assertEquals(10f, near.getHealth());
		assertTrue(near.method_18798().field_1352 < 0); // pulled toward the player
		assertTrue(near.method_6059(ModEffects.TEMPORAL_WARP) && near.method_6059(ModEffects.MAGNETIZED));
		assertFalse(near.method_5809());
		assertEquals(10f, steam(), 1e-4);
		assertEquals(10f, aether(), 1e-4);
		assertEquals(120, player.method_7357().getTicksLeft(ModItems.AETHERIC_CHRONO_CLEAVER));
	}

	@Test
	void cleaverHitSpendsSteamOnSpeedAndHasteAndOverheatDoublesTheCleave() {
		// other stands at z 4.5, where the test expects it to be reached only once OVERHEATED
		// doubles the cleave.
		class_1309 hit = mob(1.5, 0.5), other = mob(0.5, 4.5);
		steam(20);
		hold(class_1268.field_5808, ModItems.AETHERIC_CHRONO_CLEAVER);
		player.attack(hit);
		// A melee hit with the cleaver spends 10 of the 20 steam.
		assertEquals(10f, steam(), 1e-4);
		assertTrue(player.method_6059(class_1294.field_5904) && player.method_6059(class_1294.field_5917));

		steam(50);
		aether(30);
		player.method_6092(new net.minecraft.class_1293(ModEffects.OVERHEATED, 100, 0));
		use(ModItems.AETHERIC_CHRONO_CLEAVER);
		// The doubled cleave kills other, and OVERHEATED is used up by it.
		assertEquals(0f, other.getHealth());
		assertFalse(player.method_6059(ModEffects.OVERHEATED));
	}

	@Test
	void watchBesideTheCleaverDefersAndTheComboStopsTimeForThreeSeconds() {
		class_1309 near = mob(2.5, 0.5);
		steam(50);
		aether(100);
		hold(class_1268.field_5808, ModItems.AETHERIC_CHRONO_CLEAVER);
		hold(class_1268.field_5810, ModItems.CHRONO_MAGIC_WATCH);
		// The watch in the off hand beside the cleaver returns field_5811 and spends no aether.
		assertEquals(class_1269.field_5811, player.interactItem(class_1268.field_5810));
		assertEquals(100f, aether(), 1e-4);

		player.interactItem(class_1268.field_5808);
		// The combo stops time for 60 ticks and sets cooldowns of 120 on the cleaver and 160 on
		// the watch.
		assertEquals(60, TimeStopManager.stoppedTicks);
		assertEquals(20f, near.getHealth()); // the hit waits for time to resume
		assertEquals(120, player.method_7357().getTicksLeft(ModItems.AETHERIC_CHRONO_CLEAVER));
		assertEquals(160, player.method_7357().getTicksLeft(ModItems.CHRONO_MAGIC_WATCH));
		game.tick(61);
		assertFalse(TimeStopManager.isTimeStopped());
		// The deferred hit lands after the stop ends and deals 15 damage, taking health from 20 to
		// 5.
		assertEquals(5f, near.getHealth());
	}

	@Test
	void watchStopsTimeForThirtyAetherThenOverheatsItsUser() {
		aether(20);
		use(ModItems.CHRONO_MAGIC_WATCH);
		// 20 aether is below the watch's cost, so time stays running.
		assertEquals(REQUIRES_AETHER, lastActionBarKey());
		assertFalse(TimeStopManager.isTimeStopped());

		aether(40);
		float used = ModComponents.CHRONO_AETHER.get(player).getUsedChronoSeconds();
		use(ModItems.CHRONO_MAGIC_WATCH);
		// The stop lasts 200 ticks and costs 30 aether (40 to 10). The used-seconds count grows by
		// 10, which matches 200 ticks at 20 ticks a second.
		assertEquals(200, TimeStopManager.stoppedTicks);
		assertEquals(10f, aether(), 1e-4);
		assertEquals(used + 10, ModComponents.CHRONO_AETHER.get(player).getUsedChronoSeconds(), 1e-4);
		assertEquals(600, player.method_7357().getTicksLeft(ModItems.CHRONO_MAGIC_WATCH));
		game.tick(201); // the client's copy of the start lands one tick late on the shared state
		assertFalse(TimeStopManager.isTimeStopped());
		// Once the stop ends, the user has OVERHEATED with a reading of 1.
		assertEquals(1, player.method_6112(ModEffects.OVERHEATED).method_5578());
	}
}
