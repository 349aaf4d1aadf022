// Stand-in for Minecraft 1.20.1's World (class_1937): block states (air where unset), block entities and
// entities, ticked together; sounds and particles are recorded so that a run can see them.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public class class_1937 implements class_1922 {
	public record Sound(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
	}

	public record Particle(class_2394 type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
	}

	public final boolean field_9236; // isClient
	public final class_5819 field_9229 = new class_5819(); // random
	public final List<Sound> sounds = new ArrayList<>();
	public final List<Particle> particles = new ArrayList<>();
	private final Map<class_2338, class_2680> blocks = new HashMap<>();
	private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
	private final List<class_1297> entities = new ArrayList<>();
	private final class_8109 damageSources = new class_8109();
	private long time;
	private final Set<Long> generatingChunks = new HashSet<>();

	protected class_1937(boolean isClient) {
		this.field_9236 = isClient;
	}

	public boolean method_8608() { return field_9236; } // isClient

	public class_5819 method_8409() { return field_9229; } // getRandom

	/**
	 * Always null here, while a server world returns its server.
	 */
	public MinecraftServer method_8503() { return null; } // getServer

	public long method_8510() { return time; } // getTime

	public void setTime(long time) { this.time = time; }

	public class_8109 method_48963() { return damageSources; } // getDamageSources

	/**
	 * Fixed at -64 here; the game takes this from the dimension.
	 */
	public int method_31607() { return -64; } // getBottomY

	/** A chunk whose features are generating is loaded once the world has ticked. */
	public boolean method_8393(int chunkX, int chunkZ) { return !generatingChunks.contains(chunkKey(chunkX, chunkZ)); } // isChunkLoaded

	public void startGenerating(int chunkX, int chunkZ) { generatingChunks.add(chunkKey(chunkX, chunkZ)); }

	private static long chunkKey(int chunkX, int chunkZ) { return (long) chunkX << 32 | (chunkZ & 0xFFFFFFFFL); }

	// ── blocks ──

	@Override
	public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); } // getBlockState

	public boolean method_8652(class_2338 pos, class_2680 state, int flags) { // setBlockState
		pos = pos.method_10062();
		if (state.method_26215()) blocks.remove(pos);
		else blocks.put(pos, state);
		// Each call makes a new block entity and never reads the flags; the game keeps the
		// existing block entity while the block stays the same and uses the flags for neighbour
		// updates.
		class_2586 be = state.method_26204().createBlockEntity(pos, state);
		if (be != null) blockEntities.put(pos, be);
		else blockEntities.remove(pos);
		return true;
	}

	public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); } // getBlockEntity

	public Map<class_2338, class_2680> getBlocks() { return blocks; }

	/** Steps along the segment and stops at the first solid block, giving the face it entered by. */
	public class_3965 method_17742(class_3959 ctx) { // raycast
		class_243 d = ctx.end.method_1020(ctx.start);
		// Samples 20 points per block of length and reads neither the context's shape mode nor its
		// fluid mode; the game walks each block cell the ray crosses and tests that block's shape.
		int steps = (int) Math.ceil(d.method_1033() * 20);
		class_2338 last = class_2338.ofFloored(ctx.start.field_1352, ctx.start.field_1351, ctx.start.field_1350);
		for (int i = 0; i <= steps; i++) {
			class_243 p = steps == 0 ? ctx.start : ctx.start.method_1019(d.method_1021((double) i / steps));
			class_2338 pos = class_2338.ofFloored(p.field_1352, p.field_1351, p.field_1350);
			if (method_8320(pos).isSolid()) {
				return new class_3965(p, faceBetween(pos, last), pos, false);
			}
			last = pos;
		}
		class_243 e = ctx.end;
		return class_3965.createMissed(e, class_2350.field_11036, class_2338.ofFloored(e.field_1352, e.field_1351, e.field_1350));
	}

	private static class_2350 faceBetween(class_2338 hit, class_2338 from) {
		for (class_2350 d : class_2350.values()) {
			if (hit.method_10093(d).equals(from)) return d;
		}
		return class_2350.field_11036;
	}

	// ── entities ──

	public boolean method_8649(class_1297 entity) { // spawnEntity
		entity.setWorld(this);
		entities.add(entity);
		return true;
	}

	public List<class_1297> getEntities() { return entities; }

	public List<class_1297> method_8335(class_1297 except, class_238 box) { // getOtherEntities
		List<class_1297> out = new ArrayList<>();
		for (class_1297 e : entities) {
			if (e != except && !e.isRemoved() && e.method_5829().intersects(box)) out.add(e);
		}
		return out;
	}

	public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) { // getEntitiesByClass
		List<T> out = new ArrayList<>();
		for (class_1297 e : entities) {
			if (entityClass.isInstance(e) && !e.isRemoved() && e.method_5829().intersects(box) && predicate.test(entityClass.cast(e))) out.add(entityClass.cast(e));
		}
		return out;
	}

	public List<? extends class_1657> method_18456() { // getPlayers
		List<class_1657> out = new ArrayList<>();
		for (class_1297 e : entities) {
			if (e instanceof class_1657 p && !p.isRemoved()) out.add(p);
		}
		return out;
	}

	public class_1657 method_18470(UUID uuid) { // getPlayerByUuid
		for (class_1657 p : method_18456()) {
			if (p.method_5667().equals(uuid)) return p;
		}
		return null;
	}

	/** One tick: the time, every entity that is still there, then the removed ones go; generating chunks are loaded. */
	public void tick() {
		time++;
		for (class_1297 e : new ArrayList<>(entities)) {
			if (!e.isRemoved()) e.method_5773();
		}
		entities.removeIf(class_1297::isRemoved);
		generatingChunks.clear();
	}

	// ── sounds, particles, explosions ──

	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { // playSound
		sounds.add(new Sound(except, x, y, z, sound, category, volume, pitch));
	}

	public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { // playSound
		method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
	}

	public void method_8406(class_2394 type, double x, double y, double z, double vx, double vy, double vz) { // addParticle
		particles.add(new Particle(type, x, y, z, 1, vx, vy, vz, 0));
	}

	public class_1927 method_8437(class_1297 entity, double x, double y, double z, float power, class_1937.class_7867 type) { // createExplosion
		return method_8537(entity, x, y, z, power, false, type);
	}

	/** Hurts and pushes the living entities within twice the power, more the closer they stand. */
	public class_1927 method_8537(class_1297 entity, double x, double y, double z, float power, boolean fire, class_1937.class_7867 type) { // createExplosion
		class_1927 explosion = new class_1927(entity, x, y, z, power);
		if (field_9236) return explosion;
		double r = power * 2.0;
		class_243 center = new class_243(x, y, z);
		class_1297 attacker = entity instanceof class_1676 p ? p.method_24921() : entity;
		// No blocks are broken and the destruction type goes unread, unlike the game.
		for (class_1297 e : method_8335(entity, new class_238(x - r, y - r, z - r, x + r, y + r, z + r))) {
			double dist = e.method_19538().method_1022(center) / r;
			if (dist > 1.0) continue;
			// Cover is ignored here; the game scales this value by how exposed the entity is to
			// the blast.
			double impact = 1.0 - dist;
			// The damage is not rounded down to a whole number, as the game does.
			e.method_5643(damageSources.method_48819(entity, attacker), (float) ((impact * impact + impact) / 2.0 * 7.0 * r + 1.0));
			class_243 push = e.method_19538().method_1020(center).method_1029().method_1021(impact);
			e.method_18799(e.method_18798().method_1019(push));
			// The game's fire flag sets fire blocks around the blast rather than acting on
			// entities.
			if (fire) e.method_5639(3);
		}
		method_43128(null, x, y, z, class_3417.EXPLODE, class_3419.field_15245, 4.0f, 1.0f);
		return explosion;
	}

	public enum class_7867 {
		field_40888, field_40889, field_40890 // NONE, BLOCK, MOB
	}
}
