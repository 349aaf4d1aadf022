/*
 * Keeps all of PortableSteamBoilerItem's behavior and only changes its two tuning values: a steam
 * cap of 160 and a gain of 0.1 per producing call.
 */
package com.example.flywheels.item;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;

public class ReinforcedSteamBoilerItem extends PortableSteamBoilerItem {
    public ReinforcedSteamBoilerItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }

    @Override
    public float getMaxSteam() {
        return 160f;
    }

    @Override
    public float getSteamGenerationRate() {
        return 0.1f;
    }
}
