// Stand-in for Forge 47 (stubs/): an amount of one fluid, in mB.
package net.minecraftforge.fluids;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);

    private final Fluid fluid;
    private int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public static FluidStack loadFluidStackFromNBT(CompoundTag nbt) {
        return new FluidStack(Fluids.byName(nbt.getString("FluidName")), nbt.m_128451_("Amount"));
    }

    public CompoundTag writeToNBT(CompoundTag nbt) {
        nbt.putString("FluidName", fluid.toString());
        nbt.m_128405_("Amount", amount);
        return nbt;
    }

    public Fluid getFluid() {
        return fluid;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void grow(int amount) {
        this.amount += amount;
    }

    public void shrink(int amount) {
        this.amount -= amount;
    }

    public boolean isEmpty() {
        return amount <= 0 || fluid == Fluids.EMPTY;
    }

    /**
     * Forge also compares the two stacks' NBT tags, but this stub keeps no tag and matches on the
     * fluid alone.
     */
    public boolean isFluidEqual(FluidStack other) {
        return fluid == other.fluid;
    }

    public FluidStack copy() {
        return new FluidStack(fluid, amount);
    }
}
