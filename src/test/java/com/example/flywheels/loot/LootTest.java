/*
 * Tests which loot tables the mod adds to. Each table is built with one pool per given item and
 * passed through class_52.load, then rolled many times, and the stacks are counted to check the
 * mod's extra pool, its odds and its prefix tags. A single IntegratedGame, started once before all
 * tests, supplies the world the rolls use.
 */
package com.example.flywheels.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import com.example.flywheels.ModItems;

import net.fabricmc.loader.standin.IntegratedGame;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1834;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_47;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_5819;
import net.minecraft.class_77;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LootTest {
	private static IntegratedGame game;

	@BeforeAll
	static void start() {
		game = new IntegratedGame();
	}

	/** Loads the table with the given id over one pool of each item, as the loot manager would. */
	private static class_52 load(String id, class_1792... items) {
		class_52.class_53 builder = new class_52.class_53();
		for (class_1792 item : items) builder.method_336(class_55.method_347().method_352(class_44.method_32448(1)).method_351(class_77.method_411(item)));
		return class_52.load(new class_2960(id), builder);
	}

	/** Every stack of n seeded rolls of the table. */
	private static List<class_1799> roll(class_52 table, int n) {
		// The context is built afresh on each call, so every call starts its n rolls from the same
		// seed.
		class_47 context = new class_47(new class_5819(42), game.server.world);
		List<class_1799> out = new ArrayList<>();
		for (int i = 0; i < n; i++) out.addAll(table.generateLoot(context));
		return out;
	}

	private static long count(List<class_1799> loot, class_1792 item) {
		return loot.stream().filter(s -> s.method_31574(item)).count();
	}

	@Test
	void aDungeonChestGetsOnePoolOfTheModsGearInAQuarterOfChests() {
		class_52 table = load("minecraft:chests/simple_dungeon", class_1802.field_8713);
		// The chest's own pool plus the one pool the mod adds.
		assertEquals(2, table.getPools().size());
		List<class_1799> loot = roll(table, 2000);
		// The base pool yields one stack on each of the 2000 rolls.
		assertEquals(2000, count(loot, class_1802.field_8713));
		Set<class_1792> gear = Set.of(ModItems.STEAM_CONDENSER, ModItems.STORM_BEARING, ModItems.STEAM_RIPPER, ModItems.KINETIC_DIRK,
				ModItems.STEAM_BLASTER, ModItems.CLOCKWORK_WRENCH, ModItems.AETHER_GOGGLES, ModItems.STEAM_EXO_HELMET,
				ModItems.STEAM_EXO_CHESTPLATE, ModItems.STEAM_EXO_LEGGINGS, ModItems.STEAM_EXO_BOOTS);
		List<class_1799> extra = loot.stream().filter(s -> !s.method_31574(class_1802.field_8713)).toList();
		// A quarter of 2000 is 500; the range 400 to 600 allows for chance.
		assertTrue(extra.size() > 400 && extra.size() < 600, "extra stacks: " + extra.size());
		Set<class_1792> seen = new HashSet<>();
		extra.forEach(s -> seen.add(s.method_7909()));
		// Every extra stack is mod gear, and at least 9 of the 11 kinds turn up.
		assertTrue(gear.containsAll(seen) && seen.size() >= 9, "seen: " + seen);
		// The condenser must come up more often than the chestplate, so the pool does not pick
		// them evenly.
		assertTrue(count(extra, ModItems.STEAM_CONDENSER) > count(extra, ModItems.STEAM_EXO_CHESTPLATE));
	}

	@Test
	void threeMobTablesGetASmallChanceOfOneItem() {
		Object[][] cases = {{"minecraft:entities/wither_skeleton", ModItems.KINETIC_DIRK, 0.03}, {"minecraft:entities/evoker", ModItems.AETHER_GOGGLES, 0.10},
				{"minecraft:entities/piglin_brute", ModItems.CLOCKWORK_WRENCH, 0.05}};
		for (Object[] c : cases) {
			// No items are given, so the table's one pool can only be the mod's.
			class_52 table = load((String) c[0]);
			assertEquals(1, table.getPools().size());
			List<class_1799> loot = roll(table, 4000);
			double share = count(loot, (class_1792) c[1]) / 4000.0;
			assertEquals(loot.size(), count(loot, (class_1792) c[1]));
			// The tolerance is 30% of the expected share: for the dirk, 0.03 ± 0.009, so 84 to 156
			// of 4000 rolls.
			assertEquals((double) c[2], share, (double) c[2] * 0.3, (String) c[0]);
		}
	}

	@Test
	void aNamedModsChestGivesAFifthOfSwordsAndAxesAPrefix() throws ReflectiveOperationException {
		// Reseeds the static RANDOM that the affix function draws from, so the prefixes drawn here
		// repeat; being static, it keeps its state across tests.
		Field f = AffixLootFunction.class.getDeclaredField("RANDOM");
		f.setAccessible(true);
		((Random) f.get(null)).setSeed(7);
		// A new axe item that is not among the mod's items, to show that such an axe still gets a
		// prefix.
		class_1792 axe = new class_1743(class_1834.field_8923, 6, -3.1f, new class_1792.class_1793());
		class_52 table = load("when_dungeons_arise:chests/illager_fort", ModItems.KINETIC_DIRK, axe, class_1802.field_8713);
		// Three items given and three pools, so the mod adds no pool to this chest.
		assertEquals(3, table.getPools().size());
		List<class_1799> loot = roll(table, 1000);
		Set<String> prefixes = new HashSet<>();
		int tagged = 0, axes = 0;
		for (class_1799 s : loot) {
			// Untagged stacks are skipped; any tagged stack that is not the axe must be the dirk,
			// so the third item never gets a tag.
			if (s.method_7969() == null) continue;
			if (s.method_31574(axe)) axes++;
			else assertTrue(s.method_31574(ModItems.KINETIC_DIRK));
			prefixes.add(s.method_7969().getString("flywheels:prefix"));
			tagged++;
		}
		// 1000 dirks and 1000 axes make 2000 weapons; a fifth of that is 400 tagged, 200 of them
		// axes.
		assertTrue(tagged > 300 && tagged < 500 && axes > 150 && axes < 250, "tagged " + tagged + ", axes " + axes);
		assertEquals(Set.of("Rusted", "Lava-Forged", "Clockwork"), prefixes);
	}

	@Test
	void tablesThatMatchNoRuleAreLeftAlone() {
		// Vanilla tables, another mod's chest and a when_dungeons_arise entity table all stay as
		// loaded, with no pool and no tag added.
		for (String id : new String[] {"minecraft:chests/village/village_weaponsmith", "minecraft:entities/zombie", "other_mod:chests/vault",
				"when_dungeons_arise:entities/guard", "minecraft:gameplay/stronghold"}) {
			class_52 table = load(id, ModItems.KINETIC_DIRK);
			assertEquals(1, table.getPools().size(), id);
			List<class_1799> loot = roll(table, 300);
			assertEquals(300, count(loot, ModItems.KINETIC_DIRK), id);
			assertTrue(loot.stream().allMatch(s -> s.method_7969() == null), id);
		}
	}
}
