// Stand-in for Minecraft 1.20.1's HitResult (class_239): what a ray or a projectile met, and where.
package net.minecraft;

public abstract class class_239 {
	protected final class_243 pos;

	protected class_239(class_243 pos) {
		this.pos = pos;
	}

	public abstract class_239.class_240 method_17783(); // getType

	public class_243 method_17784() { return pos; } // getPos

	public enum class_240 {
		MISS, field_1332, field_1331 // MISS, BLOCK, ENTITY
	}
}
