/*
 * Server-side Forge event handlers drive a hose that links a player to a FluidPortTankBlockEntity,
 * using the per-player connection held by HoseServerState. On each right-click and at the end of
 * each player tick, the handlers look up the tank again from connection.tankPos(). They drop the
 * connection if that block entity is gone or if the nozzle is beyond HOSE_RANGE of the player's
 * estimated hand. Otherwise they pass a target position to FluidTransferHelper.tryTransfer: a
 * click transfers once, while ticks transfer continuously along the player's look ray, but only
 * while the connection is pumping.
 */
package com.jalvedex.fluidports.util;

import com.jalvedex.fluidports.blockentity.FluidPortTankBlockEntity;
import com.jalvedex.fluidports.config.FluidPortsConfig;
import com.jalvedex.fluidports.state.HoseConnection;
import com.jalvedex.fluidports.state.HoseServerState;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class FluidPortEvents {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // Only server players pass, so connection state and fluid move only on the server.
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        HoseConnection connection = HoseServerState.get(player);
        if (connection == null) {
            return;
        }

        // If the tank block was broken or replaced, the stale connection is cleared instead of
        // being left pointing at nothing.
        BlockEntity be = player.m_9236_().m_7702_(connection.tankPos());
        if (!(be instanceof FluidPortTankBlockEntity tank)) {
            HoseServerState.clear(player);
            return;
        }

        // Walking out of range both stops pumping and ends the connection.
        if (isOutOfRange(player, tank)) {
            HoseServerState.setPumping(player, false);
            HoseServerState.clear(player);
            return;
        }

        // Clicking the tank itself or its pump head is not a transfer target
        BlockPos clicked = event.getPos();
        if (clicked.equals(connection.tankPos()) || clicked.equals(connection.tankPos().m_7494_())) {
            return;
        }

        // Cancelling with SUCCESS only when fluid moved lets the clicked block's normal use go
        // ahead when nothing was transferred.
        if (FluidTransferHelper.tryTransfer(player, tank, clicked)) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Forge fires this for both START and END phases, so filtering to END keeps the transfer
        // at one TRANSFER_RATE_MB_PER_TICK batch per tick instead of two.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        if (!(event.player instanceof ServerPlayer player)) {
            return;
        }

        HoseConnection connection = HoseServerState.get(player);
        if (connection == null) {
            return;
        }

        BlockEntity be = player.m_9236_().m_7702_(connection.tankPos());
        if (!(be instanceof FluidPortTankBlockEntity tank)) {
            HoseServerState.clear(player);
            return;
        }

        if (isOutOfRange(player, tank)) {
            HoseServerState.setPumping(player, false);
            HoseServerState.clear(player);
            return;
        }

        // Validity and range are checked before the pumping flag, so an idle connection is still
        // dropped as soon as the player walks away.
        if (!connection.pumping()) {
            return;
        }

        Vec3 eye = player.m_146892_();
        // The look ray is HOSE_RANGE blocks long from the eyes, and Fluid.NONE lets it pass
        // through fluids to the block behind them.
        Vec3 end = eye.m_82549_(player.m_20154_().m_82490_(FluidPortsConfig.HOSE_RANGE.get()));
        BlockHitResult hit = player.m_9236_().m_45547_(new ClipContext(eye, end, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        if (hit.m_6662_() != HitResult.Type.BLOCK) {
            return;
        }

        BlockPos target = hit.m_82425_();
        // Aiming at the tank or its pump head does nothing, the same as for clicks.
        if (target.equals(connection.tankPos()) || target.equals(connection.tankPos().m_7494_())) {
            return;
        }

        FluidTransferHelper.tryTransfer(player, tank, target);
    }

    /**
     * The squared nozzle-to-hand distance is compared against the squared range, so no square root
     * is needed; a range of 8 gives a limit of 64.
     */
    private static boolean isOutOfRange(ServerPlayer player, FluidPortTankBlockEntity tank) {
        Vec3 nozzle = FluidTransferHelper.getNozzleWorldPos(tank);
        // Approximate hand position: slightly in front of and below the eyes
        Vec3 hand = player.m_146892_().m_82549_(player.m_20154_().m_82490_(0.35)).m_82520_(0D, -0.28D, 0D);
        double maxRange = FluidPortsConfig.HOSE_RANGE.get();
        return nozzle.m_82557_(hand) > (maxRange * maxRange);
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Logout removes the stored connection so it does not outlive the session.
        HoseServerState.clear(event.getEntity().m_20148_());
    }
}
