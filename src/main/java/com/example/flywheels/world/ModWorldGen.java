/*
 * Adds a steampunk monument to overworld generation: the static initializer creates the feature,
 * and register() asks Fabric's biome API to insert the placed feature named by a key into
 * overworld biomes.
 */
package com.example.flywheels.world;

import com.example.flywheels.FlywheelsOfFate;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_2378;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModWorldGen {
    /**
     * Set once when the class loads; the initializer passes the new feature and its identifier to
     * class_2378.method_10230 and keeps the returned value.
     */
    public static final class_3031<class_3111> STEAMPUNK_MONUMENT =
            class_2378.method_10230(class_7923.field_41144,
                    new class_2960("flywheelsoffate", "steampunk_monument"),
                    new SteampunkMonumentFeature(class_3111.field_24893));

    /**
     * Only a key; the placed feature is looked up by this identifier.
     */
    public static final class_5321<class_6796> STEAMPUNK_MONUMENT_PLACED_KEY = class_5321.method_29179(
            class_7924.field_41245,
            new class_2960("flywheelsoffate", "steampunk_monument")
    );

    /**
     * Calling this loads the class first, so both static fields are set before the feature is
     * added.
     */
    public static void register() {
        FlywheelsOfFate.LOGGER.info("Registering World Generation for " + FlywheelsOfFate.MOD_ID);
        // Add the placed feature to every overworld biome
        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13173,
                STEAMPUNK_MONUMENT_PLACED_KEY
        );
    }
}
