// Stand-in for Minecraft 1.20.1 (stubs/): a ray's hit on a block's face, or a miss.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final boolean miss;
    private final Direction direction;
    private final BlockPos blockPos;

    private BlockHitResult(boolean miss, Direction direction, BlockPos blockPos) {
        this.miss = miss;
        this.direction = direction;
        this.blockPos = blockPos;
    }

    /**
     * The location and inside flag are dropped here; the game keeps both for its getters.
     */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        this(false, direction, blockPos);
    }

    public static BlockHitResult miss(Vec3 location, Direction direction, BlockPos blockPos) {
        return new BlockHitResult(true, direction, blockPos);
    }

    @Override
    public Type m_6662_() {
        return miss ? Type.MISS : Type.BLOCK;
    }

    public BlockPos m_82425_() {
        return blockPos;
    }

    public Direction m_82434_() {
        return direction;
    }
}
