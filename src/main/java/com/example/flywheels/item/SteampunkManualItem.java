/*
 * A handheld manual that, on right-click, builds a written book stack with a fixed title, author
 * and twelve translated pages and opens it in the book screen on the client. While carried, it
 * also plays a clockwork warning sound on the server every 40 ticks once the player's used chrono
 * seconds reach 70 percent of their maximum. The tooltip is one fixed line with no shift gating.
 */
package com.example.flywheels.item;

import com.example.flywheels.ModSounds;
import com.example.flywheels.client.BookHelper;
import com.example.flywheels.component.ChronoAetherComponent;
import com.example.flywheels.component.ModComponents;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class SteampunkManualItem extends class_1792 {

    public SteampunkManualItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Unlike the other items, the description line is always shown, with no hold-shift hint.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43471("item.flywheelsoffate.steampunk_manual.desc").method_27692(class_124.field_1080));
        super.method_7851(stack, world, tooltip, context);
    }

    /**
     * Builds a fresh book stack on every use, on both sides. Only the client opens it, and the
     * manual stack itself is returned unchanged and never modified.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        
        // The pages are only displayed and never put into any inventory.
        class_1799 bookStack = new class_1799(class_1802.field_8360);
        class_2487 nbt = new class_2487();
        nbt.method_10582("title", "Steampunk Manual");
        nbt.method_10582("author", "Lead Systems Designer");

        // Each page is a JSON text component holding a translate key, so the page text comes from
        // the language file; the list order sets the page order, 1 through 12.
        class_2499 pages = new class_2499();
        pages.add(class_2519.method_23256("{\"translate\":\"item.flywheelsoffate.steampunk_manual.page_1\"}"));
        pages.add(class_2519.method_23256("{\"translate\":\"item.flywheelsoffate.steampunk_manual.page_2\"}"));
        pages.add(class_2519.method_23256("{\"translate\":\"item.flywheelsoffate.steampunk_manual.page_3\"}"));
        pages.add(class_2519.method_23256("{\"translate\":\"item.flywheelsoffate.steampunk_manual.page_4\"}"));
        pages.add(class_2519.method_23256("{\"translate\":\"item.flywheelsoffate.steampunk_manual.page_5\"}"));
        pages.add(class_2519.method_23256("{\"translate\":\"item.flywheelsoffate.steampunk_manual.page_6\"}"));
        pages.add(class_2519.method_23256("{\"translate\":\"item.flywheelsoffate.steampunk_manual.page_7\"}"));
        pages.add(class_2519.method_23256("{\"translate\":\"item.flywheelsoffate.steampunk_manual.page_8\"}"));
        pages.add(class_2519.method_23256("{\"translate\":\"item.flywheelsoffate.steampunk_manual.page_9\"}"));
        pages.add(class_2519.method_23256("{\"translate\":\"item.flywheelsoffate.steampunk_manual.page_10\"}"));
        pages.add(class_2519.method_23256("{\"translate\":\"item.flywheelsoffate.steampunk_manual.page_11\"}"));
        pages.add(class_2519.method_23256("{\"translate\":\"item.flywheelsoffate.steampunk_manual.page_12\"}"));
        nbt.method_10566("pages", pages);

        // Attaches the title, author and pages tag to the temporary book stack before it is handed
        // to the book screen.
        bookStack.method_7980(nbt);

        // Opening runs only on the client, where BookHelper displays the screen.
        if (world.field_9236) {
            BookHelper.openBook(bookStack);
        }

        // The boolean passed is the client flag of the world.
        return class_1271.method_29237(stack, world.method_8608());
    }

    /**
     * Runs for this stack while it sits anywhere in a player's inventory; the warning works from
     * the server only.
     */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!world.field_9236 && entity instanceof class_1657 player) {
            // Uses the player's age counter, so the check runs on ticks 0, 40, 80 and so on, every
            // 2 seconds.
            if (player.field_6012 % 40 == 0) {
                ChronoAetherComponent chronoComp = ModComponents.CHRONO_AETHER.get(player);
                float used = chronoComp.getUsedChronoSeconds();
                float max = chronoComp.getMaxChronoSeconds();
                // max must be positive, otherwise a max of 0 would make used >= 0 true at once.
                // With max 100 the sound starts at used 70; at used 69.9 it stays quiet.
                if (max > 0.0f && used >= max * 0.7f) {
                    world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                                    ModSounds.CLOCKWORK_OVERCLOCK, class_3419.field_15248, 0.3f, 1.8f);
                }
            }
        }
        super.method_7888(stack, world, entity, slot, selected);
    }
}
