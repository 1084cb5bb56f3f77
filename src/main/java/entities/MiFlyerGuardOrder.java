/*
 * Flies a tamed EntityMi to the points of its current order while it has no target: "Point" and
 * "Guard" hold on ObjectiveTarget, and "Patrol" shuttles between ObjectiveTarget and
 * ObjectiveTarget2. Start copies both targets into the CheckObjective fields and resets
 * ObjectiveProgress. The continue check ends the goal once either target is no longer the same
 * object, so a new order restarts the goal from the first point.
 */
package entities;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;

public class MiFlyerGuardOrder extends Goal {
	private final EntityMi tamable;

	public MiFlyerGuardOrder(EntityMi tamableIn) {
		this.tamable = tamableIn;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
	}

	public boolean func_75250_a() {
		LivingEntity owner = this.tamable.getOwner();
		if (owner == null) {
			return false;
		} else if (owner.func_175149_v()) {
			return false;
		} else {
			// A patrol needs both points; with only the first set, the goal does not start.
			if (tamable.Objective == "Patrol" && tamable.ObjectiveTarget2 == null) {
				return false;
			}
			return (tamable.ObjectiveTarget != null && (tamable.Objective == "Guard" || tamable.Objective == "Point" || tamable.Objective == "Patrol")
					&& tamable.func_70638_az() == null);
		}
	}

	public boolean func_75253_b() {
		// Reference comparison against the copies taken when the goal started.
		return this.func_75250_a() && tamable.CheckObjective == tamable.ObjectiveTarget && tamable.CheckObjective2 == tamable.ObjectiveTarget2;
	}

	public void func_75249_e() {
		tamable.CheckObjective = tamable.ObjectiveTarget;
		tamable.CheckObjective2 = tamable.ObjectiveTarget2;
		tamable.ObjectiveProgress = 0;
	}

	public void func_75251_c() {
	}

	public void func_75246_d() {
		BlockPos target = tamable.ObjectiveTarget;
		switch (tamable.Objective) {
			case "Point":
				tamable.FlightNavigate(target, 1.0f, "Point");
				break;
			case "Guard":
				tamable.FlightNavigate(target, 1.0f, "Close");
				break;
			case "Patrol":
				target = tamable.ObjectiveTarget;
				// ObjectiveProgress 1 means heading for the second point, 0 for the first.
				if (tamable.ObjectiveProgress == 1) {
					target = tamable.ObjectiveTarget2;
				}
				tamable.FlightNavigate(target, 1.0f, "Close");
				double xxx = target.func_177958_n() - tamable.func_226277_ct_();
				double zzz = target.func_177952_p() - tamable.func_226281_cx_();
				// switch to the other patrol point once within 5 blocks horizontally
				if ((xxx * xxx + zzz * zzz) < 25) {
					// Example: 3 blocks off on both x and z gives 18, under 25, so the leg flips.
					if (tamable.ObjectiveProgress == 1) {
						tamable.ObjectiveProgress = 0;
					} else {
						tamable.ObjectiveProgress = 1;
					}
				}
				break;
		}
	}
}
