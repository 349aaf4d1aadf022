// Stand-in for Minecraft 1.20.1's Random (class_5819): a seedable java.util.Random.
package net.minecraft;

import java.util.Random;

/**
 * A concrete class wrapping java.util.Random here, unlike Minecraft, where this type is an
 * interface.
 */
public class class_5819 {
	private final Random random;

	public class_5819(long seed) {
		this.random = new Random(seed);
	}

	public class_5819() {
		this.random = new Random();
	}

	public void setSeed(long seed) { random.setSeed(seed); }

	public int method_43048(int bound) { return random.nextInt(bound); } // nextInt

	public int method_39332(int min, int max) { return min + random.nextInt(max - min + 1); } // nextBetween

	public boolean method_43056() { return random.nextBoolean(); } // nextBoolean

	public float method_43057() { return random.nextFloat(); } // nextFloat

	public double method_43058() { return random.nextDouble(); } // nextDouble

	public double nextGaussian() { return random.nextGaussian(); }
}
