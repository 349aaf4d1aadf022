// Stand-in for Minecraft 1.20.1's StructureWorldAccess (class_5281): the world a feature generates into.
package net.minecraft;

public interface class_5281 extends class_1922 {
	boolean method_8652(class_2338 pos, class_2680 state, int flags); // setBlockState

	class_2586 method_8321(class_2338 pos); // getBlockEntity

	int method_31607(); // getBottomY

	boolean method_8608(); // isClient

	class_3218 method_8410(); // toServerWorld
}
