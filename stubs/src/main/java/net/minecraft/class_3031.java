// Stand-in for Minecraft 1.20.1's Feature (class_3031): something generated into a world region.
package net.minecraft;

import com.mojang.serialization.Codec;

public abstract class class_3031<FC> {
	private final Codec<FC> codec;

	public class_3031(Codec<FC> codec) {
		this.codec = codec;
	}

	public Codec<FC> getCodec() { return codec; }

	public abstract boolean method_13151(class_5821<FC> context); // generate
}
