/*
 * Implements a chargeable cannon that spends 45 steam and 15 aetherial energy, both read from
 * per-player components, to fire a shell. Right-click checks both resources and starts the use
 * action. Each use tick then draws particles around a point in front of the eyes and plays a sound
 * whose pitch rises with charge. Releasing after at least 200 ticks checks the resources again on
 * the server, deducts them, sets a cooldown and launches the projectile. Releasing early, or
 * without enough resources, only plays a vent sound.
 */
package com.example.flywheels.item;

import com.example.flywheels.ModItems;
import com.example.flywheels.ModParticles;
import com.example.flywheels.ModSounds;
import com.example.flywheels.client.TooltipHelper;
import com.example.flywheels.component.ChronoAetherComponent;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1680;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class AethericSuperCannonItem extends class_1792 {
    public AethericSuperCannonItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public int method_7881(class_1799 stack) {
        // Both the tick handler and the release handler work out elapsed charge as this value
        // minus the remaining ticks, so the 200-tick full charge sits far below this cap.
        return 72000; // Effectively unlimited charging time
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        SteamComponent steamComp = ModComponents.STEAM.get(user);
        ChronoAetherComponent chronoComp = ModComponents.CHRONO_AETHER.get(user);

        // Runs on both client and server, and either shortfall rejects the use. Aetherial energy
        // is tested first when picking the message, so a player short of both sees only the aether
        // requirement.
        if (steamComp.getSteam() < 45 || chronoComp.getAetherialEnergy() < 15) {
            // The client-side player gets the red overlay message, and the server plays the vent
            // sound at pitch 1.5.
            if (world.field_9236) {
                if (chronoComp.getAetherialEnergy() < 15) {
                    user.method_7353(class_2561.method_43469("hud.flywheelsoffate.requires_aether", 15).method_27692(class_124.field_1061), true);
                } else {
                    user.method_7353(class_2561.method_43471("hud.flywheelsoffate.low_steam_cannon").method_27692(class_124.field_1061), true);
                }
            } else {
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), ModSounds.STEAM_VENT, class_3419.field_15248, 0.8f, 1.5f);
            }
            return class_1271.method_22431(stack);
        }

        // Starting the use action makes the game call method_7852 on each held tick and
        // method_7840 on release. The consume result marks the click as handled.
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (!(user instanceof class_1657 player)) return;
        // Elapsed charge ticks. For example, 71900 remaining gives 72000 - 71900 = 100.
        int useDuration = method_7881(stack) - remainingUseTicks;

        // Particle effect
        if (!world.field_9236 && world instanceof class_3218) {
            class_3218 serverWorld = (class_3218) world;
            // Emitter just in front of the player's eyes
            class_243 emitterPos = player.method_33571().method_1019(player.method_5720().method_1021(0.7)); 

            // Every third tick, four particles are placed on a random sphere shell around the
            // emitter. The radius shrinks as charge builds: 2.0 at tick 0, 2.0 - 0.75 = 1.25 at
            // tick 100, and it stays at 0.5 from tick 200 on.
            if (useDuration % 3 == 0) {
                double distance = 2.0 - Math.min(1.5, (useDuration / 200.0) * 1.5);
                
                for (int i = 0; i < 4; i++) {
                    // A random azimuth theta in [0, 2π) and a polar angle phi in [0, π) turn into
                    // a spherical-coordinate offset of length distance. Because phi is uniform,
                    // points gather toward the top and bottom of the sphere.
                    double theta = world.field_9229.method_43058() * Math.PI * 2;
                    double phi = world.field_9229.method_43058() * Math.PI;
                    
                    double dx = distance * Math.sin(phi) * Math.cos(theta);
                    double dy = distance * Math.cos(phi);
                    double dz = distance * Math.sin(phi) * Math.sin(theta);

                    // The negated offset, scaled by 0.15, is passed as the delta arguments, so the
                    // deltas point back toward the emitter.
                    serverWorld.method_14199(ModParticles.AETHER_SPARK,
                        emitterPos.field_1352 + dx, emitterPos.field_1351 + dy, emitterPos.field_1350 + dz,
                        1, -dx * 0.15, -dy * 0.15, -dz * 0.15, 0.05);
                    
                    // About 40% of the shell points also get a steam particle, with smaller deltas
                    // (0.12) and speed.
                    if (world.field_9229.method_43057() < 0.4f) {
                        serverWorld.method_14199(ModParticles.STEAM_VENT,
                            emitterPos.field_1352 + dx, emitterPos.field_1351 + dy, emitterPos.field_1350 + dz,
                            1, -dx * 0.12, -dy * 0.12, -dz * 0.12, 0.02);
                    }
                }
            }
        }

        // This is not limited to the server. It fires every 20 ticks through tick 200, 11 times in
        // all. Pitch rises linearly: 0.5 at tick 0, 1.0 at tick 100, 1.5 at tick 200.
        if (useDuration % 20 == 0 && useDuration <= 200) {
            float pitch = 0.5f + (useDuration / 200.0f) * 1.0f;
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    ModSounds.CLOCKWORK_OVERCLOCK, class_3419.field_15248, 0.6f, pitch);
        }
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!(user instanceof class_1657 player)) return;
        int useDuration = method_7881(stack) - remainingUseTicks;
        SteamComponent steamComp = ModComponents.STEAM.get(player);

        // A shot needs the full 200 ticks (10 seconds). Resources are checked again here because
        // they may have dropped since the right-click check.
        if (useDuration >= 200) {
            ChronoAetherComponent chronoComp = ModComponents.CHRONO_AETHER.get(player);
            if (steamComp.getSteam() >= 45 && chronoComp.getAetherialEnergy() >= 15) {
                // Deduction, cooldown and spawning happen only on the server, so the cost is paid
                // once per shot.
                if (!world.field_9236) {
                    steamComp.addSteam(-45);
                    chronoComp.addAetherialEnergy(-15);

                    player.method_7357().method_7906(this, 160); // 8s cooldown

                    // Fire
                    class_1680 snowball = new class_1680(world, player);
                    // Set custom item so the renderer renders the heavy steam shell!
                    class_1799 customStack = new class_1799(ModItems.HEAVY_STEAM_SHELL);
                    // The projectile carries a heavy steam shell stack. Its NBT marks the shell as
                    // supercharged, starts the pierce count at 0 and leaves the hit-entity id
                    // array empty.
                    customStack.method_7948().method_10556("SteamSuperCharged", true);
                    customStack.method_7948().method_10569("PierceCount", 0);
                    customStack.method_7948().method_10539("HitEntities", new int[0]);
                    snowball.method_16940(customStack);
                    // Aimed along the player's pitch and yaw, with roll 0, speed 2.2 and
                    // divergence 0.2.
                    snowball.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 2.2F, 0.2F);
                    world.method_8649(snowball);

                    world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                            ModSounds.STEAM_SUPER_CANNON_SHOT, class_3419.field_15248, 1.6f, 0.75f);

                    if (world instanceof class_3218 serverWorld) {
                        // The muzzle burst sits 0.8 blocks along the look vector from the eyes, a
                        // little past the 0.7 used by the charging emitter.
                        class_243 muzzlePos = player.method_33571().method_1019(player.method_5720().method_1021(0.8));
                        serverWorld.method_14199(ModParticles.STEAM_VENT,
                            muzzlePos.field_1352, muzzlePos.field_1351, muzzlePos.field_1350, 30, 0.3, 0.3, 0.3, 0.15);
                        serverWorld.method_14199(ModParticles.AETHER_SPARK,
                            muzzlePos.field_1352, muzzlePos.field_1351, muzzlePos.field_1350, 20, 0.3, 0.3, 0.3, 0.25);
                    }
                }
            } else {
                // Full charge, but the resources ran out while charging: a louder vent at pitch
                // 1.5 plays instead of a shot, and nothing is spent.
                if (!world.field_9236) {
                    world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                            ModSounds.STEAM_VENT, class_3419.field_15248, 1.0f, 1.5f);
                }
            }
        } else {
            // Released before 200 ticks: a quieter vent at pitch 1.6 plays, nothing is spent and
            // no cooldown starts.
            if (!world.field_9236) {
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        ModSounds.STEAM_VENT, class_3419.field_15248, 0.8f, 1.6f);
            }
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Holding shift shows four description lines; otherwise a single hint appears. The
        // superclass call runs last, so any lines it adds follow these.
        if (TooltipHelper.isShiftDown()) {
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.steam_super_cannon.desc_1").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.steam_super_cannon.desc_2").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.steam_super_cannon.desc_3").method_27692(class_124.field_1075));
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.steam_super_cannon.desc_4").method_27692(class_124.field_1061));
        } else {
            tooltip.add(class_2561.method_43471("tooltip.flywheelsoffate.hold_shift").method_27692(class_124.field_1065));
        }
        super.method_7851(stack, world, tooltip, context);
    }
}
