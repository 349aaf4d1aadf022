// Stand-in for Minecraft 1.20.1's NbtCompound (class_2487): typed values by key; a missing key reads as
// zero, false, empty.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_2487 implements class_2520 {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public boolean method_10545(String key) { return values.containsKey(key); } // contains

	public class_2520 method_10566(String key, class_2520 element) { values.put(key, element); return element; } // put

	/**
	 * Values from the typed putters are kept raw, so this gives null for them; Minecraft returns
	 * an NBT element.
	 */
	public class_2520 get(String key) { return values.get(key) instanceof class_2520 e ? e : null; }

	public void method_10569(String key, int v) { values.put(key, v); } // putInt

	public void method_10548(String key, float v) { values.put(key, v); } // putFloat

	public void method_10567(String key, byte v) { values.put(key, v); } // putByte

	public void method_10556(String key, boolean v) { values.put(key, (byte) (v ? 1 : 0)); } // putBoolean

	public void method_10582(String key, String v) { values.put(key, v); } // putString

	public void method_10539(String key, int[] v) { values.put(key, v.clone()); } // putIntArray

	public void method_25927(String key, UUID v) { values.put(key, v); } // putUuid

	private Number number(String key) { return values.get(key) instanceof Number n ? n : 0; }

	public int method_10550(String key) { return number(key).intValue(); } // getInt

	public float method_10583(String key) { return number(key).floatValue(); } // getFloat

	public byte method_10571(String key) { return number(key).byteValue(); } // getByte

	public boolean method_10577(String key) { return method_10571(key) != 0; } // getBoolean

	public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

	public int[] method_10561(String key) { return values.get(key) instanceof int[] a ? a : new int[0]; } // getIntArray

	public UUID method_25926(String key) { return (UUID) values.get(key); } // getUuid

	/**
	 * Only a stored UUID object counts, not a four-int array as in Minecraft.
	 */
	public boolean method_25928(String key) { return values.get(key) instanceof UUID; } // containsUuid

	public class_2487 getCompound(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); }

	/**
	 * The type is ignored; Minecraft gives an empty list when the stored list holds another type.
	 */
	public class_2499 method_10554(String key, int type) { return values.get(key) instanceof class_2499 l ? l : new class_2499(); } // getList

	public void remove(String key) { values.remove(key); }

	@Override
	public class_2487 copy() {
		class_2487 c = new class_2487();
		values.forEach((k, v) -> c.values.put(k, v instanceof class_2520 e ? e.copy() : v instanceof int[] a ? a.clone() : v));
		return c;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof class_2487 c) || !c.values.keySet().equals(values.keySet())) return false;
		for (String k : values.keySet()) {
			Object a = values.get(k), b = c.values.get(k);
			if (a instanceof int[] x ? !(b instanceof int[] y && java.util.Arrays.equals(x, y)) : !a.equals(b)) return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return values.keySet().hashCode();
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
