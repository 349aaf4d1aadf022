/*
 * A client particle for short spark bursts: it takes the incoming velocity, adds a random scatter,
 * falls quickly and fades. The Factory builds each particle with the shared sprite provider. Each
 * tick runs the base tick, updates the sprite for the current age and lowers alpha in step with
 * age.
 */
package com.example.flywheels.client;

import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class BrassSparkParticle extends class_4003 {
    private final class_4002 spriteProvider;

    public BrassSparkParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.spriteProvider = spriteProvider;
        this.method_18142(spriteProvider);
        // method_43048(10) gives 0 to 9, so the lifetime is 15 to 24 ticks.
        this.field_3847 = 15 + this.field_3840.method_43048(10); // shorter lifespan for quick spark effect
        
        this.field_17867 = 0.25f + this.field_3840.method_43057() * 0.2f;
        // Unlike the damped sparks, velocity is not scaled; x and z gain up to ±0.05 and y up to
        // +0.15.
        this.field_3852 = velocityX + (this.field_3840.method_43057() - 0.5) * 0.10;
        this.field_3869 = velocityY + this.field_3840.method_43057() * 0.15;
        this.field_3850 = velocityZ + (this.field_3840.method_43057() - 0.5) * 0.10;

        this.field_3844 = 0.6f; // sparks fall back fast
        this.field_28786 = 0.92f;

        // Hot Sparks style: fiery orange/yellow
        this.field_3861 = 1.0f;
        // Green falls between 0.75 and 0.95 and blue between 0.1 and 0.3, against full red.
        this.field_3842 = 0.75f + this.field_3840.method_43057() * 0.2f; // High intensity orange
        this.field_3859 = 0.1f + this.field_3840.method_43057() * 0.2f; // Low blue tint
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Override
    public int method_3068(float tint) {
        // Gives 15 for both packed light levels, so the spark glows in the dark.
        return 15 << 20 | 15 << 4; // Fully self-luminous spark
    }

    @Override
    public void method_3070() {
        // There is no rotation step, so the angle stays at the base default.
        super.method_3070();
        this.method_18142(this.spriteProvider);
        // Fade out towards the end
        this.field_3841 = 1.0f - ((float) this.field_3866 / (float) this.field_3847);
    }

    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new BrassSparkParticle(world, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
        }
    }
}
