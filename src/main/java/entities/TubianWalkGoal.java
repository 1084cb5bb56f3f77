/*
 * Random-walk goal for a creature that prefers long roaming hops. In water it asks
 * RandomPositionGenerator for a target within 15 horizontal and 7 vertical blocks, falling back to
 * the standard random-walk target if none is found. On land it usually picks a target within 100
 * by 15 blocks, and only with the given probability uses the standard target instead.
 */
package entities;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.util.math.vector.Vector3d;

public class TubianWalkGoal extends RandomWalkingGoal {
    /**
     * Chance of using the standard short target on land; defaults to 0.001.
     */
    protected final float probability;

    public TubianWalkGoal(CreatureEntity creature, double speed) {
        this(creature, speed, 0.001F);
    }

    public TubianWalkGoal(CreatureEntity creature, double speed, float probability) {
        super(creature, speed);
        this.probability = probability;
    }

    @Nullable
    protected Vector3d func_190864_f() {
        if (this.field_75457_a.func_203005_aq()) {
            Vector3d vector3d = RandomPositionGenerator.func_191377_b(this.field_75457_a, 15, 7);
            return vector3d == null ? super.func_190864_f() : vector3d;
        } else {
            // A roll at or above probability picks the far target, which may be null. With the
            // 0.001 default that is about 999 rolls in 1000.
            return this.field_75457_a.func_70681_au().nextFloat() >= this.probability ? RandomPositionGenerator.func_191377_b(this.field_75457_a, 100, 15) : super.func_190864_f();
        }
    }
}
