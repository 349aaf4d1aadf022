// Stand-in for Fabric API's HudRenderCallback: called for every frame's HUD.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;

public interface HudRenderCallback {
	Event<HudRenderCallback> EVENT = Event.create(listeners -> (context, tickDelta) -> {
		for (HudRenderCallback l : listeners) l.onHudRender(context, tickDelta);
	});

	void onHudRender(class_332 drawContext, float tickDelta);
}
