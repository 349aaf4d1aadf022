// Stand-in for Minecraft 1.20.1's LootCondition (class_5341).
package net.minecraft;

public interface class_5341 {
	boolean test(class_47 context);

	interface class_210 {
		class_5341 build();
	}
}
