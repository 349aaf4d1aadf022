// Stand-in for Minecraft 1.20.1's MobEntityRenderer (class_927): poses its model for the mob, then records.
package net.minecraft;

public abstract class class_927<T extends class_1308, M extends class_583<T>> extends class_897<T> {
	protected final M model;
	protected final float shadowRadius;

	public class_927(class_5617.class_5618 context, M model, float shadowRadius) {
		super(context);
		this.model = model;
		this.shadowRadius = shadowRadius;
	}

	public M getModel() { return model; }

	@Override
	public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) { // render
		// The yaw and pitch arguments ignore tickDelta here; Minecraft's renderer interpolates
		// them from previous-tick values first.
		model.method_2819(entity, entity.getLimbPos(tickDelta), entity.getLimbSpeed(tickDelta), entity.field_6012 + tickDelta, entity.field_6241 - entity.field_6283, entity.method_36455());
		super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
	}
}
