// Stand-in for Minecraft 1.20.1's ModelPart (class_630): a pivot, angles, cuboids and named children.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public class class_630 {
	public float pivotX, pivotY, pivotZ;
	public float field_3654; // pitch
	public float field_3675; // yaw
	public float roll;
	public final List<float[]> cuboids;
	private final Map<String, class_630> children;

	public class_630(List<float[]> cuboids, Map<String, class_630> children) {
		this.cuboids = cuboids;
		this.children = children;
	}

	public class_630 method_32086(String name) { // getChild
		class_630 child = children.get(name);
		if (child == null) throw new NoSuchElementException("Can't find part " + name);
		return child;
	}

	public Map<String, class_630> getChildren() { return children; }
}
