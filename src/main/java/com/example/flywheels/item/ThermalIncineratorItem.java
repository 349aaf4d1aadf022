/*
 * Turns a held item into a continuous flame thrower that only works while the player wears a
 * PortableSteamBoilerItem in the chest slot, and that reads and changes the per-player
 * SteamComponent. Pressing use either starts a held stream or, when sneaking, spends steam on a
 * one-shot blast that throws nearby mobs away. While the stream is held, each tick adds recoil
 * and particles, and every tenth tick adds steam. Every fifth tick it burns living targets in a
 * narrow cone and ignites sludge puddles. More stored steam makes the stream hit harder, so
 * holding it longer raises its damage.
 */
package com.example.flywheels.item;

import com.example.flywheels.ModParticles;
import com.example.flywheels.client.TooltipHelper;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;
import com.example.flywheels.entity.SludgePuddleEntity;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class ThermalIncineratorItem extends class_1792 {

    public ThermalIncineratorItem(class_1792.class_1793 settings) {
        super(settings);
    }

    // Max use time of 72000 ticks, so the stream keeps going until the player releases it
    @Override
    public int method_7881(class_1799 stack) {
        // The use tick handler works out the elapsed use time by subtracting the remaining ticks
        // from this value, so any change here shifts the modulo timing of steam gain and damage.
        return 72000;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953; // Looks like a bow/bellows
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Every branch returns this same stack, because using the item never uses it up or
        // replaces it.
        class_1799 stack = user.method_5998(hand);
        
        // Check for Portable Boiler in chestplate slot
        class_1799 chestStack = user.method_6118(class_1304.field_6174);
        // This check runs before the sneak branch, so without a boiler neither the stream nor the
        // blast can start.
        if (!(chestStack.method_7909() instanceof PortableSteamBoilerItem)) {
            // Feedback is sent only on the server, so the message and the sound are not doubled by
            // the client.
            if (!world.field_9236) {
                user.method_7353(class_2561.method_43471("hud.flywheelsoffate.requires_boiler").method_27692(class_124.field_1061), true);
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14701, class_3419.field_15248, 1.0F, 1.5F);
            }
            return class_1271.method_22431(stack);
        }

        if (user.method_5715()) {
            SteamComponent steamComp = ModComponents.STEAM.get(user);
            // The blast needs at least 50 steam. The client reads its own copy of the component
            // and may refuse or allow the blast on its own.
            if (steamComp.getSteam() < 50f) {
                if (!world.field_9236) {
                    user.method_7353(class_2561.method_43471("hud.flywheelsoffate.low_steam_detonation").method_27692(class_124.field_1061), true);
                    world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14701, class_3419.field_15248, 1.0F, 1.2F);
                }
                return class_1271.method_22431(stack);
            }
            
            if (!world.field_9236) {
                steamComp.addSteam(-50.0f);
                // The steam cost and the cooldown are both applied before any effect, so a blast
                // that hits nothing still costs 50 steam.
                user.method_7357().method_7906(this, 100); // 5 seconds cooldown so it cannot be spammed
                
                double x = user.method_23317(), y = user.method_23318() + 0.5, z = user.method_23321(), radius = 6.0;
                
                // Visual explosion at the user's position: at power 0 it hurts and breaks nothing
                world.method_8537(user, x, y, z, 0.0f, false, class_1937.class_7867.field_40888);
                
                // Radial knockback
                class_238 blastBox = user.method_5829().method_1014(radius);
                // The query box is a cube, so its corners reach past the radius. The distance
                // check below trims the hits to a sphere of radius 6.
                List<class_1297> entities = world.method_8335(user, blastBox);
                for (class_1297 e : entities) {
                    if (e instanceof class_1309 living && !living.method_7325() && living.method_5805()) {
                        double dist = user.method_19538().method_1022(living.method_19538());
                        if (dist <= radius) {
                            class_243 diff = living.method_19538().method_1020(user.method_19538());
                            // Guard against zero-length vector
                            double length = diff.method_1033();
                            // A target at nearly the same position has no clear direction, so it
                            // is thrown straight up instead of being given a degenerate normalised
                            // vector.
                            class_243 dir = length < 0.1 ? new class_243(0, 1, 0) : diff.method_1029();
                            
                            // Force falls off linearly with distance. At 2 blocks it is (6 - 2) *
                            // 0.45 = 1.8, doubled to 3.6 when method_5809 is true, and always 0 at
                            // the edge before the upward lift.
                            double knockbackForce = (radius - dist) * 0.45;
                            if (living.method_5809()) {
                                knockbackForce *= 2.0;
                            }
                            // The fixed 0.35 upward part lifts even targets at the edge of the
                            // radius off the ground.
                            class_243 knockVelocity = dir.method_1021(knockbackForce).method_1031(0, 0.35, 0);
                            living.method_18799(living.method_18798().method_1031(knockVelocity.field_1352, knockVelocity.field_1351, knockVelocity.field_1350));
                            // Marks the changed velocity so that it is sent to clients, as is also
                            // done for the recoil.
                            living.field_6037 = true;
                        }
                    }
                }
                
                // Custom clean particles
                if (world instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(class_2398.field_11221, x, y, z, 3, 0.5, 0.5, 0.5, 0.1);
                    serverWorld.method_14199(class_2398.field_11240, x, y, z, 40, 1.2, 0.6, 1.2, 0.15);
                    serverWorld.method_14199(ModParticles.STEAM_VENT, x, y, z, 25, 0.8, 0.5, 0.8, 0.1);
                }
                
                world.method_43128(null, x, y, z, class_3417.field_15152, class_3419.field_15248, 1.5F, 0.8F);
            }
            // Reached on both sides after the sneak checks pass. The blast effects themselves only
            // happen on the server branch above.
            return class_1271.method_29237(stack, world.method_8608());
        }

        // Starts the held use, which makes the game call the tick handler below until the player
        // releases or the stop call further down ends it.
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        // Boiler, steam and cooldown state only exist on players, so other users do nothing.
        if (!(user instanceof class_1657 player)) return;

        class_1799 chestStack = player.method_6118(class_1304.field_6174);
        if (!(chestStack.method_7909() instanceof PortableSteamBoilerItem)) {
            // Removing the boiler in the middle of use ends the stream at once, rather than
            // letting it run out of the 72000 tick budget.
            player.method_6075();
            return;
        }
        int useDuration = this.method_7881(stack) - remainingUseTicks;
        
        // Build up steam every 10 ticks
        SteamComponent steamComp = ModComponents.STEAM.get(player);
        if (!world.field_9236 && useDuration % 10 == 0) {
            // Steam goes up by 8 every 10 ticks, which is 16 per second of holding, and only the
            // server writes to it.
            steamComp.addSteam(8.0f);
        }
        
        float steam = steamComp.getSteam();
        // The effect lasts 15 ticks and is renewed every tick while steam stays above 100, so it
        // fades out shortly after steam drops.
        if (steam > 100f) {
            // Status effect while the boiler/reserve is very hot
            player.method_6092(new class_1293(class_1294.field_5909, 15, 0, false, false, true));
        }

        class_243 eyePos = player.method_33571();
        class_243 look = player.method_5720();
        
        // Recoil pushes the player back against the look direction
        if (player.method_37908().field_9236) {
            // Client side prediction of the recoil
            player.method_5762(-look.field_1352 * 0.015, 0.0, -look.field_1350 * 0.015);
        } else {
            // Server side recoil, marked for syncing to the client
            player.method_5762(-look.field_1352 * 0.015, 0.0, -look.field_1350 * 0.015);
            player.field_6037 = true;
        }

        if (world instanceof class_3218 serverWorld) {
            // Particles
            for (double d = 1.0; d <= 7.0; d += 0.4) {
                double spread = d * 0.11;
                double px = eyePos.field_1352 + look.field_1352 * d + (world.field_9229.method_43058() - 0.5) * spread;
                double py = eyePos.field_1351 + look.field_1351 * d + (world.field_9229.method_43058() - 0.5) * spread;
                double pz = eyePos.field_1350 + look.field_1350 * d + (world.field_9229.method_43058() - 0.5) * spread;
                
                // Steady stream along the look direction
                serverWorld.method_14199(class_2398.field_11240, px, py, pz, 1, 0, 0, 0, 0.015);
                // Occasional extra particles along the stream
                if (world.field_9229.method_43057() < 0.05f) {
                    serverWorld.method_14199(class_2398.field_11239, px, py, pz, 1, 0, 0, 0, 0.0);
                }
                if (world.field_9229.method_43057() < 0.08f) {
                    serverWorld.method_14199(class_2398.field_11237, px, py, pz, 1, 0, 0, 0, 0.01);
                }
            }
            
            if (steam > 100f && world.field_9229.method_43057() < 0.4f) {
                serverWorld.method_14199(ModParticles.STEAM_VENT, player.method_23317(), player.method_23319(), player.method_23321(), 3, 0.2, 0.2, 0.2, 0.05);
            }
        }

        // Sounds and Damage stream
        if (useDuration % 5 == 0) {
            if (!world.field_9236) {
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15013, class_3419.field_15248, 0.6F, 0.8F + world.field_9229.method_43057() * 0.4F);
                
                // Damage scales with the stored steam
                float multiplier = 1.0f + steam / 140f * 0.75f;
                float baseDamage = 3.5f;
                float damage = baseDamage * multiplier;

                double range = 7.0;
                class_238 coneBox = player.method_5829().method_1014(range);
                // Candidates come from a box 7 blocks around the player. The true range and cone
                // checks below measure from the eye.
                List<class_1297> entities = world.method_8335(player, coneBox);

                for (class_1297 e : entities) {
                    if (e instanceof SludgePuddleEntity puddle) {
                        class_243 toTarget = puddle.method_19538().method_1020(eyePos);
                        double distance = toTarget.method_1033();
                        if (distance <= range) {
                            class_243 dirToTarget = toTarget.method_1029();
                            // Puddles use a looser 0.8 cone and are measured to their position,
                            // not to their eyes, so ground-level puddles in front are easier to
                            // hit than mobs.
                            if (dirToTarget.method_1026(look) > 0.8) {
                                puddle.ignite();
                            }
                        }
                        // A puddle is never treated as a living target, even when it is outside
                        // the range or cone.
                        continue;
                    }
                    if (!(e instanceof class_1309 target) || target.method_7325() || !target.method_5805()) continue;

                    class_243 targetPos = target.method_33571();
                    class_243 toTarget = targetPos.method_1020(eyePos);
                    double distance = toTarget.method_1033();

                    if (distance <= range) {
                        class_243 dirToTarget = toTarget.method_1029();
                        double dot = dirToTarget.method_1026(look);

                        // Only hit targets inside the cone
                        boolean isInCone = dot > 0.85;

                        if (isInCone) {
                            // Damage mobs with fire
                            target.method_5643(world.method_48963().method_48831(), damage);
                            target.method_5639(4);
                            if (world instanceof class_3218 sw) {
                                sw.method_14199(class_2398.field_27783, target.method_23317(), target.method_23319(), target.method_23321(), 5, 0.1, 0.1, 0.1, 0.05);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // The detailed lines are shown only while shift is held. Otherwise one hint line tells the
        // player to hold shift.
        if (TooltipHelper.isShiftDown()) {
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.thermal_incinerator.desc_1").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.thermal_incinerator.desc_2").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.thermal_incinerator.desc_3").method_27692(class_124.field_1075));
        } else {
            tooltip.add(class_2561.method_43471("tooltip.flywheelsoffate.hold_shift").method_27692(class_124.field_1065));
        }
        super.method_7851(stack, world, tooltip, context);
    }
}
