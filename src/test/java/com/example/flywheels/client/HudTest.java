/*
 * Renders client frames and inspects the recorded textures, texts and fills to check when the
 * steam overlay appears, where its panel sits, how the gauge needle moves and when the time-stop
 * vignette shows. Each test sets state on game.player or through a command, ticks once when that
 * state must reach the client, then calls game.client.render(0).
 */
package com.example.flywheels.client;

import com.example.flywheels.GameTest;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.flywheels.ModItems;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.util.TimeStopManager;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_332;

import org.junit.jupiter.api.Test;

class HudTest extends GameTest {

	/**
	 * True when any texture draw in the frame used the given texture, at any position or size.
	 */
	private boolean drew(class_332 frame, Object texture) {
		return frame.textures.stream().anyMatch(t -> t.texture().equals(texture));
	}

	@Test
	void steamSyncedFromServerShowsThePanel() {
		game.player.setStackInHand(class_1268.field_5808, new class_1799(ModItems.STEAM_BLASTER));
		ModComponents.STEAM.get(game.player).setSteam(60);
		game.tick(1); // the held stack reaches the client's player
		class_332 frame = game.client.render(0);
		// panel at the bottom right of the 427 x 240 window, readouts beside it
		assertTrue(frame.textures.stream().anyMatch(t -> t.texture().equals(SteamHudOverlay.STEAMPUNK_PANEL) && t.x() == 427 - 170 && t.y() == 240 - 54));
		// The steam readout shows a "%" and the aether readout shows " AE". Both must appear once
		// steam is set and a blaster is held.
		assertTrue(frame.hasText("%"));
		assertTrue(frame.hasText(" AE"));
		assertTrue(drew(frame, SteamHudOverlay.CHRONO_CLOCK));
		assertFalse(frame.hasText("TIME STOPPED"));
		assertFalse(drew(frame, SteamHudOverlay.VIGNETTE));
	}

	@Test
	void hiddenWithNothingToShow() {
		// With no held item and no steam set, the frame records no textures, texts or fills at
		// all.
		class_332 frame = game.client.render(0);
		assertTrue(frame.textures.isEmpty());
		assertTrue(frame.texts.isEmpty());
		assertTrue(frame.fills.isEmpty());
	}

	@Test
	void needleShakesOnlyAbove85Percent() {
		// the needle is drawn about the gauge centre, 14 below the panel's top (240 - 52)
		assertEquals(202f, needleY(80), 1e-4);
		// The gauge centre is 240 - 52 + 14 = 202. At 80 percent the needle stays there, and at 90
		// percent the seeded random adds exactly 1.
		assertEquals(203f, needleY(90), 1e-4);
	}

	private float needleY(float steam) {
		ModComponents.STEAM.get(game.player).setSteam(steam);
		game.client.world.field_9229.setSeed(4171); // first float 0.09 (< 0.2), then true
		class_332 frame = game.client.render(0);
		// Among the STEAM_HUD draws, the one at x == -8 is taken as the needle. m31 of its pose
		// matrix is the y translation.
		return frame.textures.stream().filter(t -> t.texture().equals(SteamHudOverlay.STEAM_HUD) && t.x() == -8)
				.findFirst().orElseThrow().pose().m31();
	}

	@Test
	void overlayOnlyDuringAStop() {
		// The command starts a 40-tick stop. One tick then carries it to the client before
		// rendering.
		game.command("/flywheels timestop 40");
		game.tick(1);
		class_332 frame = game.client.render(0);
		assertTrue(frame.hasText("TIME STOPPED"));
		// Two vignette draws must each cover the whole 427 x 240 window.
		assertEquals(2, frame.textures.stream().filter(t -> t.texture().equals(SteamHudOverlay.VIGNETTE) && t.width() == 427 && t.height() == 240).count());
		// Once the 40 ticks run out, both the text and the vignette must be gone.
		game.tick(40);
		assertFalse(TimeStopManager.isTimeStopped());
		frame = game.client.render(0);
		assertFalse(frame.hasText("TIME STOPPED"));
		assertFalse(drew(frame, SteamHudOverlay.VIGNETTE));
	}
}
