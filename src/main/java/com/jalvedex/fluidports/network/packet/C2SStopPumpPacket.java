/*
 * Encodes to zero bytes and decodes to a new instance; handling turns off the sender's pumping
 * flag through HoseServerState on the main game thread.
 */
package com.jalvedex.fluidports.network.packet;

import com.jalvedex.fluidports.state.HoseServerState;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Has no payload. Ends the sender's pumping and keeps the hose bound.
 */
public class C2SStopPumpPacket {
    public C2SStopPumpPacket() {
    }

    public static void encode(C2SStopPumpPacket msg, FriendlyByteBuf buf) {
    }

    public static C2SStopPumpPacket decode(FriendlyByteBuf buf) {
        return new C2SStopPumpPacket();
    }

    public static void handle(C2SStopPumpPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork runs this on the main game thread instead of the network thread that
        // received the packet.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A packet with no sending player is dropped.
            if (player == null) return;

            HoseServerState.setPumping(player, false);
        });

        ctx.get().setPacketHandled(true);
    }
}
