/*
 * Bow combat goal for a monster that is also an EntityTrain and an EntityMi; an EntityTonkTurret
 * may start without the bow test. Each tick tracks how long the target has been seen or unseen.
 * The mob chases until the target is inside the attack radius with 20 ticks of sight, then stops
 * and strafes. It also runs a draw-and-release cycle: a bow draws for 20 ticks, while the turret
 * charges for 70 with two sound cues. attackTime, set to the minimum interval after each shot,
 * gates the next draw; stop resets sight and attack state and ends any item use.
 */
package entities;

import java.util.EnumSet;

import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.item.BowItem;
import net.minecraft.util.SoundEvents;

public class MiRangedGoal<T extends MonsterEntity & IRangedAttackMob> extends Goal {
	private final T mob;
	private final double speedModifier;
	private int attackIntervalMin;
	private final float attackRadiusSqr;
	/**
	 * Starts at -1 so a draw can begin on the first tick.
	 */
	private int attackTime = -1;
	/**
	 * Positive counts ticks in a row with sight, negative ticks in a row without.
	 */
	private int seeTime;
	private boolean strafingClockwise;
	private boolean strafingBackwards;
	/**
	 * -1 means not strafing; otherwise it counts ticks since the last direction roll.
	 */
	private int strafingTime = -1;

	public MiRangedGoal(T mobIn, double speedIn, int intervalIn, float radiusIn) {
		this.mob = mobIn;
		this.speedModifier = speedIn;
		this.attackIntervalMin = intervalIn;
		this.attackRadiusSqr = radiusIn * radiusIn;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	public void setMinAttackInterval(int intervalIn) {
		this.attackIntervalMin = intervalIn;
	}

	public boolean func_75250_a() {
		if (!((EntityTrain) this.mob).canAttack) {
			return false;
		} else if (this.mob.func_70638_az() == null) {
			return false;
		} else {
			// A turret may start without a bow, but the continue check requires one.
			return this.isHoldingBow() || mob instanceof EntityTonkTurret;
		}
	}

	protected boolean isHoldingBow() {
		return this.mob.func_233634_a_((item) -> {
			return item instanceof BowItem;
		});
	}

	public boolean func_75253_b() {
		if (this.mob.func_70638_az() == null) {
			return false;
		} else if (this.mob.func_70638_az().func_233643_dh_()) {
			return false;
		} else {
			// Continues while the start conditions hold or navigation still has a path, and only
			// while a bow is held.
			return (this.func_75250_a() || !this.mob.func_70661_as().func_75500_f()) && this.isHoldingBow();
		}
	}

	public void func_75249_e() {
		super.func_75249_e();
		this.mob.func_213395_q(true);
	}

	public void func_75251_c() {
		super.func_75251_c();
		this.mob.func_213395_q(false);
		this.seeTime = 0;
		this.attackTime = -1;
		this.mob.func_184602_cy();
	}

	public void func_75246_d() {
		LivingEntity target = this.mob.func_70638_az();
		if (target != null) {
			double distSqr = this.mob.func_70092_e(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
			boolean canSee = this.mob.func_70635_at().func_75522_a(target);
			boolean sawBefore = this.seeTime > 0;
			// A switch between seen and unseen restarts the count from zero before it is stepped.
			if (canSee != sawBefore) {
				this.seeTime = 0;
			}

			if (canSee) {
				++this.seeTime;
			} else {
				--this.seeTime;
			}

			// Within the radius after 20 ticks of sight, the mob stops and counts strafe time;
			// otherwise it chases, except under a "Guard" objective, where it does not move toward
			// the target.
			if (distSqr <= (double) this.attackRadiusSqr && this.seeTime >= 20) {
				this.mob.func_70661_as().func_75499_g();
				++this.strafingTime;
			} else if (((EntityMi) mob).Objective != "Guard") {
				this.mob.func_70661_as().func_75497_a(target, this.speedModifier);
				this.strafingTime = -1;
			}

			if (this.strafingTime >= 50) {
				// Every 50 strafing ticks, each direction flips with a 30% chance.
				if (this.mob.func_70681_au().nextFloat() < 0.3D) {
					this.strafingClockwise = !this.strafingClockwise;
				}

				if (this.mob.func_70681_au().nextFloat() < 0.3D) {
					this.strafingBackwards = !this.strafingBackwards;
				}

				this.strafingTime = 0;
			}

			if (this.strafingTime > -1) {
				// Keeps distance in a band: radius 15 gives 225 squared, so beyond 168.75 (about
				// 13 blocks) it moves forward and under 56.25 (7.5 blocks) backward.
				if (distSqr > (double) (this.attackRadiusSqr * 0.75F)) {
					this.strafingBackwards = false;
				} else if (distSqr < (double) (this.attackRadiusSqr * 0.25F)) {
					this.strafingBackwards = true;
				}
				if (((EntityMi) mob).Objective != "Guard") {
					if (mob instanceof EntityTonkTurret) {
						// The turret strafes sideways only beyond about 7.07 blocks (50 squared);
						// closer it passes only a forward amount of 3 or -1, and it always turns
						// at 5 degrees.
						if (distSqr > 50) {
							this.mob.func_70605_aq().func_188488_a(this.strafingBackwards ? -0.5f : 1.0f, this.strafingClockwise ? 1 : -1);
						} else {
							this.mob.func_70605_aq().func_188488_a(this.strafingBackwards ? 3 : -1, 0);
						}
						this.mob.func_70625_a(target, 5.0F, 5.0F);
					} else {
						this.mob.func_70605_aq().func_188488_a(this.strafingBackwards ? -0.7f : 0.7f, this.strafingClockwise ? 0.7f : -0.7f);
						this.mob.func_70625_a(target, 30.0F, 30.0F);
					}
				}
			} else {
				this.mob.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
			}

			if (!(mob instanceof EntityTonkTurret)) {
				if (this.mob.func_184587_cr()) {
					// More than 60 ticks without sight abandons the draw.
					if (!canSee && this.seeTime < -60) {
						this.mob.func_184602_cy();
					} else if (canSee) {
						int useTime = this.mob.func_184612_cw();
						// At exactly 15 draw ticks the jump control fires once.
						if (useTime == 15) {
							this.mob.func_70683_ar().func_75660_a();
						}
						// After 20 ticks the shot's power comes from BowItem.func_185059_b of the
						// draw time, and attackTime restarts the wait.
						if (useTime >= 20) {
							this.mob.func_184602_cy();
							((IRangedAttackMob) this.mob).func_82196_d(target, BowItem.func_185059_b(useTime));
							this.attackTime = this.attackIntervalMin;
						}
					}
				} else if (--this.attackTime <= 0 && this.seeTime >= -60) {
					this.mob.func_184598_c(ProjectileHelper.getWeaponHoldingHand(this.mob, (item) -> {
						return item instanceof BowItem;
					}));
				}
			} else {
				// the turret charges longer and plays sounds before firing
				if (this.mob.func_184587_cr()) {
					if (!canSee && this.seeTime < -60) {
						this.mob.func_184602_cy();
					} else if (canSee) {
						int useTime = this.mob.func_184612_cw();
						// Sound cues play at 40 and 60 charge ticks.
						if (useTime == 40) 
							this.mob.func_184185_a(SoundEvents.field_187715_dR, 1.5F, 1.0F);	
						if (useTime == 60) 
							this.mob.func_184185_a(SoundEvents.field_187712_dQ, 1.5F, 1.0F);
						// The turret fires after 70 ticks with the power for 55 draw ticks,
						// whatever the real draw time.
						if (useTime >= 70) {
							((IRangedAttackMob) this.mob).func_82196_d(target, BowItem.func_185059_b(55));
							this.attackTime = this.attackIntervalMin;
							this.mob.func_184602_cy();
						}
					}
				} else if (--this.attackTime <= 0 && this.seeTime >= -60) {
					this.mob.func_184598_c(ProjectileHelper.getWeaponHoldingHand(this.mob, (item) -> {
						return item instanceof BowItem;
					}));
				}
			}
		}
	}
}
