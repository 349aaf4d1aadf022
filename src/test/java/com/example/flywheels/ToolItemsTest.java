/*
 * Tests the tools and utility items with a player who gets 60 steam before each test: the
 * incinerator stream and blast, the sentry piston, the hammer, the drill, the aether core, the
 * manual, tooltips for every mod item, and the creative tab with a spawn egg. It borrows dummy and
 * played from WeaponItemsTest to build 100-health targets and to check recorded sounds. Uses aimed
 * at a block go through floor. tooltip sets the static shift flag, and releaseShift clears it
 * after every test so it cannot carry into the next one.
 */
package com.example.flywheels;

import static com.example.flywheels.WeaponItemsTest.dummy;
import static com.example.flywheels.WeaponItemsTest.played;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.flywheels.component.ChronoAetherComponent;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;
import com.example.flywheels.entity.CopperDroneEntity;
import com.example.flywheels.entity.SteamSentryEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3675;
import net.minecraft.class_3872;
import net.minecraft.class_3965;
import net.minecraft.class_5250;
import net.minecraft.class_7923;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J25 Thermal Incinerator, J26 Sentry Piston, J28 Hammer and Drill, J29 Aether Core, J30 Manual, J31 Tooltips, J32 eggs and tab. */
class ToolItemsTest extends GameTest {
	static final class_1268 MAIN = class_1268.field_5808;

	/**
	 * The player's steam store, set to 60 before each test.
	 */
	SteamComponent steam;

	@BeforeEach
	void start() {
		steam = ModComponents.STEAM.get(player);
		steam.setSteam(60f);
	}

	@AfterEach
	void releaseShift() {
		class_3675.shiftDown = false;
	}

	/**
	 * A hit on the block at (x, -1, z), aimed at the point (x + 0.5, 0, z + 0.5), so whatever it
	 * places stands on the floor at y 0 in that column.
	 */
	class_3965 floor(int x, int z) {
		return new class_3965(new class_243(x + 0.5, 0, z + 0.5), class_2350.field_11036, new class_2338(x, -1, z), false);
	}

	@Test
	void incineratorStreamBurnsWhatIsInFront() {
		player.equipStack(class_1304.field_6174, new class_1799(ModItems.PORTABLE_STEAM_BOILER));
		// One target stands 3 blocks ahead along +z and one 3 behind; only the one ahead should
		// burn.
		class_1309 front = dummy(world, 0.5, 3.5), behind = dummy(world, 0.5, -3.5);
		player.setStackInHand(MAIN, new class_1799(ModItems.THERMAL_INCINERATOR));
		player.interactItem(MAIN);
		game.tick(10);
		assertTrue(front.getHealth() < 100f && front.method_5809());
		assertEquals(100f, behind.getHealth());
		assertTrue(player.method_6115());

		// Taking off the worn boiler stops the stream within one tick.
		player.equipStack(class_1304.field_6174, class_1799.field_8037);
		game.tick(1);
		assertFalse(player.method_6115(), "taking the boiler off ends the stream");
	}

	@Test
	void incineratorNeedsABoilerAndSteamForTheBlast() {
		player.setStackInHand(MAIN, new class_1799(ModItems.THERMAL_INCINERATOR));
		player.interactItem(MAIN);
		// With nothing in the chest slot, the use fails at once with this message and never
		// starts.
		assertEquals("Requires a steam boiler on your chest!", player.actionBar.get(0).getString());
		assertFalse(player.method_6115());

		player.equipStack(class_1304.field_6174, new class_1799(ModItems.PORTABLE_STEAM_BOILER));
		// Sneaking picks the blast, which costs 50 steam (60 - 50 = 10), so 40 is refused.
		player.setSneaking(true);
		steam.setSteam(40f);
		player.interactItem(MAIN);
		assertEquals("Not enough steam for a blast!", player.actionBar.get(1).getString());

		steam.setSteam(60f);
		class_1309 near = dummy(world, 0.5, 3.5);
		player.interactItem(MAIN);
		assertEquals(10f, steam.getSteam(), 0.01f);
		assertEquals(100, player.method_7357().getTicksLeft(ModItems.THERMAL_INCINERATOR));
		// The target is 3 from the player inside a 6-block blast, so its z speed is (6 - 3) x 0.45
		// = 1.35.
		assertEquals((6 - 3) * 0.45, near.method_18798().field_1350, 1e-9, "thrown back from the blast");
		assertEquals(100f, near.getHealth(), "the explosion is only for show");
		assertFalse(player.method_6115());
	}

	@Test
	void sentryPistonPlacesAnOwnedSentryFacingThePlayer() {
		class_1799 pistons = new class_1799(ModItems.STEAM_SENTRY_PISTON, 2);
		player.setStackInHand(MAIN, pistons);
		player.interactBlock(MAIN, floor(0, 3));
		game.tick(1);
		// The piston spawns one sentry by the next tick. The sentry is owned by the user, stands
		// at z 3.5 and faces back toward the player at yaw 180.
		SteamSentryEntity sentry = (SteamSentryEntity) world.getEntities().stream().filter(e -> e instanceof SteamSentryEntity).findFirst().orElseThrow();
		assertEquals(player.method_5667(), sentry.getOwnerUuid());
		assertEquals(3.5, sentry.method_23321(), 0.01);
		assertEquals(180f, sentry.method_36454(), 0.01f);
		assertEquals(1, pistons.method_7947());

		player.method_31549().field_7477 = true;
		player.interactBlock(MAIN, floor(3, 3));
		assertEquals(1, pistons.method_7947(), "creative keeps the piston");
	}

	@Test
	void hammerHitWithSteamKnocksBackAndOverheats() {
		// 15 steam pays for one powered hit of at least 10, leaving less than 5.01, so the second
		// hit has too little steam.
		steam.setSteam(15f);
		player.setStackInHand(MAIN, new class_1799(ModItems.PNEUMATIC_HAMMER));
		class_1309 target = dummy(world, 0.5, 2.0);
		player.attack(target);
		game.tick(1);
		assertTrue(steam.getSteam() < 5.01f);
		assertTrue(target.method_6059(ModEffects.OVERHEATED));
		assertTrue(target.method_18798().field_1350 > 0.5, "knocked away from the player");

		class_1309 other = dummy(world, 2.0, 0.5);
		player.attack(other);
		assertFalse(other.method_6059(ModEffects.OVERHEATED), "below 10 steam: a plain hit");
	}

	@Test
	void drillMinesFastButNotTheThreeBlocksAndUsesSteam() {
		class_1792 drill = ModItems.STEAM_DRILL;
		class_1799 stack = new class_1799(drill);
		// Mining speed is 12 on field_10340 and 1 on field_10540, and only the first counts as
		// suitable.
		assertEquals(12f, drill.method_7865(stack, class_2246.field_10340.method_9564()));
		assertEquals(1f, drill.method_7865(stack, class_2246.field_10540.method_9564()));
		assertFalse(drill.method_7856(class_2246.field_10540.method_9564()));
		assertTrue(drill.method_7856(class_2246.field_10340.method_9564()));

		player.setStackInHand(MAIN, stack);
		// Breaking a block spends 6 steam (60 to 54). With only 1 steam, the next break spends
		// nothing.
		player.breakBlock(new class_2338(0, -1, 2));
		assertEquals(54f, steam.getSteam(), 0.01f);
		steam.setSteam(1f);
		player.breakBlock(new class_2338(0, -1, 3));
		assertEquals(1f, steam.getSteam(), 0.01f);
	}

	@Test
	void aetherCoreAddsFiftyBelowThreeHundred() {
		ChronoAetherComponent aether = ModComponents.CHRONO_AETHER.get(player);
		class_1799 cores = new class_1799(ModItems.AETHER_CORE, 2);
		player.setStackInHand(MAIN, cores);
		player.interactItem(MAIN);
		// One core adds 50 energy and uses up one item. In creative, a second use adds 50 more
		// without using an item.
		game.tick(1);
		assertEquals(50f, aether.getAetherialEnergy());
		assertEquals(1, cores.method_7947());

		player.method_31549().field_7477 = true;
		player.interactItem(MAIN);
		assertEquals(100f, aether.getAetherialEnergy());
		assertEquals(1, cores.method_7947(), "creative keeps the core");

		// At 300 a use changes nothing, so the core works only below that level.
		aether.setAetherialEnergy(300f);
		player.interactItem(MAIN);
		assertEquals(300f, aether.getAetherialEnergy());
	}

	@Test
	void manualOpensTwelveTranslatedPagesAndChimesNearTheLimit() {
		// The manual opens a book screen on the client with twelve pages.
		game.clientPlayer.setStackInHand(MAIN, new class_1799(ModItems.STEAMPUNK_MANUAL));
		game.clientPlayer.interactItem(MAIN);
		class_3872 book = assertInstanceOf(class_3872.class, game.client.currentScreen);
		assertEquals(12, book.getContents().pages().size());
		assertTrue(book.getContents().pages().get(0).startsWith("Steampunk Manual"));

		ChronoAetherComponent chrono = ModComponents.CHRONO_AETHER.get(player);
		// With 100 seconds of capacity, 60 used gives no chime over 41 ticks, while 70 used brings
		// one within 40 more. The warning point therefore lies between 60 and 70 used.
		chrono.setMaxChronoSeconds(100f);
		chrono.setUsedChronoSeconds(60f);
		player.setStackInHand(MAIN, new class_1799(ModItems.STEAMPUNK_MANUAL));
		game.tick(41);
		assertFalse(played(world, ModSounds.CLOCKWORK_OVERCLOCK));
		chrono.setUsedChronoSeconds(70f);
		game.tick(40);
		assertTrue(played(world, ModSounds.CLOCKWORK_OVERCLOCK));
	}

	/**
	 * Collects an item's tooltip with shift set as given and asserts that every translatable line
	 * has a translation; a line with no key passes. Returns the rendered strings.
	 */
	List<String> tooltip(class_1792 item, boolean shift) {
		class_3675.shiftDown = shift;
		List<class_2561> lines = new ArrayList<>();
		item.method_7851(new class_1799(item), game.client.world, lines, class_1836.BASIC);
		for (class_2561 line : lines) {
			String key = ((class_5250) line).getKey();
			assertTrue(key == null || class_5250.hasTranslation(key), key);
		}
		return lines.stream().map(class_2561::getString).toList();
	}

	@Test
	void tooltipsShowDetailsOnlyWhileShiftIsHeldAndEveryLineIsTranslated() {
		// Without shift, the blaster shows its ammo and a hint; with shift, it shows four lines.
		assertEquals(List.of("Rounds: 6 / 6", "Hold Shift for details"), tooltip(ModItems.STEAM_BLASTER, false));
		List<String> detailed = tooltip(ModItems.STEAM_BLASTER, true);
		assertEquals(4, detailed.size());
		assertTrue(detailed.get(1).startsWith("Tap: steam bullet"));
		// Every item registered under the mod's namespace needs a translated name, and its
		// tooltips must pass with shift both up and down.
		for (class_2960 id : class_7923.field_41178.getIds()) {
			if (!id.method_12836().equals(FlywheelsOfFate.MOD_ID)) continue;
			class_1792 item = class_7923.field_41178.get(id);
			assertTrue(class_5250.hasTranslation(item.method_7876()), item.method_7876());
			tooltip(item, false);
			tooltip(item, true);
		}
	}

	@Test
	void creativeTabListsTheItemsInOrderAndEggsSpawnTheirMob() {
		// The tab lists the manual first, the blaster sixth and the centurion egg last, and it is
		// also registered under steampunk_tab.
		List<class_1799> shown = ModItemGroup.STEAMPUNK_TAB.getDisplayStacks();
		assertEquals("Flywheels of Fate", ModItemGroup.STEAMPUNK_TAB.getDisplayName().getString());
		assertEquals(ModItems.STEAMPUNK_MANUAL, shown.get(0).method_7909());
		assertEquals(ModItems.STEAM_BLASTER, shown.get(5).method_7909());
		assertEquals(ModItems.CAST_IRON_CENTURION_SPAWN_EGG, shown.get(shown.size() - 1).method_7909());
		assertNotNull(class_7923.field_44687.get(new class_2960(FlywheelsOfFate.MOD_ID, "steampunk_tab")));

		class_1799 eggs = new class_1799(ModItems.COPPER_DRONE_SPAWN_EGG, 2);
		player.setStackInHand(MAIN, eggs);
		// The egg used on floor(4, 4) spawns a copper drone in block (4, 0, 4) and uses up one of
		// the two eggs.
		player.interactBlock(MAIN, floor(4, 4));
		game.tick(1);
		assertTrue(world.getEntities().stream().anyMatch(e -> e instanceof CopperDroneEntity && e.method_24515().equals(new class_2338(4, 0, 4))));
		assertEquals(1, eggs.method_7947());
	}
}
