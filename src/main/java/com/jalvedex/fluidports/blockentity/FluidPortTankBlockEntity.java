/*
 * Block entity holding one fluid tank whose capacity is read from
 * FluidPortsConfig.TANK_CAPACITY_MB on each query rather than fixed when it is built. A successful
 * fill through the inner tank marks the entity changed and, on the server, sends a block update so
 * clients receive the new contents through the update tag and packet. Loading from NBT, saving and
 * building the update tag each call clampToConfigCapacity, so fluid over a lowered capacity is cut
 * down. The tank is offered as Forge's FLUID_HANDLER capability on every side through a
 * LazyOptional that follows the capability lifecycle.
 */
package com.jalvedex.fluidports.blockentity;

import com.jalvedex.fluidports.config.FluidPortsConfig;
import com.jalvedex.fluidports.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FluidPortTankBlockEntity extends BlockEntity {

    private final FluidTank tank = new ConfigurableFluidTank();
    /**
     * Not final, because reviveCaps swaps in a fresh LazyOptional after invalidateCaps.
     */
    private LazyOptional<IFluidHandler> fluidHandler = LazyOptional.of(() -> tank);

    public FluidPortTankBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.FLUID_PORT_TANK_BE.get(), pos, state);
    }

    // Tank whose capacity always follows the current config value
    private class ConfigurableFluidTank extends FluidTank {

        public ConfigurableFluidTank() {
            // The value given to super is only a starting point; the overridden getters below
            // re-read the config, so a later config change applies at once.
            super(FluidPortsConfig.TANK_CAPACITY_MB.get());
        }

        @Override
        public int getCapacity() {
            return FluidPortsConfig.TANK_CAPACITY_MB.get();
        }

        @Override
        public int getTankCapacity(int tank) {
            return FluidPortsConfig.TANK_CAPACITY_MB.get();
        }

        @Override
        public int getSpace() {
            // Clamping keeps space at 0 rather than negative when stored fluid exceeds a lowered
            // capacity, e.g. 5000 stored against a 4000 capacity gives 0.
            return Math.max(0, getCapacity() - getFluidAmount());
        }

        @Override
        public int fill(FluidStack resource, FluidAction action) {
            if (resource.isEmpty()) {
                return 0;
            }

            if (!isFluidValid(resource)) {
                return 0;
            }

            if (getFluid().isEmpty()) {
                // An empty tank takes up to its full capacity, e.g. 6000 offered against a 4000
                // capacity fills 4000. A simulated fill returns the same number without changing
                // the tank.
                int fillAmount = Math.min(getCapacity(), resource.getAmount());

                if (action.execute() && fillAmount > 0) {
                    // The stored stack is a copy, so later changes to the caller's resource don't
                    // reach the tank.
                    FluidStack copy = resource.copy();
                    copy.setAmount(fillAmount);
                    setFluid(copy);
                    onContentsChanged();
                }

                return fillAmount;
            }

            if (!getFluid().isFluidEqual(resource)) {
                return 0;
            }

            // e.g. with 3000 of 4000 stored and 2000 offered, fillAmount is min(1000, 2000) =
            // 1000.
            int fillAmount = Math.min(getSpace(), resource.getAmount());

            if (action.execute() && fillAmount > 0) {
                getFluid().grow(fillAmount);
                onContentsChanged();
            }

            return fillAmount;
        }

        protected void onContentsChanged() {
            m_6596_();

            if (f_58857_ != null && !f_58857_.f_46443_) {
                f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
            }
        }
    }

    public FluidTank getTank() {
        return this.tank;
    }

    public FluidStack getFluid() {
        return tank.getFluid();
    }

    public boolean isEmpty() {
        return tank.getFluid().isEmpty();
    }

    public int getAmount() {
        return tank.getFluidAmount();
    }

    /**
     * Reads the config directly, so it always agrees with tank.getCapacity().
     */
    public int getCapacity() {
        return FluidPortsConfig.TANK_CAPACITY_MB.get();
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);

        // A tag with no "tank" entry leaves the current contents as they are.
        if (tag.m_128441_("tank")) {
            tank.readFromNBT(tag.m_128469_("tank"));
            clampToConfigCapacity();
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Clamping before writing means a save never records more fluid than the capacity
        // configured at that moment.
        clampToConfigCapacity();
        tag.m_128365_("tank", tank.writeToNBT(new CompoundTag()));
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = super.m_5995_();
        clampToConfigCapacity();
        tag.m_128365_("tank", tank.writeToNBT(new CompoundTag()));
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        // The client receives the tag built by m_5995_ and applies the same read and clamp as a
        // load.
        super.handleUpdateTag(tag);

        if (tag.m_128441_("tank")) {
            tank.readFromNBT(tag.m_128469_("tank"));
            clampToConfigCapacity();
        }
    }

    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Holders of the old LazyOptional see it become empty once the capability is invalidated.
        fluidHandler.invalidate();
    }

    @Override
    public void reviveCaps() {
        super.reviveCaps();
        fluidHandler = LazyOptional.of(() -> tank);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.FLUID_HANDLER) {
            // The side is ignored, so every direction, and a null side, gets the same tank.
            return fluidHandler.cast();
        }

        return super.getCapability(cap, side);
    }

    // Trims stored fluid down if the configured capacity was lowered
    private void clampToConfigCapacity() {
        int cap = FluidPortsConfig.TANK_CAPACITY_MB.get();
        FluidStack current = tank.getFluid();

        // e.g. a cap of 2000 with 3500 stored replaces the stack with a 2000 copy; the other 1500
        // are dropped and the entity is marked to save.
        if (!current.isEmpty() && current.getAmount() > cap) {
            FluidStack copy = current.copy();
            copy.setAmount(cap);
            tank.setFluid(copy);
            this.m_6596_();
        }
    }

    @Override
    public @Nullable Packet m_58483_() {
        // Delegates to getUpdatePacket, which builds a block entity data packet from this entity.
        return getUpdatePacket();
    }
}
