// Stand-in for Minecraft 1.20.1's Potion (class_1842).
package net.minecraft;

public record class_1842(String name) {
}
