/*
 * Throws a projectile along the player's look when the item is used. The use method gets the
 * entity from the overridable createThrown, gives it the held stack, aims it from the player's
 * pitch and yaw and spawns it. One item is taken from the stack unless the player is in creative.
 */
package com.example.flywheels.item;

import com.example.flywheels.ModEntities;
import com.example.flywheels.entity.SteamGrenadeEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3857;

/**
 * Thrown along the player's look; the thrown entity carries the item. One is used up unless the
 * player is in creative.
 */
public class SteamGrenadeItem extends class_1792 {
    public SteamGrenadeItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Hook for subclasses to choose the entity; it is called only on the server, inside the use
     * method.
     */
    protected class_3857 createThrown(class_1937 world, class_1657 user) {
        return new SteamGrenadeEntity(ModEntities.STEAM_GRENADE, user, world);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Spawning only when the world is not the client's keeps the client from adding a second
        // copy of the projectile.
        if (!world.field_9236) {
            class_3857 thrown = createThrown(world, user);
            thrown.method_16940(stack);
            // Uses the player's pitch and yaw, no roll offset, speed 1.5 and spread 1.0.
            thrown.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, 1.5F, 1.0F);
            world.method_8649(thrown);
        }
        // This runs on both sides, so the client's stack count matches the server's.
        if (!user.method_31549().field_7477) {
            stack.method_7934(1);
        }
        return class_1271.method_29237(stack, world.field_9236);
    }
}
