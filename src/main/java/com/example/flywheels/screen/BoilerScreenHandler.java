/*
 * Container logic for the boiler, with three boiler slots followed by 27 inventory slots and 9
 * hotbar slots. The handler slot indices are therefore 0–2 for the boiler, 3–29 for the inventory
 * and 30–38 for the hotbar. method_7601 moves a slot's whole stack between the boiler range and
 * the player range based on those indices. method_7597 defers to the backing inventory's
 * method_5443.
 */
package com.example.flywheels.screen;

import com.example.flywheels.FlywheelsOfFate;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

public class BoilerScreenHandler extends class_1703 {
    private final class_1263 inventory;

    // Creates the handler with an empty 3-slot inventory
    public BoilerScreenHandler(int syncId, class_1661 playerInventory) {
        // Without a supplied inventory, a fresh 3-slot class_1277 backs the handler.
        this(syncId, playerInventory, new class_1277(3));
    }

    public BoilerScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(FlywheelsOfFate.BOILER_SCREEN_HANDLER, syncId);
        // The expected size 3 is passed here because slots 0–2 below index straight into this
        // inventory.
        method_17359(inventory, 3);
        this.inventory = inventory;
        inventory.method_5435(playerInventory.field_7546);

        // Slot 0: Coal (x=44, y=35)
        this.method_7621(new class_1735(inventory, 0, 44, 35));
        // Slot 1 (x=80, y=35)
        this.method_7621(new class_1735(inventory, 1, 80, 35));
        // Slot 2 (x=116, y=35)
        this.method_7621(new class_1735(inventory, 2, 116, 35));

        // Player inventory (3 rows × 9 columns)
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // col + row × 9 + 9 maps to player inventory indices 9–35; for example, row 1,
                // column 0 is index 18, drawn at (8, 102).
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        // Hotbar
        for (int col = 0; col < 9; col++) {
            // Hotbar indices 0–8 are added last, so they become handler slots 30–38.
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        class_1799 copy = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(slotIndex);
        if (slot != null && slot.method_7681()) {
            class_1799 stack = slot.method_7677();
            copy = stack.method_7972();
            // The range 3 to 39 spans all 36 player slots that follow the three boiler slots.
            if (slotIndex < 3) {
                if (!this.method_7616(stack, 3, 39, true)) return class_1799.field_8037;
            } else {
                if (!this.method_7616(stack, 0, 2, false)) return class_1799.field_8037;
            }
            // When the stack is fully moved, the slot gets the empty constant; a remainder instead
            // triggers method_7668 on the slot.
            if (stack.method_7960()) slot.method_48931(class_1799.field_8037);
            else slot.method_7668();
        }
        // The copy taken before the move is returned, and the empty constant is returned when
        // nothing could be inserted.
        return copy;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }
}
