// Stand-in for Fabric API's ServerTickEvents: END_WORLD_TICK fires after a world has ticked.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;

public final class ServerTickEvents {
	public static final Event<EndWorldTick> END_WORLD_TICK = Event.create(listeners -> world -> {
		for (EndWorldTick l : listeners) l.onEndTick(world);
	});

	public interface EndWorldTick {
		void onEndTick(class_3218 world);
	}
}
