// Stand-in for Minecraft 1.20.1's ClientWorld (class_638): the client's copy of the world; a particle added
// here is made by the factory registered for its type and ticked by the client.
package net.minecraft;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_638 extends class_1937 {
	public class_638() {
		super(true);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public void method_8406(class_2394 type, double x, double y, double z, double vx, double vy, double vz) { // addParticle
		super.method_8406(type, x, y, z, vx, vy, vz);
		ParticleFactoryRegistry.PendingParticleFactory pending = ParticleFactoryRegistry.getInstance().factories.get(type);
		class_310 client = class_310.method_1551();
		if (pending == null || client == null) return;
		class_703 p = ((class_707) pending.create(class_4002.FRAMES)).method_3090(type, this, x, y, z, vx, vy, vz);
		if (p != null) client.particles.add(p);
	}

	/** A server's particle packet: one particle moving by speed × spread, or count particles spread by a gaussian. */
	public void addParticles(class_2394 type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		if (count == 0) {
			method_8406(type, x, y, z, speed * dx, speed * dy, speed * dz);
			return;
		}
		for (int i = 0; i < count; i++) {
			method_8406(type, x + field_9229.nextGaussian() * dx, y + field_9229.nextGaussian() * dy, z + field_9229.nextGaussian() * dz,
					field_9229.nextGaussian() * speed, field_9229.nextGaussian() * speed, field_9229.nextGaussian() * speed);
		}
	}
}
