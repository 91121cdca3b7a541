// Stand-in for Minecraft 1.20.1 (stubs/): the kind of path a mob looks for.
package net.minecraft.world.level.pathfinder;

public enum PathComputationType { LAND, WATER, AIR }
