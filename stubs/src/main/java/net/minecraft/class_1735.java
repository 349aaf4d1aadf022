// Stand-in for Minecraft 1.20.1's Slot (class_1735): one index of an inventory, drawn at x, y.
package net.minecraft;

public class class_1735 {
	public final class_1263 inventory;
	private final int index;
	public final int x;
	public final int y;
	public int id;

	public class_1735(class_1263 inventory, int index, int x, int y) {
		this.inventory = inventory;
		this.index = index;
		this.x = x;
		this.y = y;
	}

	public class_1799 method_7677() { return inventory.method_5438(index); } // getStack

	public boolean method_7681() { return !method_7677().method_7960(); } // hasStack

	public void method_48931(class_1799 stack) { inventory.method_5447(index, stack); method_7668(); } // setStack

	public void method_7668() { inventory.method_5431(); } // markDirty
}
