/*
 * A trinket that, when its holder's hits are reported through onWeaponHit, counts hits in the
 * player's SteamComponent and releases chain lightning on every third hit. The count is kept per
 * player, not per target, so hits on different entities add together. Chain lightning sets off
 * sparks and a sound on the struck entity, then damages up to two other living entities near it.
 * The trinket is found through the Trinkets API, so this works only while it is worn in a trinket
 * slot, not when it is merely carried.
 */
package com.example.flywheels.item;

import com.example.flywheels.ModItems;
import com.example.flywheels.ModParticles;
import com.example.flywheels.ModSounds;
import com.example.flywheels.client.TooltipHelper;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;

import dev.emi.trinkets.api.TrinketComponent;
import dev.emi.trinkets.api.TrinketItem;
import dev.emi.trinkets.api.TrinketsApi;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * Extends the Trinkets item base so it can be equipped in a trinket slot.
 */
public class StormBearingItem extends TrinketItem {

    public StormBearingItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        if (TooltipHelper.isShiftDown()) {
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.storm_bearing.desc_1").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.storm_bearing.desc_2").method_27692(class_124.field_1075));
        } else {
            tooltip.add(class_2561.method_43471("tooltip.flywheelsoffate.hold_shift").method_27692(class_124.field_1065));
        }
        super.method_7851(stack, world, tooltip, context);
    }

    /**
     * Called with the attacking player and the entity they hit; does nothing on the client. The
     * hit counter is reset and 15 steam added only when lightning fires.
     */
    public static void onWeaponHit(class_1657 player, class_1309 target) {
        if (!player.method_37908().field_9236) {
            System.out.println("[StormBearingItem Debug] onWeaponHit triggered for target " + target.method_5477().getString());
            // An empty Optional means the player has no trinket component; only the diagnostic
            // print runs then.
            Optional<TrinketComponent> componentOpt = TrinketsApi.getTrinketComponent(player);
            
            if (componentOpt.isPresent()) {
                TrinketComponent component = componentOpt.get();
                // Checks whether any trinket slot holds a storm bearing; the loop below only
                // prints every equipped trinket and its slot type.
                boolean isEquipped = component.isEquipped(ModItems.STORM_BEARING);
                System.out.println("[StormBearingItem Debug] TrinketComponent is present. isEquipped: " + isEquipped);
                
                component.getAllEquipped().forEach(pair -> {
                    System.out.println("[StormBearingItem Debug] Equipped Trinket: " + pair.method_15441().method_7909().toString() + " in slot: " + pair.method_15442().inventory().getSlotType());
                });
                
                if (isEquipped) {
                    SteamComponent comp = ModComponents.STEAM.get(player);
                    
                    // Counting example: a stored count of 2 becomes 3 here, which fires lightning
                    // and resets to 0; a stored count of 0 or 1 is just saved back plus one.
                    int hits = comp.getBearingHits() + 1;
                    System.out.println("[StormBearingItem Debug] Current hits tracked: " + hits);
                    
                    if (hits >= 3) {
                        System.out.println("[StormBearingItem Debug] Hits >= 3, triggering chain lightning!");
                        triggerChainLightning(player, target);
                        comp.setBearingHits(0);
                        comp.addSteam(15.0f); // Pára visszatöltés
                    } else {
                        comp.setBearingHits(hits);
                    }
                }
            } else {
                System.out.println("[StormBearingItem Debug] TrinketComponent is NOT present on player!");
            }
        }
    }

    /**
     * Damages only entities near the first target, not that target itself; the weapon hit that
     * triggered this already struck it.
     */
    private static void triggerChainLightning(class_1657 player, class_1309 initialTarget) {
        // Search area is the target's bounding box grown by 5 blocks on every side.
        class_238 searchBox = initialTarget.method_5829().method_1014(5.0);
        // The filter leaves out only the player and the first target, so any other living entity
        // in range can be chained, other players included.
        List<class_1309> nearby = player.method_37908().method_8390(
                class_1309.class, 
                searchBox, 
                e -> e != player && e != initialTarget
        );

        // Initial particle burst
        if (player.method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_14199(ModParticles.AETHER_SPARK, initialTarget.method_23317(), initialTarget.method_23319(), initialTarget.method_23321(), 12, 0.3, 0.5, 0.3, 0.1);
            serverWorld.method_14199(ModParticles.BRASS_SPARK, initialTarget.method_23317(), initialTarget.method_23319(), initialTarget.method_23321(), 8, 0.3, 0.5, 0.3, 0.1);
            
            player.method_37908().method_43128(null, initialTarget.method_23317(), initialTarget.method_23318(), initialTarget.method_23321(), 
                    ModSounds.LIGHTNING_CHAIN, class_3419.field_15248, 1.0f, 1.0f);
        }

        int chained = 0;
        for (class_1309 entity : nearby) {
            // At most two entities are struck, taken in the order the world query returned them
            // rather than by distance; fewer are struck if fewer are in range.
            if (chained >= 2) break;
            // Each chained entity takes 5 damage from a source built from the player's damage
            // sources, followed by its own smaller spark burst.
            entity.method_5643(player.method_48923().method_48809(), 5.0f);
            if (player.method_37908() instanceof class_3218 serverWorld) {
                serverWorld.method_14199(ModParticles.AETHER_SPARK, entity.method_23317(), entity.method_23319(), entity.method_23321(), 8, 0.2, 0.4, 0.2, 0.1);
                serverWorld.method_14199(ModParticles.BRASS_SPARK, entity.method_23317(), entity.method_23319(), entity.method_23321(), 5, 0.2, 0.4, 0.2, 0.1);
            }
            chained++;
        }
    }
}
