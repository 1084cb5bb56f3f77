/*
 * Drives an EntityBilloo's fight against its current target. Each tick it re-aims flight every 10
 * ticks at the surface point under the target, then calls checkAndPerformAttack. That method
 * combines a cooldown-gated ranged attack with two cargo launches: a bomb within 6 blocks
 * horizontally and a missile within 12. It shares the mob's CargoBombs, CargoMis and GoDeploy
 * fields as state, and its local bombing counter works with GoDeploy to space launches about 40
 * ticks apart.
 */
package entities;

import com.mimedex.ModSounds;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Difficulty;
import net.minecraft.world.gen.Heightmap;

public class BillooAttackGoal extends Goal {
    protected final EntityBilloo mob;
    /**
     * Target coordinates sampled at the last path recalculation; they are only refreshed every 10
     * ticks, not followed live.
     */
    private double pathedTargetX;
    private double pathedTargetY;
    private double pathedTargetZ;
    private int ticksUntilNextPathRecalculation;
    private int ticksUntilNextAttack;
    /**
     * Game time of the last full start check, used to evaluate the start conditions at most once
     * per 40 ticks.
     */
    private long lastCanUseCheck;
    /**
     * 0 means no bomb run is in progress; after a drop it counts up each tick and returns to 0
     * once it passes 40.
     */
    private int bombing = 0;

    public BillooAttackGoal(EntityBilloo mob, double speed, boolean follow) {
        this.mob = mob;


        // Holding MOVE and LOOK keeps other goals that claim either flag from running at the same
        // time.
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a() {
        long time = this.mob.field_70170_p.func_82737_E();
        // Throttle: inside the 40-tick window it refuses without updating lastCanUseCheck, so the
        // window is measured from the last full check.
        if (time - this.lastCanUseCheck < 40) {
            return false;
        } else {
            this.lastCanUseCheck = time;
            LivingEntity LivingEntity = this.mob.func_70638_az();
            // Starting also needs the canAttack flag, read through a cast of the mob to
            // EntityTrain.
            if (LivingEntity != null && ((EntityTrain) mob).canAttack) {
                if (!LivingEntity.func_70089_S()) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean func_75253_b() {
        LivingEntity LivingEntity = this.mob.func_70638_az();
        if (LivingEntity == null) {
            return false;
        } else if (!LivingEntity.func_70089_S()) {
            return false;
        } else if (!this.mob.func_213389_a(LivingEntity.func_233580_cy_())) {
            return false;
        } else {
            // Non-player targets pass; a player target keeps the goal running only while both
            // func_175149_v and func_184812_l_ are false.
            return !(LivingEntity instanceof PlayerEntity) || !LivingEntity.func_175149_v() && !((PlayerEntity)LivingEntity).func_184812_l_();
        }
    }

    @Override
    public void func_75249_e() {
        // Set to true here and back to false in func_75251_c, so the two calls stay paired over
        // the goal's run.
        this.mob.func_213395_q(true);
        this.ticksUntilNextPathRecalculation = 0;
        // Zeroing the cooldown lets the first ranged attack happen on the first tick the 1-in-4
        // roll succeeds.
        this.ticksUntilNextAttack = 0;
    }

    @Override
    public void func_75251_c() {
        LivingEntity LivingEntity = this.mob.func_70638_az();
        // The target is cleared only when it fails the EntityPredicates check; otherwise it is
        // kept for later goals.
        if (!EntityPredicates.field_188444_d.test(LivingEntity)) {
            this.mob.func_70624_b(null);
        }

        this.mob.func_213395_q(false);
        this.mob.func_70661_as().func_75499_g();

    }

    @Override
    public void func_75246_d() {
        LivingEntity targetEntity = this.mob.func_70638_az();
        if(targetEntity != null) {
            double distanceSq = this.mob.func_70092_e(targetEntity.func_226277_ct_(), targetEntity.func_226278_cu_(), targetEntity.func_226281_cx_());


            // Advances an active bomb run, so launches stay blocked for 40 ticks after a drop.
            if (bombing > 0) {
                bombing++;
                if (bombing > 40) {
                    bombing = 0;
                }
            }

            this.ticksUntilNextPathRecalculation = Math.max(this.ticksUntilNextPathRecalculation - 1, 0);
            if (this.ticksUntilNextPathRecalculation <= 0) {
                this.pathedTargetX = targetEntity.func_226277_ct_();
                this.pathedTargetY = targetEntity.func_226278_cu_();
                this.pathedTargetZ = targetEntity.func_226281_cx_();
                BlockPos targetPos = new BlockPos(pathedTargetX,pathedTargetY,pathedTargetZ);
                // Navigation aims at the top MOTION_BLOCKING_NO_LEAVES block of the target's
                // column rather than at the target itself.
                targetPos = this.mob.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, targetPos);
                this.ticksUntilNextPathRecalculation = 10;
                if (!this.mob.func_184207_aI()) {
                    this.mob.FlightNavigate(targetPos, 1.2, "Engage");
                }
            }

            this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
            this.checkAndPerformAttack(targetEntity, distanceSq);
        }
    }

    protected void checkAndPerformAttack(LivingEntity target, double distanceSq) {
        // 200 * 80 = 16000 squared, so the ranged attack reaches about 126 blocks.
        double maxAttackDistSq = 200 * 80;
        // Any tick with fewer than 20 ticks of cooldown left can fire, with a 1-in-4 chance each
        // time, so a few shots may land near the end of each cooldown.
        if (distanceSq <= maxAttackDistSq && this.ticksUntilNextAttack < 20 && this.mob.func_70681_au().nextInt(4) == 0) {
            //Ranged attack; the cooldown is only reset once it has run out
            this.mob.func_82196_d(target, 1.0F);
            if (ticksUntilNextAttack <= 0) {
                this.resetAttackCooldown();
            }
        }
        // Distance in the x/z plane only; height is ignored. For example, offsets of 3 and 4 give
        // 5.
        double horizontalDist = Math.sqrt((Math.abs(this.mob.func_226277_ct_() - target.func_226277_ct_()) * Math.abs(this.mob.func_226277_ct_() - target.func_226277_ct_())) + ((Math.abs(this.mob.func_226281_cx_() - target.func_226281_cx_())) * (Math.abs(this.mob.func_226281_cx_() - target.func_226281_cx_()))));
        // While a bomb run is active, GoDeploy counts down here. After a drop it falls from 40 to
        // 1 by the time bombing resets, and launching resumes about 41 ticks later.
        if (mob.GoDeploy < 1 && bombing == 0 && (target instanceof PlayerEntity || mob.isTame())) {
            // 1-in-20 chance per eligible tick. Because the missile check below does not re-read
            // bombing or GoDeploy, both can fire in the same call.
            if (horizontalDist < 6 && mob.CargoBombs > 0 && mob.func_70681_au().nextInt(20) == 0) {
                mob.func_184185_a(ModSounds.MUSIC_MORTAR.get(), 2.0F, 1.0F);
                this.mob.CargoBombs--;
                bombing = 1;
                mob.GoDeploy = 40;
                this.mob.setBombing(true);
                EntityMi bomb = this.mob.spawnMiProjectile(ModEntities.BOMBIMI.get(), this.mob.field_70170_p, this.mob.func_213303_ch(), this.mob);
                if (this.mob.getOwner() != null) {
                    // The bomb is tamed to the mob's owner when it has one.
                    bomb.tame((PlayerEntity) this.mob.getOwner());
                }

                bomb.func_213317_d(this.mob.func_213322_ci());
            }
            if (horizontalDist < 12 && mob.CargoMis > 0 && mob.func_70681_au().nextInt(40) == 0) {
                double xdir = target.func_226277_ct_() - this.mob.func_226277_ct_();
                double zdir = target.func_226281_cx_() - this.mob.func_226281_cx_();
                mob.CargoMis--;
                mob.func_184185_a(ModSounds.MUSIC_NOTE.get(), 2.0F, 1.0F);
                // Two coin flips: Bow 50%, Rider 25%, Spear 25%.
                String missileType = "Spear";
                if (this.mob.func_70681_au().nextBoolean()) {
                    missileType = "Bow";
                } else {
                    if (this.mob.func_70681_au().nextBoolean()) {
                        missileType = "Rider";
                    }
                }

                EntityMi missile = this.mob.spawnMiTarget(ModEntities.MI.get(), null, missileType, this.mob.field_70170_p, this.mob.func_233580_cy_().func_177984_a(), false);
                // Horizontal speed is the offset divided by 15, so a target 9 blocks east gets 0.6
                // per tick in x, with a fixed 0.1 upward.
                Vector3d velocity = new Vector3d(xdir/15, 0.1, zdir/15);
                missile.Tactic = "Descend";
                missile.TacticPos = target.func_233580_cy_();
                missile.MissionType = "Scout";
                missile.func_213293_j(velocity.field_72450_a, velocity.field_72448_b, velocity.field_72449_c);
                // When func_184218_aH is true, the entity from func_184187_bx gets the same
                // velocity so both move together.
                if (missile.func_184218_aH()) {
                    missile.func_184187_bx().func_213293_j(velocity.field_72450_a, velocity.field_72448_b, velocity.field_72449_c);
                }
                mob.GoDeploy = 40;
            }
        } else {
            mob.GoDeploy--;
        }
    }

    protected void resetAttackCooldown() {
        // Cooldown is 100 to 159 ticks, or 80 to 139 on HARD.
        this.ticksUntilNextAttack = 100 + this.mob.func_70681_au().nextInt(60);
        if (this.mob.field_70170_p.func_175659_aa() == Difficulty.HARD) {
            this.ticksUntilNextAttack -= 20;
        }

    }

    protected boolean isTimeToAttack() {
        return this.ticksUntilNextAttack <= 0;
    }

    protected int getTicksUntilNextAttack() {
        return this.ticksUntilNextAttack;
    }

    protected int getAttackInterval() {
        // Ticks per attack from the attribute value, rounded; a value of 4.0 gives 5.
        return Math.round(20.0F / (float)this.mob.func_233637_b_(Attributes.field_233825_h_));
    }

    protected double getAttackReachSqr(LivingEntity p_179512_) {
        // Computes (mob width × 2)² plus the target's width, which is not squared; widths of 1.0
        // and 0.6 give 4.6.
        return (double)(this.mob.func_213311_cf() * 2.0F * this.mob.func_213311_cf() * 2.0F + p_179512_.func_213311_cf());
    }
}
