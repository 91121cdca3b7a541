/*
 * Server-side record of which players hold a hose, the tank it is bound to and whether it is
 * pumping, keyed by each player's UUID. bind, setPumping and clear(ServerPlayer) broadcast an
 * S2CHoseStatePacket to every client; clear(UUID) changes only this map. The packet carries the
 * binding but not the pumping flag, so clients never learn whether pumping is on.
 */
package com.jalvedex.fluidports.state;

import com.jalvedex.fluidports.network.ModNetwork;
import com.jalvedex.fluidports.network.packet.S2CHoseStatePacket;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

public class HoseServerState {
    private static final Map<UUID, HoseConnection> CONNECTIONS = new ConcurrentHashMap<>();

    private HoseServerState() {
    }

    public static boolean isHolding(ServerPlayer player) {
        return CONNECTIONS.containsKey(player.m_20148_());
    }

    public static HoseConnection get(ServerPlayer player) {
        return CONNECTIONS.get(player.m_20148_());
    }

    /**
     * A new binding starts with pumping off and replaces any earlier connection for the same
     * player.
     */
    public static void bind(ServerPlayer player, BlockPos tankPos) {
        CONNECTIONS.put(player.m_20148_(), new HoseConnection(tankPos, false));
        sync(player);
    }

    public static void clear(ServerPlayer player) {
        CONNECTIONS.remove(player.m_20148_());
        ModNetwork.CHANNEL.send(
                PacketDistributor.ALL.noArg(),
                new S2CHoseStatePacket(player.m_20148_(), false, BlockPos.f_121853_)
        );
    }

    /**
     * Removes the entry without sending a packet, so clients keep the hose until another update
     * for that player arrives.
     */
    public static void clear(UUID playerId) {
        CONNECTIONS.remove(playerId);
    }

    public static void setPumping(ServerPlayer player, boolean pumping) {
        HoseConnection existing = CONNECTIONS.get(player.m_20148_());
        // Does nothing for an unbound player, so pumping can only start after bind.
        if (existing == null) return;
        // Skipping unchanged values avoids redundant broadcasts: calling setPumping(p, true) twice
        // sends one packet.
        if (existing.pumping() == pumping) return;

        CONNECTIONS.put(player.m_20148_(), existing.withPumping(pumping));
        sync(player);
    }

    public static boolean isPumping(ServerPlayer player) {
        HoseConnection connection = CONNECTIONS.get(player.m_20148_());
        return connection != null && connection.pumping();
    }

    private static void sync(ServerPlayer player) {
        HoseConnection connection = CONNECTIONS.get(player.m_20148_());
        // A missing entry is broadcast as inactive, so every client removes that player's hose.
        if (connection == null) {
            ModNetwork.CHANNEL.send(
                    PacketDistributor.ALL.noArg(),
                    new S2CHoseStatePacket(player.m_20148_(), false, BlockPos.f_121853_)
            );
            return;
        }

        ModNetwork.CHANNEL.send(
                PacketDistributor.ALL.noArg(),
                new S2CHoseStatePacket(player.m_20148_(), true, connection.tankPos())
        );
    }
}
