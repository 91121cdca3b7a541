/*
 * Registers the block entity type for the fluid port tank, binding FluidPortTankBlockEntity's
 * constructor to the tank block.
 */
package com.jalvedex.fluidports.registry;

import com.jalvedex.fluidports.blockentity.FluidPortTankBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "fluidports");

    public static final RegistryObject<BlockEntityType<FluidPortTankBlockEntity>> FLUID_PORT_TANK_BE =
            BLOCK_ENTITIES.register("fluid_port_tank",
                    () -> BlockEntityType.Builder.m_155273_(FluidPortTankBlockEntity::new, ModBlocks.FLUID_PORT_TANK.get()).m_58966_(null));
}
