// Stand-in for Minecraft's MovementController: strafing moves the mob for one tick; see README.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.pathfinding.PathNavigator;

public class MovementController {
    protected final MobEntity mob;
    private float forward;
    private float strafe;
    private boolean strafing;

    public MovementController(MobEntity mob) {
        this.mob = mob;
    }

    public void func_188488_a(float forward, float strafe) {
        this.forward = forward;
        this.strafe = strafe;
        this.strafing = true;
    }

    // moves the mob by the requested strafe (relative to its yaw), then forgets it
    public void tick() {
        if (!strafing) {
            return;
        }
        strafing = false;
        double step = PathNavigator.hostStep(mob, 0.5D);
        float len = (float) Math.sqrt(forward * forward + strafe * strafe);
        if (len < 1.0E-4F) {
            return;
        }
        float f = forward / Math.max(1.0F, len);
        float s = strafe / Math.max(1.0F, len);
        double yaw = Math.toRadians(mob.field_70177_z);
        double sin = Math.sin(yaw);
        double cos = Math.cos(yaw);
        double dx = (s * cos - f * sin) * step;
        double dz = (f * cos + s * sin) * step;
        // Moves directly here; Minecraft passes forward and strafe to the mob's travel.
        PathNavigator.hostMove(mob, dx, 0.0D, dz);
    }
}
