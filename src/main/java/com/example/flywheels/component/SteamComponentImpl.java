/*
 * Holds one player's steam and bearing hits, clamps steam on every write and syncs after each
 * setter; the NBT methods persist both values.
 */
package com.example.flywheels.component;

import com.example.flywheels.config.ModConfig;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

public class SteamComponentImpl implements SteamComponent {
    private final class_1657 player;
    private float steam      = 0;
    private int   bearingHits = 0;

    public SteamComponentImpl(class_1657 player) {
        this.player = player;
    }

    @Override public float getSteam()              { return steam; }

    @Override
    public void setSteam(float steam) {
        // Clamp to [0, 120% max]
        this.steam = Math.max(0, Math.min(steam, ModConfig.maxSteamPressure * 1.2f));
        // The cap is read from ModConfig on each call, so with maxSteamPressure 100 steam stops at
        // 120, and a config change applies on the next write.
        ModComponents.STEAM.sync(player);
    }

    @Override public void addSteam(float amount)   { setSteam(this.steam + amount); }
    @Override public int  getBearingHits()         { return bearingHits; }
    /**
     * The hit count is stored as given, with no clamping.
     */
    @Override public void setBearingHits(int hits) { this.bearingHits = hits; ModComponents.STEAM.sync(player); }

    @Override
    public void readFromNbt(class_2487 tag) {
        // Loading writes the fields directly, skipping both the clamp and the sync.
        steam       = tag.method_10583("steam");
        bearingHits = tag.method_10550("bearingHits");
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        tag.method_10548("steam", steam);
        tag.method_10569("bearingHits", bearingHits);
    }
}
