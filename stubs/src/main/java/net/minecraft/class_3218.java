// Stand-in for Minecraft 1.20.1's ServerWorld (class_3218): the server's world; after each tick it fires
// END_WORLD_TICK.
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5281 {
	private final MinecraftServer server;

	public class_3218(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	@Override
	public MinecraftServer method_8503() { return server; } // getServer

	@Override
	public class_3218 method_8410() { return this; } // toServerWorld

	@SuppressWarnings("unchecked")
	@Override
	public List<class_3222> method_18456() { // getPlayers
		return (List<class_3222>) (List<?>) super.method_18456().stream().filter(p -> p instanceof class_3222).toList();
	}

	public Iterable<class_1297> method_27909() { return List.copyOf(getEntities()); } // iterateEntities

	public <T extends class_2394> int method_14199(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { // spawnParticles
		particles.add(new Particle(type, x, y, z, count, dx, dy, dz, speed));
		// the packet to the client whose player is in this world within 32 blocks
		class_310 client = class_310.method_1551();
		for (class_3222 p : method_18456()) {
			if (client != null && client.field_1724 != null && p.method_5667().equals(client.field_1724.method_5667())
					&& Math.pow(p.method_23317() - x, 2) + Math.pow(p.method_23318() - y, 2) + Math.pow(p.method_23321() - z, 2) <= 32 * 32) client.world.addParticles(type, x, y, z, count, dx, dy, dz, speed);
		}
		return count;
	}

	@Override
	public void tick() {
		super.tick();
		ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
	}
}
