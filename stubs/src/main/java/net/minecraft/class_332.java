// Stand-in for Minecraft 1.20.1's DrawContext (class_332): records what it is asked to draw (textures with their pose).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class class_332 {
	public record Fill(int x1, int y1, int x2, int y2, int color) {
	}

	public record Text(String text, int x, int y, int color) {
	}

	public record Texture(class_2960 texture, int x, int y, int width, int height, Matrix4f pose) {
	}

	public final List<Fill> fills = new ArrayList<>();
	public final List<Text> texts = new ArrayList<>();
	public final List<Texture> textures = new ArrayList<>();
	private final class_4587 matrices = new class_4587();

	public class_4587 method_51448() { return matrices; } // getMatrices

	/**
	 * Corners are recorded as given, where Minecraft reorders them before drawing.
	 */
	public void method_25294(int x1, int y1, int x2, int y2, int color) { fills.add(new Fill(x1, y1, x2, y2, color)); } // fill

	public int method_25303(class_327 renderer, String text, int x, int y, int color) { return method_51433(renderer, text, x, y, color, true); } // drawTextWithShadow

	public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) { // drawText
		// Records only; shadow is ignored.
		texts.add(new Text(text, x, y, color));
		return x + renderer.method_1727(text);
	}

	public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) { return method_51433(renderer, text.getString(), x, y, color, shadow); } // drawText

	public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { // drawTexture
		// u, v and texture sizes are dropped; the pose is copied at call time.
		textures.add(new Texture(texture, x, y, width, height, new Matrix4f(matrices.peek())));
	}

	public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) { // drawTexture
		textures.add(new Texture(texture, x, y, width, height, new Matrix4f(matrices.peek())));
	}

	public boolean hasText(String part) { return texts.stream().anyMatch(t -> t.text().contains(part)); }
}
