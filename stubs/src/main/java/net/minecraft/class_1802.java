// Stand-in for Minecraft 1.20.1's Items (class_1802): the vanilla items the mod names, as plain items.
package net.minecraft;

public class class_1802 {
	public static final class_1792 AIR = register("air");
	public static final class_1792 SNOWBALL = register("snowball");
	public static final class_1792 field_8713 = register("coal"); // COAL
	public static final class_1792 field_8665 = register("charcoal"); // CHARCOAL
	public static final class_1792 field_8705 = register("water_bucket"); // WATER_BUCKET
	public static final class_1792 field_8550 = register("bucket"); // BUCKET
	public static final class_1792 field_8574 = register("potion"); // POTION
	public static final class_1792 field_8469 = register("glass_bottle"); // GLASS_BOTTLE
	public static final class_1792 field_8360 = register("written_book"); // WRITTEN_BOOK
	public static final class_1792 field_27022 = register("field_27022"); // -
	public static final class_1792 field_8087 = register("field_8087"); // -
	public static final class_1792 field_8107 = register("field_8107"); // -
	public static final class_1792 field_8183 = register("field_8183"); // -
	public static final class_1792 field_8229 = register("field_8229"); // -
	public static final class_1792 field_8463 = register("field_8463"); // -
	public static final class_1792 field_8477 = register("field_8477"); // -
	public static final class_1792 field_8620 = register("field_8620"); // -
	public static final class_1792 field_8675 = register("field_8675"); // -
	public static final class_1792 field_8695 = register("field_8695"); // -
	public static final class_1792 field_8725 = register("field_8725"); // -
	public static final class_1792 field_8777 = register("field_8777"); // -
	public static final class_1792 field_8814 = register("field_8814"); // -
	public static final class_1792 field_23983 = register("chain"); // CHAIN

	private static class_1792 register(String name) {
		// Every item is a plain one that stacks to 64; in the game snowballs, buckets and written
		// books stack to 16 and water buckets and potions to 1, each with its own behaviour.
		return class_2378.method_10230(class_7923.field_41178, new class_2960(name), new class_1792(new class_1792.class_1793()));
	}
}
