// Stand-in for Fabric API's ServerPlayNetworking over a loopback: a packet sent to a player reaches the
// client's receivers, and packets from the client reach the receivers registered here.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
	public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

	public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
		return RECEIVERS.putIfAbsent(channel, handler) == null;
	}

	public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
		ClientPlayNetworking.receive(channel, buf.copy());
	}

	/** Delivers a packet from the client to the receiver registered for its channel. */
	public static void receive(MinecraftServer server, class_3222 player, class_2960 channel, class_2540 buf) {
		PlayChannelHandler handler = RECEIVERS.get(channel);
		if (handler != null) {
			handler.receive(server, player, null, buf, (id, b) -> send(player, id, b));
		}
	}

	public interface PlayChannelHandler {
		void receive(MinecraftServer server, class_3222 player, Object handler, class_2540 buf, PacketSender responseSender);
	}
}
