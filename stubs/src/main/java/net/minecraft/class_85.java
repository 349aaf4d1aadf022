// Stand-in for Minecraft 1.20.1's LeafEntry (class_85): an entry with a weight.
package net.minecraft;

public abstract class class_85 extends class_79 {
	protected final int weight;

	protected class_85(int weight) {
		this.weight = weight;
	}

	@Override
	public int getWeight() { return weight; }

	public abstract static class class_86<T extends class_86<T>> extends class_79.class_80<T> {
		protected int weight = 1;

		@SuppressWarnings("unchecked")
		public T method_437(int weight) { this.weight = weight; return (T) this; } // weight
	}
}
