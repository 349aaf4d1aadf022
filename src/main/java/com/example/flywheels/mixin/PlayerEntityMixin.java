/*
 * Adds server-side player behaviour at three points. After damage is applied, it notifies three
 * item classes and, when the steam exo chestplate is worn, pushes back a living attacker with
 * steam effects. Each tick it updates the regulator, keeps a position history of up to 60 entries
 * for the current world, may rewind early-game players to the oldest recorded spot, applies the
 * boots and full-set bonuses, and manages the steam level and the overheated effect. Waking after
 * a skipped night recalculates the next day's chrono limit.
 */
package com.example.flywheels.mixin;

import com.example.flywheels.ModEffects;
import com.example.flywheels.ModItems;
import com.example.flywheels.ModParticles;
import com.example.flywheels.ModSounds;
import com.example.flywheels.component.ChronoAetherComponent;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;
import com.example.flywheels.item.ChronoKineticRegulatorItem;
import com.example.flywheels.item.KineticDirkItem;
import com.example.flywheels.item.PortableSteamBoilerItem;
import com.example.flywheels.item.SteamCondenserItem;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {
    /**
     * Placed at TAIL, so the item hooks run after the damage has been applied.
     */
    @Inject(method = "applyDamage", at = @At("TAIL"))
    private void onApplyDamage(class_1282 source, float amount, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        if (!player.method_37908().field_9236) {
            SteamCondenserItem.onPlayerDamaged(player, source, amount);
            ChronoKineticRegulatorItem.onPlayerDamaged(player, source, amount);
            KineticDirkItem.onPlayerDamaged(player, source, amount);
            if (player.method_6118(class_1304.field_6174).method_7909() == ModItems.STEAM_EXO_CHESTPLATE) {
                if (source.method_5529() instanceof class_1309 attacker) {
                    // Pushes the attacker using the player-minus-attacker offset on the x and z
                    // axes.
                    attacker.method_6005(1.0, player.method_23317() - attacker.method_23317(), player.method_23321() - attacker.method_23321());
                }
                if (player.method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(ModParticles.STEAM_VENT,
                        player.method_23317(), player.method_23319(), player.method_23321(),
                        8, 0.2, 0.4, 0.2, 0.05);
                }
                player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                    ModSounds.STEAM_VENT, class_3419.field_15248, 0.8F, 1.2F);
            }
        }
    }

    /**
     * Per-player state with the newest position at the tail and the oldest at the head, cleared on
     * a world change so a rewind never uses another world's coordinates.
     */
    private final Deque<class_243> flywheels$posHistory = new ArrayDeque<>();
    /**
     * Compared by identity with the player's current world to detect a change.
     */
    private class_1937 flywheels$historyWorld;

    @Inject(method = "tick", at = @At("HEAD"))
    private void onPlayerTick(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        if (!player.method_37908().field_9236) {
            ChronoKineticRegulatorItem.onPlayerTick(player);
            
            // Track position history (last 3 seconds / 60 ticks), started again in a new world
            if (player.method_37908() != flywheels$historyWorld) {
                flywheels$posHistory.clear();
                flywheels$historyWorld = player.method_37908();
            }
            flywheels$posHistory.addLast(player.method_19538());
            // Keeps at most 60 entries by dropping the oldest after each add.
            if (flywheels$posHistory.size() > 60) {
                flywheels$posHistory.removeFirst();
            }

            // Time Echo logic for early-game players
            ChronoAetherComponent chronoComp = ModComponents.CHRONO_AETHER.get(player);
            // Only players whose chrono maximum is 15 seconds or less can get the echo.
            if (chronoComp.getMaxChronoSeconds() <= 15.0f) {
                // Player must be in action to trigger echo
                boolean inAction = player.method_5624() || player.method_6065() != null || player.field_6252;
                
                // Needs a random draw under 0.004 and at least 40 entries, so the oldest entry
                // used as the target is 40 to 60 ticks old.
                if (inAction && player.method_6051().method_43057() < 0.004f && flywheels$posHistory.size() >= 40) {
                    class_243 pastPos = flywheels$posHistory.peekFirst();
                    if (pastPos != null && player.method_37908() instanceof class_3218 serverWorld) {
                        // Spawn particles at current pos
                        serverWorld.method_14199(ModParticles.CHRONO_GLOW, 
                            player.method_23317(), player.method_23318() + 1, player.method_23321(), 
                            20, 0.3, 0.5, 0.3, 0.1);
                        
                        // Teleport player
                        player.method_48105(serverWorld, pastPos.field_1352, pastPos.field_1351, pastPos.field_1350, Collections.emptySet(), player.method_36454(), player.method_36455());
                        
                        // Particles at past pos
                        serverWorld.method_14199(ModParticles.CHRONO_GLOW, 
                            pastPos.field_1352, pastPos.field_1351 + 1, pastPos.field_1350, 
                            20, 0.3, 0.5, 0.3, 0.1);
                        
                        serverWorld.method_43128(null, pastPos.field_1352, pastPos.field_1351, pastPos.field_1350, 
                            ModSounds.DIRK_TELEPORT, class_3419.field_15248, 1.0F, 0.8F);
                        
                        // Sends the translated time-echo text, formatted, to the player.
                        player.method_7353(class_2561.method_43471("hud.flywheelsoffate.time_echo").method_27692(class_124.field_1076), true);
                    }
                }
            }

            boolean hasBoots = player.method_6118(class_1304.field_6166).method_7909() == ModItems.STEAM_EXO_BOOTS;
            // Boots set the value to 1.0, and without boots it is reset to 0.6 only while it is
            // still exactly 1.0, so values set elsewhere are left alone.
            if (hasBoots) {
                player.method_49477(1.0f);
            } else if (player.method_49476() == 1.0f) {
                player.method_49477(0.6f);
            }

            // Runs on ticks where field_6012 is a multiple of 20, adding 1 steam each time.
            if (isWearingFullSteamExoSet(player) && player.field_6012 % 20 == 0) {
                SteamComponent comp = ModComponents.STEAM.get(player);
                comp.addSteam(1.0f);
            }

            // Handle Steam Overheated effect (> 100%)
            SteamComponent steamComp = ModComponents.STEAM.get(player);
            // Above 100 the effect is re-applied every tick with a 40-tick duration, so it cannot
            // run out while steam stays high.
            if (steamComp.getSteam() > 100.0f) {
                player.method_6092(new class_1293(ModEffects.OVERHEATED, 40, 0, false, false, true));
            } else if (player.method_6059(ModEffects.OVERHEATED)) {
                class_1293 activeEffect = player.method_6112(ModEffects.OVERHEATED);
                if (activeEffect != null && activeEffect.method_5578() == 0) {
                    player.method_6016(ModEffects.OVERHEATED);
                }
            }

            // Steam slowly dissipates when not wearing a Portable Steam Boiler
            class_1799 chestStack = player.method_6118(class_1304.field_6174);
            if (!(chestStack.method_7909() instanceof PortableSteamBoilerItem)) {
                SteamComponent comp = ModComponents.STEAM.get(player);
                // Drops 0.1 per tick while positive, which is 2 per 20 ticks.
                if (comp.getSteam() > 0) {
                    comp.addSteam(-0.1f);
                }
            }
        }
    }

    @Inject(method = "wakeUp(ZZ)V", at = @At("HEAD"))
    private void onWakeUp(boolean skipNight, boolean updateSleepingPlayers, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        // Acts only when skipNight is true.
        if (!player.method_37908().field_9236 && skipNight) {
            ChronoAetherComponent comp = ModComponents.CHRONO_AETHER.get(player);
            comp.calculateNextDayLimit(player);
        }
    }

    /**
     * The same four-slot check as in LivingEntityMixin, typed for players.
     */
    private boolean isWearingFullSteamExoSet(class_1657 player) {
        return player.method_6118(class_1304.field_6169).method_7909() == ModItems.STEAM_EXO_HELMET &&
               player.method_6118(class_1304.field_6174).method_7909() == ModItems.STEAM_EXO_CHESTPLATE &&
               player.method_6118(class_1304.field_6172).method_7909() == ModItems.STEAM_EXO_LEGGINGS &&
               player.method_6118(class_1304.field_6166).method_7909() == ModItems.STEAM_EXO_BOOTS;
    }
}
