// Stand-in for Minecraft 1.20.1 (stubs/): a player on the server.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public ServerPlayer(Level level, UUID id) {
        super(level, id);
    }
}
