// Stand-in for Fabric API's ClientPlayNetworking over a loopback to the integrated server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public final class ClientPlayNetworking {
	public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

	public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
		return RECEIVERS.putIfAbsent(channel, handler) == null;
	}

	public static void send(class_2960 channel, class_2540 buf) {
		class_310 client = class_310.method_1551();
		ServerPlayNetworking.receive(client.server, client.server.getPlayer(client.field_1724.method_5667()), channel, buf.copy());
	}

	/** Delivers a packet from the server to the receiver registered for its channel. */
	public static void receive(class_2960 channel, class_2540 buf) {
		PlayChannelHandler handler = RECEIVERS.get(channel);
		if (handler != null) {
			// Runs the handler at once on this thread with a null network handler; Fabric API
			// passes the real one on the netty thread.
			handler.receive(class_310.method_1551(), null, buf, ClientPlayNetworking::send);
		}
	}

	public interface PlayChannelHandler {
		void receive(class_310 client, Object handler, class_2540 buf, PacketSender responseSender);
	}
}
