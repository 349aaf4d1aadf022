// Stand-in for Minecraft 1.20.1's MoveControl (class_1335).
package net.minecraft;

public class class_1335 {
	protected final class_1308 entity;

	public class_1335(class_1308 entity) {
		this.entity = entity;
	}
}
