/*
 * Keeps named particle effects in one static map, shared by every caller. An EffectProfile
 * collects ParticleLayers in insertion order, plus an optional ShaderEventHook. register stores
 * the profile under its own name, and a later profile with the same name replaces it. play looks
 * the name up and spawns one particle call per layer at the position, then fires the hook.
 * Profiles must be registered before play is called, or play does nothing;
 * ModEffectProfiles.register adds the built-in names.
 */
package com.example.flywheels.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_3218;

/**
 * EffectRegistry – Centralized Particle & Shader Effect Registry
 *
 * Provides a simple API to register and trigger composite particle/shader effects
 * by effect name.
 *
 * Usage:
 *   // Register your effect:
 *   EffectRegistry.register(new EffectRegistry.EffectProfile("my_burst")
 *       .addLayer(ModParticles.CHRONO_GLOW, 50, 1.0, 1.0, 1.0, 0.1)
 *       .addLayer(ModParticles.AETHER_SPARK, 30, 1.5, 1.5, 1.5, 0.2));
 *
 *   // Trigger it server-side:
 *   EffectRegistry.play("my_burst", world, new class_243(x, y, z));
 */
public class EffectRegistry {

    // ── Data structures ──────────────────────────────────────────────────────

    /**
     * A single layer of particles within a profile.
     *
     * @param particle  The particle type to spawn.
     * @param count     Number of particles.
     * @param spreadX   X spread radius.
     * @param spreadY   Y spread radius.
     * @param spreadZ   Z spread radius.
     * @param speed     Particle velocity magnitude.
     */
    private record ParticleLayer(
            class_2394 particle,
            int count,
            double spreadX, double spreadY, double spreadZ,
            double speed
    ) {}

    /**
     * Functional interface for a shader / post-processing trigger.
     */
    @FunctionalInterface
    public interface ShaderEventHook {
        /**
         * Called when the effect is played, after its particles are spawned.
         *
         * @param effectName  The name under which this profile is registered.
         * @param pos         World position of the effect.
         */
        void trigger(String effectName, class_243 pos);
    }

    /**
     * A composed effect profile.
     * Build with {@link #addLayer(class_2394, int, double, double, double, double)}
     * and optionally {@link #withShaderHook(ShaderEventHook)}.
     */
    public static class EffectProfile {
        /** Identifier used as the registry key. */
        public final String name;
        /**
         * List order is spawn order, and the registry keeps this same profile object, so layers
         * added after registration change the registered effect.
         */
        private final List<ParticleLayer> layers = new ArrayList<>();
        /**
         * Null means no hook; calling withShaderHook(null) removes one already set.
         */
        private ShaderEventHook shaderHook = null;

        public EffectProfile(String name) {
            this.name = name;
        }

        /** Add a particle layer. Returns {@code this} for chaining. */
        public EffectProfile addLayer(
                class_2394 particle, int count,
                double spreadX, double spreadY, double spreadZ, double speed) {
            // Counts, spreads and speed are stored as given, with no range checks.
            layers.add(new ParticleLayer(particle, count, spreadX, spreadY, spreadZ, speed));
            return this;
        }

        /** Attach a shader/post-processing event hook. Returns {@code this} for chaining. */
        public EffectProfile withShaderHook(ShaderEventHook hook) {
            this.shaderHook = hook;
            return this;
        }

        /** Spawn all particle layers server-side, then fire the shader hook. */
        public void play(class_3218 world, class_243 pos) {
            for (ParticleLayer l : layers) {
                // Each layer makes one spawn call with the position's three components and the
                // layer's fields in record order, so a four-layer profile makes four calls per
                // play.
                world.method_14199(
                        l.particle(), pos.field_1352, pos.field_1351, pos.field_1350,
                        l.count(), l.spreadX(), l.spreadY(), l.spreadZ(), l.speed());
            }
            // The hook runs once per play, after every layer, and receives the profile's own name.
            if (shaderHook != null) {
                shaderHook.trigger(name, pos);
            }
        }
    }

    // ── Storage ──────────────────────────────────────────────────────────────

    /** Registered profiles by name. */
    private static final Map<String, EffectProfile> REGISTRY = new HashMap<>();

    // ── Public API ───────────────────────────────────────────────────────────

    /**
     * Register an effect profile, replacing any profile with the same name.
     *
     * @param profile  The profile to register; its {@code name} is used as the key.
     */
    public static void register(EffectProfile profile) {
        // Registering "my_burst" twice keeps only the second profile; HashMap also accepts a null
        // name as a key.
        REGISTRY.put(profile.name, profile);
    }

    /**
     * Look up a registered profile by name.
     *
     * @param name  The effect name to look up.
     * @return The profile if found, or {@code null} otherwise.
     */
    public static EffectProfile get(String name) {
        // Returns null for unknown names, so callers must check before using the result.
        return REGISTRY.get(name);
    }

    /**
     * Play a registered effect at the given world position.
     * Silently does nothing if no profile with that name exists.
     *
     * @param name   The profile name to play.
     * @param world  Must be the server-side world.
     * @param pos    World position of the effect.
     */
    public static void play(String name, class_3218 world, class_243 pos) {
        // An unknown name is ignored without error, which makes a typo in a name fail silently.
        EffectProfile profile = REGISTRY.get(name);
        if (profile != null) {
            profile.play(world, pos);
        }
    }

    /**
     * Return an unmodifiable view of all registered profile names.
     */
    public static Collection<String> getRegisteredNames() {
        // This is a live view: it shows later registrations and cannot be used to change the map.
        return Collections.unmodifiableSet(REGISTRY.keySet());
    }
}
