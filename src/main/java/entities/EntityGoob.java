/*
 * An EntityMi subclass with its own base attributes and a melee hit that knocks back and slows.
 * When the hit lands on a living target and the knockback attribute is positive, the target is
 * pushed along this mob's facing and slowed, and this mob loses 40% of its horizontal speed. The
 * target is lifted by 0.3 whether or not the hit landed.
 */
package entities;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class EntityGoob extends EntityMi {

	protected boolean Flight = false;
	protected EntityLoon Loon;

	public EntityGoob(EntityType<? extends EntityMi> type, World world) {
		super(type, world);
		this.field_70728_aV = 10;
		this.field_70138_W = 1.1F;
	}

	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return MonsterEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 40.0D).func_233815_a_(Attributes.field_233823_f_, 6.0D)
				.func_233815_a_(Attributes.field_233824_g_, 3.0D).func_233815_a_(Attributes.field_233825_h_, 0.5D)
				.func_233815_a_(Attributes.field_233830_m_, 3.0D).func_233815_a_(Attributes.field_233819_b_, 45.0D)
				.func_233815_a_(Attributes.field_233821_d_, (double) 0.3F).func_233815_a_(Attributes.field_233820_c_, 0.5D)
				.func_233815_a_(Attributes.field_233826_i_, 8.0D);
	}

	@Override
	public boolean func_70652_k(Entity target) {
		float f = (float) this.func_233637_b_(Attributes.field_233823_f_);
		// Knockback strength is half this attribute, so the 3.0 set in createAttributes gives 1.5.
		float f1 = (float) this.func_233637_b_(Attributes.field_233824_g_);
		boolean flag = target.func_70097_a(DamageSource.func_76358_a(this), f);
		if (flag) {
			// The push follows this mob's yaw, and slowness lasts 30 ticks at amplifier 2.
			if (f1 > 0.0F && target instanceof LivingEntity) {
				((LivingEntity) target).func_233627_a_(f1 * 0.5F, (double) MathHelper.func_76126_a(this.field_70177_z * ((float) Math.PI / 180F)),
						(double) (-MathHelper.func_76134_b(this.field_70177_z * ((float) Math.PI / 180F))));
				// Scales this mob's own horizontal motion to 60% after the hit and leaves vertical
				// motion alone.
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.6D, 1.0D, 0.6D));
				((LivingEntity) target).func_195064_c(new EffectInstance(Effects.field_76421_d, 30, 2));
			}
			if (target instanceof PlayerEntity) {
				PlayerEntity playerentity = (PlayerEntity) target;
				this.func_233655_a_(playerentity, this.func_184614_ca(),
						playerentity.func_184587_cr() ? playerentity.func_184607_cu() : ItemStack.field_190927_a);
			}
			this.func_174815_a(this, target);
			this.func_130011_c(target);
		}

		// Runs even when the hit failed, so any target gets 0.3 upward motion added.
		target.func_213317_d(target.func_213322_ci().func_72441_c(0, 0.3D, 0));
		return flag;
	}
}
