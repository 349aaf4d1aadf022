/*
 * Hooks into the loot table modify event to change loot tables as they load. Chest tables from the
 * two listed mods get the affix function. Selected vanilla chest tables get one extra pool of
 * weighted mod items, and three vanilla mob tables each get a small chance of one item. The checks
 * are independent and are all made on the table id's namespace and path.
 */
package com.example.flywheels.loot;

import com.example.flywheels.ModItems;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_219;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_77;

public class ModLoot {
    /**
     * These are compared with the table id's namespace, and a match also needs "chest" somewhere
     * in the path.
     */
    private static final String[] TARGET_MODS = {"when_dungeons_arise", "dungeons_and_taverns"};

    public static void register() {
        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, tableBuilder, source) -> {
            boolean isTarget = false;
            for (String modId : TARGET_MODS) {
                if (id.method_12836().equals(modId) && id.method_12832().contains("chest")) {
                    isTarget = true;
                    break;
                }
            }

            if (isTarget) {
                // Applied at table level, so every stack any pool in a matching table produces is
                // offered the affix roll.
                tableBuilder.method_335(AffixLootFunction.builder());
            }

            // 1. Inject new high-tier items into high-tier vanilla dungeon chests
            String path = id.method_12832();
            if (id.method_12836().equals("minecraft") && path.startsWith("chests/")) {
                // Matching is by substring, so one name covers every variant that contains it. For
                // example, "chests/stronghold_library" matches "stronghold".
                if (path.contains("simple_dungeon") || path.contains("abandoned_mineshaft") || 
                    path.contains("desert_pyramid") || path.contains("stronghold") || 
                    path.contains("jungle_temple") || path.contains("end_city")) {
                    
                    // The pool rolls once, and the 25% condition decides whether it gives
                    // anything. The weights add up to 67, so the chestplate drops in about 0.25 *
                    // 2 / 67, or roughly 0.75%, of matching chests.
                    class_55.class_56 poolBuilder = class_55.method_347()
                            .method_352(class_44.method_32448(1.0F))
                            // 25% chance to spawn one of these rare tools
                            .method_356(class_219.method_932(0.25f))
                            .method_351(class_77.method_411(ModItems.STEAM_CONDENSER).method_437(10))
                            .method_351(class_77.method_411(ModItems.STORM_BEARING).method_437(10))
                            .method_351(class_77.method_411(ModItems.STEAM_RIPPER).method_437(5))
                            .method_351(class_77.method_411(ModItems.KINETIC_DIRK).method_437(5))
                            .method_351(class_77.method_411(ModItems.STEAM_BLASTER).method_437(8))
                            .method_351(class_77.method_411(ModItems.CLOCKWORK_WRENCH).method_437(8))
                            .method_351(class_77.method_411(ModItems.AETHER_GOGGLES).method_437(8))
                            // Steam Exo Armor pieces have low weights and are rare
                            .method_351(class_77.method_411(ModItems.STEAM_EXO_HELMET).method_437(4))
                            .method_351(class_77.method_411(ModItems.STEAM_EXO_CHESTPLATE).method_437(2))
                            .method_351(class_77.method_411(ModItems.STEAM_EXO_LEGGINGS).method_437(3))
                            .method_351(class_77.method_411(ModItems.STEAM_EXO_BOOTS).method_437(4));
                    
                    // This adds a new pool next to the existing ones instead of replacing them, so
                    // the vanilla loot still drops.
                    tableBuilder.method_336(poolBuilder);
                }
            }

            // 2. Inject new high-tier items into vanilla mob drop tables
            if (id.method_12836().equals("minecraft") && path.startsWith("entities/")) {
                // The else-if chain means a path matching more than one name gets only the first
                // matching pool.
                if (path.contains("wither_skeleton")) {
                    // 3% chance to drop Kinetic Dirk
                    tableBuilder.method_336(class_55.method_347()
                            .method_352(class_44.method_32448(1.0F))
                            .method_356(class_219.method_932(0.03f))
                            .method_351(class_77.method_411(ModItems.KINETIC_DIRK)));
                } else if (path.contains("evoker")) {
                    // 10% chance to drop Aether Goggles
                    tableBuilder.method_336(class_55.method_347()
                            .method_352(class_44.method_32448(1.0F))
                            .method_356(class_219.method_932(0.10f))
                            .method_351(class_77.method_411(ModItems.AETHER_GOGGLES)));
                } else if (path.contains("piglin_brute")) {
                    // 5% chance to drop Clockwork Wrench
                    tableBuilder.method_336(class_55.method_347()
                            .method_352(class_44.method_32448(1.0F))
                            .method_356(class_219.method_932(0.05f))
                            .method_351(class_77.method_411(ModItems.CLOCKWORK_WRENCH)));
                }
            }
        });
    }
}
