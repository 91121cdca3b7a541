// Stand-in for Minecraft 1.20.1 (stubs/): a map colour.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283906_ = new MapColor();
}
