// Stand-in for Minecraft 1.20.1's StatusEffectInstance (class_1293): an effect, its duration and level.
package net.minecraft;

public class class_1293 {
	private final class_1291 type;
	private int duration;
	private final int amplifier;

	public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles) {
		this(type, duration, amplifier, ambient, showParticles, showParticles);
	}

	public class_1293(class_1291 type, int duration, int amplifier) {
		this(type, duration, amplifier, false, true, true);
	}

	public class_1293(class_1291 type, int duration) {
		this(type, duration, 0);
	}

	public class_1291 getEffectType() { return type; }

	public int method_5578() { return amplifier; } // getAmplifier

	public int method_5584() { return duration; } // getDuration

	/** One tick: applies when the effect says so, then counts down; false once it has run out. */
	public boolean update(class_1309 entity) {
		if (duration > 0) {
			if (type.method_5552(duration, amplifier)) type.method_5572(entity, amplifier);
			duration--;
		}
		return duration > 0;
	}
}
