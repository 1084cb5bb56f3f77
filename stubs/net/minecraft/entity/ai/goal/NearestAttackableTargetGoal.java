// Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest matching entity in range; see README.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected final int randomInterval;
    protected final Predicate<LivingEntity> targetPredicate;
    protected LivingEntity target;

    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> targetPredicate) {
        super(mob, mustSee, mustReach);
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.targetPredicate = targetPredicate;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    }

    public boolean func_75250_a() {
        if (this.randomInterval > 0 && this.field_75299_d.func_70681_au().nextInt(this.randomInterval) != 0) {
            return false;
        }
        this.findTarget();
        return this.target != null;
    }

    protected AxisAlignedBB func_188511_a(double distance) {
        return this.field_75299_d.func_174813_aQ().func_72314_b(distance, 4.0D, distance);
    }

    protected void findTarget() {
        this.target = null;
        double range = this.func_111175_f();
        List<T> list = this.field_75299_d.field_70170_p.func_175647_a(this.targetType, this.func_188511_a(range), e -> e != this.field_75299_d);
        double best = Double.MAX_VALUE;
        for (T candidate : list) {
            if (this.targetPredicate != null && !this.targetPredicate.test(candidate)) {
                continue;
            }
            if (!this.func_220777_a(candidate, (EntityPredicate) null)) {
                continue;
            }
            if (this.mustSee && !this.field_75299_d.func_70685_l(candidate)) {
                continue;
            }
            // Any entity in the box counts in this stub, unlike Minecraft, which also drops
            // candidates beyond the follow range scaled by the target's visibility.
            double d = this.field_75299_d.func_70068_e(candidate);
            if (d < best) {
                best = d;
                this.target = candidate;
            }
        }
    }

    public void func_75249_e() {
        this.field_75299_d.func_70624_b(this.target);
        super.func_75249_e();
    }
}
