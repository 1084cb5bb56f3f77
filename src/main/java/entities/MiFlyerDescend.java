/*
 * Brings a flying, unmounted EntityMi down to its owner. It starts when the owner, with an empty
 * main hand, looks straight at it from at least 8 blocks away. Once started it clears flyTarget,
 * and each tick flies toward the point 3 blocks above the owner's block. Count tallies ticks spent
 * within 8 blocks; after 80 such ticks the goal ends, and stop resets Count.
 */
package entities;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class MiFlyerDescend extends Goal {
	private final EntityMi tamable;
	private LivingEntity owner;
	/**
	 * Ticks spent within 8 blocks of the owner during this run; reaching 80 ends the goal.
	 */
	private int Count;

	public MiFlyerDescend(EntityMi tamableIn) {
		this.tamable = tamableIn;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
	}

	public boolean func_75250_a() {
		LivingEntity owner = this.tamable.getOwner();
		if (owner == null || !tamable.isFlyer() || tamable.func_184218_aH()) {
			return false;
		} else if (owner.func_175149_v()) {
			return false;
		} else if (owner instanceof PlayerEntity && owner.func_184614_ca().func_190926_b()) {
			// An owner already within 8 blocks leaves nothing to descend for.
			if (owner.func_70032_d(this.tamable) < 8.0F) {
				return false;
			} else {
				return isLookingAtMe((PlayerEntity) owner, this.tamable);
			}
		} else {
			return false;
		}
	}

	public boolean func_75253_b() {
		return this.tamable.getOwner() == null ? false : (this.Count < 80 ? (tamable.isFlyer() && !tamable.func_184218_aH()) : false);
	}

	public void func_75249_e() {
		this.tamable.flyTarget = null;
	}

	public void func_75251_c() {
		this.owner = null;
		this.Count = 0;
	}

	public void func_75246_d() {
		owner = this.tamable.getOwner();

		// The tick relies on the continue check having confirmed a non-null owner.
		tamable.FlightNavigate(owner.func_233580_cy_().func_177981_b(3), 1.2f, "Descend");

		if (this.tamable.func_70032_d(owner) < 8.0F) {
			Count += 1;
		}
		this.tamable.moveFirst = false;
	}

	private boolean isLookingAtMe(PlayerEntity player, EntityMi mi) {
		Vector3d vec3 = player.func_70676_i(1).func_72432_b();
		Vector3d vec31 = new Vector3d(mi.func_226277_ct_() - player.func_226277_ct_(), mi.func_226280_cw_() - player.func_226280_cw_(), mi.func_226281_cx_() - player.func_226281_cx_());
		// Distance is taken before normalising, for the threshold below.
		double d0 = vec31.func_72433_c();
		vec31 = vec31.func_72432_b();
		double d1 = vec3.func_72430_b(vec31);
		// The owner counts as looking when the cosine between the look vector and the direction to
		// the mob exceeds 1 − 0.025/distance, followed by a line-of-sight test. At 10 blocks the
		// threshold is 0.9975, about a 4 degree cone, and the cone narrows with distance.
		return d1 > 1.0D - 0.025D / d0 ? player.func_70685_l(mi) : false;
	}
}
