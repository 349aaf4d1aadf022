/*
 * Tests the worn items. Each is worn by using it from the main hand. The player's trinket
 * component, read through TrinketsApi, then holds it, and its effects show when the player is
 * hurt, attacks or is ticked.
 */
package com.example.flywheels.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.flywheels.ModEffects;
import com.example.flywheels.ModItems;

import dev.emi.trinkets.api.TrinketComponent;
import dev.emi.trinkets.api.TrinketsApi;
import net.combatroll.api.event.ServerSideRollEvents;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

class TrinketItemsTest extends ItemTestSupport {
	private TrinketComponent trinkets() {
		return TrinketsApi.getTrinketComponent(player).get();
	}

	private void wear(class_1792 trinket) {
		use(trinket);
	}

	@Test
	void condenserWornFromTheHandTurnsDamageTakenIntoSteam() {
		wear(ModItems.STEAM_CONDENSER);
		assertTrue(player.method_6047().method_7960());
		// The first worn stack reports its slot as group/name, here the chest group's back slot.
		assertEquals("chest/back", trinkets().getAllEquipped().get(0).method_15442().inventory().getSlotType().toString());
		use(ModItems.STEAM_CONDENSER); // its one slot is taken: it stays in the hand
		assertEquals(ModItems.STEAM_CONDENSER, player.method_6047().method_7909());
		assertEquals(1, trinkets().getAllEquipped().size());

		steam(0);
		class_1309 zombie = mob(2, 0.5);
		// 4 damage taken from 0 steam leaves 12 steam, three times the damage.
		player.method_5643(world.method_48963().method_48812(zombie), 4f);
		assertEquals(12f, steam(), 1e-4);
	}

	@Test
	void stormBearingChainsLightningToTwoOthersOnEveryThirdHit() {
		wear(ModItems.STORM_BEARING);
		steam(0);
		class_1309 target = mob(2.5, 0.5);
		class_1309[] others = { mob(4.5, 0.5), mob(2.5, 3.5), mob(0.5, 3.5) };
		player.attack(target);
		player.attack(target);
		// Two hits chain nothing; the third hurts exactly two of the three bystanders, by 5 each.
		for (class_1309 o : others) assertEquals(20f, o.getHealth());
		player.attack(target);
		int hurt = 0;
		for (class_1309 o : others) if (o.getHealth() == 15f) hurt++;
		assertEquals(2, hurt);
		// Steam rises from 0 to 15 over the three hits.
		assertEquals(15f, steam(), 1e-4);
	}

	@Test
	void gogglesGiveNightVisionAndMakeLivingThingsWithin16BlocksGlow() {
		wear(ModItems.AETHER_GOGGLES);
		class_1309 near = mob(14.5, 0.5), far = mob(20.5, 0.5);
		game.tick(1);
		assertTrue(player.method_6059(class_1294.field_5925) && game.clientPlayer.method_6059(class_1294.field_5925));
		assertTrue(near.method_6059(class_1294.field_5912));
		assertFalse(far.method_6059(class_1294.field_5912));
		assertFalse(player.method_6059(class_1294.field_5912));
	}

	@Test
	void regulatorVentsAtFullSteamThenWaitsForItsCooldown() {
		wear(ModItems.CHRONO_KINETIC_REGULATOR);
		class_1309 near = mob(3.5, 0.5);
		steam(100);
		game.tick(1);
		// A tick under cooldown, below, takes 100 to 99.9, so the vent itself takes 50: 100 − 50 −
		// 0.1 = 49.9.
		assertEquals(49.9f, steam(), 1e-3);
		assertTrue(player.method_6059(class_1294.field_5907) && player.method_6059(class_1294.field_5924));
		// The nearby mob loses 4 of its 20 health to the vent.
		assertEquals(16f, near.getHealth());
		// One tick after the vent, 399 ticks are left, one less than 400.
		assertEquals(400, player.method_7357().getTicksLeft(ModItems.CHRONO_KINETIC_REGULATOR) + 1);

		steam(100);
		game.tick(1);
		assertEquals(99.9f, steam(), 1e-3);
	}

	@Test
	void regulatorShocksWhenHurtOnItsChanceAndLeavesADecoyOnADodge() {
		wear(ModItems.CHRONO_KINETIC_REGULATOR);
		class_1309 near = mob(2.5, 0.5);
		player.field_5974.setSeed(4096); // first roll 0.098 < 0.15
		player.method_5643(world.method_48963().method_48812(near), 1f);
		// The shock takes 2.5 health and applies MAGNETIZED.
		assertEquals(17.5f, near.getHealth());
		assertTrue(near.method_6059(ModEffects.MAGNETIZED));

		class_1309 byDecoy = mob(0.5, 3.5);
		ServerSideRollEvents.startRoll(player, new class_243(1, 0, 0));
		// The player moves far from where the roll began, so any harm to byDecoy comes from what
		// the roll left behind, not from the player.
		player.method_5814(20.5, 0, 0.5);
		// Nothing hits byDecoy in the first 23 ticks; on the 24th it loses 8 health.
		game.tick(23);
		assertEquals(20f, byDecoy.getHealth());
		game.tick(1);
		assertEquals(12f, byDecoy.getHealth());
		assertTrue(byDecoy.method_5809() && byDecoy.method_6059(ModEffects.TEMPORAL_WARP));
	}
}
