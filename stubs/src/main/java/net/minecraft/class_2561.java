// Stand-in for Minecraft 1.20.1's Text (class_2561): literal or translated text.
package net.minecraft;

public interface class_2561 {
	static class_5250 method_43470(String text) { return new class_5250(text, null, new Object[0]); } // literal

	static class_5250 method_43471(String key) { return new class_5250(null, key, new Object[0]); } // translatable

	static class_5250 method_43469(String key, Object... args) { return new class_5250(null, key, args); } // translatable

	/** The text as read, translations resolved through the loaded language files. */
	String getString();
}
