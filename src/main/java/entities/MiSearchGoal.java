/*
 * Target search goal that keeps the base nearest-attackable logic and changes only the box
 * searched around the mob. The box is the mob's bounding box grown by the given distance
 * horizontally. Its vertical growth depends on the mob type: 12 blocks for EntityRelicoid, 64 for
 * EntityBilloo and EntityPlane, and 32 for all others.
 */
package entities;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.util.math.AxisAlignedBB;

public class MiSearchGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
	public MiSearchGoal(MobEntity mobIn, Class<T> targetClass, int chance, boolean mustSee, boolean mustReach, Predicate<LivingEntity> targetPredicate) {
		super(mobIn, targetClass, chance, mustSee, mustReach, targetPredicate);
	}

	/**
	 * The distance argument sets only the horizontal growth, so a plane with a 16-block range
	 * still searches 64 blocks above and below.
	 */
	protected AxisAlignedBB func_188511_a(double distance) {
		if (this.field_75299_d instanceof EntityRelicoid) {
			return this.field_75299_d.func_174813_aQ().func_72314_b(distance, 12.0D, distance);
		} else if (this.field_75299_d instanceof EntityBilloo || this.field_75299_d instanceof EntityPlane) {
			return this.field_75299_d.func_174813_aQ().func_72314_b(distance, 64.0D, distance);
		} else {
			return this.field_75299_d.func_174813_aQ().func_72314_b(distance, 32.0D, distance);
		}
	}
}
