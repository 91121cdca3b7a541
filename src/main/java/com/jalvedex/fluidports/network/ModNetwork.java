/*
 * Creates the mod's single network channel and registers its three message types, each with
 * encode, decode and handle functions.
 */
package com.jalvedex.fluidports.network;

import com.jalvedex.fluidports.network.packet.C2SStartPumpPacket;
import com.jalvedex.fluidports.network.packet.C2SStopPumpPacket;
import com.jalvedex.fluidports.network.packet.S2CHoseStatePacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    private static final String PROTOCOL = "1";

    /**
     * Both sides report PROTOCOL and accept a peer only when its version string equals it exactly,
     * so changing PROTOCOL makes mismatched sides refuse each other.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("fluidports", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    private static int index = 0;

    /**
     * Discriminators come from index in call order (0, 1, 2), so client and server must register
     * the same messages in the same order.
     */
    public static void register() {
        CHANNEL.registerMessage(index++, S2CHoseStatePacket.class, S2CHoseStatePacket::encode, S2CHoseStatePacket::decode, S2CHoseStatePacket::handle);
        CHANNEL.registerMessage(index++, C2SStartPumpPacket.class, C2SStartPumpPacket::encode, C2SStartPumpPacket::decode, C2SStartPumpPacket::handle);
        CHANNEL.registerMessage(index++, C2SStopPumpPacket.class, C2SStopPumpPacket::encode, C2SStopPumpPacket::decode, C2SStopPumpPacket::handle);
    }
}
