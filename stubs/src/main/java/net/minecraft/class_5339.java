// Stand-in for Minecraft 1.20.1's LootFunctionType (class_5339).
package net.minecraft;

public class class_5339 {
}
