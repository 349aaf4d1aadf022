/*
 * Creates four simple particle types and registers each under the flywheelsoffate namespace when
 * register() is called.
 */
package com.example.flywheels;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModParticles {
    public static final class_2400 STEAM_VENT = FabricParticleTypes.simple();
    public static final class_2400 BRASS_SPARK = FabricParticleTypes.simple();
    public static final class_2400 AETHER_SPARK = FabricParticleTypes.simple();
    public static final class_2400 CHRONO_GLOW = FabricParticleTypes.simple();

    public static void register() {
        // register() must run once during startup; a second call would try to register the same
        // ids again, and until it runs the fields exist but no id is tied to them.
        class_2378.method_10230(class_7923.field_41180, new class_2960("flywheelsoffate", "steam_vent"), STEAM_VENT);
        class_2378.method_10230(class_7923.field_41180, new class_2960("flywheelsoffate", "brass_spark"), BRASS_SPARK);
        class_2378.method_10230(class_7923.field_41180, new class_2960("flywheelsoffate", "aether_spark"), AETHER_SPARK);
        class_2378.method_10230(class_7923.field_41180, new class_2960("flywheelsoffate", "chrono_glow"), CHRONO_GLOW);
        
        FlywheelsOfFate.LOGGER.info("Registering Mod Particles for " + FlywheelsOfFate.MOD_ID);
    }
}
