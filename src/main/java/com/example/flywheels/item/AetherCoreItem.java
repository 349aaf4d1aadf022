/*
 * Makes a consumable item that adds 50 aetherial energy to the user's ChronoAether component while
 * that energy is below 300. Each use also plays a sound and sends spark particles. The energy
 * change, item use and effects run only where field_9236 is false. Both sides return the same
 * success or pass result, chosen by the same energy check. Its tooltip shows two description lines
 * while shift is held, otherwise a hint.
 */
package com.example.flywheels.item;

import com.example.flywheels.ModParticles;
import com.example.flywheels.client.TooltipHelper;
import com.example.flywheels.component.ChronoAetherComponent;
import com.example.flywheels.component.ModComponents;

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

public class AetherCoreItem extends class_1792 {
    public AetherCoreItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        ChronoAetherComponent aether = ModComponents.CHRONO_AETHER.get(user);

        // The check is made before adding, so energy can end above 300: a use at 290 lands at 340.
        // At 300 or more nothing is consumed and method_22430 is returned.
        if (aether.getAetherialEnergy() < 300.0f) {
            if (!world.field_9236) {
                aether.addAetherialEnergy(50f);
                // The stack is not reduced when the user's field_7477 ability flag is set.
                if (!user.method_31549().field_7477) stack.method_7934(1);
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_26980, class_3419.field_15248, 1.0f, 1.2f);
                if (world instanceof class_3218 sw) sw.method_14199(ModParticles.AETHER_SPARK, user.method_23317(), user.method_23319(), user.method_23321(), 15, 0.3, 0.5, 0.3, 0.1);
            }
            return class_1271.method_29237(stack, world.method_8608());
        } else {
            return class_1271.method_22430(stack);
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        if (TooltipHelper.isShiftDown()) {
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.aether_core.desc_1").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.aether_core.desc_2").method_27692(class_124.field_1076));
        } else {
            tooltip.add(class_2561.method_43471("tooltip.flywheelsoffate.hold_shift").method_27692(class_124.field_1065));
        }
        // The parent's tooltip lines are appended after the custom ones.
        super.method_7851(stack, world, tooltip, context);
    }
}
