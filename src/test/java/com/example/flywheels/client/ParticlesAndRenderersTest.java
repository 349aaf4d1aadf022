/*
 * Checks the client-side look of effects and entities, each test building its own IntegratedGame.
 * The first test fires three effect commands and keeps the first particle of each class along with
 * its position and field_17867. After one tick it checks that each tracked particle moved and
 * faded, and after forty more that none remain. The second test spawns one entity of each listed
 * type with fixed field_6012 and head yaw, plus two tagged snowballs, renders one frame, and reads
 * back model part angles and pose matrices from the renderers.
 */
package com.example.flywheels.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.flywheels.ModEntities;
import com.example.flywheels.ModItems;
import com.example.flywheels.client.render.CastIronCenturionRenderer;
import com.example.flywheels.client.render.CopperDroneRenderer;
import com.example.flywheels.client.render.SludgePuddleRenderer;
import com.example.flywheels.client.render.SteamSentryRenderer;
import com.example.flywheels.client.render.SteamStokerRenderer;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.fabricmc.loader.standin.IntegratedGame;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1680;
import net.minecraft.class_1799;
import net.minecraft.class_4003;
import net.minecraft.class_5597;
import net.minecraft.class_630;
import net.minecraft.class_703;
import net.minecraft.class_897;
import net.minecraft.class_927;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class ParticlesAndRenderersTest {
	@Test
	void effectParticlesReachTheClientMoveGrowFadeAndExpire() {
		IntegratedGame game = new IntegratedGame();
		game.command("/flywheels effect brass_crit");
		game.command("/flywheels effect time_stop_resume");
		game.command("/flywheels effect kinetic_dirk_tp");
		// The merge function (a, b) -> a keeps the first particle of each class and ignores later
		// ones of the same class.
		Map<Class<?>, class_703> first = game.client.particles.stream()
				.collect(Collectors.toMap(Object::getClass, Function.identity(), (a, b) -> a));
		List<Class<?>> mod = List.of(BrassSparkParticle.class, ChronoGlowParticle.class, AetherSparkParticle.class, SteamVentParticle.class);
		assertTrue(first.keySet().containsAll(mod));
		// The snapshot casts every collected particle to class_4003, so every particle in the map
		// must be a class_4003 or the stream throws.
		Map<class_703, double[]> start = first.values().stream()
				.collect(Collectors.toMap(Function.identity(), p -> new double[] {p.getX(), p.getY(), p.getZ(), ((class_4003) p).field_17867}));

		game.tick(1);
		for (Class<?> c : mod) {
			class_703 p = first.get(c);
			double[] s = start.get(p);
			// Moving means at least one coordinate differs after one tick. Fading means field_3841
			// has dropped below 1.
			assertTrue(p.getX() != s[0] || p.getY() != s[1] || p.getZ() != s[2], c + " moves");
			assertTrue(p.field_3841 < 1, c + " fades");
		}
		// The vent particle's field_17867 grows by exactly 0.04 in one tick.
		assertEquals(start.get(first.get(SteamVentParticle.class))[3] + 0.04, ((class_4003) first.get(SteamVentParticle.class)).field_17867, 1e-6);

		game.tick(40); // the longest lifetime is 39 ticks
		assertTrue(game.client.particles.stream().noneMatch(p -> mod.contains(p.getClass())));
	}

	@Test
	void frameRendersModelsPuddleProjectilesAndSteamSnowballs() {
		IntegratedGame game = new IntegratedGame();
		// One entity of each of these six types is spawned on the client world.
		for (class_1299<?> type : List.of(ModEntities.COPPER_DRONE, ModEntities.STEAM_STOKER, ModEntities.CAST_IRON_CENTURION,
				ModEntities.STEAM_SENTRY, ModEntities.SLUDGE_PUDDLE, ModEntities.PNEUMATIC_PIN)) {
			class_1297 e = type.method_5883(game.client.world);
			if (type == ModEntities.CAST_IRON_CENTURION) { // walks for two ticks
				e.method_18800(0.25, 0, 0);
				e.method_5773();
				e.method_5773();
			}
			// Setting field_6012 to 10 fixes the propeller check below at 5.0 radians.
			e.field_6012 = 10;
			// Only class_1308 entities have field_6241. Setting it to 30 is what the head checks
			// read back as 30 degrees.
			if (e instanceof class_1308 mob) mob.field_6241 = 30;
			game.client.world.method_8649(e);
		}
		// The two snowballs differ only in the tag set on their stack.
		class_1680 charged = snowball(game, "SteamSuperCharged");
		class_1680 bullet = snowball(game, "SteamBullet");
		game.client.render(0);

		// Maps each renderer class to its first renderer instance, skipping entities with no
		// renderer.
		Map<Class<?>, class_897<class_1297>> renderers = game.client.world.getEntities().stream().filter(e -> game.client.getRenderer(e) != null)
				.collect(Collectors.toMap(e -> game.client.getRenderer(e).getClass(), e -> game.client.getRenderer(e), (a, b) -> a));
		for (Class<?> c : List.of(CopperDroneRenderer.class, SteamStokerRenderer.class, CastIronCenturionRenderer.class, SteamSentryRenderer.class)) {
			class_927<?, ?> r = (class_927<?, ?>) renderers.get(c);
			// Each model renderer drew exactly one entity in the frame.
			assertEquals(1, r.rendered.size());
			// the head follows the head yaw, 30 degrees off the body
			assertEquals(Math.toRadians(30), part(r, c == CopperDroneRenderer.class ? "body" : "head").field_3675, 1e-5);
		}
		// the walking Centurion's legs swing against each other
		float leg = part(renderers.get(CastIronCenturionRenderer.class), "left_leg").field_3654;
		// The left leg must swing more than 0.1 after the two walking ticks, and the right leg
		// swings by the same amount in the opposite direction.
		assertTrue(leg > 0.1f, "leg " + leg);
		assertEquals(-leg, part(renderers.get(CastIronCenturionRenderer.class), "right_leg").field_3654, 1e-5);
		// the propeller turns with the drone's age
		assertEquals(5.0f, part(renderers.get(CopperDroneRenderer.class), "propeller").field_3675, 1e-5);
		assertEquals(1, renderers.get(SludgePuddleRenderer.class).rendered.size());
		// The client player gets no renderer from getRenderer.
		assertNull(game.client.getRenderer(game.clientPlayer));

		// Both snowballs come from one renderer, so each pose is found at the index of its entity
		// in rendered.
		class_897<class_1297> snowballs = game.client.getRenderer(charged);
		class_1297 pin = game.client.world.getEntities().stream().filter(e -> e.getType() == ModEntities.PNEUMATIC_PIN).findFirst().orElseThrow();
		assertTrue(game.client.getRenderer(pin).rendered.contains(pin));
		Matrix4f chargedPose = snowballs.poses.get(snowballs.rendered.indexOf(charged));
		Matrix4f bulletPose = snowballs.poses.get(snowballs.rendered.indexOf(bullet));
		// The charged shot is scaled 2.0 and the plain bullet 0.8 on x.
		assertEquals(2.0f, chargedPose.getScale(new Vector3f()).x, 1e-5);
		assertEquals(0.8f, bulletPose.getScale(new Vector3f()).x, 1e-5);
		// aimed: the model's forward axis points along the velocity (1, -1, 0)
		Vector3f forward = bulletPose.transformDirection(new Vector3f(0, 0, 1)).normalize();
		// The velocity (1, -1, 0) normalised is about (0.7071, -0.7071, 0).
		assertEquals(0.7071f, forward.x, 1e-3);
		assertEquals(-0.7071f, forward.y, 1e-3);
		assertEquals(0f, forward.z, 1e-3);
	}

	/**
	 * Casts the renderer to class_927 and its model to class_5597, then looks the part up by name.
	 * Any other renderer or model type throws ClassCastException.
	 */
	private static class_630 part(class_897<?> renderer, String name) {
		return ((class_5597<?>) ((class_927<?, ?>) renderer).getModel()).method_32008().method_32086(name);
	}

	/**
	 * Builds a class_1299.field_6068 class_1680 carrying a STEAM_BULLET stack with the given tag
	 * set to true, gives it velocity (1, -1, 0) and adds it to the client world.
	 */
	private static class_1680 snowball(IntegratedGame game, String tag) {
		class_1680 s = new class_1680(class_1299.field_6068, game.client.world);
		class_1799 stack = new class_1799(ModItems.STEAM_BULLET);
		stack.method_7948().method_10556(tag, true);
		s.method_16940(stack);
		s.method_18800(1, -1, 0);
		game.client.world.method_8649(s);
		return s;
	}
}
