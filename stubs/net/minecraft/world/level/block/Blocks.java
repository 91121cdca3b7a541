// Stand-in for Minecraft 1.20.1 (stubs/): the game's own blocks that the stand-in needs.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block STONE = new Block(BlockBehaviour.Properties.m_284310_());

    private Blocks() {
    }
}
