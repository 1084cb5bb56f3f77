// Stand-in for Minecraft's SwimGoal: asks for jumps while in water or lava; see README.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.MobEntity;

public class SwimGoal extends Goal {
    private final MobEntity mob;

    public SwimGoal(MobEntity mob) {
        this.mob = mob;
        this.func_220684_a(EnumSet.of(Goal.Flag.JUMP));
        mob.func_70661_as().func_212239_d(true);
    }

    public boolean func_75250_a() {
        // Any water counts; Minecraft needs the mob submerged past its jump depth.
        return this.mob.func_70090_H() || this.mob.func_180799_ab();
    }

    public void func_75246_d() {
        if (this.mob.func_70681_au().nextFloat() < 0.8F) {
            this.mob.func_70683_ar().func_75660_a();
        }
    }
}
