// Stand-in for Minecraft 1.20.1's PickaxeItem (class_1810): mines every solid block at the material's speed.
package net.minecraft;

public class class_1810 extends class_1792 {
	private final class_1834 material;

	public class_1810(class_1834 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
		super(settings);
		this.material = material;
	}

	@Override
	public float method_7865(class_1799 stack, class_2680 state) { return state.isSolid() ? material.getMiningSpeedMultiplier() : 1.0f; } // getMiningSpeedMultiplier

	@Override
	public boolean method_7856(class_2680 state) { return state.isSolid(); } // isSuitableFor
}
