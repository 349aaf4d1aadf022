/*
 * Implements a wearable trinket whose tick only acts for player wearers. Each tick it refreshes a
 * class_1294.field_5925 effect on the player. Where field_9236 is false, it makes nearby living
 * non-player entities glow for a moment. On the other side it spawns occasional sparkles. The
 * tooltip uses the same shift-gated pattern as the other items.
 */
package com.example.flywheels.item;

import com.example.flywheels.ModParticles;
import com.example.flywheels.client.TooltipHelper;

import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.TrinketItem;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class AetherGogglesItem extends TrinketItem {
    public AetherGogglesItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        if (TooltipHelper.isShiftDown()) {
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.aether_goggles.desc_1").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.aether_goggles.desc_2").method_27692(class_124.field_1075));
        } else {
            tooltip.add(class_2561.method_43471("tooltip.flywheelsoffate.hold_shift").method_27692(class_124.field_1065));
        }
        super.method_7851(stack, world, tooltip, context);
    }

    @Override
    public void tick(class_1799 stack, SlotReference slot, class_1309 entity) {
        class_1937 world = entity.method_37908();
        if (!(entity instanceof class_1657 player)) return;

        // Reapplied every tick with a 220-tick duration, on both sides, so the effect keeps being
        // refreshed for as long as tick keeps being called.
        player.method_6092(new class_1293(class_1294.field_5925, 220, 0, false, false, true));

        if (!world.field_9236) {
            // Living non-player entities within 16 blocks glow briefly
            class_238 box = player.method_5829().method_1014(16.0D);
            // The filter leaves out the wearer, dead entities and every class_1657 player, so
            // other players never get the glow.
            for (class_1309 le : world.method_8390(class_1309.class, box, e -> e != player && e.method_5805() && !(e instanceof class_1657))) {
                // The 10-tick duration is renewed each tick, so the glow fades within 10 ticks
                // once an entity leaves the 16-block box.
                le.method_6092(new class_1293(class_1294.field_5912, 10, 0, false, false, false));
            }
        } else {
            // ambient sparkles
            if (world.method_8409().method_43057() < 0.15f) {
                // A spark spawns only when the random value is below 0.15. It is offset by (random
                // - 0.5) times 0.4 on x and z and times 0.2 on y, and drifts upward at 0.01.
                world.method_8406(ModParticles.AETHER_SPARK, player.method_23317() + (world.method_8409().method_43057()-0.5)*0.4, player.method_23320() + (world.method_8409().method_43057()-0.5)*0.2, player.method_23321() + (world.method_8409().method_43057()-0.5)*0.4, 0,0.01,0);
            }
        }
    }
}
