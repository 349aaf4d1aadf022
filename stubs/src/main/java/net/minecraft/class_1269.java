// Stand-in for Minecraft 1.20.1's ActionResult (class_1269).
package net.minecraft;

public enum class_1269 {
	field_5812, // SUCCESS
	field_21466, // CONSUME
	field_5811, // PASS
	FAIL;

	public static class_1269 method_29236(boolean swingHand) { return swingHand ? field_5812 : field_21466; } // success

	public boolean isAccepted() { return this == field_5812 || this == field_21466; }
}
