/*
 * Damage-over-time effect. On the server it hurts the entity on a period that shortens with level,
 * doubling the damage when the entity moves fast horizontally. On clients it shows sparks and
 * occasional steam unless the entity is viewed in first person.
 */
package com.example.flywheels.effect;

import com.example.flywheels.ModParticles;
import com.example.flywheels.client.ClientUtils;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_4081;

public class OverheatedEffect extends class_1291 {

    public OverheatedEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        if (entity.method_37908().field_9236) {
            // Client-side theatrical particles
            if (!ClientUtils.isFirstPerson(entity)) {
                // Brass sparks
                entity.method_37908().method_8406(
                        ModParticles.BRASS_SPARK,
                        entity.method_23322(0.5), entity.method_23319(), entity.method_23325(0.5),
                        0.0, 0.02, 0.0);
                // Steam vents
                if (entity.method_6051().method_43057() < 0.2f) {
                    entity.method_37908().method_8406(
                            ModParticles.STEAM_VENT,
                            entity.method_23322(0.5), entity.method_23319(), entity.method_23325(0.5),
                            0.0, 0.01, 0.0);
                }
            }
            return;
        }

        // Server-side damage logic
        class_1293 inst = entity.method_6112(this);
        // The instance supplies the remaining duration used for the period check.
        if (inst == null) return;

        // Every (40 >> amplifier) ticks
        int period = Math.max(1, 40 >> amplifier);
        if (inst.method_5584() % period == 0) {
            class_243 velocity = entity.method_18798();
            double speedSq = velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350; // squared horizontal speed

            float damage = 1.0f + amplifier;
            // A threshold of 0.05 on the squared speed means about 0.22 blocks per tick, and
            // vertical motion such as falling is ignored. Amplifier 1 while running deals 4.
            if (speedSq > 0.05) {
                damage *= 2.0f; // Double damage if moving fast
            }

            entity.method_5643(entity.method_48923().method_48813(), damage);
        }
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true; // We evaluate every tick
    }
}
