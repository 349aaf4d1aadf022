/*
 * A sword-type weapon built with a fixed tool material, attack value 4 and speed modifier -2.4.
 * Its right-click spends 15 steam for a short buff. The buff applies two level-II status effects
 * for 120 ticks, a 160-tick cooldown, a sound and particles, all on the server. The shift-gated
 * tooltip adds two description lines.
 */
package com.example.flywheels.item;

import com.example.flywheels.ModParticles;
import com.example.flywheels.ModSounds;
import com.example.flywheels.client.TooltipHelper;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class ClockworkWrenchItem extends class_1829 {
    public ClockworkWrenchItem(class_1792.class_1793 settings) {
        // 4 and -2.4F are the attack damage and attack speed values handed to the sword
        // constructor, along with the material.
        super(class_1834.field_8923, 4, -2.4F, settings);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Holding shift shows two description lines; otherwise only the hint appears. The
        // superclass lines come after.
        if (TooltipHelper.isShiftDown()) {
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.clockwork_wrench.desc_1").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.clockwork_wrench.desc_2").method_27692(class_124.field_1075));
        } else {
            tooltip.add(class_2561.method_43471("tooltip.flywheelsoffate.hold_shift").method_27692(class_124.field_1065));
        }
        super.method_7851(stack, world, tooltip, context);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        SteamComponent steamComp = ModComponents.STEAM.get(user);

        // 15 steam is the threshold on both sides. The client also returns success so the hand
        // swings, while only the server deducts steam and sets the cooldown. For example, 20 steam
        // leaves 5, and the next use fails this check.
        if (steamComp.getSteam() >= 15) {
            if (!world.field_9236) {
                steamComp.addSteam(-15);
                
                // 8s cooldown (160 ticks)
                user.method_7357().method_7906(this, 160);

                // Apply two status effects at level II for 6 seconds
                user.method_6092(new class_1293(class_1294.field_5904, 120, 1));
                user.method_6092(new class_1293(class_1294.field_5917, 120, 1));

                // Sounds & visuals
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), 
                    ModSounds.CLOCKWORK_OVERCLOCK, 
                    class_3419.field_15248, 1.0f, 1.0f);
                
                // Both bursts are centred 1 block above the user's feet: 12 steam particles at
                // speed 0.05 and 15 brass sparks at 0.15.
                if (world instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(ModParticles.STEAM_VENT, user.method_23317(), user.method_23318() + 1.0, user.method_23321(), 12, 0.3, 0.5, 0.3, 0.05);
                    serverWorld.method_14199(ModParticles.BRASS_SPARK, user.method_23317(), user.method_23318() + 1.0, user.method_23321(), 15, 0.3, 0.5, 0.3, 0.15);
                }
            }
            return class_1271.method_29237(stack, world.method_8608());
        }
        
        // With too little steam, pass lets the click fall through at no cost and with no message
        // or sound.
        return class_1271.method_22430(stack);
    }
}
