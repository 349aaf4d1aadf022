// Stand-in for Minecraft 1.20.1's ModelTransform (class_5603): a pivot and angles.
package net.minecraft;

public record class_5603(float pivotX, float pivotY, float pivotZ, float pitch, float yaw, float roll) {
	public static final class_5603 field_27701 = new class_5603(0, 0, 0, 0, 0, 0); // NONE

	public static class_5603 method_32090(float x, float y, float z) { return new class_5603(x, y, z, 0, 0, 0); } // pivot
}
