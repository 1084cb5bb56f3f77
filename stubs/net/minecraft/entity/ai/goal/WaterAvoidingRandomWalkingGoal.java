// Stand-in for Minecraft's WaterAvoidingRandomWalkingGoal: random walk that heads for land from water; see README.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.util.math.vector.Vector3d;

public class WaterAvoidingRandomWalkingGoal extends RandomWalkingGoal {
    public WaterAvoidingRandomWalkingGoal(CreatureEntity mob, double speed) {
        super(mob, speed);
    }

    protected Vector3d func_190864_f() {
        if (this.field_75457_a.func_203005_aq()) {
            Vector3d v = RandomPositionGenerator.func_191377_b(this.field_75457_a, 15, 7);
            return v == null ? super.func_190864_f() : v;
        }
        // Out of water, Minecraft usually picks a land position here rather than deferring to the
        // parent.
        return super.func_190864_f();
    }
}
