/*
 * Tests the weapons by firing them through the player: the steam blaster with its ammo, reloads,
 * charged shot and condenser combos, the super cannon's piercing and burst, and the steam grenade
 * and sludge bomb. Shared helpers build 100-health targets, check for a recorded sound, hold an
 * item's use for a set number of ticks, and list live shells. dummy and played are static so
 * ToolItemsTest can use them too. Targets sit along +z, and the extra ticks after each shot give
 * projectiles time to reach them.
 */
package com.example.flywheels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.flywheels.component.ModComponents;
import com.example.flywheels.entity.SludgePuddleEntity;
import com.example.flywheels.item.SteamBlasterItem;

import java.util.List;

import net.fabricmc.loader.standin.IntegratedGame;
import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1680;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5134;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J18 Steam Blaster, J23 Aetheric Super Cannon, J27 Steam Grenade and Crude Sludge Bomb. */
class WeaponItemsTest extends GameTest {
	static final class_1268 MAIN = class_1268.field_5808;

	@BeforeEach
	void start() {
		// Every test starts with 100 steam, so each weapon's steam check passes unless the test
		// lowers it.
		ModComponents.STEAM.get(player).setSteam(100f);
	}

	/** A plain living target the size of a player, with 100 health. */
	static class_1309 dummy(class_1937 world, double x, double z) {
		// Built with null as its first argument, given 100 max and current health, placed at (x,
		// 0, z) and added to the world.
		class_1309 e = new class_1309(null, world);
		e.setBaseAttribute(class_5134.field_23716, 100.0);
		e.setHealth(100f);
		e.method_5814(x, 0, z);
		world.method_8649(e);
		return e;
	}

	/**
	 * True if the world has recorded this sound at any point. The log is not cleared between
	 * shots, so tests clear it or swap worlds where that matters.
	 */
	static boolean played(class_1937 world, class_3414 sound) {
		return world.sounds.stream().anyMatch(s -> s.sound() == sound);
	}

	/** Holds the stack's use for the given ticks, then lets go. */
	void hold(class_1799 stack, int ticks) {
		player.setStackInHand(MAIN, stack);
		player.interactItem(MAIN);
		// Fails at once if the use did not start, for example when steam is short.
		assertTrue(player.method_6115());
		game.tick(ticks);
		player.method_6075();
	}

	/**
	 * Every live class_1680 entity in the world, which these tests treat as the cannon's shells.
	 */
	List<class_1680> shells() {
		return world.getEntities().stream().filter(e -> e instanceof class_1680).map(e -> (class_1680) e).toList();
	}

	@Test
	void blasterShotHitsForEightAndOverheats() {
		// The target at z 4.88 is in the shot's path, and the 4 extra ticks let the bullet land.
		class_1309 target = dummy(world, 0.5, 4.88);
		class_1799 blaster = new class_1799(ModItems.STEAM_BLASTER);
		hold(blaster, 2);
		game.tick(4);
		// An 8-damage hit takes health from 100 to 92 and spends one of six rounds.
		assertEquals(92f, target.getHealth());
		assertTrue(target.method_6059(ModEffects.OVERHEATED));
		assertEquals(5, SteamBlasterItem.getAmmo(blaster));
		assertTrue(player.method_7357().method_7904(ModItems.STEAM_BLASTER));
		// Steam falls from 100 to below 86.
		assertTrue(ModComponents.STEAM.get(player).getSteam() < 86f);
	}

	@Test
	void blasterReloadsFromBulletsWhenEmptyOrSneakingAndNeedsSteam() {
		class_1799 blaster = new class_1799(ModItems.STEAM_BLASTER);
		SteamBlasterItem.setAmmo(blaster, 0);
		player.setStackInHand(MAIN, blaster);
		// With no ammo and no bullets in the inventory, the use only plays a sound.
		player.interactItem(MAIN);
		assertTrue(played(world, class_3417.field_14701), "no bullets: the empty click");
		assertEquals(0, SteamBlasterItem.getAmmo(blaster));

		class_1799 bullets = new class_1799(ModItems.STEAM_BULLET, 4);
		player.method_31548().method_5447(3, bullets);
		// With 4 bullets in slot 3, the use reloads instead of firing: all 4 go in and a 30-tick
		// cooldown starts.
		player.interactItem(MAIN);
		assertEquals(4, SteamBlasterItem.getAmmo(blaster));
		assertEquals(0, bullets.method_7947());
		assertEquals(30, player.method_7357().getTicksLeft(ModItems.STEAM_BLASTER));
		assertFalse(player.method_6115());

		// After the cooldown, sneaking reloads even with ammo left, topping 4 up to the 6-round
		// limit and taking only 2 of the 10 bullets.
		game.tick(30);
		class_1799 more = new class_1799(ModItems.STEAM_BULLET, 10);
		player.method_31548().method_5447(5, more);
		player.setSneaking(true);
		player.interactItem(MAIN);
		assertEquals(6, SteamBlasterItem.getAmmo(blaster));
		assertEquals(8, more.method_7947());

		game.tick(30);
		player.setSneaking(false);
		ModComponents.STEAM.get(player).setSteam(10f);
		// Below 15 steam no use starts.
		player.interactItem(MAIN);
		assertFalse(player.method_6115(), "below 15 steam the trigger is not pulled");
	}

	@Test
	void chargedShotExplodesAndTheCondenserTurnsShotsToFrost() {
		class_1309 target = dummy(world, 0.5, 4.88);
		// A 60-tick hold gives a charged shot, which explodes and sets the target on fire.
		hold(new class_1799(ModItems.STEAM_BLASTER), 60);
		game.tick(4);
		assertTrue(played(world, class_3417.EXPLODE));
		assertTrue(target.getHealth() < 100f);
		assertTrue(target.method_5809(), "the charged blast sets fire");

		// A new game gives a fresh world, sound log and player. player and world are reassigned
		// because the helpers read those fields.
		game = new IntegratedGame();
		player = game.player;
		world = game.server.world;
		ModComponents.STEAM.get(player).setSteam(100f);
		// A condenser in the other hand turns the charged blast to frost. The target and the mob 3
		// blocks to the side both get field_5909 at 4, the shooter does not, and nothing burns.
		player.setStackInHand(class_1268.field_5810, new class_1799(ModItems.STEAM_CONDENSER));
		class_1309 frozen = dummy(world, 0.5, 4.88);
		class_1309 beside = dummy(world, 3.0, 4.0);
		hold(new class_1799(ModItems.STEAM_BLASTER), 60);
		game.tick(4);
		assertEquals(4, frozen.method_6112(class_1294.field_5909).method_5578());
		assertEquals(4, beside.method_6112(class_1294.field_5909).method_5578());
		assertFalse(player.method_6059(class_1294.field_5909), "the shooter is spared");
		assertFalse(beside.method_5809());

		// After 40 ticks the earlier targets are removed so a tap shot reaches the mob at z 9.17.
		// With the condenser it deals 12 and gives level 2.
		game.tick(40);
		class_1309 slowed = dummy(world, 0.5, 9.17);
		frozen.method_31472();
		beside.method_31472();
		hold(new class_1799(ModItems.STEAM_BLASTER), 1);
		game.tick(6);
		assertEquals(88f, slowed.getHealth(), "a condenser combo shot deals 12");
		assertEquals(2, slowed.method_6112(class_1294.field_5909).method_5578());
	}

	@Test
	void cannonShellPiercesEachEntityOnceAndBurstsOnTheThird() {
		// After a 200-tick hold the cannon fires and spends 15 of the 50 aether.
		ModComponents.CHRONO_AETHER.get(player).setAetherialEnergy(50f);
		class_1309 first = dummy(world, 0.5, 4.88);
		class_1309 second = dummy(world, 0.5, 9.17);
		hold(new class_1799(ModItems.STEAM_SUPER_CANNON), 200);
		assertEquals(35f, ModComponents.CHRONO_AETHER.get(player).getAetherialEnergy());
		game.tick(5);
		// Each target sat on two ticks of the shell's path, yet was hit once.
		class_1680 shell = shells().get(0);
		// PierceCount and HitEntities in the shell's tag record two pierced mobs, and each mob
		// took 25 (100 to 75).
		assertEquals(2, shell.method_7495().method_7969().method_10550("PierceCount"));
		assertEquals(2, shell.method_7495().method_7969().method_10561("HitEntities").length);
		assertEquals(75f, first.getHealth());
		assertEquals(75f, second.getHealth());
		game.tick(10);
		assertTrue(shells().isEmpty(), "the shell burst on the floor");
		assertTrue(played(world, ModSounds.STEAM_SUPER_CANNON_EXPLOSION));

		// 160 ticks pass before the next shot. The sound log is cleared and the old targets
		// removed, so the next checks see only the second shell.
		game.tick(160);
		world.sounds.clear();
		first.method_31472();
		second.method_31472();
		class_1309 a = dummy(world, 0.5, 4.88), b = dummy(world, 0.5, 9.17), c = dummy(world, 0.5, 13.2);
		ModComponents.STEAM.get(player).setSteam(100f);
		hold(new class_1799(ModItems.STEAM_SUPER_CANNON), 200);
		// With three targets in a line, the third hit bursts the shell. The burst also hurts the
		// two mobs already pierced, taking them below 75.
		game.tick(7);
		assertTrue(shells().isEmpty(), "the third hit bursts the shell");
		assertTrue(played(world, ModSounds.STEAM_SUPER_CANNON_EXPLOSION));
		assertTrue(c.getHealth() <= 75f && b.getHealth() < 75f && a.getHealth() < 75f);
	}

	@Test
	void cannonVentsWhenReleasedEarlyOrShortAndWarnsWithoutAether() {
		ModComponents.CHRONO_AETHER.get(player).setAetherialEnergy(50f);
		// Released at 100 ticks, half of the 200-tick hold, the cannon vents: no shell leaves and
		// no aether is spent.
		hold(new class_1799(ModItems.STEAM_SUPER_CANNON), 100);
		assertTrue(shells().isEmpty());
		assertTrue(played(world, ModSounds.STEAM_VENT));
		assertEquals(50f, ModComponents.CHRONO_AETHER.get(player).getAetherialEnergy());

		player.setStackInHand(MAIN, new class_1799(ModItems.STEAM_SUPER_CANNON));
		player.interactItem(MAIN);
		game.tick(200);
		// After a full 200-tick hold, steam is cut to 20 just before release.
		ModComponents.STEAM.get(player).setSteam(20f);
		player.method_6075();
		assertTrue(shells().isEmpty(), "short of steam at release: only vents");
		assertEquals(50f, ModComponents.CHRONO_AETHER.get(player).getAetherialEnergy());

		game.clientPlayer.setStackInHand(MAIN, new class_1799(ModItems.STEAM_SUPER_CANNON));
		ModComponents.STEAM.get(game.clientPlayer).setSteam(100f);
		// On the client, 0 aether refuses the use at once with a message that names the 15 needed.
		ModComponents.CHRONO_AETHER.get(game.clientPlayer).setAetherialEnergy(0f);
		game.clientPlayer.interactItem(MAIN);
		assertEquals("Requires 15 aether!", game.clientPlayer.actionBar.get(0).getString());
		assertFalse(game.clientPlayer.method_6115());
	}

	@Test
	void grenadeBurstsOnTheFloorHurtingAndThrowingBackThoseNear() {
		class_1309 near = dummy(world, 0.5, 3.5);
		class_1799 grenades = new class_1799(ModItems.STEAM_GRENADE, 3);
		player.setStackInHand(MAIN, grenades);
		// The 45 set here and the 4 ticks below let the grenade come down and burst near the mob
		// at z 3.5.
		player.method_36457(45f);
		player.interactItem(MAIN);
		assertEquals(2, grenades.method_7947());
		game.tick(4);
		// After 4 ticks no grenade entity is left, and the mob 3.5 away is hurt and pushed along
		// +z.
		assertTrue(world.getEntities().stream().noneMatch(e -> e.getType() == ModEntities.STEAM_GRENADE));
		assertTrue(near.getHealth() < 100f);
		assertTrue(near.method_18798().field_1350 > 0, "thrown away from the burst");
	}

	@Test
	void sludgeBombDarkensTheFloorLaysOilAndLeavesAPuddle() {
		player.method_31549().field_7477 = true;
		class_1799 bombs = new class_1799(ModItems.CRUDE_SLUDGE_BOMB, 1);
		player.setStackInHand(MAIN, bombs);
		player.method_36457(45f);
		player.interactItem(MAIN);
		assertEquals(1, bombs.method_7947(), "creative keeps the bomb");
		game.tick(4);
		// The burst leaves a puddle entity, turns some floor to field_28888 and puts OIL_SLICK at
		// y 0, while block (20, 0, 20) is still field_10124.
		assertTrue(world.getEntities().stream().anyMatch(e -> e instanceof SludgePuddleEntity));
		assertTrue(world.getBlocks().values().stream().anyMatch(s -> s.method_27852(class_2246.field_28888)), "stone darkened to deepslate");
		assertTrue(world.getBlocks().entrySet().stream().anyMatch(e -> e.getKey().method_10264() == 0 && e.getValue().method_27852(ModBlocks.OIL_SLICK)));
		assertEquals(class_2246.field_10124, world.method_8320(new class_2338(20, 0, 20)).method_26204());
	}
}
