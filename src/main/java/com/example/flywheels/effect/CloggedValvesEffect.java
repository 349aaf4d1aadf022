package com.example.flywheels.effect;

import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_4081;

/**
 * Clogged Valves — harmful effect.
 * While active, the player's steam rises by 5 per second for each effect level.
 */
public class CloggedValvesEffect extends class_1291 {

    public CloggedValvesEffect() {
        super(class_4081.field_18272, 0x332211);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return duration % 20 == 0; // Tick once per second to add steam in moderation
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        if (entity instanceof class_1657 player) {
            SteamComponent steamComp = ModComponents.STEAM.get(player);
            // Add +5 steam per second per effect amplifier level
            float addedSteam = 5.0f * (amplifier + 1);
            steamComp.addSteam(addedSteam);
        }
    }
}
