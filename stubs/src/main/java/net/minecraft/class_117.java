// Stand-in for Minecraft 1.20.1's LootFunction (class_117): changes a stack the table gives.
package net.minecraft;

import java.util.function.BiFunction;

public interface class_117 extends BiFunction<class_1799, class_47, class_1799> {
	class_5339 method_29321(); // getType
}
