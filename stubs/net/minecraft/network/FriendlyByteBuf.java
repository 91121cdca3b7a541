// Stand-in for Minecraft 1.20.1 (stubs/): a packet's bytes, written then read back in the same order.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.util.UUID;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    /**
     * Fixed at 1024 bytes, where Minecraft's buffer grows.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int readIndex;

    public FriendlyByteBuf m_130077_(UUID id) {
        bytes.putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits());
        return this;
    }

    public UUID m_130259_() {
        return new UUID(readLong(), readLong());
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        bytes.put((byte) (value ? 1 : 0));
        return this;
    }

    public boolean readBoolean() {
        return bytes.get(readIndex++) != 0;
    }

    /**
     * Three ints; Minecraft packs the position into one long.
     */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        bytes.putInt(pos.m_123341_()).putInt(pos.m_123342_()).putInt(pos.m_123343_());
        return this;
    }

    public BlockPos m_130135_() {
        return new BlockPos(readInt(), readInt(), readInt());
    }

    private long readLong() {
        readIndex += 8;
        return bytes.getLong(readIndex - 8);
    }

    private int readInt() {
        readIndex += 4;
        return bytes.getInt(readIndex - 4);
    }
}
