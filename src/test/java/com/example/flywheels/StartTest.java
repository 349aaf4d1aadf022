/*
 * Tests what starting the game does and the mod's effect commands. Every test makes its own
 * IntegratedGame and, unlike GameTest, does not reset the mod's static state first. The first test
 * counts the mod's entries in each registry by namespace, reads back the default config file and
 * runs one command. The others check the text the list command gives, and the particles and
 * messages the effect command produces.
 */
package com.example.flywheels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.flywheels.config.ModConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.standin.IntegratedGame;
import net.fabricmc.loader.standin.MixinAgent;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** J1–J3: the start, the registrations and the effect commands. */
class StartTest {
	private static long countMod(class_2378<?> registry) {
		// Counts only ids in the mod's own namespace, so entries from anything else do not affect
		// the totals.
		return registry.getIds().stream().filter(id -> id.method_12836().equals("flywheelsoffate")).count();
	}

	@Test
	void startRegistersEverythingAndWritesDefaultConfig() throws Exception {
		// The same path ModConfig uses; starting the game writes the defaults there.
		Path config = FabricLoader.getInstance().getConfigDir().resolve("flywheelsoffate.json");
		IntegratedGame game = new IntegratedGame();
		assertTrue(MixinAgent.isActive());
		assertNotNull(class_7923.field_41178.get(new class_2960("flywheelsoffate", "steam_blaster")));
		assertNotNull(class_7923.field_41175.get(new class_2960("flywheelsoffate", "chrono_altar")));
		assertEquals(37, countMod(class_7923.field_41178), "36 items and the altar's block item");
		// Two blocks, the same two that ModBlocks registers: the altar and the oil slick.
		assertEquals(2, countMod(class_7923.field_41175));
		assertEquals(9, countMod(class_7923.field_41177));
		assertEquals(11, countMod(class_7923.field_41172));
		assertEquals(4, countMod(class_7923.field_41174));
		assertEquals(4, countMod(class_7923.field_41180));
		assertEquals(1, countMod(class_7923.field_44687));
		assertEquals(1, countMod(class_7923.field_41187));
		assertEquals(1, countMod(class_7923.field_41144));
		assertEquals(4, FabricDefaultAttributeRegistry.ATTRIBUTES.size());
		JsonObject json = JsonParser.parseString(Files.readString(config)).getAsJsonObject();
		assertEquals(100, json.get("maxSteamPressure").getAsInt());
		assertEquals(100, json.get("dodgeTeleportCooldownTicks").getAsInt());
		assertEquals(100, ModConfig.maxSteamPressure);
		// The command result is 1 on success and 0 on refusal, as the unknown effect below shows.
		assertEquals(1, game.command("/flywheels effects list"));
	}

	@Test
	void effectsListNamesTheSixBuiltInProfiles() {
		IntegratedGame game = new IntegratedGame();
		game.command("/flywheels effects list");
		String feedback = game.player.messages.get(0).getString();
		for (String name : List.of("time_stop_burst", "time_stop_resume", "cannon_trail", "cannon_explosion", "brass_crit", "kinetic_dirk_tp")) {
			assertTrue(feedback.contains(name), name);
		}
	}

	@Test
	void effectPlaysEachLayerAbovePlayerAndRefusesUnknownOrNoPlayer() {
		IntegratedGame game = new IntegratedGame();
		class_1937 world = game.server.world;
		game.player.method_5814(3.5, 0, -2.5);
		assertEquals(1, game.command("/flywheels effect time_stop_resume"));
		// One particle layer for each part of the profile, all at the player's x and z and one
		// block above the floor.
		assertEquals(3, world.particles.size());
		assertTrue(world.particles.stream().allMatch(p -> p.x() == 3.5 && p.y() == 1.0 && p.z() == -2.5));
		assertEquals(30, world.particles.get(0).count());
		assertTrue(game.player.messages.get(0).getString().contains("time_stop_resume§f at (3.5, 1.0, -2.5)"));

		// An unknown name returns 0 and explains itself in chat instead of throwing.
		assertEquals(0, game.command("/flywheels effect warp_drive"));
		assertTrue(game.player.messages.get(1).getString().contains("Unknown effect: \"warp_drive\""));

		// Runs through the server's command manager using the server's own source, which is not a
		// player.
		game.server.method_3734().method_44252(game.server.method_3739(), "/flywheels effect brass_crit");
		assertEquals(List.of("Must be run by a player."), game.server.console);
		// Still 3, so the refused command added no particles.
		assertEquals(3, world.particles.size());
	}
}
