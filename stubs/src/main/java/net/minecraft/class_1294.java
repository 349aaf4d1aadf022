// Stand-in for Minecraft 1.20.1's StatusEffects (class_1294): the vanilla effects the mod uses, as plain effects.
package net.minecraft;

public class class_1294 {
	public static final class_1291 field_5904 = register("speed", class_4081.field_18271); // SPEED
	public static final class_1291 field_5909 = register("slowness", class_4081.field_18272); // SLOWNESS
	public static final class_1291 field_5917 = register("haste", class_4081.field_18271); // HASTE
	public static final class_1291 field_5910 = register("strength", class_4081.field_18271); // STRENGTH
	public static final class_1291 field_5913 = register("jump_boost", class_4081.field_18271); // JUMP_BOOST
	public static final class_1291 field_5916 = register("nausea", class_4081.field_18272); // NAUSEA
	public static final class_1291 field_5924 = register("regeneration", class_4081.field_18271); // REGENERATION
	public static final class_1291 field_5907 = register("resistance", class_4081.field_18271); // RESISTANCE
	public static final class_1291 field_5923 = register("water_breathing", class_4081.field_18271); // WATER_BREATHING
	public static final class_1291 field_5925 = register("night_vision", class_4081.field_18271); // NIGHT_VISION
	public static final class_1291 field_5912 = register("glowing", class_4081.field_18271); // GLOWING

	private static class_1291 register(String name, class_4081 category) {
		// Every effect here gets colour 0 and a plain class_1291 that applies nothing, unlike the
		// game, where each effect has its own colour and regeneration heals.
		return class_2378.method_10230(class_7923.field_41174, new class_2960(name), new class_1291(category, 0));
	}
}
