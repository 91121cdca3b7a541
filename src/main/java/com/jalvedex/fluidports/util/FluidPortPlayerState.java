/*
 * Keeps a player's hose binding in the player's persistent data, inside one compound named
 * FluidPortsState that holds a flag and the bound tank's X, Y and Z. bind writes the flag and the
 * coordinates, clear removes the whole compound, and the two getters read it back;
 * FluidPortUseHandler uses these to find the tank on each click.
 */
package com.jalvedex.fluidports.util;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

public class FluidPortPlayerState {

    private static final String ROOT = "FluidPortsState";
    private static final String HAS_HOSE = "HasHose";
    private static final String PUMP_X = "PumpX";
    private static final String PUMP_Y = "PumpY";
    private static final String PUMP_Z = "PumpZ";

    public static void bind(ServerPlayer player, BlockPos pumpTankPos) {
        CompoundTag persisted = player.getPersistentData();
        // The compound is put back under ROOT once it has been filled in, so the values are stored
        // even when this lookup did not return a compound already held in the player data.
        CompoundTag root = persisted.m_128469_(ROOT);
        root.m_128379_(HAS_HOSE, true);
        root.m_128405_(PUMP_X, pumpTankPos.m_123341_());
        root.m_128405_(PUMP_Y, pumpTankPos.m_123342_());
        root.m_128405_(PUMP_Z, pumpTankPos.m_123343_());
        persisted.m_128365_(ROOT, root);
    }

    public static void clear(ServerPlayer player) {
        CompoundTag persisted = player.getPersistentData();
        // Removing ROOT drops the flag and the coordinates together, so neither can outlive the
        // other.
        persisted.m_128473_(ROOT);
    }

    public static boolean isHoldingHose(ServerPlayer player) {
        CompoundTag root = player.getPersistentData().m_128469_(ROOT);
        return root.m_128471_(HAS_HOSE);
    }

    /**
     * Callers check isHoldingHose first, since this reads the coordinates with no check of its
     * own.
     */
    public static BlockPos getBoundTankPos(ServerPlayer player) {
        CompoundTag root = player.getPersistentData().m_128469_(ROOT);
        return new BlockPos(root.m_128451_(PUMP_X), root.m_128451_(PUMP_Y), root.m_128451_(PUMP_Z));
    }
}
