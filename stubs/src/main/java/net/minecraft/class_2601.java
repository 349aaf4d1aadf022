// Stand-in for Minecraft 1.20.1's DispenserBlockEntity (class_2601): a block entity with 9 slots.
package net.minecraft;

public class class_2601 extends class_2621 {
	public class_2601(class_2338 pos, class_2680 state) {
		super(pos, state, 9);
	}
}
