// Stand-in for Minecraft 1.20.1's GameOptions (class_315).
package net.minecraft;

public class class_315 {
	public final class_304 field_1903 = new class_304("key.jump", class_3675.class_307.field_1668, 32, "key.categories.movement"); // jumpKey
	public class_5498 perspective = class_5498.FIRST_PERSON;

	public class_5498 method_31044() { return perspective; } // getPerspective
}
