// Stand-in for Minecraft 1.20.1's PacketByteBuf (class_2540): delegates to a netty ByteBuf.
package net.minecraft;

import java.util.UUID;

import io.netty.buffer.ByteBuf;

public class class_2540 {
	private final ByteBuf buf;

	public class_2540(ByteBuf buf) {
		this.buf = buf;
	}

	public class_2540 writeBoolean(boolean v) { buf.writeBoolean(v); return this; }

	public boolean readBoolean() { return buf.readBoolean(); }

	public class_2540 writeInt(int v) { buf.writeInt(v); return this; }

	public int readInt() { return buf.readInt(); }

	public class_2540 method_10797(UUID uuid) { // writeUuid
		buf.writeLong(uuid.getMostSignificantBits());
		buf.writeLong(uuid.getLeastSignificantBits());
		return this;
	}

	public UUID method_10790() { return new UUID(buf.readLong(), buf.readLong()); } // readUuid

	/** A copy with its own read position, as a packet that crosses the loopback. */
	public class_2540 copy() { return new class_2540(buf.copy()); }
}
