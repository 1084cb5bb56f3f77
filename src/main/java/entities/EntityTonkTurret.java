/*
 * A fixed arrow turret: its zero movement speed and zero melee damage leave ranged fire as its
 * only attack. It spawns with a bow in the main hand and a block on its head. Each arrow gets a
 * short hidden potion effect added through getArrow. On each living tick in which the
 * active-attack flag is set, it emits a muzzle burst toward the target and then clears the flag,
 * so one flag produces one burst.
 */
package entities;

import javax.annotation.Nullable;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class EntityTonkTurret extends EntityMi{
	
	   
	   /**
	    * Flight and Loon are never read or written in this class.
	    */
	   protected boolean Flight = false;
	   protected EntityLoon Loon;

	public EntityTonkTurret(EntityType<? extends EntityMi> p_i50195_1_, World p_i50195_2_) {
		super(p_i50195_1_, p_i50195_2_);
		this.field_70728_aV = 10;
		}
	
	/**ATTRIBUTES*/
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		// Full knockback resistance (1.0) keeps the turret from being pushed off its mount.
		return MonsterEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 45.0D)
				.func_233815_a_(Attributes.field_233823_f_, 0.0D)
				.func_233815_a_(Attributes.field_233819_b_, 45)
				.func_233815_a_(Attributes.field_233821_d_, 0.0D)
				.func_233815_a_(Attributes.field_233820_c_, 1.0D)
				.func_233815_a_(Attributes.field_233826_i_, 10.0D);
	}

	public boolean isObject() {
		return true;
	}


	   /**AUDIO*/
		protected SoundEvent func_184639_G() {
			return null;
		}
	   protected SoundEvent func_184601_bQ(DamageSource p_184601_1_) {
			return SoundEvents.field_187602_cF;
		}

		protected SoundEvent func_184615_bR() {
			return SoundEvents.field_187718_dS;
		}
		
		  /**UPDATE*/
		  public void func_70071_h_() {

		      super.func_70071_h_();
		   }
		  
			/**PARTICLE*/
		  public void func_70636_d() {
			  // The flag is cleared after the particles, so each setting gives exactly one burst,
			  // even when the target lookup returns null.
			  if(this.hasActiveAttackTarget()) {
				  LivingEntity target = this.getActiveAttackTarget();
					if(target != null) {
						double dirx = target.func_226277_ct_() - this.func_226277_ct_();
						double diry = target.func_226278_cu_() - this.func_226278_cu_();
						double dirz = target.func_226281_cx_() - this.func_226281_cx_();
						// Unit direction scaled to 0.4. With a target 3 blocks east, the vector is
						// (0.4, 0, 0): particles appear 0.4 blocks east of the turret, moving east
						// at about 0.4.
						Vector3d vec =new Vector3d(dirx, diry, dirz).func_72432_b().func_216372_d(0.4D, 0.4D, 0.4D);
		                // Twelve pairs of particles per burst. The jitter is a gaussian of 0.04
		                // (or 0.1 for the smoke) shifted by -0.02 (or -0.05), so the spread is
		                // slightly biased toward negative.
		                for (int i = 0; i < 12; ++i)
		                {
		                    this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_()+vec.field_72450_a, this.func_226278_cu_()+vec.field_72448_b, this.func_226281_cx_()+vec.field_72449_c, vec.field_72450_a + this.field_70146_Z.nextGaussian() * 0.04D - 0.02D, vec.field_72448_b + this.field_70146_Z.nextGaussian() * 0.04D - 0.02D, vec.field_72449_c + this.field_70146_Z.nextGaussian() * 0.04D - 0.02D);
		                    this.field_70170_p.func_195594_a(ParticleTypes.field_197594_E, this.func_226277_ct_()+vec.field_72450_a, this.func_226278_cu_()+vec.field_72448_b, this.func_226281_cx_()+vec.field_72449_c, vec.field_72450_a + this.field_70146_Z.nextGaussian() * 0.1D - 0.05D, vec.field_72448_b + this.field_70146_Z.nextGaussian() * 0.1D - 0.05D, vec.field_72449_c + this.field_70146_Z.nextGaussian() * 0.1D - 0.05D);
		                }
					}
					this.setActiveAttackTarget(0);
			  }
			  super.func_70636_d();
		  }
		  
			
			  public ILivingEntityData func_213386_a(IServerWorld p_213386_1_, DifficultyInstance p_213386_2_, SpawnReason p_213386_3_, @Nullable ILivingEntityData p_213386_4_, @Nullable CompoundNBT p_213386_5_) {
					this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151031_f));
				    this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Blocks.field_150367_z));
					return super.func_213386_a(p_213386_1_, p_213386_2_, p_213386_3_, p_213386_4_, p_213386_5_);
			   }
			  
			    /**RANGED*/
			    protected AbstractArrowEntity getArrow(ItemStack p_213624_1_, float p_213624_2_) {
			    	AbstractArrowEntity arrow =super.getArrow(p_213624_1_, p_213624_2_);
			        // Only plain ArrowEntity instances take an effect. It is applied for 10 ticks
			        // at amplifier 0, non-ambient, with no particles; other arrow types pass
			        // through unchanged.
			        if (arrow instanceof ArrowEntity) {
			            ((ArrowEntity)arrow).func_184558_a(new EffectInstance(Effects.field_82731_v, 10, 0, false, false));
			        }
			        return arrow;
			    }
			    
			    
}
