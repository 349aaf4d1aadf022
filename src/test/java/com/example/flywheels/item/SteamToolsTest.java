/*
 * Tests that the steam ripper and the clockwork wrench each work only when the player holds enough
 * steam, and that each then takes a fixed cost and starts an item cooldown.
 */
package com.example.flywheels.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.flywheels.ModEffects;
import com.example.flywheels.ModItems;

import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1309;

import org.junit.jupiter.api.Test;

class SteamToolsTest extends ItemTestSupport {
	@Test
	void ripperSweepsTheConeInFrontForThirtySteamAndOnlyWithIt() {
		class_1309 front = mob(0.5, 2.5), side = mob(3.5, 0.5);
		// 29 is one short of the ripper's cost, so the use returns class_1269.field_5811 and
		// leaves health and steam as they were.
		steam(29);
		assertEquals(class_1269.field_5811, use(ModItems.STEAM_RIPPER));
		assertEquals(20f, front.getHealth());
		assertEquals(29f, steam(), 1e-4);

		steam(40);
		assertTrue(use(ModItems.STEAM_RIPPER).isAccepted());
		assertEquals(10f, front.getHealth());
		assertTrue(front.method_6059(ModEffects.OVERHEATED) && front.method_5809());
		assertTrue(front.method_18798().field_1350 > 0); // knocked away
		// The mob off to the side is outside the sweep and keeps full health.
		assertEquals(20f, side.getHealth());
		// 40 less the 10 left gives the cost: 30 steam per sweep.
		assertEquals(10f, steam(), 1e-4);
		assertEquals(60, player.method_7357().getTicksLeft(ModItems.STEAM_RIPPER));
	}

	@Test
	void wrenchTradesFifteenSteamForSpeedAndHasteII() {
		steam(10);
		use(ModItems.CLOCKWORK_WRENCH);
		assertFalse(player.method_6059(class_1294.field_5904));
		assertFalse(player.method_7357().method_7904(ModItems.CLOCKWORK_WRENCH));

		// 20 less the 5 left gives a cost of 15, so the earlier 10 was too little and started no
		// cooldown.
		steam(20);
		use(ModItems.CLOCKWORK_WRENCH);
		for (var effect : new net.minecraft.class_1291[] { class_1294.field_5904, class_1294.field_5917 }) {
			assertEquals(1, player.method_6112(effect).method_5578());
			assertEquals(120, player.method_6112(effect).method_5584());
		}
		assertEquals(5f, steam(), 1e-4);
		assertEquals(160, player.method_7357().getTicksLeft(ModItems.CLOCKWORK_WRENCH));
	}
}
