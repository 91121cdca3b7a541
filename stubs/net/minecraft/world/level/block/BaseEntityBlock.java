// Stand-in for Minecraft 1.20.1 (stubs/): the base of blocks with a block entity. The level drops
// the block entity when its block is replaced by another.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
    protected BaseEntityBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
