// Stand-in for Minecraft 1.20.1's TexturedModelData (class_5607): model data and its texture size.
package net.minecraft;

public record class_5607(class_5609 data, int width, int height) {
	public static class_5607 method_32110(class_5609 data, int width, int height) { return new class_5607(data, width, height); } // of

	public class_630 createModel() { return data.method_32111().createPart(); }
}
