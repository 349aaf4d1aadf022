// Stand-in for Minecraft 1.20.1's Screen (class_437).
package net.minecraft;

public class class_437 {
	public final class_2561 field_22785; // title
	public class_310 field_22787; // client
	public int field_22789; // width
	public int field_22790; // height
	public class_327 field_22793; // textRenderer

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	public final void init(class_310 client, int width, int height) {
		field_22787 = client;
		field_22793 = client.field_1772;
		field_22789 = width;
		field_22790 = height;
		init();
	}

	protected void init() { }

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { } // render

	/**
	 * One flat fill; the game draws a gradient in a world, else a texture.
	 */
	public void method_25420(class_332 context) { context.method_25294(0, 0, field_22789, field_22790, 0xC0101010); } // renderBackground

	public static boolean method_25442() { return class_3675.shiftDown; } // hasShiftDown
}
