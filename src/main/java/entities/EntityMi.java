package entities;

import item.ModItems;
import java.util.EnumSet;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.WaterMobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.item.BowItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ShootableItem;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.World;

public class EntityMi extends EntityPatrollus implements IRangedAttackMob {

	 private final ITextComponent[] messages = new ITextComponent[]{new StringTextComponent(""), new StringTextComponent(""), new StringTextComponent(""), new StringTextComponent("")};

		/**
		 * All keys are Integer and registered against EntityMi.class. EntityDataManager numbers
		 * them in registration order, so inserting one shifts the ids of those after it.
		 */
		private static final DataParameter<Integer> DATA_ID_ATTACK_TARGET = EntityDataManager.<Integer>func_187226_a(EntityMi.class, DataSerializers.field_187192_b);
		 private static final DataParameter<Integer> DATA_ID_SQUISHING = EntityDataManager.<Integer>func_187226_a(EntityMi.class, DataSerializers.field_187192_b);
		 private static final DataParameter<Integer> DATA_ID_STRETCHING = EntityDataManager.<Integer>func_187226_a(EntityMi.class, DataSerializers.field_187192_b);
		 private static final DataParameter<Integer> DATA_ID_COLOR = EntityDataManager.<Integer>func_187226_a(EntityMi.class, DataSerializers.field_187192_b);
		private static final DataParameter<Integer> DATA_ID_BLOCKING =
				EntityDataManager.<Integer>func_187226_a(EntityMi.class, DataSerializers.field_187192_b);

		   private EntityMi.SummonSilverfishGoal friendsGoal;
		    public EntityMi.LeapAtTargetGoal leapGoal;
		    private EntityMi.GetTrained trainGoal;
		    private EntityMi.ExecuteTactic tacticExecute;
		    private EntityMi.ScanTactic tacticScan;
		    private EntityMi.ScanTravel tacticScanTravel;
		    private EntityMi.FollowOrder orderFollow;
		    private EntityMi.GuardOrder orderGuard;
		    private EntityMi.TunnelOrder orderTunnel;
		    private EntityMi.PathOrder orderPath;
		    private EntityMi.WallOrder orderWall;
		    private EntityMi.StructureOrder orderStructure;
		    private EntityMi.ScoutOrder orderScout;
		    private EntityMi.OperateOrder orderOperate;
		    private EntityMi.FacilityGroupOrder facilityGroup;
		    private EntityMi.FacilityScoutOrder facilityScout;
		    private EntityCommando.LeapAtTargetGoal leapGoal2;
		    private EntityMi.HurtGoal hurtGoal;
		    private EntityMi.OwnerStrikeGoal ownerStrikeGoal;
		    private EntityMi.DeliverLetter messageGoal;
		    private final MiRangedGoal<EntityMi> bowGoal = new MiRangedGoal<>(this, 0.5D, 50, 35.0F);
		    private final MeleeAttackGoal meleeGoal = new MeleeAttackGoal(this, 1.0D, false);
		    private final MiMageBeam beamGoal = new MiMageBeam(this);
		    
		    private int laser = 0;
		    private int shield = 0;
		    private int scan = 40;
		    private int scan2 = 600;
		    /**
		     * Runs after the super constructor. nextInt(3) yields 0, 1 or 2.
		     */
		    private int shieldType = this.field_70146_Z.nextInt(3);
		    
		    private int BuildCooldown;
		    private int lifeTimer = 0;
		    private int outofcombat = 0;
		    
		    
		    public float targetSquish;
			 public float squish;
			 public float oSquish;

			   private boolean wasOnGround;
			   
			   public boolean moveFirst = true;

		    public EntityMi(EntityType<? extends EntityMi> type, World p_i48550_2_) {
		        super(type, p_i48550_2_);
		        
		        
		     }

			
			 private LivingEntity clientSideCachedAttackTarget;

			/**
			 * super comes first so the parent's keys exist. All five start at 0, and for
			 * DATA_ID_ATTACK_TARGET 0 means no target.
			 */
			protected void func_70088_a() {
		        super.func_70088_a();
		        this.field_70180_af.func_187214_a(DATA_ID_ATTACK_TARGET, 0);
		        this.field_70180_af.func_187214_a(DATA_ID_SQUISHING, 0);
		        this.field_70180_af.func_187214_a(DATA_ID_STRETCHING, 0);
		        this.field_70180_af.func_187214_a(DATA_ID_COLOR, 0);
		        this.field_70180_af.func_187214_a(DATA_ID_BLOCKING, 0);
		 
		    }
		 
		    /**
		     * Takes an entity id; 0 clears the target.
		     */
		    protected void setActiveAttackTarget(int ActiveAttackTarget) {
		        this.field_70180_af.func_187227_b(DATA_ID_ATTACK_TARGET, ActiveAttackTarget);
		    }

		    
		 
		    public boolean hasActiveAttackTarget() {
		        return ((Integer)this.field_70180_af.func_187225_a(DATA_ID_ATTACK_TARGET)).intValue() != 0;
		    }
		    
		    /**
		     * Only the counter is synced. squish and oSquish are reset to -1 only on the side that
		     * calls this.
		     */
		    protected void setSquishing(int Squishing) {
		    	
		    	this.oSquish = -1;
		    	this.squish = -1;
		        this.field_70180_af.func_187227_b(DATA_ID_SQUISHING, Squishing);
		 
		    }
		    
		    /**
		     * There is no floor, so the counter can go below zero, which isSquishing reads as off.
		     */
		    protected void reduceSquishing() {
		        
		        this.field_70180_af.func_187227_b(DATA_ID_SQUISHING, ((Integer)this.field_70180_af.func_187225_a(DATA_ID_SQUISHING)).intValue() - 1);
		 
		    }
		    
		    public boolean isSquishing() {
		        return ((Integer)this.field_70180_af.func_187225_a(DATA_ID_SQUISHING)).intValue() > 0;
		    }
		 
		    
		    /**
		     * Sets the local squish to 4.5 before syncing the counter.
		     */
		    protected void setStretching(int Stretching) {
		    	
		    	this.squish = 4.5F;
		        this.field_70180_af.func_187227_b(DATA_ID_STRETCHING, Stretching);
		 
		    }
		    
		    protected void reduceStretching() {
		        
		        this.field_70180_af.func_187227_b(DATA_ID_STRETCHING, ((Integer)this.field_70180_af.func_187225_a(DATA_ID_STRETCHING)).intValue() - 1);
		 
		    }
		    
		    public boolean isStretching() {
		        return ((Integer)this.field_70180_af.func_187225_a(DATA_ID_STRETCHING)).intValue() > 0;
		    }
		    
		    public void setColor(int Color) {
		        this.field_70180_af.func_187227_b(DATA_ID_COLOR, Color);
		 
		    }
		    
		    public int getColor() {
		        return ((Integer)this.field_70180_af.func_187225_a(DATA_ID_COLOR));
		 
		    }
		    
		    protected void setBlocking(int ActiveAttackTarget) {
		        this.field_70180_af.func_187227_b(DATA_ID_BLOCKING, ActiveAttackTarget);
		 
		    }
		    
		    /**
		     * This may also go below zero; func_184585_cz treats anything not above 0 as off.
		     */
		    protected void reduceBlocking() {
		        
		        this.field_70180_af.func_187227_b(DATA_ID_BLOCKING, ((Integer)this.field_70180_af.func_187225_a(DATA_ID_BLOCKING)).intValue() - 1);
		 
		    }
		    
		    public boolean func_184585_cz() {
		        return ((Integer)this.field_70180_af.func_187225_a(DATA_ID_BLOCKING)).intValue() > 0;
		    }
		 
		    /**
		     * On the server this returns func_70638_az(). On the field_72995_K side the synced id
		     * is looked up once and cached. A missing or non-living entity gives null and is
		     * looked up again on the next call.
		     */
		    @Nullable
		    public LivingEntity getActiveAttackTarget() {
		        if (!this.hasActiveAttackTarget()) {
		            return null;
		        } else if (this.field_70170_p.field_72995_K) {
		            if (this.clientSideCachedAttackTarget != null) {
		                return this.clientSideCachedAttackTarget;
		            } else {
		                Entity entity = this.field_70170_p.func_73045_a(((Integer)this.field_70180_af.func_187225_a(DATA_ID_ATTACK_TARGET)).intValue());
		 
		                if (entity instanceof LivingEntity) {
		                    this.clientSideCachedAttackTarget = (LivingEntity)entity;
		                    return this.clientSideCachedAttackTarget;
		                } else {
		                    return null;
		                }
		            }
		        } else {
		            return this.func_70638_az();
		        }
		    }
		 
		    /**
		     * A changed target id clears the cache and the laser counter, so the next lookup
		     * resolves the new id.
		     */
		    public void func_184206_a(DataParameter<?> key) {
		        super.func_184206_a(key);
		 
		        if (DATA_ID_ATTACK_TARGET.equals(key)) {
		            this.laser = 0;
		            this.clientSideCachedAttackTarget = null;
		        }
		        
		        
		     }
		 
		    protected void func_184651_r() {
		    	friendsGoal = new EntityMi.SummonSilverfishGoal(this);       
		    	trainGoal = new EntityMi.GetTrained(this);
		    	
		    	tacticScan = new EntityMi.ScanTactic(this, 1.0D);
		    	tacticScanTravel = new EntityMi.ScanTravel(this, 1.0D);
		    	tacticExecute = new EntityMi.ExecuteTactic(this, 1.0D);
		    	orderFollow = new EntityMi.FollowOrder(this, 1.2D, 5.0F, 2.0F, false);
		    	orderGuard = new EntityMi.GuardOrder(this, 1.2D);
		    	orderTunnel = new EntityMi.TunnelOrder(this, 1.2D);
		    	orderPath = new EntityMi.PathOrder(this, 1.2D);
		    	orderWall = new EntityMi.WallOrder(this, 1.2D);
		    	orderStructure = new EntityMi.StructureOrder(this, 1.2D);
		    	orderScout = new EntityMi.ScoutOrder(this, 1.2D);
		    	orderOperate = new EntityMi.OperateOrder(this, 1.2D);
		    	facilityScout = new EntityMi.FacilityScoutOrder(this, 1.2D);
		    	facilityGroup = new EntityMi.FacilityGroupOrder(this, 1.2D);
		    	messageGoal = new EntityMi.DeliverLetter(this);
		    	
		    	ownerStrikeGoal = new EntityMi.OwnerStrikeGoal(this);
		    	// For the COMMANDO type only EntityCommando's leap goal is added and leapGoal
		    	// stays null. Other types leave leapGoal2 null.
		    	if(this.func_200600_R() == ModEntities.COMMANDO.get()) {
		    	leapGoal2 = new EntityCommando.LeapAtTargetGoal(this, 0.3F);
		    	this.field_70714_bg.func_75776_a(2, this.leapGoal2);
		    	}else {
		    		leapGoal = new EntityMi.LeapAtTargetGoal(this, 0.3F);
			    	this.field_70714_bg.func_75776_a(2, this.leapGoal);
		    	}
		    	
		    	hurtGoal = new EntityMi.HurtGoal(this).setAlertOthers();
		        this.field_70714_bg.func_75776_a(2, new MiSwimGoal(this));
		        this.field_70714_bg.func_75776_a(2, this.friendsGoal);
		        this.field_70714_bg.func_75776_a(1, this.trainGoal);
		        this.field_70714_bg.func_75776_a(1, this.messageGoal);
		        this.field_70714_bg.func_75776_a(3, this.tacticExecute);
		        this.field_70714_bg.func_75776_a(4, this.tacticScan);
		        this.field_70714_bg.func_75776_a(4, this.tacticScanTravel);     
		        this.field_70714_bg.func_75776_a(6, new MiAttackGoal(this, 1.0D, true));
		        this.field_70714_bg.func_75776_a(7, new MiAmbushGoal(this, 1.0D, true));
		        this.field_70714_bg.func_75776_a(7, this.orderFollow);
		        this.field_70714_bg.func_75776_a(7, this.orderGuard);
		        this.field_70714_bg.func_75776_a(7, this.orderTunnel);
		        this.field_70714_bg.func_75776_a(7, this.orderPath);
		        this.field_70714_bg.func_75776_a(7, this.orderWall);
		        this.field_70714_bg.func_75776_a(7, this.orderStructure);
		        this.field_70714_bg.func_75776_a(7, this.orderScout);
		        this.field_70714_bg.func_75776_a(7, this.orderOperate);
		        this.field_70714_bg.func_75776_a(7, this.facilityScout);
		        this.field_70714_bg.func_75776_a(7, this.facilityGroup);
		        this.field_70714_bg.func_75776_a(7, new EntityPatrollus.ExpeditionGoal<>((EntityMi)this));
		        this.field_70714_bg.func_75776_a(8, new EntityPatrollus.PatrolGoal<>(this, 1.0D, 0.85D));
		        this.field_70714_bg.func_75776_a(9, new EntityMi.HideInStoneGoal(this));
		        this.field_70714_bg.func_75776_a(1, this.hurtGoal);
		        this.field_70714_bg.func_75776_a(2, this.ownerStrikeGoal);
		        this.field_70715_bh.func_75776_a(2, new MiSearchGoal<>(this, LivingEntity.class, 10, true, false, new EntityMi.TargetPredicate(this)));
		       
		    }
		   
		    static class TargetPredicate implements Predicate<LivingEntity> {
		        private final EntityMi guardian;

		        public TargetPredicate(EntityMi guardian) {
		            this.guardian = guardian;
		        }

		        /**
		         * When the Weapon or MissionType test here holds, players are the only targets and
		         * every rule below is skipped.
		         */
		        public boolean test(@Nullable LivingEntity p_test_1_) {
		        	if(guardian.Weapon == "Train" || guardian.MissionType == "Message") {
		        		return p_test_1_ instanceof PlayerEntity;
		        		
		        	}else {
		        	// Tame branch. Another EntityMi must pass targetMi() and not be "Train". It
		        	// must also be untamed, or, with aggroID 2, owned by someone other than this
		        	// one's non-null owner.
		        	if(guardian.isTame()) {
		        		if (p_test_1_ instanceof EntityMi) {
		        			EntityMi mi = (EntityMi)p_test_1_;
		        			if(!mi.targetMi()) {
		            			return false;
		            		}else {
		        			if(!mi.isTame() && mi.Weapon != "Train") {
		        				
		        				return true;
		        			
		        		}else if(mi.isTame() && guardian.aggroID == 2 && guardian.getOwner() != null && mi.getOwner() != guardian.getOwner() && mi.Weapon != "Train") {
		        				return true;
		        					
		        		}
		        		}
	            	}else {
		        		// Other candidates need an owner: an IMob under 100 from the owner by
		        		// func_70068_e, or, with aggroID 2, any player but the owner.
		        		// EntityRelicoid qualifies even without an owner.
		        		if(guardian.getOwner() != null) {
		        		if (p_test_1_ instanceof IMob && p_test_1_.func_70068_e(guardian.getOwner()) < 100) {
		        			
		        			return true;
		        			
		        		}else if(guardian.aggroID == 2 && p_test_1_ instanceof PlayerEntity && guardian.getOwner() != p_test_1_) {
		        			
		        			return true;
		        			
		        		}
		        		}
		        	}
		        		
		        		if (p_test_1_ instanceof EntityRelicoid) {
		        			
		        			return true;
		        			
		        		}
		        		
		        		return false;
		        		
		        	}else {
		        		
		        		// Untamed branch. Every EntityMi candidate returns here, so untamed ones
		        		// only pick tamed ones, even on peaceful.
		        		if(p_test_1_ instanceof EntityMi) {
		        			EntityMi mi = (EntityMi)p_test_1_;
		        				return mi.isTame();
		        		}
		        		
		            // Off peaceful, villagers and water mobs are skipped and players and
		            // EntityRelicoid always qualify. A CreatureEntity qualifies only while
		            // func_72935_r holds and it is under 400 by func_70068_e. && binds tighter
		            // than ||, so that time and range test covers only CreatureEntity.
		            if (guardian.field_70170_p.func_175659_aa() != Difficulty.PEACEFUL) {
		            	if ((p_test_1_ instanceof EntityMi || p_test_1_ instanceof VillagerEntity || p_test_1_ instanceof WaterMobEntity)) {
		                    
		            		return false;
		            		
		            	}else if(p_test_1_ instanceof PlayerEntity || p_test_1_ instanceof EntityRelicoid
		            			|| guardian.field_70170_p.func_72935_r() 
		            			&& p_test_1_ instanceof CreatureEntity && p_test_1_.func_70068_e(guardian) < 400) {
		            		
		            		return true;
		            	}else {
		            		
		            		return false;
		            		
		            	}
		              
		            } else {
		                return false;
		            }
		        	}
		        }
		        }
		    }
		    
		    /**
		     * Runs only with a non-null world and field_72995_K false. Both goals are removed
		     * first, so repeated calls never stack them.
		     */
		    public void reassessWeaponGoal() {
		        if (this.field_70170_p != null && !this.field_70170_p.field_72995_K) {
		            this.field_70714_bg.func_85156_a(this.meleeGoal);
		            this.field_70714_bg.func_85156_a(this.bowGoal);
		            ItemStack mainItem = this.func_184586_b(this.func_184600_cs());
		            ItemStack sideItem = this.func_184586_b(Hand.OFF_HAND);
		          
		            // The main hand is tested first, so an off-hand pistol counts only if the main
		            // hand holds none of bow, gem, spear or pickaxe. When nothing matches, Weapon
		            // keeps its old value.
		            if (mainItem.func_77973_b() == Items.field_151031_f) {
		                // The minimum bow interval is 35 ticks on hard and 50 otherwise. It
		                // replaces the 50 given at construction.
		                int i = 35;

		                if (this.field_70170_p.func_175659_aa() != Difficulty.HARD) {
		                    i = 50;
		                }
		                // An EntityCommando with a bow gets neither the bow goal nor a Weapon
		                // change.
		                if(!(this instanceof EntityCommando)) {
		                this.bowGoal.setMinAttackInterval(i);
		                this.field_70714_bg.func_75776_a(5, this.bowGoal);
		                Weapon = "Bow";
		                }
		                
		            } else if (mainItem.func_77973_b() == ModItems.MITOPIUM_GEM.get()){
		            	Weapon = "Gem";
		            	this.field_70714_bg.func_75776_a(5, this.beamGoal);
		            	
		            }else if (mainItem.func_77973_b() == ModItems.MISTRUM_SPEAR.get()){
		            	// The spear gives "Spear" only with Items.field_185159_cQ in the off hand,
		            	// otherwise "Rider".
		            	if(this.func_184586_b(Hand.OFF_HAND).func_77973_b() == Items.field_185159_cQ) {
		            		Weapon = "Spear";
		            	}else {
		            		Weapon = "Rider";
		            	}
		            	
		            }else if (mainItem.func_77973_b() == ModItems.MISTRUM_PICKAXE.get()){
		           		Weapon = "Pickaxe";
		           		
		           		
	
		            }else if (sideItem.func_77973_b() == ModItems.MIRIDIUM_PISTOL.get()){
		            	Weapon = "Pistol";
		            	
		            	
		            }else if (mainItem.func_77973_b() == ModItems.MISTRUM_SWORD.get()) {
		            	Weapon = "Sword";
		            	
		            	
		            }else if (mainItem.func_77973_b() == ModItems.FORGOTTEN_BLADE.get()) {
		            	Weapon = "ForgottenArt";
		            	
		            	
		            }
		            
		        }
		    }

		    /**
		     * Precondition: func_70638_az() must be non-null, since dist, the turret and the
		     * Billoo branches read it instead of the parameter.
		     */
		    public void func_82196_d(LivingEntity p_82196_1_, float p_82196_2_) {
		        ItemStack itemstack = this.func_213356_f(this.func_184586_b(ProjectileHelper.getWeaponHoldingHand(this, (item) -> {
		            return item instanceof BowItem;
		        })));
		        AbstractArrowEntity abstractarrowentity = this.getArrow(itemstack, p_82196_2_);
		        if (this.func_184614_ca().func_77973_b() instanceof BowItem) {
		            abstractarrowentity = ((BowItem)this.func_184614_ca().func_77973_b()).customArrow(abstractarrowentity);
		        }

		        // d0 and d2 are the horizontal offsets and d3 is their length. d1 aims a third of
		        // the way up the target from the arrow's height.
		        double d0 = p_82196_1_.func_226277_ct_() - this.func_226277_ct_();
		        double d1 = p_82196_1_.func_226283_e_(0.3333333333333333D) - abstractarrowentity.func_226278_cu_();
		        double d2 = p_82196_1_.func_226281_cx_() - this.func_226281_cx_();
		        double d3 = (double)MathHelper.func_76133_a(d0 * d0 + d2 * d2);
		        // Extra lift grows with range and height. At func_70032_d 40, dist is 0.5, and
		        // level ground gives multi 1, so the y part gains about 40 * 0.5 = 20. A target 5
		        // higher makes multi 1.25.
		        double dist = this.func_70032_d(func_70638_az()) / 80;
		        double multi = 1 + ((p_82196_1_.func_226278_cu_() - this.func_226278_cu_()) * 0.05D);
		        float v = 1.6F;

		        if(this instanceof EntityTonkTurret) {
		        	//Turret fires faster, flatter shots
		        	
		        	v = 3F;
		        	 // The turret aims at foot height with a smaller lift. With dist 0.5 it
		        	 // becomes 0.5 * 10 - 0.25 = 4.75. Drops to lower targets are scaled by 1.2.
		        	 d1 = p_82196_1_.func_226278_cu_() - this.func_226278_cu_();
		        	 dist = dist*10 - 0.25;
		        	 
		        	 if(d1 < 0) {
		        		 d1 = d1 * 1.2D;
		        	}
		        	// Spread shrinks with func_151525_a of the difficulty: a value of 3 gives 7 -
		        	// 6 = 1. The default branch uses 14 - 4x, so 3 gives 2.
		        	abstractarrowentity.func_70186_c(d0, d1 + dist, d2, v, 7 - this.field_70170_p.func_175659_aa().func_151525_a() * 2);
		        	
		        	if(!(this.func_70638_az() instanceof PlayerEntity)) {
		        		// The base value is 6 against non-players and 3 against players.
		        		abstractarrowentity.func_70239_b((double)6);
		        	}else {
			        	abstractarrowentity.func_70239_b((double)3);
		        	}
		        	// Pitch is 1 over 0.8..1.2, about 0.83 to 1.25.
		        	this.func_184185_a(SoundEvents.field_187539_bB, 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
		            this.setActiveAttackTarget(this.func_70638_az().func_145782_y());
		            
		            
		            
		        }else if(this instanceof EntityBilloo) {
		        	//Billoos shift the projectile's start when well above their target.
		        	if(this.func_226278_cu_() - 1 > this.func_70638_az().func_226278_cu_()) {
		        		// Only when more than 1 above the target: the start shifts up to 2 either
		        		// way in x and z and 0.5 down.
		        		abstractarrowentity.func_225653_b_(abstractarrowentity.func_226277_ct_() -2 + this.field_70146_Z.nextFloat() * 4, abstractarrowentity.func_226278_cu_() - 0.5, abstractarrowentity.func_226281_cx_() -2 + this.field_70146_Z.nextFloat() * 4);
		        	}
		        	// Billoos use 0.02 per block of height instead of 0.05, plus a fixed 0.1 lift.
		        	// Their spread is always 14.
		        	multi = 1 + ((p_82196_1_.func_226278_cu_() - this.func_226278_cu_()) * 0.02D);
		        	abstractarrowentity.func_70186_c(d0, d1 + d3 * dist * multi+ 0.1D, d2, v, 14.0F);
		        	this.func_184185_a(SoundEvents.field_187578_au, 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
		        	
		        }else {
		        abstractarrowentity.func_70186_c(d0, d1 + d3 * dist * multi, d2, v, 14 - this.field_70170_p.func_175659_aa().func_151525_a() * 4);
		        this.func_184185_a(SoundEvents.field_187866_fi, 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
		        }
		        // Spawned only after every branch has set position, heading and damage.
		        this.field_70170_p.func_217376_c(abstractarrowentity);
		    }
		    
		    protected AbstractArrowEntity getArrow(ItemStack bow, float pullTicks) {
		        return ProjectileHelper.func_221272_a(this, bow, pullTicks);
		    }
		    
		    /**
		     * Starts at 60; shootGun resets it.
		     */
		    private int attackCool = 60;
		    
		    /**
		     * Hitscan shot with no projectile. It resets the cooldown to 140..199 ticks, since
		     * nextInt(60) gives 0..59.
		     */
		    public void shootGun(LivingEntity target) {
		    	Random rand = this.field_70146_Z;
		    	this.attackCool = 140 + rand.nextInt(60);
		        
		        
		        float speed = (float) (Math.abs(target.func_213322_ci().field_72450_a) + Math.abs(target.func_213322_ci().field_72448_b) + Math.abs(target.func_213322_ci().field_72449_c)) * 3.0F;
		         
		         // accuracy works as a miss chance: damage lands only when nextFloat() exceeds it.
		         // speed is the summed absolute velocity components times 3, so moving targets are
		         // missed more often.
		         float accuracy = speed;

		         this.func_184185_a(SoundEvents.field_187523_aM, 1.5F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
		         accuracy += 0.1D;
		         // Closeness lowers the miss chance. At 16 away this subtracts 0.25 / 4 = 0.0625.
		         accuracy -= 0.25D / (float)Math.sqrt(target.func_70032_d(this));
		         if(accuracy<0) accuracy = 0; 
		         // Values from 0 to 0.3 are kept, anything above 0.3 jumps by another 0.3, and the
		         // cap is 0.9, so at least a 10% hit chance always remains.
		         if(accuracy>0.3F) accuracy += 0.3F; 
		         if(accuracy>0.9F) accuracy = 0.9F; 
		
		         if(rand.nextFloat() > accuracy) { 
		 			// Example: a still target 16 away gives a miss chance of 0.1 - 0.0625 = 0.0375
		 			// and damage of 6 + 7/4 - 0.1125, about 7.64. Nearer targets take more.
		 			float dmg = 6.0F + (7.0F / (float)Math.sqrt(target.func_70032_d(this)));
		 			
		 			dmg -= accuracy * 3;
		         	target.func_70097_a(DamageSource.func_76358_a(this),  dmg); 
		         }

		    }
		    
		    public boolean isObject() {
		    	return false;
		    }
		    
		    /**
		     * Accepts only Items.field_151031_f, the same item reassessWeaponGoal pairs with the
		     * bow goal.
		     */
		    public boolean func_230280_a_(ShootableItem p_230280_1_) {
		        return p_230280_1_ == Items.field_151031_f;
		    }
		    
		    static class MiMageBeam extends Goal {
		        private final EntityMi guardian;
		        public int attackTime;

		        public MiMageBeam(EntityMi guardian) {
		            this.guardian = guardian;
		            func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		        }

		        /**
		         * Needs canAttack, a living target that passes func_70685_l, and func_70032_d
		         * under 30.
		         */
		        public boolean func_75250_a() {
		            LivingEntity livingentity = this.guardian.func_70638_az();
		            
		            if(!this.guardian.canAttack) {
		            	return false;
		            }else if (livingentity != null && livingentity.func_70089_S()) {
		                return this.guardian.func_70685_l(livingentity) && this.guardian.func_70032_d(this.guardian.func_70638_az()) < 30F;
		            } else {
		                return false;
		            }
		        }

		        /**
		         * Continues only while the target exists and func_70068_e to it stays above 1.
		         */
		        public boolean func_75253_b() {
		            return super.func_75253_b() && this.guardian.func_70638_az() != null && this.guardian.func_70068_e(this.guardian.func_70638_az()) > 1.0D;
		        }

		        /**
		         * attackTime starts at -20. The target id is synced at 0, 20 ticks in, and the hit
		         * lands at 60, 80 ticks after start. laser counts in step.
		         */
		        public void func_75249_e() {
		            this.attackTime = -20;
		            this.guardian.laser = -20;
		            this.guardian.func_70661_as().func_75499_g();
		            
		            if (this.guardian.func_70638_az() != null) {
		                this.guardian.func_70671_ap().func_75651_a(this.guardian.func_70638_az(), 90.0F, 90.0F);
		            }

		            this.guardian.field_70160_al = true;
		        }

		        /**
		         * Stopping clears the laser counter and the synced target id.
		         */
		        public void func_75251_c() {
		          
		            this.guardian.laser = 0;
		            this.guardian.setActiveAttackTarget(0);
		        }

		        public void func_75246_d() {
		            LivingEntity livingentity = this.guardian.func_70638_az();
		            if (livingentity != null) {
		                this.guardian.func_70671_ap().func_75651_a(livingentity, 30.0F, 30.0F);
		                ++this.attackTime;
		      
		                
		                ++this.guardian.laser;
		                if (this.attackTime == 0) {
		           
		                    this.guardian.setActiveAttackTarget(this.guardian.func_70638_az().func_145782_y());
		                } else if (this.attackTime >= 60) {
		                    // After each hit both counters return to -20, so every later hit takes
		                    // another 80 ticks.
		                    this.attackTime = -20;
		                    this.guardian.laser = -20;
		                	
		                	// The effect lasts 120 ticks, or 160 on hard, at amplifier 3. Damage
		                	// is 7 against non-players and 4 against players.
		                	int i = 0;
		                	 if (this.guardian.field_70170_p.func_175659_aa() == Difficulty.HARD) {
		                         i += 40;
		                     }
		                    this.guardian.func_184185_a(SoundEvents.field_187853_gC, 1.0F, 1.0F / (this.guardian.func_70681_au().nextFloat() * 0.4F + 0.8F));
		                    if (!(livingentity instanceof PlayerEntity)) {
		                        livingentity.func_70097_a(DamageSource.func_76354_b(this.guardian, this.guardian), 7.0F);
		                    }else {
		                    livingentity.func_70097_a(DamageSource.func_76354_b(this.guardian, this.guardian), 4.0F);
		                    }
		                    livingentity.func_195064_c(new EffectInstance(Effects.field_76419_f, 120 + i, 3));
		                    // The attack target is dropped after every hit, so func_75253_b fails
		                    // and the goal stops until a new target is set.
		                    this.guardian.func_70624_b((LivingEntity)null);
		                    
		                    this.guardian.setActiveAttackTarget(0);
		                }
		            }

		            super.func_75246_d();
		        }
		    }
		    
}
