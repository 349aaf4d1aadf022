// Stand-in for Minecraft 1.20.1's LootContext (class_47): the random source and world of a roll.
package net.minecraft;

public record class_47(class_5819 random, class_1937 world) {
}
