/*
 * Immutable pairing of the tank a hose is bound to with whether it is pumping; withPumping returns
 * a copy that keeps tankPos.
 */
package com.jalvedex.fluidports.state;

import net.minecraft.core.BlockPos;

public record HoseConnection(BlockPos tankPos, boolean pumping) {
    public HoseConnection withPumping(boolean pumping) {
        return new HoseConnection(tankPos, pumping);
    }
}
