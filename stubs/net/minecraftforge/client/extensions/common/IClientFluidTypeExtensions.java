// Stand-in for Forge 47 (stubs/): a fluid's look on the client, its still texture and its tint.
package net.minecraftforge.client.extensions.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;

public interface IClientFluidTypeExtensions {
    ResourceLocation getStillTexture(FluidStack stack);

    int getTintColor(FluidStack stack);

    /**
     * The texture and tint are derived from the fluid here, where Forge asks the fluid's type for
     * its registered extensions.
     */
    static IClientFluidTypeExtensions of(Fluid fluid) {
        return new IClientFluidTypeExtensions() {
            public ResourceLocation getStillTexture(FluidStack stack) {
                return new ResourceLocation(fluid.getId().namespace(), "block/" + fluid.getId().path() + "_still");
            }

            public int getTintColor(FluidStack stack) {
                return fluid == Fluids.WATER ? 0xFF3F76E4 : 0xFFFFFFFF;
            }
        };
    }
}
