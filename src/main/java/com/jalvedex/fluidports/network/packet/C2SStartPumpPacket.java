/*
 * Client request to start pumping through the hose the sender already holds. The packet carries no
 * data: the server takes the player from the network context, checks its binding in
 * HoseServerState, and either turns pumping on or drops a binding whose tank is gone.
 */
package com.jalvedex.fluidports.network.packet;

import com.jalvedex.fluidports.blockentity.FluidPortTankBlockEntity;
import com.jalvedex.fluidports.state.HoseServerState;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class C2SStartPumpPacket {
    public C2SStartPumpPacket() {
    }

    public static void encode(C2SStartPumpPacket msg, FriendlyByteBuf buf) {
    }

    public static C2SStartPumpPacket decode(FriendlyByteBuf buf) {
        return new C2SStartPumpPacket();
    }

    public static void handle(C2SStartPumpPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork runs the lookups on the main server thread rather than the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            var connection = HoseServerState.get(player);
            if (connection == null) return;

            var be = player.m_9236_().m_7702_(connection.tankPos());
            // If the bound position no longer holds a fluid port tank, clear removes the binding
            // and tells every client to drop the hose.
            if (!(be instanceof FluidPortTankBlockEntity)) {
                HoseServerState.clear(player);
                return;
            }

            HoseServerState.setPumping(player, true);
        });

        ctx.get().setPacketHandled(true);
    }
}
