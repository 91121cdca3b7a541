// Stand-in for Minecraft 1.20.1 (stubs/): a player as a client sees it.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AbstractClientPlayer extends Player {
    public AbstractClientPlayer(Level level, UUID id) {
        super(level, id);
    }
}
