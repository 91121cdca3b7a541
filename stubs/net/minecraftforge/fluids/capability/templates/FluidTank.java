// Stand-in for Forge 47 (stubs/): a tank of one fluid up to a capacity.
package net.minecraftforge.fluids.capability.templates;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

/**
 * Forge's FluidTank can also take a fluid validator and drain by a given FluidStack, but here only
 * draining by amount exists and isFluidValid accepts every fluid unless overridden.
 */
public class FluidTank implements IFluidHandler {
    protected final int capacity;
    protected FluidStack fluid = FluidStack.EMPTY;

    public FluidTank(int capacity) {
        this.capacity = capacity;
    }

    public FluidTank readFromNBT(CompoundTag nbt) {
        setFluid(FluidStack.loadFluidStackFromNBT(nbt));
        return this;
    }

    public CompoundTag writeToNBT(CompoundTag nbt) {
        return fluid.writeToNBT(nbt);
    }

    public FluidStack getFluid() {
        return fluid;
    }

    public void setFluid(FluidStack stack) {
        fluid = stack;
    }

    public int getFluidAmount() {
        return fluid.getAmount();
    }

    public int getCapacity() {
        return capacity;
    }

    public int getTankCapacity(int tank) {
        return getCapacity();
    }

    public int getSpace() {
        return Math.max(0, getCapacity() - getFluidAmount());
    }

    public boolean isFluidValid(FluidStack stack) {
        return true;
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        if (resource.isEmpty() || !isFluidValid(resource) || (!fluid.isEmpty() && !fluid.isFluidEqual(resource))) {
            return 0;
        }
        int filled = Math.min(getSpace(), resource.getAmount());
        if (action.execute() && filled > 0) {
            int before = fluid.isEmpty() ? 0 : fluid.getAmount();
            fluid = new FluidStack(resource.getFluid(), before + filled);
            onContentsChanged();
        }
        return filled;
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        int drained = Math.min(fluid.getAmount(), maxDrain);
        FluidStack out = new FluidStack(fluid.getFluid(), drained);
        if (action.execute() && drained > 0) {
            fluid.shrink(drained);
            onContentsChanged();
        }
        return out;
    }

    protected void onContentsChanged() {
    }
}
