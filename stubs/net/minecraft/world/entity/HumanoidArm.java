// Stand-in for Minecraft 1.20.1 (stubs/): a player's arm.
package net.minecraft.world.entity;

public enum HumanoidArm { LEFT, RIGHT }
