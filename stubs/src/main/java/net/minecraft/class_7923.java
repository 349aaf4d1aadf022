// Stand-in for Minecraft 1.20.1's Registries (class_7923): the registries the mod fills.
package net.minecraft;

public class class_7923 {
	public static final class_2378<class_3031<?>> field_41144 = new class_2378<>(); // FEATURE
	public static final class_2378<class_3414> field_41172 = new class_2378<>(); // SOUND_EVENT
	public static final class_2378<class_1291> field_41174 = new class_2378<>(); // STATUS_EFFECT
	public static final class_2378<class_2248> field_41175 = new class_7922<>(); // BLOCK
	public static final class_7922<class_1299<?>> field_41177 = new class_7922<>(); // ENTITY_TYPE
	public static final class_7922<class_1792> field_41178 = new class_7922<>(); // ITEM
	public static final class_2378<class_2394> field_41180 = new class_2378<>(); // PARTICLE_TYPE
	public static final class_2378<class_3917<?>> field_41187 = new class_2378<>(); // SCREEN_HANDLER
	public static final class_2378<class_1761> field_44687 = new class_2378<>(); // ITEM_GROUP
}
