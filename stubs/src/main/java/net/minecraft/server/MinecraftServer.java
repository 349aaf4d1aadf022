// Stand-in for Minecraft 1.20.1's MinecraftServer: one world, its command manager and a task queue.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer {
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	private final class_2170 commandManager = new class_2170();
	public final java.util.List<String> console = new java.util.ArrayList<>();
	public final class_3218 world = new class_3218(this);

	public class_2170 method_3734() {
		return commandManager;
	}

	public class_2168 method_3739() {
		return new class_2168(this, null, 4);
	}

	public class_3222 getPlayer(UUID uuid) {
		for (class_3222 p : world.method_18456()) {
			if (p.method_5667().equals(uuid)) return p;
		}
		return null;
	}

	/** Runs the task on the next tick. */
	public void execute(Runnable task) {
		tasks.add(task);
	}

	/** One tick: the tasks queued before it (a task queued by one runs next tick), then the world. */
	public void tick() {
		for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
		world.tick();
	}
}
