/*
 * Client-side map from player UUID to the tank position that player's hose is bound to, filled and
 * emptied by S2CHoseStatePacket.
 */
package com.jalvedex.fluidports.state;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;

public class HoseClientState {
    private static final Map<UUID, BlockPos> CONNECTIONS = new ConcurrentHashMap<>();

    private HoseClientState() {
    }

    public static void set(UUID playerId, BlockPos tankPos) {
        CONNECTIONS.put(playerId, tankPos);
    }

    public static void clear(UUID playerId) {
        CONNECTIONS.remove(playerId);
    }

    public static BlockPos get(UUID playerId) {
        return CONNECTIONS.get(playerId);
    }

    /**
     * Returns the live map itself: callers see later updates, and any change they make alters the
     * shared state.
     */
    public static Map<UUID, BlockPos> getAll() {
        return CONNECTIONS;
    }
}
