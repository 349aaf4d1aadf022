/*
 * Defines a tool built on class_1810 with the class_1834.field_8923 tier values. It mines suitable
 * blocks at a flat high speed, refuses three specific blocks, and takes steam from the player's
 * SteamComponent for each block broken. Steam is not needed to mine: the speed and the breaking
 * are the same at zero steam, and the cost is only taken when at least 2 steam is available.
 */
package com.example.flywheels.item;

import com.example.flywheels.ModParticles;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class SteamDrillItem extends class_1810 {
    public SteamDrillItem(class_1792.class_1793 settings) {
        // Iron tool tier
        super(class_1834.field_8923, 1, -2.8f, settings);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43471("item.flywheelsoffate.steam_drill.desc").method_27692(class_124.field_1080));
        super.method_7851(stack, world, tooltip, context);
    }

    @Override
    public float method_7865(class_1799 stack, class_2680 state) {
        // These blocks get no speed boost
        if (state.method_27852(class_2246.field_10540) || 
            state.method_27852(class_2246.field_22423) ||
            state.method_27852(class_2246.field_23152)) {
            // The same three blocks are listed again in method_7856, so both lists must change
            // together or a block becomes fast to mine but not harvestable, or the reverse.
            return 1.0f;
        }
        
        // Any speed above 1.0 from the superclass, meaning the block suits this tool, is replaced
        // by 12.0. A block the superclass rates 6.0 mines at 12.0, while one at 1.0 stays at 1.0.
        float speed = super.method_7865(stack, state);
        if (speed > 1.0f) {
            // Boost speed to allow mining quickly
            return 12.0f;
        }
        return 1.0f;
    }

    @Override
    public boolean method_7856(class_2680 state) {
        // The drill can't harvest these blocks
        if (state.method_27852(class_2246.field_10540) || 
            state.method_27852(class_2246.field_22423) ||
            state.method_27852(class_2246.field_23152)) {
            return false;
        }
        // Blocks outside the exclusion list follow the superclass rule for this tier.
        return super.method_7856(state);
    }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        if (!world.field_9236 && miner instanceof class_1657 player) {
            // Consume 6 steam per block broken when at least 2 is available
            SteamComponent steamComp = ModComponents.STEAM.get(player);
            if (steamComp.getSteam() >= 2.0f) {
                // Below 2 steam the block still breaks with no charge; with 2 or more the full 6
                // is subtracted.
                steamComp.addSteam(-6.0f);
            }

            // Visual/audio feedback
            world.method_8396(null, pos, class_3417.field_16865, class_3419.field_15248, 1.0f, 1.8f);
            
            // Particles are centered on the block by adding 0.5 to each coordinate; the sound and
            // particles play on every such break, whatever the steam level.
            if (world instanceof class_3218 sw) {
                sw.method_14199(ModParticles.BRASS_SPARK, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 8, 0.25, 0.25, 0.25, 0.1);
                sw.method_14199(ModParticles.STEAM_VENT, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 5, 0.2, 0.2, 0.2, 0.05);
            }
        }
        // The return value and any further effects come from the superclass, whatever happened
        // with steam above.
        return super.method_7879(stack, world, state, pos, miner);
    }
}
