/*
 * Implements a sword-type weapon that spends the player's steam and aetherial energy. A hit made
 * with at least 15 steam costs 10 steam, deals 4 extra damage and stacks Speed and Haste. Using
 * the item needs 40 steam and 20 aether and spends both. With the Chrono Magic Watch in the off
 * hand, it starts a 60-tick time stop and blasts nearby entities outward. Without the watch, it
 * cleaves: nearby entities are pulled in and take 10 damage, or 20 if the user's Overheated effect
 * is used up. Resource changes, cooldowns and effects happen only where field_9236 is false.
 */
package com.example.flywheels.item;

import com.example.flywheels.ModEffects;
import com.example.flywheels.ModItems;
import com.example.flywheels.ModParticles;
import com.example.flywheels.ModSounds;
import com.example.flywheels.client.TooltipHelper;
import com.example.flywheels.component.ChronoAetherComponent;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;
import com.example.flywheels.entity.SteamSentryEntity;
import com.example.flywheels.util.TimeStopManager;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class AethericChronoCleaverItem extends class_1829 {
    public AethericChronoCleaverItem(class_1792.class_1793 settings) {
        super(class_1834.field_22033, 8, -2.3f, settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (attacker instanceof class_1657 player) {
            if (!player.method_37908().field_9236) {
                var steam = ModComponents.STEAM.get(player);
                // A hit needs 15 steam but spends only 10. A hit at exactly 15 leaves 5, so the
                // next hit gets no bonus.
                if (steam.getSteam() >= 15f) {
                    steam.addSteam(-10f);
                    // The extra 4 damage comes on top of the normal hit, which the super call at
                    // the end still handles.
                    target.method_5643(player.method_37908().method_48963().method_48831(), 4.0f);

                    // small aether/steam FX
                    if (player.method_37908() instanceof class_3218 sw) {
                        sw.method_14199(ModParticles.AETHER_SPARK, target.method_23317(), target.method_23319(), target.method_23321(), 8, 0.2, 0.3, 0.2, 0.1);
                        sw.method_14199(ModParticles.STEAM_VENT, target.method_23317(), target.method_23319(), target.method_23321(), 5, 0.1, 0.2, 0.1, 0.05);
                    }
                    player.method_37908().method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), ModSounds.CHRONO_HIT, class_3419.field_15248, 1.0f, 1.0f);
                    
                    // Chrono hit buff: grant stacking Speed & Haste
                    int speedAmp = player.method_6059(class_1294.field_5904) ? Math.min(2, player.method_6112(class_1294.field_5904).method_5578() + 1) : 0;
                    // The amplifier is 0 when the effect is absent and otherwise rises by one per
                    // hit, up to 2. Hits give 0, 1, 2, 2 as long as each comes before the 60-tick
                    // effect ends. speedAmp above follows the same rule.
                    int hasteAmp = player.method_6059(class_1294.field_5917) ? Math.min(2, player.method_6112(class_1294.field_5917).method_5578() + 1) : 0;
                    player.method_6092(new class_1293(class_1294.field_5904, 60, speedAmp, false, false));
                    player.method_6092(new class_1293(class_1294.field_5917, 60, hasteAmp, false, false));
                }
            }
        }
        // Reached in every case, including for non-player attackers and when steam is short, so
        // the parent's result is always returned.
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        SteamComponent steam = ModComponents.STEAM.get(user);
        ChronoAetherComponent aether = ModComponents.CHRONO_AETHER.get(user);

        // Both resources are checked on both sides before anything is spent. The message is shown
        // only when aether is short, so lacking only steam fails without a message.
        if (steam.getSteam() < 40f || aether.getAetherialEnergy() < 20f) {
            if (!world.field_9236 && aether.getAetherialEnergy() < 20f) {
                user.method_7353(class_2561.method_43469("hud.flywheelsoffate.requires_aether", 20).method_27692(class_124.field_1061), true);
            }
            return class_1271.method_22430(stack);
        }

        // Costs and effects run only where field_9236 is false; the other side falls straight
        // through to the same success result.
        if (!world.field_9236) {
            // Costs
            aether.addAetherialEnergy(-20f);

            // The off-hand stack's item is compared by identity, so only the Chrono Magic Watch
            // enables the combo, and the watch itself is not used up.
            boolean grantCombo = user.method_6079().method_7909() == ModItems.CHRONO_MAGIC_WATCH;
            if (grantCombo) {
                // Combo with the Chrono Magic Watch in the off hand
                steam.addSteam(-40f);
                // Apply cooldowns
                user.method_7357().method_7906(this, 120); // 6s
                // The watch also gets its own cooldown of 160 ticks, 40 longer than the cleaver's
                // 120.
                user.method_7357().method_7906(ModItems.CHRONO_MAGIC_WATCH, 160); // 8s

                // Time stop (3s) via manager
                TimeStopManager.startTimeStop((class_3218) world, user.method_5667(), 60);

                // Big knockback around the user
                class_238 area = user.method_5829().method_1014(6.0D);
                // Both the blast and the cleave leave out SteamSentryEntity instances, the user
                // and dead entities.
                for (class_1309 le : world.method_8390(class_1309.class, area, e -> e != user && e.method_5805() && !(e instanceof SteamSentryEntity))) {
                    le.method_5643(world.method_48963().method_48802(user), 15.0f);
                    // This is the unit vector from user to target scaled to 1.2. Every hit entity
                    // gets the same horizontal push whatever its distance, plus 0.4 upward, added
                    // to its current velocity.
                    class_243 dir = (le.method_19538().method_1020(user.method_19538())).method_1029().method_1021(1.2);
                    le.method_18799(le.method_18798().method_1031(dir.field_1352, 0.4, dir.field_1350));
                    le.field_6037 = true;
                }

                // FX (ring of glow + sparks)
                if (world instanceof class_3218 sw) {
                    // Places particles every 15 degrees on a 4-block circle, inside the 6-block
                    // area that was hit.
                    for (double a = 0; a < Math.PI * 2; a += Math.PI / 12.0) {
                        double px = user.method_23317() + Math.cos(a) * 4.0;
                        double pz = user.method_23321() + Math.sin(a) * 4.0;
                        sw.method_14199(ModParticles.CHRONO_GLOW, px, user.method_23318() + 0.5, pz, 6, 0.1, 0.2, 0.1, 0.05);
                        sw.method_14199(ModParticles.AETHER_SPARK, px, user.method_23318() + 0.5, pz, 4, 0.1, 0.2, 0.1, 0.08);
                    }
                    sw.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), ModSounds.CHRONO_OVERDRIVE, class_3419.field_15248, 1.5f, 0.9f);
                }
            } else {
                // Normal cleave
                steam.addSteam(-40f);
                user.method_7357().method_7906(this, 120);

                // Pull nearby entities in and damage them; being overheated is consumed for bonus damage
                class_238 area = user.method_5829().method_1014(6.0D);
                List<class_1309> targets = world.method_8390(class_1309.class, area, e -> e != user && e.method_5805() && !(e instanceof SteamSentryEntity));
                // Checked and removed once, before the loop, so one Overheated effect boosts every
                // target of this cast. A later cleave gets the bonus only if the effect is applied
                // again.
                boolean overheated = user.method_6059(ModEffects.OVERHEATED);
                if (overheated) {
                    user.method_6016(ModEffects.OVERHEATED);
                }
                for (class_1309 le : targets) {
                    // This vector runs from target to user, the reverse of the combo branch. It is
                    // scaled to 0.95 with 0.25 upward, so entities are pulled toward the user.
                    class_243 to = user.method_19538().method_1020(le.method_19538()).method_1029().method_1021(0.95);
                    le.method_18799(le.method_18798().method_1031(to.field_1352, 0.25, to.field_1350));
                    le.field_6037 = true;
                    // The base 10 becomes 20 when overheated, and that case also calls
                    // method_5639(4) on the target.
                    float dmg = 10f;
                    if (overheated) {
                        // Double damage and set the target on fire
                        dmg += 10f;
                        le.method_5639(4);
                    }
                    le.method_5643(world.method_48963().method_48831(), dmg);
                    // Every cleaved target also gets Temporal Warp for 60 ticks and Magnetized for
                    // 100.
                    le.method_6092(new class_1293(ModEffects.TEMPORAL_WARP, 60, 0));
                    le.method_6092(new class_1293(ModEffects.MAGNETIZED, 100, 0));
                }

                // FX: rings
                if (world instanceof class_3218 sw) {
                    // Inner ring with a particle every 22.5 degrees at radius 3; the loop below
                    // adds an outer ring every 15 degrees at radius 5.5.
                    for (double a = 0; a < Math.PI * 2; a += Math.PI / 8.0) {
                        double px = user.method_23317() + Math.cos(a) * 3.0;
                        double pz = user.method_23321() + Math.sin(a) * 3.0;
                        sw.method_14199(ModParticles.CHRONO_GLOW, px, user.method_23318() + 0.5, pz, 3, 0.1, 0.2, 0.1, 0.05);
                        sw.method_14199(ModParticles.STEAM_VENT, px, user.method_23318() + 0.5, pz, 2, 0.1, 0.2, 0.1, 0.02);
                    }
                    for (double a = 0; a < Math.PI * 2; a += Math.PI / 12.0) {
                        double px = user.method_23317() + Math.cos(a) * 5.5;
                        double pz = user.method_23321() + Math.sin(a) * 5.5;
                        sw.method_14199(ModParticles.AETHER_SPARK, px, user.method_23318() + 0.5, pz, 2, 0.1, 0.2, 0.1, 0.08);
                    }
                }

                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), ModSounds.CHRONO_OVERDRIVE, class_3419.field_15248, 1.0f, 1.0f);
            }
        }

        // Reached on both sides after a successful use; the early return above covers the failed
        // case.
        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Three description lines, the third with different formatting, or only the hold-shift
        // hint.
        if (TooltipHelper.isShiftDown()) {
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.aetheric_chrono_cleaver.desc_1").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.aetheric_chrono_cleaver.desc_2").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.aetheric_chrono_cleaver.desc_3").method_27692(class_124.field_1064));
        } else {
            tooltip.add(class_2561.method_43471("tooltip.flywheelsoffate.hold_shift").method_27692(class_124.field_1065));
        }
        super.method_7851(stack, world, tooltip, context);
    }
}
