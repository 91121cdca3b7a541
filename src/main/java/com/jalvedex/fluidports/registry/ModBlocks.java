/*
 * Registers the two mod blocks, the fluid port tank and the pump head, through a deferred block
 * register under the fluidports namespace. Each supplier builds a fresh properties chain when the
 * registry event fires.
 */
package com.jalvedex.fluidports.registry;

import com.jalvedex.fluidports.block.FluidPortTankBlock;
import com.jalvedex.fluidports.block.FluidPumpHeadBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "fluidports");

    public static final RegistryObject<Block> FLUID_PORT_TANK = BLOCKS.register(
            "fluid_port_tank",
            () -> new FluidPortTankBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60913_(4.5f, 9.0f)
                    .m_60918_(SoundType.f_56743_)
                    .m_60955_())
    );

    /**
     * Repeats the tank's property chain separately, so a change to one block's strength or sound
     * must be copied here to keep the two matching.
     */
    public static final RegistryObject<Block> FLUID_PUMP_HEAD = BLOCKS.register(
            "fluid_pump_head",
            () -> new FluidPumpHeadBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60913_(4.5f, 9.0f)
                    .m_60918_(SoundType.f_56743_)
                    .m_60955_())
    );
}
