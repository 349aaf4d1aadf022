/*
 * Renders the sludge puddle entity through the plain base entity renderer and adds no model of its
 * own. method_3931 reports the vanilla black concrete texture for every puddle.
 */
package com.example.flywheels.client.render;

import com.example.flywheels.entity.SludgePuddleEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

@Environment(EnvType.CLIENT)
public class SludgePuddleRenderer extends class_897<SludgePuddleEntity> {
    // Use a generic black texture from Minecraft
    private static final class_2960 MAZUT_DARKEN_TEXTURE = new class_2960("minecraft", "textures/block/black_concrete.png");

    public SludgePuddleRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public void method_3936(SludgePuddleEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Passes every argument through to the base render unchanged, so whatever appears on
        // screen comes entirely from the base class.
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    public class_2960 method_3931(SludgePuddleEntity entity) {
        return MAZUT_DARKEN_TEXTURE;
    }
}
