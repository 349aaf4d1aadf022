/*
 * Follows the client's post-processor through a 20-tick time stop. It is absent before the stop,
 * two passes are loaded one tick after the command, the first pass's TimeStopTicks uniform is set
 * from wall-clock seconds on render, and the post-processor is dropped once the stop runs out.
 */
package com.example.flywheels.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.flywheels.util.TimeStopManager;

import java.util.List;

import net.fabricmc.loader.standin.IntegratedGame;
import net.minecraft.class_283;
import net.minecraft.class_284;

import org.junit.jupiter.api.Test;

class TimeStopEffectTest {
	@Test
	void postEffectLoadedAtTheStartAndDroppedAtTheEnd() {
		// stoppedTicks is static and may hold a value from another test, so it is cleared before
		// the game starts.
		TimeStopManager.stoppedTicks = 0;
		IntegratedGame game = new IntegratedGame();
		game.tick(1);
		assertNull(game.client.field_1773.getPostProcessor());

		game.command("/flywheels timestop 20");
		game.tick(1); // the sync packet reaches the client, whose tick loads the effect
		List<class_283> passes = game.client.field_1773.getPostProcessor();
		assertNotNull(passes);
		assertEquals(2, passes.size());
		class_284 time = passes.get(0).getProgram().method_1271("TimeStopTicks");
		assertNotNull(time);
		assertNull(passes.get(1).getProgram().method_1271("TimeStopTicks"));

		// Millisecond time modulo 1,000,000, shown in seconds. For example, 1,234,567 ms gives
		// 234.567. The uniform must fall between the values read before and after the render.
		float before = (System.currentTimeMillis() % 1000000) / 1000.0f;
		game.client.render(0);
		float after = (System.currentTimeMillis() % 1000000) / 1000.0f;
		assertTrue(time.getValue() >= before && time.getValue() <= after);
		// Only the second pass counts renders, and it must have run once for the one frame.
		assertEquals(1, passes.get(1).renders);

		// After 1 + 18 ticks the effect is still loaded. Two more ticks remove it.
		game.tick(18);
		assertNotNull(game.client.field_1773.getPostProcessor());
		game.tick(2);
		assertNull(game.client.field_1773.getPostProcessor());
	}
}
