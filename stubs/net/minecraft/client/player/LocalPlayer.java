// Stand-in for Minecraft 1.20.1 (stubs/): the client's own player.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(Level level, UUID id) {
        super(level, id);
    }
}
