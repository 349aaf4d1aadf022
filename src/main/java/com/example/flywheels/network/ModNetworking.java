/*
 * Holds the three packet channel ids and the handlers on both sides for them. The server sends
 * time-stop state to every player in a world, and the client copies it into TimeStopManager's
 * static fields. The client sends manual vent and jetpack tick packets with no payload; the server
 * checks that the player wears a PortableSteamBoilerItem in the chest slot and has enough steam,
 * spends it and applies the effect. Each receiver hands its work to the main thread through
 * execute before touching game state.
 */
package com.example.flywheels.network;

import com.example.flywheels.ModParticles;
import com.example.flywheels.ModSounds;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;
import com.example.flywheels.item.PortableSteamBoilerItem;
import com.example.flywheels.util.TimeStopManager;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ModNetworking {
    public static final class_2960 TIME_STOP_SYNC_ID = new class_2960("flywheelsoffate", "time_stop_sync");
    public static final class_2960 MANUAL_VENT_ID = new class_2960("flywheelsoffate", "manual_vent");
    public static final class_2960 JETPACK_TICK_ID = new class_2960("flywheelsoffate", "jetpack_tick");

    /**
     * The layout is a boolean saying whether a caster UUID follows, then the UUID if present, then
     * the tick count; the client receiver must read fields in exactly this order.
     */
    public static void sendTimeStopSync(class_3218 world, UUID caster, int ticks) {
        class_2540 buf = PacketByteBufs.create();
        if (caster != null) {
            buf.writeBoolean(true);
            buf.method_10797(caster);
        } else {
            buf.writeBoolean(false);
        }
        buf.writeInt(ticks);
        for (class_3222 player : world.method_18456()) {
            ServerPlayNetworking.send(player, TIME_STOP_SYNC_ID, buf);
        }
    }
    
    public static void registerClientReceivers() {
        // The buffer is read on the receiving thread, and only the decoded values go into the
        // execute lambda that writes TimeStopManager.
        ClientPlayNetworking.registerGlobalReceiver(TIME_STOP_SYNC_ID, (client, handler, buf, responseSender) -> {
            boolean hasCaster = buf.readBoolean();
            UUID caster = hasCaster ? buf.method_10790() : null;
            int ticks = buf.readInt();
            client.execute(() -> {
                TimeStopManager.casterUuid = caster;
                TimeStopManager.stoppedTicks = ticks;
            });
        });
    }
    
    public static void registerServerReceivers() {
        ServerPlayNetworking.registerGlobalReceiver(MANUAL_VENT_ID, (server, player, handler, buf, responseSender) -> {
            server.execute(() -> {
                class_1799 chestStack = player.method_6118(class_1304.field_6174);
                if (chestStack.method_7909() instanceof PortableSteamBoilerItem) {
                    SteamComponent steamComp = ModComponents.STEAM.get(player);
                    // The vent needs at least 50 steam and spends exactly 50; with 49.9 nothing
                    // happens at all.
                    if (steamComp.getSteam() >= 50f) {
                        steamComp.addSteam(-50f);
                        class_3218 world = (class_3218) player.method_37908();
                        class_243 pos = player.method_19538();
                        class_243 look = player.method_5720();
                        // back is the unit vector opposite the look direction; it aims the
                        // particles and picks which entities get blasted.
                        class_243 back = look.method_1021(-1.0).method_1029();
                        
                        // Forward burst
                        player.method_5762(look.field_1352 * 2.2, look.field_1351 * 0.4 + 0.3, look.field_1350 * 2.2);
                        // Marks the velocity as changed so the server sends the new motion to the
                        // player's client.
                        player.field_6037 = true;
                        
                        // Burst particles
                        for (int i = 0; i < 40; i++) {
                            // Each offset is back scaled by 1.5 plus random jitter in [-0.5, 0.5),
                            // then halved at spawn, so the steam sprays mostly behind the player.
                            double rx = back.field_1352 * 1.5 + (world.method_8409().method_43058() - 0.5) * 1.0;
                            double ry = back.field_1351 * 1.5 + (world.method_8409().method_43058() - 0.5) * 1.0;
                            double rz = back.field_1350 * 1.5 + (world.method_8409().method_43058() - 0.5) * 1.0;
                            world.method_14199(ModParticles.STEAM_VENT, pos.field_1352, pos.field_1351 + 1.0, pos.field_1350, 1, rx * 0.5, ry * 0.5, rz * 0.5, 0.1);
                        }
                        // Burst sound
                        world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, ModSounds.STEAM_VENT, class_3419.field_15248, 2.0f, 0.7f);
                        
                        // Blast entities behind the player
                        List<class_1297> entities = world.method_8335(player, player.method_5829().method_1014(6.0));
                        for (class_1297 e : entities) {
                            if (e instanceof class_1309 living && !living.method_7325()) {
                                class_243 toEntity = living.method_19538().method_1020(pos);
                                double dist = toEntity.method_1033();
                                // The box search is a cube of 6 around the player; this trims it
                                // to a sphere of radius 6.
                                if (dist < 6.0) {
                                    // dot above 0.4 keeps entities within about 66 degrees of
                                    // straight behind; looking along +z, an entity 3 blocks toward
                                    // -z gives dot 1 and is hit.
                                    double dot = toEntity.method_1029().method_1026(back);
                                    if (dot > 0.4) {
                                        living.method_5643(world.method_48963().method_48802(player), 6.0f);
                                        // Knockback takes the negated back direction, which pushes
                                        // the entity along back, away from the player.
                                        living.method_6005(2.0, -back.field_1352, -back.field_1350);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        });
        
        ServerPlayNetworking.registerGlobalReceiver(JETPACK_TICK_ID, (server, player, handler, buf, responseSender) -> {
            server.execute(() -> {
                class_1799 chestStack = player.method_6118(class_1304.field_6174);
                if (chestStack.method_7909() instanceof PortableSteamBoilerItem) {
                    SteamComponent steamComp = ModComponents.STEAM.get(player);
                    // Any positive steam allows a tick, and each tick takes 0.65 off.
                    if (steamComp.getSteam() > 0) {
                        steamComp.addSteam(-0.65f); // Consume 0.65 steam per jetpack tick
                        
                        class_3218 world = (class_3218) player.method_37908();
                        class_243 pos = player.method_19538();
                        class_243 back = player.method_5720().method_1021(-1.0).method_1029();
                        
                        // Spawn server-side particles
                        world.method_14199(ModParticles.STEAM_VENT, pos.field_1352, pos.field_1351 + 0.8, pos.field_1350, 3, back.field_1352 * 0.3, -0.2, back.field_1350 * 0.3, 0.05);
                        
                        // The sound plays only on ticks where the player's age is a multiple of 5,
                        // at most once every five ticks, while particles spawn on every packet.
                        if (player.field_6012 % 5 == 0) {
                            world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_19198, class_3419.field_15248, 0.5f, 1.4f);
                        }
                    }
                }
            });
        });
    }
}
