// Stand-in for Minecraft 1.20.1's ServerCommandSource (class_2168): who runs a command; feedback and errors
// go to that player, or to the server console.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
	private final MinecraftServer server;
	private final class_3222 player;
	private final int level;

	public class_2168(MinecraftServer server, class_3222 player, int level) {
		this.server = server;
		this.player = player;
		this.level = level;
	}

	public MinecraftServer getServer() { return server; }

	public class_3222 method_44023() { return player; } // getPlayer

	public boolean method_9259(int level) { return this.level >= level; } // hasPermissionLevel

	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { send(feedback.get()); } // sendFeedback

	public void method_9213(class_2561 message) { send(class_2561.method_43470(message.getString()).method_27692(class_124.field_1061)); } // sendError

	private void send(class_2561 message) {
		if (player != null) player.method_7353(message, false);
		else server.console.add(message.getString());
	}
}
