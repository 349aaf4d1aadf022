// Stand-in for DataFixerUpper's Codec: only passed around by the mod, never used to encode; a unit codec
// reads any JSON data as its one value.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
	default A parse(JsonElement json) { throw new UnsupportedOperationException("no decoder"); }

	static <A> Codec<A> unit(A value) {
		return new Codec<>() {
			@Override
			public A parse(JsonElement json) { return value; }
		};
	}
}
