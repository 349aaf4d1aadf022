/*
 * Drives the altar through player clicks in a test world, and checks each reaction through the
 * player's components, effects, stack counts and the translation key of the last chat or
 * action-bar text. setUp lays a 3 x 3 floor of one block state under ALTAR, places the altar on it
 * and moves a static clock forward, so every test starts later than the one before. use puts a
 * stack in the main hand and clicks the altar's top face. pray seeds the player's random so that
 * its roll lands on a chosen outcome, then clicks with class_1802.field_8620.
 */
package com.example.flywheels.block;

import com.example.flywheels.GameTest;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Random;

import com.example.flywheels.ModBlocks;
import com.example.flywheels.ModEffects;
import com.example.flywheels.ModItems;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.util.TimeStopManager;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5250;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChronoAltarTest extends GameTest {
	private static final class_2338 ALTAR = new class_2338(5, 0, 5);
	private static long clock = 1_000_000; // the prayer cooldown map is static: each test prays later

	@BeforeEach
	void setUp() {
		// The offsets run from -1 to 1 on x and z, one level below ALTAR, so all nine floor
		// positions get the same state; the foundation test later swaps out just one of them.
		for (int x = -1; x <= 1; x++) {
			for (int z = -1; z <= 1; z++) world.method_8652(ALTAR.method_10069(x, -1, z), class_2246.field_27119.method_9564(), 3);
		}
		world.method_8652(ALTAR, ModBlocks.CHRONO_ALTAR.method_9564(), 3);
		// Each test adds 100,000 to the static clock, so world time never runs backwards between
		// tests. Each pray call then adds 2000 on top of that.
		clock += 100_000;
		world.setTime(clock);
	}

	private class_1269 use(class_1799 held) {
		player.setStackInHand(class_1268.field_5808, held);
		return player.interactBlock(class_1268.field_5808, new class_3965(new class_243(5.5, 1, 5.5), class_2350.field_11036, ALTAR, false));
	}

	/**
	 * Reads the key of the last text in the list. An empty list, or a last entry that is not a
	 * class_5250, makes this throw instead of returning.
	 */
	private static String key(List<class_2561> texts) {
		return ((class_5250) texts.get(texts.size() - 1)).getKey();
	}

	@Test
	void placedFacingThePlayerThenAnAetherCoreRestoresAetherAndCallsLightning() {
		// ALTAR is cleared first so that the altar can be placed by a click on the top face of the
		// block below, which is what sets FACING from the player's yaw.
		world.method_8652(ALTAR, class_2246.field_10124.method_9564(), 3);
		player.method_36456(90); // looking west
		player.setStackInHand(class_1268.field_5808, new class_1799(ModBlocks.CHRONO_ALTAR));
		player.interactBlock(class_1268.field_5808, new class_3965(new class_243(5.5, 0, 5.5), class_2350.field_11036, ALTAR.method_10074(), false));
		assertEquals(class_2350.field_11034, world.method_8320(ALTAR).method_11654(ChronoAltarBlock.FACING));

		ModComponents.CHRONO_AETHER.get(player).setAetherialEnergy(12);
		player.method_6092(new class_1293(ModEffects.OVERHEATED, 200, 0));
		// The four extra players stand at x = -4, 2, 8 and 14 on z = 8. The assertions below
		// expect exactly three of them to be struck.
		for (int i = 0; i < 4; i++) {
			class_3222 other = new class_3222(world);
			other.method_5814(-4 + 6 * i, 0, 8);
			world.method_8649(other);
		}
		class_1799 core = new class_1799(ModItems.AETHER_CORE, 2);
		// Aether goes from 12 to 300, the stack goes from 2 to 1, and OVERHEATED is removed, all
		// from this single click.
		assertEquals(class_1269.field_5812, use(core));
		assertEquals(300f, ModComponents.CHRONO_AETHER.get(player).getAetherialEnergy());
		assertFalse(player.method_6059(ModEffects.OVERHEATED));
		assertEquals(1, core.method_7947());
		assertEquals("hud.flywheelsoffate.altar_aether_accept", key(player.messages));
		assertEquals(3, world.getEntities().stream().filter(e -> e instanceof class_1538).count());
		// The damage to the other players is only visible after one game tick, not straight after
		// the click.
		game.tick(1);
		long struck = world.getEntities().stream().filter(e -> e instanceof class_3222 p && p != player && p.getHealth() < p.getMaxHealth()).count();
		assertEquals(3, struck);
	}

	@Test
	void oneWrongFoundationBlockRefusesTheAltar() {
		// Only the corner at offset (1, -1, -1) changes. One wrong block is enough to refuse the
		// altar.
		world.method_8652(ALTAR.method_10069(1, -1, -1), class_2246.field_10340.method_9564(), 3);
		ModComponents.STEAM.get(player).setSteam(0);
		class_1799 orb = new class_1799(ModItems.STEAM_ORB);
		// A refusal still returns field_5812, but it leaves steam at 0 and the orb count at 1, so
		// nothing is spent.
		assertEquals(class_1269.field_5812, use(orb));
		assertEquals("hud.flywheelsoffate.altar_no_foundation", key(player.actionBar));
		assertEquals(0f, ModComponents.STEAM.get(player).getSteam());
		assertEquals(1, orb.method_7947());
	}

	@Test
	void steamOrbAndCoalFillSteamAndOnlySurvivalConsumes() {
		// The same checks run for a stack of three orbs and for a stack of three
		// class_1802.field_8713. Each must raise steam from 7 to 100 and take exactly one item.
		for (class_1799 fuel : new class_1799[] {new class_1799(ModItems.STEAM_ORB, 3), new class_1799(class_1802.field_8713, 3)}) {
			ModComponents.STEAM.get(player).setSteam(7);
			use(fuel);
			assertEquals(100f, ModComponents.STEAM.get(player).getSteam());
			assertEquals(2, fuel.method_7947());
			assertEquals("hud.flywheelsoffate.altar_steam_accept", key(player.messages));
		}
		// With field_7477 set, a full stack of three orbs stays at three. The flag is set back to
		// false afterwards.
		player.method_31549().field_7477 = true;
		class_1799 orb = new class_1799(ModItems.STEAM_ORB, 3);
		use(orb);
		assertEquals(3, orb.method_7947());
		player.method_31549().field_7477 = false;
	}

	/** Seeds the player's random so that the prayer rolls the given outcome. */
	private void pray(int outcome) {
		// Finds the smallest seed whose first nextInt(4) from java.util.Random equals outcome.
		// This only picks the outcome if the player's random follows the same sequence for that
		// seed and the prayer's roll is its first nextInt(4).
		long seed = 0;
		while (new Random(seed).nextInt(4) != outcome) seed++;
		player.field_5974.setSeed(seed);
		// Each prayer moves time 2000 ticks past the previous one, which is enough to clear the
		// cooldown. The 500-tick step later in the test is not.
		world.setTime(world.method_8510() + 2000);
		use(new class_1799(class_1802.field_8620));
	}

	@Test
	void prayerWaitsOutItsCooldownAndRollsEachOfFourOutcomes() {
		pray(0);
		assertEquals("hud.flywheelsoffate.altar_gift", key(player.messages));
		class_1542 gift = (class_1542) world.getEntities().stream().filter(e -> e instanceof class_1542).findFirst().orElseThrow();
		assertTrue(gift.getStack().method_31574(ModItems.BRASS_GEAR));
		assertEquals(2, gift.getStack().method_7947());
		assertEquals(1.5, gift.method_23318());

		world.setTime(world.method_8510() + 500);
		int chat = player.messages.size();
		use(new class_1799(class_1802.field_8620));
		assertEquals("hud.flywheelsoffate.altar_cooldown", key(player.actionBar));
		assertArrayEquals(new Object[] {75L}, ((class_5250) player.actionBar.get(player.actionBar.size() - 1)).getArgs());
		// The refused prayer writes only to the action bar. The chat size must stay the same.
		assertEquals(chat, player.messages.size());
		// Winding back the 500 ticks makes the next pray land exactly 2000 ticks after the last
		// accepted prayer.
		world.setTime(world.method_8510() - 500); // the refused click did not restart the cooldown

		pray(1);
		assertEquals("hud.flywheelsoffate.altar_wrath", key(player.messages));
		assertEquals(100, player.method_6112(ModEffects.OVERHEATED).method_5584());
		assertTrue(player.method_18798().field_1352 < 0 && player.method_18798().field_1350 < 0, "thrown away from the altar");

		// stoppedTicks is static, so it is cleared first. That way the 40 read afterwards can only
		// come from this prayer.
		TimeStopManager.stoppedTicks = 0;
		pray(2);
		assertEquals("hud.flywheelsoffate.altar_time_stop", key(player.messages));
		assertEquals(40, TimeStopManager.stoppedTicks);
		assertEquals(player.method_5667(), TimeStopManager.casterUuid);
		// The stop and its caster are cleared so that later tests do not start inside a running
		// time stop.
		TimeStopManager.stoppedTicks = 0;
		TimeStopManager.casterUuid = null;

		pray(3);
		assertEquals("hud.flywheelsoffate.altar_buff", key(player.messages));
		assertEquals(1, player.method_6112(class_1294.field_5904).method_5578());
		assertEquals(1, player.method_6112(class_1294.field_5917).method_5578());
	}
}
