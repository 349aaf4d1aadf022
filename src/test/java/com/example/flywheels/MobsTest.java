/*
 * Tests the mod's mobs, projectiles and puddle inside the integrated game. Each test spawns
 * entities through spawn, which fixes their random seed, then advances the game tick by tick and
 * asserts on health, steam, effects, sounds or drops. Tests that depend on one random roll reseed
 * the entity first. tickUntil bounds every wait and fails with a message when the condition is
 * never reached.
 */
package com.example.flywheels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;
import com.example.flywheels.entity.CastIronCenturionEntity;
import com.example.flywheels.entity.CopperDroneEntity;
import com.example.flywheels.entity.OilSludgeEntity;
import com.example.flywheels.entity.PneumaticPinEntity;
import com.example.flywheels.entity.SludgePuddleEntity;
import com.example.flywheels.entity.SteamSentryEntity;
import com.example.flywheels.entity.SteamStokerEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_3417;
import net.minecraft.class_5134;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MobsTest extends GameTest {
	/**
	 * The player's steam component, looked up again for each test because GameTest builds a new
	 * game each time.
	 */
	private SteamComponent steam;

	@BeforeEach
	void setUp() {
		// JUnit runs the superclass @BeforeEach first, so this looks up the player of the newly
		// created game.
		steam = ModComponents.STEAM.get(player);
	}

	// J33: the drone flies to the player and siphons 2 steam (and 1 health) each second in reach; two spawned
	// together (ids of both parities, so full AI ticks on opposite ticks) both siphon.
	@Test
	void copperDroneFliesToThePlayerAndSiphonsSteam() {
		// 50 sits well below the 100 at which overheat starts, so only the siphons and the leak
		// change it.
		steam.setSteam(50);
		CopperDroneEntity drone = spawn(ModEntities.COPPER_DRONE, 5.5, 0.5), other = spawn(ModEntities.COPPER_DRONE, 5.5, 0.5);
		// Raised three blocks so they have to fly down to the player.
		drone.method_5814(5.5, 3, 0.5);
		other.method_5814(5.5, 3, 0.5);
		float before;
		// before holds the steam at the start of the last tick, so the final difference measures
		// only the tick in which the hit landed.
		do {
			before = steam.getSteam();
			game.tick(1);
		} while (game.player.getHealth() == 20 && drone.field_6012 < 200);
		assertSame(game.player, drone.method_5968());
		assertTrue(drone.method_5739(game.player) < 3);
		assertEquals(19, game.player.getHealth()); // the second hit falls in the hurt cooldown
		assertEquals(4.1f, before - steam.getSteam(), 1e-3); // 2 siphoned by each, 0.1 the player's own leak
	}

	@Test
	void copperDroneTakesNoFallDamageAndBurstsOnDeathHalfTheTime() {
		// The stoker is three blocks from the drone, which is far enough that they do not land on
		// each other.
		CopperDroneEntity drone = spawn(ModEntities.COPPER_DRONE, 25.5, 25.5);
		SteamStokerEntity stoker = spawn(ModEntities.STEAM_STOKER, 28.5, 25.5);
		for (class_1309 e : List.<class_1309>of(drone, stoker)) {
			e.method_5814(e.method_23317(), 12, e.method_23321());
			e.method_18800(0, -1, 0);
		}
		// 30 ticks is long enough for a 12-block drop that starts with a downward speed of 1 per
		// tick.
		game.tick(30);
		assertTrue(drone.method_24828() && stoker.method_24828());
		assertEquals(10, drone.getHealth());
		assertTrue(stoker.getHealth() < 24); // the same fall hurts another mob

		steam.setSteam(50);
		CopperDroneEntity quiet = spawn(ModEntities.COPPER_DRONE, 2.5, 0.5);
		quiet.field_5974.setSeed(42); // first float 0.73: no burst
		// 50 damage kills the drone at once, so the seeded roll decides the burst on the spot.
		quiet.method_5643(world.method_48963().method_48831(), 50);
		assertTrue(quiet.isRemoved());
		assertEquals(20, game.player.getHealth());
		CopperDroneEntity burst = spawn(ModEntities.COPPER_DRONE, 2.5, 0.5);
		burst.field_5974.setSeed(7777); // first float 0.14: burst
		burst.method_5643(world.method_48963().method_48831(), 50);
		// The burst two blocks away costs the player 2 health and 5 steam (50 to 45), with no tick
		// in between that could add the leak.
		assertEquals(18, game.player.getHealth());
		assertEquals(45, steam.getSteam());
	}

	// J34 + J37: sludge thrown at the target, then the steam blast at close range.
	@Test
	void steamStokerShootsSludgeThenBlastsAClosePlayer() {
		SteamStokerEntity stoker = spawn(ModEntities.STEAM_STOKER, 5.5, 0.5);
		// Waits for the sludge's clogging effect: the hit takes the player from 20 to 16, so a
		// sludge hit deals 4.
		tickUntil(200, () -> game.player.method_6059(ModEffects.CLOGGED_VALVES));
		assertEquals(16, game.player.getHealth());
		assertTrue(all(OilSludgeEntity.class).isEmpty());
		game.tick(12);
		// Moves the player to two blocks from the stoker at x 5.5, which is close enough for the
		// blast.
		game.player.method_5814(3.5, 0, 0.5);
		game.tick(1);
		// The blast takes 16 to 13, so it deals 3; the player sits at lower x, so the push gives a
		// negative x velocity.
		assertEquals(13, game.player.getHealth());
		assertTrue(game.player.method_6059(ModEffects.OVERHEATED));
		assertTrue(game.player.method_18798().field_1352 < 0); // pushed away from the stoker
	}

	@Test
	void steamStokerBlastWaitsThreeSecondsAndDropsSludge() {
		// 200 health keeps the player alive through repeated blasts for the whole test.
		game.player.setBaseAttribute(class_5134.field_23716, 200);
		game.player.setHealth(200);
		game.player.setBaseAttribute(class_5134.field_23718, 1); // not knocked out of reach
		SteamStokerEntity stoker = spawn(ModEntities.STEAM_STOKER, 2.5, 0.5);
		tickUntil(100, () -> game.player.method_6059(ModEffects.OVERHEATED));
		// Removing the effect makes its return mark the next blast; it comes exactly 60 ticks (3
		// seconds) after the first.
		game.player.method_6016(ModEffects.OVERHEATED);
		game.tick(59);
		assertFalse(game.player.method_6059(ModEffects.OVERHEATED));
		game.tick(1);
		assertTrue(game.player.method_6059(ModEffects.OVERHEATED));

		stoker.field_5974.setSeed(7777); // nextInt(2) = 0: one sludge
		stoker.method_5643(world.method_48963().method_48831(), 100);
		SteamStokerEntity other = spawn(ModEntities.STEAM_STOKER, 2.5, 5.5);
		other.field_5974.setSeed(42); // nextInt(2) = 1: two
		other.method_5643(world.method_48963().method_48831(), 100);
		// The expected List.of(1, 2) assumes the drops come back in the order their stokers died.
		List<Integer> counts = all(class_1542.class).stream()
				.filter(i -> i.getStack().method_31574(ModItems.CRUDE_SLUDGE)).map(i -> i.getStack().method_7947()).toList();
		assertEquals(List.of(1, 2), counts);
	}

	// J35: the golem hunts the player; its slam hits every living entity within 4.
	@Test
	void centurionHuntsThePlayerAndSlamsEveryoneNear() {
		game.player.setBaseAttribute(class_5134.field_23716, 200);
		game.player.setHealth(200);
		// The bystander stands three blocks from the golem, inside the radius of 4.
		CastIronCenturionEntity golem = spawn(ModEntities.CAST_IRON_CENTURION, 3.5, 0.5);
		SteamSentryEntity bystander = spawn(ModEntities.STEAM_SENTRY, 3.5, 3.5);
		tickUntil(200, () -> game.player.method_6059(class_1294.field_5909));
		assertSame(game.player, golem.method_5968());
		// Both lost at least 6: the player from 200 to at most 194, and the sentry from its 30 to
		// 24.
		assertTrue(game.player.getHealth() <= 194);
		assertEquals(1, game.player.method_6112(class_1294.field_5909).method_5578());
		assertEquals(24, bystander.getHealth());
		assertEquals(1, bystander.method_6112(class_1294.field_5909).method_5578());
	}

	@Test
	void centurionSlamsOnlyWithinFourBlocksEveryEightyTicks() {
		game.player.setBaseAttribute(class_5134.field_23716, 1000);
		game.player.setHealth(1000);
		game.player.setBaseAttribute(class_5134.field_23718, 1); // stays in reach
		// Twelve blocks away, out of reach, so it must walk in before it can slam.
		CastIronCenturionEntity golem = spawn(ModEntities.CAST_IRON_CENTURION, 12.5, 0.5);
		List<Integer> slams = new ArrayList<>();
		for (int t = 0; t < 400 && slams.size() < 2; t++) {
			int before = slamSounds();
			// Squared distance, so 16 stands for 4 blocks; it is sampled before the tick so the
			// first slam can be shown to follow an approach from out of reach.
			boolean far = golem.method_5858(game.player) > 16;
			game.tick(1);
			if (slamSounds() > before) {
				slams.add(t);
				assertTrue(golem.method_5858(game.player) <= 16);
				assertTrue(slams.size() > 1 || far); // the first came as soon as it walked in
			}
		}
		assertTrue(slams.get(0) > 10); // it had to walk in first
		// After the first slam the player stays in reach, so the gap between slams is the cooldown
		// alone.
		assertEquals(80, slams.get(1) - slams.get(0));
	}

	/**
	 * world.sounds keeps every sound played, so slams are found by comparing this count before and
	 * after a tick.
	 */
	private int slamSounds() {
		return (int) world.sounds.stream().filter(s -> s.sound() == class_3417.field_14649).count();
	}

	// J36 + J37: the sentry picks a hostile mob and pins it (5.5 each) for 2 steam a shot.
	@Test
	void steamSentryPinsAHostileMob() {
		game.player.method_31549().field_7477 = true; // creative: the mobs leave the player alone
		SteamSentryEntity sentry = spawn(ModEntities.STEAM_SENTRY, 0.5, 5.5);
		SteamStokerEntity stoker = spawn(ModEntities.STEAM_STOKER, 6.5, 5.5);
		tickUntil(100, () -> stoker.getHealth() < 24);
		assertSame(stoker, sentry.method_5968());
		// One pin takes 24 to 18.5, which is 5.5, and the sentry's steam goes from 100 to 98 for
		// that single shot.
		assertEquals(18.5f, stoker.getHealth());
		assertEquals(98, sentry.getSteam());
		// The pin is already gone, which shows it is removed on impact.
		assertTrue(all(PneumaticPinEntity.class).isEmpty());
	}

	@Test
	void steamSentryOverheatsAfter200TicksFiresSlowerAndTheWrenchCoolsIt() {
		game.player.method_31549().field_7477 = true;
		SteamSentryEntity sentry = spawn(ModEntities.STEAM_SENTRY, 0.5, 5.5);
		SteamStokerEntity stoker = spawn(ModEntities.STEAM_STOKER, 6.5, 5.5);
		// Enough health that the sentry keeps firing for the whole test instead of losing its
		// target.
		stoker.setBaseAttribute(class_5134.field_23716, 10000);
		stoker.setHealth(10000);
		tickUntil(100, () -> sentry.method_5968() != null);
		float start = sentry.getSteam();
		game.tick(90);
		// 90 ticks at one shot per 18 gives 5 shots, at 2 steam each 10.
		assertEquals(10, start - sentry.getSteam()); // every 18 ticks
		// 90 + 108 = 198 ticks after the target was found it is still cool, and one more tick
		// makes it overheat.
		game.tick(108);
		assertFalse(sentry.isOverheated());
		game.tick(1);
		assertTrue(sentry.isOverheated());
		// The 20-tick gap lets the measured window start after the overheat has taken effect.
		game.tick(20);
		start = sentry.getSteam();
		game.tick(90);
		// 90 ticks at one shot per 45 gives 2 shots, so 4 steam.
		assertEquals(4, start - sentry.getSteam()); // every 45 ticks

		game.player.setStackInHand(class_1268.field_5808, new class_1799(ModItems.CLOCKWORK_WRENCH));
		game.player.interactEntity(sentry, class_1268.field_5808);
		assertFalse(sentry.isOverheated());
		// 150 ticks is fewer than the ticks it took to overheat before, so staying cool shows the
		// count was reset.
		game.tick(150);
		assertFalse(sentry.isOverheated()); // the firing count started over
	}

	@Test
	void steamSentryRefillsFromCoalOrbAndItsOwnersBoiler() {
		SteamSentryEntity sentry = spawn(ModEntities.STEAM_SENTRY, 0.5, 5.5);
		sentry.setSteam(10);
		class_1799 coal = new class_1799(class_1802.field_8713, 2);
		game.player.setStackInHand(class_1268.field_5808, coal);
		game.player.interactEntity(sentry, class_1268.field_5808);
		// Coal adds 30 (10 to 40) and uses one of the two pieces; the orb adds 50 (40 to 90) and
		// is used up.
		assertEquals(40, sentry.getSteam());
		assertEquals(1, coal.method_7947());
		class_1799 orb = new class_1799(ModItems.STEAM_ORB, 1);
		game.player.setStackInHand(class_1268.field_5808, orb);
		game.player.interactEntity(sentry, class_1268.field_5808);
		assertEquals(90, sentry.getSteam());
		assertTrue(orb.method_7960());

		sentry.setSteam(10);
		sentry.setOwnerUuid(game.player.method_5667());
		game.player.equipStack(class_1304.field_6174, new class_1799(ModItems.PORTABLE_STEAM_BOILER));
		steam.setSteam(50);
		// With the owner wearing the boiler nearby, 20 ticks move the sentry from 10 to 15 while
		// the player's steam drops from 50 to 48.
		game.tick(20);
		assertEquals(15, sentry.getSteam());
		assertEquals(48, steam.getSteam());
		game.player.method_5814(0.5, 0, 18.5); // 13 blocks away
		game.tick(40);
		// Thirteen blocks away the sentry gains nothing over 40 ticks, so the refill needs the
		// owner closer than that.
		assertEquals(15, sentry.getSteam());
	}

	@Test
	void steamSentryCannotBeHurtByPlayers() {
		SteamSentryEntity sentry = spawn(ModEntities.STEAM_SENTRY, 1.5, 0.5);
		assertFalse(game.player.attack(sentry));
		assertEquals(30, sentry.getHealth());
		SteamStokerEntity stoker = spawn(ModEntities.STEAM_STOKER, 2.5, 0.5);
		assertTrue(stoker.tryAttack(sentry));
		// A mob can hurt it where the player cannot: the stoker's hit takes 30 to 27.
		assertEquals(27, sentry.getHealth());
	}

	@Test
	void steamSentryStateSurvivesSaveAndLoad() {
		SteamSentryEntity sentry = spawn(ModEntities.STEAM_SENTRY, 1.5, 0.5);
		sentry.setSteam(37);
		sentry.setOverheated(true);
		sentry.setOwnerUuid(game.player.method_5667());
		class_2487 nbt = sentry.writeNbt(new class_2487());
		// The fresh entity is never added to the world, so its values can only have come from the
		// NBT.
		SteamSentryEntity loaded = ModEntities.STEAM_SENTRY.method_5883(world);
		loaded.readNbt(nbt);
		assertEquals(37, loaded.getSteam());
		assertTrue(loaded.isOverheated());
		assertEquals(game.player.method_5667(), loaded.getOwnerUuid());
	}

	// J37: the sludge and the pin hurt what they meet and are gone on impact, a block included.
	@Test
	void sludgeAndPinHitAndAreRemovedOnImpact() {
		game.player.method_31549().field_7477 = true;
		SteamStokerEntity target = spawn(ModEntities.STEAM_STOKER, 6.5, 10.5);
		// Fired along +x toward the stoker six blocks away; the sludge takes 24 to 20 and clogs
		// it, the same 4 it deals to a player.
		OilSludgeEntity sludge = launch(new OilSludgeEntity(ModEntities.OIL_SLUDGE, world), 0.5, 10.5, 1, 0, 1.0f);
		tickUntil(20, sludge::isRemoved);
		assertEquals(20, target.getHealth());
		assertTrue(target.method_6059(ModEffects.CLOGGED_VALVES));
		// Lets the stoker's hurt cooldown pass, so the pin's damage is counted in full.
		game.tick(20);
		PneumaticPinEntity pin = launch(new PneumaticPinEntity(ModEntities.PNEUMATIC_PIN, world), 0.5, 10.5, 1, 0, 2.0f);
		tickUntil(20, pin::isRemoved);
		// The pin takes 20 to 14.5, which is 5.5.
		assertEquals(14.5f, target.getHealth());
		// Fired straight down well away from every entity, so only the floor can remove it, and
		// within 5 ticks.
		PneumaticPinEntity down = launch(new PneumaticPinEntity(ModEntities.PNEUMATIC_PIN, world), -5.5, -5.5, 0, -1, 2.0f);
		tickUntil(5, down::isRemoved);
	}

	// J38: the puddle pins who stands in it; a burning one ignites it, and then it burns everyone.
	@Test
	void sludgePuddlePinsThenIgnitesFromABurningEntity() {
		SludgePuddleEntity puddle = spawn(ModEntities.SLUDGE_PUDDLE, 0.5, 0.5);
		game.tick(1);
		// The player stands in the puddle: the first effect is at amplifier 2 and the second at
		// 128.
		assertEquals(2, game.player.method_6112(class_1294.field_5909).method_5578());
		assertEquals(128, game.player.method_6112(class_1294.field_5913).method_5578());
		assertFalse(puddle.isIgnited()); // nobody in it burns
		SteamStokerEntity stoker = spawn(ModEntities.STEAM_STOKER, 1.5, 0.5);
		// Sets the stoker on fire for a second; it stands inside the puddle's area, which is
		// enough to ignite it on the next tick.
		stoker.method_5639(1);
		game.tick(1);
		assertTrue(puddle.isIgnited());
		game.tick(10);
		assertTrue(game.player.getFireTicks() > 140);
		assertTrue(game.player.getHealth() <= 16);
	}

	@Test
	void sludgePuddleExpiresAt200TicksAndKeepsItsStateInNbt() {
		SludgePuddleEntity puddle = spawn(ModEntities.SLUDGE_PUDDLE, 10.5, 10.5);
		puddle.setFacing(class_2350.field_11043);
		puddle.ignite();
		// 150 ticks before saving, then 49 and 1 more after loading make 200, so the age travels
		// in the NBT.
		game.tick(150);
		class_2487 nbt = puddle.writeNbt(new class_2487());
		// Removes the original so that only the loaded copy is ticking.
		puddle.method_31472();
		SludgePuddleEntity loaded = ModEntities.SLUDGE_PUDDLE.method_5883(world);
		loaded.readNbt(nbt);
		world.method_8649(loaded);
		assertTrue(loaded.isIgnited());
		assertEquals(class_2350.field_11043, loaded.getFacing());
		game.tick(49);
		assertFalse(loaded.isRemoved());
		game.tick(1);
		assertTrue(loaded.isRemoved());
	}

	private <T extends class_1297> T spawn(class_1299<T> type, double x, double z) {
		T e = type.method_5883(world);
		e.method_5814(x, 0, z);
		// A fixed seed makes each mob's random AI repeat run after run; tests reseed later when
		// they depend on one particular roll.
		e.field_5974.setSeed(7);
		world.method_8649(e);
		return e;
	}

	private <T> List<T> all(Class<T> c) {
		// A snapshot list that matches the class with isInstance, so subclasses are counted too.
		return world.getEntities().stream().filter(c::isInstance).map(c::cast).toList();
	}

	/** Fires the projectile from one block above the floor at (x, z), along (vx, vy, 0). */
	private <T extends net.minecraft.class_1676> T launch(T projectile, double x, double z, double vx, double vy, float speed) {
		projectile.method_5814(x, 1, z);
		// The last argument, 0, adds no spread, so the projectile follows exactly the given
		// direction.
		projectile.method_7485(vx, vy, 0, speed, 0);
		world.method_8649(projectile);
		return projectile;
	}

	private void tickUntil(int max, BooleanSupplier done) {
		// The condition is checked before each tick, so a condition that already holds costs no
		// ticks.
		for (int i = 0; i < max && !done.getAsBoolean(); i++) game.tick(1);
		assertTrue(done.getAsBoolean(), "not reached in " + max + " ticks");
	}
}
