// Stand-in for Minecraft 1.20.1's BlockEntity (class_2586): data kept at a block position.
package net.minecraft;

public class class_2586 {
	protected final class_2338 pos;
	protected class_2680 state;

	public class_2586(class_2338 pos, class_2680 state) {
		this.pos = pos;
		this.state = state;
	}

	public class_2338 getPos() { return pos; }

	public void method_5431() { } // markDirty
}
