/*
 * Handles a worn trinket whose effects come from static hooks rather than from item use. When the
 * wearer is hurt, it has a chance to shock nearby entities. It also fires a periodic steam burst
 * paid from the steam component, and leaves a decoy behind on dodge that explodes after a delay.
 * Each hook first returns on the client, then checks that the regulator is equipped through the
 * trinket component. Decoys live in one shared static list, which tickDecoys must be given each
 * server world every tick to count down and set off.
 */
package com.example.flywheels.item;

import com.example.flywheels.ModEffects;
import com.example.flywheels.ModItems;
import com.example.flywheels.ModParticles;
import com.example.flywheels.ModSounds;
import com.example.flywheels.client.TooltipHelper;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;

import dev.emi.trinkets.api.TrinketItem;
import dev.emi.trinkets.api.TrinketsApi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class ChronoKineticRegulatorItem extends TrinketItem {
    /**
     * Shared by every world and player. As a copy-on-write list, the removeIf in tickDecoys works
     * on a snapshot, so decoys added by onDodge meanwhile do not disturb it.
     */
    public static final List<Decoy> ACTIVE_DECOYS = new CopyOnWriteArrayList<>();

    /**
     * One pending explosion: its world and fixed position, the ticks left (counted down by
     * tickDecoys), and the owner, who is left out of the damage.
     */
    public static class Decoy {
        public final class_3218 world;
        public final class_243 position;
        public int ticksLeft;
        public final class_1657 owner;

        public Decoy(class_3218 world, class_243 position, int ticksLeft, class_1657 owner) {
            this.world = world;
            this.position = position;
            this.ticksLeft = ticksLeft;
            this.owner = owner;
        }
    }

    public ChronoKineticRegulatorItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * On each damage event, a 15% roll triggers a shock on every living entity other than the
     * wearer inside the wearer's bounding box grown by 4. Each one takes 2.5 damage and gets
     * MAGNETIZED for 100 ticks.
     */
    public static void onPlayerDamaged(class_1657 player, class_1282 source, float amount) {
        if (player.method_37908().field_9236) return;
        // A player with no trinket component maps to false, so the hook does nothing.
        boolean isEquipped = TrinketsApi.getTrinketComponent(player).map(c -> c.isEquipped(ModItems.CHRONO_KINETIC_REGULATOR)).orElse(false);
        if (isEquipped) {
            if (player.method_6051().method_43057() < 0.15f) {
                // Static Shock
                class_238 box = player.method_5829().method_1014(4.0);
                List<class_1309> targets = player.method_37908().method_8390(class_1309.class, box, e -> e != player && e.method_5805());
                for (class_1309 target : targets) {
                    target.method_5643(player.method_37908().method_48963().method_48831(), 2.5f);
                    target.method_6092(new class_1293(ModEffects.MAGNETIZED, 100, 0));
                }
                if (player.method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(ModParticles.AETHER_SPARK, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 12, 0.3, 0.3, 0.3, 0.08);
                }
                player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), ModSounds.LIGHTNING_CHAIN, class_3419.field_15248, 0.7f, 1.3f);
            }
        }
    }

    public static void onPlayerTick(class_1657 player) {
        if (player.method_37908().field_9236) return;
        boolean isEquipped = TrinketsApi.getTrinketComponent(player).map(c -> c.isEquipped(ModItems.CHRONO_KINETIC_REGULATOR)).orElse(false);
        if (isEquipped) {
            SteamComponent comp = ModComponents.STEAM.get(player);
            // Fires when steam reaches 100 and the regulator is not cooling down. The 400-tick
            // cooldown set next is what stops it firing every tick while steam stays high. For
            // example, 130 steam leaves 80, and the next burst waits 20 seconds and for steam to
            // climb back to 100.
            if (comp.getSteam() >= 100 && !player.method_7357().method_7904(ModItems.CHRONO_KINETIC_REGULATOR)) {
                comp.addSteam(-50);
                player.method_7357().method_7906(ModItems.CHRONO_KINETIC_REGULATOR, 400);

                // Two effects last 120 ticks, at amplifiers 2 and 1. The two false flags make them
                // non-ambient with particles hidden.
                player.method_6092(new class_1293(class_1294.field_5907, 120, 2, false, false));
                player.method_6092(new class_1293(class_1294.field_5924, 120, 1, false, false));

                // Periodic steam burst nearby
                class_238 box = player.method_5829().method_1014(5.0);
                List<class_1309> targets = player.method_37908().method_8390(class_1309.class, box, e -> e != player && e.method_5805());
                for (class_1309 target : targets) {
                    // The horizontal offset from player to target sets the knockback direction at
                    // strength 1.2. Setting field_6037 marks the target's velocity as changed, so
                    // the new motion is synchronized.
                    double dx = target.method_23317() - player.method_23317();
                    double dz = target.method_23321() - player.method_23321();
                    target.method_6005(1.2, -dx, -dz); // fling them
                    target.field_6037 = true;
                    target.method_5643(player.method_37908().method_48963().method_48831(), 4.0f); // steam burst scalding
                }

                if (player.method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(ModParticles.STEAM_VENT, player.method_23317(), player.method_23318() + 0.5, player.method_23321(), 20, 0.4, 0.4, 0.4, 0.1);
                    serverWorld.method_14199(ModParticles.AETHER_SPARK, player.method_23317(), player.method_23318() + 0.5, player.method_23321(), 15, 0.3, 0.3, 0.3, 0.15);
                }
                player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), ModSounds.STEAM_VENT, class_3419.field_15248, 1.2f, 0.9f);
            }
        }
    }

    /**
     * The cast to the server world type is reached only after the client check. Every dodge adds a
     * new decoy, so several can be pending at once.
     */
    public static void onDodge(class_1657 player) {
        if (player.method_37908().field_9236) return;
        boolean isEquipped = TrinketsApi.getTrinketComponent(player).map(c -> c.isEquipped(ModItems.CHRONO_KINETIC_REGULATOR)).orElse(false);
        if (isEquipped) {
            ACTIVE_DECOYS.add(new Decoy((class_3218) player.method_37908(), player.method_19538(), 24, player)); // 1.2s duration
        }
    }

    /**
     * Must run once per tick for each server world; decoys from other worlds are left untouched.
     * Each call may emit glow (35%) and steam (20%) particles and decrements ticksLeft. At 0 the
     * decoy explodes and returns true so removeIf drops it, which means a 24-tick decoy explodes
     * on its 24th call.
     */
    public static void tickDecoys(class_3218 world) {
        ACTIVE_DECOYS.removeIf(decoy -> {
            if (decoy.world != world) return false;
            // Spawn ambient flickering glow particles
            if (world.method_8409().method_43057() < 0.35f) {
                world.method_14199(ModParticles.CHRONO_GLOW, decoy.position.field_1352, decoy.position.field_1351 + 0.8, decoy.position.field_1350, 3, 0.15, 0.3, 0.15, 0.02);
            }
            if (world.method_8409().method_43057() < 0.20f) {
                world.method_14199(ModParticles.STEAM_VENT, decoy.position.field_1352, decoy.position.field_1351 + 0.8, decoy.position.field_1350, 2, 0.1, 0.2, 0.1, 0.04);
            }
            decoy.ticksLeft--;
            if (decoy.ticksLeft <= 0) {
                triggerDecoyExplosion(decoy);
                return true; // one-shot
            }
            return false;
        });
    }

    /**
     * The hit box spans 8 by 4 by 8 blocks centred on the decoy and leaves out the owner. Each
     * living target takes 8 damage, burns for 4 seconds and gets TEMPORAL_WARP for 40 ticks.
     * Particles and sound are spawned at the decoy position.
     */
    private static void triggerDecoyExplosion(Decoy decoy) {
        class_3218 world = decoy.world;
        class_243 pos = decoy.position;
        class_1657 owner = decoy.owner;
        
        // Hit enemies within radius 4
        class_238 box = new class_238(pos.field_1352 - 4.0, pos.field_1351 - 2.0, pos.field_1350 - 4.0, pos.field_1352 + 4.0, pos.field_1351 + 2.0, pos.field_1350 + 4.0);
        List<class_1309> targets = world.method_8390(class_1309.class, box, e -> e != owner && e.method_5805());
        
        for (class_1309 target : targets) {
            target.method_5643(world.method_48963().method_48831(), 8.0f);
            target.method_5639(4);
            target.method_6092(new class_1293(ModEffects.TEMPORAL_WARP, 40, 0));
        }

        // Visuals
        world.method_14199(ModParticles.CHRONO_GLOW, pos.field_1352, pos.field_1351 + 0.5, pos.field_1350, 20, 0.3, 0.4, 0.3, 0.1);
        world.method_14199(ModParticles.BRASS_SPARK, pos.field_1352, pos.field_1351 + 0.5, pos.field_1350, 15, 0.3, 0.4, 0.3, 0.15);
        world.method_14199(ModParticles.STEAM_VENT, pos.field_1352, pos.field_1351 + 0.5, pos.field_1350, 12, 0.2, 0.3, 0.2, 0.08);
        
        world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, ModSounds.CHRONO_DECOY_EXPLODE, class_3419.field_15248, 1.0f, 1.1f);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Holding shift shows four description lines, the last in a different colour; otherwise
        // only the hint appears, followed by the superclass lines.
        if (TooltipHelper.isShiftDown()) {
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.chrono_kinetic_regulator.desc_1").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.chrono_kinetic_regulator.desc_2").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.chrono_kinetic_regulator.desc_3").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.chrono_kinetic_regulator.desc_4").method_27692(class_124.field_1064));
        } else {
            tooltip.add(class_2561.method_43471("tooltip.flywheelsoffate.hold_shift").method_27692(class_124.field_1065));
        }
        super.method_7851(stack, world, tooltip, context);
    }
}
