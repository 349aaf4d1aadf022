/*
 * Builds and animates the copper drone model, a tree with a body cube and a flat propeller bar on
 * a 32x32 texture, both direct children of the root at the same pivot. method_2819 looks both
 * parts up by name on every call, spins the propeller from the animation clock and turns the body
 * to the head angles.
 */
package com.example.flywheels.client.render;

import com.example.flywheels.entity.CopperDroneEntity;

import net.minecraft.class_5597;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

public class CopperDroneModel extends class_5597<CopperDroneEntity> {
    private final class_630 root;

    public CopperDroneModel(class_630 root) {
        this.root = root;
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        
        // The body is an 8x8x8 cube centred on pivot (0, 16, 0).
        modelPartData.method_32117("body", class_5606.method_32108().method_32101(0, 0)
            .method_32097(-4.0F, -4.0F, -4.0F, 8, 8, 8),
            class_5603.method_32090(0.0F, 16.0F, 0.0F));

        // The 12x1x2 bar sits at y -5, just above the body's top face at -4, and shares the body's
        // pivot, so it spins around the body's vertical axis.
        modelPartData.method_32117("propeller", class_5606.method_32108().method_32101(0, 16)
            .method_32097(-6.0F, -5.0F, -1.0F, 12, 1, 2),
            class_5603.method_32090(0.0F, 16.0F, 0.0F));

        return class_5607.method_32110(modelData, 32, 32);
    }

    @Override
    public class_630 method_32008() {
        return this.root;
    }

    @Override
    public void method_2819(CopperDroneEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        class_630 propeller = this.root.method_32086("propeller");
        // Propeller yaw grows linearly with animationProgress and is not wrapped: at 20 it is 10
        // rad.
        propeller.field_3675 = animationProgress * 0.5F;

        // Because the propeller is a sibling of the body rather than its child, tilting the body
        // here does not carry the propeller with it.
        class_630 body = this.root.method_32086("body");
        body.field_3654 = headPitch * ((float)Math.PI / 180F);
        body.field_3675 = headYaw * ((float)Math.PI / 180F);
    }
}
