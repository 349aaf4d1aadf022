// Stand-in for Minecraft 1.20.1's LookAtEntityGoal (class_1361): idle movement, which the stand-in does not run.
package net.minecraft;

public class class_1361 extends class_1352 {
	public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
	}
}
