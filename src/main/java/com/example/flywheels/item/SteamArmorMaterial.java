/*
 * Supplies fixed material stats through the shared INSTANCE. Durability and protection are looked
 * up per class_1738.class_8051 value from arrays indexed by its ordinal, and the remaining methods
 * return constants.
 */
package com.example.flywheels.item;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

public class SteamArmorMaterial implements class_1741 {
    // Indexed by armor type ordinal
    private static final int[] BASE_DURABILITY = {11, 16, 15, 13};
    private static final int[] PROTECTION_VALUES = {2, 5, 4, 1};

    public static final SteamArmorMaterial INSTANCE = new SteamArmorMaterial();

    @Override
    public int method_48402(class_1738.class_8051 type) {
        // Durability is the base value times 15; for example ordinal 1 gives 16 * 15 = 240. An
        // ordinal above 3 would throw ArrayIndexOutOfBoundsException, so both arrays must keep one
        // entry per type constant.
        return BASE_DURABILITY[type.ordinal()] * 15;
    }

    @Override
    public int method_48403(class_1738.class_8051 type) {
        // Uses the same ordinal indexing as the durability array, so both arrays must list the
        // types in the same order.
        return PROTECTION_VALUES[type.ordinal()];
    }

    @Override
    public int method_7699() {
        return 9;
    }

    @Override
    public class_3414 method_7698() {
        return class_3417.field_14862;
    }

    @Override
    public class_1856 method_7695() {
        return class_1856.method_8091(class_1802.field_27022);
    }

    @Override
    public String method_7694() {
        return "flywheelsoffate:steam_exo";
    }

    @Override
    public float method_7700() {
        return 0.0f;
    }

    @Override
    public float method_24355() {
        return 0.0f;
    }
}
