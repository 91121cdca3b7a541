// Stand-in for Minecraft 1.20.1 (stubs/): where a player places a block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class BlockPlaceContext {
    private final Player player;
    private final BlockPos pos;

    public BlockPlaceContext(Player player, BlockPos pos) {
        this.player = player;
        this.pos = pos;
    }

    public Player getPlayer() {
        return player;
    }

    public Level m_43725_() {
        return player.m_9236_();
    }

    public BlockPos m_8083_() {
        return pos;
    }

    public Direction m_8125_() {
        Vec3 look = player.m_20154_();
        // Straight up or down gives DOWN here; Minecraft's answer is always horizontal.
        return Direction.getNearest(look.f_82479_, 0, look.f_82481_);
    }
}
