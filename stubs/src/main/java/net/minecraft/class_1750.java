// Stand-in for Minecraft 1.20.1's ItemPlacementContext (class_1750): where a block would be placed.
package net.minecraft;

public class class_1750 extends class_1838 {
	public class_1750(class_1838 context) {
		super(context.method_8045(), context.method_8036(), context.getHand(), context.method_8041(), context.getHitResult());
	}

	/** The position against the face that was used. */
	@Override
	public class_2338 method_8037() { return super.method_8037().method_10093(method_8038()); } // getBlockPos
}
