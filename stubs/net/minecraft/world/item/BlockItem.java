// Stand-in for Minecraft 1.20.1 (stubs/): the item of a block, placed as the game places it.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public InteractionResult place(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = block.m_5573_(context);
        if (state == null || !level.m_8055_(pos).m_60629_(context) || !block.m_7898_(state, level, pos)) {
            return InteractionResult.FAIL;
        }
        // The held stack is not shrunk and no sound plays here, unlike Minecraft's place.
        level.m_7731_(pos, state, 11);
        block.m_6402_(level, pos, state, context.getPlayer(), new ItemStack(this));
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
