/*
 * Declares the two player component keys under the flywheelsoffate namespace. As a Cardinal
 * Components entity initializer, it attaches a steam implementation and a chrono-aether
 * implementation to every player.
 */
package com.example.flywheels.component;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistryV3;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import dev.onyxstudios.cca.api.v3.entity.RespawnCopyStrategy;

import net.minecraft.class_2960;

public class ModComponents implements EntityComponentInitializer {

    /**
     * These static keys are what the implementations call sync on and what gameplay code uses to
     * fetch a player's component.
     */
    public static final ComponentKey<SteamComponent> STEAM =
            ComponentRegistryV3.INSTANCE.getOrCreate(
                    new class_2960("flywheelsoffate", "steam"),
                    SteamComponent.class
            );

    public static final ComponentKey<ChronoAetherComponent> CHRONO_AETHER =
            ComponentRegistryV3.INSTANCE.getOrCreate(
                    new class_2960("flywheelsoffate", "chrono_aether"),
                    ChronoAetherComponent.class
            );

    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
        // The CHARACTER strategy controls whether values carry over to the new player entity on
        // respawn.
        registry.registerForPlayers(STEAM, SteamComponentImpl::new, RespawnCopyStrategy.CHARACTER);
        registry.registerForPlayers(CHRONO_AETHER, ChronoAetherComponentImpl::new, RespawnCopyStrategy.CHARACTER);
    }
}
