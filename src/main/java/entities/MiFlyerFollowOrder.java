/*
 * Keeps a tamed EntityMi flying after its owner while its Objective is "Follow" and it has no
 * target. The continue check repeats the start check each tick. Meanwhile the tick steers with
 * FlightNavigate toward the owner's block position at speed 1.2 in the "Follow" mode.
 */
package entities;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;

public class MiFlyerFollowOrder extends Goal {
	private final EntityMi tamable;
	private LivingEntity owner;

	public MiFlyerFollowOrder(EntityMi tamableIn) {
		this.tamable = tamableIn;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
	}

	public boolean func_75250_a() {
		LivingEntity ownerEntity = this.tamable.getOwner();
		if (ownerEntity == null) {
			return false;
		} else if (ownerEntity.func_175149_v()) {
			return false;
		} else {
			return (tamable.Objective == "Follow" && tamable.func_70638_az() == null);
		}
	}

	public boolean func_75253_b() {
		return this.func_75250_a();
	}

	public void func_75249_e() {
	}

	public void func_75251_c() {
		this.owner = null;
	}

	public void func_75246_d() {
		owner = this.tamable.getOwner();
		tamable.FlightNavigate(owner.func_233580_cy_(), 1.2f, "Follow");
	}
}
