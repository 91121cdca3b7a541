// Stand-in for Minecraft 1.20.1 and Forge 47 (stubs/): a bucket of one fluid, or an empty one.
package net.minecraft.world.item;

import net.minecraft.world.level.material.Fluid;

public class BucketItem extends Item {
    private final Fluid fluid;

    public BucketItem(Fluid fluid, Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    public Fluid getFluid() {
        return fluid;
    }
}
