// Stand-in for Minecraft 1.20.1's InputUtil (class_3675): the stand-in keyboard's shift key.
package net.minecraft;

public class class_3675 {
	public static boolean shiftDown;

	public enum class_307 {
		field_1668 // KEYSYM
	}
}
