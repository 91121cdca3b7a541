/*
 * On the client's mod event bus, pairs the tank block entity type with FluidTankRenderer when
 * renderers are registered. During the same event it registers a HoseRenderHandler instance on the
 * Forge event bus, so that handler receives game events only from then on.
 */
package com.jalvedex.fluidports.client;

import com.jalvedex.fluidports.client.render.FluidTankRenderer;
import com.jalvedex.fluidports.client.render.HoseRenderHandler;
import com.jalvedex.fluidports.registry.ModBlockEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fluidports", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FluidPortsClient {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(
                ModBlockEntities.FLUID_PORT_TANK_BE.get(),
                FluidTankRenderer::new
        );

        // A new instance is made on each call of this method.
        MinecraftForge.EVENT_BUS.register(new HoseRenderHandler());
    }

}
