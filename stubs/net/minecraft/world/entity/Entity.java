// Stand-in for Minecraft 1.20.1 and Forge 47 (stubs/): an entity's id, level, place and look. Every
// entity here is a player, with the player's eye height.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final UUID id;
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 look = new Vec3(0, 0, 1);

    public Entity(Level level, UUID id) {
        this.level = level;
        this.id = id;
    }

    public void setPos(Vec3 feet) {
        position = feet;
    }

    public void lookAt(Vec3 target) {
        look = target.m_82546_(m_146892_()).m_82541_();
    }

    public Level m_9236_() {
        return level;
    }

    public UUID m_20148_() {
        return id;
    }

    public Vec3 m_146892_() {
        return position.m_82520_(0, 1.62, 0);
    }

    /** The stand-in moves entities between ticks, not within them, so every partial tick is the same. */
    public Vec3 m_20299_(float partialTick) {
        return m_146892_();
    }

    public Vec3 m_20154_() {
        return look;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }
}
