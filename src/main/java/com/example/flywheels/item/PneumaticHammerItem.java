/*
 * Defines an item whose hit override spends 10 steam from a player attacker. In return it knocks
 * the target back hard, marks it with OVERHEATED for 60 ticks, and plays particles and a sound in
 * a server world. Non-player attackers, and players with under 10 steam, get only the base hit
 * behaviour.
 */
package com.example.flywheels.item;

import com.example.flywheels.ModEffects;
import com.example.flywheels.ModParticles;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class PneumaticHammerItem extends class_1829 {
    public PneumaticHammerItem(class_1792.class_1793 settings) {
        super(class_1834.field_8923, 4, -3.0f, settings);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43471("item.flywheelsoffate.pneumatic_hammer.desc").method_27692(class_124.field_1080));
        super.method_7851(stack, world, tooltip, context);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Only player attackers have their steam read; any other attacker skips the whole bonus.
        if (attacker instanceof class_1657 player) {
            SteamComponent steamComp = ModComponents.STEAM.get(player);
            // Exactly 10 steam is enough, and the same amount is then spent.
            if (steamComp.getSteam() >= 10.0f) {
                steamComp.addSteam(-10.0f);

                // Strength 2, using the attacker-minus-target X and Z offset, the same sign
                // convention as the dirk's blast.
                target.method_6005(2.0, attacker.method_23317() - target.method_23317(), attacker.method_23321() - target.method_23321());
                target.field_6037 = true;
                // OVERHEATED is the effect the dirk's dash checks for and consumes on its own user
                // to double its damage.
                target.method_6092(new class_1293(ModEffects.OVERHEATED, 60, 0));

                if (target.method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(ModParticles.STEAM_VENT, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 12, 0.3, 0.5, 0.3, 0.15);
                    serverWorld.method_14199(ModParticles.BRASS_SPARK, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 8, 0.2, 0.3, 0.2, 0.1);
                    target.method_37908().method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                            class_3417.field_14670,
                            class_3419.field_15248, 1.0f, 1.6f);
                }
            }
        }
        // The base hit behaviour runs whether or not steam was spent, and its result is returned.
        return super.method_7873(stack, target, attacker);
    }
}
