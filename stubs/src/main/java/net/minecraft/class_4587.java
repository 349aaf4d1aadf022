// Stand-in for Minecraft 1.20.1's MatrixStack (class_4587): a stack of JOML matrices.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
	private final Deque<Matrix4f> stack = new ArrayDeque<>();

	public class_4587() {
		stack.push(new Matrix4f());
	}

	public Matrix4f peek() { return stack.peek(); }

	public int depth() { return stack.size(); }

	public void method_22903() { stack.push(new Matrix4f(stack.peek())); } // push

	public void method_22909() { stack.pop(); } // pop

	public void method_46416(float x, float y, float z) { stack.peek().translate(x, y, z); } // translate

	public void method_22905(float x, float y, float z) { stack.peek().scale(x, y, z); } // scale

	public void method_22907(Quaternionf q) { stack.peek().rotate(q); } // multiply
}
