// Stand-in for Minecraft 1.20.1's Goal (class_1352): runs while it can start; ticked on its mob's full AI ticks
// unless it asks to run every tick.
package net.minecraft;

import java.util.EnumSet;

public class class_1352 {
	public boolean method_6264() { return false; } // canStart

	public boolean shouldContinue() { return method_6264(); }

	public void start() { }

	public void stop() { }

	public void method_6268() { } // tick

	public boolean method_38846() { return false; } // shouldRunEveryTick

	public void method_6265(EnumSet<class_1352.class_4134> controls) { } // setControls

	public enum class_4134 {
		field_18405, // MOVE
		field_18406 // LOOK
	}
}
