// Stand-in for DataFixerUpper's Codec: only passed around by the mod, never used to encode.
package com.mojang.serialization;

public interface Codec<A> {
	static <A> Codec<A> unit(A value) {
		return new Codec<>() {
		};
	}
}
