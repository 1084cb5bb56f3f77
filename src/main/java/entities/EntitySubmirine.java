/*
 * Drives a rideable, tameable underwater mob that moves by setting its own motion vector toward a
 * chosen water point rather than by following a path. Three goals share its state. Drive steers
 * from the controlling rider's view, SubEngage closes on or releases Mi at the func_70638_az
 * target, and SubPatrol wanders or carries out the owner's Objective when that target is null.
 * SubNavigate, SubTarget and SubTargetHead pick and refresh flyTarget, and they act only while
 * moveFirst is true. func_70071_h_ sets moveFirst before its super call, and the goals clear it
 * after moving.
 */
package entities;

import com.mimedex.ModSounds;

import item.ItemMiridiumController;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;

public class EntitySubmirine extends EntityMi
{
	/**
	 * Number of Mi still carried for deployment. It is set to 3 at spawn unless the reason is
	 * CONVERSION, decremented by SubEngage for each Mi actually spawned, and written and read
	 * under the key "Mis".
	 */
	int CargoMis = 0;
	int GoDeploy = 0;
	
	  public EntitySubmirine(EntityType<? extends EntitySubmirine> type, World worldIn) 
	  {
		 super(type, worldIn);
	  }
	  
	@Override
	protected void func_184651_r() 
	{
		 // The numbers are goal priorities: Drive at 2 ranks above SubEngage at 4 and SubPatrol at
		 // 6. SubEngage and SubPatrol test opposite conditions on the same target, so only one of
		 // the two is eligible at a time.
		 this.field_70714_bg.func_75776_a(2, new Drive(this));
		 this.field_70714_bg.func_75776_a(4, new SubEngage(this));
		 this.field_70714_bg.func_75776_a(6, new SubPatrol(this));
		 this.field_70715_bh.func_75776_a(2, new MiSearchGoal<>(this, LivingEntity.class, 10, true, false, new TargetPredicate(this)));
	}

    @Override
	public double func_70033_W()
	{
    	return 0.4D;
	}
	
	public boolean func_189652_ae() 
	{
		return true;
	}
    
	public boolean isObject()
	{
		return true;
	}
	
	public boolean isFlyer()
	{
		return true;
	}
	
	@Override
	 public boolean func_205710_ba()
	 {
	    return true;
	 }

	public void func_70071_h_()
	{
		// Re-arming moveFirst before the super call lets SubNavigate and the SubTarget helpers act
		// again during this update; each goal sets it back to false once it has moved the sub.
		moveFirst = true;
		super.func_70071_h_();
	}

	protected float func_213348_b(Pose pose, EntitySize size)
	{
		return 0.35F;
	}
	
	  protected PathNavigator func_175447_b(World worldIn) 
	  {
		  return new GroundPathNavigator(this, worldIn);
	  }

	public static AttributeModifierMap.MutableAttribute createAttributes() 
	{
		// Starts from the MonsterEntity base attribute map and overrides seven attributes with
		// fixed values.
		return MonsterEntity.func_233666_p_()
		         .func_233815_a_(Attributes.field_233818_a_, 40.0D)
		         .func_233815_a_(Attributes.field_233826_i_, 12.0D)
		         .func_233815_a_(Attributes.field_233823_f_, 2.0D)
		         .func_233815_a_(Attributes.field_233825_h_, 1.0D)
		         .func_233815_a_(Attributes.field_233819_b_, 96.0D)
		         .func_233815_a_(Attributes.field_233821_d_, (double)0.2F)
		         .func_233815_a_(Attributes.field_233820_c_, (double)0.5D);
	}

	  public void func_213281_b(CompoundNBT compound) 
	  {
		  super.func_213281_b(compound);
		  compound.func_74768_a("Mis", this.CargoMis);
	  }

	  public void func_70037_a(CompoundNBT compound) 
	  {
		  super.func_70037_a(compound);
		  this.CargoMis = compound.func_74762_e("Mis");
	  }
	 
	@Override
	protected SoundEvent func_184601_bQ(DamageSource p_184601_1_)
	{
	    return SoundEvents.field_187602_cF;
	}

	@Override
	protected SoundEvent func_184615_bR()
	{
	    return SoundEvents.field_187599_cE;
	}
	
	  public boolean func_225503_b_(float distance, float damageMultiplier)
	  {
	      return false;
	  }
	  
	  protected boolean func_241208_cS_()
	  {
	      return false;
	  }
	  
	  @Nullable
	  public ILivingEntityData func_213386_a(IServerWorld p_213386_1_, DifficultyInstance p_213386_2_, SpawnReason p_213386_3_, @Nullable ILivingEntityData p_213386_4_, @Nullable CompoundNBT p_213386_5_) 
	  {
		  // Only non-conversion spawns get a fresh load of three Mi; a conversion keeps whatever
		  // CargoMis already holds.
		  if (p_213386_3_ != SpawnReason.CONVERSION)
		  {
			  this.CargoMis = 3;
		  }
		  
		  this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Blocks.field_196779_gQ));
		  this.func_184642_a(EquipmentSlotType.HEAD, 0.0F);

		  return super.func_213386_a(p_213386_1_, p_213386_2_, p_213386_3_, p_213386_4_, p_213386_5_);
		  
	  }
	  
		 public void func_181013_g(float p_181013_1_) 
		 {
		      // The passed angle is applied only while the motion vector is nonzero, so a
		      // stationary sub keeps its previous yaw.
		      if (!this.func_213322_ci().equals(new Vector3d(0d, 0d, 0d))) 
		      {
				   this.field_70177_z = p_181013_1_;
				   super.func_181013_g(p_181013_1_);
		      }
		 }
	 
	 public CreatureAttribute func_70668_bt()
	 {
	     return CreatureAttribute.field_223222_a_;
	 }
   
		protected SoundEvent func_184639_G()
		{
		    return ModSounds.TONK_DRIVE.get();
		}
		
		public int func_70627_aG()
		{
		   return 40;
		}
		
			public ActionResultType func_230254_b_(PlayerEntity p_230254_1_, Hand p_230254_2_)
			{
				// Only an empty main hand can mount. A held item is handed to the superclass
				// handler and its result is returned.
				if (!p_230254_1_.func_184614_ca().func_190926_b())
				{
					return super.func_230254_b_(p_230254_1_, p_230254_2_);
				}
				else if (this.func_184188_bt().size() < 2 && isTame() && (p_230254_1_ == getOwner() || (aggroID == 1))) 
			    {
			       p_230254_1_.func_184220_m(this);
			       return ActionResultType.SUCCESS;
			   }
	
			   return ActionResultType.PASS;			   
			}
			
				  /**
				    * Returns the controlling passenger: the first rider, if it is the owner (or aggroID is 1) and a player.
				    */
				   @Nullable
				    public Entity func_184179_bs() 
				    {
				      if (this.func_184188_bt().isEmpty()) 
				      {
				         return null;
				      } 
				      else 
				      {
						   if (this.func_184188_bt().get(0) instanceof PlayerEntity && ((this.func_184188_bt().get(0) == getOwner() || (aggroID == 1))))
						   {
							   return (Entity)this.func_184188_bt().get(0);
						   }
			
						   return null;
				      }
				    }

		       
				    protected boolean func_184219_q(Entity p_184219_1_) 
				    {
					    // Caps passengers at two, matching the interaction check and the two seat
					    // offsets used in func_184232_k.
					    return this.func_184188_bt().size() < 2;
				    }
				   
				    public void func_184232_k(Entity p_184232_1_)
				    {
					  if (this.func_184196_w(p_184232_1_))
					  {
					     float f = 0.0F;
					     float f1 = 0.0F;
					     // f2 is the vertical seat height: 0.01 when field_70128_L is set,
					     // otherwise func_70042_X(), in both cases plus the passenger's own
					     // func_70033_W().
					     float f2 = (float)((this.field_70128_L ? (double)0.01F : (double)this.func_70042_X()) + p_184232_1_.func_70033_W());
					     if (this.func_184188_bt().size() > 0) 
					     {
					        // The first passenger sits 0.1 forward and any later one 0.5 back
					        // along the sub's local axis; f1 stays 0, so no seat is shifted
					        // sideways.
					        int i = this.func_184188_bt().indexOf(p_184232_1_);
					        if (i == 0) 
					        {
					           f = 0.1F;
					           f1 = 0.0F;
					        }
					        else
					        {
					           f = -0.5F;
					           f1 = 0.0F;
					        }
									     
					     }
					     
					     
					     // The seat offset is turned by an angle derived from the yaw, minus the
					     // yaw in radians minus π/2 (at yaw 0 that is -π/2), then added to the
					     // sub's position.
					     Vector3d vector3d = (new Vector3d((double)f, 0.0D, (double)f1)).func_178785_b(-this.field_70177_z * ((float)Math.PI / 180F) - ((float)Math.PI / 2F));
					     p_184232_1_.func_70107_b(this.func_226277_ct_() + vector3d.field_72450_a, this.func_226278_cu_() + (double)f2, this.func_226281_cx_() + vector3d.field_72449_c);
					  }
				    }

				    
				    /**
				     * Lets the controlling rider steer. It is active only while the sub is tame,
				     * func_184207_aI() holds and func_184179_bs() returns a rider. It also
				     * launches TORPIMI projectiles at the current target.
				     */
				    static class Drive extends Goal
				    {
						private final EntitySubmirine mob;
						/**
						 * Reload counts down only on updates where the target is in water. Ammo
						 * holds the rounds left in the current volley and starts at 0, so the
						 * first ready slot only loads a volley.
						 */
						private int Reload;
						private int Ammo;
						private LivingEntity trg;
				    
						public Drive(EntitySubmirine p_i45868_1_) 
						  {
							this.mob = p_i45868_1_;
						  }
						  
						  public boolean func_75250_a() 
						  {
							if (this.mob.isTame() && this.mob.func_184207_aI() && this.mob.func_184179_bs() != null)
						    {
						    		return true;
						    }
						    return false;
						  }
						  
						  public boolean func_75253_b()
						  {
							 // Keeps running under exactly the same test as func_75250_a.
							 return this.func_75250_a();				 
						  }
						  
						  public void func_75249_e()
						  {
							 // Dropping the autonomous waypoint makes the navigation code pick a
							 // fresh one once it runs again.
							 this.mob.flyTarget = null;
						  }
				    
						  public void func_75246_d()
						  {
							  double speed = 0.3D;
							  
							  // An ItemMiridiumController in the controlling rider's hand doubles
							  // the speed from 0.3 to 0.6.
							  if (((LivingEntity)this.mob.func_184179_bs()).func_184614_ca().func_77973_b() instanceof ItemMiridiumController)
							  {
								  speed = 0.6D;
							  }
							  
							  // Every living passenger gets a 20-tick effect at amplifier 0 with
							  // both flags false. It is reapplied on each call, so it does not
							  // lapse while riding.
							  for (Entity rider : this.mob.func_184188_bt())
							  {
								  if (rider instanceof LivingEntity)
								  {
									  ((LivingEntity)rider).func_195064_c(new EffectInstance(Effects.field_76427_o, 20, 0, false, false));
								  }
							  }
							  
							  // The rider's func_70676_i vector, normalised and scaled by speed,
							  // becomes the motion directly. At speed 0.6, for example, the step
							  // has length 0.6 in the direction the rider faces.
							  Vector3d slope = this.mob.func_184179_bs().func_70676_i(1.0F).func_72432_b().func_216372_d(speed, speed, speed);
							  
							  // no water above: push back down so the sub stays submerged
							  if (this.mob.field_70170_p.func_204610_c(this.mob.func_233580_cy_().func_177984_a()).func_206888_e())
							  {
							  	 // Only the vertical part is replaced, so the rider keeps
							  	 // horizontal control while the sub sinks at 0.2 per update.
							  	 slope = new Vector3d(slope.field_72450_a, -0.2D, slope.field_72449_c);
							  }
							  this.mob.func_213317_d(slope);
							    	
							  Vector3d motion = this.mob.func_213322_ci();
							    
							  // Yaw is taken from the new motion's x and z and converted to
							  // degrees. It is then copied into the three other rotation fields so
							  // they all match.
							  this.mob.field_70177_z = -((float)MathHelper.func_181159_b(motion.field_72450_a, motion.field_72449_c)) * (180F / (float)Math.PI);
							  this.mob.field_70761_aq = this.mob.field_70177_z;
							  this.mob.field_70126_B = this.mob.field_70177_z;
							  this.mob.field_70760_ar = this.mob.field_70177_z;
							  
							  this.trg = this.mob.func_70638_az();
							  
							  if (this.trg != null)
							  {
								  // Fires only while the target's block holds fluid. Because of
								  // the post-decrement, a shot slot opens when Reload was 0 or
								  // below. After Reload is set to 20, the next slot therefore
								  // comes 21 qualifying updates later. The update that refills an
								  // empty Ammo with 3 to 5 rounds fires nothing. Spending the last
								  // round sets a 200 to 299 update wait before the next refill.
								  if (!this.mob.field_70170_p.func_204610_c(this.trg.func_233580_cy_()).func_206888_e() && Reload-- < 1)
								  {
									  Reload = 20;
									  
									  if (Ammo > 0)
									  {
										  --Ammo;
										  Reload = 20;
										  
										  this.mob.spawnMiProjectile((EntityType)ModEntities.TORPIMI.get(), this.mob.field_70170_p, this.mob.func_213303_ch(), this.mob);
										  
										  if (Ammo == 0)
										  {
											  Reload = 200 + this.mob.func_70681_au().nextInt(100);
										  }
									  }
									  else
									  {
										  Ammo = 3 + this.mob.func_70681_au().nextInt(3);							  
									  }
								  } 
							  }
				        
							  // Makes any later SubNavigate, SubTarget or SubTargetHead call
							  // return early until func_70071_h_ sets moveFirst again.
							  this.mob.moveFirst = false;
						  }
						  
						  public void func_75251_c()
						  {
		                      this.mob.flyTarget = null;
		                      // Zeroing motion when control ends keeps the sub from drifting on
		                      // the last steered velocity.
		                      this.mob.func_213293_j(0D, 0D, 0D);				      
						  }
				    }

				    
					   /**
					    * Moves the sub one step toward flyTarget and returns at once if moveFirst
					    * is false. Reason sets the search radius: 20 by default, 3 for Guard and
					    * Patrol, 7 for Follow. For any other reason, such as Engage or Deploy, the
					    * search centres on the sub itself. A waypoint already set by SubTargetHead
					    * is therefore kept until the sub is within 3 blocks of it.
					    */
					   protected void SubNavigate(BlockPos td, double spd, String Reason)
					   {
							if (!this.moveFirst)
							{
								return;
							}
							
							EntitySubmirine sub = this;
						    Random random = sub.field_70146_Z;
						    BlockPos pos = sub.func_233580_cy_();
						    BlockPos target = pos;
						    BlockPos dest = null;
						    
						    int Surtsj = 20;
						    
						    if (Reason == "Point")
						    {
						    	target = td;
						    }
						    else if (Reason == "Guard" || Reason == "Patrol")
						    {
						    	Surtsj = 3;
						    	target = td;
						    }
						    else if (Reason == "Follow")
						    {
						    	Surtsj = 7;
						    	target = td;
						    }
						    
						    if (sub.flyTarget == null)
						    {
						    	sub.flyTarget = SubTarget(target, random, this.field_70170_p, Surtsj);
						    }
						    else
						    {
						    	dest = sub.flyTarget;
						    	// A squared distance under 9 means the sub is within 3 blocks of
						    	// the waypoint, so a new one is drawn around target; otherwise the
						    	// current one is kept.
						    	if (sub.func_70092_e((double)dest.func_177958_n(), (double)dest.func_177956_o(), (double)dest.func_177952_p()) < 9.0D)
						    	{
							    	sub.flyTarget = SubTarget(target, random, this.field_70170_p, Surtsj);
						    	}
						    }
						    
						    dest = sub.flyTarget;
						    		    
						    double Speed = 0.25D * spd;
						    // The step is the normalised block difference times 0.25 × spd. Each
						    // axis is then scaled by a random factor in [0.8, 1.2) and lifted by
						    // 0.005. For example, spd 0.8 gives a base step of 0.2.
						    Vector3d move = new Vector3d((dest.func_177958_n() - pos.func_177958_n()), (dest.func_177956_o() - pos.func_177956_o()), (dest.func_177952_p() - pos.func_177952_p())).func_72432_b().func_216372_d(Speed, Speed, Speed).func_216372_d(0.80D + (field_70146_Z.nextFloat() * 0.4D), 0.80D + (field_70146_Z.nextFloat() * 0.4D), 0.80D + (field_70146_Z.nextFloat() * 0.4D)).func_72441_c(0D, 0.005D, 0D);
						    sub.func_213317_d(move);
						    
						    Vector3d motion = this.func_213322_ci();
						    
						    // Yaw follows the resulting motion, the same way Drive sets it.
						    this.field_70177_z = -((float)MathHelper.func_181159_b(motion.field_72450_a, motion.field_72449_c)) * (180F / (float)Math.PI);
						    this.field_70761_aq = this.field_70177_z;
						    this.field_70126_B = this.field_70177_z;
						    this.field_70760_ar = this.field_70177_z;
					   }
					   
					// picks a random point near old that lies inside a water column deeper than 3 blocks
					protected BlockPos SubTarget(BlockPos old, Random random, World world, int range)
					{
						if (!this.moveFirst)
						{
							return null;
						}
						
						BlockPos dest = old;
						BlockPos testpo = null;
						int diff = 0;
						boolean b = false;
						
						// The radius shrinks by one per try, from range down to 2, so range 20
						// allows at most 19 tries. Each try offsets x and z uniformly within
						// [-search, search] and snaps to the OCEAN_FLOOR height there.
						for(int search = range; !b && search > 1; search--)
						{
					   		dest = world.func_205770_a(Heightmap.Type.OCEAN_FLOOR, old.func_177982_a(this.field_70146_Z.nextInt(1 + search * 2) - search, 0, this.field_70146_Z.nextInt(1 + search * 2) - search));

					   		// diff is the height from the ocean floor up to the MOTION_BLOCKING
					   		// surface in the same column. Above 3 it counts as deep enough, and
					   		// the point is lifted a random 0 to diff-1 blocks into the column.
					   		testpo = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING, dest);
					   		diff = testpo.func_177956_o() - dest.func_177956_o();
							if (diff > 3)
							{
								dest = dest.func_177981_b(random.nextInt(diff));
								b = true;
							}
						}
						
				   		// If no try passes, the last sampled floor point is returned even though
				   		// it missed the depth test; with range 1 or less no try runs and old is
				   		// returned.
				   		return dest;
					}
				    
					// like SubTarget, but searches along the line towards target, starting far and stepping closer
					protected BlockPos SubTargetHead(BlockPos old, Random random, World world, int range, BlockPos target, String reason)
					{
						if (!this.moveFirst)
						{
							return null;
						}
						
						BlockPos dest = old;
						BlockPos testpo = null;
						// there is the unit vector from old to target. Each try samples the point
						// search blocks along it, with search going range, range-2 and on down to
						// 0 or 1. Range 20 thus tries 20, 18, …, 0, which is 11 tries, and the
						// farthest deep-enough spot wins.
						Vector3d there = new Vector3d((target.func_177958_n() - old.func_177958_n()), (target.func_177956_o() - old.func_177956_o()), (target.func_177952_p() - old.func_177952_p())).func_72432_b();
						Vector3d use = null;
						int diff = 0;
						boolean b = false;
						
						for(int search = range; !b && search > -1; search = search - 2)
						{
							use = there.func_216372_d(search, search, search);
					   		dest = world.func_205770_a(Heightmap.Type.OCEAN_FLOOR, old.func_177963_a(use.field_72450_a, use.field_72448_b, use.field_72449_c));

					   		testpo = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING, dest);
					   		diff = testpo.func_177956_o() - dest.func_177956_o();
							if (diff > 3)
							{
								if (reason == "Deploy")
								{
									// Deploy lifts the point the full diff, up to the surface
									// height. SubEngage needs this, since it releases a Mi only
									// when there is no fluid two blocks above the sub.
									dest = dest.func_177981_b(diff);
								}
								else
								{
									dest = dest.func_177981_b(random.nextInt(diff));
								}
								b = true;
							}
						}
						
				   		return dest;
					}

					
					/**
					 * Runs while func_70638_az() is null. An untamed sub wanders near itself and
					 * heads toward a distant entity. A tame one carries out the owner's Objective,
					 * but only while its block or the block two below holds fluid.
					 */
					static class SubPatrol extends Goal
					{
						private final EntitySubmirine mob;
						/**
						 * Reco is a countdown, and the body runs when it drops below 1. The
						 * untamed branch resets it to 10, and Follow resets it to 40 when the
						 * owner is over 10 blocks away. Otherwise the tame branch leaves it
						 * negative and runs on every update.
						 */
						private int Reco;
						private LivingEntity trg;
						/**
						 * Remembers the last Objective seen, so that a change of Objective
						 * discards the old waypoint.
						 */
						private String PreviousObjective;
    
						public SubPatrol(EntitySubmirine p_i45868_1_) 
						{
							this.mob = p_i45868_1_;
						}
					  
						public boolean func_75250_a() 
						{
						    if (this.mob.func_70638_az() == null)
						    {
						        return true;
						    }
								
						    return false;
						}

						public boolean func_75253_b()
						{
						    if (this.mob.func_70638_az() == null)
						    {
						         return true;
						    }
							    
						    return false;
						}
						  
						public void func_75249_e()
						{
							Reco = 0;
						}
				    
						public void func_75246_d()
						{
							   if (Reco-- < 1)
							   {
								   if (!this.mob.isTame())
								   {
				       					this.trg = this.mob.field_70170_p.func_217362_a(this.mob, -1.0D);
				       					Reco = 10;

				       					// Beyond 100 blocks, SubTargetHead with range 40 pulls the
				       					// waypoint toward trg. SubNavigate with Patrol keeps that
				       					// waypoint until it is within 3 blocks, and otherwise
				       					// wanders within 3 blocks of the sub.
				       					if (this.trg != null && this.mob.func_70032_d(this.trg) > 100)
				       					{
											this.mob.flyTarget = this.mob.SubTargetHead(this.mob.func_233580_cy_(), this.mob.field_70146_Z, this.mob.field_70170_p, 40, this.trg.func_233580_cy_(), "");
				       					}
										
										this.mob.SubNavigate(this.mob.func_233580_cy_(), 0.8D, "Patrol");
										this.mob.moveFirst = false;
								   }
								   else
								   {
									   if (this.mob.Objective != null && (!this.mob.field_70170_p.func_204610_c(this.mob.func_233580_cy_()).func_206888_e() || !this.mob.field_70170_p.func_204610_c(this.mob.func_233580_cy_().func_177979_c(2)).func_206888_e()))
									   {
						   					if (this.PreviousObjective != this.mob.Objective)
						   					{
						   						this.PreviousObjective = this.mob.Objective;
						   						this.mob.flyTarget = null;
						   					}
	
							   				// For every Objective except Follow, an
							   				// ObjectiveTarget with no fluid above or below counts
							   				// as out of water. The update then ends before
							   				// moveFirst is cleared.
							   				if (this.mob.ObjectiveTarget != null && this.mob.Objective != "Follow" && this.mob.field_70170_p.func_204610_c(this.mob.ObjectiveTarget.func_177984_a()).func_206888_e() && this.mob.field_70170_p.func_204610_c(this.mob.ObjectiveTarget.func_177977_b()).func_206888_e())
							   				{
							   					return;
							   				}
							   				
							   				// Patrol applies the same water check to its second
							   				// point.
							   				if (this.mob.ObjectiveTarget2 != null && this.mob.Objective == "Patrol" && this.mob.field_70170_p.func_204610_c(this.mob.ObjectiveTarget2.func_177984_a()).func_206888_e() && this.mob.field_70170_p.func_204610_c(this.mob.ObjectiveTarget2.func_177977_b()).func_206888_e())
							   				{
							   					return;
							   				}
						   					
						   					switch(this.mob.Objective)
						   					{
												case "Follow":
													// Follow moves only when the owner is over 5 blocks
													// away. Past 10 blocks it also discards the waypoint
													// and sets Reco to 40, so the goal waits about 40
													// updates before deciding again.
													if (this.mob.getOwner() != null && this.mob.func_70032_d(this.mob.getOwner()) > 5.0F)
													{
														if (this.mob.func_70032_d(this.mob.getOwner()) > 10.0F)
														{
															this.mob.flyTarget = null;
															Reco = 40;
														}
														
														this.mob.SubNavigate(this.mob.getOwner().func_233580_cy_(), 1.0D, "Follow");
													}
												break;
												
												case "Point":
														this.mob.SubNavigate(this.mob.ObjectiveTarget, 0.8D, "Point");
												break;
												
						   						case "Patrol":
						   							
						   							// Patrol shuttles between ObjectiveTarget and
						   							// ObjectiveTarget2. ObjectiveProgress flips once the
						   							// sub is within 7 blocks of the current end, a
						   							// squared distance under 49.
						   							if (this.mob.ObjectiveProgress == 0)
						   							{
						   								this.mob.SubNavigate(this.mob.ObjectiveTarget, 0.8D, "Patrol");
						   								
						   								if (this.mob.func_70092_e((double)this.mob.ObjectiveTarget.func_177958_n(), (double)this.mob.ObjectiveTarget.func_177956_o(), (double)this.mob.ObjectiveTarget.func_177952_p()) < 49.0D)
						   								{
					   										this.mob.ObjectiveProgress = 1;
						   								}					   								
	
						   							}
						   							else
						   							{
						   								this.mob.SubNavigate(this.mob.ObjectiveTarget2, 0.8D, "Patrol");
						   								
						   								if (this.mob.func_70092_e((double)this.mob.ObjectiveTarget2.func_177958_n(), (double)this.mob.ObjectiveTarget2.func_177956_o(), (double)this.mob.ObjectiveTarget2.func_177952_p()) < 49.0D)
						   								{
					   										this.mob.ObjectiveProgress = 0;
						   								}					   								
						   							}
						   						break;
	
						   						case "Guard":
						   							// Guard moves only after the sub strays more than 7
						   							// blocks from ObjectiveTarget, then wanders within 3
						   							// blocks of it.
						   							if (this.mob.func_70092_e((double)this.mob.ObjectiveTarget.func_177958_n(), (double)this.mob.ObjectiveTarget.func_177956_o(), (double)this.mob.ObjectiveTarget.func_177952_p()) > 49.0D)
						   							{
						   								this.mob.SubNavigate(this.mob.ObjectiveTarget, 0.8D, "Guard");
						   							}					   								
						   						break;
						   					}
									   }
									    
					   					// Cleared for a tame sub even when no order applied, so
					   					// navigation calls return early until func_70071_h_
					   					// re-arms moveFirst.
					   					this.mob.moveFirst = false;
								   }
			   				}
						}
					   
						public void func_75251_c()
						{
						}
					}
					
					
					/**
					 * Runs while there is a func_70638_az target. About every 11th update it
					 * either moves in to release carried Mi or closes on the target. On every
					 * update it may fire TORPIMI volleys under the same timing as Drive.
					 */
					static class SubEngage extends Goal
					{
						private final EntitySubmirine mob;
						private int Reco;
						private int Reload;
						private int Ammo;
						private LivingEntity trg;

						public SubEngage(EntitySubmirine p_i45868_1_) 
						{
							this.mob = p_i45868_1_;
						}
					  
						public boolean func_75250_a() 
						{
						    if (this.mob.func_70638_az() != null)
						    {
						        return true;
						    }
								
						    return false;						
						}
							    
						public boolean func_75253_b()
						{
							if (this.mob.func_70638_az() != null)
							{
							     return true;
							}
							
							return false;						
						}
						  
						public void func_75249_e()
						{					
							Reco = 0;
							// With Reload at 20, the first volley is loaded no sooner than 21
							// in-water updates after engaging. Ammo is not reset here, so leftover
							// rounds carry over between engagements.
							Reload = 20;
						}
				  
						public void func_75246_d()
						{
							this.trg = this.mob.func_70638_az();
							
							if (Reco-- < 1)
							{
								Reco = 10;
						
								// deploy carried Mi when the target is close, in water, and either a player or the sub is hurt
								if ((this.trg instanceof PlayerEntity || this.mob.func_110143_aJ() < 30) && this.mob.func_70032_d(this.trg) < 30.0F && !this.mob.field_70170_p.func_204610_c(this.trg.func_233580_cy_()).func_206888_e() && this.mob.CargoMis > 0)
				    			{
									// Aims up to 20 blocks toward the target at the surface
									// height. SubNavigate with Deploy then keeps that waypoint
									// until within 3 blocks. moveFirst is left set in this branch.
									this.mob.flyTarget = this.mob.SubTargetHead(this.mob.func_233580_cy_(), this.mob.field_70146_Z, this.mob.field_70170_p, 20, this.trg.func_233580_cy_(), "Deploy");
					    								
									this.mob.SubNavigate(this.mob.func_233580_cy_(), 1.0D, "Deploy");

									// A Mi is released only within 15 blocks of the target and
									// with no fluid two blocks above the sub, which the surface
									// waypoint brings about.
									if (this.mob.func_70032_d(this.trg) < 15.0F && this.mob.field_70170_p.func_204610_c(this.mob.func_233580_cy_().func_177981_b(2)).func_206888_e())
									{
										String sto = "Spear";
										
										EntityMi mi = this.mob.spawnMiTarget((EntityType)ModEntities.MI.get(), null, sto, this.mob.field_70170_p, this.mob.func_233580_cy_().func_177984_a(), false);

										// Launch velocity is the unit direction to the target with
										// x and z scaled by 1.2, plus 0.7 upward. A target due
										// east, for example, gives (1.2, 0.7, 0).
										Vector3d toTarget = new Vector3d(this.trg.func_233580_cy_().func_177958_n() - this.mob.func_233580_cy_().func_177958_n(), this.trg.func_233580_cy_().func_177956_o() - this.mob.func_233580_cy_().func_177956_o(), this.trg.func_233580_cy_().func_177952_p() - this.mob.func_233580_cy_().func_177952_p()).func_72432_b().func_216372_d(1.2D, 1.0D, 1.2D).func_72441_c(0, 0.7D, 0);
										
										if (mi != null)
										{
								            mi.func_213293_j(toTarget.field_72450_a, toTarget.field_72448_b, toTarget.field_72449_c);
								       	    // The pitch is 1 divided by a value in [0.9, 1.1), so
								       	    // it lies between about 0.91 and 1.11.
								       	    mi.func_184185_a(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (this.mob.func_70681_au().nextFloat() * 0.2F + 0.9F));
											
											// CargoMis drops only when spawnMiTarget returned an
											// entity, so a failed spawn keeps the charge.
											--this.mob.CargoMis;
										}
										
									}
				    				
				    			}
								else
								{
									// Beyond 10 blocks the waypoint is re-aimed up to 20 blocks
									// toward the target at each decision. Closer in, SubNavigate
									// with Engage wanders within 20 blocks of the sub.
									if (this.mob.func_70032_d(this.trg) > 10.0F)
									{
										this.mob.flyTarget = this.mob.SubTargetHead(this.mob.func_233580_cy_(), this.mob.field_70146_Z, this.mob.field_70170_p, 20, this.trg.func_233580_cy_(), "");
									}
									
									this.mob.SubNavigate(this.mob.func_233580_cy_(), 1.0D, "Engage");
									this.mob.moveFirst = false;
								}
							}

							// Runs on every update regardless of Reco, with Drive's volley rules.
							// Slots open 21 updates apart, a volley holds 3 to 5 rounds, and after
							// the last round comes a 200 to 299 update wait.
							if (!this.mob.field_70170_p.func_204610_c(this.trg.func_233580_cy_()).func_206888_e() && Reload-- < 1)
							{
								Reload = 20;
								
								if (Ammo > 0)
								{
									--Ammo;
									Reload = 20;
									
									this.mob.spawnMiProjectile((EntityType)ModEntities.TORPIMI.get(), this.mob.field_70170_p, this.mob.func_213303_ch(), this.mob);
									
									if (Ammo == 0)
									{
										Reload = 200 + this.mob.field_70146_Z.nextInt(100);
									}
								}
								else
								{
									Ammo = 3 + this.mob.field_70146_Z.nextInt(3);							  
								}
							}
						}
				  			  
						public void func_75251_c()
						{
						}
					} 
}
