// Stand-in for the game launcher: boots the integrated game, then runs each line of standard input as a
// command the player typed, runs 20 ticks, and prints every message the player got.
package net.fabricmc.loader.standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.class_2561;

public final class Launcher {
	public static void main(String[] args) throws IOException {
		if (!MixinAgent.isActive()) throw new IllegalStateException("Start with -javaagent:<stand-in jar> so that the mixins apply");
		IntegratedGame game = new IntegratedGame();
		System.out.println("Flywheels of Fate is running. Type a command per line, e.g. /flywheels effects list");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		int chat = 0, bar = 0, console = 0;
		String line;
		while ((line = in.readLine()) != null) {
			if (line.isBlank()) continue;
			System.out.println("> " + line);
			game.command(line.trim());
			game.tick(20);
			chat = print(game.player.messages, chat, "");
			bar = print(game.player.actionBar, bar, "[action bar] ");
			List<String> log = game.server.console;
			for (; console < log.size(); console++) System.out.println("[server] " + log.get(console));
		}
	}

	private static int print(List<class_2561> messages, int from, String prefix) {
		for (int i = from; i < messages.size(); i++) System.out.println(prefix + messages.get(i).getString());
		return messages.size();
	}
}
