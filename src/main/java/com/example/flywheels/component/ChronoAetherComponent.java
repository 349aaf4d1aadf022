/*
 * Per-player chrono state synced to the client: an aetherial energy pool, a daily chrono-seconds
 * limit and the seconds used so far, with calculateNextDayLimit closing out a day.
 */
package com.example.flywheels.component;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import net.minecraft.class_1657;

public interface ChronoAetherComponent extends AutoSyncedComponent {
    float getAetherialEnergy();
    void setAetherialEnergy(float energy);
    void addAetherialEnergy(float amount);

    float getMaxChronoSeconds();
    void setMaxChronoSeconds(float max);

    float getUsedChronoSeconds();
    void setUsedChronoSeconds(float used);
    void addUsedChronoSeconds(float amount);

    void calculateNextDayLimit(class_1657 player);
}
