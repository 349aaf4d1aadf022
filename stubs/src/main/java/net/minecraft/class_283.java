// Stand-in for Minecraft 1.20.1's PostEffectPass (class_283): one pass of a post effect and its program.
package net.minecraft;

public class class_283 {
	private final class_280 field_1540; // program
	public int renders;

	public class_283(class_280 program) {
		this.field_1540 = program;
	}

	public class_280 getProgram() { return field_1540; }

	public void method_1293(float tickDelta) { renders++; } // render
}
