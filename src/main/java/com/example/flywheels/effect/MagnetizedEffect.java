/*
 * Status effect that, on the server, pulls each affected living entity every tick toward the
 * nearest other affected entity within six blocks; clients only show occasional sparks. Every
 * magnetized entity runs the same logic, so two nearby ones draw toward each other.
 */
package com.example.flywheels.effect;

import com.example.flywheels.ModEffects;
import com.example.flywheels.ModParticles;

import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_4081;

public class MagnetizedEffect extends class_1291 {

    public MagnetizedEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        // Client worlds return early, so motion is decided only on the server.
        if (entity.method_37908().field_9236) {
            // Client-side theatrical particles
            if (entity.method_6051().method_43057() < 0.2f) {
                entity.method_37908().method_8406(
                        ModParticles.AETHER_SPARK,
                        entity.method_23322(0.5), entity.method_23319(), entity.method_23325(0.5),
                        0.0, 0.02, 0.0);
            }
            return;
        }

        // Look around for other entities with Magnetized
        class_238 box = entity.method_5829().method_1014(6.0);
        // The box is the bounding box grown 6 blocks on each side, and the filter leaves out the
        // entity itself.
        List<class_1309> others = entity.method_37908().method_8390(class_1309.class, box,
                e -> e != entity && e.method_6059(ModEffects.MAGNETIZED));

        class_1309 closest = null;
        double closestDistSq = Double.MAX_VALUE;
        for (class_1309 other : others) {
            double distSq = entity.method_5858(other);
            if (distSq < closestDistSq) {
                closestDistSq = distSq;
                closest = other;
            }
        }

        if (closest != null) {
            class_243 direction = closest.method_19538().method_1020(entity.method_19538()).method_1029();
            // Pull strength grows with level: amplifier 0 adds 0.05 blocks per tick along the unit
            // direction, and amplifier 2 adds 0.15.
            double force = 0.05 * (amplifier + 1);
            entity.method_5762(
                    direction.field_1352 * force,
                    direction.field_1351 * force,
                    direction.field_1350 * force);
            // Marks the velocity as changed so the new motion is sent to clients.
            entity.field_6037 = true;
        }
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Runs every tick, so the pull accumulates from tick to tick.
        return true;
    }
}
