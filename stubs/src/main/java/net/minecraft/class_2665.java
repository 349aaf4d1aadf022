// Stand-in for Minecraft 1.20.1's PistonBlock (class_2665).
package net.minecraft;

public class class_2665 extends class_2318 {

	public class_2665(class_4970.class_2251 settings) {
		super(settings);
	}
}
