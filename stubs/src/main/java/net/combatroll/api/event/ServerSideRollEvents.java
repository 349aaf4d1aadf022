// Stand-in for Combat Roll's ServerSideRollEvents: PLAYER_START_ROLLING fires when a player starts a roll.
package net.combatroll.api.event;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_243;
import net.minecraft.class_3222;

public final class ServerSideRollEvents {
	public static final Event<PlayerStartRolling> PLAYER_START_ROLLING = Event.create(listeners -> (player, direction) -> {
		for (PlayerStartRolling l : listeners) l.onPlayerStartedRolling(player, direction);
	});

	/** A player starts a roll in the given direction (the server on the client's roll packet). */
	public static void startRoll(class_3222 player, class_243 direction) {
		PLAYER_START_ROLLING.invoker().onPlayerStartedRolling(player, direction);
	}

	public interface PlayerStartRolling {
		void onPlayerStartedRolling(class_3222 player, class_243 direction);
	}
}
