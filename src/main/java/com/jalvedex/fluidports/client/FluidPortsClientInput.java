/*
 * Tracks the use key on the client and, while the local player has a hose in HoseClientState,
 * sends one C2SStartPumpPacket when the key goes down and one C2SStopPumpPacket when it comes back
 * up. wasUsing records whether a start has been sent without its stop. If f_91074_ or f_91073_
 * becomes null, or the hose entry disappears, while a start is pending, a stop is sent, so a start
 * sent earlier is followed by a stop.
 */
package com.jalvedex.fluidports.client;

import com.jalvedex.fluidports.network.ModNetwork;
import com.jalvedex.fluidports.network.packet.C2SStartPumpPacket;
import com.jalvedex.fluidports.network.packet.C2SStopPumpPacket;
import com.jalvedex.fluidports.state.HoseClientState;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = Dist.CLIENT
)
public class FluidPortsClientInput {

    /**
     * Static, so the state is shared by every tick; it is true only between a sent start and the
     * next stop.
     */
    private static boolean wasUsing = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase counts, so the check runs once per client tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) {
            if (wasUsing) {
                ModNetwork.CHANNEL.sendToServer(new C2SStopPumpPacket());
                wasUsing = false;
            }
            return;
        }

        // The hose lookup is keyed by mc.f_91074_.m_20148_(); a null entry means no hose.
        boolean hasHose = HoseClientState.get(mc.f_91074_.m_20148_()) != null;
        boolean useDown = mc.f_91066_.f_92095_.m_90857_();

        if (!hasHose) {
            if (wasUsing) {
                ModNetwork.CHANNEL.sendToServer(new C2SStopPumpPacket());
                wasUsing = false;
            }
            return;
        }

        // Only send packets when the use key changes state
        if (useDown && !wasUsing) {
            ModNetwork.CHANNEL.sendToServer(new C2SStartPumpPacket());
            wasUsing = true;
        } else if (!useDown && wasUsing) {
            ModNetwork.CHANNEL.sendToServer(new C2SStopPumpPacket());
            wasUsing = false;
        }
    }
}
