// Stand-in for Minecraft 1.20.1's WanderAroundFarGoal (class_1394): idle movement, which the stand-in does not run.
package net.minecraft;

public class class_1394 extends class_1352 {
	public class_1394(class_1308 mob, double speed) {
	}
}
