// Stand-in for Minecraft 1.20.1 (stubs/): a ray from one point to another.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    public enum Block { OUTLINE }

    public enum Fluid { NONE }

    private final Vec3 from;
    private final Vec3 to;

    /** Every block that is not air stops the ray; fluids are not blocks here. */
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
    }

    public Vec3 getFrom() {
        return from;
    }

    public Vec3 getTo() {
        return to;
    }
}
