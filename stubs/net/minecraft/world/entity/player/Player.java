// Stand-in for Minecraft 1.20.1 (stubs/): a player.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public Player(Level level, UUID id) {
        super(level, id);
    }

    /**
     * Always right, not the player's setting.
     */
    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }
}
