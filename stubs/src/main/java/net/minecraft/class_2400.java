// Stand-in for Minecraft 1.20.1's DefaultParticleType (class_2400): a particle type that is its own effect.
package net.minecraft;

public class class_2400 implements class_2394 {
	@Override
	public String toString() {
		class_2960 id = class_7923.field_41180.getId(this);
		return id == null ? "particle" : id.toString();
	}
}
