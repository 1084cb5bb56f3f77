// Stand-in for Minecraft's Path: a straight line to one end point, or to an entity; see README.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;

public class Path {
    private final PathPoint end;
    private final Entity targetEntity;

    public Path(BlockPos target, Entity targetEntity) {
        this.end = new PathPoint(target.func_177958_n(), target.func_177956_o(), target.func_177952_p());
        this.targetEntity = targetEntity;
    }

    public PathPoint func_75870_c() {
        return end;
    }

    // entity followed by the path, or null for a fixed end point
    public Entity getHostTargetEntity() {
        return targetEntity;
    }
}
