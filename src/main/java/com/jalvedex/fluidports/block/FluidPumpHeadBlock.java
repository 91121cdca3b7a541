package com.jalvedex.fluidports.block;

import com.jalvedex.fluidports.blockentity.FluidPortTankBlockEntity;
import com.jalvedex.fluidports.state.HoseConnection;
import com.jalvedex.fluidports.state.HoseServerState;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Sits on top of a FLUID_PORT_TANK and carries its nozzle. Right-clicking it takes the tank's hose,
 * or puts it back when the player already holds this tank's hose.
 */
public class FluidPumpHeadBlock extends Block {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public FluidPumpHeadBlock(BlockBehaviour.Properties props) {
        super(props);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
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
        BlockPos tankPos = new BlockPos(pos.m_123341_(), pos.m_123342_() - 1, pos.m_123343_());
        // Without a tank below there is no hose to take, so the click falls through.
        if (!(level.m_7702_(tankPos) instanceof FluidPortTankBlockEntity)) {
            return InteractionResult.PASS;
        }

        // The hose state is held for server players only; the client just consumes the click.
        if (player instanceof ServerPlayer serverPlayer) {
            HoseConnection connection = HoseServerState.get(serverPlayer);
            if (connection != null && connection.tankPos().equals(tankPos)) {
                HoseServerState.clear(serverPlayer);
            } else {
                HoseServerState.bind(serverPlayer, tankPos);
            }
        }

        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }
}
