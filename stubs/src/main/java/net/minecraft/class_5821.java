// Stand-in for Minecraft 1.20.1's FeatureContext (class_5821): the world, origin, random and config.
package net.minecraft;

public record class_5821<FC>(class_5281 world, class_2338 origin, class_5819 random, FC config) {
	public class_5281 method_33652() { return world; } // getWorld

	public class_2338 method_33655() { return origin; } // getOrigin

	public class_5819 method_33654() { return random; } // getRandom
}
