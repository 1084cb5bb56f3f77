// Stand-in for Minecraft's LookController: turns the mob toward what it looks at at once; see README.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

public class LookController {
    protected final MobEntity mob;

    public LookController(MobEntity mob) {
        this.mob = mob;
    }

    /**
     * yawSpeed and pitchSpeed are ignored in this stub, unlike Minecraft, which limits each tick's
     * turn by them.
     */
    public void func_75651_a(Entity target, float yawSpeed, float pitchSpeed) {
        if (target == null) {
            return;
        }
        double dx = target.func_226277_ct_() - mob.func_226277_ct_();
        double dy = target.func_226278_cu_() - mob.func_226278_cu_();
        double dz = target.func_226281_cx_() - mob.func_226281_cx_();
        lookAtHost(dx, dy, dz);
    }

    public void lookAtHost(double dx, double dy, double dz) {
        double horiz = Math.sqrt(dx * dx + dz * dz);
        if (horiz > 1.0E-4) {
            float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
            mob.field_70177_z = yaw;
            mob.field_70759_as = yaw;
        }
        mob.field_70125_A = (float) (-(Math.atan2(dy, horiz) * 180.0D / Math.PI));
    }
}
