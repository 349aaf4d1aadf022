/*
 * Opens a class_3872 screen built from the given stack through class_3872.class_3933, replacing
 * the current screen, on the client only.
 */
package com.example.flywheels.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3872;

@Environment(EnvType.CLIENT)
public class BookHelper {
    public static void openBook(class_1799 book) {
        class_310.method_1551().method_1507(
                new class_3872(
                        new class_3872.class_3933(book)
                )
        );
    }
}
