package com.example.flywheels.util;

import com.example.flywheels.ModParticles;

import net.minecraft.class_2398;

/**
 * ModEffectProfiles – Built-in EffectRegistry profiles for FlywheelsOfFate.
 *
 * Call {@link #register()} to make all built-in effects available via
 * {@link EffectRegistry#play}.
 */
public class ModEffectProfiles {

    /**
     * Register all built-in FlywheelsOfFate effect profiles.
     */
    public static void register() {

        // ── Time Stop burst ─────────────────────────────────────────────────
        EffectRegistry.register(new EffectRegistry.EffectProfile("time_stop_burst")
                .addLayer(ModParticles.CHRONO_GLOW,  60, 1.5,  1.5,  1.5,  0.15)
                .addLayer(ModParticles.AETHER_SPARK,  40, 2.0,  2.0,  2.0,  0.20)
                .addLayer(class_2398.field_11214, 80, 1.8, 1.8, 1.8, 0.10)
                .addLayer(class_2398.field_17909, 3, 0.1, 0.1, 0.1, 0.0)
        );

        // ── Time Stop resume shockwave ───────────────────────────────────────
        EffectRegistry.register(new EffectRegistry.EffectProfile("time_stop_resume")
                .addLayer(ModParticles.CHRONO_GLOW,  30, 1.0, 1.0, 1.0, 0.10)
                .addLayer(class_2398.field_17909, 2, 0.05, 0.05, 0.05, 0.0)
                .addLayer(ModParticles.STEAM_VENT,   20, 0.8, 0.8, 0.8, 0.07)
        );

        // ── Cannon trail ────────────────────────────────────────────────────
        EffectRegistry.register(new EffectRegistry.EffectProfile("cannon_trail")
                .addLayer(ModParticles.STEAM_VENT, 25, 0.4, 0.4, 0.4, 0.08)
                .addLayer(ModParticles.AETHER_SPARK, 12, 0.2, 0.2, 0.2, 0.12)
                .addLayer(class_2398.field_17430, 6, 0.2, 0.2, 0.2, 0.04)
                .addLayer(class_2398.field_11204, 8, 0.3, 0.3, 0.3, 0.05)
        );

        // ── Cannon explosion ────────────────────────────────────────────────
        EffectRegistry.register(new EffectRegistry.EffectProfile("cannon_explosion")
                .addLayer(ModParticles.STEAM_VENT,       120, 3.0, 3.0, 3.0, 0.30)
                .addLayer(ModParticles.AETHER_SPARK,      80, 2.5, 2.5, 2.5, 0.40)
                .addLayer(class_2398.field_11221,   5, 1.0, 1.0, 1.0, 0.0)
                .addLayer(class_2398.field_17430,    40, 2.0, 2.0, 2.0, 0.10)
                .addLayer(class_2398.field_17909, 3, 0.1, 0.1, 0.1, 0.0)
                .addLayer(class_2398.field_11204,    50, 2.5, 2.5, 2.5, 0.15)
        );

        // ── Kinetic Dirk teleport ───────────────────────────────────────────
        EffectRegistry.register(new EffectRegistry.EffectProfile("kinetic_dirk_tp")
                .addLayer(ModParticles.AETHER_SPARK, 20, 0.5, 0.8, 0.5, 0.15)
                .addLayer(ModParticles.STEAM_VENT,   12, 0.3, 0.5, 0.3, 0.08)
                .addLayer(class_2398.field_11214, 30, 0.6, 1.0, 0.6, 0.05)
        );

        // ── Brass crit ─────────────────────────────────────────────────────
        EffectRegistry.register(new EffectRegistry.EffectProfile("brass_crit")
                .addLayer(ModParticles.BRASS_SPARK, 15, 0.2, 0.3, 0.2, 0.18)
                .addLayer(class_2398.field_11205, 12, 0.2, 0.3, 0.2, 0.10)
        );
    }
}
