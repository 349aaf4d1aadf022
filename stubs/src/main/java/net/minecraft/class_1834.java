// Stand-in for Minecraft 1.20.1's ToolMaterials (class_1834): mining speed and attack damage bonus.
package net.minecraft;

public enum class_1834 {
	field_8923(6.0f, 2.0f), // IRON
	field_22033(9.0f, 4.0f); // NETHERITE

	private final float miningSpeed;
	private final float attackDamage;

	class_1834(float miningSpeed, float attackDamage) {
		this.miningSpeed = miningSpeed;
		this.attackDamage = attackDamage;
	}

	public float getMiningSpeedMultiplier() { return miningSpeed; }

	public float getAttackDamage() { return attackDamage; }
}
