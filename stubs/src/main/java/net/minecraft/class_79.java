// Stand-in for Minecraft 1.20.1's LootPoolEntry (class_79): gives a stack when chosen.
package net.minecraft;

public abstract class class_79 {
	public abstract int getWeight();

	public abstract class_1799 createStack(class_47 context);

	public abstract static class class_80<T extends class_80<T>> {
		public abstract class_79 build();
	}
}
