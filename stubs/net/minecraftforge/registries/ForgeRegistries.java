// Stand-in for Forge 47 (stubs/): Forge's registries that the mod fills.
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class ForgeRegistries {
    /**
     * These registries hold no entries here, and each one answers only its key.
     */
    public static final IForgeRegistry<Block> BLOCKS = () -> Registries.BLOCK;
    public static final IForgeRegistry<Item> ITEMS = () -> Registries.ITEM;
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = () -> Registries.BLOCK_ENTITY_TYPE;

    private ForgeRegistries() {
    }
}
