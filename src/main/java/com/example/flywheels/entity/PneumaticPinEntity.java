/*
 * A projectile that deals 5.5f to an entity it hits, bursts six class_2398.field_11205 and four
 * BRASS_SPARK particles on collision, and then removes itself. Hit handling runs where field_9236
 * is false. method_5773 adds a one-particle trail each tick, but only where field_9236 is true.
 * The second constructor passes a class_1309 owner to the parent.
 */
package com.example.flywheels.entity;

import com.example.flywheels.ModParticles;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1682;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3856;
import net.minecraft.class_3966;

public class PneumaticPinEntity extends class_1682 implements class_3856 {

    public PneumaticPinEntity(class_1299<? extends class_1682> entityType, class_1937 world) {
        super(entityType, world);
    }

    public PneumaticPinEntity(class_1299<? extends class_1682> entityType, class_1309 owner, class_1937 world) {
        super(entityType, owner, world);
    }

    @Override
    protected void method_5693() {}

    @Override
    public class_1799 method_7495() {
        return new class_1799(class_1802.field_8675);
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
        class_1297 entity = entityHitResult.method_17782();
        if (!method_37908().field_9236) {
            entity.method_5643(this.method_48923().method_48811(this, this.method_24921()), 5.5f);
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        if (!method_37908().field_9236) {
            if (method_37908() instanceof class_3218 serverWorld) {
                serverWorld.method_14199(class_2398.field_11205,
                    this.method_23317(), this.method_23318(), this.method_23321(), 6, 0.1, 0.1, 0.1, 0.1);
                serverWorld.method_14199(ModParticles.BRASS_SPARK,
                    this.method_23317(), this.method_23318(), this.method_23321(), 4, 0.1, 0.1, 0.1, 0.05);
            }
            // Removal sits outside the class_3218 check, so the pin is discarded after a collision
            // even when no particles were spawned.
            this.method_31472();
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236) {
            // One class_2398.field_11251 particle with zero velocity is added at the pin's
            // position per tick, after super.method_5773() has run.
            method_37908().method_8406(class_2398.field_11251,
                this.method_23317(), this.method_23318(), this.method_23321(), 0, 0, 0);
        }
    }
}
