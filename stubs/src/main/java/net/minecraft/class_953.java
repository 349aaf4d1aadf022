// Stand-in for Minecraft 1.20.1's FlyingItemEntityRenderer (class_953): draws the entity's item, scaled.
package net.minecraft;

public class class_953<T extends class_1297 & class_3856> extends class_897<T> {
	public final float scale;

	public class_953(class_5617.class_5618 context, float scale, boolean lit) {
		super(context);
		this.scale = scale;
	}

	public class_953(class_5617.class_5618 context) {
		this(context, 1.0f, false);
	}

	@Override
	public class_2960 method_3931(T entity) { return new class_2960("textures/atlas/blocks.png"); } // getTexture
}
