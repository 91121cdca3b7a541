/*
 * Server-to-client notice that a player's hose is bound to a tank position or has been released;
 * clients mirror it into HoseClientState.
 */
package com.jalvedex.fluidports.network.packet;

import com.jalvedex.fluidports.state.HoseClientState;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class S2CHoseStatePacket {
    private final UUID playerId;
    private final boolean active;
    private final BlockPos tankPos;

    public S2CHoseStatePacket(UUID playerId, boolean active, BlockPos tankPos) {
        this.playerId = playerId;
        this.active = active;
        this.tankPos = tankPos;
    }

    /**
     * Fields are written as playerId, active, tankPos, and decode must read them back in exactly
     * that order.
     */
    public static void encode(S2CHoseStatePacket msg, FriendlyByteBuf buf) {
        buf.m_130077_(msg.playerId);
        buf.writeBoolean(msg.active);
        buf.m_130064_(msg.tankPos);
    }

    public static S2CHoseStatePacket decode(FriendlyByteBuf buf) {
        return new S2CHoseStatePacket(
                buf.m_130259_(),
                buf.readBoolean(),
                buf.m_130135_()
        );
    }

    /**
     * When active is false only playerId matters: the client entry is removed and tankPos is
     * ignored, so any position may be sent.
     */
    public static void handle(S2CHoseStatePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            if (msg.active) {
                HoseClientState.set(msg.playerId, msg.tankPos);
            } else {
                HoseClientState.clear(msg.playerId);
            }
        });

        ctx.get().setPacketHandled(true);
    }
}
