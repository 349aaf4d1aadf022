// Stand-in for Minecraft 1.20.1's KeyBinding (class_304): held state and presses not yet handled.
package net.minecraft;

public class class_304 {
	public final String translationKey;
	public final int code;
	private boolean pressed;
	private int timesPressed;

	public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
		this.translationKey = translationKey;
		this.code = code;
	}

	/** The stand-in keyboard: pressing counts one press and holds the key. */
	public void setPressed(boolean pressed) {
		if (pressed && !this.pressed) timesPressed++;
		this.pressed = pressed;
	}

	public boolean method_1434() { return pressed; } // isPressed

	public boolean method_1436() { // wasPressed
		if (timesPressed == 0) return false;
		timesPressed--;
		return true;
	}
}
