/*
 * Draws the steam sentry as a mob: the constructor bakes STEAM_SENTRY_LAYER into a
 * SteamSentryModel, and method_3931 returns the vanilla raw copper block texture for every sentry.
 */
package com.example.flywheels.client.render;

import com.example.flywheels.client.FlywheelsOfFateClient;
import com.example.flywheels.entity.SteamSentryEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class SteamSentryRenderer extends class_927<SteamSentryEntity, SteamSentryModel> {
    private static final class_2960 TEXTURE = new class_2960("minecraft", "textures/block/raw_copper_block.png");

    public SteamSentryRenderer(class_5617.class_5618 context) {
        // The baked layer must contain a "head" child, which SteamSentryModel looks up on
        // construction, and 0.5F is the shadow radius.
        super(context, new SteamSentryModel(context.method_32167(FlywheelsOfFateClient.STEAM_SENTRY_LAYER)), 0.5F);
    }

    @Override
    public class_2960 method_3931(SteamSentryEntity entity) {
        return TEXTURE;
    }
}
