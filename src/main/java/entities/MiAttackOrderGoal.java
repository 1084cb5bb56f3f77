/*
 * Targeting goal that makes a tamed EntityMi attack whatever its owner last hurt. The start check
 * reads the owner's last-hurt mob and that hit's timestamp. The start method makes that mob the
 * target and stores the timestamp, so the same hit starts the goal only once, until the owner
 * hurts something new.
 */
package entities;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.TargetGoal;

public class MiAttackOrderGoal extends TargetGoal {
	private final EntityMi tameAnimal;
	private LivingEntity ownerLastHurt;
	private int timestamp;

	public MiAttackOrderGoal(EntityMi tameIn) {
		super(tameIn, false);
		this.tameAnimal = tameIn;
	}

	public boolean func_75250_a() {
		if (this.tameAnimal.isTame()) {
			LivingEntity owner = this.tameAnimal.getOwner();
			if (owner == null) {
				return false;
			} else {
				ownerLastHurt = owner.func_110144_aD();
				int hurtStamp = owner.func_142013_aG();
				// Another EntityMi is attacked only if its owner differs from this one's; this
				// branch skips both the timestamp test and the attack checks below.
				if (ownerLastHurt instanceof EntityMi) {
					return ((EntityMi) ownerLastHurt).getOwner() != owner;
				} else {
					// A timestamp equal to the stored one means the hit was already handled;
					// otherwise the mob must pass the targeting check with the default predicate
					// and its own wantsToAttack rule.
					return hurtStamp == timestamp ? false : this.func_220777_a(ownerLastHurt, EntityPredicate.field_221016_a) && this.tameAnimal.wantsToAttack(this.ownerLastHurt, owner);
				}
			}
		}

		return false;
	}

	public void func_75249_e() {
		this.field_75299_d.func_70624_b(this.ownerLastHurt);
		LivingEntity owner = this.tameAnimal.getOwner();
		if (owner != null) {
			this.timestamp = owner.func_142013_aG();
		}

		super.func_75249_e();
	}
}
