// Stand-in for Minecraft 1.20.1 (stubs/): the game's buckets.
package net.minecraft.world.item;

import net.minecraft.world.level.material.Fluids;

public final class Items {
    public static final Item BUCKET = new BucketItem(Fluids.EMPTY, new Item.Properties());
    public static final Item WATER_BUCKET = new BucketItem(Fluids.WATER, new Item.Properties());
    public static final Item LAVA_BUCKET = new BucketItem(Fluids.LAVA, new Item.Properties());

    private Items() {
    }
}
