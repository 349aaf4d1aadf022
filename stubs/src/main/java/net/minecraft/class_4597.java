// Stand-in for Minecraft 1.20.1's VertexConsumerProvider (class_4597): nothing is drawn.
package net.minecraft;

public interface class_4597 {
	class_4597 NONE = new class_4597() {
	};
}
