// Stand-in for Minecraft 1.20.1's HandledScreen (class_465): a screen over a handler's slots.
package net.minecraft;

public class class_465<T extends class_1703> extends class_437 {
	protected final T handler;
	public int field_2792 = 176; // backgroundWidth
	public int field_2779 = 166; // backgroundHeight
	public int field_25267; // titleX
	public int field_25268; // titleY
	public int field_25269; // playerInventoryTitleX
	public int field_25270; // playerInventoryTitleY
	public final class_2561 field_29347; // playerInventoryTitle
	protected int x;
	protected int y;

	public class_465(T handler, class_1661 inventory, class_2561 title) {
		super(title);
		this.handler = handler;
		this.field_29347 = class_2561.method_43471("container.inventory");
		field_25267 = 8;
		field_25268 = 6;
		field_25269 = 8;
		field_25270 = field_2779 - 94;
	}

	public T getScreenHandler() { return handler; }

	@Override
	protected void init() {
		x = (field_22789 - field_2792) / 2;
		y = (field_22790 - field_2779) / 2;
	}

	/** Background, the slots' stacks, then the foreground labels shifted to the panel. */
	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { // render
		method_2389(context, delta, mouseX, mouseY);
		for (class_1735 slot : handler.field_7761) {
			// Writes the stack's text at the slot corner, where the game draws the item icon and
			// count.
			if (slot.method_7681()) context.method_51433(field_22793, slot.method_7677().toString(), x + slot.x, y + slot.y, 0xFFFFFF, false);
		}
		context.method_51448().method_22903();
		context.method_51448().method_46416(x, y, 0);
		method_2388(context, mouseX, mouseY);
		context.method_51448().method_22909();
	}

	protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) { } // drawBackground

	protected void method_2388(class_332 context, int mouseX, int mouseY) { // drawForeground
		context.method_51439(field_22793, field_22785, field_25267, field_25268, 0x404040, false);
		context.method_51439(field_22793, field_29347, field_25269, field_25270, 0x404040, false);
	}

	/**
	 * Draws nothing; the game's version shows the hovered slot's stack tooltip.
	 */
	protected void method_2380(class_332 context, int mouseX, int mouseY) { } // drawMouseoverTooltip
}
