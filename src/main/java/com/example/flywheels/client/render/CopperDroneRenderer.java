/*
 * Draws the copper drone as a mob: the constructor bakes COPPER_DRONE_LAYER into a
 * CopperDroneModel with a 0.4F shadow radius, and method_3931 returns the vanilla copper block
 * texture for every drone.
 */
package com.example.flywheels.client.render;

import com.example.flywheels.client.FlywheelsOfFateClient;
import com.example.flywheels.entity.CopperDroneEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class CopperDroneRenderer extends class_927<CopperDroneEntity, CopperDroneModel> {
    private static final class_2960 TEXTURE = new class_2960("minecraft", "textures/block/copper_block.png");

    public CopperDroneRenderer(class_5617.class_5618 context) {
        // The baked layer must provide "body" and "propeller" children, since CopperDroneModel
        // fetches them by name on each frame.
        super(context, new CopperDroneModel(context.method_32167(FlywheelsOfFateClient.COPPER_DRONE_LAYER)), 0.4F);
    }

    @Override
    public class_2960 method_3931(CopperDroneEntity entity) {
        return TEXTURE;
    }
}
