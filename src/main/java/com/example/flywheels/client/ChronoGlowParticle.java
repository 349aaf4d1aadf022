/*
 * A client particle that floats slowly, spins in either direction, glows in a magenta-violet tint
 * and fades out. The constructor scales incoming velocity down and randomizes lifetime, size,
 * angle, spin and colour. Each tick stores the old angle, adds the spin, runs the base tick,
 * updates the sprite and sets alpha from how much of the lifetime has passed.
 */
package com.example.flywheels.client;

import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class ChronoGlowParticle extends class_4003 {
    private final class_4002 spriteProvider;
    private final float rotationSpeed;

    public ChronoGlowParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.spriteProvider = spriteProvider;
        this.method_18142(spriteProvider);
        // method_43048(15) gives 0 to 14, so the lifetime is 25 to 39 ticks.
        this.field_3847 = 25 + this.field_3840.method_43048(15); // smooth glowing trail
        
        this.field_17867 = 0.2f + this.field_3840.method_43057() * 0.2f; // 0.2 to 0.4
        // Velocity is scaled to 0.4 with ±0.01 jitter; y also gets an extra 0.02 to 0.05 upward.
        this.field_3852 = velocityX * 0.4 + (this.field_3840.method_43057() - 0.5) * 0.02;
        this.field_3869 = velocityY * 0.4 + 0.02 + this.field_3840.method_43057() * 0.03; // slowly float up
        this.field_3850 = velocityZ * 0.4 + (this.field_3840.method_43057() - 0.5) * 0.02;

        this.field_3844 = 0.01f; // slow float
        this.field_28786 = 0.96f;
        // The starting angle is uniform over a full turn of 6.2831855 radians.
        this.field_3839 = this.field_3840.method_43057() * 6.2831855f;

        // Smooth rotation for soft orbital movement
        this.rotationSpeed = (this.field_3840.method_43057() - 0.5f) * 0.25f;

        // Magenta/violet tint: strong red and blue, no green
        this.field_3861 = 0.7f + this.field_3840.method_43057() * 0.3f;
        // Green is zero; red is 0.7 to 1.0 and blue is 0.8 to 1.0.
        this.field_3842 = 0.0f;
        this.field_3859 = 0.8f + this.field_3840.method_43057() * 0.2f;
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Override
    public int method_3068(float tint) {
        // Sets both packed light levels to 15.
        return 15 << 20 | 15 << 4; // Complete light emission
    }

    @Override
    public void method_3070() {
        // Storing the old angle first lets the renderer blend the spin smoothly between ticks.
        this.field_3857 = this.field_3839;
        this.field_3839 += this.rotationSpeed;
        super.method_3070();
        this.method_18142(this.spriteProvider);
        // Fade out smoothly
        this.field_3841 = 1.0f - ((float) this.field_3866 / (float) this.field_3847);
    }

    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new ChronoGlowParticle(world, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
        }
    }
}
