/*
 * Moves fluid from a FluidPortTankBlockEntity into a target block's Forge fluid handler, and works
 * out where the tank's nozzle sits in the world. tryTransfer rejects client-side calls and targets
 * whose centre is beyond HOSE_RANGE of the nozzle. It also rejects positions with no block entity
 * and, when ONLY_CREATE_TANKS is set, anything not recognised as a Create tank. Each call then
 * moves at most TRANSFER_RATE_MB_PER_TICK millibuckets by simulating, draining and filling, and
 * puts back any shortfall. Both right-click handlers call it, and FluidPortEvents also uses
 * getNozzleWorldPos for its hand-range check.
 */
package com.jalvedex.fluidports.util;

import com.jalvedex.fluidports.block.FluidPumpHeadBlock;
import com.jalvedex.fluidports.blockentity.FluidPortTankBlockEntity;
import com.jalvedex.fluidports.config.FluidPortsConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fml.ModList;

public class FluidTransferHelper {

    /**
     * Fully qualified class names of the Create tank block entities, compared against the target's
     * class chain.
     */
    private static final String CREATE_TANK_BE = "com.simibubi.create.content.fluids.tank.FluidTankBlockEntity";
    private static final String CREATE_CREATIVE_TANK_BE = "com.simibubi.create.content.fluids.tank.CreativeFluidTankBlockEntity";

    private FluidTransferHelper() {}

    public static boolean tryTransfer(ServerPlayer player, FluidPortTankBlockEntity sourceTank, BlockPos targetPos) {
        if (player.m_9236_().f_46443_) {
            return false;
        }

        Vec3 nozzle = getNozzleWorldPos(sourceTank);
        Vec3 targetCenter = Vec3.m_82512_(targetPos);
        double range = FluidPortsConfig.HOSE_RANGE.get();
        // The nozzle-to-targetCenter distance is compared with the range squared, so a range of 8
        // allows at most 64.
        if (nozzle.m_82557_(targetCenter) > (range * range)) {
            return false;
        }

        BlockEntity targetBe = player.m_9236_().m_7702_(targetPos);
        if (targetBe == null) {
            return false;
        }

        if (FluidPortsConfig.ONLY_CREATE_TANKS.get() && !isCreateTank(targetBe)) {
            return false;
        }

        return targetBe.getCapability(ForgeCapabilities.FLUID_HANDLER)
            .map(handler -> {
                // The copy lets the amount be cut below without changing the tank's own stack.
                FluidStack available = sourceTank.getTank().getFluid().copy();
                if (available.isEmpty()) {
                    return false;
                }

                // With 1000 mB stored and a rate of 250, the offer is 250; with 100 mB stored, it
                // is 100.
                int transfer = Math.min(available.getAmount(), FluidPortsConfig.TRANSFER_RATE_MB_PER_TICK.get());
                available.setAmount(transfer);

                // Simulating first sizes the drain to what the target says it will take, so the
                // source gives up no more than that.
                int accepted = handler.fill(available, IFluidHandler.FluidAction.SIMULATE);
                if (accepted <= 0) {
                    return false;
                }

                FluidStack drained = sourceTank.getTank().drain(accepted, IFluidHandler.FluidAction.EXECUTE);
                if (drained.isEmpty()) {
                    return false;
                }

                // Return whatever the target did not actually take
                int inserted = handler.fill(drained, IFluidHandler.FluidAction.EXECUTE);
                if (inserted < drained.getAmount()) {
                    FluidStack refund = drained.copy();
                    refund.setAmount(drained.getAmount() - inserted);
                    sourceTank.getTank().fill(refund, IFluidHandler.FluidAction.EXECUTE);
                }

                // Both sides get m_6596_ once any fluid has been drained, but the result is true
                // only if the target kept some of it.
                sourceTank.m_6596_();
                targetBe.m_6596_();
                return inserted > 0;
            }).orElse(false);
    }

    public static Vec3 getNozzleWorldPos(FluidPortTankBlockEntity tank) {
        BlockPos pumpPos = tank.m_58899_().m_7494_();
        BlockState pumpState = tank.m_58904_().m_8055_(pumpPos);
        // NORTH is the fallback when the block above the tank has no FACING property.
        Direction facing = pumpState.m_61138_(FluidPumpHeadBlock.FACING)
            ? pumpState.m_61143_(FluidPumpHeadBlock.FACING)
            : Direction.NORTH;

        // The nozzle lies 0.42 blocks from the pump head's centre toward its facing and 0.47 above
        // its base, for example y = 64.47 for a pump head at y 64.
        double x = pumpPos.m_123341_() + 0.5D + facing.m_122429_() * 0.42D;
        double y = pumpPos.m_123342_() + 0.47D;
        double z = pumpPos.m_123343_() + 0.5D + facing.m_122431_() * 0.42D;
        return new Vec3(x, y, z);
    }

    private static boolean isCreateTank(BlockEntity be) {
        // Without Create loaded, nothing can match, so with ONLY_CREATE_TANKS set every target is
        // rejected.
        if (!ModList.get().isLoaded("create")) {
            return false;
        }

        // Matched by class name so Create is not needed at compile time
        Class<?> cls = be.getClass();
        // Walking up the superclasses also accepts subclasses of either Create tank class.
        while (cls != null) {
            String name = cls.getName();
            if (name.equals(CREATE_TANK_BE) || name.equals(CREATE_CREATIVE_TANK_BE)) {
                return true;
            }
            cls = cls.getSuperclass();
        }

        return false;
    }
}
