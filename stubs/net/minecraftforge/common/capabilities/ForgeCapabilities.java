// Stand-in for Forge 47 (stubs/): Forge's capabilities that the mod uses.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.fluids.capability.IFluidHandler;

public final class ForgeCapabilities {
    public static final Capability<IFluidHandler> FLUID_HANDLER = new Capability<>();

    private ForgeCapabilities() {
    }
}
