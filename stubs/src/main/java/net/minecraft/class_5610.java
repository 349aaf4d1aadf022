// Stand-in for Minecraft 1.20.1's ModelPartData (class_5610): a part's cuboids, transform and children.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_5610 {
	private final List<float[]> cuboids;
	private final class_5603 transform;
	private final Map<String, class_5610> children = new LinkedHashMap<>();

	class_5610(List<float[]> cuboids, class_5603 transform) {
		this.cuboids = cuboids;
		this.transform = transform;
	}

	public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) { // addChild
		class_5610 child = new class_5610(List.copyOf(builder.cuboids), transform);
		children.put(name, child);
		return child;
	}

	/**
	 * Takes no texture size, unlike the game's createPart, which needs it to build the cuboids.
	 */
	public class_630 createPart() {
		Map<String, class_630> parts = new LinkedHashMap<>();
		children.forEach((n, c) -> parts.put(n, c.createPart()));
		class_630 part = new class_630(cuboids, parts);
		part.pivotX = transform.pivotX();
		part.pivotY = transform.pivotY();
		part.pivotZ = transform.pivotZ();
		part.field_3654 = transform.pitch();
		part.field_3675 = transform.yaw();
		part.roll = transform.roll();
		return part;
	}
}
