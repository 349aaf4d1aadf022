// Stand-in for Minecraft 1.20.1's FlyGoal (class_1395): idle flying, which the stand-in does not run.
package net.minecraft;

public class class_1395 extends class_1394 {
	public class_1395(class_1308 mob, double speed) {
		super(mob, speed);
	}
}
