/*
 * Mod entry point for "fluidports". Its constructor registers the mod's blocks, items, block
 * entities and creative tab with the mod event bus, registers the common config, and sets up the
 * network channel.
 */
package com.jalvedex.fluidports;

import com.jalvedex.fluidports.config.FluidPortsConfig;
import com.jalvedex.fluidports.network.ModNetwork;
import com.jalvedex.fluidports.registry.ModBlockEntities;
import com.jalvedex.fluidports.registry.ModBlocks;
import com.jalvedex.fluidports.registry.ModCreativeTabs;
import com.jalvedex.fluidports.registry.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("fluidports")
public class FluidPorts {

    public FluidPorts() {
        // The deferred registers are attached to the mod's own event bus, and Forge fills them
        // when that bus fires its register events during loading.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modBus);

        // Saved as fluidports-common.toml.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, FluidPortsConfig.SPEC);

        ModNetwork.register();
    }
}
