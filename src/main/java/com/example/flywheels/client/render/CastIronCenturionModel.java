/*
 * Defines and animates a humanoid-style entity model. getTexturedModelData builds a part tree with
 * a body, head, two arms and two legs on a 128x128 texture, and the constructor receives the baked
 * root of that tree and caches each named child. The renderer then calls method_2819 every frame
 * with limb and head angles, and it writes rotations straight into the cached parts. The child
 * names in the constructor must match those defined in getTexturedModelData, since each lookup is
 * by name.
 */
package com.example.flywheels.client.render;

import com.example.flywheels.entity.CastIronCenturionEntity;

import net.minecraft.class_3532;
import net.minecraft.class_5597;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

public class CastIronCenturionModel extends class_5597<CastIronCenturionEntity> {
    /**
     * Kept so method_32008 can hand the whole part tree to the base model for drawing.
     */
    private final class_630 root;
    private final class_630 head;
    private final class_630 body;
    private final class_630 leftArm;
    private final class_630 rightArm;
    private final class_630 leftLeg;
    private final class_630 rightLeg;

    public CastIronCenturionModel(class_630 root) {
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
        
        // The body cuboid is 18x16x14 units, centred on a pivot 2 units above the root origin.
        modelPartData.method_32117("body", class_5606.method_32108().method_32101(0, 0)
            .method_32097(-9.0F, -8.0F, -7.0F, 18, 16, 14),
            class_5603.method_32090(0.0F, -2.0F, 0.0F));

        modelPartData.method_32117("head", class_5606.method_32108().method_32101(0, 30)
            .method_32097(-5.0F, -10.0F, -5.0F, 10, 10, 10),
            class_5603.method_32090(0.0F, -10.0F, -2.0F));

        // Both arms share texture offset (40, 30) and size, and only the pivot x differs (-11 vs
        // 11), so they mirror each other across the body.
        modelPartData.method_32117("left_arm", class_5606.method_32108().method_32101(40, 30)
            .method_32097(-2.0F, 0.0F, -2.0F, 4, 20, 4),
            class_5603.method_32090(-11.0F, -6.0F, 0.0F));

        modelPartData.method_32117("right_arm", class_5606.method_32108().method_32101(40, 30)
            .method_32097(-2.0F, 0.0F, -2.0F, 4, 20, 4),
            class_5603.method_32090(11.0F, -6.0F, 0.0F));

        modelPartData.method_32117("left_leg", class_5606.method_32108().method_32101(0, 50)
            .method_32097(-2.5F, 0.0F, -2.5F, 5, 16, 5),
            class_5603.method_32090(-4.5F, 8.0F, 0.0F));

        modelPartData.method_32117("right_leg", class_5606.method_32108().method_32101(0, 50)
            .method_32097(-2.5F, 0.0F, -2.5F, 5, 16, 5),
            class_5603.method_32090(4.5F, 8.0F, 0.0F));

        // 128x128 must match the texture's pixel size for the UV offsets above to line up.
        return class_5607.method_32110(modelData, 128, 128);
    }

    @Override
    public class_630 method_32008() {
        return this.root;
    }

    @Override
    public void method_2819(CastIronCenturionEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Converts degrees to radians: a headYaw of 90 gives about 1.571.
        this.head.field_3675 = headYaw * ((float)Math.PI / 180F);
        this.head.field_3654 = headPitch * ((float)Math.PI / 180F);

        // Adding pi flips the cosine, so the left and right arms swing in opposite directions.
        // With limbAngle 0 and limbDistance 1, the left arm gets -1 rad and the right arm +1 rad.
        this.leftArm.field_3654 = class_3532.method_15362(limbAngle * 0.4F + (float)Math.PI) * 1.0F * limbDistance;
        this.rightArm.field_3654 = class_3532.method_15362(limbAngle * 0.4F) * 1.0F * limbDistance;

        // The legs use the same 0.4 frequency but a 0.8 amplitude, each in the opposite phase to
        // the arm on its own side: at limbAngle 0 and limbDistance 1, the left leg is +0.8 and the
        // right leg -0.8. A limbDistance of 0 holds every limb at rest.
        this.leftLeg.field_3654 = class_3532.method_15362(limbAngle * 0.4F) * 0.8F * limbDistance;
        this.rightLeg.field_3654 = class_3532.method_15362(limbAngle * 0.4F + (float)Math.PI) * 0.8F * limbDistance;
    }
}
