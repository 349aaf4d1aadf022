// Stand-in for Minecraft 1.20.1's Blocks (class_2246): the vanilla blocks the mod names. Air and lava are
// not solid, chests and dispensers keep block entities, every other block is a plain solid cube.
package net.minecraft;

public class class_2246 {
	public static final class_2248 field_10124 = register("air", new class_2248(new class_4970.class_2251().air())); // AIR
	/**
	 * Minecraft's lava is a fluid block backed by a flowing lava fluid, but here it is a plain
	 * block with the liquid setting, so it never spreads.
	 */
	public static final class_2248 field_10164 = register("lava", new class_2248(new class_4970.class_2251().liquid())); // LAVA
	public static final class_2248 field_10540 = register("obsidian", new class_2248(new class_4970.class_2251())); // OBSIDIAN
	/**
	 * This entry and most after it get their field name as their registry id, where Minecraft
	 * registers each block under its vanilla name; only air, lava, obsidian, the two chests and
	 * the dispenser carry a vanilla-style name here.
	 */
	public static final class_2248 field_10115 = register("field_10115", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_22122 = register("field_22122", new class_2248(new class_4970.class_2251()));
	/**
	 * Minecraft's trapped chest has its own block class and block entity type, but here it is a
	 * plain chest block, so it creates the same block entity as the ordinary chest.
	 */
	public static final class_2248 field_10380 = register("trapped_chest", new class_2281(new class_4970.class_2251()));
	public static final class_2248 field_16333 = register("field_16333", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10392 = register("field_10392", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_9983 = register("field_9983", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_27116 = register("field_27116", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_27119 = register("field_27119", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_27129 = register("field_27129", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_27124 = register("field_27124", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_27123 = register("field_27123", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10034 = register("chest", new class_2281(new class_4970.class_2251()));
	public static final class_2248 field_27121 = register("field_27121", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10323 = register("field_10323", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10056 = register("field_10056", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_28888 = register("field_28888", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_16329 = register("field_16329", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_40294 = register("field_40294", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_37577 = register("field_37577", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10363 = register("field_10363", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10552 = register("field_10552", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10102 = register("field_10102", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_27126 = register("field_27126", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_28680 = register("field_28680", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10615 = register("field_10615", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_28900 = register("field_28900", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10075 = register("field_10075", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_28901 = register("field_28901", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10402 = register("field_10402", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10200 = register("dispenser", new class_2315(new class_4970.class_2251()));
	public static final class_2248 field_10289 = register("field_10289", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_27130 = register("field_27130", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_23152 = register("field_23152", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10282 = register("field_10282", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_28892 = register("field_28892", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10416 = register("field_10416", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10312 = register("field_10312", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_27138 = register("field_27138", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_22423 = register("field_22423", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10218 = register("field_10218", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10161 = register("field_10161", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10091 = register("field_10091", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10253 = register("field_10253", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_27132 = register("field_27132", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_16334 = register("field_16334", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10576 = register("field_10576", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_27131 = register("field_27131", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_28902 = register("field_28902", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10534 = register("field_10534", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10173 = register("field_10173", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10340 = register("field_10340", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_27118 = register("field_27118", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_42751 = register("field_42751", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_9989 = register("field_9989", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10520 = register("field_10520", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10114 = register("field_10114", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10065 = register("field_10065", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10158 = register("field_10158", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10059 = register("field_10059", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_22110 = register("field_22110", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_28685 = register("field_28685", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10381 = register("field_10381", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10334 = register("field_10334", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10508 = register("field_10508", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10450 = register("field_10450", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10148 = register("field_10148", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10252 = register("field_10252", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_27127 = register("field_27127", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10582 = register("field_10582", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_27128 = register("field_27128", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10474 = register("field_10474", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_33509 = register("field_33509", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10566 = register("field_10566", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10360 = register("field_10360", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_9975 = register("field_9975", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10219 = register("field_10219", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_27133 = register("field_27133", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_27122 = register("field_27122", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_16541 = register("field_16541", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_27125 = register("field_27125", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_29031 = register("field_29031", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_23985 = register("field_23985", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_37576 = register("field_37576", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10445 = register("field_10445", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10131 = register("field_10131", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10024 = register("field_10024", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_27171 = register("field_27171", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_27117 = register("field_27117", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_28903 = register("field_28903", new class_2248(new class_4970.class_2251()));

	private static class_2248 register(String name, class_2248 block) {
		return class_2378.method_10230(class_7923.field_41175, new class_2960(name), block);
	}
}
