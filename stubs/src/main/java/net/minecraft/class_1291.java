// Stand-in for Minecraft 1.20.1's StatusEffect (class_1291): applies nothing itself.
package net.minecraft;

public class class_1291 {
	public class_1291(class_4081 category, int color) {
	}

	public boolean method_5552(int duration, int amplifier) { return false; } // canApplyUpdateEffect

	public void method_5572(class_1309 entity, int amplifier) { } // applyUpdateEffect
}
