/*
 * Registers the block item that places the fluid port tank, with default item properties.
 */
package com.jalvedex.fluidports.registry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "fluidports");

    public static final RegistryObject<Item> FLUID_PORT_TANK_ITEM = ITEMS.register(
            "fluid_port_tank",
            () -> new BlockItem(ModBlocks.FLUID_PORT_TANK.get(), new Item.Properties())
    );

    private ModItems() {
    }
}
