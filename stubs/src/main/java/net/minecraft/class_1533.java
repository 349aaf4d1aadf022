// Stand-in for Minecraft 1.20.1's ItemFrameEntity (class_1533): hangs on a block face and holds a stack.
package net.minecraft;

public class class_1533 extends class_1297 {
	private final class_2350 facing;
	private class_1799 held = class_1799.field_8037;

	public class_1533(class_1937 world, class_2338 pos, class_2350 facing) {
		super(null, world);
		this.facing = facing;
		method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
	}

	public class_2350 getFacing() { return facing; }

	public class_1799 getHeldItemStack() { return held; }

	public void method_6935(class_1799 stack) { held = stack.method_7972(); } // setHeldItemStack

	@Override
	protected void move() { }
}
