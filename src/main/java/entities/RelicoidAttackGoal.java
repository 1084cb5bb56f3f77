/*
 * A melee attack goal that claims movement and look control and chases the mob's current target.
 * It re-paths toward the target on a randomized, distance-scaled delay and swings once the target
 * is within squared reach and a 20-tick cooldown has run out. The start check runs at most once
 * per 20 game ticks and stores a path, which the start method then follows. The tick method
 * updates pathing and then tries an attack. Stopping drops a creative or spectator target and
 * halts navigation.
 */
package entities;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.Hand;

public class RelicoidAttackGoal extends Goal {
	protected final CreatureEntity mob;
	private final double speedModifier;
	private final boolean followingTargetEvenIfNotSeen;
	private Path path;
	/**
	 * Target position at the last re-path; all three at 0.0 is treated as none recorded yet.
	 */
	private double pathedTargetX;
	private double pathedTargetY;
	private double pathedTargetZ;
	private int ticksUntilNextPathRecalculation;
	private int ticksUntilNextAttack;
	private long lastCanUseCheck;
	/**
	 * Extra re-path delay, used only when canPenalize is true. It grows by 10 after each miss and
	 * resets to 0 when the path ends within 1 (squared) of the target.
	 */
	private int failedPathFindingPenalty = 0;
	private boolean canPenalize = false;

	public RelicoidAttackGoal(CreatureEntity creature, double speed, boolean canFollowUnseen) {
		this.mob = creature;
		this.speedModifier = speed;
		this.followingTargetEvenIfNotSeen = canFollowUnseen;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	public boolean func_75250_a() {
		long i = this.mob.field_70170_p.func_82737_E();
		// Within 20 ticks of the last check the goal refuses to start, and the timestamp is not
		// updated.
		if (i - this.lastCanUseCheck < 20L) {
			return false;
		} else {
			this.lastCanUseCheck = i;
			LivingEntity livingentity = this.mob.func_70638_az();
			if (livingentity == null) {
				return false;
			} else if (!livingentity.func_70089_S()) {
				return false;
			} else {
				// With canPenalize, a new path is built only when the countdown runs out (then
				// reset to 4–10 ticks); before that the goal may start on the old path.
				if (canPenalize) {
					if (--this.ticksUntilNextPathRecalculation <= 0) {
						this.path = this.mob.func_70661_as().func_75494_a(livingentity, 0);
						this.ticksUntilNextPathRecalculation = 4 + this.mob.func_70681_au().nextInt(7);
						return this.path != null;
					} else {
						return true;
					}
				}
				// With no path, the goal can still start if the target is already within squared
				// attack reach, so a mob standing next to its target attacks without moving.
				this.path = this.mob.func_70661_as().func_75494_a(livingentity, 0);
				if (this.path != null) {
					return true;
				} else {
					return this.getAttackReachSqr(livingentity) >= this.mob.func_70092_e(livingentity.func_226277_ct_(),
							livingentity.func_226278_cu_(), livingentity.func_226281_cx_());
				}
			}
		}
	}

	public boolean func_75253_b() {
		LivingEntity livingentity = this.mob.func_70638_az();
		if (livingentity == null) {
			return false;
		} else if (!livingentity.func_70089_S()) {
			return false;
		} else if (!this.followingTargetEvenIfNotSeen) {
			return !this.mob.func_70661_as().func_75500_f();
		} else if (!this.mob.func_213389_a(livingentity.func_233580_cy_())) {
			return false;
		} else {
			// A player target in spectator or creative mode ends the goal; any other target keeps
			// it running.
			return !(livingentity instanceof PlayerEntity)
					|| !livingentity.func_175149_v() && !((PlayerEntity) livingentity).func_184812_l_();
		}
	}

	public void func_75249_e() {
		// Resets both countdowns so the first tick may re-path and attack at once.
		this.mob.func_70661_as().func_75484_a(this.path, this.speedModifier);
		this.mob.func_213395_q(true);
		this.ticksUntilNextPathRecalculation = 0;
		this.ticksUntilNextAttack = 0;
	}

	public void func_75251_c() {
		LivingEntity livingentity = this.mob.func_70638_az();
		// Clears the target only if it fails the creative/spectator predicate, so an ordinary
		// target survives the goal stopping.
		if (!EntityPredicates.field_188444_d.test(livingentity)) {
			this.mob.func_70624_b((LivingEntity) null);
		}

		this.mob.func_213395_q(false);
		this.mob.func_70661_as().func_75499_g();
	}

	public void func_75246_d() {
		LivingEntity livingentity = this.mob.func_70638_az();
		if (livingentity != null) {
			this.mob.func_70671_ap().func_75651_a(livingentity, 30.0F, 30.0F);
			double d0 = this.mob.func_70092_e(livingentity.func_226277_ct_(), livingentity.func_226278_cu_(),
					livingentity.func_226281_cx_());
			this.ticksUntilNextPathRecalculation = Math.max(this.ticksUntilNextPathRecalculation - 1, 0);
			// Re-paths only when the target is visible or unseen following is on, and the
			// countdown is 0. One more condition must hold: no position is recorded, the target
			// has moved at least 1 squared block from it, or a 5% roll passes.
			if ((this.followingTargetEvenIfNotSeen || this.mob.func_70635_at().func_75522_a(livingentity))
					&& this.ticksUntilNextPathRecalculation <= 0
					&& (this.pathedTargetX == 0.0D && this.pathedTargetY == 0.0D && this.pathedTargetZ == 0.0D
							|| livingentity.func_70092_e(this.pathedTargetX, this.pathedTargetY, this.pathedTargetZ) >= 1.0D
							|| this.mob.func_70681_au().nextFloat() < 0.05F)) {
				this.pathedTargetX = livingentity.func_226277_ct_();
				this.pathedTargetY = livingentity.func_226278_cu_();
				this.pathedTargetZ = livingentity.func_226281_cx_();
				this.ticksUntilNextPathRecalculation = 4 + this.mob.func_70681_au().nextInt(7);
				if (this.canPenalize) {
					this.ticksUntilNextPathRecalculation += failedPathFindingPenalty;
					if (this.mob.func_70661_as().func_75505_d() != null) {
						PathPoint finalPathPoint = this.mob.func_70661_as().func_75505_d()
								.func_75870_c();
						if (finalPathPoint != null && livingentity.func_70092_e(finalPathPoint.field_75839_a,
								finalPathPoint.field_75837_b, finalPathPoint.field_75838_c) < 1)
							failedPathFindingPenalty = 0;
						else
							failedPathFindingPenalty += 10;
					} else {
						failedPathFindingPenalty += 10;
					}
				}
				// Distances are squared: beyond 1024 (32 blocks) adds 10 ticks and beyond 256 (16
				// blocks) adds 5. For example, a target 20 blocks away (400) waits 9 to 15 ticks.
				if (d0 > 1024.0D) {
					this.ticksUntilNextPathRecalculation += 10;
				} else if (d0 > 256.0D) {
					this.ticksUntilNextPathRecalculation += 5;
				}

				// A refused move request adds 15 more ticks before the next try.
				if (!this.mob.func_70661_as().func_75497_a(livingentity, this.speedModifier)) {
					this.ticksUntilNextPathRecalculation += 15;
				}
			}

			this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
			this.checkAndPerformAttack(livingentity, d0);
		}
	}

	protected void checkAndPerformAttack(LivingEntity enemy, double distanceSq) {
		// Example: a mob width of 0.6 and a target width of 0.6 give 4 × 0.36 + 0.6 = 2.04. With
		// the margin, attacks happen at a squared distance of 2.14 or less, about 1.46 blocks.
		double d0 = this.getAttackReachSqr(enemy) + 0.1;
		if (distanceSq <= d0 && this.ticksUntilNextAttack <= 0) {
			this.resetAttackCooldown();
			this.mob.func_184609_a(Hand.MAIN_HAND);
			this.mob.func_70652_k(enemy);
		}
	}

	protected void resetAttackCooldown() {
		this.ticksUntilNextAttack = 20;
	}

	protected boolean isTimeToAttack() {
		return this.ticksUntilNextAttack <= 0;
	}

	protected int getTicksUntilNextAttack() {
		return this.ticksUntilNextAttack;
	}

	protected int getAttackInterval() {
		return 20;
	}

	protected double getAttackReachSqr(LivingEntity target) {
		// Squares twice the mob's width and adds the target's width unsquared.
		return (double) (this.mob.func_213311_cf() * 2.0F * this.mob.func_213311_cf() * 2.0F
				+ target.func_213311_cf());
	}
}
