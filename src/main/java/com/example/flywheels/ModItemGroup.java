/*
 * Builds one creative inventory tab whose icon, title and contents come from builder calls, then
 * register() stores it under flywheelsoffate:steampunk_tab. The icon supplier and the entry
 * callback read ModItems fields only when the game runs them, so building the tab while this class
 * loads does not touch ModItems.
 */
package com.example.flywheels;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItemGroup {

    // The ItemGroup constant. We customize its display to pull its icon from our Steam Condenser!
    public static final class_1761 STEAMPUNK_TAB = FabricItemGroup.builder()
            .method_47320(() -> new class_1799(ModItems.STEAM_CONDENSER))
            .method_47321(class_2561.method_43471("itemGroup.flywheelsoffate.steampunk_tab"))
            .method_47317((displayContext, entries) -> {
                // Register all custom items within this group in the creative inventory
                entries.method_45421(ModItems.STEAMPUNK_MANUAL);
                // Entries show in the tab in the order they are added, so this sequence is the
                // display order, with the manual first.
                entries.method_45421(ModItems.STEAM_CONDENSER);
                entries.method_45421(ModItems.STORM_BEARING);
                entries.method_45421(ModItems.STEAM_RIPPER);
                entries.method_45421(ModItems.KINETIC_DIRK);
                entries.method_45421(ModItems.STEAM_BLASTER);
                entries.method_45421(ModItems.CLOCKWORK_WRENCH);
                entries.method_45421(ModItems.AETHER_GOGGLES);
                entries.method_45421(ModItems.AETHERIC_CHRONO_CLEAVER);
                entries.method_45421(ModItems.CHRONO_KINETIC_REGULATOR);
                entries.method_45421(ModItems.STEAM_SUPER_CANNON);
                entries.method_45421(ModItems.CHRONO_MAGIC_WATCH);
                entries.method_45421(ModItems.THERMAL_INCINERATOR);
                entries.method_45421(ModItems.STEAM_SENTRY_PISTON);
                entries.method_45421(ModItems.CRUDE_SLUDGE_BOMB);
                entries.method_45421(ModItems.STEAM_GRENADE);

                entries.method_45421(ModItems.PORTABLE_STEAM_BOILER);
                entries.method_45421(ModItems.REINFORCED_STEAM_BOILER);
                entries.method_45421(ModItems.AETHERIC_STEAM_BOILER);
                entries.method_45421(ModItems.PNEUMATIC_HAMMER);
                entries.method_45421(ModItems.STEAM_DRILL);

                // CHRONO_ALTAR comes from ModBlocks rather than ModItems and is the only entry
                // outside ModItems; the same add method takes it.
                entries.method_45421(ModBlocks.CHRONO_ALTAR);
                
                entries.method_45421(ModItems.STEAM_ORB);
                entries.method_45421(ModItems.CRUDE_SLUDGE);
                
                // Crafting components below
                entries.method_45421(ModItems.BRASS_GEAR);
                entries.method_45421(ModItems.AETHER_CORE);
                entries.method_45421(ModItems.COPPER_PIPE);
                entries.method_45421(ModItems.PRESSURE_VALVE);
                entries.method_45421(ModItems.STEAM_BULLET);
                entries.method_45421(ModItems.HEAVY_STEAM_SHELL);

                entries.method_45421(ModItems.STEAM_EXO_HELMET);
                entries.method_45421(ModItems.STEAM_EXO_CHESTPLATE);
                entries.method_45421(ModItems.STEAM_EXO_LEGGINGS);
                entries.method_45421(ModItems.STEAM_EXO_BOOTS);
                
                // Every item field declared in ModItems, plus the altar, is added somewhere in
                // this list. A new item shows in the tab only if a line for it is added here.
                entries.method_45421(ModItems.COPPER_DRONE_SPAWN_EGG);
                entries.method_45421(ModItems.STEAM_STOKER_SPAWN_EGG);
                entries.method_45421(ModItems.CAST_IRON_CENTURION_SPAWN_EGG);
            })
            .method_47324();

    // Method to register the ItemGroup in the minecraft registry system
    public static void register() {
        // The registry id is flywheelsoffate:steampunk_tab, while the shown title comes from the
        // itemGroup.flywheelsoffate.steampunk_tab key passed to method_47321.
        class_2378.method_10230(class_7923.field_44687, new class_2960(FlywheelsOfFate.MOD_ID, "steampunk_tab"), STEAMPUNK_TAB);
    }
}
