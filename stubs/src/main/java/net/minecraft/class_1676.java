// Stand-in for Minecraft 1.20.1's ProjectileEntity (class_1676): an owned entity that hits what it meets.
package net.minecraft;

import java.util.UUID;

public class class_1676 extends class_1297 {
	private UUID ownerUuid;
	private class_1297 owner;

	public class_1676(class_1299<? extends class_1676> type, class_1937 world) {
		super(type, world);
	}

	public void method_7432(class_1297 owner) { // setOwner
		this.owner = owner;
		this.ownerUuid = owner == null ? null : owner.method_5667();
	}

	public class_1297 method_24921() { // getOwner
		if (owner == null && ownerUuid != null && method_37908() != null) {
			for (class_1297 e : method_37908().getEntities()) {
				if (e.method_5667().equals(ownerUuid)) owner = e;
			}
		}
		return owner;
	}

	/** Aims along (x, y, z) at the speed, spread by the divergence. */
	public void method_7485(double x, double y, double z, float speed, float divergence) { // setVelocity
		class_243 v = new class_243(x, y, z).method_1029().method_1031(
				field_5974.nextGaussian() * 0.0075 * divergence, field_5974.nextGaussian() * 0.0075 * divergence, field_5974.nextGaussian() * 0.0075 * divergence)
				.method_1021(speed);
		method_18799(v);
		method_36456((float) Math.toDegrees(Math.atan2(v.field_1352, v.field_1350)));
		method_36457((float) Math.toDegrees(Math.atan2(v.field_1351, v.method_37267())));
	}

	/** Aims where the shooter looks, carrying the shooter's own motion. */
	public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) { // setVelocity
		float p = (float) Math.toRadians(pitch + roll), w = (float) Math.toRadians(yaw), p0 = (float) Math.toRadians(pitch);
		method_7485(-Math.sin(w) * Math.cos(p0), -Math.sin(p), Math.cos(w) * Math.cos(p0), speed, divergence);
		class_243 sv = shooter.method_18798();
		method_18799(method_18798().method_1031(sv.field_1352, shooter.method_24828() ? 0 : sv.field_1351, sv.field_1350));
	}

	/** A hit: on an entity or on a block. */
	protected void method_7488(class_239 hit) { // onCollision
		if (hit.method_17783() == class_239.class_240.field_1331) method_7454((class_3966) hit);
		else if (hit.method_17783() == class_239.class_240.field_1332) onBlockHit((class_3965) hit);
	}

	protected void method_7454(class_3966 hit) { } // onEntityHit

	protected void onBlockHit(class_3965 hit) { }

	/** Whether the projectile can hit the entity: alive, not itself, and not its owner. */
	protected boolean canHit(class_1297 e) {
		return e != this && e.method_5805() && !e.method_7325() && e != method_24921() && !(e instanceof class_1676) && !(e instanceof class_1542);
	}

	public void collide(class_239 hit) { method_7488(hit); }
}
