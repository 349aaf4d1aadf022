/*
 * Defines a hostile mob with two attacks. A ranged-shooting goal throws oil sludge through
 * method_7105, and method_5773 separately fires a steam burst when its target is within 3.5
 * blocks. The burst runs only where field_9236 is false and waits 60 ticks between uses.
 * steamBlastCooldown is the only state per mob, and only the tick checks read and write it. On
 * death the mob adds a small bonus item drop where field_9236 is false.
 */
package com.example.flywheels.entity;

import com.example.flywheels.ModEffects;
import com.example.flywheels.ModEntities;
import com.example.flywheels.ModItems;
import com.example.flywheels.ModParticles;
import com.example.flywheels.ModSounds;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1381;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1603;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class SteamStokerEntity extends class_1588 implements class_1603 {

    /**
     * Ticks left before the next steam burst. It is counted down once per tick and reset to 60
     * when a burst fires, so 0 means the burst is ready.
     */
    private int steamBlastCooldown = 0;

    public SteamStokerEntity(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }

    /**
     * Builds the attribute set for this mob from the parent class's defaults, overriding three of
     * them with fixed values.
     */
    public static class_5132.class_5133 createStokerAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 24.0D)
                .method_26868(class_5134.field_23719, 0.25D)
                .method_26868(class_5134.field_23721, 3.0D);
    }

    /**
     * Adds four goals to field_6201: the ranged-shooting goal at priority 1 and the rest at 5 and
     * 6. It also adds one goal aimed at class_1657 players to field_6185.
     */
    @Override
    protected void method_5959() {
        // Ranged shooting
        this.field_6201.method_6277(1, new class_1381(this, 1.25D, 40, 16.0F) {
            @Override
            public void method_6268() {
                super.method_6268();
            }
        });
        this.field_6201.method_6277(5, new class_1394(this, 1.0D));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(6, new class_1376(this));
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Everything below changes state, so it runs only when field_9236 is false; the cooldown
        // therefore counts down only on that side.
        if (this.method_37908().field_9236) return;

        if (steamBlastCooldown > 0) steamBlastCooldown--;

        class_1309 target = this.method_5968();
        if (target != null && target.method_5805()) {
            double distSq = this.method_5858(target);
            // 12.25 is 3.5 squared, so the trigger distance matches the 3.5-block box used to pick
            // victims below. For example, a target 3 blocks away gives 9 and qualifies.
            if (steamBlastCooldown <= 0 && distSq <= 12.25D) { // close range
                steamBlastCooldown = 60; // 3 seconds
                this.method_5783(ModSounds.STEAM_VENT, 1.2f, 1.1f);

                // Steam burst: damage + knockback + overheated
                for (class_1657 p : this.method_37908().method_8390(class_1657.class, this.method_5829().method_1014(3.5), e -> e.method_5805())) {
                    p.method_5643(this.method_48923().method_48812(this), 3.0f);
                    // dx and dz point from the stoker to the player; they are negated before being
                    // passed to method_6005.
                    double dx = p.method_23317() - this.method_23317();
                    double dz = p.method_23321() - this.method_23321();
                    // Knock the player away from the stoker
                    p.method_6005(1.0, -dx, -dz);
                    p.method_6092(new class_1293(ModEffects.OVERHEATED, 60, 0));
                }
                if (this.method_37908() instanceof class_3218 sw) {
                    // particle puff
                    double r = 2.0;
                    // Sixteen puffs spaced 22.5 degrees apart on a 2-block circle around the
                    // stoker, half a block above its base position.
                    for (int i = 0; i < 16; i++) {
                        double a = i * (Math.PI * 2 / 16.0);
                        double px = this.method_23317() + Math.cos(a) * r;
                        double pz = this.method_23321() + Math.sin(a) * r;
                        sw.method_14199(ModParticles.STEAM_VENT, px, this.method_23318() + 0.5, pz, 1, 0,0.1,0,0.05);
                    }
                }
            }
        }
    }

    // --- RangedAttackMob: throw oil sludge at the target ---
    @Override
    public void method_7105(class_1309 target, float pullProgress) {
        // The sludge is tied to this mob through method_7432 and placed at the stoker's x and z,
        // 0.1 below the method_23320 height.
        var sludge = new OilSludgeEntity(ModEntities.OIL_SLUDGE, this.method_37908());
        sludge.method_7432(this);
        sludge.method_5814(this.method_23317(), this.method_23320() - 0.1, this.method_23321());
        double dx = target.method_23317() - this.method_23317();
        // dy aims at one third of the target's height and is measured from the sludge's own spawn
        // height. dx and dz are measured from the stoker's position.
        double dy = target.method_23323(1.0 / 3.0) - sludge.method_23318();
        double dz = target.method_23321() - this.method_23321();
        sludge.method_7485(dx, dy, dz, 1.0F, 12.0F);
        this.method_37908().method_8649(sludge);
        // The pitch is 1 divided by 0.8 plus 0.4 times a random factor, so it varies a little from
        // throw to throw.
        this.method_5783(class_3417.field_14970, 1.0f, 1.0f / (this.method_6051().method_43057() * 0.4f + 0.8f));
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        if (!this.method_37908().field_9236) {
            // This drop comes on top of whatever super.method_6078 produces, and only where
            // field_9236 is false.
            int bonus = 1 + this.method_6051().method_43048(2); // 1-2
            this.method_5775(new class_1799(ModItems.CRUDE_SLUDGE, bonus));
        }
    }
}
