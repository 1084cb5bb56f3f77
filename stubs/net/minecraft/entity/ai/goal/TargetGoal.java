// Stand-in for Minecraft's TargetGoal: keeps the mob's attack target while it stays valid; see README.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;

public abstract class TargetGoal extends Goal {
    protected final MobEntity field_75299_d;
    protected final boolean mustSee;
    protected final boolean mustReach;
    protected LivingEntity field_188509_g;
    protected int field_188510_h = 60;
    private int unseenTicks;

    public TargetGoal(MobEntity mob, boolean mustSee) {
        this(mob, mustSee, false);
    }

    public TargetGoal(MobEntity mob, boolean mustSee, boolean mustReach) {
        this.field_75299_d = mob;
        this.mustSee = mustSee;
        this.mustReach = mustReach;
    }

    public boolean func_75253_b() {
        LivingEntity target = this.field_75299_d.func_70638_az();
        if (target == null || !target.func_70089_S() || this.field_75299_d.func_184191_r(target)) {
            return false;
        }
        if (target instanceof PlayerEntity && (target.func_175149_v() || ((PlayerEntity) target).func_184812_l_())) {
            return false;
        }
        double range = this.func_111175_f();
        if (this.field_75299_d.func_70068_e(target) > range * range) {
            return false;
        }
        if (this.mustSee) {
            if (this.field_75299_d.func_70685_l(target)) {
                this.unseenTicks = 0;
            } else if (++this.unseenTicks > this.field_188510_h) {
                return false;
            }
        }
        return true;
    }

    public void func_75249_e() {
        this.unseenTicks = 0;
    }

    public void func_75251_c() {
        this.field_75299_d.func_70624_b((LivingEntity) null);
        this.field_188509_g = null;
    }

    // follow range attribute, 16 when the mob has none
    protected double func_111175_f() {
        double range = 0.0D;
        // Minecraft reads the follow-range attribute directly, with no catch and no 16-block
        // fallback.
        try {
            range = this.field_75299_d.func_233637_b_(Attributes.field_233819_b_);
        } catch (RuntimeException e) {
            range = 0.0D;
        }
        return range > 0.0D ? range : 16.0D;
    }

    // alive, not an ally, not a creative or spectating player (sight is left to the callers)
    protected boolean func_220777_a(LivingEntity target, EntityPredicate predicate) {
        // The predicate argument and mustReach go unused here; Minecraft's check applies the
        // predicate, the mob's home range and, when mustReach is set, a reachability test.
        if (target == null || target == this.field_75299_d || !target.func_70089_S()) {
            return false;
        }
        if (this.field_75299_d.func_184191_r(target)) {
            return false;
        }
        if (target instanceof PlayerEntity && (target.func_175149_v() || ((PlayerEntity) target).func_184812_l_())) {
            return false;
        }
        return true;
    }
}
