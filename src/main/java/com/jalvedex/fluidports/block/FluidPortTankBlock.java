/*
 * Block that stores fluid and carries a pump head block in the spot above it. Placement is refused
 * when that spot can't be replaced; a successful placement puts a FLUID_PUMP_HEAD there with the
 * same FACING. Replacing this block with a different block breaks the head as well. A click hands
 * the player's held item and the tank's fluid handler to Forge's FluidUtil to fill or drain. The
 * fluid itself lives in a FluidPortTankBlockEntity created for each position.
 */
package com.jalvedex.fluidports.block;

import com.jalvedex.fluidports.blockentity.FluidPortTankBlockEntity;
import com.jalvedex.fluidports.registry.ModBlockEntities;
import com.jalvedex.fluidports.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fluids.FluidUtil;

import org.jetbrains.annotations.Nullable;

public class FluidPortTankBlock extends BaseEntityBlock implements EntityBlock {

    /**
     * FACING is the only property added in m_7926_, and the constructor makes NORTH its default.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public FluidPortTankBlock(BlockBehaviour.Properties props) {
        super(props);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext ctx) {
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();

        // The pump head goes directly above, so that spot must be free
        if (!level.m_8055_(pos.m_7494_()).m_60629_(ctx)) {
            return null;
        }

        // FACING comes from ctx.m_8125_() passed through m_122424_, and m_6402_ copies it onto the
        // pump head so both blocks share one orientation.
        return this.m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // Only the side where f_46443_ is false places the head, so the head is created once and
        // not separately on each side.
        if (!level.f_46443_) {
            level.m_7731_(
                    pos.m_7494_(),
                    ModBlocks.FLUID_PUMP_HEAD.get().m_49966_()
                            .m_61124_(FluidPumpHeadBlock.FACING, state.m_61143_(FACING)),
                    3
            );
        }
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockState above = level.m_8055_(pos.m_7494_());
        // The check passes only while the spot above is m_60795_ or already holds the pump head;
        // any other block there fails it.
        return above.m_60795_() || above.m_60713_(ModBlocks.FLUID_PUMP_HEAD.get());
    }

    @Override
    public InteractionResult m_6227_(
            BlockState state,
            Level level,
            BlockPos pos,
            Player player,
            InteractionHand hand,
            BlockHitResult hit
    ) {
        BlockEntity be = level.m_7702_(pos);
        // Without a FluidPortTankBlockEntity at pos there is no fluid handler to use, so the click
        // passes on to other handling.
        if (!(be instanceof FluidPortTankBlockEntity)) {
            return InteractionResult.PASS;
        }

        // FluidUtil finds the fluid handler capability on the side that was hit and moves fluid
        // between the held container and the tank; true means the interaction succeeded.
        if (FluidUtil.interactWithFluidHandler(player, hand, level, pos, hit.m_82434_())) {
            // The result depends on f_46443_, so client and server each return a result matching
            // their own side.
            return InteractionResult.m_19078_(level.f_46443_);
        }

        return InteractionResult.PASS;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // A change to another state of this same block, such as a new FACING, fails the first test
        // and keeps the head. The head is destroyed only when it is really there, and the false
        // argument means no drop.
        if (!state.m_60713_(newState.m_60734_()) && level.m_8055_(pos.m_7494_()).m_60713_(ModBlocks.FLUID_PUMP_HEAD.get())) {
            level.m_46961_(pos.m_7494_(), false);
        }
        // The head is handled first, and then super finishes the removal of this block.
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock defaults to an invisible shape, so MODEL is needed for the block model
        // to draw next to FluidTankRenderer.
        return RenderShape.MODEL;
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // The mirror is turned into a Rotation and applied to the state, so it ends in the same
        // FACING update as m_6843_.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.FLUID_PORT_TANK_BE.get().m_155264_(pos, state);
    }

    @Override
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        // Returns false for every PathComputationType, whatever the state or position.
        return false;
    }
}
