// Stand-in for Blaze3D's RenderSystem: keeps the shader colour and blend state that a frame set.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
	public static final float[] shaderColor = {1f, 1f, 1f, 1f};
	public static boolean blend;

	public static void enableBlend() {
		blend = true;
	}

	public static void defaultBlendFunc() {
	}

	public static void setShaderColor(float r, float g, float b, float a) {
		shaderColor[0] = r;
		shaderColor[1] = g;
		shaderColor[2] = b;
		shaderColor[3] = a;
	}
}
