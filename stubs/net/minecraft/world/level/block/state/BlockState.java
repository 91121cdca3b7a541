// Stand-in for Minecraft 1.20.1 (stubs/): a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        super(block, values);
    }

    @Override
    protected BlockState with(Map<Property<?>, Comparable<?>> values) {
        return new BlockState(owner, values);
    }

    public Block m_60734_() {
        return owner;
    }

    public boolean m_60713_(Block block) {
        return owner == block;
    }

    /**
     * Only Blocks.AIR counts as air here; the game also counts cave air and void air as air.
     */
    public boolean m_60795_() {
        return owner == Blocks.AIR;
    }

    /** Only air gives way to a placed block here. */
    public boolean m_60629_(BlockPlaceContext context) {
        return m_60795_();
    }

    public BlockState m_60717_(Rotation rotation) {
        return owner.m_6843_(this, rotation);
    }
}
