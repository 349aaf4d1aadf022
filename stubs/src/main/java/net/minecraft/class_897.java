// Stand-in for Minecraft 1.20.1's EntityRenderer (class_897): rendering is recorded (entity and pose), nothing is drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public abstract class class_897<T extends class_1297> {
	protected final class_5617.class_5618 context;
	public final List<T> rendered = new ArrayList<>();
	public final List<Matrix4f> poses = new ArrayList<>();

	protected class_897(class_5617.class_5618 context) {
		this.context = context;
	}

	public abstract class_2960 method_3931(T entity); // getTexture

	public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) { // render
		rendered.add(entity);
		poses.add(new Matrix4f(matrices.peek()));
	}
}
