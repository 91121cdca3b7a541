// Stand-in for Minecraft 1.20.1 (stubs/): the six directions.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Comparator;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int stepX;
    private final int stepY;
    private final int stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    /** The direction closest to the vector (x, y, z). */
    public static Direction getNearest(double x, double y, double z) {
        // A zero vector gives DOWN here, where Minecraft gives NORTH.
        return Arrays.stream(values()).max(Comparator.comparingDouble(d -> d.stepX * x + d.stepY * y + d.stepZ * z)).orElseThrow();
    }

    public Direction m_122424_() {
        return getNearest(-stepX, -stepY, -stepZ);
    }

    public int m_122429_() {
        return stepX;
    }

    public int m_122431_() {
        return stepZ;
    }
}
