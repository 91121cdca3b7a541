// Stand-in for Minecraft 1.20.1 (stubs/): a level's blocks, block entities and players. A server
// level may have a follower, the client level of the integrated server, that gets every block it
// sets and the update packet of every block entity it updates.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Level implements LevelReader {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Player> players = new ArrayList<>();
    private Level follower;

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public void setFollower(Level client) {
        follower = client;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public Collection<BlockEntity> blockEntities() {
        return List.copyOf(blockEntities.values());
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) {
            return false;
        }
        states.put(pos, state);
        if (!old.m_60713_(state.m_60734_()) && blockEntities.containsKey(pos)) {
            blockEntities.remove(pos).invalidateCaps();
        }
        old.m_60734_().m_6810_(old, this, pos, state, false);
        BlockEntity be = blockEntities.get(pos);
        if (be != null) {
            be.setBlockState(state);
        } else if (state.m_60734_() instanceof EntityBlock block && (be = block.m_142194_(pos, state)) != null) {
            be.setLevel(this);
            blockEntities.put(pos, be);
        }
        if (follower != null) {
            follower.m_7731_(pos, state, flags);
        }
        if ((flags & 2) != 0) {
            m_7260_(pos, old, state, flags);
        }
        return true;
    }

    public boolean m_46961_(BlockPos pos, boolean dropItems) {
        // dropItems is ignored and air always replaces the block; Minecraft drops items and leaves
        // the block of any fluid there.
        return !m_8055_(pos).m_60795_() && m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    /** Hands the block entity's update packet to the follower's block entity at the same place. */
    public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) {
        BlockEntity be = m_7702_(pos);
        BlockEntity client = follower == null ? null : follower.m_7702_(pos);
        if (be != null && client != null && be.m_58483_() instanceof ClientboundBlockEntityDataPacket packet) {
            client.m_142466_(packet.getTag());
        }
    }

    /** Walks the ray in steps of a sixteenth of a block and answers the first block that is not air. */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 ray = context.getTo().m_82546_(context.getFrom());
        // The face is the one facing back along the ray, not the face crossed, and the location is
        // the sample point; Minecraft traces block shapes exactly.
        Direction face = Direction.getNearest(-ray.f_82479_, -ray.f_82480_, -ray.f_82481_);
        int steps = (int) Math.ceil(Math.sqrt(ray.m_82556_()) * 16);
        for (int i = 0; i <= steps; i++) {
            Vec3 point = context.getFrom().m_82549_(ray.m_82490_((double) i / Math.max(1, steps)));
            BlockPos pos = BlockPos.containing(point.f_82479_, point.f_82480_, point.f_82481_);
            if (!m_8055_(pos).m_60795_()) {
                return new BlockHitResult(point, face, pos, false);
            }
        }
        Vec3 to = context.getTo();
        return BlockHitResult.miss(to, face, BlockPos.containing(to.f_82479_, to.f_82480_, to.f_82481_));
    }

    public void addPlayer(Player player) {
        players.add(player);
    }

    public void removePlayer(Player player) {
        players.remove(player);
    }

    public List<Player> players() {
        return List.copyOf(players);
    }

    public Player m_46003_(UUID id) {
        return players.stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null);
    }
}
