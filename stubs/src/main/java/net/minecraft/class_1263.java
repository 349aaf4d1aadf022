// Stand-in for Minecraft 1.20.1's Inventory (class_1263).
package net.minecraft;

public interface class_1263 {
	int method_5439(); // size

	class_1799 method_5438(int slot); // getStack

	void method_5447(int slot, class_1799 stack); // setStack

	default void method_5431() { } // markDirty

	default void method_5435(class_1657 player) { } // onOpen

	default boolean method_5443(class_1657 player) { return true; } // canPlayerUse

	default void method_5448() { // clear
		for (int i = 0; i < method_5439(); i++) method_5447(i, class_1799.field_8037);
	}
}
