/*
 * Melee chase-and-hit goal for a mob that must be both an EntityTrain and an EntityMi. The start
 * check runs at most once per 20 game ticks and needs a live target plus either a path or the
 * target already in reach; the start method sends navigation along that stored path. Each tick
 * re-paths toward the target on a jittered timer and swings when in reach and off cooldown. The
 * re-path timer and the attack cooldown are shared between tick, start and the attack helpers, and
 * start zeroes both so the first tick can re-path and attack at once.
 */
package entities;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.Hand;

public class MiAttackGoal extends Goal {
	protected final CreatureEntity mob;
	private final double speedModifier;
	private final boolean followingTargetEvenIfNotSeen;
	private Path path;
	/**
	 * Target position used for the last re-path; all zeros means none is stored yet, which forces
	 * a re-path on the next chance.
	 */
	private double pathedTargetX;
	private double pathedTargetY;
	private double pathedTargetZ;
	/**
	 * Ticks left before the next re-path, counted down in the tick and refilled to a base of 4 to
	 * 10 plus distance and failure extras.
	 */
	private int ticksUntilNextPathRecalculation;
	/**
	 * Melee cooldown in ticks, set by resetAttackCooldown and counted down once per tick; zero
	 * allows a swing.
	 */
	private int ticksUntilNextAttack;
	/**
	 * Game time of the last full start check, used to throttle it.
	 */
	private long lastCanUseCheck;
	private int failedPathFindingPenalty = 0;
	private boolean canPenalize = false;

	public MiAttackGoal(CreatureEntity mobIn, double speedIn, boolean followIn) {
		this.mob = mobIn;
		this.speedModifier = speedIn;
		this.followingTargetEvenIfNotSeen = followIn;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	public boolean func_75250_a() {
		long now = this.mob.field_70170_p.func_82737_E();
		// With a full check at time 100, every call before time 120 returns false without touching
		// any other state.
		if (now - this.lastCanUseCheck < 20) {
			return false;
		} else {
			this.lastCanUseCheck = now;
			LivingEntity target = this.mob.func_70638_az();
			// The casts require the mob to be an EntityTrain, and below an EntityMi; any other mob
			// type throws ClassCastException here.
			if (target == null || !((EntityTrain) this.mob).canAttack) {
				return false;
			}
			if (!target.func_70089_S()) {
				return false;
			} else if (!((EntityTrain) this.mob).allowMove && mob.func_70032_d(target) > 8 && ((EntityMi) mob).Weapon != "Bow") {
				return false;
			} else {
				if (this.canPenalize) {
					if (--this.ticksUntilNextPathRecalculation <= 0) {
						this.path = this.mob.func_70661_as().func_75494_a(target, 0);
						this.ticksUntilNextPathRecalculation = 4 + this.mob.func_70681_au().nextInt(7);
						return this.path != null;
					} else {
						return true;
					}
				}

				// A path found here is kept in this.path and handed to navigation by the start
				// method.
				this.path = this.mob.func_70661_as().func_75494_a(target, 0);
				if (this.path != null) {
					return true;
				}

				// With no path the goal can still start when the target is already within the
				// squared reach, compared with the squared distance to the target's position.
				return this.getAttackReachSqr(target) >= this.mob.func_70092_e(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
			}
		}
	}

	public boolean func_75253_b() {
		LivingEntity target = this.mob.func_70638_az();
		if (target == null) {
			return false;
		} else if (!target.func_70089_S()) {
			return false;
		} else if (!this.followingTargetEvenIfNotSeen) {
			// Without follow-even-if-unseen, the goal lasts only while navigation still has a path
			// to follow.
			return !this.mob.func_70661_as().func_75500_f();
		} else if (!this.mob.func_213389_a(target.func_233580_cy_())) {
			return false;
		} else {
			// Otherwise it lasts while the target's block lies in the mob's allowed area, and
			// never against a spectator or creative player.
			return !(target instanceof PlayerEntity) || !target.func_175149_v() && !((PlayerEntity) target).func_184812_l_();
		}
	}

	public void func_75249_e() {
		double speed = speedModifier;
		// The ForgottenArt weapon check raises the speed by half; the tick applies the same boost
		// when it re-paths.
		if (((EntityMi) mob).Weapon == "ForgottenArt") {
			speed = speed * 1.5;
		}
		this.mob.func_70661_as().func_75484_a(this.path, speed);
		this.mob.func_213395_q(true);
		this.ticksUntilNextPathRecalculation = 0;
		this.ticksUntilNextAttack = 0;
	}
	
	public void func_75251_c() {
		LivingEntity target = this.mob.func_70638_az();
		// A target that fails EntityPredicates.field_188444_d is dropped as the mob's target
		// before navigation is cleared.
		if (!EntityPredicates.field_188444_d.test(target)) {
			this.mob.func_70624_b((LivingEntity) null);
		}

		this.mob.func_213395_q(false);
		this.mob.func_70661_as().func_75499_g();
	}

	public void func_75246_d() {
		LivingEntity target = this.mob.func_70638_az();
		if (target != null) {
			this.mob.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
			double distSqr = this.mob.func_70092_e(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
			// Clamped at zero so the countdown never goes negative between re-paths.
			this.ticksUntilNextPathRecalculation = Math.max(this.ticksUntilNextPathRecalculation - 1, 0);
			// Re-path only when the timer has run out, the target is seen or unseen following is
			// on, and either no position is stored, the target has moved at least 1 block from it
			// (squared distance 1), or a 5% roll passes.
			if ((this.followingTargetEvenIfNotSeen || this.mob.func_70635_at().func_75522_a(target)) && this.ticksUntilNextPathRecalculation <= 0
					&& (this.pathedTargetX == 0.0 && this.pathedTargetY == 0.0 && this.pathedTargetZ == 0.0
							|| target.func_70092_e(this.pathedTargetX, this.pathedTargetY, this.pathedTargetZ) >= 1.0 || this.mob.func_70681_au().nextFloat() < 0.05F)) {
				this.pathedTargetX = target.func_226277_ct_();
				this.pathedTargetY = target.func_226278_cu_();
				this.pathedTargetZ = target.func_226281_cx_();
				this.ticksUntilNextPathRecalculation = 4 + this.mob.func_70681_au().nextInt(7);
				if (this.canPenalize) {
					this.ticksUntilNextPathRecalculation += failedPathFindingPenalty;
					if (this.mob.func_70661_as().func_75505_d() != null) {
						PathPoint finalPathPoint = this.mob.func_70661_as().func_75505_d().func_75870_c();
						if (finalPathPoint != null && target.func_70092_e((double) finalPathPoint.field_75839_a, (double) finalPathPoint.field_75837_b,
								(double) finalPathPoint.field_75838_c) < 1.0) {
							failedPathFindingPenalty = 0;
						} else {
							failedPathFindingPenalty += 10;
						}
					} else {
						failedPathFindingPenalty += 10;
					}
				}

				// Far targets re-path less often: beyond 32 blocks (1024 squared) add 10 ticks,
				// beyond 16 (256) add 5, so a target 20 blocks away (400) waits 9 to 15 ticks.
				if (distSqr > 1024.0) {
					this.ticksUntilNextPathRecalculation += 10;
				} else if (distSqr > 256.0) {
					this.ticksUntilNextPathRecalculation += 5;
				}
				double speed = speedModifier;
				if (((EntityMi) mob).Weapon == "ForgottenArt") {
					speed = speed * 1.5;
				}
				// When navigation cannot path to the target, the next try waits 15 more ticks.
				if (!this.mob.func_70661_as().func_75497_a(target, speed)) {
					this.ticksUntilNextPathRecalculation += 15;
				}
			}

			this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
			// The attack check runs every tick, including ticks that did not re-path.
			this.checkAndPerformAttack(target, distSqr);
		}
	}

	protected void checkAndPerformAttack(LivingEntity target, double distSqr) {
		// Reach is already squared, so it is compared directly with the squared distance.
		double reach = this.getAttackReachSqr(target);
		// A mob whose Weapon check matches "Train" never swings here.
		if (distSqr <= reach && this.ticksUntilNextAttack <= 0 && ((EntityMi) mob).Weapon != "Train") {
			this.resetAttackCooldown();
			this.mob.func_184609_a(Hand.MAIN_HAND);
			this.mob.func_70652_k(target);
			// Creepers take an extra 20 damage from DamageSource.field_76377_j on top of the
			// normal hit.
			if (target instanceof CreeperEntity) {
				target.func_70097_a(DamageSource.field_76377_j, 20F);
			}
		}
	}

	protected void resetAttackCooldown() {
		// The default cooldown is 20 ticks; EntityIncinerator and EntityTonk use 10 and EntityGoob
		// uses 40.
		this.ticksUntilNextAttack = 20;
		if (mob instanceof EntityIncinerator || mob instanceof EntityTonk) this.ticksUntilNextAttack = 10;
		if (mob instanceof EntityGoob) this.ticksUntilNextAttack = 40;
	}

	protected boolean isTimeToAttack() {
		return this.ticksUntilNextAttack <= 0;
	}

	protected int getTicksUntilNextAttack() {
		return this.ticksUntilNextAttack;
	}

	protected int getAttackInterval() {
		// Turns the attack-speed attribute into a tick interval: speed 4 gives 20/4 = 5 ticks,
		// speed 1.6 gives 12.5, rounded to 13.
		return Math.round( 20F / (float)this.mob.func_233637_b_(Attributes.field_233825_h_) );
	}

	protected double getAttackReachSqr(LivingEntity target) {
		// Twice the mob's width, squared, plus the target's width: a 0.6-wide mob against a
		// 0.6-wide target gives 1.2 × 1.2 + 0.6 = 2.04.
		return (double) (this.mob.func_213311_cf() * 2.0F * this.mob.func_213311_cf() * 2.0F + target.func_213311_cf());
	}
}
