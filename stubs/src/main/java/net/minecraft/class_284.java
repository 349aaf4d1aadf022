// Stand-in for Minecraft 1.20.1's GlUniform (class_284): a named uniform of a shader program.
package net.minecraft;

public class class_284 extends class_278 {
	public final String name;

	public class_284(String name) {
		this.name = name;
	}
}
