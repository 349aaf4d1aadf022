// Stand-in for Minecraft 1.20.1's NamedScreenHandlerFactory (class_3908).
package net.minecraft;

public interface class_3908 extends class_3913 {
	class_2561 getDisplayName();
}
