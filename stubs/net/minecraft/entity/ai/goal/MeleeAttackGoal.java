// Stand-in for Minecraft's MeleeAttackGoal: walks to the attack target and hits it in reach; see README.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;

public class MeleeAttackGoal extends Goal {
    protected final CreatureEntity mob;
    private final double speed;
    private final boolean followEvenIfNotSeen;
    private int repathDelay;
    private int cooldown;

    public MeleeAttackGoal(CreatureEntity mob, double speed, boolean followEvenIfNotSeen) {
        this.mob = mob;
        this.speed = speed;
        this.followEvenIfNotSeen = followEvenIfNotSeen;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean func_75250_a() {
        LivingEntity target = this.mob.func_70638_az();
        // This is tested on every call and needs a path, unlike Minecraft, which checks at most
        // once per 20 ticks and also starts when the target is already in reach.
        return valid(target) && this.mob.func_70661_as().func_75494_a(target, 0) != null;
    }

    public boolean func_75253_b() {
        LivingEntity target = this.mob.func_70638_az();
        if (!valid(target)) {
            return false;
        }
        return this.followEvenIfNotSeen || !this.mob.func_70661_as().func_75500_f() || inReach(target);
    }

    public void func_75249_e() {
        this.mob.func_70661_as().func_75497_a(this.mob.func_70638_az(), this.speed);
        this.mob.func_213395_q(true);
        this.repathDelay = 0;
    }

    public void func_75251_c() {
        this.mob.func_213395_q(false);
        this.mob.func_70661_as().func_75499_g();
    }

    public void func_75246_d() {
        LivingEntity target = this.mob.func_70638_az();
        if (target == null) {
            return;
        }
        this.mob.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        if (--this.repathDelay <= 0 || this.mob.func_70661_as().func_75500_f()) {
            // The delay always stays 4 to 10 ticks in this stub, unlike Minecraft, which adds more
            // ticks for distant targets.
            this.repathDelay = 4 + this.mob.func_70681_au().nextInt(7);
            if (!inReach(target)) {
                this.mob.func_70661_as().func_75497_a(target, this.speed);
            }
        }
        this.cooldown = Math.max(this.cooldown - 1, 0);
        if (inReach(target) && this.cooldown <= 0) {
            this.cooldown = 20;
            this.mob.func_184609_a(Hand.MAIN_HAND);
            this.mob.func_70652_k(target);
        }
    }

    private boolean inReach(LivingEntity target) {
        double w = this.mob.func_213311_cf() * 2.0F;
        double reach = w * w + target.func_213311_cf();
        return this.mob.func_70092_e(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_()) <= reach;
    }

    private static boolean valid(LivingEntity target) {
        if (target == null || !target.func_70089_S()) {
            return false;
        }
        return !(target instanceof PlayerEntity) || !target.func_175149_v() && !((PlayerEntity) target).func_184812_l_();
    }
}
