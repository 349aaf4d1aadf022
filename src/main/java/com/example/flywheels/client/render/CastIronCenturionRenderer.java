/*
 * Draws the cast-iron centurion as a mob: the constructor bakes the CAST_IRON_CENTURION_LAYER part
 * tree from the context into a CastIronCenturionModel, and method_3931 supplies the same mod
 * texture for every entity.
 */
package com.example.flywheels.client.render;

import com.example.flywheels.client.FlywheelsOfFateClient;
import com.example.flywheels.entity.CastIronCenturionEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class CastIronCenturionRenderer extends class_927<CastIronCenturionEntity, CastIronCenturionModel> {
    private static final class_2960 TEXTURE = new class_2960("flywheelsoffate", "textures/entity/cast_iron_centurion.png");

    public CastIronCenturionRenderer(class_5617.class_5618 context) {
        // The baked layer must contain the child names that CastIronCenturionModel looks up, and
        // 0.7F is the shadow radius.
        super(context, new CastIronCenturionModel(context.method_32167(FlywheelsOfFateClient.CAST_IRON_CENTURION_LAYER)), 0.7F);
    }

    @Override
    public class_2960 method_3931(CastIronCenturionEntity entity) {
        return TEXTURE;
    }
}
