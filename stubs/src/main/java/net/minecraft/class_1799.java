// Stand-in for Minecraft 1.20.1's ItemStack (class_1799): an item, a count and an NBT compound.
package net.minecraft;

import java.util.Objects;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799((class_1935) null, 0); // EMPTY
	private final class_1792 item;
	private int count;
	private class_2487 nbt;

	public class_1799(class_1935 item) {
		this(item, 1);
	}

	public class_1799(class_1935 item, int count) {
		this.item = item == null ? null : item.method_8389();
		this.count = count;
	}

	public class_1792 method_7909() { return method_7960() ? class_1802.AIR : item; } // getItem

	public boolean method_31574(class_1792 item) { return method_7909() == item; } // isOf

	public boolean method_7960() { return item == null || item == class_1802.AIR || count <= 0; } // isEmpty

	public int method_7947() { return method_7960() ? 0 : count; } // getCount

	public void setCount(int count) { this.count = count; }

	public void method_7933(int n) { count += n; } // increment

	public void method_7934(int n) { count -= n; } // decrement

	public int method_7914() { return method_7960() ? 64 : item.getMaxCount(); } // getMaxCount

	public boolean method_7985() { return nbt != null; } // hasNbt

	public class_2487 method_7969() { return nbt; } // getNbt

	public void method_7980(class_2487 nbt) { this.nbt = nbt; } // setNbt

	public class_2487 method_7948() { // getOrCreateNbt
		if (nbt == null) nbt = new class_2487();
		return nbt;
	}

	public class_1799 method_7972() { // copy
		if (method_7960()) return field_8037;
		class_1799 c = new class_1799(item, count);
		if (nbt != null) c.nbt = nbt.copy();
		return c;
	}

	/** Same item and equal NBT: stacks that may merge into one. */
	public static boolean canCombine(class_1799 a, class_1799 b) {
		return a.method_7909() == b.method_7909() && Objects.equals(a.nbt, b.nbt);
	}

	/** Writes the item's registry id, the count and the stack's own NBT. */
	public class_2487 method_7953(class_2487 out) { // writeNbt
		class_2960 id = class_7923.field_41178.getId(method_7909());
		out.method_10582("id", id == null ? "minecraft:air" : id.toString());
		out.method_10567("Count", (byte) count);
		if (nbt != null) out.method_10566("tag", nbt.copy());
		return out;
	}

	public static class_1799 method_7915(class_2487 in) { // fromNbt
		class_1792 item = class_7923.field_41178.get(new class_2960(in.getString("id")));
		if (item == null) return field_8037;
		class_1799 s = new class_1799(item, in.method_10571("Count"));
		if (in.method_10545("tag")) s.nbt = in.getCompound("tag").copy();
		return s;
	}

	// ── held use, as LivingEntity drives it ──

	public int getMaxUseTime() { return method_7960() ? 0 : item.method_7881(this); }

	public void usageTick(class_1937 world, class_1309 user, int remaining) { item.method_7852(world, user, this, remaining); }

	public void onStoppedUsing(class_1937 world, class_1309 user, int remaining) { item.method_7840(this, world, user, remaining); }

	public class_1799 finishUsing(class_1937 world, class_1309 user) { return item.finishUsing(this, world, user); }

	@Override
	public String toString() {
		return method_7947() + " " + method_7909();
	}
}
