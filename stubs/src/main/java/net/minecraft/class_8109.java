// Stand-in for Minecraft 1.20.1's DamageSources (class_8109): makes the damage sources.
package net.minecraft;

/**
 * Each call here builds a new source, whereas Minecraft's DamageSources returns one cached
 * instance for each fixed-type source, so identity comparisons differ.
 */
public class class_8109 {
	public class_1282 method_48794() { return new class_1282(class_8111.field_42335, null, null); } // inFire

	public class_1282 method_48813() { return new class_1282(class_8111.field_42337, null, null); } // onFire

	public class_1282 fall() { return new class_1282(class_8111.field_42345, null, null); }

	public class_1282 lava() { return new class_1282(class_8111.field_42338, null, null); }

	public class_1282 method_48802(class_1657 player) { return new class_1282(class_8111.PLAYER_ATTACK, player, player); } // playerAttack

	public class_1282 method_48812(class_1309 mob) { return new class_1282(class_8111.MOB_ATTACK, mob, mob); } // mobAttack

	public class_1282 method_48809() { return new class_1282(class_8111.LIGHTNING_BOLT, null, null); } // lightningBolt

	public class_1282 method_48811(class_1297 source, class_1297 attacker) { return new class_1282(class_8111.THROWN, source, attacker); } // thrown

	public class_1282 method_48819(class_1297 source, class_1297 attacker) { return new class_1282(class_8111.EXPLOSION, source, attacker); } // explosion

	public class_1282 method_48831() { return new class_1282(class_8111.MAGIC, null, null); } // magic

	public class_1282 generic() { return new class_1282(class_8111.GENERIC, null, null); }
}
