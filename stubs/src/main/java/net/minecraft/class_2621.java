// Stand-in for Minecraft 1.20.1's LootableContainerBlockEntity (class_2621): a block entity that holds stacks.
package net.minecraft;

public class class_2621 extends class_2586 implements class_1263 {
	private final class_1277 items;

	protected class_2621(class_2338 pos, class_2680 state, int size) {
		super(pos, state);
		items = new class_1277(size);
	}

	@Override
	public int method_5439() { return items.method_5439(); } // size

	@Override
	public class_1799 method_5438(int slot) { return items.method_5438(slot); } // getStack

	@Override
	public void method_5447(int slot, class_1799 stack) { items.method_5447(slot, stack); } // setStack

	@Override
	public void method_5431() { } // markDirty
}
