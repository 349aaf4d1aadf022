// Stand-in for Minecraft 1.20.1's TypedActionResult (class_1271): a result and a value.
package net.minecraft;

public record class_1271<T>(class_1269 result, T value) {
	public static <T> class_1271<T> method_22427(T value) { return new class_1271<>(class_1269.field_5812, value); } // success

	public static <T> class_1271<T> method_29237(T value, boolean swingHand) { return new class_1271<>(class_1269.method_29236(swingHand), value); } // success

	public static <T> class_1271<T> method_22428(T value) { return new class_1271<>(class_1269.field_21466, value); } // consume

	public static <T> class_1271<T> method_22430(T value) { return new class_1271<>(class_1269.field_5811, value); } // pass

	public static <T> class_1271<T> method_22431(T value) { return new class_1271<>(class_1269.FAIL, value); } // fail
}
