/*
 * Loot item function that may stamp a random prefix name into the custom NBT of some dropped
 * items. It has no fields of its own apart from shared static state, and ModLoot attaches it to
 * whole loot tables through builder().
 */
package com.example.flywheels.loot;

import java.util.Random;

import net.minecraft.class_120;
import net.minecraft.class_1743;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_2487;
import net.minecraft.class_47;
import net.minecraft.class_5339;
import net.minecraft.class_5341;

public class AffixLootFunction extends class_120 {
    /**
     * This single static generator is shared by every loot roll and ignores the loot context's own
     * random source.
     */
    private static final Random RANDOM = new Random();
    private static final String[] AFFIXES = {"Rusted", "Lava-Forged", "Clockwork"};

    protected AffixLootFunction(class_5341[] conditions) {
        super(conditions);
    }

    @Override
    protected class_1799 method_522(class_1799 stack, class_47 context) {
        // Only stacks of the two item types checked here can get an affix, and each one has a 20%
        // chance. All other stacks pass through unchanged.
        if ((stack.method_7909() instanceof class_1829 || stack.method_7909() instanceof class_1743) 
                && RANDOM.nextFloat() < 0.20f) {
            String selectedAffix = AFFIXES[RANDOM.nextInt(AFFIXES.length)];
            // This gets or creates the stack's NBT compound and writes the chosen name under the
            // namespaced key, replacing any earlier prefix.
            class_2487 nbt = stack.method_7948();
            nbt.method_10582("flywheels:prefix", selectedAffix);
        }
        return stack;
    }

    public static class_120.class_121<?> builder() {
        return class_120.method_520(AffixLootFunction::new);
    }

    @Override
    public class_5339 method_29321() {
        return null;
    }
}
