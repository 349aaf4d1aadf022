/*
 * Defines an item whose only custom behaviour is its tooltip: one grey description line while
 * shift is held, and otherwise a hint to hold shift.
 */
package com.example.flywheels.item;

import com.example.flywheels.client.TooltipHelper;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class CrudeSludgeItem extends class_1792 {
    public CrudeSludgeItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        if (TooltipHelper.isShiftDown()) {
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.crude_sludge.desc_1").method_27692(class_124.field_1080));
        } else {
            tooltip.add(class_2561.method_43471("tooltip.flywheelsoffate.hold_shift").method_27692(class_124.field_1065));
        }
        // Base tooltip lines are appended after the custom line, so they always come last.
        super.method_7851(stack, world, tooltip, context);
    }
}
