/*
 * A client particle that drifts slowly in a teal tint, spins and fades. The Factory passes each
 * new particle the shared sprite provider. The constructor randomizes lifetime, size, velocity,
 * angle and spin. Each tick advances the angle, runs the base tick, picks a new sprite and lowers
 * alpha as age nears the lifetime.
 */
package com.example.flywheels.client;

import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class AetherSparkParticle extends class_4003 {
    private final class_4002 spriteProvider;
    private final float rotationSpeed;

    public AetherSparkParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.spriteProvider = spriteProvider;
        this.method_18142(spriteProvider);
        // method_43048(10) gives 0 to 9, so the lifetime is 20 to 29 ticks.
        this.field_3847 = 20 + this.field_3840.method_43048(10); // 1 to 1.5 seconds
        
        this.field_17867 = 0.15f + this.field_3840.method_43057() * 0.15f; // 0.15 to 0.3
        // Incoming velocity is halved and jittered by at most 0.01; the y component also gains an
        // upward push of 0.01 to 0.03.
        this.field_3852 = velocityX * 0.5 + (this.field_3840.method_43057() - 0.5) * 0.02;
        this.field_3869 = velocityY * 0.5 + 0.01 + this.field_3840.method_43057() * 0.02;
        this.field_3850 = velocityZ * 0.5 + (this.field_3840.method_43057() - 0.5) * 0.02;

        this.field_3844 = 0.05f; // minimal gravity so it floats like a spark
        this.field_28786 = 0.95f;
        // 6.2831855 is one full turn in radians, so the starting angle is uniform over a whole
        // circle.
        this.field_3839 = this.field_3840.method_43057() * 6.2831855f;

        // The previous angle starts at the same angle
        this.field_3857 = this.field_3839;
        // Spin per tick falls between -0.075 and 0.075 radians, in either direction.
        this.rotationSpeed = (this.field_3840.method_43057() - 0.5f) * 0.15f;

        // Teal/cyan tint: low red, high green and blue
        this.field_3861 = 0.1f + this.field_3840.method_43057() * 0.1f;
        this.field_3842 = 0.9f;
        this.field_3859 = 1.0f;
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Override
    public int method_3068(float tint) {
        // Packs light level 15 into both light fields (15 << 20 and 15 << 4), so world light has
        // no effect.
        return 15 << 20 | 15 << 4; // FULL BRIGHTNESS - SELF-LUMINOUS
    }

    @Override
    public void method_3070() {
        // The old angle is stored before the angle advances so rendering can blend between the
        // two.
        this.field_3857 = this.field_3839;
        this.field_3839 += this.rotationSpeed;
        
        super.method_3070();
        // Picks the sprite frame that matches the current age, so the animation follows the
        // particle's life.
        this.method_18142(this.spriteProvider);
        // Fade out smoothly towards the end
        this.field_3841 = 1.0f - ((float) this.field_3866 / (float) this.field_3847);
    }

    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new AetherSparkParticle(world, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
        }
    }
}
