// Stand-in for Minecraft 1.20.1 (stubs/): the game's fluids.
package net.minecraft.world.level.material;

import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public final class Fluids {
    public static final Fluid EMPTY = new Fluid(new ResourceLocation("minecraft", "empty"));
    public static final Fluid WATER = new Fluid(new ResourceLocation("minecraft", "water"));
    public static final Fluid LAVA = new Fluid(new ResourceLocation("minecraft", "lava"));

    private Fluids() {
    }

    public static Fluid byName(String id) {
        // Only still water and lava are known here; the game also has their flowing variants.
        return Stream.of(WATER, LAVA).filter(f -> f.toString().equals(id)).findFirst().orElse(EMPTY);
    }
}
