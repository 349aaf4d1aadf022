/*
 * Armor pieces made from the steam material that each grant their wearer one potion effect while
 * worn, plus a shift-gated tooltip. The piece type passed to the constructor picks both the
 * tooltip description line and the effect. Every inventory tick on the server, the item checks
 * whether this exact stack sits in the wearer's slot for its type and, if so, reapplies a short
 * effect.
 */
package com.example.flywheels.item;

import com.example.flywheels.client.TooltipHelper;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class SteamExoArmorItem extends class_1738 {

    /**
     * The material is fixed to SteamArmorMaterial.INSTANCE, so the pieces of the set differ only
     * in the type argument.
     */
    public SteamExoArmorItem(class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(SteamArmorMaterial.INSTANCE, type, settings);
    }

    /**
     * With shift held, the tooltip gets a shared set line and then one line chosen by piece type;
     * without shift it gets only the hold-shift hint. Custom lines are added before calling super,
     * so they come ahead of whatever the parent appends.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        if (TooltipHelper.isShiftDown()) {
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.steam_exo_armor.desc_1").method_27692(class_124.field_1080));
            // A type matching none of the four branches gets only the shared line.
            if (this.field_41933 == class_1738.class_8051.field_41934) {
                tooltip.add(class_2561.method_43471("item.flywheelsoffate.steam_exo_helmet.desc").method_27692(class_124.field_1075));
            } else if (this.field_41933 == class_1738.class_8051.field_41935) {
                tooltip.add(class_2561.method_43471("item.flywheelsoffate.steam_exo_chestplate.desc").method_27692(class_124.field_1075));
            } else if (this.field_41933 == class_1738.class_8051.field_41936) {
                tooltip.add(class_2561.method_43471("item.flywheelsoffate.steam_exo_leggings.desc").method_27692(class_124.field_1075));
            } else if (this.field_41933 == class_1738.class_8051.field_41937) {
                tooltip.add(class_2561.method_43471("item.flywheelsoffate.steam_exo_boots.desc").method_27692(class_124.field_1075));
            }
        } else {
            tooltip.add(class_2561.method_43471("tooltip.flywheelsoffate.hold_shift").method_27692(class_124.field_1065));
        }
        super.method_7851(stack, world, tooltip, context);
    }

    /**
     * Runs for this stack while it is anywhere in an entity's inventory, not only when worn, so
     * the slot check below does the real gating.
     */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Effects are applied only on the server and only to players, so the client never adds its
        // own copy.
        if (!world.field_9236 && entity instanceof class_1657 player) {
            // Reads the stack from the equipment slot this armor type belongs to.
            class_1799 equipped = player.method_6118(this.method_7685());
            // Reference equality, not item equality: a second identical piece carried in the
            // hotbar is a different stack object and gives no effect, so only the worn stack
            // triggers.
            if (equipped == stack) {
                if (this.field_41933 == class_1738.class_8051.field_41934) {
                    // Each effect lasts 40 ticks at amplifier 0 and is reapplied every tick while
                    // worn, so it never runs out while the piece stays on and ends within 2
                    // seconds after removal.
                    player.method_6092(new class_1293(class_1294.field_5923, 40, 0, false, false, true));
                } else if (this.field_41933 == class_1738.class_8051.field_41935) {
                    player.method_6092(new class_1293(class_1294.field_5910, 40, 0, false, false, true));
                } else if (this.field_41933 == class_1738.class_8051.field_41936) {
                    player.method_6092(new class_1293(class_1294.field_5904, 40, 0, false, false, true));
                } else if (this.field_41933 == class_1738.class_8051.field_41937) {
                    player.method_6092(new class_1293(class_1294.field_5913, 40, 0, false, false, true));
                }
            }
        }
        super.method_7888(stack, world, entity, slot, selected);
    }
}
