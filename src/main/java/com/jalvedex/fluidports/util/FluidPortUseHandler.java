/*
 * Handles right-clicks by players whose persistent data marks them as holding a hose. It reads the
 * bound tank position from FluidPortPlayerState and clears the binding if the block there is no
 * longer a FluidPortTankBlockEntity. Otherwise it asks FluidTransferHelper to move fluid into the
 * clicked block. No hand-range check is made here; the only distance test is the one between
 * nozzle and target inside tryTransfer.
 */
package com.jalvedex.fluidports.util;

import com.jalvedex.fluidports.blockentity.FluidPortTankBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class FluidPortUseHandler {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        if (!FluidPortPlayerState.isHoldingHose(player)) {
            return;
        }

        BlockPos tankPos = FluidPortPlayerState.getBoundTankPos(player);
        BlockEntity be = player.m_9236_().m_7702_(tankPos);
        if (!(be instanceof FluidPortTankBlockEntity tank)) {
            FluidPortPlayerState.clear(player);
            return;
        }

        BlockPos clicked = event.getPos();
        // The tank and the position above it, where the pump head sits, are never transfer
        // targets.
        if (clicked.equals(tankPos) || clicked.equals(tankPos.m_7494_())) {
            return;
        }

        // The event is cancelled only after a successful transfer, so normal block use proceeds
        // otherwise.
        if (FluidTransferHelper.tryTransfer(player, tank, clicked)) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }
}
