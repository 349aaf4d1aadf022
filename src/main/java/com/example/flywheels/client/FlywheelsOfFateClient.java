/*
 * Sets up the client side of the mod at startup and then drives per-tick client behaviour.
 * onInitializeClient registers the HUD overlay, particle factories, model layers, entity
 * renderers, network receivers, a key binding and the boiler screen, then hooks a handler that
 * runs at the end of every client tick. That handler sends a packet for each queued vent key
 * press, runs a double-jump jetpack that predicts upward motion locally and reports each thrust
 * tick to the server, and toggles a post-processing shader when TimeStopManager reports a change.
 * The static fields carry edge-detection state from one tick to the next.
 */
package com.example.flywheels.client;

import com.example.flywheels.FlywheelsOfFate;
import com.example.flywheels.ModEntities;
import com.example.flywheels.ModParticles;
import com.example.flywheels.client.render.CastIronCenturionModel;
import com.example.flywheels.client.render.CastIronCenturionRenderer;
import com.example.flywheels.client.render.CopperDroneModel;
import com.example.flywheels.client.render.CopperDroneRenderer;
import com.example.flywheels.client.render.SludgePuddleRenderer;
import com.example.flywheels.client.render.SteamSentryModel;
import com.example.flywheels.client.render.SteamSentryRenderer;
import com.example.flywheels.client.render.SteamStokerModel;
import com.example.flywheels.client.render.SteamStokerRenderer;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;
import com.example.flywheels.item.PortableSteamBoilerItem;
import com.example.flywheels.mixin.GameRendererAccessor;
import com.example.flywheels.network.ModNetworking;
import com.example.flywheels.screen.BoilerScreen;
import com.example.flywheels.util.TimeStopManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1680;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_3929;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5601;
import net.minecraft.class_7833;
import net.minecraft.class_953;

public class FlywheelsOfFateClient implements ClientModInitializer {
    /**
     * Assigned in onInitializeClient before the tick handler is registered, so the handler never
     * reads it as null.
     */
    private static class_304 manualVentKey;
    
    /**
     * Jump key state from the previous tick, so holding the key counts as one press rather than
     * one press per tick.
     */
    private static boolean wasJumpPressed = false;
    /**
     * Set once enough airborne presses are counted; cleared together with jumpCount whenever the
     * player lands or enters any state excluded by the airborne check.
     */
    private static boolean jetpackActive = false;
    private static int jumpCount = 0;
    /**
     * The time-stop state the shader was last switched for, so the shader is loaded or disabled
     * only on a change and not on every tick.
     */
    private static boolean wasTimeStoppedClient = false;

    @Override
    public void onInitializeClient() {
        HudRenderCallback.EVENT.register(new SteamHudOverlay());
        
        ParticleFactoryRegistry.getInstance().register(ModParticles.STEAM_VENT, SteamVentParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.BRASS_SPARK, BrassSparkParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.AETHER_SPARK, AetherSparkParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.CHRONO_GLOW, ChronoGlowParticle.Factory::new);
        
        EntityModelLayerRegistry.registerModelLayer(COPPER_DRONE_LAYER, CopperDroneModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(STEAM_STOKER_LAYER, SteamStokerModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(CAST_IRON_CENTURION_LAYER, CastIronCenturionModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(STEAM_SENTRY_LAYER, SteamSentryModel::getTexturedModelData);

        EntityRendererRegistry.register(ModEntities.COPPER_DRONE, CopperDroneRenderer::new);
        EntityRendererRegistry.register(ModEntities.STEAM_STOKER, SteamStokerRenderer::new);
        EntityRendererRegistry.register(ModEntities.CAST_IRON_CENTURION, CastIronCenturionRenderer::new);
        EntityRendererRegistry.register(ModEntities.OIL_SLUDGE, class_953::new);
        EntityRendererRegistry.register(ModEntities.STEAM_SENTRY, SteamSentryRenderer::new);
        EntityRendererRegistry.register(ModEntities.PNEUMATIC_PIN, class_953::new);
        EntityRendererRegistry.register(ModEntities.CRUDE_SLUDGE_BOMB, class_953::new);
        EntityRendererRegistry.register(ModEntities.STEAM_GRENADE, class_953::new);
        EntityRendererRegistry.register(ModEntities.SLUDGE_PUDDLE, SludgePuddleRenderer::new);
        
        // Renderer for vanilla snowballs, scaled and rotated according to the steam tags on their item
        EntityRendererRegistry.register(class_1299.field_6068, ctx -> {
            return new class_953<class_1680>(ctx, 1.0f, true) {
                @Override
                public void method_3936(class_1680 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
                    // Scale and rotations are applied between method_22903 and method_22909, so
                    // they affect only this entity's drawing.
                    matrices.method_22903();
                    float scale = 1.0f;
                    class_1799 stack = entity.method_7495();
                    // method_7969 is read only when method_7985 is true, which guards the tag
                    // lookups; a stack with both tags gets 2.0 because SteamSuperCharged is tested
                    // first, and one with neither stays at 1.0.
                    if (stack != null && stack.method_7985()) {
                        if (stack.method_7969().method_10577("SteamSuperCharged")) scale = 2.0f;
                        else if (stack.method_7969().method_10577("SteamBullet")) scale = 0.8f;
                    }
                    matrices.method_22905(scale, scale, scale);

                    class_243 vel = entity.method_18798();
                    double horizH = vel.method_37267();
                    // Pitch is atan2 of the negated field_1351 component against the horizontal
                    // length, so a velocity with field_1351 of -1 and horizontal length 0 gives
                    // atan2(1, 0) = 90 degrees.
                    float pitch = (float)Math.toDegrees(Math.atan2(-vel.field_1351, horizH));
                    // Heading is atan2 of field_1352 over field_1350, so a velocity with only
                    // field_1350 positive gives 0 degrees and one with only field_1352 positive
                    // gives 90.
                    float heading = (float)Math.toDegrees(Math.atan2(vel.field_1352, vel.field_1350));
                    
                    matrices.method_22907(class_7833.field_40716.rotationDegrees(heading));
                    matrices.method_22907(class_7833.field_40714.rotationDegrees(pitch));
                    
                    // Super-charged projectiles get an extra 90-degree turn about the same axis
                    // used for pitch.
                    if (stack != null && stack.method_7985() && stack.method_7969().method_10577("SteamSuperCharged")) {
                        matrices.method_22907(class_7833.field_40714.rotationDegrees(90.0f));
                    }
                    
                    // Drawing is delegated to the parent renderer with the modified matrices; the
                    // pop that follows keeps these transforms from leaking into later entities.
                    super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
                    matrices.method_22909();
                }
            };
        });
        
        ModNetworking.registerClientReceivers();
        
        manualVentKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.flywheelsoffate.manual_vent",
            class_3675.class_307.field_1668,
            86, // 'V'
            "category.flywheelsoffate.keys"
        ));

        class_3929.method_17542(FlywheelsOfFate.BOILER_SCREEN_HANDLER, BoilerScreen::new);

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops until method_1436 returns false and sends one empty-payload packet per
            // iteration, so several presses recorded within one tick are each sent.
            while (manualVentKey.method_1436()) {
                ClientPlayNetworking.send(ModNetworking.MANUAL_VENT_ID, PacketByteBufs.create());
            }

            // Everything below needs a local player, so the whole block is skipped while it is
            // null.
            if (client.field_1724 != null) {
                class_1657 player = client.field_1724;
                boolean isOnGround = player.method_24828();
                boolean isJumpPressed = client.field_1690.field_1903.method_1434();

                // Double jump logic
                if (!isOnGround && !player.method_6128() && !player.method_31549().field_7479 && !player.method_6101() && !player.method_5799()) {
                    // Only a fresh press counts. A press made on the ground is reset by the else
                    // branch, and holding it through takeoff adds nothing, so typically the first
                    // airborne press sets jumpCount to 1 and the second sets it to 2 and activates
                    // the jetpack.
                    if (isJumpPressed && !wasJumpPressed) {
                        jumpCount++;
                        if (jumpCount >= 2) {
                            jetpackActive = true;
                        }
                    }
                } else {
                    jetpackActive = false;
                    jumpCount = 0;
                }
                // Updated after the count check, so the next tick compares against this tick's key
                // state.
                wasJumpPressed = isJumpPressed;
                
                // Thrust needs the key held on every tick. Releasing it stops thrust but leaves
                // jetpackActive set until landing, so pressing again resumes thrust at once.
                if (jetpackActive && isJumpPressed) {
                    class_1799 chestStack = player.method_6118(class_1304.field_6174);
                    // Requires a PortableSteamBoilerItem in the field_6174 slot and a positive
                    // steam value as the client sees it; otherwise nothing happens that tick.
                    if (chestStack.method_7909() instanceof PortableSteamBoilerItem) {
                        SteamComponent steamComp = ModComponents.STEAM.get(player);
                        if (steamComp.getSteam() > 0) {
                            // We predict the upward motion
                            class_243 vel = player.method_18798();
                            double newY = vel.field_1351;
                            // Any value below 0.1, including a falling one, is lifted to 0.1;
                            // otherwise it grows by 0.03 per tick up to 0.2, so 0.1 becomes 0.13
                            // and 0.18 becomes 0.2.
                            if (newY < 0.1) newY = 0.1;
                            else newY = Math.min(newY + 0.03, 0.2);
                            player.method_18800(vel.field_1352, newY, vel.field_1350);
                            
                            // tell the server about this jetpack tick
                            ClientPlayNetworking.send(ModNetworking.JETPACK_TICK_ID, PacketByteBufs.create());
                        }
                    }
                }
                
                boolean isTimeStopped = TimeStopManager.isTimeStopped();
                // Compares against wasTimeStoppedClient, so the shader is loaded on the tick time
                // stop begins and disabled on the tick it ends.
                if (isTimeStopped && !wasTimeStoppedClient) {
                    ((GameRendererAccessor)client.field_1773).invokeLoadPostProcessor(new class_2960("flywheelsoffate", "shaders/post/za_warudo.json"));
                    wasTimeStoppedClient = true;
                } else if (!isTimeStopped && wasTimeStoppedClient) {
                    ((GameRendererAccessor)client.field_1773).invokeDisablePostProcessor();
                    wasTimeStoppedClient = false;
                }
            }
        });
    }

    /**
     * Static initialisers run when the class loads, before onInitializeClient is called, so these
     * layers are already set even though they are declared after the method that registers them.
     */
    public static final class_5601 COPPER_DRONE_LAYER = new class_5601(new class_2960("flywheelsoffate", "copper_drone"), "main");
    public static final class_5601 STEAM_STOKER_LAYER = new class_5601(new class_2960("flywheelsoffate", "steam_stoker"), "main");
    public static final class_5601 CAST_IRON_CENTURION_LAYER = new class_5601(new class_2960("flywheelsoffate", "cast_iron_centurion"), "main");
    public static final class_5601 STEAM_SENTRY_LAYER = new class_5601(new class_2960("flywheelsoffate", "steam_sentry"), "main");
}
