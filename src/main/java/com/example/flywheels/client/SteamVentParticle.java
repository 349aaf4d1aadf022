/*
 * Defines a steam wisp particle. It starts with a slowed copy of its spawn velocity plus random
 * drift and lift, spins at a random rate, grows each tick and fades over a randomized lifetime.
 * Factory holds one sprite provider and hands it to every particle it creates.
 */
package com.example.flywheels.client;

import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class SteamVentParticle extends class_4003 {
    private final class_4002 spriteProvider;
    private final float rotationSpeed;

    public SteamVentParticle(class_638 world, double x, double y, double z,
            double velocityX, double velocityY, double velocityZ,
            class_4002 spriteProvider) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.spriteProvider = spriteProvider;
        // The sprite is set once at spawn so the particle has a texture before its first tick.
        this.method_18142(spriteProvider);

        // Lifetime - slightly randomized (25-39 ticks)
        this.field_3847 = 25 + this.field_3840.method_43048(15);

        // Scale - visible wisps (0.5-1.0)
        this.field_17867 = 0.5f + this.field_3840.method_43057() * 0.5f;

        // Physics - the given velocity, slowed, with a small random drift
        this.field_3852 = velocityX * 0.8 + (this.field_3840.method_43057() - 0.5) * 0.05;
        // The vertical speed gets an extra 0.03 to 0.07, so a spawn with zero vertical velocity
        // still rises.
        this.field_3869 = velocityY * 0.8 + 0.03 + this.field_3840.method_43057() * 0.04;
        this.field_3850 = velocityZ * 0.8 + (this.field_3840.method_43057() - 0.5) * 0.05;

        // Rotation for swirl animation
        this.field_3839 = this.field_3840.method_43057() * 6.2831855f;
        // A fixed spin per particle, between -0.05 and 0.05, added each tick.
        this.rotationSpeed = (this.field_3840.method_43057() - 0.5f) * 0.1f;

        // Off-white tint
        this.field_3861 = 0.95f;
        this.field_3842 = 0.92f;
        this.field_3859 = 0.88f;
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Override
    public void method_3070() {
        // The old angle is copied before advancing, so the two angle fields always differ by
        // exactly rotationSpeed after a tick.
        this.field_3857 = this.field_3839;
        this.field_3839 += this.rotationSpeed;

        // After the parent tick, alpha becomes 1 minus age over lifetime: age 15 of 30 gives 0.5.
        // Scale grows 0.04 per tick, about 1.2 over a 30-tick life.
        super.method_3070();

        // Update the sprite for the current age
        this.method_18142(this.spriteProvider);

        // Gradual scale growth (wisps get bigger as they fade)
        this.field_17867 += 0.04f;

        // Gradual transparency increase (fade out)
        this.field_3841 = 1.0f - ((float) this.field_3866 / this.field_3847);
    }

    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 parameters, class_638 world,
                double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            // The particle parameters are ignored; only position, velocity and the shared sprite
            // provider are used.
            return new SteamVentParticle(world, x, y, z, velocityX, velocityY, velocityZ, spriteProvider);
        }
    }
}
