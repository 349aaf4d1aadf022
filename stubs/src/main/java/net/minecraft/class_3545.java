// Stand-in for Minecraft 1.20.1's class_3545 (class_3545).
package net.minecraft;

public class class_3545<A, B> {
	public B method_15441() { return null; } // getRight
	public A method_15442() { return null; } // getLeft
}
