// Stand-in for Minecraft 1.20.1's Entity (class_1297): plain position, velocity, box and ticking; saved
// with its components.
package net.minecraft;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistryV3;

public class class_1297 {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();

	private final class_1299<?> type;
	private class_1937 world;
	private int id = NEXT_ID.incrementAndGet();
	private UUID uuid;
	private double x, y, z;
	private class_243 velocity = class_243.field_1353;
	private float yaw, pitch;
	private float stepHeight = 0.6f;
	private boolean onGround;
	private boolean sneaking, sprinting;
	private int fireTicks;
	private boolean removed;
	private boolean noGravity;
	protected float fallDistance;
	public boolean field_5960; // noClip
	public class_5819 field_5974 = new class_5819(); // random
	public float field_5982; // prevYaw
	public float field_6004; // prevPitch
	public int field_6008; // timeUntilRegen
	public class_2945 field_6011; // dataTracker
	public int field_6012; // age
	public boolean field_6037; // velocityModified

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
		this.uuid = UUID.randomUUID();
		this.field_6011 = new class_2945(this);
		method_5693();
	}

	public class_1299<?> getType() { return type; }

	protected void method_5693() { } // initDataTracker

	protected void method_5652(class_2487 nbt) { } // writeCustomDataToNbt

	protected void method_5749(class_2487 nbt) { } // readCustomDataFromNbt

	/** Saves position, the entity's own data and its components (each under its key's id), as a chunk would. */
	public class_2487 writeNbt(class_2487 nbt) {
		nbt.method_25927("UUID", uuid);
		// Position is saved as three floats under X, Y and Z, which loses double precision; the
		// game saves a list of doubles under Pos, along with motion and rotation.
		nbt.method_10548("X", (float) x);
		nbt.method_10548("Y", (float) y);
		nbt.method_10548("Z", (float) z);
		method_5652(nbt);
		class_2487 components = new class_2487();
		ComponentRegistryV3.INSTANCE.stream().forEach(key -> {
			Component c = key.getNullable(this);
			if (c == null) return;
			class_2487 tag = new class_2487();
			c.writeToNbt(tag);
			components.method_10566(key.getId().toString(), tag);
		});
		nbt.method_10566("cardinal_components", components);
		return nbt;
	}

	public void readNbt(class_2487 nbt) {
		if (nbt.method_25928("UUID")) uuid = nbt.method_25926("UUID");
		method_5814(nbt.method_10583("X"), nbt.method_10583("Y"), nbt.method_10583("Z"));
		method_5749(nbt);
		class_2487 components = nbt.getCompound("cardinal_components");
		ComponentRegistryV3.INSTANCE.stream().forEach(key -> {
			Component c = key.getNullable(this);
			if (c != null && components.method_10545(key.getId().toString())) c.readFromNbt(components.getCompound(key.getId().toString()));
		});
	}

	public int method_5628() { return id; } // getId

	public UUID method_5667() { return uuid; } // getUuid

	public void setUuid(UUID uuid) { this.uuid = uuid; }

	public class_1937 method_37908() { return world; } // getWorld

	public void setWorld(class_1937 world) { this.world = world; }

	public class_2561 method_5477() { // getName
		// The game gives the custom name or the type's translated name; here it is the literal
		// registry path, or the class's simple name when the type is not registered.
		class_2960 id = type == null ? null : class_7923.field_41177.getId(type);
		return class_2561.method_43470(id == null ? getClass().getSimpleName() : id.method_12832());
	}

	// ── position and rotation ──

	public double method_23317() { return x; } // getX

	public double method_23318() { return y; } // getY

	public double method_23321() { return z; } // getZ

	public class_243 method_19538() { return new class_243(x, y, z); } // getPos

	public class_2338 method_24515() { return class_2338.ofFloored(x, y, z); } // getBlockPos

	public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; } // setPosition

	public void method_24203(double x, double y, double z) { method_5814(x, y, z); } // refreshPositionAfterTeleport

	public void method_5808(double x, double y, double z, float yaw, float pitch) { // refreshPositionAndAngles
		method_5814(x, y, z);
		method_36456(yaw);
		method_36457(pitch);
	}

	/**
	 * The world and flags are ignored and the entity stays in its own world, while the game can
	 * move it to another world.
	 */
	public boolean method_48105(class_3218 world, double destX, double destY, double destZ, Set<?> flags, float yaw, float pitch) { // teleport
		method_5808(destX, destY, destZ, yaw, pitch);
		return true;
	}

	public float method_36454() { return yaw; } // getYaw

	public float method_36455() { return pitch; } // getPitch

	public void method_36456(float yaw) { this.yaw = yaw; } // setYaw

	public void method_36457(float pitch) { this.pitch = pitch; } // setPitch

	public void method_5847(float headYaw) { } // setHeadYaw

	/** Unit vector of where the entity looks (yaw 0 faces +z, pitch up is negative). */
	public class_243 method_5720() { // getRotationVector
		double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
		return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
	}

	public float getWidth() { return type == null ? 0.6f : type.getDimensions().width(); }

	public float method_17682() { return type == null ? 1.8f : type.getDimensions().height(); } // getHeight

	public float getEyeHeight() { return method_17682() * 0.85f; }

	public double method_23320() { return y + getEyeHeight(); } // getEyeY

	public class_243 method_33571() { return new class_243(x, method_23320(), z); } // getEyePos

	public double method_23323(double f) { return y + method_17682() * f; } // getBodyY

	public double method_23319() { return method_23323(0.5 + (field_5974.method_43058() - 0.5) * 0.5); } // getRandomBodyY

	public double method_23322(double f) { return x + getWidth() * (2 * field_5974.method_43058() - 1) * f; } // getParticleX

	public double method_23325(double f) { return z + getWidth() * (2 * field_5974.method_43058() - 1) * f; } // getParticleZ

	public class_238 method_5829() { // getBoundingBox
		double w = getWidth() / 2;
		return new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w);
	}

	public float method_5739(class_1297 e) { return (float) Math.sqrt(method_5858(e)); } // distanceTo

	public double method_5858(class_1297 e) { // squaredDistanceTo
		double dx = x - e.x, dy = y - e.y, dz = z - e.z;
		return dx * dx + dy * dy + dz * dz;
	}

	// ── velocity ──

	public class_243 method_18798() { return velocity; } // getVelocity

	public void method_18799(class_243 v) { velocity = v; } // setVelocity

	public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); } // setVelocity

	public void method_5762(double x, double y, double z) { velocity = velocity.method_1031(x, y, z); } // addVelocity

	public float method_49476() { return stepHeight; } // getStepHeight

	public void method_49477(float h) { stepHeight = h; } // setStepHeight

	public boolean method_24828() { return onGround; } // isOnGround

	// ── state ──

	public boolean method_5715() { return sneaking; } // isSneaking

	public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }

	public boolean method_5624() { return sprinting; } // isSprinting

	public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }

	public boolean hasNoGravity() { return noGravity; }

	public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }

	public boolean method_7325() { return false; } // isSpectator

	/**
	 * Only the block at the entity's feet is checked here, while the game tracks water over the
	 * whole bounding box each tick.
	 */
	public boolean method_5799() { return method_37908() != null && method_37908().method_8320(method_24515()).method_51176(); } // isTouchingWater

	public void method_5639(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); } // setOnFireFor

	public int getFireTicks() { return fireTicks; }

	public boolean method_5809() { return fireTicks > 0; } // isOnFire

	public boolean method_5805() { return !removed; } // isAlive

	public boolean isRemoved() { return removed; }

	public void method_31472() { removed = true; } // discard

	/**
	 * Only a removed entity counts as invulnerable here; the game also honours the invulnerable
	 * flag, unless the source bypasses it or is a creative player.
	 */
	public boolean method_5679(class_1282 source) { return removed; } // isInvulnerableTo

	public boolean method_5643(class_1282 source, float amount) { return false; } // damage

	public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) { return false; } // handleFallDamage

	public class_8109 method_48923() { return world.method_48963(); } // getDamageSources

	public void method_5783(class_3414 sound, float volume, float pitch) { // playSound
		world.method_43128(null, x, y, z, sound, class_3419.field_15254, volume, pitch);
	}

	public class_1542 method_5775(class_1799 stack) { // dropStack
		if (stack.method_7960() || world.field_9236) return null;
		class_1542 item = new class_1542(world, x, y, z, stack);
		world.method_8649(item);
		return item;
	}

	// ── ticking ──

	public void method_5773() { // tick
		field_5982 = yaw;
		field_6004 = pitch;
		baseTick();
	}

	/** The per-tick work of the entity kind: age, fire, then movement. */
	protected void baseTick() {
		field_6012++;
		if (fireTicks > 0) {
			if (fireTicks % 20 == 0 && !world.field_9236) method_5643(method_48923().method_48813(), 1.0f);
			fireTicks--;
		}
		move();
	}

	/** Moves by the velocity and lands on a solid block below. */
	protected void move() {
		// Only the block under the new position is checked, so walls, ceilings and step height
		// play no part, while the game clips the move against every box it crosses.
		double nx = x + velocity.field_1352, ny = y + velocity.field_1351, nz = z + velocity.field_1350;
		if (!field_5960 && velocity.field_1351 <= 0 && world != null) {
			class_2338 below = class_2338.ofFloored(nx, ny, nz);
			if (world.method_8320(below).isSolid()) {
				ny = below.method_10264() + 1;
				if (!onGround) {
					land();
				}
				onGround = true;
				velocity = new class_243(velocity.field_1352, 0, velocity.field_1350);
			} else {
				onGround = world.method_8320(class_2338.ofFloored(nx, ny - 0.01, nz)).isSolid();
			}
		} else if (velocity.field_1351 > 0) {
			onGround = false; // a jump or knock-up leaves the ground
		}
		if (!onGround && velocity.field_1351 < 0) fallDistance -= (float) velocity.field_1351;
		x = nx;
		y = ny;
		z = nz;
	}

	private void land() {
		if (fallDistance > 0) method_5747(fallDistance, 1.0f, method_48923().fall());
		fallDistance = 0;
	}
}
