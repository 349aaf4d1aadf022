/*
 * Spends 30 aetherial energy on right-click to start a 200-tick time stop for the user through
 * TimeStopManager. It then marks the user for overheat and sets a 600-tick cooldown. The watch
 * passes the use on when it is in the off hand and the main hand holds the chrono cleaver. It
 * fails with a message and a sound when energy is short. Every state change happens on the server.
 */
package com.example.flywheels.item;

import com.example.flywheels.ModItems;
import com.example.flywheels.ModSounds;
import com.example.flywheels.client.TooltipHelper;
import com.example.flywheels.component.ChronoAetherComponent;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.util.TimeStopManager;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class ChronoMagicWatchItem extends class_1792 {
    public ChronoMagicWatchItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Defer to the cleaver when it is held in the main hand
        if (hand == class_1268.field_5810 && user.method_6047().method_7909() == ModItems.AETHERIC_CHRONO_CLEAVER) {
            // Returning pass leaves the click unclaimed by the watch, so the watch adds nothing
            // while the cleaver is in the main hand.
            return class_1271.method_22430(stack);
        }

        ChronoAetherComponent chronoComp = ModComponents.CHRONO_AETHER.get(user);

        // Checked on both sides, and both return fail. Only the server sends the overlay message
        // and plays the sound.
        if (chronoComp.getAetherialEnergy() < 30) {
            if (!world.field_9236) {
                user.method_7353(class_2561.method_43469("hud.flywheelsoffate.requires_aether", 30)
                        .method_27692(class_124.field_1061), true);
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_14701, class_3419.field_15248, 1.0f, 1.2f);
            }
            return class_1271.method_22431(stack);
        }

        // Server-only block. It deducts energy, records 10 chrono seconds to match the 200-tick
        // (10 s) stop, starts the stop and sets the cooldown. The overheat target goes into a
        // single static field on TimeStopManager, so a later use by another player replaces it.
        if (!world.field_9236 && world instanceof class_3218) {
            class_3218 serverWorld = (class_3218) world;
            
            // Consume Aether
            chronoComp.addAetherialEnergy(-30);
            chronoComp.addUsedChronoSeconds(10);

            // Start time stop for 200 ticks (10 seconds)
            TimeStopManager.startTimeStop(serverWorld, user.method_5667(), 200);

            // Play time stop sound
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    ModSounds.VIBRATETIME, class_3419.field_15248, 2.0f, 1.0f);

            // Assign overheat UUID and cooldown
            TimeStopManager.pendingOverheatUuid = user.method_5667();
            user.method_7357().method_7906(this, 600); // 30 seconds cooldown (600 ticks)
        }

        // Success with a hand swing only on the client, where method_8608 is true. The client
        // returns this even though it skips the server block.
        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Holding shift shows three description lines in different colours; otherwise only the
        // hint appears, followed by the superclass lines.
        if (TooltipHelper.isShiftDown()) {
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.chrono_magic_watch.desc_1").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.chrono_magic_watch.desc_2").method_27692(class_124.field_1076));
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.chrono_magic_watch.desc_3").method_27692(class_124.field_1061));
        } else {
            tooltip.add(class_2561.method_43471("tooltip.flywheelsoffate.hold_shift").method_27692(class_124.field_1065));
        }
        super.method_7851(stack, world, tooltip, context);
    }
}
