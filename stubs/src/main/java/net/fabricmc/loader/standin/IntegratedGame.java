// Stand-in for the integrated game (one JVM, like single-player): the mod's entrypoints, a server with one
// flat world, a client, and one operator player on both sides.
package net.fabricmc.loader.standin;

import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

public final class IntegratedGame {
	public final MinecraftServer server;
	public final class_310 client;
	public final class_3222 player;
	public final class_746 clientPlayer;

	public IntegratedGame() {
		Entrypoints.run();
		server = new MinecraftServer();
		client = new class_310(server);
		for (int x = -32; x <= 32; x++) {
			for (int z = -32; z <= 32; z++) {
				server.world.method_8652(new class_2338(x, -1, z), class_2246.field_10340.method_9564(), 3);
			}
		}
		player = new class_3222(server.world);
		player.method_5814(0.5, 0, 0.5);
		server.world.method_8649(player);
		clientPlayer = new class_746(client.world);
		clientPlayer.setUuid(player.method_5667());
		clientPlayer.method_5814(0.5, 0, 0.5);
		client.field_1724 = clientPlayer;
		client.world.method_8649(clientPlayer);
	}

	/** The player as a command source, at operator level. */
	public class_2168 playerSource() {
		return new class_2168(server, player, 4);
	}

	public int command(String line) {
		return server.method_3734().method_44252(playerSource(), line);
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tick();
			clientPlayer.copyEquipmentAndEffects(player);
			client.tick();
		}
	}
}
