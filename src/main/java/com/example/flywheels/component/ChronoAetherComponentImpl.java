/*
 * Stores one player's energy and chrono values, clamps every setter into its range and syncs the
 * component after each change. calculateNextDayLimit adapts the limit to how much of it was used,
 * resets usage and, on the server, tells the player the new limit. The NBT methods persist all
 * three values.
 */
package com.example.flywheels.component;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

public class ChronoAetherComponentImpl implements ChronoAetherComponent {
    private final class_1657 player;
    private float aetherialEnergy = 0;
    /**
     * Kept within 15 to 180 by setMaxChronoSeconds.
     */
    private float maxChronoSeconds = 60.0f; // Max allowed activation limit in seconds
    private float usedChronoSeconds = 0.0f; // Total activation accumulated in the current day

    public ChronoAetherComponentImpl(class_1657 player) {
        this.player = player;
    }

    @Override
    public float getAetherialEnergy() { return aetherialEnergy; }

    @Override
    public void setAetherialEnergy(float energy) {
        // Energy is held to 0..300, so adding 50 to 280 stores 300.
        aetherialEnergy = Math.max(0, Math.min(300.0f, energy));
        ModComponents.CHRONO_AETHER.sync(player);
    }

    @Override
    public void addAetherialEnergy(float amount) { setAetherialEnergy(aetherialEnergy + amount); }

    @Override
    public float getMaxChronoSeconds() { return maxChronoSeconds; }

    @Override
    public void setMaxChronoSeconds(float max) {
        this.maxChronoSeconds = Math.max(15.0f, Math.min(180.0f, max));
        ModComponents.CHRONO_AETHER.sync(player);
    }

    @Override
    public float getUsedChronoSeconds() { return usedChronoSeconds; }

    @Override
    public void setUsedChronoSeconds(float used) {
        this.usedChronoSeconds = Math.max(0.0f, used);
        ModComponents.CHRONO_AETHER.sync(player);
    }

    @Override
    public void addUsedChronoSeconds(float amount) { setUsedChronoSeconds(usedChronoSeconds + amount); }

    @Override
    public void calculateNextDayLimit(class_1657 player) {
        float used = getUsedChronoSeconds();
        float max = getMaxChronoSeconds();
        
        // The thresholds scale with the current limit. At max 60, used 50 (over 45) drops the
        // limit to 45, used 10 (under 12) raises it to 75, and used 30 keeps it at 60.
        if (used > 0.75f * max) {
            max = Math.max(15.0f, max - 15.0f); // If used > 75%, reduce max by 15s
        } else if (used < 0.20f * max) {
            max = Math.min(180.0f, max + 15.0f); // If used < 20%, increase max by 15s
        }
        // If between 20% and 75%, max limit remains the same.
        
        setMaxChronoSeconds(max);
        // Each setter syncs on its own, so a day rollover sends two syncs.
        setUsedChronoSeconds(0.0f);
        
        // The message is sent only on the server side, where the player receives the new
        // whole-second limit in chat.
        if (!player.method_37908().field_9236) {
            player.method_7353(class_2561.method_43469("hud.flywheelsoffate.chrono_reset", (int) max)
                    .method_27692(class_124.field_1076), false);
        }
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        aetherialEnergy = tag.method_10583("aetherialEnergy");
        // An absent float reads as 0, which would sit below the 15-second floor, so a missing
        // limit falls back to the 60-second default. Loading assigns fields directly, skipping
        // both clamping and sync.
        if (tag.method_10545("maxChronoSeconds")) {
            maxChronoSeconds = tag.method_10583("maxChronoSeconds");
        } else {
            maxChronoSeconds = 60.0f;
        }
        usedChronoSeconds = tag.method_10583("usedChronoSeconds");
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        tag.method_10548("aetherialEnergy", aetherialEnergy);
        tag.method_10548("maxChronoSeconds", maxChronoSeconds);
        tag.method_10548("usedChronoSeconds", usedChronoSeconds);
    }
}
