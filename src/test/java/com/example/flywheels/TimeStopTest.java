/*
 * Covers the timestop command and TimeStopManager, whose static fields stoppedTicks, casterUuid
 * and pendingOverheatUuid hold the running stop. Because those fields are static they outlive a
 * test and even a game. Tests therefore reset stoppedTicks between commands, and one test checks
 * that a new game ends a stop left running. Commands run through game.command, which returns 1
 * when accepted and 0 when refused.
 */
package com.example.flywheels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.flywheels.entity.SteamStokerEntity;
import com.example.flywheels.util.TimeStopManager;

import net.minecraft.class_1829;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_3417;

import org.junit.jupiter.api.Test;

/** J4–J5: the timestop command and the time stop engine. */
class TimeStopTest extends GameTest {

	/**
	 * Spawns a steam stoker at (x, 0, z) in the server world and returns it.
	 */
	private SteamStokerEntity stoker(double x, double z) {
		SteamStokerEntity mob = ModEntities.STEAM_STOKER.method_5883(game.server.world);
		mob.method_5814(x, 0, z);
		mob.field_6201.method_35113(g -> true);
		mob.field_6185.method_35113(g -> true);
		game.server.world.method_8649(mob);
		return mob;
	}

	@Test
	void timestopCommandTakesDefaultGivenAndRefusesOutOfRange() {
		// With no argument the stop lasts 200 ticks, its caster is the player who ran the command,
		// and 60 CHRONO_GLOW particles burst out.
		assertEquals(1, game.command("/flywheels timestop"));
		assertEquals(200, TimeStopManager.stoppedTicks);
		assertEquals(game.player.method_5667(), TimeStopManager.casterUuid);
		assertTrue(game.player.messages.get(0).getString().contains("200"));
		assertTrue(game.server.world.particles.stream().anyMatch(p -> p.type() == ModParticles.CHRONO_GLOW && p.count() == 60), "time_stop_burst");
		assertEquals("Unknown command: tick", game.server.console.get(0), "tick freeze goes to the server's command manager");

		// This reset is needed between starts: a new start only lengthens a running stop, so
		// otherwise the next request would be measured against the time still left.
		TimeStopManager.stoppedTicks = 0;
		assertEquals(1, game.command("/flywheels timestop 3600"));
		assertEquals(3600, TimeStopManager.stoppedTicks);

		TimeStopManager.stoppedTicks = 0;
		// The accepted range is 1 to 3600; both 3601 and 0 return 0 and start nothing.
		assertEquals(0, game.command("/flywheels timestop 3601"));
		assertEquals(0, game.command("/flywheels timestop 0"));
		assertEquals(0, TimeStopManager.stoppedTicks);
		assertTrue(game.player.messages.get(game.player.messages.size() - 1).getString().contains("less than 1"));
	}

	@Test
	void stopFreezesNearbyEntitiesButNotCasterOrFarOnesAndEndsWithEffects() {
		SteamStokerEntity near = stoker(5.5, 0.5);
		SteamStokerEntity far = stoker(60.5, 0.5);
		// near stands at x 5.5 and far at x 60.5, so only near falls inside the frozen area.
		game.tick(5);
		game.command("/flywheels timestop 20");
		near.method_18800(0.5, 0, 0);
		far.method_18800(0.5, 0, 0);
		game.player.method_18800(0.5, 0, 0);
		// Marks the caster to receive an overheat when the stop ends; the 25-tick check below
		// confirms it.
		TimeStopManager.pendingOverheatUuid = game.player.method_5667();
		int age = game.player.field_6012;
		game.tick(1);
		assertEquals(age + 1, game.player.field_6012, "the caster ticks once a tick");
		// The frozen mob keeps its place and loses all its velocity, while far and the caster move
		// under the same 0.5 push.
		assertEquals(5.5, near.method_23317(), 1e-9);
		assertEquals(0, near.method_18798().method_1033(), 1e-9);
		assertNotEquals(60.5, far.method_23317());
		assertNotEquals(0.5, game.player.method_23317());
		assertTrue(TimeStopManager.isTimeStopped());

		// Another 25 ticks take the 20-tick stop past its end. At that point the end sound plays,
		// the caster gets the pending OVERHEATED, and the unfreeze command reaches the console.
		game.tick(25);
		assertFalse(TimeStopManager.isTimeStopped());
		assertTrue(game.server.world.sounds.stream().anyMatch(s -> s.sound() == class_3417.field_19344));
		assertEquals(1, game.player.method_6112(ModEffects.OVERHEATED).method_5578());
		assertEquals(2, game.server.console.stream().filter(m -> m.contains("tick")).count(), "tick freeze and tick unfreeze");
		near.method_18800(0.5, 0, 0);
		game.tick(1);
		assertNotEquals(5.5, near.method_23317(), "moves again after the stop");
	}

	@Test
	void hitOnFrozenEntityIsQueuedAndDealtAtTheEndWhileOthersTakeAtLeastAttackDamage() {
		SteamStokerEntity frozen = stoker(2.5, 0.5);
		SteamStokerEntity far = stoker(60.5, 0.5);
		game.player.setStackInHand(class_1268.field_5808, new class_1799(new class_1829(net.minecraft.class_1834.field_8923, 3, -2.4f, new net.minecraft.class_1792.class_1793())));
		float attack = (float) game.player.method_26825(net.minecraft.class_5134.field_23721);
		float health = frozen.getHealth();
		game.command("/flywheels timestop 10");
		// The hit reports success but leaves health as it was, because it is held until the stop
		// ends.
		assertTrue(frozen.method_5643(game.player.method_48923().method_48802(game.player), 1.0f));
		assertEquals(health, frozen.getHealth(), "queued, not dealt");
		assertTrue(game.server.world.sounds.stream().anyMatch(s -> s.sound() == ModSounds.CHRONO_HIT));
		far.method_5643(game.player.method_48923().method_48802(game.player), 1.0f);
		// During a stop, a 1-damage hit on a mob that is not frozen deals the player's full attack
		// value instead.
		assertEquals(health - attack, far.getHealth(), 1e-4, "raised to the attack damage during a stop");
		// Twelve ticks outlast the 10-tick stop, so the held 1.0 damage is dealt.
		game.tick(12);
		assertEquals(health - 1.0f, frozen.getHealth(), 1e-4);
	}

	@Test
	void secondStartOnlyLengthensTheRunningStop() {
		game.command("/flywheels timestop 100");
		game.tick(1);
		// left is what the 100-tick stop has after one tick. A shorter request from another caster
		// keeps it, and a longer one replaces the count while casterUuid stays the player.
		int left = TimeStopManager.stoppedTicks;
		TimeStopManager.startTimeStop(game.server.world, java.util.UUID.randomUUID(), 20);
		assertEquals(left, TimeStopManager.stoppedTicks, "a shorter request keeps what is left");
		TimeStopManager.startTimeStop(game.server.world, java.util.UUID.randomUUID(), 500);
		assertEquals(500, TimeStopManager.stoppedTicks);
		assertEquals(game.player.method_5667(), TimeStopManager.casterUuid, "the caster stays");
	}

	@Test
	void aStopLeftRunningByAStoppedServerEndsOnTheNextOne() {
		game.command("/flywheels timestop 100");
		// A new game replaces the old one while the static 100-tick stop is still set. Its first
		// tick ends that stop, so a fresh 20 is taken as asked rather than held at what was left.
		game = new net.fabricmc.loader.standin.IntegratedGame(); // another world is loaded
		game.tick(1);
		assertFalse(TimeStopManager.isTimeStopped());
		game.command("/flywheels timestop 20");
		assertEquals(20, TimeStopManager.stoppedTicks);
	}

	@Test
	void clientCopyFollowsTheSyncPackets() {
		java.util.UUID caster = java.util.UUID.randomUUID();
		com.example.flywheels.network.ModNetworking.sendTimeStopSync(game.server.world, caster, 77);
		// Server and client in this game read the same static fields, so the values checked here
		// are the ones the client tick applied.
		assertEquals(0, TimeStopManager.stoppedTicks, "applied on the client's next tick");
		game.client.tick();
		assertEquals(77, TimeStopManager.stoppedTicks);
		assertEquals(caster, TimeStopManager.casterUuid);
		// A null caster with 0 ticks clears both fields once the client ticks.
		com.example.flywheels.network.ModNetworking.sendTimeStopSync(game.server.world, null, 0);
		game.client.tick();
		assertEquals(0, TimeStopManager.stoppedTicks);
		assertNull(TimeStopManager.casterUuid);
	}
}
