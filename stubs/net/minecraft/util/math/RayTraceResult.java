// Stand-in for Minecraft's RayTraceResult: where a look or shot hit; see README.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public abstract class RayTraceResult {
    protected final Vector3d hitVec;

    protected RayTraceResult(Vector3d hitVec) {
        this.hitVec = hitVec;
    }

    public Vector3d hostHitVec() {
        return hitVec;
    }
}
