/*
 * Registers one creative tab for the mod, titled by the key itemGroup.fluidports and using the
 * tank item as its icon.
 */
package com.jalvedex.fluidports.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "fluidports");

    public static final RegistryObject<CreativeModeTab> FLUID_PORTS_TAB = CREATIVE_MODE_TABS.register(
            "fluid_ports",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.fluidports"))
                    .m_257737_(() -> new ItemStack(ModItems.FLUID_PORT_TANK_ITEM.get()))
                    .m_257501_((parameters, output) -> {
                        // This lambda lists only the tank item; both it and the icon supplier call
                        // get() lazily, after items are registered.
                        output.m_246326_(ModItems.FLUID_PORT_TANK_ITEM.get());
                    })
                    .m_257652_()
    );

    private ModCreativeTabs() {
    }
}
