/*
 * Builds and animates a turret model on a 64x64 texture: a fixed base slab, a head made of a plate
 * and two side cheeks, and a cannon barrel attached under the head. The constructor caches only
 * the head, because method_2819 rotates nothing else. The base stays still, and the barrel follows
 * the head as its child.
 */
package com.example.flywheels.client.render;

import com.example.flywheels.entity.SteamSentryEntity;

import net.minecraft.class_5597;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

public class SteamSentryModel extends class_5597<SteamSentryEntity> {
    private final class_630 root;
    private final class_630 head;

    public SteamSentryModel(class_630 root) {
        this.root = root;
        this.head = root.method_32086("head");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        
        // The 14x6x14 base spans y 0 to 6 below its pivot at 18, so its top face is at the pivot
        // height.
        modelPartData.method_32117("base", class_5606.method_32108().method_32101(0, 0)
            .method_32097(-7.0F, 0.0F, -7.0F, 14, 6, 14),
            class_5603.method_32090(0.0F, 18.0F, 0.0F));

        // One part holds three cuboids, each with its own texture offset set just before it: a
        // 10x2x10 plate resting on the base's top, and 2x12x6 cheeks at x -5 and x 3. The head
        // shares the base's pivot, so it turns about the centre of the base's top.
        class_5610 head = modelPartData.method_32117("head", class_5606.method_32108().method_32101(0, 20)
            .method_32097(-5.0F, -2.0F, -5.0F, 10, 2, 10)
            .method_32101(0, 32).method_32097(-5.0F, -14.0F, -3.0F, 2, 12, 6)
            .method_32101(16, 32).method_32097(3.0F, -14.0F, -3.0F, 2, 12, 6),
            class_5603.method_32090(0.0F, 18.0F, 0.0F));

        // Added to the head rather than the root so that the barrel, muzzle ring, rear post and
        // side piece inherit the head's rotation.
        head.method_32117("cannon_barrel", class_5606.method_32108().method_32101(32, 20)
            .method_32097(-2.5F, -12.5F, -8.0F, 5, 5, 12)
            .method_32101(32, 37).method_32097(-3.0F, -13.0F, -10.0F, 6, 6, 2)
            .method_32101(48, 37).method_32097(-1.0F, -14.0F, 4.0F, 2, 8, 2)
            .method_32101(0, 50).method_32097(5.1F, -11.0F, -2.0F, 1, 4, 4),
            class_5603.field_27701);

        return class_5607.method_32110(modelData, 64, 64);
    }

    @Override
    public class_630 method_32008() {
        return this.root;
    }

    @Override
    public void method_2819(SteamSentryEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Converts degrees to radians: a headPitch of -30 gives about -0.524.
        this.head.field_3675 = headYaw * ((float)Math.PI / 180F);
        this.head.field_3654 = headPitch * ((float)Math.PI / 180F);
    }
}
