// Stand-in for Minecraft 1.20.1's Particle (class_703): moves by its velocity, falls with its gravity, slows
// by its velocity multiplier and dies at its max age.
package net.minecraft;

public abstract class class_703 {
	protected final class_638 world;
	protected double x, y, z;
	public double field_3852; // velocityX
	public double field_3869; // velocityY
	public double field_3850; // velocityZ
	public int field_3866; // age
	public int field_3847; // maxAge
	public float field_3844; // gravityStrength
	public float field_28786 = 0.98f; // velocityMultiplier
	public float field_3861 = 1; // red
	public float field_3842 = 1; // green
	public float field_3859 = 1; // blue
	public float field_3841 = 1; // alpha
	public float field_3839; // angle
	public float field_3857; // prevAngle
	public final class_5819 field_3840 = new class_5819(); // random
	private boolean dead;

	protected class_703(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.field_3852 = vx;
		this.field_3869 = vy;
		this.field_3850 = vz;
		this.field_3847 = (int) (4.0f / (field_3840.method_43057() * 0.9f + 0.1f));
	}

	public double getX() { return x; }

	public double getY() { return y; }

	public double getZ() { return z; }

	public boolean isAlive() { return !dead; }

	public void markDead() { dead = true; }

	public void method_3070() { // tick
		if (field_3866++ >= field_3847) {
			markDead();
			return;
		}
		field_3869 -= 0.04 * field_3844;
		x += field_3852;
		y += field_3869;
		z += field_3850;
		field_3852 *= field_28786;
		field_3869 *= field_28786;
		field_3850 *= field_28786;
	}

	public abstract class_3999 method_18122(); // getType

	public int method_3068(float tickDelta) { return 0xF000F0; } // getBrightness
}
