// Stand-in for Minecraft 1.20.1's BlockHitResult (class_3965).
package net.minecraft;

/**
 * Drops the insideBlock flag, which the game's block hit result keeps and reports through
 * isInsideBlock.
 */
public class class_3965 extends class_239 {
	private final class_2350 side;
	private final class_2338 blockPos;
	private final boolean missed;

	public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
		this(pos, side, blockPos, insideBlock, false);
	}

	private class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock, boolean missed) {
		super(pos);
		this.side = side;
		this.blockPos = blockPos;
		this.missed = missed;
	}

	public static class_3965 createMissed(class_243 pos, class_2350 side, class_2338 blockPos) {
		return new class_3965(pos, side, blockPos, false, true);
	}

	@Override
	public class_239.class_240 method_17783() { return missed ? class_239.class_240.MISS : class_239.class_240.field_1332; } // getType

	public class_2338 method_17777() { return blockPos; } // getBlockPos

	public class_2350 method_17780() { return side; } // getSide
}
