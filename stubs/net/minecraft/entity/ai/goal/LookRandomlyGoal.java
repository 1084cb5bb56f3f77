// Stand-in for Minecraft's LookRandomlyGoal: now and then turns to a random direction; see README.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.MobEntity;

public class LookRandomlyGoal extends Goal {
    private final MobEntity mob;
    private double relX;
    private double relZ;
    private int lookTime;

    public LookRandomlyGoal(MobEntity mob) {
        this.mob = mob;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean func_75250_a() {
        return this.mob.func_70681_au().nextFloat() < 0.02F;
    }

    public boolean func_75253_b() {
        return this.lookTime >= 0;
    }

    public void func_75249_e() {
        double angle = Math.PI * 2.0D * this.mob.func_70681_au().nextDouble();
        this.relX = Math.cos(angle);
        this.relZ = Math.sin(angle);
        this.lookTime = 20 + this.mob.func_70681_au().nextInt(20);
    }

    public void func_75246_d() {
        --this.lookTime;
        this.mob.func_70671_ap().lookAtHost(this.relX, 0.0D, this.relZ);
    }
}
