// Stand-in for Minecraft 1.20.1's ParticleTypes (class_2398): the vanilla particle types the mod names.
package net.minecraft;

public class class_2398 {
	public static final class_2400 field_11240 = register("field_11240");
	public static final class_2400 field_22247 = register("field_22247");
	public static final class_2400 field_11205 = register("field_11205");
	public static final class_2400 field_11233 = register("field_11233");
	public static final class_2400 field_11213 = register("field_11213");
	public static final class_2400 field_11221 = register("field_11221");
	public static final class_2400 field_11203 = register("field_11203");
	public static final class_2400 field_11237 = register("field_11237");
	public static final class_2400 field_11251 = register("field_11251");
	public static final class_2400 field_11204 = register("field_11204");
	public static final class_2400 field_27783 = register("field_27783");
	public static final class_2400 field_11227 = register("field_11227");
	public static final class_2400 field_11214 = register("field_11214");
	public static final class_2400 field_11239 = register("field_11239");
	public static final class_2400 field_11242 = register("field_11242");
	public static final class_2400 field_11207 = register("field_11207");
	public static final class_2400 field_17430 = register("field_17430");
	public static final class_2400 field_23190 = register("field_23190");
	public static final class_2400 field_11202 = register("field_11202");
	public static final class_2400 field_17909 = register("field_17909");

	/**
	 * Each type gets its field name as its id and is built with no arguments, where Minecraft uses
	 * vanilla names and passes each type an always-show flag.
	 */
	private static class_2400 register(String name) {
		return class_2378.method_10230(class_7923.field_41180, new class_2960(name), new class_2400());
	}
}
