package entities;

import net.minecraft.entity.ai.goal.RandomWalkingGoal;

/**
 * Random walk that keeps its mob typed as an EntityMi for the goals built on it.
 */
public class MiWalkingGoal extends RandomWalkingGoal {
    /**
     * This is the same object as the base goal's mob, kept here under the narrower type.
     */
    protected final EntityMi mob;

    public MiWalkingGoal(EntityMi mob, double speed, int interval) {
        super(mob, speed, interval);
        this.mob = mob;
    }
}
