// Stand-in for Minecraft 1.20.1's SpriteProvider (class_4002): no textures; a sprite is its frame number.
package net.minecraft;

public interface class_4002 {
	class_4002 FRAMES = (age, maxAge) -> maxAge <= 0 ? 0 : age * 8 / maxAge;

	int getSprite(int age, int maxAge);
}
