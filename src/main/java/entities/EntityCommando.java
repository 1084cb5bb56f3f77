/*
 * An EntityMi subclass with its own base attributes that never takes fall damage, plus a leap goal
 * class. The goal starts only when the grounded mob, carrying no riders, has a target within 10
 * blocks, and then on a 1-in-20 roll. On start it may take a ranged shot, then jumps, usually away
 * from the target and sometimes toward it. It runs until the mob lands.
 */
package entities;

import com.mimedex.ModSounds;

import java.util.EnumSet;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.item.BowItem;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class EntityCommando extends EntityMi {

	public EntityCommando(EntityType<? extends EntityMi> type, World world) {
		super(type, world);
		this.field_70728_aV = 10;
	}

	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return MonsterEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 25.0D).func_233815_a_(Attributes.field_233823_f_, 4.0D)
				.func_233815_a_(Attributes.field_233825_h_, (double) 1.4F).func_233815_a_(Attributes.field_233830_m_, 3.0D).func_233815_a_(Attributes.field_233819_b_, 64.0D)
				.func_233815_a_(Attributes.field_233821_d_, (double) 0.45F).func_233815_a_(Attributes.field_233820_c_, 0.3F).func_233815_a_(Attributes.field_233826_i_, 2D);
	}

	@Override
	protected int func_225508_e_(float p_225508_1_, float p_225508_2_) {
		// Fall damage is always zero, whatever the distance.
		return 0;
	}

	static class LeapAtTargetGoal extends Goal {
		private final EntityMi mob;

		private LivingEntity target;
		private final float yd;
		/**
		 * Leaps left before the attack sound plays again; it plays at 0 and then skips the next 2
		 * or 3 leaps.
		 */
		private int sound = 0;

		public LeapAtTargetGoal(EntityMi mob, float p_i225711_2_) {
			this.mob = mob;

			// Vertical leap speed is twice the constructor argument.
			this.yd = p_i225711_2_ * 2F;
			this.func_220684_a(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
		}

		public boolean func_75250_a() {
			// No leap while it carries riders, while canAttack is off, or while the checked effect
			// is active.
			if (this.mob.func_184207_aI()) { return false; }
			if (!mob.canAttack || mob.func_70644_a(Effects.field_76441_p)) { return false; }
			this.target = this.mob.func_70638_az();
			if (this.target == null) {
				return false;
			} else {
				double d0 = this.mob.func_70068_e(this.target);
				// Squared distance, so 100 means within 10 blocks.
				if (d0 > 100D) {
					return false;
				} else {
					if (!this.mob.func_233570_aj_()) {
						return false;
					} else {
						return this.mob.func_70681_au().nextInt(20) == 0;
					}
				}
			}
		}

		public boolean func_75253_b() {
			// Keeps running while the mob is in the air.
			return !this.mob.func_233570_aj_();
		}

		public void func_75249_e() {
			if (this.mob.func_70681_au().nextInt(4) == 0) {
				// One leap in four also fires a ranged attack with the power of a 20-tick bow
				// draw.
				this.mob.func_82196_d(this.mob.func_70638_az(), BowItem.func_185059_b(20));
			}
			Vector3d vector3d = this.mob.func_213322_ci();
			Vector3d vector3d1 = new Vector3d(this.target.func_226277_ct_() - this.mob.func_226277_ct_(), 0.0D, this.target.func_226281_cx_() - this.mob.func_226281_cx_());
			if (vector3d1.func_189985_c() > 1.0E-7D) {
				// Heading is a 0.6 push toward the target plus 30% of current motion; the length
				// check avoids normalizing a zero vector when the target is straight above or
				// below.
				vector3d1 = vector3d1.func_72432_b().func_186678_a(0.6D).func_178787_e(vector3d.func_186678_a(0.3D));
			}
			// Two times in three the vector is reversed and doubled, a leap away; otherwise it is
			// tripled toward the target. With no prior motion, a 0.6 push becomes 1.2 back or 1.8
			// forward.
			if (this.mob.func_70681_au().nextInt(3) != 0) {
				vector3d1 = vector3d1.func_216372_d(-2D, 0, -2D);
			} else {
				vector3d1 = vector3d1.func_216372_d(3D, 0, 3D);
			}
			this.mob.func_213293_j(vector3d1.field_72450_a, (double) this.yd, vector3d1.field_72449_c);

			if (sound == 0) {
				this.mob.func_184185_a(ModSounds.MI_ATTACK.get(), 1.0F, 1.0F / (this.mob.func_70681_au().nextFloat() * 0.4F + 0.8F));
				sound = 2 + this.mob.func_70681_au().nextInt(2);
			} else {

				sound--;
			}
		}
	}
}
