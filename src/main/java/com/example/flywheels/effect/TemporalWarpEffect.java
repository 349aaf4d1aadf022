/*
 * Status effect that, on the server, slows horizontal movement each tick and deals a burst of
 * damage, with particles and a sound, on its final tick; clients show a random glow. The final
 * tick is found by reading the remaining duration of the entity's own effect instance.
 */
package com.example.flywheels.effect;

import com.example.flywheels.ModParticles;
import com.example.flywheels.ModSounds;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_4081;

/**
 * Temporal Warp.
 *
 * Mechanic:
 * • Horizontal velocity is cut to 20% every tick while the effect lasts.
 * • On the last tick the entity takes 6 damage per level, with a burst of
 *   particles and a sound.
 */
public class TemporalWarpEffect extends class_1291 {

    public TemporalWarpEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        if (entity.method_37908().field_9236) {
            // Client-side theatrical particles
            if (entity.method_6051().method_43057() < 0.4f) {
                entity.method_37908().method_8406(
                        ModParticles.CHRONO_GLOW,
                        entity.method_23322(0.5), entity.method_23319(), entity.method_23325(0.5),
                        0.0, 0.02, 0.0);
            }
            // Returning here keeps the velocity change and damage server-only.
            return;
        }

        // Server side: cut horizontal velocity to 20%
        class_243 velocity = entity.method_18798();
        // Vertical speed is left unchanged, while x and z shrink to 20% each tick; a horizontal
        // 0.5 becomes 0.1.
        entity.method_18800(velocity.field_1352 * 0.2, velocity.field_1351, velocity.field_1350 * 0.2);
        // Flags the velocity as changed so clients receive the slowed motion.
        entity.field_6037 = true;

        class_1293 inst = entity.method_6112(this);
        // Duration 1 is the last tick the effect runs, so the blow lands once; an effect removed
        // before that tick never deals it.
        if (inst != null && inst.method_5584() == 1) {
            // Delayed damage on expiry
            float damage = 6.0f * (amplifier + 1);
            entity.method_5643(entity.method_37908().method_48963().method_48831(), damage);
            
            if (entity.method_37908() instanceof class_3218 serverWorld) {
                // Sends 18 glow particles and 8 steam particles spread around the entity's
                // position; the cast gives access to this server-side particle broadcast.
                serverWorld.method_14199(ModParticles.CHRONO_GLOW,
                        entity.method_23317(), entity.method_23319(), entity.method_23321(), 18, 0.3, 0.5, 0.3, 0.12);
                serverWorld.method_14199(ModParticles.STEAM_VENT,
                        entity.method_23317(), entity.method_23319(), entity.method_23321(), 8, 0.2, 0.4, 0.2, 0.05);
                entity.method_37908().method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                        ModSounds.CHRONO_DECOY_EXPLODE, class_3419.field_15248, 1.0F, 1.3F);
            }
        }
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
