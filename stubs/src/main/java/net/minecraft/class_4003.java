// Stand-in for Minecraft 1.20.1's SpriteBillboardParticle (class_4003): a particle with a size and a sprite.
package net.minecraft;

public abstract class class_4003 extends class_703 {
	public float field_17867 = 0.1f; // scale
	public int sprite;

	protected class_4003(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
		super(world, x, y, z, vx, vy, vz);
	}

	public void method_18142(class_4002 provider) { sprite = provider.getSprite(field_3866, field_3847); } // setSpriteForAge
}
