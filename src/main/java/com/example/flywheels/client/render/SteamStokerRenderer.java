/*
 * Draws the steam stoker as a mob: the constructor bakes STEAM_STOKER_LAYER into a
 * SteamStokerModel with a 0.5F shadow radius, and method_3931 returns the mod's steam stoker
 * texture for every entity.
 */
package com.example.flywheels.client.render;

import com.example.flywheels.client.FlywheelsOfFateClient;
import com.example.flywheels.entity.SteamStokerEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class SteamStokerRenderer extends class_927<SteamStokerEntity, SteamStokerModel> {
    /**
     * Resolves under the flywheelsoffate namespace to textures/entity/steam_stoker.png in the
     * mod's assets.
     */
    private static final class_2960 TEXTURE = new class_2960("flywheelsoffate", "textures/entity/steam_stoker.png");

    public SteamStokerRenderer(class_5617.class_5618 context) {
        // The baked layer must include the body, head, arm and leg children that SteamStokerModel
        // fetches by name in its constructor.
        super(context, new SteamStokerModel(context.method_32167(FlywheelsOfFateClient.STEAM_STOKER_LAYER)), 0.5F);
    }

    @Override
    public class_2960 method_3931(SteamStokerEntity entity) {
        return TEXTURE;
    }
}
