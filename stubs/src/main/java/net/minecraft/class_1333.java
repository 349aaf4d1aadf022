// Stand-in for Minecraft 1.20.1's LookControl (class_1333): turns the mob to face an entity.
package net.minecraft;

public class class_1333 {
	private final class_1308 mob;

	public class_1333(class_1308 mob) {
		this.mob = mob;
	}

	public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) { // lookAt
		double dx = entity.method_23317() - mob.method_23317(), dz = entity.method_23321() - mob.method_23321();
		double dy = entity.method_23320() - mob.method_23320();
		mob.method_36456((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f);
		mob.method_36457((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
		mob.field_6241 = mob.method_36454();
	}
}
