/*
 * Reports whether Shift is held, and returns false outside the client environment.
 */
package com.example.flywheels.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_437;

public class TooltipHelper {
    @Environment(EnvType.CLIENT)
    private static boolean checkShift() {
        return class_437.method_25442();
    }

    public static boolean isShiftDown() {
        // The environment check ensures the client-only checkShift is called only on the client.
        if (FabricLoader.getInstance()
                .getEnvironmentType() == EnvType.CLIENT) {
            return checkShift();
        }
        return false;
    }
}
