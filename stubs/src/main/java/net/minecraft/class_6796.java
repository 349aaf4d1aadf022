// Stand-in for Minecraft 1.20.1's PlacedFeature (class_6796): a configured feature.
package net.minecraft;

public record class_6796(class_3031<?> feature) {
}
