package entities;
import block.MinfestedBlock;
import block.ModBlocks;
import block.TileEntityFriendlyCore;
import block.TileEntityReactor;

import com.mimedex.ModSounds;

import item.ModItems;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.TargetGoal;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Difficulty;
import net.minecraft.world.GameRules;
import net.minecraft.world.IWorld;
import net.minecraftforge.event.ForgeEventFactory;

public class EntityMi extends EntityPatrollus implements IRangedAttackMob{

	/**
	 * Passes only when the base rule passes and the player lookup around the block's centre (the
	 * +0.5 offsets, radius 5.0) finds no one; any nearby player blocks the spawn.
	 */
	public static boolean checkSliverfishSpawnRules(EntityType<EntityMi> p_223331_0_, IWorld p_223331_1_, SpawnReason p_223331_2_, BlockPos p_223331_3_, Random p_223331_4_) {
		if (func_223324_d(p_223331_0_, p_223331_1_, p_223331_2_, p_223331_3_, p_223331_4_)) {
			PlayerEntity playerentity = p_223331_1_.func_217366_a((double)p_223331_3_.func_177958_n() + 0.5D, (double)p_223331_3_.func_177956_o() + 0.5D, (double)p_223331_3_.func_177952_p() + 0.5D, 5.0D, true);
			return playerentity == null;
		} else {
			return false;
		}
	}

	public CreatureAttribute func_70668_bt() {
		return CreatureAttribute.field_223222_a_;
	}
	private int shield = 0;
	/**
	 * Fixed once per mob, 0 to 2; it picks which effect set Shield() applies.
	 */
	private int shieldType = field_70146_Z.nextInt(3);



	@Override
	public void func_70645_a(DamageSource p_70645_1_){
		 // The block check comes first so the tile-entity cast below only runs while the reactor
		 // block is still there.
		 if (homereactor!= null&&field_70170_p.func_180495_p(homereactor).func_203425_a(ModBlocks.MI_REACTOR.get())){
             TileEntityReactor rec = (TileEntityReactor)field_70170_p.func_175625_s(homereactor);
             rec.denizens.remove(this);
             if (this instanceof EntityCommando)rec.miCommandos += 1;
             if (this instanceof EntityGoob) rec.miGoobs += 1;
             else switch(Weapon){
                 case "":
                     rec.miNormals += 1;
                     break;
                 case "Spear":
                     rec.miSpears += 1;
                     break;
                 case "Pickaxe":
                     rec.miPickaxes += 1;
                     break;
                 case "Bow":
                     rec.miBows += 1;
                     break;
                 case "Gem":
                     rec.miGems += 1;
                     break;
             }
         }
		 if (friendlyHome != null && field_70170_p.func_180495_p(friendlyHome).func_203425_a(ModBlocks.FRIENDLY_CORE.get())) {
	     	 TileEntityFriendlyCore core = (TileEntityFriendlyCore)field_70170_p.func_175625_s(friendlyHome);
	     	  if (core != null) core.denizens.remove(this);
		 }
		 // Structure-mission mobs vanish with the spawn effect and skip the inherited death
		 // handling.
		 if (MissionType == "Structure") {
         this.func_70656_aK();
         this.func_70106_y();
		 }else super.func_70645_a(p_70645_1_);
	}
	private int BuildCooldown;
	private int attackCool = 60;



    @Override
    protected void func_213337_cE() {
    	super.func_213337_cE();
    	 // Independent rolls: scrap 1 in 2, runed metal 1 in 4.
    	 if (MiridiumArmor&&field_70146_Z.nextInt(2) == 0) this.func_199703_a(ModItems.MIRID_SCRAP.get());
         if (ForgottenArmor&&field_70146_Z.nextInt(4) == 0) this.func_199703_a(ModItems.RUNED_METAL.get());

 		// Two separate rolls give 0 to 2 drops; at least one drops half the time, since (2/3)(3/4)
 		// = 1/2.
 		if (Weapon == "Bow") {
 			if (field_70146_Z.nextInt(3) == 0) this.func_199703_a(Items.field_151032_g);
 			if (field_70146_Z.nextInt(4) == 0) this.func_199703_a(Items.field_151032_g);
 		}else
 		if (Weapon == "Pistol") {
 			if (field_70146_Z.nextInt(3) == 0) this.func_199703_a(ModItems.MIRIDIUM_BULLET.get());
 			if (field_70146_Z.nextInt(4) == 0) this.func_199703_a(ModItems.MIRIDIUM_BULLET.get());
 		}
    }


    /**
     * Walks like its parent goal, but can also turn the mob into an infested block next to it.
     */
    static class HideInStoneGoal extends MiWalkingGoal {
  
        private Direction selectedDirection;
        private boolean doMerge;

        public HideInStoneGoal(EntityMi p_i45827_1_) {
            super(p_i45827_1_, 1.0D, 10);
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
           
        }

        /**
         * Returns whether the EntityAIBase should begin execution.
         */
        public boolean func_75250_a() {
        	// Never hides while it has a target or may not move, or while the navigator check
        	// fails.
        	if (this.mob.func_70638_az() != null || !this.mob.allowMove) {
                return false;
                
             }
        	else if (!this.mob.func_70661_as().func_75500_f()) {
                return false;
             } 
        	else {
                Random random = this.mob.func_70681_au();
                // Needs mob griefing on, then a 1 in 10 roll; the block checked is one step in a
                // random direction from half a block above the feet.
                if (ForgeEventFactory.getMobGriefingEvent(this.mob.field_70170_p, this.mob) && random.nextInt(10) == 0) {
                    this.selectedDirection = Direction.func_239631_a_(random);
                    BlockPos blockpos = new BlockPos(this.mob.func_226277_ct_(), this.mob.func_226278_cu_() + 0.5D, this.mob.func_226281_cx_()).func_177972_a(this.selectedDirection);
                        BlockState blockstate = this.mob.field_70170_p.func_180495_p(blockpos);
                        // Trainees, tame mobs, Facility missions, incinerators, goobs, commandos
                        // and patrol leaders never hide.
                        if (MinfestedBlock.isCompatibleHostBlock(blockstate)&&this.mob.Weapon != "Train"&&!this.mob.isTame()&&this.mob.MissionType != "Facility"&&this.mob.func_200600_R() != ModEntities.INCINERATOR.get() 
                        &&this.mob.func_200600_R() != ModEntities.GOOB.get()&&this.mob.func_200600_R() != ModEntities.COMMANDO.get()&&!((EntityPatrollus) this.mob).isPatrolLeader()){
                        this.doMerge = true;
                        return true;
                    }
                }

                // Otherwise it behaves as the plain walking goal.
                this.doMerge = false;
                return super.func_75250_a();
             }
          }

        /**
         * Returns whether an in-progress EntityAIBase should continue executing
         */
        public boolean func_75253_b() {
            // Hiding is one shot, so a merge never keeps the goal running.
            return this.doMerge ? false : super.func_75253_b();
        }

        /**
         * Execute a one shot task or start executing a continuous task
         */
        public void func_75249_e() {
            if (!this.doMerge) {
                super.func_75249_e();
            } else {
                IWorld iworld = this.mob.field_70170_p;
                BlockPos blockpos = (new BlockPos(this.mob.func_226277_ct_(), this.mob.func_226278_cu_() + 0.5D, this.mob.func_226281_cx_())).func_177972_a(this.selectedDirection);
                BlockState blockstate = iworld.func_180495_p(blockpos);
                    // Checked again because the block may have changed since the start check.
                    if (MinfestedBlock.isCompatibleHostBlock(blockstate)) {
                        // Flag 3 updates neighbours and sends the change to clients.
                        iworld.func_180501_a(blockpos, MinfestedBlock.stateByHostBlock(blockstate.func_177230_c()), 3);
                        this.mob.func_70656_aK();
                        this.mob.func_70106_y();
                    }
             }
    }

 }
    /**
     * Turns a trainee into a tame mob when its target is a player within 5 blocks.
     */
    static class GetTrained extends Goal {
    	   
        private final EntityMi mob;
 

        public GetTrained(EntityMi p_i1630_1_) {
        	this.mob = p_i1630_1_;
        }

        /**
         * Returns whether the EntityAIBase should begin execution.
         */
        public boolean func_75250_a() {
           if (this.mob.Weapon != "Train"||this.mob.func_70638_az() == null) { 
           return false;
           }
           else if (this.mob.func_70638_az() instanceof PlayerEntity&&mob.func_70032_d(mob.func_70638_az()) < 5){
        	   return true;
           }
           return false;
        }

        /**
         * Returns whether an in-progress EntityAIBase should continue executing
         */
        public boolean func_75253_b() {
        	 if (this.mob.Weapon != "Train"||this.mob.func_70638_az() == null) { 
                 return false;
                 }
                 else if (this.mob.func_70638_az() instanceof PlayerEntity&&mob.func_70032_d(mob.func_70638_az()) < 5){
              	   return true;
                 }
                 return false;
        }

        /**
         * Execute a one shot task or start executing a continuous task
         */
        public void func_75249_e() {    
        	// Clearing Weapon stops this goal from matching again; taming hands the mob to the
        	// player that was its target.
        	this.mob.field_70699_by.func_75499_g();	
        	this.mob.setOrderedToSit(false);
        	this.mob.Objective = "";
        	this.mob.Weapon = "";
        	this.mob.tame((PlayerEntity)mob.func_70638_az());
        	
        }
        
        /**
         * Drops the target so the new owner is not attacked.
         */
        public void func_75251_c()
        {
           this.mob.func_70624_b((LivingEntity)null);
    }
 }
    /**
     * A messenger near its player target removes itself; only a patrol leader also plays the
     * threat sound and drops the letter.
     */
    static class DeliverLetter extends Goal {
	   
        private final EntityMi mob;
 

        public DeliverLetter(EntityMi p_i1630_1_) {
        	this.mob = p_i1630_1_;
        }

        /**
         * Returns whether the EntityAIBase should begin execution.
         */
        public boolean func_75250_a() {
           if (this.mob.MissionType != "Message"||this.mob.func_70638_az() == null) { 
           return false;
           }
           else if (this.mob.func_70638_az() instanceof PlayerEntity&&mob.func_70032_d(mob.func_70638_az()) < 5){
        	   return true;
           }
           return false;
        }

        /**
         * Returns whether an in-progress EntityAIBase should continue executing
         */
        public boolean func_75253_b() {
        	 if (this.mob.MissionType != "Message"||this.mob.func_70638_az() == null) { 
                 return false;
                 }
                 else if (this.mob.func_70638_az() instanceof PlayerEntity&&mob.func_70032_d(mob.func_70638_az()) < 5){
              	   return true;
                 }
                 return false;
        }

        /**
         * Execute a one shot task or start executing a continuous task
         */
        public void func_75249_e() {
        if (mob.isPatrolLeader()){
        	mob.func_184185_a(ModSounds.MUSIC_THREAT.get(), 1, 1);
        	mob.field_70170_p.func_217376_c(new ItemEntity(mob.field_70170_p, mob.func_226277_ct_(), mob.func_226278_cu_(), mob.func_226281_cx_(), ModItems.THREATENING_LETTER.get().func_190903_i()));
    		}
        this.mob.func_70656_aK();
        this.mob.func_70106_y();
        }
     
        public void func_75251_c()
        {
           this.mob.func_70624_b((LivingEntity)null);
    }
 }


	/**
	 * Sets the shield counter (120, or 180 for type 2) that callers test for zero before shielding
	 * again, applies the type's effects and puts the item in the main hand.
	 */
	public void Shield() {
		shield = 120;
		switch (shieldType) {
		case (0):
			func_195064_c(new EffectInstance(Effects.field_76429_m, 60, 9));
			func_195064_c(new EffectInstance(Effects.field_188423_x, 60, 1));
			func_195064_c(new EffectInstance(Effects.field_76426_n, 60, 1));
			break;
		case (1):func_195064_c(new EffectInstance(Effects.field_76441_p, 80,1,false,false));
		func_195064_c(new EffectInstance(Effects.field_76444_x,80,0,false,false));
		break;
		
		case (2):
			func_195064_c(new EffectInstance(Effects.field_188424_y, 60, 4));
			func_195064_c(new EffectInstance(Effects.field_204839_B, 120, 1));
			shield = 180;
			break;
		}
		func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MITOPIUM.get()));
		// Pitch is 1 / (0.8 to 1.2), about 0.83 to 1.25.
		func_184185_a(SoundEvents.field_206933_aM, 1.0F, 1.0F / (func_70681_au().nextFloat() * 0.4F + 0.8F));
	}

	/**
	 * Leap attack; yd is the upward speed of each leap.
	 */
	static class LeapAtTargetGoal extends Goal {
		private final EntityMi mob;
		private LivingEntity target;
		private final float yd;
		private int sound = 0;

		public LeapAtTargetGoal(EntityMi p_i1630_1_, float p_i1630_2_) {
			this.mob = p_i1630_1_;
			this.yd = p_i1630_2_;
			this.func_220684_a(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
		}

		public boolean func_75250_a() {		
			// Never leaps when it cannot attack, is an object, has the checked effect, is a
			// trainee or is an incinerator.
			if (!this.mob.canAttack||this.mob.isObject()||this.mob.func_70644_a(Effects.field_76444_x)||this.mob.Weapon == "Train"||this.mob.func_200600_R() == ModEntities.INCINERATOR.get()) {
				return false;
			}
			this.target = this.mob.func_70638_az();
			if (this.target == null) {
				return false; 
			}
			
			else {
				double d0 = (double) (this.mob.func_70068_e(this.target));	
				// A pistol with its cooldown ready skips the range band and ground roll and
				// accepts any distance value under 600.
				if (this.mob.Weapon == "Pistol"&&this.mob.attackCool < 1){		
					return d0 < 600D;
				}
				// Others leap only with a distance value from 6 to 24, from the ground but not
				// from scaffolding, on a 1 in 5 roll.
				if (d0 < 6D||d0 > 24D) {
					return false;
				}
				if (this.mob.func_233570_aj_()
						&& this.mob.field_70170_p.func_180495_p(this.mob.func_233580_cy_().func_177977_b()) != ModBlocks.MI_SCAFFOLDING.get().func_176223_P()) {
					return this.mob.func_70681_au().nextInt(5) == 0;
				} else {
					return false;
				}
			}

		}

		public boolean func_75253_b() {
			// Runs until the ground check passes again.
			return !this.mob.func_233570_aj_();
		}

		public void func_75249_e() {
			Vector3d vector3d = this.mob.func_213322_ci();		
			Vector3d vector3d1 = new Vector3d(this.target.func_226277_ct_() - this.mob.func_226277_ct_(), 0.0D,
					this.target.func_226281_cx_() - this.mob.func_226281_cx_());
			// Below that length the direction is treated as zero and kept as is. Otherwise the
			// leap is 0.6 toward the target plus 0.3 of current motion.
			if (vector3d1.func_189985_c() > 1.0E-7D) {
				vector3d1 = vector3d1.func_72432_b().func_186678_a(0.6D).func_178787_e(vector3d.func_186678_a(0.3D));
			}
			if (this.mob.Weapon == "Pistol"&&this.mob.attackCool < 1) {
				this.mob.shootGun(this.mob.func_70638_az());
				// The pistol shot turns the leap into a jump away at 1.2 times the speed.
				vector3d1 = vector3d1.func_216372_d(-1.2D, 0.0D, -1.2D);	
			}
			if (this.mob.func_70644_a(Effects.field_76429_m)||this.mob.func_184614_ca().func_77973_b() == Items.field_151031_f||this.mob.Weapon == "Gem") {			
				// The effect, a bow or Gem reverses the leap at 0.7; a Gem mob also shields if its
				// counter is zero.
				vector3d1 = vector3d1.func_216372_d(-0.7D, 0.0D, -0.7D);
				if (this.mob.Weapon == "Gem"&&this.mob.shield == 0)this.mob.Shield();
			}
			float move = this.yd;
			if (!this.mob.func_70644_a(Effects.field_76429_m)&&this.mob.func_70644_a(Effects.field_76421_d)) {	
				// Slowed mobs without the first effect leap at half speed: 0.6 becomes 0.3 and yd
				// is halved.
				vector3d1 = vector3d1.func_216372_d(0.5D, 0.5D, 0.5D);
				move /= 2;
			}
			// A bow mob that may not move just hops 0.3 up in place.
			if (!this.mob.allowMove&&this.mob.Weapon == "Bow") vector3d1 = new Vector3d(0.0D, 0.3D, 0.0D);
			if (this.mob.Weapon == "ForgottenArt") {
				vector3d1 = vector3d1.func_216372_d(2.0D, 1.0D, 2.0D);
			}
			this.mob.func_213293_j(vector3d1.field_72450_a, move, vector3d1.field_72449_c);
			// The attack sound plays, then waits 2 to 5 leaps before playing again.
			if (this.sound == 0) {
				this.mob.func_184185_a(ModSounds.MI_ATTACK.get(), 1.0F, 1.0F / (this.mob.func_70681_au().nextFloat() * 0.4F + 0.8F));
				this.sound = 2 + this.mob.func_70681_au().nextInt(4);
			} else
			{	
				this.sound -= 1;

			}
			// An untamed mob whose objective is Operate breaks its target block without drops once
			// it is within 25 (squared) of it, then clears the objective.
			if (this.mob.Objective == "Operate"&&!this.mob.isTame()) {
				BlockPos o = this.mob.ObjectiveTarget;			
				if (this.mob.func_70092_e(o.func_177958_n(), o.func_177956_o(),  o.func_177952_p()) < 25){		
				    this.mob.field_70170_p.func_175655_b(o,false);
				    this.mob.Objective = null;
				    this.mob.ObjectiveTarget = null;
				}	
			}
			
		}

	}

	public class HurtGoal extends TargetGoal {
		private final EntityPredicate HURT_BY_TARGETING = (new EntityPredicate()).func_221014_c()
				.func_221010_e();
		private boolean alertSameType;
		private int timestamp;
		private final Class<?>[] toIgnoreDamage;
		private Class<?>[] toIgnoreAlert;

		public HurtGoal(CreatureEntity p_i50317_1_, Class<?>... p_i50317_2_) {
			super(p_i50317_1_, true);
			this.toIgnoreDamage = p_i50317_2_;
			this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));	
		}

		public boolean func_75250_a() {
			// Messengers and trainees never retaliate; untamed mobs also don't on Peaceful.
			if (((EntityMi) this.field_75299_d).MissionType == "Message"||((EntityMi) this.field_75299_d).Weapon == "Train") {
				return false;
			}
			if (!((EntityMi) this.field_75299_d).isTame()) {
				if (this.field_75299_d.field_70170_p.func_175659_aa() == Difficulty.PEACEFUL) {		
					return false;
				}
             }
			int i = this.field_75299_d.func_142015_aE();
			LivingEntity livingentity = this.field_75299_d.func_70643_av();
			if (livingentity instanceof EntityMi) {
				EntityMi other = (EntityMi)livingentity;
				 // Mi with the same owner never fight back at each other, including two untamed
				 // ones. aggroID 1 also spares tame Mi and players.
				 if (((EntityMi)this.field_75299_d).getOwner() == other.getOwner()){
					 return false;
				 }
				 else if (other.isTame()&&((EntityMi)this.field_75299_d).aggroID == 1){
					 return false;
				 }
			}	
			// The timestamp keeps one hit from being answered twice.
			if (i != this.timestamp && livingentity != null) {
				if (((EntityMi)this.field_75299_d).aggroID == 1&&livingentity instanceof PlayerEntity){	
					return false;
				}
			   if (livingentity.func_200600_R() == EntityType.field_200729_aH && this.field_75299_d.field_70170_p
		                .func_82736_K().func_223586_b(GameRules.field_234896_G_)) {
		             return false;
		          } else {
					// The ignore list matches subclasses too.
					for (Class<?> oclass : this.toIgnoreDamage) {
						if (oclass.isAssignableFrom(livingentity.getClass())) {
							return false;
						}
					}
					return this.func_220777_a(livingentity, this.HURT_BY_TARGETING);
				}
			} else {
				return false;
			}
		}

		public HurtGoal setAlertOthers(Class<?>... p_220794_1_) {
			this.alertSameType = true;
			this.toIgnoreAlert = p_220794_1_;
			return this;
		}

		public void func_75249_e() {
			this.field_75299_d.func_70624_b(this.field_75299_d.func_70643_av());
			this.field_188509_g = this.field_75299_d.func_70638_az();
			this.timestamp = this.field_75299_d.func_142015_aE();
			// The 300 goes to an inherited field.
			this.field_188510_h = 300;
			if (this.alertSameType) {
				this.alertOthers();
			}
			if (((EntityMi)this.field_75299_d).Weapon == "Gem"&&((EntityMi)this.field_75299_d).shield == 0)((EntityMi)this.field_75299_d).Shield();
			((EntityMi)this.field_75299_d).BuildCooldown = 10;
			super.func_75249_e();
		}

		protected void alertOthers() {
			double d0 = (double) this.func_111175_f();
			// The search box reaches the follow range sideways and 15 blocks up and down.
			AxisAlignedBB axisalignedbb = AxisAlignedBB.func_241549_a_(this.field_75299_d.func_213303_ch()).func_72314_b(d0, 15.0D, d0);
			
			List<MobEntity> list = this.field_75299_d.field_70170_p.func_225317_b(this.field_75299_d.getClass(), axisalignedbb);
			Iterator<MobEntity> iterator = list.iterator();

			while (iterator.hasNext()) {
				MobEntity mobentity = iterator.next();
				// Alerts only idle mobs of the same class and owner that are not allied with the
				// attacker.
				if (this.field_75299_d != mobentity && mobentity.func_70638_az() == null && ((EntityTrain) this.field_75299_d).getOwner() == ((EntityTrain) mobentity).getOwner()&& !mobentity.func_184191_r(this.field_75299_d.func_70643_av())) {
					if (this.toIgnoreAlert != null) {
						boolean flag = false;

						for (Class<?> oclass : this.toIgnoreAlert) {
							// Alert exclusion matches exact classes only.
							if (mobentity.getClass() == oclass) {
								flag = true;
								break;
							}
						}
						if (flag) {
							continue;
						}
					}
					this.alertOther(mobentity, this.field_75299_d.func_70643_av());
				}
			}

		}

		protected void alertOther(MobEntity p_220793_1_, LivingEntity p_220793_2_) {
			p_220793_1_.func_70624_b(p_220793_2_);
		}
		
	}
	public class OwnerStrikeGoal extends TargetGoal {
		private final EntityMi tameAnimal;
		private LivingEntity ownerLastHurt;
		private int timestamp;

		public OwnerStrikeGoal(EntityMi p_i1668_1_) {
			super(p_i1668_1_, false);
			this.tameAnimal = p_i1668_1_;
			this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
		}

		public boolean func_75250_a() {
			// Only a tame mob without a target that is not sitting helps its owner.
			if (this.tameAnimal.func_70638_az() != null||!this.tameAnimal.isTame())return false;
			if (this.tameAnimal.isOrderedToSit()) {return false;}
			else {
				LivingEntity livingentity = this.tameAnimal.getOwner();
				if (livingentity == null) {
					return false;
				 } else {
					this.ownerLastHurt =  livingentity.func_110144_aD();					
					int i = livingentity.func_142013_aG();		
					// Acts once per owner attack, by the owner's attack timestamp.
					if (i != this.timestamp && this.func_220777_a(this.ownerLastHurt, EntityPredicate.field_221016_a)) {
						if (this.ownerLastHurt instanceof EntityMi){
							if (this.tameAnimal.aggroID == 1){
								final EntityMi mi = (EntityMi)this.ownerLastHurt;
								if (mi.isTame()) return false;
							}
							// Never joins an attack on its owner's own Mi; aggroID 1 also spares
							// tame Mi and players.
							if (((EntityMi)this.ownerLastHurt).getOwner() != livingentity) {
								return true;
							}else return false;
						}else if (this.tameAnimal.aggroID == 1&&this.ownerLastHurt instanceof PlayerEntity){
							return false;
						}else return true;
					} 
					else {
						return false;
					}
					
				}
			}
		}

		public void func_75249_e() {
			this.field_75299_d.func_70624_b(this.ownerLastHurt); 
			LivingEntity livingentity = this.tameAnimal.getOwner();
			if (livingentity != null) {
				this.timestamp = livingentity.func_142013_aG();
			}

			super.func_75249_e();
		}

	}

}
