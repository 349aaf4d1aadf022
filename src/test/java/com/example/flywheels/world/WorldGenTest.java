/*
 * Tests the monument feature. class_2794.generateFeatures is run for one chunk of the test world
 * and returns 1 when it builds and 0 when it refuses. Blocks and block entities are then checked
 * at offsets from the monument's floor origin, and mobs and an item frame are checked after the
 * chunk's ticks. Each test reseeds the world random first, so placement repeats.
 */
package com.example.flywheels.world;

import com.example.flywheels.GameTest;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import com.example.flywheels.ModBlocks;
import com.example.flywheels.ModEntities;

import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1533;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2595;
import net.minecraft.class_2601;
import net.minecraft.class_2794;
import net.minecraft.class_2960;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WorldGenTest extends GameTest {
	private static final BiomeSelectionContext PLAINS = new BiomeSelectionContext(new class_2960("minecraft:plains"), true);

	/** A world seed that passes the monument's 1-in-400 rarity roll; in_square then moves it to x 6, z 5 of its chunk. */
	private static final long PLACING_SEED = 5161;

	@BeforeEach
	void setUp() {
		// Reseeding before each test makes both tests start from the same seed.
		world.field_9229.setSeed(PLACING_SEED);
	}

	@Test
	void anOverworldChunkOnSolidGroundBuildsTheMonumentWithItsAltarLootAndGuards() {
		assertEquals(1, class_2794.generateFeatures(world, PLAINS, 0, 0));
		// The stone floor is at y = -1, so the monument's floor is at y = 0 around x 6, z 5.
		class_2338 o = new class_2338(6, 0, 5);
		assertTrue(world.method_8320(o.method_10069(0, 2, 0)).method_27852(ModBlocks.CHRONO_ALTAR));
		assertTrue(world.method_8320(o.method_10069(1, 1, 1)).method_27852(class_2246.field_27138));
		// o + (12, -8, 8) is x 18, y -8, z 13, the chest below the floor whose slots 0 and 3 are
		// checked.
		class_2595 chest = (class_2595) world.method_8321(o.method_10069(12, -8, 8));
		assertTrue(chest.method_5438(0).method_31574(class_1802.field_8620));
		assertTrue(chest.method_5438(3).method_31574(class_1802.field_8713));
		class_2595 modChest = (class_2595) world.method_8321(o.method_10069(12, -8, 12));
		boolean filled = false;
		// The only check is that some slot of the 27 holds a stack.
		for (int i = 0; i < 27; i++) filled |= !modChest.method_5438(i).method_7960();
		assertTrue(filled);
		// o + (-16, -7, 10) puts the pit at x -10, z 15, outside chunk 0, 0, which spans x and z
		// 0..15.
		class_2338 pit = o.method_10069(-16, -7, 10);
		class_1799 arrows = ((class_2601) world.method_8321(pit)).method_5438(0);
		// The pit's block entity must hold exactly 16 of that item in slot 0 and face
		// class_2350.field_11034.
		assertTrue(arrows.method_31574(class_1802.field_8107) && arrows.method_7947() == 16);
		assertEquals(class_2350.field_11034, world.method_8320(pit).method_11654(class_2315.field_10918));
		assertTrue(((class_2601) world.method_8321(o.method_10069(10, -8, -5))).method_5438(0).method_31574(class_1802.field_8087));

		assertTrue(world.method_8320(o.method_10069(15, 0, -15)).method_27852(class_2246.field_9983), "the basement ladder comes up through the tower floor");

		game.tick(1);
		assertTrue(world.getEntities().stream().noneMatch(e -> e instanceof class_1308)); // the chunk is still generating
		game.tick(1);
		Map<class_1299<?>, Integer> mobs = new HashMap<>();
		for (class_1297 e : world.getEntities()) {
			if (e instanceof class_1308 mob) {
				assertTrue(mob.isPersistent());
				mobs.merge(mob.getType(), 1, Integer::sum);
			}
		}
		// Four of one guard type, and three split in any way between the other two.
		assertEquals(4, mobs.get(ModEntities.COPPER_DRONE));
		assertEquals(3, mobs.getOrDefault(ModEntities.STEAM_STOKER, 0) + mobs.getOrDefault(ModEntities.CAST_IRON_CENTURION, 0));
		// The first class_1533 entity found must hold class_1802.field_23983 and face
		// class_2350.field_11039.
		class_1533 frame = (class_1533) world.getEntities().stream().filter(e -> e instanceof class_1533).findFirst().orElseThrow();
		assertTrue(frame.getHeldItemStack().method_31574(class_1802.field_23983));
		assertEquals(class_2350.field_11039, frame.getFacing());
	}

	@Test
	void theMonumentIsRefusedOnAirOutsideTheOverworldAndInChunksTheRollSkips() {
		// Counted before the three refused calls so that the last checks can show none of them
		// placed a block.
		int blocks = world.getBlocks().size();
		assertEquals(0, class_2794.generateFeatures(world, PLAINS, 5, 5)); // x, z 80..95: no ground there
		world.field_9229.setSeed(11);
		assertEquals(0, class_2794.generateFeatures(world, PLAINS, 0, 0)); // the rarity roll skips the chunk
		assertEquals(0, class_2794.generateFeatures(world, new BiomeSelectionContext(new class_2960("minecraft:nether_wastes"), false), 0, 0));
		assertEquals(blocks, world.getBlocks().size());
		game.tick(1);
		// A tick later, no mob or class_1533 entity has appeared either.
		assertTrue(world.getEntities().stream().noneMatch(e -> e instanceof class_1308 || e instanceof class_1533));
	}
}
