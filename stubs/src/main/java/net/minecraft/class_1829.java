// Stand-in for Minecraft 1.20.1's SwordItem (class_1829): a weapon with the material's damage added.
package net.minecraft;

public class class_1829 extends class_1792 {
	private final float attackDamage;

	public class_1829(class_1834 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
		super(settings);
		this.attackDamage = attackDamage + material.getAttackDamage();
	}

	public float getAttackDamage() { return attackDamage; }

	@Override
	public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { return true; } // postHit
}
