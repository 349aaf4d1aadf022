// Stand-in for Minecraft 1.20.1's BirdNavigation (class_1407): navigation that flies.
package net.minecraft;

public class class_1407 extends class_1408 {
	public class_1407(class_1308 mob, class_1937 world) {
		super(mob, world);
	}

	public void method_6331(boolean canEnterOpenDoors) { } // setCanEnterOpenDoors

	public void method_6332(boolean canPathThroughDoors) { } // setCanPathThroughDoors

	@Override
	protected boolean flying() { return true; }
}
