/*
 * Shared riding movement for mobs. travel finds the rider and, when that rider is a player and the
 * mob can be steered, copies the player's rotation onto the mob, advances the boost counter and
 * drives it forward at a computed speed. Otherwise it restores default step height and movement
 * factor and passes the caller's vector on. Implementers supply getSteeringSpeed for the base
 * speed and travelWithInput for the actual movement. The result is true only on the player-ridden
 * branch.
 */
package entities;

import item.ItemMiridiumController;

import net.minecraft.entity.BoostHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;

public interface IMiRide
{
	boolean boost();

	/**
	 * travel calls this with (0, 0, 1) while a player steers and with its own vector argument
	 * otherwise.
	 */
	void travelWithInput(Vector3d vec);
	
	default boolean travel(MobEntity entity, BoostHelper boostHelper, Vector3d vec)
	{
		if (entity.func_70089_S())
		{
			LivingEntity livingentity = null;
			if(entity.func_184188_bt().isEmpty()) livingentity = null;
			else if(entity.func_184188_bt().get(0) instanceof EntityTonkTurret) {
				// The turret takes the first seat, so the driver is the second passenger
				if(entity.func_184188_bt().size() > 1) {
					// The type is checked before the cast, so a passenger that is not a LivingEntity
					// yields null.
					livingentity = entity.func_184188_bt().get(1) instanceof LivingEntity ? (LivingEntity)entity.func_184188_bt().get(1) : null;
				}
			}
			else livingentity = entity.func_184188_bt().get(0) instanceof LivingEntity ? (LivingEntity)entity.func_184188_bt().get(0) : null;
			// A passenger found above is discarded when func_184179_bs returns null, which sends
			// travel to the fallback branch.
			if(entity.func_184179_bs() == null) livingentity = null;
			if (entity.func_184207_aI() && entity.func_82171_bF() && livingentity instanceof PlayerEntity)
			{
				entity.field_70177_z = livingentity.field_70177_z;
				entity.field_70126_B = entity.field_70177_z;
				entity.field_70125_A = livingentity.field_70125_A * 0.5F;
				entity.func_181013_g(entity.field_70177_z);
				entity.field_70761_aq = entity.field_70177_z;
				entity.field_70759_as = entity.field_70177_z;
				entity.field_70138_W = 1.1F;
				entity.field_70747_aH = entity.func_70689_ay() * 0.1F;
				
				// While boosting, the counter rises on each ridden call, and the boost ends once
				// it passes field_233612_c_.
				if (boostHelper.field_233610_a_ && boostHelper.field_233611_b_++ > boostHelper.field_233612_c_)
				{
					boostHelper.field_233610_a_ = false;
				}

				if (entity.func_184186_bw())
				{
					float f = this.getSteeringSpeed();

					if (boostHelper.field_233610_a_)
					{
						// Boost adds up to 115% of base speed along a sine arc. Halfway through,
						// sin(pi/2) = 1, so f becomes 2.15 times base, while near the start and
						// end the bonus is close to zero.
						f += f * 1.15F * MathHelper.func_76126_a((float)boostHelper.field_233611_b_ / (float)boostHelper.field_233612_c_ * (float)Math.PI);
					}
					// Holding an ItemMiridiumController, as returned by func_184614_ca, multiplies
					// speed by 1.8 after any boost; base 0.3 with no boost becomes 0.54.
					if(livingentity.func_184614_ca().func_77973_b() instanceof ItemMiridiumController) {
						f = (float)((double)f*1.8D);
					}
					entity.func_70659_e(f);
					this.travelWithInput(new Vector3d(0.0D, 0.0D, 1.0D));
				}
				else
				{
					entity.func_233629_a_(entity, false);
					entity.func_213317_d(Vector3d.field_186680_a);
				}

				return true;
			}
			else
			{
				// EntityTonk keeps its current step height, while other mobs drop back to 0.5 from
				// the 1.1 set on the ridden branch.
				if(!(entity instanceof EntityTonk)) {
				entity.field_70138_W = 0.5F;	
				}
				entity.field_70747_aH = 0.02F;
				this.travelWithInput(vec);
				return false;
			}
		}
		else
		{
			return false;
		}
	}

	float getSteeringSpeed();
}
