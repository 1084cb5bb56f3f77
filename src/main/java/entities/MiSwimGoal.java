/*
 * Decides whether a mob, or the MobEntity returned by its func_184187_bx(), is in fluid, and then,
 * on about 80% of ticks, calls func_75660_a() on the func_70683_ar() of the mob itself or of its
 * EntityMi link.
 */
package entities;

import java.util.EnumSet;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.tags.FluidTags;

public class MiSwimGoal extends Goal {
	private final MobEntity mob;

	public MiSwimGoal(MobEntity entity) {
		this.mob = entity;
		this.func_220684_a(EnumSet.of(Goal.Flag.JUMP));
		entity.func_70661_as().func_212239_d(true);
	};

	/**
	 * Returns whether the Goal should begin execution.
	 */
	@Override
	public boolean func_75250_a() {
		MobEntity swimmer = mob;
		if (mob.func_184218_aH()) {
			if (mob.func_184187_bx() instanceof MobEntity) {
				swimmer = (MobEntity) mob.func_184187_bx();
			};
		};
		if (this.mob.func_70638_az() != null && this.mob.func_70092_e(this.mob.func_70638_az().func_226277_ct_(), this.mob.func_226278_cu_(), this.mob.func_70638_az().func_226281_cx_()) < 9) {
			// Because && binds tighter than ||, func_180799_ab() alone makes this true. Example:
			// mob func_226278_cu_() at 64.0 and target at 63.8 gives 0.2 < 0.5, so the height test
			// passes; a target at 63.0 gives 1.0, so it fails.
			return this.mob.func_226278_cu_() - this.mob.func_70638_az().func_226278_cu_() < 0.5 && swimmer.func_70090_H() && swimmer.func_233571_b_(FluidTags.field_206959_a) > swimmer.func_233579_cu_() || swimmer.func_180799_ab();
		} else {
			return swimmer.func_70090_H() && swimmer.func_233571_b_(FluidTags.field_206959_a) > swimmer.func_233579_cu_() || swimmer.func_180799_ab();
		}
	};

	/**
	 * Keep ticking a continuous task that has already been started
	 */
	@Override
	public void func_75246_d() {
		if (this.mob.func_70681_au().nextFloat() < 0.8F) {
			if (mob.func_184218_aH()) {
				// Only an EntityMi link triggers the call; any other linked entity makes this tick
				// do nothing.
				if (mob.func_184187_bx() instanceof EntityMi) {
					EntityMi car = (EntityMi) mob.func_184187_bx();
					car.func_70683_ar().func_75660_a();
				} else {
					return;
				};
			} else {
				this.mob.func_70683_ar().func_75660_a();
			};
		};
	};
};
