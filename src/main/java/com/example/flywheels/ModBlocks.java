/*
 * Builds the mod's blocks as static fields and registers each under the mod's namespace while the
 * class is being initialized, so registration happens on first use of the class rather than in a
 * method. Fields initialize in declaration order, so the altar, together with its item, is
 * registered before the oil slick.
 */
package com.example.flywheels;

import com.example.flywheels.block.ChronoAltarBlock;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1747;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlocks {
    public static final class_2248 CHRONO_ALTAR = registerBlockWithItem("chrono_altar",
            new ChronoAltarBlock(FabricBlockSettings.copyOf(class_2246.field_10540)));

    // Thin oil layer that CrudeSludgeBombEntity lays on open floor
    public static final class_2248 OIL_SLICK = registerBlock("oil_slick",
            new class_2248(FabricBlockSettings.create().noCollision()));

    /**
     * Puts an item for the block into the item registry first, then registers the block under the
     * same id, so that name must be free in both registries.
     */
    private static class_2248 registerBlockWithItem(String name, class_2248 block) {
        class_2378.method_10230(class_7923.field_41178, new class_2960(FlywheelsOfFate.MOD_ID, name), new class_1747(block, new FabricItemSettings()));
        return registerBlock(name, block);
    }

    /**
     * Returns what the registry call returns, which lets each field be assigned in a single
     * expression.
     */
    private static class_2248 registerBlock(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(FlywheelsOfFate.MOD_ID, name), block);
    }

    /**
     * Only logs a line; calling any static method makes the JVM run the field initializers above,
     * and those do the registering.
     */
    public static void registerModBlocks() {
        FlywheelsOfFate.LOGGER.info("Registering Mod Blocks for " + FlywheelsOfFate.MOD_ID);
    }
}
