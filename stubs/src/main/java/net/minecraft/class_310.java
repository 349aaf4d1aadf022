// Stand-in for Minecraft 1.20.1's MinecraftClient (class_310): the client of the integrated game, with its
// world, player, options, screen, HUD frame, particles and a task queue; it reaches the server directly.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.server.MinecraftServer;

public class class_310 {
	private static class_310 instance;
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	private final class_1041 window = new class_1041(427, 240);
	public final class_315 field_1690 = new class_315(); // options
	public final class_327 field_1772 = new class_327(); // textRenderer
	public final class_757 field_1773 = new class_757(); // gameRenderer
	public final List<class_703> particles = new ArrayList<>();
	private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
	public final MinecraftServer server;
	public final class_638 world;
	public class_746 field_1724; // player
	public class_437 currentScreen;

	public class_310(MinecraftServer server) {
		this.server = server;
		this.world = new class_638();
		instance = this;
	}

	public static class_310 method_1551() { return instance; } // getInstance

	public class_1041 method_22683() { return window; } // getWindow

	/** Opens the screen (null closes it), sized to the window. */
	public void method_1507(class_437 screen) { // setScreen
		currentScreen = screen;
		if (screen != null) screen.init(this, window.method_4486(), window.method_4502());
	}

	/** Runs the task on the next client tick. */
	public void execute(Runnable task) { tasks.add(task); }

	/** One client tick: queued tasks, the client world's entities and particles, then END_CLIENT_TICK. */
	public void tick() {
		Runnable r;
		while ((r = tasks.poll()) != null) r.run();
		world.tick();
		for (class_703 p : new ArrayList<>(particles)) p.method_3070();
		particles.removeIf(p -> !p.isAlive());
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}

	/** The renderer for the entity's type, made once through its registered factory; null when none is. */
	@SuppressWarnings("unchecked")
	public class_897<class_1297> getRenderer(class_1297 entity) {
		class_5617<?> factory = EntityRendererRegistry.FACTORIES.get(entity.getType());
		if (factory == null) return null;
		return (class_897<class_1297>) renderers.computeIfAbsent(entity.getType(), t -> factory.create(new class_5617.class_5618()));
	}

	/** One frame: the client world's entities, the game renderer's post effect, the HUD callbacks, then the open screen. */
	public class_332 render(float tickDelta) {
		class_332 context = new class_332();
		for (class_1297 e : world.getEntities()) {
			class_897<class_1297> r = getRenderer(e);
			if (r != null) r.method_3936(e, e.method_36454(), tickDelta, new class_4587(), class_4597.NONE, 0xF000F0);
		}
		field_1773.render(tickDelta);
		HudRenderCallback.EVENT.invoker().onHudRender(context, tickDelta);
		if (currentScreen != null) currentScreen.method_25394(context, 0, 0, tickDelta);
		return context;
	}
}
