// Stand-in for Minecraft 1.20.1 (stubs/): a block's position.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    /** The block that holds the point (x, y, z). */
    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos m_7494_() {
        return new BlockPos(m_123341_(), m_123342_() + 1, m_123343_());
    }
}
