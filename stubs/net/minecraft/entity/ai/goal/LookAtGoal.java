// Stand-in for Minecraft's LookAtGoal: now and then looks at the nearest entity of a kind; see README.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class LookAtGoal extends Goal {
    protected final MobEntity mob;
    protected final Class<? extends LivingEntity> lookAtType;
    protected final float lookDistance;
    protected LivingEntity lookAt;
    private int lookTime;

    public LookAtGoal(MobEntity mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        this.func_220684_a(EnumSet.of(Goal.Flag.LOOK));
    }

    public boolean func_75250_a() {
        if (this.mob.func_70681_au().nextFloat() >= 0.02F) {
            return false;
        }
        // The mob's attack target is ignored in this stub, whereas Minecraft looks at it when the
        // mob has one.
        this.lookAt = null;
        double best = (double) this.lookDistance * this.lookDistance;
        List<? extends LivingEntity> list = this.mob.field_70170_p.func_175647_a(this.lookAtType,
                this.mob.func_174813_aQ().func_72314_b(this.lookDistance, 3.0D, this.lookDistance), e -> e != this.mob);
        for (LivingEntity e : list) {
            double d = this.mob.func_70068_e(e);
            if (d <= best) {
                best = d;
                this.lookAt = e;
            }
        }
        return this.lookAt != null;
    }

    public boolean func_75253_b() {
        return this.lookAt != null && this.lookAt.func_70089_S() && this.lookTime > 0
                && this.mob.func_70068_e(this.lookAt) <= (double) this.lookDistance * this.lookDistance;
    }

    public void func_75249_e() {
        this.lookTime = 40 + this.mob.func_70681_au().nextInt(40);
    }

    public void func_75251_c() {
        this.lookAt = null;
    }

    public void func_75246_d() {
        this.mob.func_70671_ap().func_75651_a(this.lookAt, 10.0F, 40.0F);
        --this.lookTime;
    }
}
