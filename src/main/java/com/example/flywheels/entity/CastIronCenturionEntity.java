/*
 * A mob that clears all inherited goals, scales incoming damage by the value of dotProduct, and
 * runs a periodic area slam. method_5643 changes the amount and then hands it to the parent.
 * method_5773 drives the slam only where field_9236 is false, with slamCooldown as the only state
 * kept between ticks.
 */
package com.example.flywheels.entity;

import com.example.flywheels.ModParticles;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1439;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class CastIronCenturionEntity extends class_1439 {

    public CastIronCenturionEntity(class_1299<? extends class_1439> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6194 = 25;
    }

    public static class_5132.class_5133 createCenturionAttributes() {
        return class_1439.method_26886()
                .method_26868(class_5134.field_23716, 100.0)
                .method_26868(class_5134.field_23719, 0.2)
                .method_26868(class_5134.field_23721, 12.0)
                .method_26868(class_5134.field_23718, 1.0)
                .method_26868(class_5134.field_23724, 10.0);
    }

    @Override
    protected void method_5959() {
        // Drop every inherited goal before adding our own
        this.field_6201.method_35113(goal -> true);
        // Clearing the second selector too leaves the class_1400 entry added last as the only one
        // in it.
        this.field_6185.method_35113(goal -> true);
        this.field_6201.method_6277(1, new class_1366(this, 1.0, false));
        this.field_6201.method_6277(5, new class_1394(this, 0.8));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(6, new class_1376(this));
        this.field_6185.method_6277(1, new class_1400(this, class_1657.class, true));
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // If method_5679 accepts the source, the hit is refused with false before any scaling or
        // sound happens.
        if (method_5679(source)) {
            return false;
        }

        if (source.method_5529() != null) {
            class_243 attackerPos = source.method_5529().method_19538();
            class_243 myPos = this.method_19538();
            class_243 lookVec = this.method_5720();
            class_243 toAttacker = attackerPos.method_1020(myPos).method_1029();

            double dotProduct = lookVec.method_1026(toAttacker);

            // Above 0.0 the amount becomes a fifth (10 gives 2), and below -0.5 it doubles (10
            // gives 20). From -0.5 to 0.0 inclusive it passes unchanged, as it does when
            // method_5529() is null.
            if (dotProduct > 0.0) {
                amount *= 0.2F;
                this.method_5783(class_3417.field_14785, 1.0F, 1.5F);
            } else if (dotProduct < -0.5) {
                amount *= 2.0F;
                // Only the particles are guarded here; the doubled amount applies on either side.
                if (!method_37908().field_9236) {
                    ((class_3218)method_37908()).method_14199(class_2398.field_11205,
                            method_23317(), method_23323(0.5), method_23321(), 20, 0.5, 0.5, 0.5, 0.1);
                }
            }
        }

        return super.method_5643(source, amount);
    }

    private int slamCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();

        if (!method_37908().field_9236) {
            // Counting down before the check lets a slam fire again 80 ticks after the last one:
            // 80 reaches 0 after 80 decrements, and the <= 0 test then passes on that same tick.
            if (slamCooldown > 0) {
                slamCooldown--;
            }

            class_1309 target = this.method_5968();
            // A slam needs a live target from method_5968 and an expired cooldown; 16.0 is
            // compared directly with the value of method_5858(target).
            if (target != null && target.method_5805() && slamCooldown <= 0) {
                if (this.method_5858(target) <= 16.0) {
                    slamCooldown = 80;
                    method_37908().method_43128(null, method_23317(), method_23318(), method_23321(), class_3417.field_14649, class_3419.field_15251, 1.5f, 0.6f);
                    method_37908().method_43128(null, method_23317(), method_23318(), method_23321(), class_3417.field_15152, class_3419.field_15251, 1.0f, 0.8f);

                    // Every living entity in range is hit, not only players
                    List<class_1309> targets = method_37908().method_8390(class_1309.class, this.method_5829().method_1014(4.0), e -> e != this && e.method_5805());
                    // Each entity takes 6.0f from a source built on this centurion, a push of
                    // strength 1.5, and class_1294.field_5909 for 60 at amplifier 1.
                    for (class_1309 e : targets) {
                        e.method_5643(this.method_48923().method_48812(this), 6.0f);

                        double dx = e.method_23317() - this.method_23317();
                        double dz = e.method_23321() - this.method_23321();

                        // dx and dz are negated first: an entity 2 along +x and 1 along +z gives
                        // dx 2 and dz 1, so it passes -2 and -1.
                        e.method_6005(1.5, -dx, -dz);
                        e.method_6092(new class_1293(class_1294.field_5909, 60, 1));
                    }

                    if (method_37908() instanceof class_3218 serverWorld) {
                        double r = 3.0;
                        // 24 steps of PI/12 make exactly one full turn at radius 3.0. For example,
                        // i 0 puts a point 3 along +x, and i 6 gives angle PI/2 and a point 3
                        // along +z.
                        double step = Math.PI / 12.0;
                        for (int i = 0; i < 24; i++) {
                            double angle = i * step;
                            double px = this.method_23317() + r * Math.cos(angle);
                            double pz = this.method_23321() + r * Math.sin(angle);
                            serverWorld.method_14199(class_2398.field_17430, px, this.method_23318(), pz, 1, 0, 0, 0, 0.05);
                            serverWorld.method_14199(ModParticles.BRASS_SPARK, px, this.method_23318() + 0.2, pz, 1, 0, 0.05, 0, 0.05);
                        }
                    }
                }
            }
        }
    }
}
