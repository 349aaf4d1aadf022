// Stand-in for Minecraft 1.20.1's NbtString (class_2519).
package net.minecraft;

public record class_2519(String value) implements class_2520 {
	public static class_2519 method_23256(String value) { return new class_2519(value); } // of

	@Override
	public class_2520 copy() {
		return this;
	}
}
