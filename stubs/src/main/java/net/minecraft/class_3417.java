// Stand-in for Minecraft 1.20.1's SoundEvents (class_3417): the vanilla sounds the mod names.
package net.minecraft;

/**
 * Registers each sound under its field name as its id, unlike the game, whose sound events carry
 * dotted ids such as entity.generic.explode; only EXPLODE here uses such an id.
 */
public class class_3417 {
	public static final class_3414 field_26980 = register("field_26980");
	public static final class_3414 field_14542 = register("field_14542");
	public static final class_3414 field_15102 = register("field_15102");
	public static final class_3414 field_14559 = register("field_14559");
	public static final class_3414 field_14833 = register("field_14833");
	public static final class_3414 field_19198 = register("field_19198");
	public static final class_3414 field_15152 = register("field_15152");
	public static final class_3414 field_14970 = register("field_14970");
	public static final class_3414 field_19344 = register("field_19344");
	public static final class_3414 field_15081 = register("field_15081");
	public static final class_3414 field_15236 = register("field_15236");
	public static final class_3414 field_14670 = register("field_14670");
	public static final class_3414 field_14649 = register("field_14649");
	public static final class_3414 field_14826 = register("field_14826");
	public static final class_3414 field_14706 = register("field_14706");
	public static final class_3414 field_15029 = register("field_15029");
	public static final class_3414 field_15013 = register("field_15013");
	public static final class_3414 field_14784 = register("field_14784");
	public static final class_3414 field_14701 = register("field_14701");
	public static final class_3414 field_21074 = register("field_21074");
	public static final class_3414 field_15016 = register("field_15016");
	public static final class_3414 field_16865 = register("field_16865");
	public static final class_3414 field_14834 = register("field_14834");
	public static final class_3414 field_14711 = register("field_14711");
	public static final class_3414 field_14862 = register("field_14862");
	public static final class_3414 field_14785 = register("field_14785");
	public static final class_3414 EXPLODE = register("entity.generic.explode");

	private static class_3414 register(String name) {
		return class_2378.method_10230(class_7923.field_41172, new class_2960(name), class_3414.method_47908(new class_2960(name)));
	}
}
