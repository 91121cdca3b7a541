// Stand-in (stubs/) for Create's fluid tank block, the block of its FluidTankBlockEntity.
package com.simibubi.create.content.fluids.tank;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FluidTankBlock extends Block implements EntityBlock {
    /**
     * Takes no properties and uses fixed ones, unlike Create's block, whose constructor is given
     * them.
     */
    public FluidTankBlock() {
        super(BlockBehaviour.Properties.m_284310_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FluidTankBlockEntity(pos, state);
    }
}
