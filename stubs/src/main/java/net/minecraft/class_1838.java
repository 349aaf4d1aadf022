// Stand-in for Minecraft 1.20.1's ItemUsageContext (class_1838): an item used on a block face.
package net.minecraft;

public class class_1838 {
	private final class_1937 world;
	private final class_1657 player;
	private final class_1268 hand;
	private final class_1799 stack;
	private final class_3965 hit;

	public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
		this(player.method_37908(), player, hand, player.method_5998(hand), hit);
	}

	public class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
		this.world = world;
		this.player = player;
		this.hand = hand;
		this.stack = stack;
		this.hit = hit;
	}

	public class_1657 method_8036() { return player; } // getPlayer

	public class_1268 getHand() { return hand; }

	public class_3965 getHitResult() { return hit; }

	public class_2338 method_8037() { return hit.method_17777(); } // getBlockPos

	public class_2350 method_8038() { return hit.method_17780(); } // getSide

	public class_1799 method_8041() { return stack; } // getStack

	public class_1937 method_8045() { return world; } // getWorld

	public float method_8044() { return player == null ? 0 : player.method_36454(); } // getPlayerYaw

	/**
	 * Minecraft returns north when the player is null; this stub instead turns a yaw of zero into
	 * a facing.
	 */
	public class_2350 method_8042() { return class_2350.fromYaw(method_8044()); } // getHorizontalPlayerFacing
}
