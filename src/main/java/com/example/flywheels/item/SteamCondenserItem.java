/*
 * Defines a Trinkets item that turns damage taken into steam and shows detail lines when
 * TooltipHelper reports shift held. onPlayerDamaged takes the damaged player, the source and the
 * amount. It returns early when field_9236 is true, then checks the player's trinket component for
 * STEAM_CONDENSER and adds three steam per point of damage.
 */
package com.example.flywheels.item;

import com.example.flywheels.ModItems;
import com.example.flywheels.ModParticles;
import com.example.flywheels.ModSounds;
import com.example.flywheels.client.TooltipHelper;
import com.example.flywheels.component.ModComponents;

import dev.emi.trinkets.api.TrinketItem;
import dev.emi.trinkets.api.TrinketsApi;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class SteamCondenserItem extends TrinketItem {
    public SteamCondenserItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        if (TooltipHelper.isShiftDown()) {
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.steam_condenser.desc_1").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.steam_condenser.desc_2").method_27692(class_124.field_1075));
        } else {
            tooltip.add(class_2561.method_43471("tooltip.flywheelsoffate.hold_shift").method_27692(class_124.field_1065));
        }
        super.method_7851(stack, world, tooltip, context);
    }

    public static void onPlayerDamaged(class_1657 player, class_1282 source, float amount) {
        // Only runs when field_9236 is false.
        if (player.method_37908().field_9236) return;
        
        // If the player has no trinket component, the Optional is empty and orElse(false) treats
        // the condenser as not equipped.
        if (TrinketsApi.getTrinketComponent(player).map(c -> c.isEquipped(ModItems.STEAM_CONDENSER)).orElse(false)) {
            // For example, 4.0 damage gives 12.0 steam.
            float steamToGenerate = amount * 3.0f;
            ModComponents.STEAM.get(player).addSteam(steamToGenerate);
            
            // Particles and sound are only produced when the world is a class_3218, after the
            // steam has already been added.
            if (player.method_37908() instanceof class_3218 serverWorld) {
                serverWorld.method_14199(ModParticles.STEAM_VENT, player.method_23317(), player.method_23319(), player.method_23321(), 8, 0.1, 0.2, 0.1, 0.05);
                player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), ModSounds.STEAM_VENT, class_3419.field_15248, 0.7f, 1.0f);
            }
        }
    }
}
