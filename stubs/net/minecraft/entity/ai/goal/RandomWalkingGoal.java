// Stand-in for Minecraft's RandomWalkingGoal: now and then walks to a random nearby spot; see README.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.util.math.vector.Vector3d;

public class RandomWalkingGoal extends Goal {
    protected final CreatureEntity field_75457_a;
    protected final double speed;
    protected final int interval;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;

    public RandomWalkingGoal(CreatureEntity mob, double speed) {
        this(mob, speed, 120);
    }

    public RandomWalkingGoal(CreatureEntity mob, double speed, int interval) {
        this.field_75457_a = mob;
        this.speed = speed;
        this.interval = interval;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }

    /**
     * Only the one-in-interval roll is made here; Minecraft also skips this goal while the mob is
     * ridden or has been idle for 100 ticks or more.
     */
    public boolean func_75250_a() {
        if (this.field_75457_a.func_70681_au().nextInt(this.interval) != 0) {
            return false;
        }
        Vector3d v = this.func_190864_f();
        if (v == null) {
            return false;
        }
        this.wantedX = v.field_72450_a;
        this.wantedY = v.field_72448_b;
        this.wantedZ = v.field_72449_c;
        return true;
    }

    protected Vector3d func_190864_f() {
        return RandomPositionGenerator.func_191377_b(this.field_75457_a, 10, 7);
    }

    public boolean func_75253_b() {
        return !this.field_75457_a.func_70661_as().func_75500_f();
    }

    public void func_75249_e() {
        this.field_75457_a.func_70661_as().func_75492_a(this.wantedX, this.wantedY, this.wantedZ, this.speed);
    }

    public void func_75251_c() {
        this.field_75457_a.func_70661_as().func_75499_g();
    }
}
