/*
 * Defines and animates a squat walker with a chimney on a 64x64 texture. getTexturedModelData lays
 * out body, head, arms, legs and chimney as direct children of the root, and the constructor
 * caches by name the six parts that move. method_2819 then sets head yaw and pitch from the look
 * angles and swings the limbs from the walk cycle on each frame. The chimney is never looked up,
 * so it stays fixed where the layout puts it.
 */
package com.example.flywheels.client.render;

import com.example.flywheels.entity.SteamStokerEntity;

import net.minecraft.class_3532;
import net.minecraft.class_5597;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

public class SteamStokerModel extends class_5597<SteamStokerEntity> {
    private final class_630 root;
    private final class_630 head;
    private final class_630 body;
    private final class_630 leftArm;
    private final class_630 rightArm;
    private final class_630 leftLeg;
    private final class_630 rightLeg;

    public SteamStokerModel(class_630 root) {
        this.root = root;
        this.body = root.method_32086("body");
        this.head = root.method_32086("head");
        this.leftArm = root.method_32086("left_arm");
        this.rightArm = root.method_32086("right_arm");
        this.leftLeg = root.method_32086("left_leg");
        this.rightLeg = root.method_32086("right_leg");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        
        // The 12-unit body cube is centred on y 10, spanning 4 to 16, so the head pivot at 4 and
        // the leg pivots at 16 sit on its top and bottom faces.
        modelPartData.method_32117("body", class_5606.method_32108().method_32101(0, 0)
            .method_32097(-6.0F, -6.0F, -6.0F, 12, 12, 12),
            class_5603.method_32090(0.0F, 10.0F, 0.0F));

        modelPartData.method_32117("head", class_5606.method_32108().method_32101(0, 24)
            .method_32097(-4.0F, -8.0F, -4.0F, 8, 8, 8),
            class_5603.method_32090(0.0F, 4.0F, 0.0F));

        // Each arm hangs 12 units long from a pivot at x -7 or 7, just outside the body's sides at
        // -6 and 6.
        modelPartData.method_32117("left_arm", class_5606.method_32108().method_32101(48, 0)
            .method_32097(-1.0F, 0.0F, -1.0F, 2, 12, 2),
            class_5603.method_32090(-7.0F, 5.0F, 0.0F));

        modelPartData.method_32117("right_arm", class_5606.method_32108().method_32101(48, 0)
            .method_32097(-1.0F, 0.0F, -1.0F, 2, 12, 2),
            class_5603.method_32090(7.0F, 5.0F, 0.0F));

        modelPartData.method_32117("left_leg", class_5606.method_32108().method_32101(32, 24)
            .method_32097(-1.5F, 0.0F, -1.5F, 3, 8, 3),
            class_5603.method_32090(-3.0F, 16.0F, 0.0F));

        modelPartData.method_32117("right_leg", class_5606.method_32108().method_32101(32, 24)
            .method_32097(-1.5F, 0.0F, -1.5F, 3, 8, 3),
            class_5603.method_32090(3.0F, 16.0F, 0.0F));
            
        // The chimney shares the body's pivot, so its y range of -14 to -6 lands at -4 to 4
        // absolute, the same heights as the head. It sits toward positive z, overlapping the back
        // of the head.
        modelPartData.method_32117("chimney", class_5606.method_32108().method_32101(0, 40)
            .method_32097(-2.0F, -14.0F, 2.0F, 4, 8, 4),
            class_5603.method_32090(0.0F, 10.0F, 0.0F));

        return class_5607.method_32110(modelData, 64, 64);
    }

    @Override
    public class_630 method_32008() {
        return this.root;
    }

    @Override
    public void method_2819(SteamStokerEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        this.head.field_3675 = headYaw * ((float)Math.PI / 180F);
        this.head.field_3654 = headPitch * ((float)Math.PI / 180F);

        // Applies the same opposite-phase cosine swing as a biped, at frequency 0.6662 and
        // amplitude 1.4: with limbAngle 0 and limbDistance 0.5, the left arm is -0.7 rad and the
        // right arm +0.7.
        this.leftArm.field_3654 = class_3532.method_15362(limbAngle * 0.6662F + (float)Math.PI) * 1.4F * limbDistance;
        this.rightArm.field_3654 = class_3532.method_15362(limbAngle * 0.6662F) * 1.4F * limbDistance;

        // Each leg takes the opposite phase to the arm on its own side, so the same input gives
        // the left leg +0.7 and the right leg -0.7.
        this.leftLeg.field_3654 = class_3532.method_15362(limbAngle * 0.6662F) * 1.4F * limbDistance;
        this.rightLeg.field_3654 = class_3532.method_15362(limbAngle * 0.6662F + (float)Math.PI) * 1.4F * limbDistance;
    }
}
