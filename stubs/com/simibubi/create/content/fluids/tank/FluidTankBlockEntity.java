// Stand-in (stubs/) for Create's fluid tank, which FluidTransferHelper matches by class name: a block
// entity whose FluidTank of 8 buckets is its fluid handler.
package com.simibubi.create.content.fluids.tank;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.capability.templates.FluidTank;

public class FluidTankBlockEntity extends BlockEntity {
    static final BlockEntityType<FluidTankBlockEntity> TYPE = BlockEntityType.Builder.m_155273_(FluidTankBlockEntity::new).m_58966_(null);

    /**
     * A fixed 8000 mB, whereas Create's tank capacity grows with the size of its multiblock and
     * with its config.
     */
    private final FluidTank tankInventory = new FluidTank(8000);

    public FluidTankBlockEntity(BlockPos pos, BlockState state) {
        super(TYPE, pos, state);
    }

    public FluidTank getTankInventory() {
        return tankInventory;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == ForgeCapabilities.FLUID_HANDLER ? LazyOptional.of(() -> tankInventory).cast() : super.getCapability(cap, side);
    }
}
