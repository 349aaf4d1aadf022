/*
 * A projectile that deals 4.0f to an entity it hits and gives a living one
 * ModEffects.CLOGGED_VALVES for 100 at amplifier 0. On any collision it then spawns ten
 * class_2398.field_11233 particles and removes itself. Both effects are applied only where
 * field_9236 is false. method_7495 supplies a class_1799 of class_1802.field_8777.
 */
package com.example.flywheels.entity;

import com.example.flywheels.ModEffects;

import net.minecraft.class_1293;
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

public class OilSludgeEntity extends class_1682 implements class_3856 {

    public OilSludgeEntity(class_1299<? extends class_1682> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    protected void method_5693() {}

    @Override
    public class_1799 method_7495() {
        return new class_1799(class_1802.field_8777);
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
        class_1297 entity = entityHitResult.method_17782();

        if (!method_37908().field_9236) {
            // The damage source is built from this projectile and method_24921(). Non-living
            // entities still take the damage, even though only a class_1309 gets the effect.
            entity.method_5643(this.method_48923().method_48811(this, this.method_24921()), 4.0f);
            if (entity instanceof class_1309 livingEntity) {
                livingEntity.method_6092(new class_1293(ModEffects.CLOGGED_VALVES, 100, 0));
            }
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        if (!method_37908().field_9236) {
            ((class_3218)method_37908()).method_14199(class_2398.field_11233, method_23317(), method_23318(), method_23321(), 10, 0.2, 0.2, 0.2, 0.05);
            this.method_31472();
        }
    }
}
