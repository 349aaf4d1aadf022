/*
 * Keeps the grenade's whole throwing behaviour and changes only what gets spawned. It does this by
 * overriding the factory hook that the parent's use method calls on the server, so the thrown
 * entity becomes a sludge bomb.
 */
package com.example.flywheels.item;

import com.example.flywheels.ModEntities;
import com.example.flywheels.entity.CrudeSludgeBombEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_3857;

/** Thrown like the Steam Grenade, as a Crude Sludge Bomb. */
public class CrudeSludgeBombItem extends SteamGrenadeItem {
    public CrudeSludgeBombItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    protected class_3857 createThrown(class_1937 world, class_1657 user) {
        return new CrudeSludgeBombEntity(ModEntities.CRUDE_SLUDGE_BOMB, user, world);
    }
}
