// Stand-in for Minecraft 1.20.1 (stubs/): a fluid, by its id.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;

public class Fluid {
    private final ResourceLocation id;

    public Fluid(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation getId() {
        return id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
