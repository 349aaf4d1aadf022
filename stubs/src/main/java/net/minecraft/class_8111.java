// Stand-in for Minecraft 1.20.1's DamageTypes (class_8111): the keys of the damage types.
package net.minecraft;

/**
 * Keys are typed to Object in this stub; Minecraft types them to DamageType under the same
 * damage_type registry.
 */
public class class_8111 {
	public static final class_5321<Object> field_42335 = key("in_fire"); // IN_FIRE
	public static final class_5321<Object> field_42337 = key("on_fire"); // ON_FIRE
	public static final class_5321<Object> field_42338 = key("lava"); // LAVA
	public static final class_5321<Object> field_42339 = key("hot_floor"); // HOT_FLOOR
	public static final class_5321<Object> field_42345 = key("fall"); // FALL
	public static final class_5321<Object> PLAYER_ATTACK = key("player_attack");
	public static final class_5321<Object> MOB_ATTACK = key("mob_attack");
	public static final class_5321<Object> THROWN = key("thrown");
	public static final class_5321<Object> EXPLOSION = key("explosion");
	public static final class_5321<Object> MAGIC = key("magic");
	public static final class_5321<Object> LIGHTNING_BOLT = key("lightning_bolt");
	public static final class_5321<Object> GENERIC = key("generic");

	private static class_5321<Object> key(String name) {
		return new class_5321<>(new class_2960("damage_type"), new class_2960(name));
	}
}
