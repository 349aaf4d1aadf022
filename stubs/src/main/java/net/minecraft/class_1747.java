// Stand-in for Minecraft 1.20.1's BlockItem (class_1747): places its block against the face used.
package net.minecraft;

public class class_1747 extends class_1792 {
	private final class_2248 block;

	public class_1747(class_2248 block, class_1792.class_1793 settings) {
		super(settings);
		this.block = block;
		BLOCK_ITEMS.put(block, this);
	}

	@Override
	public String method_7876() { // getTranslationKey: the block's
		class_2960 id = class_7923.field_41175.getId(block);
		return id == null ? super.method_7876() : "block." + id.method_12836() + "." + id.method_12832();
	}

	@Override
	public class_1269 method_7884(class_1838 context) { // useOnBlock
		class_1750 ctx = new class_1750(context);
		class_1937 world = ctx.method_8045();
		class_2338 pos = ctx.method_8037();
		// Only air is filled here; the game also places into replaceable blocks and checks for
		// entities in the way.
		if (!world.method_8320(pos).method_26215()) return class_1269.FAIL;
		world.method_8652(pos, block.method_9605(ctx), 11);
		class_1657 player = ctx.method_8036();
		if (player == null || !player.method_31549().field_7477) ctx.method_8041().method_7934(1);
		return class_1269.method_29236(world.field_9236);
	}
}
