/*
 * A rideable, monster-side mob that smokes and burns once its health drops low, and while it has
 * an attack target it drops Mi reinforcements and fires bursts of arrows. The tick method drives
 * three counters: GoDeploy paces a cycle every 81 ticks, arrowStorm counts cycles between bursts,
 * and arrowFire counts the ticks left in a burst. CargoMis is set at spawn and spent by each
 * deploy. Passenger slot 0 may hold a turret, so seating, passenger limits and the controlling
 * rider all skip past it. Movement is routed through the shared ride helper using the boost-based
 * steering.
 */
package entities;

import com.mimedex.ModSounds;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.BoostHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.BowItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.Explosion;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class EntityTonk extends EntityMi implements IMiRide{
	
	/**
	 * Synced to clients so that the client-side living tick can emit smoke; the plain Damage field
	 * below is only the server-side latch.
	 */
	private static final DataParameter<Boolean> DATA_ID_DAMAGE = EntityDataManager.func_187226_a(EntityMi.class, DataSerializers.field_187198_h);

	/**
	 * Reinforcements still owed: 1 or 4 from spawn setup, minus one per spawned Mi, and it can go
	 * below zero.
	 */
	int CargoMis = 0;
	int GoDeploy = 0;
	int arrowStorm = 0;
	int arrowFire = 0;
	boolean Damage = false;
	private static final DataParameter<Boolean> DATA_SADDLE_ID = EntityDataManager.func_187226_a(PigEntity.class, DataSerializers.field_187198_h);
	private static final DataParameter<Integer> DATA_BOOST_TIME = EntityDataManager.func_187226_a(PigEntity.class, DataSerializers.field_187192_b);
   /**
    * Steering state fed to the ride helper from func_213352_e.
    */
   private final BoostHelper steering = new BoostHelper(this.field_70180_af, DATA_BOOST_TIME, DATA_SADDLE_ID);

	public EntityTonk(EntityType<? extends EntityMi> p_i50195_1_, World p_i50195_2_) {
		super(p_i50195_1_, p_i50195_2_);
		this.field_70728_aV = 10;
		this.field_70138_W=1.1F;
	}

	/**ATTRIBUTES*/
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return MonsterEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 60.0D)
				.func_233815_a_(Attributes.field_233823_f_, 2)
				.func_233815_a_(Attributes.field_233824_g_, 3)
				.func_233815_a_(Attributes.field_233825_h_, 0.5D)
		   	    .func_233815_a_(Attributes.field_233830_m_, 3)
		   	 .func_233815_a_(Attributes.field_233819_b_, 45)
		   	 .func_233815_a_(Attributes.field_233821_d_, 0.2D)
		   	 .func_233815_a_(Attributes.field_233820_c_, 0.8D)
		   	.func_233815_a_(Attributes.field_233826_i_, 10.0D);
	}

	/**AI*/
	protected void func_70088_a(){
	      super.func_70088_a();
	      this.field_70180_af.func_187214_a(DATA_ID_DAMAGE, false);
	}
	public void setDamage(boolean Damaged) {
        this.field_70180_af.func_187227_b(DATA_ID_DAMAGE, Boolean.valueOf(Damaged));
    }

    public boolean isDamaged() {
        return this.field_70180_af.func_187225_a(DATA_ID_DAMAGE);
    }
	public boolean isObject() {
		return true;
	}

	   /**STATS*/
	public double func_70033_W() {
       return 0.5D;
    }
    
	/**AUDIO*/
	protected SoundEvent func_184639_G() {
		return null;
	}

	/**
	 * Replaces the step sound with the drive sound at volume 0.3.
	 */
	protected void func_180429_a(BlockPos p_180429_1_, BlockState p_180429_2_) {
		this.func_184185_a(ModSounds.TONK_DRIVE.get(), 0.3f, 1.0F);
	}
    protected boolean func_225502_at_() {
  	      return true;
  	   }
	/**
	 * Being stuck in one block type is ignored; every other block still slows the entity through
	 * super.
	 */
	public void func_213295_a(BlockState p_213295_1_, Vector3d p_213295_2_) {
	      if (!p_213295_1_.func_203425_a(Blocks.field_196553_aF)) {
	    	  super.func_213295_a(p_213295_1_, p_213295_2_);
	      }
	}
	
	public boolean func_205710_ba() {
		return true;
	}

	protected SoundEvent func_184601_bQ(DamageSource p_184601_1_){
		return SoundEvents.field_187602_cF;
	}

	protected SoundEvent func_184615_bR() {
		return SoundEvents.field_187599_cE;
	}
	
	/**UPDATES*/
	public void func_70636_d() {
		//smoke when damaged
		if(this.isDamaged()) {
			this.field_70170_p.func_195594_a(ParticleTypes.field_197594_E, this.func_226282_d_(0.5), this.func_226279_cv_(), this.func_226287_g_(0.5), 0.0, 0.1, 0.0);
		}
	    super.func_70636_d();
	}
	
	public void func_70071_h_() {
		//set flag for damaged state
		if(this.func_110143_aJ() < 20.0F && !this.Damage) {
			this.Damage = true;
	         this.func_70015_d(10);
	         // Mode NONE gives a visual and damaging blast of strength 1 that breaks no blocks.
	         Explosion.Mode mode = Explosion.Mode.NONE;
	         this.field_70170_p.func_217385_a(this, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(), 1.0F, mode);
	         this.setDamage(true);
		}else if(this.func_110143_aJ() > 25.0F && this.Damage) {
	        this.Damage = false;
	        this.setDamage(false);
		}
		
		//continuous deploy

		if(this.GoDeploy-- < 1) {
			this.GoDeploy = 80;
			if(this.func_70638_az() != null) {
				//deploy a pawn
				if(!this.isTame()&&(this.field_70146_Z.nextInt(20) == 0 || this.CargoMis > 0)&&(this.func_110143_aJ() < 30.0F|| this.func_70638_az() instanceof PlayerEntity)&&
						this.func_70032_d(this.func_70638_az()) < 8.0F) {
					String type = "Spear";
					if(this.field_70146_Z.nextBoolean()) {
						type = "Bow";
					}
					 // Spawns one block above the tank with a 50/50 Spear or Bow type, and it is
					 // launched straight up at 0.5.
					 EntityMi Mi = this.spawnMiTarget((EntityType<? extends EntityMi>)ModEntities.MI.get(), null, type, this.field_70170_p, this.func_233580_cy_().func_177984_a(), false);
			         Vector3d target = new Vector3d(0, 0.5, 0);
			         if(Mi != null) {
						  Mi.func_213293_j(target.field_72450_a, target.field_72448_b, target.field_72449_c);
					      Mi.func_184185_a(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.2F + 0.9F));
				          this.CargoMis--;
			         }
				}
				
				//load arrow storm
				if(this.arrowStorm-- < 1) {
					this.arrowStorm = 3 + this.field_70146_Z.nextInt(3);
					this.arrowFire = 15;
					this.func_184185_a(SoundEvents.field_187576_at, 1.5F, 1.4F);
				}
			}
		}
		
		//fire arrow storm
		if(this.arrowFire > 0) {
			if(this.func_70638_az() != null) {
				// The mob that last hurt the tank takes priority over the attack target while the
				// burst is firing.
				LivingEntity target = this.func_70638_az();
				if(this.func_70643_av() != null) {
					target = this.func_70643_av();
				}
				if(target != null) {
					//shoot on roughly half of the ticks
					this.arrowFire--;
					if(this.field_70146_Z.nextBoolean()) {
						this.arrowStorm(target, 1.0F);
					}
				}
			}
		}
		super.func_70071_h_();
	}
	
	/**DEATH*/
	public void func_70645_a(DamageSource source) {
	      if (!this.field_70170_p.field_72995_K&&!this.isTame()) {
			 // Untamed tanks release one Mi with an empty type when they die, on the server only.
			 EntityMi Mi = this.spawnMiTarget((EntityType<? extends EntityMi>)ModEntities.MI.get(), null, "", this.field_70170_p, this.func_233580_cy_().func_177984_a(), false);
	         if(Mi != null) {
				         Vector3d target = new Vector3d(0, 0.6, 0);
						  Mi.func_213293_j(target.field_72450_a, target.field_72448_b, target.field_72449_c);
					      Mi.func_184185_a(ModSounds.MI_ALERT.get(), 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.2F + 0.9F));
	         }
	      }
	      super.func_70645_a(source);
	   }
	
	/**ATTACK*/
	
	public void arrowStorm(LivingEntity p_82196_1_, float p_82216_2_) {
		if(p_82196_1_ == null) {
			return;
		}
		if(!p_82196_1_.func_70089_S()) {
			return;
		}

	   // Takes the ammo for whichever hand holds a bow, and the arrow comes from the
	   // subclass-overridable getArrow.
	   ItemStack itemstack = this.func_213356_f(this.func_184586_b(ProjectileHelper.getWeaponHoldingHand(this, (p_213670_0_) -> {
		   return p_213670_0_ instanceof BowItem;
		        })));
	   AbstractArrowEntity abstractarrowentity = this.getArrow(itemstack, p_82216_2_);
	   if (this.func_184614_ca().func_77973_b() instanceof net.minecraft.item.BowItem)
		    abstractarrowentity = ((net.minecraft.item.BowItem)this.func_184614_ca().func_77973_b()).customArrow(abstractarrowentity);
	      double d0 = p_82196_1_.func_226277_ct_() - this.func_226277_ct_();
	      // Aims at one third of the target's height.
	      double d1 = p_82196_1_.func_226283_e_(0.3333333333333333D) - abstractarrowentity.func_226278_cu_();
	      double d2 = p_82196_1_.func_226281_cx_() - this.func_226281_cx_();
	      double d3 = (double)MathHelper.func_76133_a(d0 * d0 + d2 * d2);
	      // Adds lift in proportion to distance. At 16 blocks on level ground, muli is 0.2 and
	      // zmod is 1, so 16 × 0.2 = 3.2 is added to the vertical component. Each block the target
	      // stands higher adds 5% more through zmod.
	      double muli = this.func_70032_d(p_82196_1_)/80.0f;
	      double zmod = 1 + (p_82196_1_.func_226278_cu_() - this.func_226278_cu_())*0.05D;
	      float f = 1.4f;
	      // Speed 1.4 with inaccuracy 16 gives a wide spread. Each arrow is set alight for 5
	      // seconds with base damage 1.
	      abstractarrowentity.func_70186_c(d0, d1 + d3 * (double)muli * zmod, d2, f, (float)(16.0D));
	      abstractarrowentity.func_70015_d(5);
	      abstractarrowentity.func_70239_b(1.0D);
	      this.func_184185_a(SoundEvents.field_187578_au, 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
	      this.field_70170_p.func_217376_c(abstractarrowentity);
	}

	/**EQUIP*/
	  public ILivingEntityData func_213386_a(IServerWorld p_213386_1_, DifficultyInstance p_213386_2_, SpawnReason p_213386_3_, @Nullable ILivingEntityData p_213386_4_, @Nullable CompoundNBT p_213386_5_) {
		  // Conversions keep whatever they had. Otherwise there is a 50/50 choice: a turret
		  // passenger with 1 cargo Mi, or no turret and 4 cargo Mi.
		  if(p_213386_3_ != SpawnReason.CONVERSION) {
			  if(this.field_70146_Z.nextBoolean()) {
				  this.spawnTurret((EntityType<? extends EntityMi>)ModEntities.TONK_TURRET.get(), this.field_70170_p, false);
				  this.CargoMis = 1;
			  }else {
				  this.CargoMis = 4;
			  }
		  }
	      this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Blocks.field_150339_S));
	      return super.func_213386_a(p_213386_1_, p_213386_2_, p_213386_3_, p_213386_4_, p_213386_5_);
	   }
	  
	/**COLLISION*/
	   public boolean func_70652_k(Entity p_70652_1_) {
		      // Damage comes from the attack-damage attribute. On a hit, the player's in-use item
		      // (or an empty stack) is passed to the shield check, and then knockback and
		      // enchantment effects are applied.
		      float f = (float)this.func_233637_b_(Attributes.field_233823_f_);
		      boolean flag = p_70652_1_.func_70097_a(DamageSource.func_76358_a(this), f);
		      if (flag) {
		         if (p_70652_1_ instanceof PlayerEntity) {
		            PlayerEntity playerentity = (PlayerEntity)p_70652_1_;
		            this.func_233655_a_(playerentity, this.func_184614_ca(), playerentity.func_184587_cr() ? playerentity.func_184607_cu() : ItemStack.field_190927_a);
		         }
		         this.func_174815_a(this, p_70652_1_);
		         this.func_130011_c(p_70652_1_);
		      }
		      return flag;
		   }
	   
	   public ActionResultType func_230254_b_(PlayerEntity player, Hand p_230254_2_) {
		   // Holding anything passes to the parent handler, and its result is returned.
		   if(!player.func_184614_ca().func_190926_b()) {
			   return super.func_230254_b_(player, p_230254_2_);
		   }else {
			      // Seating needs a free rider seat, meaning no passengers or only the turret in
			      // slot 0. The tank must also be tamed, and the player must be the owner or
			      // aggroID must be 1.
			      if(((this.func_184188_bt().size() < 1) || ((this.func_184188_bt().get(0) instanceof EntityTonkTurret)&&(this.func_184188_bt().size() < 2))) && this.isTame() && (player == this.getOwner() || this.aggroID == 1)) {
				          player.func_184220_m(this);
					      return ActionResultType.SUCCESS;
			      }
		   }
		   return ActionResultType.PASS;
	   }
	   
	   protected boolean func_184219_q(Entity p_184219_1_) {
		      // Two passengers at most: the turret plus one rider.
		      return this.func_184188_bt().size() < 2;
		   }
	   
	    @Nullable
	    public Entity func_184179_bs() {
	        // The turret in slot 0 is never the controller; the rider in slot 1 is, if present.
	        if (this.func_184188_bt().isEmpty()) {
	            return null;
	        } else if(this.func_184188_bt().get(0) instanceof EntityTonkTurret){
	        	 if(this.func_184188_bt().size() > 1) {
	                 return (Entity)this.func_184188_bt().get(1);
	        	 }
	        	 return null;
	        }else {
	            return (Entity)this.func_184188_bt().get(0);	
	        }
	    }
	    
	    /**RIDE*/
		@Override
		public boolean func_82171_bF() {
			return (true);
		}

		/**BOOST*/
		@Override
		public boolean boost() {
			return false;
		}

		/**
		 * Calls the superclass travel directly, so it does not loop back into the override below.
		 */
		@Override
		public void travelWithInput(Vector3d getNewMotion) {
			super.func_213352_e(getNewMotion);
			
		}

		@Override
		public void func_213352_e(Vector3d getSpeed) {
			this.travel(this, steering, getSpeed);
		}
		
		/**
		 * Rider speed is 40% of the movement attribute: 0.2 × 0.4 = 0.08.
		 */
		public float getSteeringSpeed() {
	        return (float) this.func_233637_b_(Attributes.field_233821_d_) * 0.4f;
	    }
}
