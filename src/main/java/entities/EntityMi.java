/*
 * Implements a mob whose behaviour is steered mostly by string fields inherited from
 * EntityPatrollus: Weapon, MissionType, Objective and Tactic, plus position fields such as
 * ObjectiveTarget and CheckObjective. Loading from NBT and any equipment change run
 * reassessWeaponGoal, which sets Weapon from the held items and swaps the bow and beam goals; many
 * nested goals then read Weapon to choose jumps, parries, retreats and drops. Order goals copy
 * ObjectiveTarget into CheckObjective when they start and stop once the two differ, so writing a
 * new ObjectiveTarget cancels the running order. Patrol leaders run ScanTactic and ScanTravel,
 * which score random options and write Tactic, TacticPos and TacticTimer into nearby team members
 * for ExecuteTactic to carry out. func_70071_h_ runs timers, healing, scaffolding and digging
 * toward a player target, and a squish value driven by two synced tick counters.
 */
package entities;

import block.BlockMi_Beacon;
import block.MinfestedBlock;
import block.ModBlocks;
import block.TileEntityAnchor;
import block.TileEntityBeacon;
import block.TileEntityDispatch;
import block.TileEntityFriendlyBeacon;
import block.TileEntityFriendlyCore;
import block.TileEntityReactor;
import com.mimedex.ModSounds;
import item.ModItems;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.TargetGoal;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.WaterMobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.fluid.Fluids;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.BowItem;
import net.minecraft.item.FilledMapItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ShootableItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionUtils;
import net.minecraft.potion.Potions;
import net.minecraft.tags.BlockTags;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.LightType;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * Weapon, MissionType, Objective, ObjectiveTarget, Tactic, aggroID, Peace, canAttack and allowMove
 * are not declared here and come from a superclass. The goals below treat them as a shared
 * blackboard, so several goals can change any of them within one tick.
 */
public class EntityMi extends EntityPatrollus implements IRangedAttackMob {

	 private final ITextComponent[] messages = new ITextComponent[]{new StringTextComponent(""), new StringTextComponent(""), new StringTextComponent(""), new StringTextComponent("")};

		/**
		 * Entity id of the beam target shown to clients, with 0 meaning none. All five keys here
		 * are registered with 0 in func_70088_a, so every counter starts inactive.
		 */
		private static final DataParameter<Integer> DATA_ID_ATTACK_TARGET = EntityDataManager.<Integer>func_187226_a(EntityMi.class, DataSerializers.field_187192_b);
		 /**
		  * Remaining ticks of the squash pose; positive means active, and func_70071_h_ lowers it
		  * by one per call.
		  */
		 private static final DataParameter<Integer> DATA_ID_SQUISHING = EntityDataManager.<Integer>func_187226_a(EntityMi.class, DataSerializers.field_187192_b);
		 /**
		  * Remaining ticks of the stretch pose, counted down the same way, but only while the
		  * squash counter is at zero.
		  */
		 private static final DataParameter<Integer> DATA_ID_STRETCHING = EntityDataManager.<Integer>func_187226_a(EntityMi.class, DataSerializers.field_187192_b);
		 /**
		  * Colour value synced to clients and written to NBT under the key Color.
		  */
		 private static final DataParameter<Integer> DATA_ID_COLOR = EntityDataManager.<Integer>func_187226_a(EntityMi.class, DataSerializers.field_187192_b);
		/**
		 * Remaining ticks of blocking; func_184585_cz reports true while it is above zero.
		 */
		private static final DataParameter<Integer> DATA_ID_BLOCKING =
				EntityDataManager.<Integer>func_187226_a(EntityMi.class, DataSerializers.field_187192_b);

		   /**
		    * Goal instances are kept in fields so other code can reach them: the damage handler
		    * calls friendsGoal.notifyHurt, and reassessWeaponGoal adds the weapon goals. All of
		    * them are created in func_184651_r, so they are null until that has run.
		    */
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
		    /**
		     * Set only for the commando entity type; leapGoal then stays null and this goal takes
		     * the priority-2 slot instead.
		     */
		    private EntityCommando.LeapAtTargetGoal leapGoal2;
		    private EntityMi.HurtGoal hurtGoal;
		    private EntityMi.OwnerStrikeGoal ownerStrikeGoal;
		    private EntityMi.DeliverLetter messageGoal;
		    /**
		     * Not registered in func_184651_r; reassessWeaponGoal adds it at priority 5, and only
		     * for a bow holder that is not an EntityCommando.
		     */
		    private final MiRangedGoal<EntityMi> bowGoal = new MiRangedGoal<>(this, 0.5D, 50, 35.0F);
		    private final MeleeAttackGoal meleeGoal = new MeleeAttackGoal(this, 1.0D, false);
		    /**
		     * Added at priority 5 by reassessWeaponGoal when the main hand holds a mitopium gem.
		     */
		    private final MiMageBeam beamGoal = new MiMageBeam(this);
		    
		    /**
		     * Beam charge counter. MiMageBeam sets it to -20 on start and after each shot and
		     * raises it by one per tick; func_184206_a zeroes it whenever the synced target id
		     * changes.
		     */
		    private int laser = 0;
		    /**
		     * Ticks left on the gem shield. Shield sets 120 or 180, func_70071_h_ counts it down
		     * and gives the gem back when it reaches 60, and a new shield can start only once it
		     * is back at 0.
		     */
		    private int shield = 0;
		    /**
		     * Countdown for ScanTactic, lowered each time that goal is polled. func_70071_h_ sets
		     * it to 100 on the first player sighting, which delays the first tactic.
		     */
		    private int scan = 40;
		    /**
		     * Countdown for ScanTravel, handled like scan but reset to values from 200 to 2500
		     * depending on the travel action chosen.
		     */
		    private int scan2 = 600;
		    /**
		     * Runs after the super constructor. nextInt(3) yields 0, 1 or 2.
		     * Fixed once per mob, 0 to 2; it picks which effect set Shield() applies.
		     */
		    private int shieldType = this.field_70146_Z.nextInt(3);
		    
		    /**
		     * Pause before the next scaffold, dig or pillar step in func_70071_h_. Each building
		     * action sets its own pause (5, 7, 10 or 20) and HurtGoal sets 10; it only counts down
		     * while the player-chasing branch runs.
		     */
		    private int BuildCooldown;
		    /**
		     * Calls since a MetalliumGreatsword mob appeared; after 140 it hands back the sword
		     * and vanishes.
		     */
		    private int lifeTimer = 0;
		    /**
		     * Calls a tame mob has gone unhurt while below full health; drives natural healing in
		     * func_70071_h_.
		     */
		    private int outofcombat = 0;
		    
		    
		    /**
		     * Each call, squish moves halfway toward targetSquish and targetSquish decays by a
		     * factor of 0.6, so a pulse fades within a few calls. Negative values squash and
		     * positive values stretch.
		     */
		    public float targetSquish;
			 public float squish;
			 public float oSquish;

			   /**
			    * Ground flag from the previous call. Comparing it with the current flag detects
			    * landing, which gives a -0.5 pulse, and take-off, which gives a 1.0 pulse.
			    */
			   private boolean wasOnGround;
			   
			   public boolean moveFirst = true;

		    public EntityMi(EntityType<? extends EntityMi> type, World p_i48550_2_) {
		        super(type, p_i48550_2_);
		        
		        
		     }

			
			 /**
			  * Client-side cache for getActiveAttackTarget. It is filled on the first successful
			  * lookup and cleared in func_184206_a when the synced id changes.
			  */
			 private LivingEntity clientSideCachedAttackTarget;

			/**
			 * Calls super first so the parent's synced keys exist, then registers the five keys of
			 * this class with 0. The keys must be defined before any getter below reads them.
			 */
			protected void func_70088_a() {
		        super.func_70088_a();
		        this.field_70180_af.func_187214_a(DATA_ID_ATTACK_TARGET, 0);
		        this.field_70180_af.func_187214_a(DATA_ID_SQUISHING, 0);
		        this.field_70180_af.func_187214_a(DATA_ID_STRETCHING, 0);
		        this.field_70180_af.func_187214_a(DATA_ID_COLOR, 0);
		        this.field_70180_af.func_187214_a(DATA_ID_BLOCKING, 0);
		 
		    }
		 
		    protected void setActiveAttackTarget(int ActiveAttackTarget) {
		        this.field_70180_af.func_187227_b(DATA_ID_ATTACK_TARGET, ActiveAttackTarget);
		    }

		    
		 
		    public boolean hasActiveAttackTarget() {
		        return this.field_70180_af.func_187225_a(DATA_ID_ATTACK_TARGET).intValue() != 0;
		    }
		    
		    /**
		     * Also snaps squish and oSquish to -1, so the squashed look starts at once instead of
		     * easing in.
		     */
		    protected void setSquishing(int Squishing) {
		    	
		    	this.oSquish = -1;
		    	this.squish = -1;
		        this.field_70180_af.func_187227_b(DATA_ID_SQUISHING, Squishing);
		 
		    }
		    
		    /**
		     * Lowers the synced counter by one. func_70071_h_ only calls it while isSquishing is
		     * true, so the value stops at 0.
		     */
		    protected void reduceSquishing() {
		        
		        this.field_70180_af.func_187227_b(DATA_ID_SQUISHING, this.field_70180_af.func_187225_a(DATA_ID_SQUISHING).intValue() - 1);
		 
		    }
		    
		    public boolean isSquishing() {
		        return this.field_70180_af.func_187225_a(DATA_ID_SQUISHING).intValue() > 0;
		    }
		 
		    
		    /**
		     * Snaps squish to 4.5, the value targetSquish uses while stretching, so the stretch
		     * shows from the first tick.
		     */
		    protected void setStretching(int Stretching) {
		    	
		    	this.squish = 4.5F;
		        this.field_70180_af.func_187227_b(DATA_ID_STRETCHING, Stretching);
		 
		    }
		    
		    protected void reduceStretching() {
		        
		        this.field_70180_af.func_187227_b(DATA_ID_STRETCHING, this.field_70180_af.func_187225_a(DATA_ID_STRETCHING).intValue() - 1);
		 
		    }
		    
		    public boolean isStretching() {
		        return this.field_70180_af.func_187225_a(DATA_ID_STRETCHING).intValue() > 0;
		    }
		    
		    public void setColor(int Color) {
		        this.field_70180_af.func_187227_b(DATA_ID_COLOR, Color);
		 
		    }
		    
		    public int getColor() {
		        return this.field_70180_af.func_187225_a(DATA_ID_COLOR);
		 
		    }
		    
		    /**
		     * The argument is a number of ticks to block (20 from a spear parry, 200 from the
		     * Shield tactic), not an entity id.
		     */
		    protected void setBlocking(int ActiveAttackTarget) {
		        this.field_70180_af.func_187227_b(DATA_ID_BLOCKING, ActiveAttackTarget);
		 
		    }
		    
		    protected void reduceBlocking() {
		        
		        this.field_70180_af.func_187227_b(DATA_ID_BLOCKING, this.field_70180_af.func_187225_a(DATA_ID_BLOCKING).intValue() - 1);
		 
		    }
		    
		    /**
		     * True while the blocking counter is above zero; func_70071_h_ lowers it by one per
		     * call.
		     */
		    public boolean func_184585_cz() {
		        return this.field_70180_af.func_187225_a(DATA_ID_BLOCKING).intValue() > 0;
		    }
		 
		    /**
		     * Returns null when the synced id is 0. On the server it returns the current attack
		     * target directly; on the client it resolves the id through the world once and caches
		     * the result.
		     */
		    @Nullable
		    public LivingEntity getActiveAttackTarget() {
		        if (!this.hasActiveAttackTarget()) {
		            return null;
		        } else if (this.field_70170_p.field_72995_K) {
		            if (this.clientSideCachedAttackTarget != null) {
		                return this.clientSideCachedAttackTarget;
		            } else {
		                // If the id does not resolve to a LivingEntity nothing is cached, so later
		                // calls retry the lookup.
		                Entity entity = this.field_70170_p.func_73045_a(this.field_70180_af.func_187225_a(DATA_ID_ATTACK_TARGET).intValue());
		 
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
		     * Runs when synced data changes. A new target id resets the beam charge and drops the
		     * cached target, so the next getActiveAttackTarget call resolves the new id.
		     */
		    public void func_184206_a(DataParameter<?> key) {
		        super.func_184206_a(key);
		 
		        if (DATA_ID_ATTACK_TARGET.equals(key)) {
		            this.laser = 0;
		            this.clientSideCachedAttackTarget = null;
		        }
		        
		        
		     }
		 
		    /**
		     * Builds every goal. In the goal selector lower numbers win when goals with
		     * overlapping flags compete. All order goals sit at priority 7 and each one's start
		     * check tests Objective, so only the one matching the current order runs. The target
		     * selector gets one MiSearchGoal filtered by TargetPredicate.
		     */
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
		    	// Commandos use the EntityCommando leap goal; every other type uses the nested
		    	// LeapAtTargetGoal in the same priority slot.
		    	if(this.func_200600_R() == ModEntities.COMMANDO.get()) {
		    	leapGoal2 = new EntityCommando.LeapAtTargetGoal(this, 0.3F);
		    	this.field_70714_bg.func_75776_a(2, this.leapGoal2);
		    	}else {
		    		leapGoal = new EntityMi.LeapAtTargetGoal(this, 0.3F);
			    	this.field_70714_bg.func_75776_a(2, this.leapGoal);
		    	}
		    	
		    	// setAlertOthers is called with no classes, so no same-class mob is excluded from
		    	// being alerted.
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
		        this.field_70714_bg.func_75776_a(7, new EntityPatrollus.ExpeditionGoal<>(this));
		        this.field_70714_bg.func_75776_a(8, new EntityPatrollus.PatrolGoal<>(this, 1.0D, 0.85D));
		        this.field_70714_bg.func_75776_a(9, new EntityMi.HideInStoneGoal(this));
		        this.field_70714_bg.func_75776_a(1, this.hurtGoal);
		        this.field_70714_bg.func_75776_a(2, this.ownerStrikeGoal);
		        this.field_70715_bh.func_75776_a(2, new MiSearchGoal<>(this, LivingEntity.class, 10, true, false, new EntityMi.TargetPredicate(this)));
		       
		    }
		   
		    /**
		     * Decides which living entities the search goal may target, with separate rules for
		     * training dummies and messengers, for tame mobs and for wild mobs.
		     */
		    static class TargetPredicate implements Predicate<LivingEntity> {
		        private final EntityMi guardian;

		        public TargetPredicate(EntityMi guardian) {
		            this.guardian = guardian;
		        }

		        /**
		         * Worked case: a wild Mi on normal difficulty sees a CreatureEntity 15 blocks
		         * away. The squared distance 225 is under 400, so it becomes a target only while
		         * the world's func_72935_r check holds.
		         */
		        public boolean test(@Nullable LivingEntity p_test_1_) {
		        	// Training dummies and messengers target players only, which is what lets
		        	// GetTrained and DeliverLetter fire when a player comes close.
		        	if(guardian.Weapon == "Train" || guardian.MissionType == "Message") {
		        		return p_test_1_ instanceof PlayerEntity;
		        		
		        	}else {
		        	// Tame mobs target rival Mi unless those are peaceful. An owned rival is
		        	// targeted only when this mob has aggroID 2, has an owner, and the rival's
		        	// owner differs.
		        	if(guardian.isTame()) {
		        		if (p_test_1_ instanceof EntityMi) {
		        			EntityMi mi = (EntityMi)p_test_1_;
		        			// A Mi with Peace set, for example after the Surrender tactic, is not
		        			// a target for a tame mob.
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
		        		// For other candidates a tame mob defends its owner: any IMob within 10
		        		// blocks of the owner (squared distance under 100), and, with aggroID 2,
		        		// any player other than the owner.
		        		if(guardian.getOwner() != null) {
		        		if (p_test_1_ instanceof IMob && p_test_1_.func_70068_e(guardian.getOwner()) < 100) {
		        			
		        			return true;
		        			
		        		}else if(guardian.aggroID == 2 && p_test_1_ instanceof PlayerEntity && guardian.getOwner() != p_test_1_) {
		        			
		        			return true;
		        			
		        		}
		        		}
		        	}
		        		
		        		// Reached by tame mobs when none of the cases above returned; relicoids
		        		// are targeted in that case.
		        		if (p_test_1_ instanceof EntityRelicoid) {
		        			
		        			return true;
		        			
		        		}
		        		
		        		return false;
		        		
		        	}else {
		        		
		        		// Wild mobs target another Mi only when it is tame. This test comes before
		        		// the difficulty check, so it also applies on peaceful.
		        		if(p_test_1_ instanceof EntityMi) {
		        			EntityMi mi = (EntityMi)p_test_1_;
		        				return mi.isTame();
		        		}
		        		
		            // On peaceful a wild mob targets nothing except tame Mi.
		            if (guardian.field_70170_p.func_175659_aa() != Difficulty.PEACEFUL) {
		            	if ((p_test_1_ instanceof EntityMi || p_test_1_ instanceof VillagerEntity || p_test_1_ instanceof WaterMobEntity)) {
		                    
		            		return false;
		            		
		            	}else if(p_test_1_ instanceof PlayerEntity || p_test_1_ instanceof EntityRelicoid
		            			|| guardian.field_70170_p.func_72935_r() 
		            			&& p_test_1_ instanceof CreatureEntity && p_test_1_.func_70068_e(guardian) < 400) {
		            		
		            		// Players and relicoids are targets. Other creatures are targets only
		            		// under the func_72935_r world check and within 20 blocks (squared
		            		// distance under 400).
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
		     * Re-derives Weapon and the attack goal from the held items. It runs on the server
		     * only, and is called after loading and whenever an equipment slot changes.
		     */
		    public void reassessWeaponGoal() {
		        if (this.field_70170_p != null && !this.field_70170_p.field_72995_K) {
		            // Both goals are removed first so repeated calls never register them twice;
		            // the matching one is added back below.
		            this.field_70714_bg.func_85156_a(this.meleeGoal);
		            this.field_70714_bg.func_85156_a(this.bowGoal);
		            // The main-hand branches are checked first, and the off-hand pistol only
		            // counts when the main hand matches none of bow, gem, spear or pickaxe. If
		            // nothing matches, Weapon keeps its previous value.
		            ItemStack mainItem = this.func_184586_b(this.func_184600_cs());
		            ItemStack sideItem = this.func_184586_b(Hand.OFF_HAND);
		          
		            if (mainItem.func_77973_b() == Items.field_151031_f) {
		                // Minimum ticks between bow shots: 35 on hard and 50 on every other
		                // difficulty.
		                int i = 35;

		                if (this.field_70170_p.func_175659_aa() != Difficulty.HARD) {
		                    i = 50;
		                }
		                // Commandos holding a bow get neither the bow goal nor Weapon Bow.
		                if(!(this instanceof EntityCommando)) {
		                this.bowGoal.setMinAttackInterval(i);
		                this.field_70714_bg.func_75776_a(5, this.bowGoal);
		                Weapon = "Bow";
		                }
		                
		            } else if (mainItem.func_77973_b() == ModItems.MITOPIUM_GEM.get()){
		            	Weapon = "Gem";
		            	this.field_70714_bg.func_75776_a(5, this.beamGoal);
		            	
		            }else if (mainItem.func_77973_b() == ModItems.MISTRUM_SPEAR.get()){
		            	// A spear with Items.field_185159_cQ in the off hand gives Weapon Spear,
		            	// which the damage handler lets parry; without that item the mob becomes a
		            	// Rider.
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
		     * Fires one projectile from the held bow's arrow type. The vertical aim is raised in
		     * proportion to horizontal distance so shots arc; turrets and billoos use their own
		     * formulas below.
		     */
		    public void func_82196_d(LivingEntity p_82196_1_, float p_82196_2_) {
		        ItemStack itemstack = this.func_213356_f(this.func_184586_b(ProjectileHelper.getWeaponHoldingHand(this, (item) -> {
		            return item instanceof BowItem;
		        })));
		        AbstractArrowEntity abstractarrowentity = this.getArrow(itemstack, p_82196_2_);
		        if (this.func_184614_ca().func_77973_b() instanceof BowItem) {
		            abstractarrowentity = ((BowItem)this.func_184614_ca().func_77973_b()).customArrow(abstractarrowentity);
		        }

		        // d0 and d2 are the horizontal offsets, and d1 aims at one third of the target's
		        // height, measured from the arrow's spawn height.
		        double d0 = p_82196_1_.func_226277_ct_() - this.func_226277_ct_();
		        double d1 = p_82196_1_.func_226283_e_(0.3333333333333333D) - abstractarrowentity.func_226278_cu_();
		        double d2 = p_82196_1_.func_226281_cx_() - this.func_226281_cx_();
		        double d3 = (double)MathHelper.func_76133_a(d0 * d0 + d2 * d2);
		        // Lift factor: distance to the current attack target divided by 80. It is measured
		        // to func_70638_az, not to the argument.
		        double dist = this.func_70032_d(func_70638_az()) / 80;
		        // Adds 5% per block the target stands above the shooter, and less when it is
		        // below. Turrets do not use it and billoos recompute it with 2%.
		        double multi = 1 + ((p_82196_1_.func_226278_cu_() - this.func_226278_cu_()) * 0.05D);
		        float v = 1.6F;

		        if(this instanceof EntityTonkTurret) {
		        	//Turret fires faster, flatter shots
		        	
		        	v = 3F;
		        	 // Turrets aim using the feet height difference and use dist times 10 minus
		        	 // 0.25 as a direct lift. Example: a level target 20 blocks away gives 0.25,
		        	 // then 2.25, so the shot aims 2.25 above.
		        	 d1 = p_82196_1_.func_226278_cu_() - this.func_226278_cu_();
		        	 dist = dist*10 - 0.25;
		        	 
		        	 // Downward shots are steepened by a fifth.
		        	 if(d1 < 0) {
		        		 d1 = d1 * 1.2D;
		        	}
		        	// Spread is 7 minus twice the difficulty's func_151525_a value.
		        	abstractarrowentity.func_70186_c(d0, d1 + dist, d2, v, 7 - this.field_70170_p.func_175659_aa().func_151525_a() * 2);
		        	
		        	// The value passed to func_70239_b is 6 against non-players and 3 against
		        	// players.
		        	if(!(this.func_70638_az() instanceof PlayerEntity)) {
		        		abstractarrowentity.func_70239_b((double)6);
		        	}else {
			        	abstractarrowentity.func_70239_b((double)3);
		        	}
		        	this.func_184185_a(SoundEvents.field_187539_bB, 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
		            // Publishes the target id so clients can read it through
		            // getActiveAttackTarget.
		            this.setActiveAttackTarget(this.func_70638_az().func_145782_y());
		            
		            
		            
		        }else if(this instanceof EntityBilloo) {
		        	//Billoos shift the projectile's start when well above their target.
		        	if(this.func_226278_cu_() - 1 > this.func_70638_az().func_226278_cu_()) {
		        		abstractarrowentity.func_225653_b_(abstractarrowentity.func_226277_ct_() -2 + this.field_70146_Z.nextFloat() * 4, abstractarrowentity.func_226278_cu_() - 0.5, abstractarrowentity.func_226281_cx_() -2 + this.field_70146_Z.nextFloat() * 4);
		        	}
		        	// Billoos use 2% per block of height difference and an extra 0.1 lift, with a
		        	// fixed spread of 14.
		        	multi = 1 + ((p_82196_1_.func_226278_cu_() - this.func_226278_cu_()) * 0.02D);
		        	abstractarrowentity.func_70186_c(d0, d1 + d3 * dist * multi+ 0.1D, d2, v, 14.0F);
		        	this.func_184185_a(SoundEvents.field_187578_au, 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
		        	
		        }else {
		        // Default arc: the aim is raised by horizontal distance times the lift factor.
		        // Example: a level target 20 blocks away gives dist 0.25 and multi 1, so the aim
		        // point rises by 20 * 0.25 = 5. Spread is 14 minus four times func_151525_a.
		        abstractarrowentity.func_70186_c(d0, d1 + d3 * dist * multi, d2, v, 14 - this.field_70170_p.func_175659_aa().func_151525_a() * 4);
		        this.func_184185_a(SoundEvents.field_187866_fi, 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
		        }
		        this.field_70170_p.func_217376_c(abstractarrowentity);
		    }
		    
		    protected AbstractArrowEntity getArrow(ItemStack bow, float pullTicks) {
		        return ProjectileHelper.func_221272_a(this, bow, pullTicks);
		    }
		    
		    /**
		     * Pistol cooldown, lowered by one per call of func_70071_h_; LeapAtTargetGoal shoots
		     * only when it is below 1.
		     */
		    private int attackCool = 60;
		    
		    /**
		     * Pistol shot resolved instantly, with no projectile. A faster or closer target raises
		     * the miss chance, and distance and that chance together set the damage.
		     */
		    public void shootGun(LivingEntity target) {
		    	Random rand = this.field_70146_Z;
		    	// The next shot comes 140 to 199 ticks later.
		    	this.attackCool = 140 + rand.nextInt(60);
		        
		        
		        // Target speed is taken as the sum of the absolute motion components, times 3.
		        float speed = (float) (Math.abs(target.func_213322_ci().field_72450_a) + Math.abs(target.func_213322_ci().field_72448_b) + Math.abs(target.func_213322_ci().field_72449_c)) * 3.0F;
		         
		         float accuracy = speed;

		         this.func_184185_a(SoundEvents.field_187523_aM, 1.5F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
		         accuracy += 0.1D;
		         // The value works as a miss chance: it starts from speed, adds 0.1, and subtracts
		         // 0.25 over the square root of the distance.
		         accuracy -= 0.25D / (float)Math.sqrt(target.func_70032_d(this));
		         if(accuracy<0) accuracy = 0; 
		         // Values above 0.3 get another 0.3 and are capped at 0.9, so clear movement
		         // sharply raises the miss chance while a hit stays possible.
		         if(accuracy>0.3F) accuracy += 0.3F; 
		         if(accuracy>0.9F) accuracy = 0.9F; 
		
		         // A hit needs the random float to exceed the miss chance. Example: a stationary
		         // target 4 blocks away gives 0.1 - 0.125, clamped to 0, so it almost surely hits
		         // for 6 + 7/2 = 9.5. A target 16 blocks away moving 0.2 in total gives 0.6375,
		         // raised to 0.9375 and capped at 0.9, so 10% of shots hit for 6 + 1.75 - 2.7 =
		         // 5.05.
		         if(rand.nextFloat() > accuracy) { 
		 			float dmg = 6.0F + (7.0F / (float)Math.sqrt(target.func_70032_d(this)));
		 			
		 			dmg -= accuracy * 3;
		         	target.func_70097_a(DamageSource.func_76358_a(this),  dmg); 
		         }

		    }
		    
		    /**
		     * Returns false here. Goals skip leaping, building, mounting and digging for mobs
		     * where it is true.
		     */
		    public boolean isObject() {
		    	return false;
		    }
		    
		    /**
		     * Only Items.field_151031_f counts as a usable shootable item.
		     */
		    public boolean func_230280_a_(ShootableItem p_230280_1_) {
		        return p_230280_1_ == Items.field_151031_f;
		    }
		    
		    /**
		     * Charged beam attack for gem holders. The mob stands still and stares at the target,
		     * and every 80 ticks it deals damage, applies an effect and clears its own target.
		     */
		    static class MiMageBeam extends Goal {
		        private final EntityMi guardian;
		        public int attackTime;

		        public MiMageBeam(EntityMi guardian) {
		            this.guardian = guardian;
		            func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		        }

		        /**
		         * Needs canAttack and a live target that passes func_70685_l within 30 blocks.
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
		         * Stops when the target is lost or comes within 1 block (squared distance 1).
		         */
		        public boolean func_75253_b() {
		            return super.func_75253_b() && this.guardian.func_70638_az() != null && this.guardian.func_70068_e(this.guardian.func_70638_az()) > 1.0D;
		        }

		        /**
		         * Both counters start at -20, so the beam shows 20 ticks after start and the shot
		         * fires 60 ticks after that.
		         */
		        public void func_75249_e() {
		            this.attackTime = -20;
		            this.guardian.laser = -20;
		            // Navigation is stopped, and this goal holds the MOVE flag, so lower-priority
		            // walking goals cannot restart it.
		            this.guardian.func_70661_as().func_75499_g();
		            
		            if (this.guardian.func_70638_az() != null) {
		                this.guardian.func_70671_ap().func_75651_a(this.guardian.func_70638_az(), 90.0F, 90.0F);
		            }

		            this.guardian.field_70160_al = true;
		        }

		        /**
		         * Clears the charge and the synced id so clients stop showing the beam.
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
		                // At attackTime 0, 20 ticks in, the target id is published to clients.
		                if (this.attackTime == 0) {
		           
		                    this.guardian.setActiveAttackTarget(this.guardian.func_70638_az().func_145782_y());
		                } else if (this.attackTime >= 60) {
		                    // At 60 the shot fires and the cycle restarts from -20, giving 80
		                    // ticks per shot.
		                    this.attackTime = -20;
		                    this.guardian.laser = -20;
		                	
		                	// Effect duration gets 40 extra ticks on hard: 160 instead of 120.
		                	int i = 0;
		                	 if (this.guardian.field_70170_p.func_175659_aa() == Difficulty.HARD) {
		                         i += 40;
		                     }
		                    this.guardian.func_184185_a(SoundEvents.field_187853_gC, 1.0F, 1.0F / (this.guardian.func_70681_au().nextFloat() * 0.4F + 0.8F));
		                    // Deals 7 damage to non-players and 4 to players, from a source that
		                    // names the mob as both direct and indirect attacker.
		                    if (!(livingentity instanceof PlayerEntity)) {
		                        livingentity.func_70097_a(DamageSource.func_76354_b(this.guardian, this.guardian), 7.0F);
		                    }else {
		                    livingentity.func_70097_a(DamageSource.func_76354_b(this.guardian, this.guardian), 4.0F);
		                    }
		                    livingentity.func_195064_c(new EffectInstance(Effects.field_76419_f, 120 + i, 3));
		                    // The attack target is cleared after every hit, so the search goal
		                    // must pick a target again before the next cycle.
		                    this.guardian.func_70624_b((LivingEntity)null);
		                    
		                    this.guardian.setActiveAttackTarget(0);
		                }
		            }

		            super.func_75246_d();
		        }
		    }


    /**
     * Saves the colour alongside the parent's data.
     */
    @Override
    public void func_213281_b(CompoundNBT compound)
    {
        super.func_213281_b(compound);
        compound.func_74768_a("Color", this.getColor());
    }

    /**
     * Restores the colour, then rebuilds Weapon and the weapon goals, since goals are not saved
     * and super has just loaded the held items.
     */
    @Override
    public void func_70037_a(CompoundNBT compound)
    {
        super.func_70037_a(compound);
        this.setColor(compound.func_74762_e("Color"));
        reassessWeaponGoal();
    }

    /**
     * After super stores the item, the server re-derives Weapon, so equipping a new weapon changes
     * goal behaviour at once.
     */
    @Override
    public void func_184201_a(EquipmentSlotType slotIn, ItemStack stack)
    {
        super.func_184201_a(slotIn, stack);
        if (!this.field_70170_p.field_72995_K)
        {
            reassessWeaponGoal();
        }
    }

    /**
     * Returns 0.3 for every state.
     */
    public double func_70033_W()
    {
        return 0.3D;
    }

    /**
     * Returns 0.35 for every pose and size.
     */
    @Override
    protected float func_213348_b(Pose p_213348_1_, EntitySize p_213348_2_)//Type is meant to be the pose, and size matches it
    {
        return 0.35F;
    }
    /**
     * Starts from MonsterEntity's attribute set and overrides eight attributes with fixed values.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes()
    {
        return MonsterEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 20.0D).func_233815_a_(Attributes.field_233823_f_, 2.0D).func_233815_a_(Attributes.field_233825_h_, 1.0D).
                func_233815_a_(Attributes.field_233819_b_, 45.0D).func_233815_a_(Attributes.field_233821_d_, 0.25D).func_233815_a_(Attributes.field_233820_c_, (double) 0.2F).
                func_233815_a_(Attributes.field_233830_m_, 1.5D).func_233815_a_(Attributes.field_233826_i_, 0.0D);
    }
    protected boolean func_225502_at_()
    {
        return false;
    }

    protected PathNavigator func_175447_b(World p_175447_1_)
    {
        return new GroundPathNavigator(this, p_175447_1_);
    }

    /**
     * Silent while the mob has the field_76441_p effect.
     */
    protected SoundEvent func_184639_G()
    {
        if (this.func_70644_a(Effects.field_76441_p))
        {
            return null;
        }
        else
        {
            return ModSounds.MI_AMBIENT.get();
        }
    }

    /**
     * Uses SoundEvents.field_187767_eL instead of the mob's own hurt sound while field_76429_m is
     * active; both the spear parry and the Shield tactic apply that effect.
     */
    protected SoundEvent func_184601_bQ(DamageSource p_184601_1_)
    {
        if (this.func_70644_a(Effects.field_76429_m))
        {
            return SoundEvents.field_187767_eL;
        }
        else
        {
            return ModSounds.MI_HURT.get();
        }
    }

    protected SoundEvent func_184615_bR()
    {
        return ModSounds.MI_DEATH.get();
    }

    /**
     * Step sound at a fixed volume of 0.15.
     */
    protected void func_180429_a(BlockPos p_180429_1_, BlockState state)
    {
        this.func_184185_a(SoundEvents.field_187852_fb, 0.15F, 1.0F);
    }

    /**
     * Filters friendly fire first, then triggers the reactions (reinforcements, parry, stretch),
     * and only then hands the damage to super. Returning false skips the damage entirely.
     */
    public boolean func_70097_a(DamageSource source, float amount)
    {
        // A tame mob ignores damage from any Mi with the same owner.
        if (isTame())
        {
            if (source.func_76346_g() instanceof EntityMi)
            {
                EntityMi mi = (EntityMi)source.func_76346_g();
                if (mi.getOwner() == getOwner()) return false;
            }
        }
        else
        {
            // A wild mob ignores damage from any wild Mi.
            if (source.func_76346_g() instanceof EntityMi)
            {
                EntityMi mi = (EntityMi)source.func_76346_g();
                if (!mi.isTame()) return false; //For summoned Mi
            }
        }

        // Damage of type field_76368_d is ignored while riding.
        if (source == DamageSource.field_76368_d && this.func_184218_aH())
        {
            return false;
        }
        else if (this.func_180431_b(source))
        {
            return false;
        }
        else if ((source instanceof EntityDamageSource || source == DamageSource.field_76376_m) && friendsGoal != null)
        {
            // Only entity damage or field_76376_m reaches here. For a wild mob this arms the
            // 20-tick reinforcement countdown.
            this.friendsGoal.notifyHurt();
            // Spear holders parry one such hit in four, unless the source reports func_76347_k or
            // func_82725_o. A parry gives two effects for 20 ticks and a 20-tick blocking state.
            if ((Weapon == "Spear" || Weapon == "SpearMiridium") && this.field_70146_Z.nextInt(4) == 0 && !source.func_76347_k() && !source.func_82725_o())
            {
                this.func_195064_c(new EffectInstance(Effects.field_76429_m, 20, 3, false, false));
                this.func_195064_c(new EffectInstance(Effects.field_76421_d, 20, 6, false, false));
                setBlocking(20);
            }

            // One in five of these hits also plays a 10-tick stretch.
            if (this.func_70681_au().nextInt(5) == 0)
            {
                setStretching(10);
            }
        }

        return super.func_70097_a(source, amount);
    }

    /**
     * Returns 160 regardless of state.
     */
    public int func_70627_aG()
    {
        return 160;
    }

    /**
     * Accepts any item whose func_219971_r reports true.
     */
    public boolean isFood(ItemStack itemstack)
    {
        @SuppressWarnings("deprecation")
        Item item = itemstack.func_77973_b();
        return item.func_219971_r(); //Is Food
    }

    /**
     * False once Peace is set. Tame mobs' TargetPredicate skips such Mi, and func_70071_h_ drops
     * them as targets on every call.
     */
    public boolean targetMi()
    {
        return !Peace;
    }

    /**
     * Lets an owner heal a tame mob by feeding it. On the client it only reports CONSUME for tame
     * mobs and PASS otherwise, without looking at the item; the server does the actual feeding.
     */
    @Override
    public ActionResultType func_230254_b_(PlayerEntity player, Hand hand)
    {
        ItemStack itemstack = player.func_184586_b(hand);
        Item item = itemstack.func_77973_b();

        if (field_70170_p.field_72995_K)
        {
            boolean flag = isTame();
            return flag ? ActionResultType.CONSUME : ActionResultType.PASS;
        }
        else
        {
            if (isTame() && isFood(itemstack))
            {
                // Food is used only when health is below maximum; at full health PASS is returned
                // and nothing is consumed.
                if (this.func_110143_aJ() < this.func_110138_aP())
                {
                    // The item is not used up when player.field_71075_bZ.field_75098_d is set.
                    if (!player.field_71075_bZ.field_75098_d)
                    {
                        itemstack.func_190918_g(1);
                    }

                    // Heals twice the food's func_221466_a value; a food with value 4 restores 8
                    // health.
                    this.func_70691_i(item.func_219967_s().func_221466_a() * 2.0f);
                    return ActionResultType.SUCCESS;
                }
            }

            return ActionResultType.PASS;
        }
    }

    @Override
    public void func_70071_h_()
    {
        //Handles blocking
        if (this.func_184585_cz()) //isActiveItemStackBlocking
        {
            // Counts the blocking window down; setBlocking sets its length.
            this.reduceBlocking();
        }

        //Regenerating naturally
        if (isTame())
        {
            // Healing only counts up while field_70737_aN is below 1 and health is below maximum;
            // otherwise the counter resets to 0.
            if (this.field_70737_aN < 1 && this.func_110143_aJ() < this.func_110138_aP()) //MaxHealth
            {
                outofcombat++;
                // The first heal comes after 401 calls. Resetting to 360 instead of 0 makes each
                // later heal come 40 calls apart, until the mob is hurt again.
                if (outofcombat > 400)
                {
                    outofcombat = 360;
                    this.func_70691_i(1.0f);
                }
            }
            else
            {
                outofcombat = 0;
            }
        }

        // A mob with Weapon MetalliumGreatsword is a short-lived summon. On its first call it sets
        // the main-hand drop chance to 1.0 and plays the attack sound.
        if (!field_70170_p.func_201670_d() && Weapon == "MetalliumGreatsword")
        {
            if (lifeTimer == 0)
            {
                this.func_184642_a(EquipmentSlotType.MAINHAND, 1.0f);
                this.func_184185_a(ModSounds.MI_ATTACK.get(), 3.0f, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
            }

            // Because of the post-increment, the mob vanishes on the call where lifeTimer was 141,
            // or earlier if func_233643_dh_ reports true.
            if (lifeTimer++ > 140 || this.func_233643_dh_()) //Hand the greatsword back and vanish
            {
                // A copy of the sword drops at the owner's position when there is an owner,
                // otherwise where the mob stands.
                double sx = this.func_226277_ct_(), sy = this.func_226278_cu_(), sz = this.func_226281_cx_();
                if (getOwner() != null)
                {
                    sx = getOwner().func_226277_ct_();
                    sy = getOwner().func_226278_cu_();
                    sz = getOwner().func_226281_cx_();
                }

                field_70170_p.func_217376_c(new ItemEntity(field_70170_p, sx, sy, sz, func_184614_ca().func_77946_l()));
                func_70656_aK();
                this.func_70106_y(); //Disappear
            }
        }

        //MoveBody
        if (!this.isFlyer() && !(this instanceof EntityBilloo) && !(this instanceof EntitySubmirine) || this.func_213322_ci().func_72433_c() == 0.0D)
        {
            // Copies field_70177_z into field_70761_aq for ground walkers, and for any mob type
            // while its motion is exactly zero.
            this.field_70761_aq = this.field_70177_z;
        }

        if (shield > 0)
        {
            shield--;
            // Exact check for 60: the gem returns 60 ticks after a 120-tick shield and 120 ticks
            // after a 180-tick one. Equipping it runs reassessWeaponGoal through func_184201_a.
            if (shield == 60)
            {
                this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MITOPIUM_GEM.get()));
            }
        }

        if (attackCool > 0)
        {
            attackCool--;
        }

        //Reactor recording stuff
        if (homereactor != null && !reactorLoad && field_70170_p.func_180495_p(homereactor).func_203425_a(ModBlocks.MI_REACTOR.get()))
        {
            ((TileEntityReactor) field_70170_p.func_175625_s(homereactor)).denizens.add(this);
            // reactorLoad makes registration happen once; until the home block matches, the check
            // repeats on every call.
            reactorLoad = true;
        }

        if (friendlyHome != null && !reactorLoad && field_70170_p.func_180495_p(friendlyHome).func_203425_a(ModBlocks.FRIENDLY_CORE.get()))
        {
            ((TileEntityFriendlyCore) field_70170_p.func_175625_s(friendlyHome)).denizens.add(this);
            // friendlyHome shares the reactorLoad flag, so a mob already registered with a reactor
            // is not added to a friendly core as well.
            reactorLoad = true;
        }

        //AI
        if (this.func_70638_az() instanceof PlayerEntity)
        {
            // On the first player sighting the mob plays the opening sound once, stops, jumps, and
            // sets scan to 100 so a leader waits before its first tactic.
            if (Greeting)
            {
                Greeting = false;
                this.func_184185_a(ModSounds.MI_OPENING.get(), 4.0f, 1.0F/(this.func_70681_au().nextFloat() * 0.1F + 0.95F));
                scan = 100;
                this.field_70699_by.func_75499_g(); //Cease movement
                this.field_70767_i.func_75660_a(); //Jump
                if (MissionType == "Hunt") this.func_184185_a(ModSounds.MUSIC_HUNT.get(), 4.0f, 1.0f);
            }

            // aggroID 1 drops player targets on every call, so such mobs never keep a player as
            // target here.
            if (aggroID == 1) //The Not-Aggressive agenda
            {
                this.func_70624_b(null);
            }
        }

        if (this.func_70638_az() instanceof EntityMi)
        {
            EntityMi mi = (EntityMi)this.func_70638_az();
            // Peaceful Mi are dropped as targets.
            if (!mi.targetMi()) //No peaceful Mi
            {
                this.func_70624_b(null);
            }
        }

        // Building and digging for patrols that have no Objective. Submarines, carrymi and planes
        // are excluded, and Scout missions skip it.
        if (isPatrolling() && MissionType != "Scout" && Objective == null && !(this instanceof EntitySubmirine) && !(this instanceof EntityCarrymi) && !(this instanceof EntityPlane))
        {
            // check is the block under the feet and check2 the block above the mob's own cell.
            BlockPos check = this.func_233580_cy_().func_177977_b();
            BlockPos check2 = this.func_233580_cy_().func_177984_a();

            // When the block below holds fluid, and the mob's own cell is air (field_150350_a)
            // with no fluid, scaffolding replaces the fluid block so the mob has footing.
            if (field_70170_p.func_204610_c(check) != Fluids.field_204541_a.func_207188_f() && field_70170_p.func_204610_c(check.func_177984_a()) == Fluids.field_204541_a.func_207188_f()
                    && field_70170_p.func_180495_p(check.func_177984_a()) == Blocks.field_150350_a.func_176223_P() && BuildCooldown < 1)
            {
                field_70170_p.func_180501_a(check, ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
            }

            // A Blocks.field_196553_aF block in the mob's own cell is removed without drops.
            if (field_70170_p.func_180495_p(this.func_233580_cy_()).func_203425_a(Blocks.field_196553_aF))
            {
                field_70170_p.func_175655_b(this.func_233580_cy_(), false);
            }
            else if (Weapon != "Gem" && canAttack && !this.isObject() && !this.func_184218_aH() && BuildCooldown < 1 && !(this instanceof EntityCommando)
                    && field_70170_p.func_180495_p(check) == Blocks.field_150350_a.func_176223_P() && field_70170_p.func_180495_p(check.func_177977_b()) == Blocks.field_150350_a.func_176223_P()
                    && field_70170_p.func_180495_p(check.func_177979_c(2)) == Blocks.field_150350_a.func_176223_P() && (field_70170_p.func_180495_p(check.func_177982_a(1, 0, 0)) != Blocks.field_150350_a.func_176223_P() || 
                    field_70170_p.func_180495_p(check.func_177982_a(-1, 0, 0)) != Blocks.field_150350_a.func_176223_P() || field_70170_p.func_180495_p(check.func_177982_a(0, 0, 1)) != Blocks.field_150350_a.func_176223_P() || 
                    field_70170_p.func_180495_p(check.func_177982_a(0, 0, -1)) != Blocks.field_150350_a.func_176223_P()))
            {
                // Ledge bridging: the three cells below the feet are air and at least one side
                // neighbour of the first is not, so scaffolding goes under the mob with a 7-tick
                // pause. Gem holders, commandos, riders and object mobs do not bridge.
                field_70170_p.func_180501_a(check, ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
                BuildCooldown = 7;
            }
            else if (this.func_70638_az() == null && (MissionType == "Explore" || MissionType == "Build"))
            {
                // Explore and Build missions without a target place a torch (field_150478_aa) in
                // their own cell where block light is under 3 and they stand on something other
                // than air or scaffolding.
                if (field_70170_p.func_226658_a_(LightType.BLOCK, func_233580_cy_()) < 3 && field_70170_p.func_204610_c(check.func_177984_a()) == Fluids.field_204541_a.func_207188_f() && field_70170_p.func_180495_p(check) != Blocks.field_150350_a.func_176223_P() && field_70170_p.func_180495_p(check) != ModBlocks.MI_SCAFFOLDING.get().func_176223_P())
                {
                    field_70170_p.func_180501_a(func_233580_cy_(), Blocks.field_150478_aa.func_176223_P(), 3);
                }
            }
            else if (canAttack && this.func_70638_az() != null && Objective == null && (MissionType == "Hunt" || MissionType == "Miners" || MissionType == "Guardian" || MissionType == "Expedition")
                    && this.func_70638_az() instanceof PlayerEntity && !this.isObject() && !this.func_184218_aH() && !(this instanceof EntityCommando))
            {
                // Hunting a player. This is the only place BuildCooldown counts down, so pauses
                // set elsewhere last until the mob chases a player again.
                if (BuildCooldown > 0)
                {
                    BuildCooldown--;
                }
                // deltaX and deltaZ are mob minus target, so a negative deltaX means the target
                // lies toward larger x. Ydir is true when the target is higher.
                double deltaX = this.func_233580_cy_().func_177958_n() - this.func_70638_az().func_226277_ct_();
                double deltaY = Math.abs(this.func_233580_cy_().func_177956_o() - this.func_70638_az().func_226278_cu_());
                boolean Ydir = this.func_70638_az().func_226278_cu_() - this.func_233580_cy_().func_177956_o() > 0;
                double deltaZ = this.func_233580_cy_().func_177952_p() - this.func_70638_az().func_226281_cx_();
                double Disxz = Math.sqrt(Math.pow(deltaX, 2.0) + Math.pow(deltaZ, 2.0));

                // Without line of sight and within 8 blocks horizontally, the mob breaks the cell
                // in the func_174811_aO direction at foot level. It does so only if something
                // solid is at head height there or above the mob, mob griefing is allowed and the
                // harvest level is below 3.
                if (!this.func_70685_l(this.func_70638_az()) && Disxz < 8.0) //No shot
                {
                    BlockPos point = this.func_233580_cy_().func_177972_a(this.func_174811_aO());
                    boolean canmine = false;

                    if (field_70170_p.func_180495_p(point.func_177984_a()).func_185904_a().func_76220_a()) //Blocks next to head
                    {
                        canmine = true;
                    }
                    else if (field_70170_p.func_180495_p(this.func_233580_cy_().func_177984_a()).func_185904_a().func_76220_a()) //Blocks above Mi
                    {
                        canmine = true;
                    }

                    if (canmine && ForgeEventFactory.getMobGriefingEvent(field_70170_p, this) && field_70170_p.func_180495_p(point).getHarvestLevel() < 3)
                    {
                        field_70170_p.func_225521_a_(point, true, this);
                    }

                }

                // Axisdir follows the dominant horizontal axis toward the target. Example: mob at
                // x 0, z 0 and target at x 5, z 1 give deltaX -5 and deltaZ -1; x dominates, and a
                // negative deltaX gives EAST.
                Direction Axisdir = Direction.NORTH; //Meant to be a default

                if (BuildCooldown < 1)
                {
                    if (Math.abs(deltaX) > Math.abs(deltaZ))
                    {
                        if (deltaX < 0.0D)
                        {
                            Axisdir = Direction.EAST;
                        }
                        else
                        {
                            Axisdir = Direction.WEST;
                        }
                    }
                    else
                    {
                        if (deltaZ < 0.0D)
                        {
                            Axisdir = Direction.SOUTH;
                        }
                        else
                        {
                            Axisdir = Direction.NORTH;
                        }
                    }

                    double distance = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ); //This will not be affected by height

                    // alone holds when the four side cells and the two cells below all contain air
                    // or scaffolding.
                    boolean alone = (field_70170_p.func_180495_p(this.func_233580_cy_().func_177978_c()).func_203425_a(Blocks.field_150350_a) || field_70170_p.func_180495_p(this.func_233580_cy_().func_177978_c()).func_203425_a(ModBlocks.MI_SCAFFOLDING.get()))
                            && (field_70170_p.func_180495_p(this.func_233580_cy_().func_177968_d()).func_203425_a(Blocks.field_150350_a) || field_70170_p.func_180495_p(this.func_233580_cy_().func_177968_d()).func_203425_a(ModBlocks.MI_SCAFFOLDING.get()))
                            && (field_70170_p.func_180495_p(this.func_233580_cy_().func_177976_e()).func_203425_a(Blocks.field_150350_a) || field_70170_p.func_180495_p(this.func_233580_cy_().func_177976_e()).func_203425_a(ModBlocks.MI_SCAFFOLDING.get()))
                            && (field_70170_p.func_180495_p(this.func_233580_cy_().func_177974_f()).func_203425_a(Blocks.field_150350_a) || field_70170_p.func_180495_p(this.func_233580_cy_().func_177974_f()).func_203425_a(ModBlocks.MI_SCAFFOLDING.get()))
                            && (field_70170_p.func_180495_p(this.func_233580_cy_().func_177977_b()).func_203425_a(Blocks.field_150350_a) || field_70170_p.func_180495_p(this.func_233580_cy_().func_177977_b()).func_203425_a(ModBlocks.MI_SCAFFOLDING.get()))
                            && (field_70170_p.func_180495_p(this.func_233580_cy_().func_177979_c(2)).func_203425_a(Blocks.field_150350_a) || field_70170_p.func_180495_p(this.func_233580_cy_().func_177979_c(2)).func_203425_a(ModBlocks.MI_SCAFFOLDING.get()));


                    // Level chase (height difference under 2) while alone and more than 1 block
                    // away: scaffolding goes one cell ahead toward the target, just below foot
                    // level, with a 5-tick pause.
                    if (this.func_233570_aj_() && deltaY < 2.0D && alone && distance > 1.0D)
                    {
                        BuildCooldown = 5;
                        if (ForgeEventFactory.getMobGriefingEvent(field_70170_p, this)) field_70170_p.func_180501_a(this.func_233580_cy_().func_177972_a(Axisdir).func_177977_b(), ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
                    }
                    else if (this.func_233570_aj_() && (deltaY > 5.0D && distance < 6.0D || deltaY > 2.0D && distance < 2.0D && this.func_70638_az().func_233570_aj_() || deltaY > 1.0D && alone))
                    {
                        // Large height gap: the block above the head is the one to break.
                        BlockPos point = this.func_233580_cy_().func_177984_a();
                        // A target that is not higher means digging down through the block under
                        // the feet instead.
                        if (!Ydir)
                        {
                            point = this.func_233580_cy_().func_177977_b();
                        }
                        else if (BuildCooldown < 1 && (field_70170_p.func_180495_p(check2) == Blocks.field_150350_a.func_176223_P() || field_70170_p.func_180495_p(check2) == ModBlocks.MI_SCAFFOLDING.get().func_176223_P())
                                && (field_70170_p.func_180495_p(check2.func_177984_a()) == Blocks.field_150350_a.func_176223_P() || field_70170_p.func_180495_p(check2.func_177984_a()) == ModBlocks.MI_SCAFFOLDING.get().func_176223_P()) && field_70170_p.func_180495_p(this.func_233580_cy_().func_177977_b()).func_185904_a().func_76220_a())
                        {
                            // Pillaring up: the mob jumps with 0.7 upward speed, pauses 20, and
                            // clears scaffolding from the two cells above so the jump is free.
                            // Later calls, while the pause is above 10, put scaffolding under the
                            // rising mob.
                            BuildCooldown = 20;
                            this.func_213293_j(0.0D, 0.7D, 0.0D); //Jump
                            if (field_70170_p.func_180495_p(check2) == ModBlocks.MI_SCAFFOLDING.get().func_176223_P())
                            {
                                field_70170_p.func_175655_b(check2, false);
                            }
                            if (field_70170_p.func_180495_p(check2.func_177984_a()) == ModBlocks.MI_SCAFFOLDING.get().func_176223_P())
                            {
                                field_70170_p.func_175655_b(check2.func_177984_a(), false);
                            }
                        }

                        // The chosen block is broken unless it is air, has harvest level 3 or
                        // more, or mob griefing is denied.
                        if (field_70170_p.func_180495_p(point) != Blocks.field_150350_a.func_176223_P() && //Not Air
                                field_70170_p.func_180495_p(point).getHarvestLevel() < 3 && ForgeEventFactory.getMobGriefingEvent(field_70170_p, this))
                        {
                            field_70170_p.func_225521_a_(point, true, this);
                        }
                    }
                    else if (ForgeEventFactory.getMobGriefingEvent(field_70170_p, this) && distance < 8.0D && this.func_233580_cy_().func_177956_o() - this.func_70638_az().func_226278_cu_() > 3.0D
                            && field_70170_p.func_180495_p(this.func_233580_cy_().func_177977_b()).getHarvestLevel() < 3 && field_70170_p.func_180495_p(this.func_233580_cy_().func_177977_b()) !=
                            Blocks.field_150350_a.func_176223_P())
                    {
                        // More than 3 blocks above a target within 8 blocks: the mob breaks the
                        // block underfoot to drop down, pausing 10.
                        field_70170_p.func_175655_b(this.func_233580_cy_().func_177977_b(), false);
                        BuildCooldown = 10;
                    }
                }
                else if (BuildCooldown > 10 && field_70170_p.func_180495_p(check) == Blocks.field_150350_a.func_176223_P() && ForgeEventFactory.getMobGriefingEvent(field_70170_p, this))
                {
                    // Second half of the pillar jump: while the 20-tick pause is above 10,
                    // scaffolding fills the cell under the feet whenever it is air.
                    field_70170_p.func_180501_a(check, ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
                }
            }
        }

        // Eases squish halfway toward targetSquish; heading from 0 toward 1 it goes 0.5, 0.75,
        // 0.875.
        this.squish += (this.targetSquish - this.squish) * 0.5F;
        this.oSquish = this.squish;
        super.func_70071_h_();

        // Squash beats stretch, which beats the landing and take-off pulses. Only the active
        // counter is lowered, so a queued stretch waits until the squash ends.
        if (this.isSquishing())
        {
            this.targetSquish = -1.0F;
            this.reduceSquishing();
        }
        else if (this.isStretching())
        {
            this.targetSquish = 4.5F;
            this.reduceStretching();
        }
        else if (this.field_70122_E && !this.wasOnGround)
        {
            // Just landed: a -0.5 pulse, which decays to -0.3 and then -0.18 on the next calls.
            this.targetSquish = -0.5F;
        }
        else if (!this.field_70122_E && this.wasOnGround)
        {
            this.targetSquish = 1.0F;
        }

        this.wasOnGround = this.field_70122_E;
        // Runs on every call; held poses are refreshed each call by the counters above, while free
        // pulses fade.
        this.decreaseSquish();
    }

    protected void decreaseSquish()
    {
        this.targetSquish *= 0.6F;
    }

    /**
     * Applies the value when the mob is moving or when Objective is anything but Guard, so a
     * standing guard keeps its facing.
     */
    public void func_181013_g(float p_181013_1_)
    {
        if (!func_213322_ci().equals(new Vector3d(0.0D, 0.0D, 0.0D)) || Objective != "Guard") //Don't rotate on stop!
        {
            this.field_70177_z = p_181013_1_;
            super.func_181013_g(p_181013_1_);
        }
    }
    public boolean func_70648_aU()
    {
        return true;
    }

    /**
     * Gives weight 10 to positions above a block that MinfestedBlock accepts as a host, so
     * wandering prefers them; other positions use the parent's weight.
     */
    public float func_205022_a(BlockPos p_205022_1_, IWorldReader p_205022_2_)
    {
        if (MinfestedBlock.isCompatibleHostBlock(p_205022_2_.func_180495_p(p_205022_1_.func_177977_b())))
        {
            return 10.0F;
        }
        else
        {
            return super.func_205022_a(p_205022_1_, p_205022_2_);
        }
    }

	/**
	 * Spawns only where the parent check passes and no player is within 5 blocks of the block
	 * centre.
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



	/**
	 * Before normal death handling the mob leaves its reactor's or core's denizen list, and the
	 * reactor also counts the death under the mob's type or Weapon.
	 */
	@Override
	public void func_70645_a(DamageSource p_70645_1_){
		 if (homereactor!= null&&field_70170_p.func_180495_p(homereactor).func_203425_a(ModBlocks.MI_REACTOR.get())){
             TileEntityReactor rec = (TileEntityReactor)field_70170_p.func_175625_s(homereactor);
             rec.denizens.remove(this);
             // Commandos and goobs are counted by type. Other mobs are counted only for Weapon
             // values "", Spear, Pickaxe, Bow and Gem, and any other value adds nothing.
             if (this instanceof EntityCommando)rec.miCommandos += 1;
             else if (this instanceof EntityGoob) rec.miGoobs += 1;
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
	     	  // Removal from the core's list is skipped if no tile entity is found there.
	     	  if (core != null) core.denizens.remove(this);
		 }
		 // Structure mission mobs call func_70656_aK and are removed instead of going through
		 // super's death handling.
		 if (MissionType == "Structure") {
         this.func_70656_aK();
         this.func_70106_y();
		 }else super.func_70645_a(p_70645_1_);
	}



    /**
     * Extra drops after super's. Armour flags give 1-in-2 and 1-in-4 chances, and bow or pistol
     * users roll two independent ammo chances (1 in 3 and 1 in 4), so zero, one or two items.
     */
    @Override
    protected void func_213337_cE() {
    	super.func_213337_cE();
    	 if (MiridiumArmor&&field_70146_Z.nextInt(2) == 0) this.func_199703_a(ModItems.MIRID_SCRAP.get());
         if (ForgottenArmor&&field_70146_Z.nextInt(4) == 0) this.func_199703_a(ModItems.RUNED_METAL.get());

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
     * Idle behaviour. Usually the mob wanders through MiWalkingGoal, but sometimes it merges into
     * a neighbouring block that MinfestedBlock accepts, swapping it for the infested variant and
     * removing itself.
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
        	// Never starts while the mob has a target, is frozen by allowMove, or is still
        	// following a path.
        	if (this.mob.func_70638_az() != null || !this.mob.allowMove) {
                return false;
                
             }
        	else if (!this.mob.func_70661_as().func_75500_f()) {
                return false;
             } 
        	else {
                Random random = this.mob.func_70681_au();
                // A merge is tried one time in ten per check, and only when mob griefing is
                // allowed.
                if (ForgeEventFactory.getMobGriefingEvent(this.mob.field_70170_p, this.mob) && random.nextInt(10) == 0) {
                    this.selectedDirection = Direction.func_239631_a_(random);
                    // The probed block is next to the mob, half a block above its feet, in one
                    // random direction.
                    BlockPos blockpos = new BlockPos(this.mob.func_226277_ct_(), this.mob.func_226278_cu_() + 0.5D, this.mob.func_226281_cx_()).func_177972_a(this.selectedDirection);
                        BlockState blockstate = this.mob.field_70170_p.func_180495_p(blockpos);
                        // Only plain wild mobs merge: not training dummies, tame mobs, Facility
                        // missions, incinerators, goobs, commandos or patrol leaders.
                        if (MinfestedBlock.isCompatibleHostBlock(blockstate)&&this.mob.Weapon != "Train"&&!this.mob.isTame()&&this.mob.MissionType != "Facility"&&this.mob.func_200600_R() != ModEntities.INCINERATOR.get() 
                        &&this.mob.func_200600_R() != ModEntities.GOOB.get()&&this.mob.func_200600_R() != ModEntities.COMMANDO.get()&&!((EntityPatrollus) this.mob).isPatrolLeader()){
                        this.doMerge = true;
                        return true;
                    }
                }

                // Otherwise it falls back to plain wandering.
                this.doMerge = false;
                return super.func_75250_a();
             }
          }

        /**
         * Returns whether an in-progress EntityAIBase should continue executing
         */
        public boolean func_75253_b() {
            // A merge is one-shot: start does all the work, so continuing is refused.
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
                    // The block is read again because the world may have changed since the check;
                    // the mob only disappears if the merge still applies.
                    if (MinfestedBlock.isCompatibleHostBlock(blockstate)) {
                        iworld.func_180501_a(blockpos, MinfestedBlock.stateByHostBlock(blockstate.func_177230_c()), 3);
                        this.mob.func_70656_aK();
                        this.mob.func_70106_y();
                    }
             }
    }

 }
    /**
     * Turns a training dummy (Weapon Train) into a pet of the player it targets once that player
     * is within 5 blocks.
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
        	// Clears Objective and Weapon before taming so the mob becomes a plain tame mob. With
        	// Weapon no longer Train the continue check fails next tick, and func_75251_c clears
        	// the target.
        	this.mob.field_70699_by.func_75499_g();	
        	this.mob.setOrderedToSit(false);
        	this.mob.Objective = "";
        	this.mob.Weapon = "";
        	this.mob.tame((PlayerEntity)mob.func_70638_az());
        	
        }
        
        public void func_75251_c()
        {
           this.mob.func_70624_b((LivingEntity)null);
    }
 }
    /**
     * Messenger behaviour: a mob with MissionType Message whose player target comes within 5
     * blocks vanishes; a patrol leader first plays a sound and drops a THREATENING_LETTER item.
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
        // Every messenger that reaches the player is removed, whether it leads or not.
        this.mob.func_70656_aK();
        this.mob.func_70106_y();
        }
     
        public void func_75251_c()
        {
           this.mob.func_70624_b((LivingEntity)null);
    }
 }


	/**
	 * Defensive burst for gem holders. It applies one of three effect sets, fixed per mob by
	 * shieldType, and swaps the gem for mitopium until func_70071_h_ gives it back.
	 */
	public void Shield() {
		shield = 120;
		switch (shieldType) {
		case (0):
			func_195064_c(new EffectInstance(Effects.field_76429_m, 60, 9));
			func_195064_c(new EffectInstance(Effects.field_188423_x, 60, 1));
			func_195064_c(new EffectInstance(Effects.field_76426_n, 60, 1));
			break;
		// Type 1 effects last 80 ticks with hidden particles, while the shield timer still runs
		// from 120.
		case (1):func_195064_c(new EffectInstance(Effects.field_76441_p, 80,1,false,false));
		func_195064_c(new EffectInstance(Effects.field_76444_x,80,0,false,false));
		break;
		
		case (2):
			func_195064_c(new EffectInstance(Effects.field_188424_y, 60, 4));
			func_195064_c(new EffectInstance(Effects.field_204839_B, 120, 1));
			// Type 2 holds the shield for 180 ticks, so the gem comes back after 120.
			shield = 180;
			break;
		}
		// Mitopium matches no branch of reassessWeaponGoal, so Weapon stays Gem and the beam goal
		// stays registered during the shield.
		func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MITOPIUM.get()));
		func_184185_a(SoundEvents.field_206933_aM, 1.0F, 1.0F / (func_70681_au().nextFloat() * 0.4F + 0.8F));
	}

	/**
	 * Jump-based combat move: melee users leap in, while pistol, bow and gem users hop backward.
	 */
	static class LeapAtTargetGoal extends Goal {
		private final EntityMi mob;
		private LivingEntity target;
		private final float yd;
		/**
		 * Leaps left before the attack sound may play again.
		 */
		private int sound = 0;

		public LeapAtTargetGoal(EntityMi p_i1630_1_, float p_i1630_2_) {
			this.mob = p_i1630_1_;
			this.yd = p_i1630_2_;
			this.func_220684_a(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
		}

		public boolean func_75250_a() {		
			// Never used by mobs that cannot attack, object mobs, mobs with field_76444_x,
			// training dummies or incinerators.
			if (!this.mob.canAttack||this.mob.isObject()||this.mob.func_70644_a(Effects.field_76444_x)||this.mob.Weapon == "Train"||this.mob.func_200600_R() == ModEntities.INCINERATOR.get()) {
				return false;
			}
			this.target = this.mob.func_70638_az();
			if (this.target == null) {
				return false; 
			}
			
			else {
				double d0 = this.mob.func_70068_e(this.target);	
				// A ready pistol leaps, and fires, at any target within squared distance 600
				// (about 24.5 blocks), skipping the range and chance checks below.
				if (this.mob.Weapon == "Pistol"&&this.mob.attackCool < 1){		
					return d0 < 600D;
				}
				// Otherwise the target must be about 2.4 to 4.9 blocks away (squared 6 to 24).
				if (d0 < 6D||d0 > 24D) {
					return false;
				}
				// The mob must also be on the ground and not standing on scaffolding, and then it
				// leaps on one check in five.
				if (this.mob.func_233570_aj_()
						&& this.mob.field_70170_p.func_180495_p(this.mob.func_233580_cy_().func_177977_b()) != ModBlocks.MI_SCAFFOLDING.get().func_176223_P()) {
					return this.mob.func_70681_au().nextInt(5) == 0;
				} else {
					return false;
				}
			}

		}

		/**
		 * The goal lasts for the airborne part of the leap.
		 */
		public boolean func_75253_b() {
			return !this.mob.func_233570_aj_();
		}

		public void func_75249_e() {
			Vector3d vector3d = this.mob.func_213322_ci();		
			// Horizontal direction to the target. Example: a target 3 blocks east with no current
			// motion gives (3, 0, 0), normalised and scaled to (0.6, 0, 0).
			Vector3d vector3d1 = new Vector3d(this.target.func_226277_ct_() - this.mob.func_226277_ct_(), 0.0D,
					this.target.func_226281_cx_() - this.mob.func_226281_cx_());
			// Vectors of near-zero length are not normalised.
			if (vector3d1.func_189985_c() > 1.0E-7D) {
				vector3d1 = vector3d1.func_72432_b().func_186678_a(0.6D).func_178787_e(vector3d.func_186678_a(0.3D));
			}
			if (this.mob.Weapon == "Pistol"&&this.mob.attackCool < 1) {
				this.mob.shootGun(this.mob.func_70638_az());
				// After the pistol shot the horizontal push is reversed and scaled by 1.2, so the
				// mob hops away.
				vector3d1 = vector3d1.func_216372_d(-1.2D, 0.0D, -1.2D);	
			}
			// With field_76429_m, a bow in hand or a gem, the push is reversed at 0.7; a gem
			// holder with no shield running also raises one.
			if (this.mob.func_70644_a(Effects.field_76429_m)||this.mob.func_184614_ca().func_77973_b() == Items.field_151031_f||this.mob.Weapon == "Gem") {			
				vector3d1 = vector3d1.func_216372_d(-0.7D, 0.0D, -0.7D);
				if (this.mob.Weapon == "Gem"&&this.mob.shield == 0)this.mob.Shield();
			}
			float move = this.yd;
			// field_76421_d without field_76429_m halves both the horizontal push and the vertical
			// speed.
			if (!this.mob.func_70644_a(Effects.field_76429_m)&&this.mob.func_70644_a(Effects.field_76421_d)) {	
				vector3d1 = vector3d1.func_216372_d(0.5D, 0.5D, 0.5D);
				move /= 2;
			}
			// A bow holder frozen by allowMove only hops straight up.
			if (!this.mob.allowMove&&this.mob.Weapon == "Bow") vector3d1 = new Vector3d(0.0D, 0.3D, 0.0D);
			if (this.mob.Weapon == "ForgottenArt") {
				vector3d1 = vector3d1.func_216372_d(2.0D, 1.0D, 2.0D);
			}
			// The vertical component is yd (0.3 from func_184651_r), not the y of vector3d1.
			this.mob.func_213293_j(vector3d1.field_72450_a, move, vector3d1.field_72449_c);
			if (this.sound == 0) {
				this.mob.func_184185_a(ModSounds.MI_ATTACK.get(), 1.0F, 1.0F / (this.mob.func_70681_au().nextFloat() * 0.4F + 0.8F));
				// After the attack sound plays, the next 2 to 5 leaps are silent.
				this.sound = 2 + this.mob.func_70681_au().nextInt(4);
			} else
			{	
				this.sound -= 1;

			}
			// A wild Operate mob that leaps within 5 blocks (squared 25) of its mechanism breaks
			// it and drops the order.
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

	/**
	 * Retaliation targeting with Mi-specific exceptions, plus optional alerting of nearby mobs of
	 * the same class.
	 */
	public class HurtGoal extends TargetGoal {
		private final EntityPredicate HURT_BY_TARGETING = (new EntityPredicate()).func_221014_c()
				.func_221010_e();
		private boolean alertSameType;
		/**
		 * Last handled value of func_142015_aE. The goal only fires when that value changes, so
		 * one hit triggers at most one response.
		 */
		private int timestamp;
		private final Class<?>[] toIgnoreDamage;
		private Class<?>[] toIgnoreAlert;

		public HurtGoal(CreatureEntity p_i50317_1_, Class<?>... p_i50317_2_) {
			super(p_i50317_1_, true);
			this.toIgnoreDamage = p_i50317_2_;
			this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));	
		}

		public boolean func_75250_a() {
			if (((EntityMi) this.field_75299_d).MissionType == "Message"||((EntityMi) this.field_75299_d).Weapon == "Train") {
				return false;
			}
			// Wild mobs do not retaliate through this goal on peaceful.
			if (!((EntityMi) this.field_75299_d).isTame()) {
				if (this.field_75299_d.field_70170_p.func_175659_aa() == Difficulty.PEACEFUL) {		
					return false;
				}
             }
			int i = this.field_75299_d.func_142015_aE();
			LivingEntity livingentity = this.field_75299_d.func_70643_av();
			if (livingentity instanceof EntityMi) {
				EntityMi other = (EntityMi)livingentity;
				 // No retaliation against an Mi with the same owner; two wild Mi both have no
				 // owner, so they ignore each other here.
				 if (((EntityMi)this.field_75299_d).getOwner() == other.getOwner()){
					 return false;
				 }
				 else if (other.isTame()&&((EntityMi)this.field_75299_d).aggroID == 1){
					 // aggroID 1 mobs ignore tame Mi attackers.
					 return false;
				 }
			}	
			if (i != this.timestamp && livingentity != null) {
				// aggroID 1 mobs also ignore player attackers.
				if (((EntityMi)this.field_75299_d).aggroID == 1&&livingentity instanceof PlayerEntity){	
					return false;
				}
			   // Attackers of type field_200729_aH are ignored while the field_234896_G_ game rule
			   // is on.
			   if (livingentity.func_200600_R() == EntityType.field_200729_aH && this.field_75299_d.field_70170_p
		                .func_82736_K().func_223586_b(GameRules.field_234896_G_)) {
		             return false;
		          } else {
					// Attackers of any class in toIgnoreDamage are skipped; func_184651_r passes
					// none.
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

		/**
		 * Targets the attacker, records the hit time and sets field_188510_h to 300. It then
		 * alerts others, raises a gem shield if needed and pauses building for 10, all before the
		 * parent's start runs.
		 */
		public void func_75249_e() {
			this.field_75299_d.func_70624_b(this.field_75299_d.func_70643_av());
			this.field_188509_g = this.field_75299_d.func_70638_az();
			this.timestamp = this.field_75299_d.func_142015_aE();
			this.field_188510_h = 300;
			if (this.alertSameType) {
				this.alertOthers();
			}
			if (((EntityMi)this.field_75299_d).Weapon == "Gem"&&((EntityMi)this.field_75299_d).shield == 0)((EntityMi)this.field_75299_d).Shield();
			((EntityMi)this.field_75299_d).BuildCooldown = 10;
			super.func_75249_e();
		}

		protected void alertOthers() {
			double d0 = this.func_111175_f();
			// Search box: the func_111175_f distance horizontally and 15 blocks vertically around
			// the mob.
			AxisAlignedBB axisalignedbb = AxisAlignedBB.func_241549_a_(this.field_75299_d.func_213303_ch()).func_72314_b(d0, 15.0D, d0);
			
			List<MobEntity> list = this.field_75299_d.field_70170_p.func_225317_b(this.field_75299_d.getClass(), axisalignedbb);
			Iterator<MobEntity> iterator = list.iterator();

			while (iterator.hasNext()) {
				MobEntity mobentity = iterator.next();
				// Only idle mobs of exactly this class with the same owner are alerted, and only
				// if func_184191_r with the attacker is false. The cast to EntityTrain requires
				// that class to be an EntityTrain.
				if (this.field_75299_d != mobentity && mobentity.func_70638_az() == null && ((EntityTrain) this.field_75299_d).getOwner() == ((EntityTrain) mobentity).getOwner()&& !mobentity.func_184191_r(this.field_75299_d.func_70643_av())) {
					if (this.toIgnoreAlert != null) {
						boolean flag = false;

						for (Class<?> oclass : this.toIgnoreAlert) {
							// Ignore entries match exact classes, not subclasses.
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
	/**
	 * Tame mobs join in on whatever the owner's func_110144_aD returns, timed by the owner's
	 * func_142013_aG.
	 */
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
			// Not used by mobs that already have a target, are wild or are sitting.
			if (this.tameAnimal.func_70638_az() != null||!this.tameAnimal.isTame())return false;
			if (this.tameAnimal.isOrderedToSit()) {return false;}
			else {
				LivingEntity livingentity = this.tameAnimal.getOwner();
				if (livingentity == null) {
					return false;
				 } else {
					this.ownerLastHurt =  livingentity.func_110144_aD();					
					int i = livingentity.func_142013_aG();		
					// Fires only when the owner's timestamp changed since the last use and the
					// victim passes the EntityPredicate.field_221016_a check.
					if (i != this.timestamp && this.func_220777_a(this.ownerLastHurt, EntityPredicate.field_221016_a)) {
						if (this.ownerLastHurt instanceof EntityMi){
							if (this.tameAnimal.aggroID == 1){
								final EntityMi mi = (EntityMi)this.ownerLastHurt;
								if (mi.isTame()) return false;
							}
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

    static class SummonSilverfishGoal extends Goal {
        private final EntityMi mi;
        private int lookForFriends;

        public SummonSilverfishGoal(EntityMi pMi) {
            this.mi = pMi;
        }

        public void notifyHurt() {
            if (this.lookForFriends == 0 && !this.mi.isTame()) {
                this.lookForFriends = 20;
            }
        }

        public boolean func_75250_a() {
            return this.lookForFriends > 0;
        }

        public void func_75246_d() {
            --this.lookForFriends;
            if (this.lookForFriends <= 0) {
                World world = this.mi.field_70170_p;
                Random random = this.mi.func_70681_au();
                BlockPos blockpos = this.mi.func_233580_cy_();

                // offsets are visited outward from the mob: 0, 1, -1, 2, -2, ...
                for (int i = 0; i <= 5 && i >= -5; i = (i <= 0 ? 1 : 0) - i) {
                    for (int j = 0; j <= 10 && j >= -10; j = (j <= 0 ? 1 : 0) - j) {
                        for (int k = 0; k <= 10 && k >= -10; k = (k <= 0 ? 1 : 0) - k) {
                            BlockPos blockpos1 = blockpos.func_177982_a(j, i, k);
                            BlockState blockstate = world.func_180495_p(blockpos1);
                            Block block1 = blockstate.func_177230_c();
                            if (block1 instanceof MinfestedBlock) {
                                if (ForgeEventFactory.getMobGriefingEvent(world, this.mi) && !(block1 instanceof BlockMi_Beacon)) {
                                    world.func_225521_a_(blockpos1, true, this.mi);
                                } else {
                                    world.func_180501_a(blockpos1, ((MinfestedBlock) block1).getHostBlock().func_176223_P(), 3);
                                }
                                if (random.nextBoolean()) {
                                    return;
                                }
                            } else if (block1 instanceof BlockMi_Beacon) {
                                BlockMi_Beacon beacon = (BlockMi_Beacon) block1;
                                beacon.spawnInfestation(world, blockpos1, this.mi.func_233580_cy_());
                                this.mi.func_184185_a(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (this.mi.func_70681_au().nextFloat() * 0.1F + 0.95F));
                                world.func_180501_a(blockpos1, ModBlocks.MI_BEACON_INACTIVE.get().func_176223_P(), 3);
                                if (random.nextBoolean()) {
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static class FollowOrder extends Goal {
        private final EntityMi tamable;
        private LivingEntity owner;
        private final double speedModifier;
        private final PathNavigator navigation;
        private int timeToRecalcPath;
        private final float stopDistance;
        private final float startDistance;
        private Path path;

        public FollowOrder(EntityMi pCreature, double pSpeedModifier, float pStartDistance, float pStopDistance, boolean pCanFly) {
            this.tamable = pCreature;
            this.speedModifier = pSpeedModifier;
            this.navigation = pCreature.func_70661_as();
            this.startDistance = pStartDistance;
            this.stopDistance = pStopDistance;
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
            
        }

        public boolean func_75250_a() {
            LivingEntity livingentity = this.tamable.getOwner();
            if (livingentity == null) {
                return false;
            } else if (livingentity.func_175149_v()) {
                return false;
            } else if (this.tamable.Objective != "Follow") {
               return false;
            } else if (this.tamable.func_70068_e(livingentity) < (double)(this.startDistance * this.startDistance) && !this.tamable.func_184218_aH())
            {
               return false;
            } else {
               this.owner = livingentity;
               return true;
            }
         }

         public boolean func_75253_b() {
            if (!this.navigation.func_75500_f()) {
               if (this.tamable.getOwner() == null) return false;
               else
                  if (this.tamable.Objective != "Follow") return false;
                  else            
                     return !(this.tamable.func_70068_e(this.owner) <= (double)(this.stopDistance * this.stopDistance)) || this.tamable.func_184218_aH();
            } else {
               return false;
            }
         }

         public void func_75249_e() {
            this.timeToRecalcPath = 0;
         }

         public void func_75251_c() {
            this.owner = null;
            this.navigation.func_75499_g();
         }

         public void func_75246_d() {
            this.tamable.func_70671_ap().func_75651_a(this.owner, 90.0F, 90.0F);
            if (--this.timeToRecalcPath <= 0) {
               this.timeToRecalcPath = 10;
               if (!this.tamable.isObject()) {
                  if (!this.tamable.getOwner().func_184218_aH() && this.tamable.func_184218_aH()) this.tamable.func_184210_p();
                  if (this.tamable.getOwner().func_184218_aH() && !this.tamable.func_184218_aH() && this.tamable.func_70032_d(this.tamable.getOwner()) < 8 && this.tamable.func_184228_n(this.tamable.getOwner().func_184187_bx())) this.tamable.func_184220_m(this.tamable.getOwner().func_184187_bx());
               }
               if (!this.tamable.func_110167_bD())
               {
                  this.path = this.tamable.func_70661_as().func_75494_a(this.owner, 0);
                  this.navigation.func_75484_a(this.path, this.speedModifier);
                  if (this.tamable.action != null && this.tamable.func_70068_e(this.owner) < 120) {
                     this.tamable.action = null;
                     this.tamable.func_184185_a(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
                     this.tamable.func_184185_a(ModSounds.MUSIC_NOTE.get(), 1.0F, 1.0F);
                  }
               }
            }
         }
    }

    public static class GuardOrder extends Goal {
        private final EntityMi tamable;
        private LivingEntity owner;
        private final double speedModifier;
        private final PathNavigator navigation;
        private int timeToRecalcPath;
        private final float stopDistance;
        private final float startDistance;
        private Path path;
        private int sound;
        private double go;

        public GuardOrder(EntityMi pCreature, double pSpeedModifier) {
            this.tamable = pCreature;
            this.speedModifier = pSpeedModifier;
            this.navigation = pCreature.func_70661_as();
            this.startDistance = 3.0f;
            this.stopDistance = 2.0f;
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
            
        }

        public boolean func_75250_a() {   
            if (this.tamable.Objective == "Patrol" && this.tamable.ObjectiveTarget2 == null) return false;
            else
            if (this.tamable.Objective != "Patrol" && this.tamable.Objective != "Guard" && this.tamable.Objective != "Point" && this.tamable.Objective != "Alarm" && this.tamable.Objective != "Run") return false;
            else
            if (this.tamable.ObjectiveTarget == null) return false;
            else
            if (this.tamable.Objective != "Patrol") {
               if (this.tamable.func_70092_e(this.tamable.ObjectiveTarget.func_177958_n(), this.tamable.ObjectiveTarget.func_177956_o(), this.tamable.ObjectiveTarget.func_177952_p()) < (double)(this.startDistance * this.startDistance)) return false;
               else
                  return true;
            } else
               return true;
         }

         public boolean func_75253_b() {
            if (!this.navigation.func_75500_f() || this.tamable.Objective == "Alarm" || this.tamable.Objective == "Run") {
               if (this.tamable.Objective == "Patrol") return true;
               else
                  if (this.tamable.ObjectiveTarget != null && this.tamable.Objective != "Guard" && this.tamable.Objective != "Point" && this.tamable.Objective != "Alarm" && this.tamable.Objective != "Run") return false;
                  else
                     if (this.tamable.ObjectiveTarget == null) return false;
                     else
                        if (this.tamable.ObjectiveTarget != this.tamable.CheckObjective && this.tamable.Objective != "Run") return false;
                        else
                           if (this.tamable.Objective == "Alarm" || this.tamable.Objective == "Run") return true;
                           else
            return !(this.tamable.func_70092_e(this.tamable.CheckObjective.func_177958_n(), this.tamable.CheckObjective.func_177956_o(), this.tamable.CheckObjective.func_177952_p()) <= (double)(this.stopDistance * this.stopDistance));
            } else {
               return false;
            }
         }

         public void func_75249_e() {
            this.owner = this.tamable.getOwner();
            this.timeToRecalcPath = 0;
            this.tamable.CheckObjective = this.tamable.ObjectiveTarget;
            this.tamable.ObjectiveProgress = 0;
            this.sound = 0;
            this.go = this.speedModifier;
            if (this.tamable.Objective == "Patrol") this.go *= 0.75;
            if (this.tamable.Objective == "Run") this.go *= 1.1;
            if (this.tamable.Objective == "Guard" || this.tamable.Objective == "Alarm") this.tamable.allowMove = false;
            if (this.tamable.Objective == "Alarm" || this.tamable.Objective == "Run") this.tamable.canAttack = false;
         }

         public void func_75251_c() {
            if (this.tamable.Objective != "Guard" && this.tamable.Objective != "Alarm" && this.tamable.Objective != "Run") {
               this.tamable.allowMove = true;
               this.tamable.canAttack = true;
            }
         }

         public void func_75246_d() {         
            if (--this.timeToRecalcPath <= 0) {
               this.timeToRecalcPath = 40;
               if (!this.tamable.func_110167_bD()) {
                  if (this.tamable.Objective == "Patrol" && this.tamable.func_70092_e(this.tamable.CheckObjective.func_177958_n(), this.tamable.CheckObjective.func_177956_o(), this.tamable.CheckObjective.func_177952_p()) < 25.0d) {
                     if (this.tamable.CheckObjective == this.tamable.ObjectiveTarget) this.tamable.CheckObjective = this.tamable.ObjectiveTarget2;
                     else
                     this.tamable.CheckObjective = this.tamable.ObjectiveTarget;                  
                  } else
                  if (this.tamable.ObjectiveProgress == 0 && this.tamable.Objective == "Alarm") {
                     List<EntityMi> enemy = this.alertTargets();
                     if (!enemy.isEmpty()) this.tamable.ObjectiveProgress = 1;        
                  }
                  if (this.tamable.Objective != "Alarm" || this.tamable.ObjectiveProgress != 1) {
                     if (this.tamable.Objective == "Run" && this.tamable.func_70092_e(this.tamable.ObjectiveTarget.func_177958_n(), this.tamable.ObjectiveTarget.func_177956_o(), this.tamable.ObjectiveTarget.func_177952_p()) < 50.0d)
                        this.tamable.ObjectiveProgress = 1;
                     if (this.tamable.ObjectiveProgress == 1) this.tamable.CheckObjective = this.tamable.ObjectiveTarget2;
                     if (this.tamable.CheckObjective != null) {
                        this.path = this.tamable.func_70661_as().func_225466_a(this.tamable.CheckObjective.func_177958_n(), this.tamable.CheckObjective.func_177956_o() + 1, this.tamable.CheckObjective.func_177952_p(), 0);
                        this.navigation.func_75484_a(this.path, this.go);
                        if (this.tamable.Objective == "Run" && this.tamable.field_70170_p.func_226660_f_(this.tamable.func_233580_cy_())) {
                           this.tamable.Objective = null;
                           this.tamable.MissionType = "Scout";
                           this.tamable.setPatrolling(true);
                           if (this.tamable.field_70146_Z.nextInt(5) == 0) {
                              this.tamable.patrolLeader = true;
                              this.tamable.findPatrolTarget();
                           }
                     }       
                     }
                  } else {
                     this.path = this.tamable.func_70661_as().func_75494_a(this.owner, 0);
                     this.navigation.func_75484_a(this.path, this.speedModifier * 1.5d);
                     this.timeToRecalcPath = 10;
                     if (this.tamable.func_70068_e(this.owner) < 50)
                     {
                         this.tamable.canAttack = true;
                         List<EntityMi> enemy = this.alertTargets();
                         if (enemy.isEmpty()) {
                            this.tamable.canAttack = false;
                            this.tamable.ObjectiveProgress = 0;
                        }
                     } else {
                        if (--this.sound <= 0) {
                           this.sound = 50;
                           this.tamable.func_184185_a(ModSounds.MI_ALERT.get(), 3.0F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.4F + 0.8F));
                        }
                     }
                  }
               }
            }
         }
         
         private List<EntityMi> alertTargets() {
            return this.tamable.field_70170_p.func_175647_a(EntityMi.class, this.tamable.func_174813_aQ().func_186662_g(45.0D), (candidate) -> {
               return candidate.getOwner() == null && candidate.Weapon != "Train";
            });
         }
    }

    public static class TunnelOrder extends Goal {
        private final EntityTrain tamable;
        private final double speedModifier;
        private final PathNavigator navigation;
        private int timeToRecalcPath;
        private Path path;
        private BlockPos position = null;
        private BlockPos mineblock;
        private int rr;
        private int torch;
        private boolean down;
        
        public TunnelOrder(EntityTrain pCreature, double pSpeedModifier) {
            this.tamable = pCreature;
            this.speedModifier = pSpeedModifier;
            this.navigation = pCreature.func_70661_as();
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
            
        }

        public boolean func_75250_a() {
            if (this.tamable.Objective != "Tunnel" && this.tamable.Objective != "TunnelUp") return false;
            else
            if (this.tamable.ObjectiveTarget == null) return false;
            else
            {
                if (this.tamable.Objective == "TunnelUp") this.down = false;
                else this.down = true;
                return true;
            }
         }

         public boolean func_75253_b() {
            if (this.tamable.ObjectiveTarget != this.tamable.CheckObjective) return false;
            else
               if (this.tamable.Objective != "Tunnel" && this.tamable.Objective != "TunnelUp") return false;
               else
                  if (this.tamable.Objective == "Tunnel" && !this.down) return false;
                  else
                     return true;
         }

         public void func_75249_e() {
            this.timeToRecalcPath = 0;
            this.tamable.CheckObjective = this.tamable.ObjectiveTarget;
            this.tamable.ObjectiveProgress = 0;
            this.position = this.tamable.CheckObjective;
            this.rr = 0;
         }

         public void func_75251_c() {
         }

         public void func_75246_d() {
            if (--this.timeToRecalcPath <= 0) {
               this.timeToRecalcPath = 10;
               if (!this.tamable.func_110167_bD())
               {
                  this.path = this.tamable.func_70661_as().func_225466_a(this.position.func_177958_n(), this.position.func_177956_o(), this.position.func_177952_p(), 0);
                  this.navigation.func_75484_a(this.path, this.speedModifier);
                  if (this.tamable.ObjectiveProgress > -1 && this.tamable.func_70092_e(this.position.func_177958_n(), this.position.func_177956_o(), this.position.func_177952_p()) < 4) {
                     if (this.position.func_177956_o() < 11 || this.rr == 1) {
                        this.position = this.tamable.CheckObjective;
                        this.tamable.ObjectiveProgress = -1;
                        if (!this.tamable.isTame()) this.tamable.Objective = null; 
                     } else
                     if (this.tamable.isTame() || this.tamable.ObjectiveProgress <= 27) {
                        this.rr = 0;
                        while (this.rr == 0) { 
                        this.mineblock = this.position.func_177972_a(Direction.func_176733_a(this.tamable.ObjectiveDirection)).func_177984_a().func_177984_a(); 
                        if (this.tamable.field_70170_p.func_180495_p(this.mineblock) != Blocks.field_150350_a.func_176223_P() && this.tamable.field_70170_p.func_180495_p(this.mineblock) != Blocks.field_150478_aa.func_176223_P() && this.tamable.field_70170_p.func_204610_c(this.mineblock) == Fluids.field_204541_a.func_207188_f()) {
                           if (this.tamable.field_70170_p.func_180495_p(this.mineblock).getHarvestLevel() < 3) {
                              this.tamable.field_70170_p.func_175655_b(this.mineblock, false);
                              this.timeToRecalcPath += 50; 
                              return;
                           } else {
                              this.rr = 1;
                              return;
                           }                        
                        } else {
                           this.mineblock = this.position.func_177972_a(Direction.func_176733_a(this.tamable.ObjectiveDirection)).func_177984_a();
                           if (this.tamable.field_70170_p.func_180495_p(this.mineblock) != Blocks.field_150350_a.func_176223_P() && this.tamable.field_70170_p.func_180495_p(this.mineblock) != Blocks.field_150478_aa.func_176223_P() && this.tamable.field_70170_p.func_204610_c(this.mineblock) == Fluids.field_204541_a.func_207188_f()) {   
                              if (this.tamable.field_70170_p.func_180495_p(this.mineblock).getHarvestLevel() < 3) {
                                 this.tamable.field_70170_p.func_175655_b(this.mineblock, false);
                                 this.timeToRecalcPath += 50; 
                                 return;
                              } else {
                                 this.rr = 1;
                                 return;
                              }  
                           } else {
                              this.mineblock = this.position.func_177972_a(Direction.func_176733_a(this.tamable.ObjectiveDirection));
                              if (this.tamable.field_70170_p.func_180495_p(this.mineblock) != Blocks.field_150350_a.func_176223_P() && this.tamable.field_70170_p.func_180495_p(this.mineblock) != Blocks.field_150478_aa.func_176223_P() && this.tamable.field_70170_p.func_204610_c(this.mineblock) == Fluids.field_204541_a.func_207188_f()) {   
                                 if (this.tamable.field_70170_p.func_180495_p(this.mineblock).getHarvestLevel() < 3) {
                                    this.tamable.field_70170_p.func_175655_b(this.mineblock, false);
                                    this.timeToRecalcPath += 50;
                                    if (this.torch > 5) {
                                       this.tamable.field_70170_p.func_180501_a(this.mineblock, Blocks.field_150478_aa.func_176223_P(), 3);
                                       this.torch = 0;
                                    }
                                    return;
                                 } else {
                                    this.rr = 1;
                                    return;
                                 }  
                              } else {
                                 if (this.down) this.position = this.position.func_177972_a(Direction.func_176733_a(this.tamable.ObjectiveDirection)).func_177977_b();
                                 else this.position = this.position.func_177972_a(Direction.func_176733_a(this.tamable.ObjectiveDirection)).func_177984_a();
                                 this.mineblock = this.position.func_177977_b().func_177977_b();
                                 if (this.tamable.field_70170_p.func_180495_p(this.mineblock) == Blocks.field_150350_a.func_176223_P() || this.tamable.field_70170_p.func_204610_c(this.mineblock) != Fluids.field_204541_a.func_207188_f()) {
                                    this.tamable.field_70170_p.func_180501_a(this.mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                    this.timeToRecalcPath += 30;
                                    return;
                                 } else this.tamable.ObjectiveProgress++;
                                 this.torch++;
                              }
                           }
                        }   
                     }
                     } else {
                        this.position = this.tamable.CheckObjective;
                        this.tamable.ObjectiveProgress = -1;
                        if (!this.tamable.isTame()) this.tamable.Objective = null; 
                     }
                  }
               }
            }
         }
    }

	public static class PathOrder extends Goal {
		private final EntityTrain tamable;
		private final double speedModifier;
		private final PathNavigator navigation;
		private int timeToRecalcPath;
		private Path path;
		private BlockPos position = null;
		private BlockPos mineblock;
		private int rr;
		private int index;
		private int torchCounter;

		public PathOrder(EntityTrain trainIn, double speedIn) {
			this.tamable = trainIn;
			this.speedModifier = speedIn;
			this.navigation = trainIn.func_70661_as();
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean func_75253_b() {
			if (tamable.ObjectiveTarget == tamable.CheckObjective && tamable.Objective == "Path") {
				return true;
			} else {
				return false;
			}
		}

		public boolean func_75250_a() {
			if (tamable.Objective != "Path") {
				return false;
			}
			if (tamable.ObjectiveTarget == null) {
				return false;
			}
			return true;
		}

		@Override
		public void func_75249_e() {
			this.timeToRecalcPath = 0;
			tamable.CheckObjective = tamable.ObjectiveTarget;
			tamable.ObjectiveProgress = 0;
			position = tamable.CheckObjective;
			rr = 0;
		}

		@Override
		public void func_75251_c() {

		}

		@Override
		public void func_75246_d() {
			if (--this.timeToRecalcPath <= 0) {
				this.timeToRecalcPath = 10;
				if (!this.tamable.func_110167_bD()) {
					path = tamable.func_70661_as().func_225466_a(position.func_177958_n(), position.func_177956_o(),
							position.func_177952_p(), 0);
					this.navigation.func_75484_a(path, this.speedModifier);
					if (tamable.ObjectiveProgress > -1
							&& tamable.func_70092_e(position.func_177958_n(), position.func_177956_o(),
									position.func_177952_p()) < 4) {
						if (tamable.ObjectiveProgress > 100 || rr == 1
								|| (!tamable.isTame() && tamable.ObjectiveProgress > 25)) {
							position = tamable.CheckObjective;
							tamable.ObjectiveProgress = -1;
							if (!tamable.isTame()) {
								tamable.Objective = null;
							}
						} else {
							rr = 0;
							while (rr == 0) {
								// Clear the two blocks ahead, one step at a time
								mineblock = position
										.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection))
										.func_177984_a().func_177984_a();
								if (tamable.field_70170_p.func_180495_p(mineblock) != Blocks.field_150350_a.func_176223_P()
										&& tamable.field_70170_p.func_180495_p(mineblock) != Blocks.field_150478_aa.func_176223_P()
										&& tamable.field_70170_p.func_204610_c(mineblock) == Fluids.field_204541_a.func_207188_f()) {
									if (tamable.field_70170_p.func_180495_p(mineblock).getHarvestLevel() < 3) {
										tamable.field_70170_p.func_175655_b(mineblock, false);
									} else {
										rr = 1;
									}
									timeToRecalcPath += 50;
									break;
								}
								mineblock = position
										.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection)).func_177984_a();
								if (tamable.field_70170_p.func_180495_p(mineblock) != Blocks.field_150350_a.func_176223_P()
										&& tamable.field_70170_p.func_180495_p(mineblock) != Blocks.field_150478_aa.func_176223_P()
										&& tamable.field_70170_p.func_204610_c(mineblock) == Fluids.field_204541_a.func_207188_f()) {
									if (tamable.field_70170_p.func_180495_p(mineblock).getHarvestLevel() < 3) {
										tamable.field_70170_p.func_175655_b(mineblock, false);
									} else {
										rr = 1;
									}
									timeToRecalcPath += 50;
									break;
								}
								position = position
										.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection));
								// Fill empty spots in the tunnel's side walls
								for (index = 0; index < 4; index++) {
									mineblock = position.func_177972_a(
											Direction.func_176733_a(tamable.ObjectiveDirection - 90)).func_177981_b(index);
									if (tamable.field_70170_p.func_180495_p(mineblock) == Blocks.field_150350_a.func_176223_P()) {
										tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
										timeToRecalcPath += 20;
									}
									mineblock = position.func_177972_a(
											Direction.func_176733_a(tamable.ObjectiveDirection + 90)).func_177981_b(index);
									if (tamable.field_70170_p.func_180495_p(mineblock) == Blocks.field_150350_a.func_176223_P()) {
										tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
										timeToRecalcPath += 20;
									}
								}

								mineblock = position;

								if (torchCounter > 5) {
									torchCounter = 0;
									tamable.field_70170_p.func_180501_a(mineblock.func_177984_a(), Blocks.field_150478_aa.func_176223_P(), 3);
								}

								// Floor and ceiling; placing either ends this step
								if (tamable.field_70170_p.func_180495_p(mineblock) == Blocks.field_150350_a.func_176223_P()) {
									tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
									timeToRecalcPath += 20;
									rr = -1;
								}
								mineblock = position.func_177981_b(3);
								if (tamable.field_70170_p.func_180495_p(mineblock) == Blocks.field_150350_a.func_176223_P()) {
									tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
									timeToRecalcPath += 20;
									rr = -1;
								}

								tamable.ObjectiveProgress += 1;
								torchCounter += 1;
							}
						}
					}
				}
			}
		}
	}

	public static class WallOrder extends Goal {
		private final EntityTrain tamable;
		private final double speedModifier;
		private final PathNavigator navigation;
		private int timeToRecalcPath;
		private Path path;
		private BlockPos position = null;
		private BlockPos mineblock;
		private int rr;
		private int index;
		private int torchCounter;
		private int dist;
		private int otherway;
		private boolean xway;
		private boolean xpositive;
		private boolean zpositive;
		private float quot = 0F;
		private String mission;

		public WallOrder(EntityTrain trainIn, double speedIn) {
			this.tamable = trainIn;
			this.speedModifier = speedIn;
			this.navigation = trainIn.func_70661_as();
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean func_75253_b() {
			if (tamable.ObjectiveTarget == tamable.CheckObjective
					&& tamable.ObjectiveTarget2 == tamable.CheckObjective2 && tamable.Objective == mission) {
				return true;
			} else {
				return false;
			}
		}

		public boolean func_75250_a() {
			if (tamable.Objective != "Wall" && tamable.Objective != "Road") {
				return false;
			}
			if (tamable.ObjectiveTarget == null || tamable.ObjectiveTarget2 == null) {
				return false;
			}
			return true;
		}

		@Override
		public void func_75249_e() {
			this.timeToRecalcPath = 0;
			tamable.CheckObjective = tamable.ObjectiveTarget;
			tamable.CheckObjective2 = tamable.ObjectiveTarget2;
			tamable.ObjectiveProgress = 0;
			position = tamable.CheckObjective;
			mission = tamable.Objective;

			// Walk along the longer axis, stepping the other one by the ratio quot
			rr = Math.abs(tamable.CheckObjective.func_177958_n() - tamable.CheckObjective2.func_177958_n());
			index = Math.abs(tamable.CheckObjective.func_177952_p() - tamable.CheckObjective2.func_177952_p());
			otherway = 0;
			if (rr >= index) {
				xway = true;
				quot = (float) index / rr;
				dist = rr;
			} else {
				xway = false;
				quot = (float) rr / index;
				dist = index;
			}
			if (tamable.CheckObjective.func_177958_n() - tamable.CheckObjective2.func_177958_n() > 0) {
				xpositive = false;
			} else {
				xpositive = true;
			}
			if (tamable.CheckObjective.func_177952_p() - tamable.CheckObjective2.func_177952_p() > 0) {
				zpositive = false;
			} else {
				zpositive = true;
			}

			rr = 0;

		}

		@Override
		public void func_75251_c() {

		}

		@Override
		public void func_75246_d() {
			if (--this.timeToRecalcPath <= 0) {
				this.timeToRecalcPath = 10;
				if (!this.tamable.func_110167_bD()) {
					path = tamable.func_70661_as().func_225466_a(position.func_177958_n(), position.func_177956_o(),
							position.func_177952_p(), 0);
					if (tamable.func_70092_e(position.func_177958_n(), position.func_177956_o(), position.func_177952_p()) > 75) {
						this.navigation.func_75484_a(path, this.speedModifier);
					} else {
						if (tamable.field_70170_p.func_180495_p(tamable.func_233580_cy_()).func_185904_a().func_76218_k()) {
							path = tamable.func_70661_as().func_179680_a(
									tamable.func_233580_cy_().func_177967_a(tamable.func_174811_aO(), -5), 0);
							this.navigation.func_75484_a(path, this.speedModifier);
						} else {
							this.navigation.func_75499_g();
						}
					}
					if (tamable.ObjectiveProgress > -1) {
						if (rr == 1) {
							position = tamable.CheckObjective;
							tamable.ObjectiveProgress = -1;
							if (!tamable.isTame()) {
								tamable.Objective = null;
							}
						} else {
							if (tamable.func_70092_e(position.func_177958_n(), position.func_177956_o(), position.func_177952_p()) < 75) {
								rr = 0;
								while (rr == 0) {
									if(mission == "Road") {
										mineblock = position;
										if (tamable.field_70170_p.func_180495_p(mineblock) != ModBlocks.MISTRUM_BRICK.get().func_176223_P()) {
											tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
											timeToRecalcPath += 50;
											if (torchCounter > 5) {
												torchCounter = 0;
												tamable.field_70170_p.func_180501_a(mineblock.func_177984_a(), Blocks.field_150478_aa.func_176223_P(), 3);
											}
											rr = -1;
										}
									}
									if(mission == "Wall") {
										for (index = 0; index < 7; index++) {
											mineblock = position.func_177981_b(index);
											if (!tamable.field_70170_p.func_180495_p(mineblock).func_185904_a().func_76218_k()) {
												tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
												timeToRecalcPath += 50;
												if (index == 6 && torchCounter > 5) {
													torchCounter = 0;
													if (!tamable.isTame() && !tamable.field_70170_p.func_180495_p(mineblock.func_177982_a(0,2,0)).func_185904_a().func_76218_k()) {
														tamable.spawnUnit(ModEntities.MI.get(), "Guard", "Bow",
																tamable.field_70170_p, mineblock.func_177963_a(0.5, 2, 0.5), false);
													}
													tamable.field_70170_p.func_180501_a(mineblock.func_177984_a(), Blocks.field_150478_aa.func_176223_P(), 3);
												}
												rr = -1;
												break;
											}
										}
									}
									if (rr == -1) {
										break;
									}
									
									tamable.ObjectiveProgress += 1;
									torchCounter += 1;
									if (tamable.ObjectiveProgress > dist) {
										rr = 1;
										break;
									} else if (xway) {
										if (xpositive) {
											position = position.func_177982_a(1, 0, 0);
										} else {
											position = position.func_177982_a(-1, 0, 0);
										}
										if (tamable.ObjectiveProgress * quot > otherway) {
											if (zpositive) {
												position = position.func_177982_a(0, 0, 1);
											} else {
												position = position.func_177982_a(0, 0, -1);
											}
											otherway += 1;
										}
									} else {
										if (zpositive) {
											position = position.func_177982_a(0, 0, 1);
										} else {
											position = position.func_177982_a(0, 0, -1);
										}
										if (tamable.ObjectiveProgress * quot > otherway) {
											if (xpositive) {
												position = position.func_177982_a(1, 0, 0);
											} else {
												position = position.func_177982_a(-1, 0, 0);
											}
											otherway += 1;
										}
									}
									
									if (!tamable.field_70170_p.func_180495_p(position.func_177977_b()).func_185904_a().func_76218_k()) {
										position = position.func_177982_a(0, -1, 0);
										continue;
									}
									if (tamable.field_70170_p.func_180495_p(position.func_177984_a()).func_185904_a().func_76218_k() && 
											tamable.field_70170_p.func_180495_p(position.func_177984_a()) != ModBlocks.MISTRUM_BRICK.get().func_176223_P()) {
										position = position.func_177982_a(0, 1, 0);
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	public static class StructureOrder extends Goal {
		private final EntityTrain tamable;
		private final double speedModifier;
		private final PathNavigator navigation;
		private int timeToRecalcPath;
		private Path path;
		private BlockPos position = null;
		private BlockPos mineblock;
		private int rr;
		private int index1;
		private int index2;
		private int i1;
		private int i2;
		private String mission;
		private float strucdir;

		public StructureOrder(EntityTrain trainIn, double speedIn) {
			this.tamable = trainIn;
			this.speedModifier = speedIn;
			this.navigation = trainIn.func_70661_as();
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean func_75253_b() {
			if (tamable.ObjectiveTarget == tamable.CheckObjective && tamable.Objective == mission) {
				return true;
			} else {
				return false;
			}
		}

		public boolean func_75250_a() {
			if (tamable.Objective != "StructureBarracks" && tamable.Objective != "StructureTower" && tamable.Objective != "StructurePorterPlant" && tamable.Objective != "StructureMortarBattlements") {
				return false;
			}
			if (tamable.ObjectiveTarget == null) {
				return false;
			}
			return true;
		}

		@Override
		public void func_75249_e() {
			this.timeToRecalcPath = 0;
			tamable.CheckObjective = tamable.ObjectiveTarget;
			tamable.ObjectiveProgress = 0;
			position = tamable.CheckObjective;
			mission = tamable.Objective;
			rr = 0;
			
			// Without a given direction, face the structure a random way
			if(tamable.ObjectiveDirection != 0F) {
				strucdir = tamable.ObjectiveDirection;
			} else {
				switch((int)Math.floor(Math.random() * 4)) {
					case 0:
						strucdir = Direction.NORTH.func_185119_l();
						break;
					case 1:
						strucdir = Direction.SOUTH.func_185119_l();
						break;
					case 2:
						strucdir = Direction.EAST.func_185119_l();
						break;
					case 3:
						strucdir = Direction.WEST.func_185119_l();
						break;
				}
			}
			
		}

		@Override
		public void func_75251_c() {

		}

		@Override
		public void func_75246_d() {
			timeToRecalcPath--;
			if (timeToRecalcPath <= 0) {
				timeToRecalcPath = 10;
				if (!tamable.func_110167_bD()) {
					path = tamable.func_70661_as().func_225466_a(position.func_177958_n(), position.func_177956_o(), position.func_177952_p(), 0);
					navigation.func_75484_a(path, speedModifier);
					if (tamable.ObjectiveProgress > -1) {
						if (rr == 1) {
							position = tamable.CheckObjective;
							tamable.ObjectiveProgress = -1;
							if (!tamable.isTame()) tamable.Objective = null;
						} else if (tamable.func_70092_e(position.func_177958_n(), position.func_177956_o(), position.func_177952_p()) < 75) {
							if (tamable.field_70170_p.func_180495_p(tamable.func_233580_cy_()).func_185904_a().func_76218_k()) {
								path = tamable.func_70661_as().func_179680_a(tamable.func_233580_cy_().func_177967_a(tamable.func_174811_aO(), -5), 0);
								navigation.func_75484_a(path, speedModifier);
							} else navigation.func_75499_g();
							// Scan the 7x7 layer around position: clear foreign blocks, then place one block of the current structure layer per tick
							for (rr = 0; rr == 0; ) {
								for (i1 = 0; i1 < 7; i1++) {
									for (i2 = 0; i2 < 7 && rr <= 0; i2++) {
										mineblock = position.func_177982_a(i1 - 3, 0, i2 - 3);
										if (tamable.field_70170_p.func_180495_p(mineblock).func_203425_a(ModBlocks.MISTRUM_CONDUIT.get()) || tamable.field_70170_p.func_180495_p(mineblock) == ModBlocks.MISTRUM_BRICK.get().func_176223_P() || tamable.field_70170_p.func_180495_p(mineblock) == ModBlocks.MISTRUM_PILLAR.get().func_176223_P() || tamable.field_70170_p.func_180495_p(mineblock) == ModBlocks.MISTRUM_CHISELED.get().func_176223_P() || tamable.field_70170_p.func_180495_p(mineblock) == Blocks.field_150350_a.func_176223_P() || tamable.field_70170_p.func_180495_p(mineblock) == ModBlocks.MITOPIUM_PORTER.get().func_176223_P() || tamable.field_70170_p.func_180495_p(mineblock) == ModBlocks.MITOPIUM_MORTAR.get().func_176223_P() || tamable.field_70170_p.func_180495_p(mineblock) == ModBlocks.MI_BEACON.get().func_176223_P() || tamable.field_70170_p.func_180495_p(mineblock) == ModBlocks.MI_RAX.get().func_176223_P() || tamable.field_70170_p.func_180495_p(mineblock) == ModBlocks.MI_CORE.get().func_176223_P() || tamable.field_70170_p.func_204610_c(mineblock) != Fluids.field_204541_a.func_207188_f()) {
											if (!tamable.field_70170_p.func_180495_p(mineblock).func_203425_a(ModBlocks.MISTRUM_CONDUIT.get()) && tamable.field_70170_p.func_180495_p(mineblock) != ModBlocks.MISTRUM_BRICK.get().func_176223_P() && tamable.field_70170_p.func_180495_p(mineblock) != ModBlocks.MISTRUM_PILLAR.get().func_176223_P() && tamable.field_70170_p.func_180495_p(mineblock) != ModBlocks.MISTRUM_CHISELED.get().func_176223_P() && tamable.field_70170_p.func_180495_p(mineblock) != ModBlocks.MITOPIUM_PORTER.get().func_176223_P() && tamable.field_70170_p.func_180495_p(mineblock) != ModBlocks.MITOPIUM_MORTAR.get().func_176223_P() && tamable.field_70170_p.func_180495_p(mineblock) != ModBlocks.MI_BEACON.get().func_176223_P() && tamable.field_70170_p.func_180495_p(mineblock) != ModBlocks.MI_RAX.get().func_176223_P() && tamable.field_70170_p.func_180495_p(mineblock) != ModBlocks.MI_CORE.get().func_176223_P()) {
												switch (this.mission) {
													case "StructureBarracks":
														if (i1 == 0 || i1 == 6 || i2 == 0 || i2 == 6 || tamable.ObjectiveProgress == 0 || tamable.ObjectiveProgress == 5) {
															if (tamable.ObjectiveProgress > 0 && tamable.ObjectiveProgress < 4) {
																if (i2 > 1 && i2 < 5 && i1 == 0 && strucdir == 270 || i2 > 1 && i2 < 5 && i1 == 6 && strucdir == 180 || i1 > 1 && i1 < 5 && i2 == 0 && strucdir == 90 || i1 > 1 && i1 < 5 && i2 == 6 && strucdir == 0)
																	break;
																if (i1 == 0 && i2 == 0 || i1 == 6 && i2 == 0 || i1 == 0 && i2 == 6 || i1 == 6 && i2 == 6)
																	tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
																else
																	if (tamable.ObjectiveProgress == 1 || tamable.ObjectiveProgress == 3)
																		tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
																	else
																		tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
																timeToRecalcPath += 30;
																rr = 2;
																break;
															} else if (tamable.ObjectiveProgress == 0 || tamable.ObjectiveProgress == 4 || i1 > 0 && i1 < 6 && i2 > 0 && i2 < 6 && tamable.ObjectiveProgress == 5) {
																tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
																if (tamable.ObjectiveProgress == 0 && i1 == 3 && i2 == 3) {
																	tamable.field_70170_p.func_180501_a(mineblock.func_177984_a(), ModBlocks.MI_RAX.get().func_176223_P(), 3);
																	tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MI_CORE.get().func_176223_P(), 3);
																}
																timeToRecalcPath += 30;
																rr = 2;
																if (tamable.ObjectiveProgress == 5 && i1 == 5 && i2 == 5) {
																	tamable.spawnUnit(ModEntities.MI.get(), "Point", "Spear", tamable.field_70170_p, tamable.ObjectiveTarget.func_177963_a(1.5, 2d, 0d), false);
																	tamable.spawnUnit(ModEntities.MI.get(), "Point", "Spear", tamable.field_70170_p, tamable.ObjectiveTarget.func_177963_a(-0.5, 2d, 0d), false);
																	tamable.spawnUnit(ModEntities.MI.get(), "Point", "Spear", tamable.field_70170_p, tamable.ObjectiveTarget.func_177963_a(0d, 2d, 1.5), false);
																	tamable.spawnUnit(ModEntities.MI.get(), "Point", "Spear", tamable.field_70170_p, tamable.ObjectiveTarget.func_177963_a(0d, 2d, -0.5), false);
																}
																break;
															}
														} else if ((i1 == 1 || i1 == 5 || i2 == 1 || i2 == 5) && tamable.ObjectiveProgress == 1) {
															tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_CONDUIT.get().func_176223_P(), 3);
															timeToRecalcPath += 30;
															rr = 2;
														}
														break;
													case "StructurePorterPlant":
														if (tamable.ObjectiveProgress < 5) {
															if (tamable.ObjectiveProgress > 0) {
																if (i1 == 0 || i1 == 6 || i2 == 0 || i2 == 6) {
																	if (i2 > 1 && i2 < 5 && i1 == 0 && strucdir != 270) {
																		tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
																		timeToRecalcPath += 30;
																		rr = 2;
																		break;
																	} else if (i2 > 1 && i2 < 5 && i1 == 6 && strucdir != 180) {
																		tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
																		timeToRecalcPath += 30;
																		rr = 2;
																		break;
																	} else if (i1 > 1 && i1 < 5 && i2 == 0 && strucdir != 90) {
																		tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
																		timeToRecalcPath += 30;
																		rr = 2;
																		break;
																	} else if (i1 > 1 && i1 < 5 && i2 == 6 && strucdir != 0) {
																		tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
																		timeToRecalcPath += 30;
																		rr = 2;
																	}
																	break;
																} else {
																	if (i1 == 1 && i2 == 5 || i1 == 1 && i2 == 1 || i1 == 5 && i2 == 1 || i1 == 5 && i2 == 5) {
																		tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
																		timeToRecalcPath += 30;
																		rr = 2;
																		if (tamable.ObjectiveProgress == 4 && i1 == 5 && i2 == 5) {
																			tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177982_a(1, 0, 1), ModBlocks.MITOPIUM_PORTER.get().func_176223_P(), 3);
																			tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177982_a(1, 0, -1), ModBlocks.MITOPIUM_PORTER.get().func_176223_P(), 3);
																			tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177982_a(-1, 0, 1), ModBlocks.MITOPIUM_PORTER.get().func_176223_P(), 3);
																			tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177982_a(-1, 0, -1), ModBlocks.MITOPIUM_PORTER.get().func_176223_P(), 3);
																			tamable.spawnUnit(ModEntities.MI.get(), "Operate", "Spear", tamable.field_70170_p, tamable.ObjectiveTarget.func_177963_a(1.5, 1d, 1.5), false);
																			tamable.spawnUnit(ModEntities.MI.get(), "Operate", "Spear", tamable.field_70170_p, tamable.ObjectiveTarget.func_177963_a(1.5, 1d, -0.5), false);
																			tamable.spawnUnit(ModEntities.MI.get(), "Operate", "Spear", tamable.field_70170_p, tamable.ObjectiveTarget.func_177963_a(-0.5, 1d, 1.5), false);
																			tamable.spawnUnit(ModEntities.MI.get(), "Operate", "Spear", tamable.field_70170_p, tamable.ObjectiveTarget.func_177963_a(-0.5, 1d, -0.5), false);
																		}
																		break;
																	} else if (tamable.ObjectiveProgress == 4 && (i1 == 1 || i1 == 5 || i2 == 1 || i2 == 5)) {
																		tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
																		timeToRecalcPath += 30;
																		rr = 2;
																		break;
																	} else if (tamable.ObjectiveProgress == 1 && (i1 == 1 || i1 == 5 || i2 == 1 || i2 == 5)) {
																		tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_CONDUIT.get().func_176223_P(), 3);
																		timeToRecalcPath += 30;
																		rr = 2;
																	}
																	break;
																}
															} else {
																tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
																if (tamable.ObjectiveProgress == 0 && i1 == 3 && i2 == 3)
																	tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MI_CORE.get().func_176223_P(), 3);
																timeToRecalcPath += 30;
																rr = 2;
															}
														}
														break;
													case "StructureMortarBattlements":
														if (tamable.ObjectiveProgress < 3) {
															if (tamable.ObjectiveProgress > 0) {
																if (i1 == 0 || i1 == 6 || i2 == 0 || i2 == 6) {
																	if (i2 > 1 && i2 < 5 && i1 == 0 && strucdir != 270) {
																		break;
																	} else if (i2 > 1 && i2 < 5 && i1 == 6 && strucdir != 180) {
																		break;
																	} else if (i1 > 1 && i1 < 5 && i2 == 0 && strucdir != 90) {
																		break;
																	} else if (i1 > 1 && i1 < 5 && i2 == 6 && strucdir != 0) {
																		break;
																	} else {
																		tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
																		timeToRecalcPath += 30;
																		rr = 2;
																		if (tamable.ObjectiveProgress == 2 && i1 == 6 && i2 == 6) {
																			tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177982_a(2, 1, 2), ModBlocks.MITOPIUM_MORTAR.get().func_176223_P(), 3);
																			tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177982_a(2, 1, -2), ModBlocks.MITOPIUM_MORTAR.get().func_176223_P(), 3);
																			tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177982_a(-2, 1, 2), ModBlocks.MITOPIUM_MORTAR.get().func_176223_P(), 3);
																			tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177982_a(-2, 1, -2), ModBlocks.MITOPIUM_MORTAR.get().func_176223_P(), 3);
																			tamable.spawnUnit(ModEntities.MI.get(), "Operate", "", tamable.field_70170_p, tamable.ObjectiveTarget.func_177963_a(2.5, 2d, 2.5), false);
																			tamable.spawnUnit(ModEntities.MI.get(), "Operate", "", tamable.field_70170_p, tamable.ObjectiveTarget.func_177963_a(2.5, 2d, -1.5), false);
																			tamable.spawnUnit(ModEntities.MI.get(), "Operate", "", tamable.field_70170_p, tamable.ObjectiveTarget.func_177963_a(-1.5, 2d, 2.5), false);
																			tamable.spawnUnit(ModEntities.MI.get(), "Operate", "", tamable.field_70170_p, tamable.ObjectiveTarget.func_177963_a(-1.5, 2d, -1.5), false);
																		}
																		break;
																	}
																} else if (tamable.ObjectiveProgress == 1 && (i1 == 1 || i1 == 5 || i2 == 1 || i2 == 5)) {
																	tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_CONDUIT.get().func_176223_P(), 3);
																	timeToRecalcPath += 30;
																	rr = 2;
																}
															} else {
																tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
																if (tamable.ObjectiveProgress == 0 && i1 == 3 && i2 == 3)
																	tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MI_CORE.get().func_176223_P(), 3);
																timeToRecalcPath += 30;
																rr = 2;
															}
														}
													default:
												}
											}
										} else {
											if (tamable.field_70170_p.func_180495_p(mineblock).getHarvestLevel() < 3) {
												tamable.field_70170_p.func_175655_b(mineblock, false);
												timeToRecalcPath += 30;
												rr = 2;
											}
											break;
										}
									}
									if (rr > 0) break;
								}
								if (rr > 0) break;
								position = position.func_177984_a();
								tamable.ObjectiveProgress++;
								switch (this.mission) {
									default:
										if (tamable.ObjectiveProgress > 5) rr = 1;
								}
							}
						}
					}
				}
			}
		}
	}

    public static class ScoutOrder extends Goal {
        private final EntityTrain tamable;
        private LivingEntity owner;
        private final double speedModifier;
        private final PathNavigator navigation;
        private int timeToRecalcPath;
        private Path path;

        public ScoutOrder(EntityTrain tameableIn, double speed) {
            this.tamable = tameableIn;
            this.speedModifier = speed;
            this.navigation = tameableIn.func_70661_as();
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean func_75250_a() {
            if (this.tamable.Objective == "Scout" && this.tamable.ObjectiveTarget != null) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean func_75253_b() {
            return this.tamable.Objective == "Scout" && (this.tamable.ObjectiveTarget == this.tamable.CheckObjective || this.tamable.ObjectiveTarget2 == this.tamable.CheckObjective);
        }

        @Override
        public void func_75249_e() {
            this.owner = this.tamable.getOwner();
            this.timeToRecalcPath = 0;
            this.tamable.ObjectiveTarget2 = this.tamable.func_233580_cy_().func_177967_a(Direction.func_176733_a(this.tamable.ObjectiveDirection), this.tamable.func_70681_au().nextInt(100) + 250);
            this.tamable.ObjectiveTarget2 = this.tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, this.tamable.ObjectiveTarget2);
            this.tamable.CheckObjective = this.tamable.ObjectiveTarget2;
            this.tamable.ObjectiveProgress = 0;
            this.tamable.canAttack = false;
        }

        @Override
        public void func_75251_c() {
            this.tamable.canAttack = true;
        }

        @Override
        public void func_75246_d() {
            if (this.tamable.field_70170_p.func_204610_c(this.tamable.func_233580_cy_().func_177977_b()) != Fluids.field_204541_a.func_207188_f()) {// bridge over fluid below
                this.tamable.field_70170_p.func_180501_a(this.tamable.func_233580_cy_().func_177977_b(), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
            }
            // light up dark spots with a torch
            if (this.tamable.field_70170_p.func_226658_a_(LightType.BLOCK, this.tamable.func_233580_cy_()) < 3 && this.tamable.field_70170_p.func_180495_p(this.tamable.func_233580_cy_()) == Blocks.field_150350_a.func_176223_P() && this.tamable.field_70170_p.func_204610_c(this.tamable.func_233580_cy_().func_177977_b()) != Fluids.field_204541_a.func_207188_f() && this.tamable.field_70170_p.func_180495_p(this.tamable.func_233580_cy_().func_177977_b()) != Blocks.field_150350_a.func_176223_P()) {
                this.tamable.field_70170_p.func_180501_a(this.tamable.func_233580_cy_(), Blocks.field_150478_aa.func_176223_P(), 3);
            }
            if (--this.timeToRecalcPath <= 0) {
                this.timeToRecalcPath = 60;
                if (!this.tamable.func_110167_bD()) {
                    if (this.tamable.ObjectiveProgress == 0
                            && this.tamable.func_70092_e(this.tamable.CheckObjective.func_177958_n(), this.tamable.CheckObjective.func_177956_o(), this.tamable.CheckObjective.func_177952_p()) < 100.0) {// reached search area
                        this.tamable.CheckObjective = this.tamable.ObjectiveTarget;
                        this.tamable.ObjectiveProgress = 1;
                    }
                    if (this.tamable.ObjectiveProgress == 1 && this.tamable.func_70068_e(this.owner) < 25.0) {// return to player
                        this.tamable.field_70170_p.func_217376_c(
                                new ItemEntity(this.tamable.field_70170_p, this.tamable.func_226277_ct_(),
                                        this.tamable.func_226278_cu_(), this.tamable.func_226281_cx_(),
                                        FilledMapItem.func_195952_a(this.tamable.field_70170_p, this.tamable.ObjectiveTarget2.func_177958_n(), this.tamable.ObjectiveTarget2.func_177952_p(), (byte) 0, true, false)));
                        this.tamable.ObjectiveProgress = 2;
                    }
                    this.path = this.tamable.func_70661_as().func_225466_a(this.tamable.CheckObjective.func_177958_n(), this.tamable.CheckObjective.func_177956_o() + 1.0, this.tamable.CheckObjective.func_177952_p(), 0);
                    this.navigation.func_75484_a(this.path, this.speedModifier);
                }
            }
        }
    }

    public static class OperateOrder extends Goal {
        private final EntityTrain tamable;
        private LivingEntity owner;
        private final double speedModifier;
        private final PathNavigator navigation;
        private int timeToRecalcPath;
        private Path path;
        private int exe;
        private String exeType;
        private BlockPos exePlace;
        private int bomb;
        private int mining;
        private List<ItemStack> drops = new ArrayList<ItemStack>();

        public OperateOrder(EntityTrain tameableIn, double speed) {
            this.tamable = tameableIn;
            this.speedModifier = speed;
            this.navigation = tameableIn.func_70661_as();
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean func_75250_a() {
            if (this.tamable.Objective == "Operate" && this.tamable.ObjectiveTarget != null) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean func_75253_b() {
            if (this.tamable.Objective == "Operate" && this.tamable.ObjectiveTarget != null) {
                if (this.tamable.CheckObjective != this.tamable.ObjectiveTarget) {
                    return false;
                } else {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void func_75249_e() {
            this.owner = this.tamable.getOwner();
            this.timeToRecalcPath = 0;
            this.tamable.CheckObjective = this.tamable.ObjectiveTarget;
            this.tamable.ObjectiveProgress = 0;
            this.tamable.allowMove = false;
            this.tamable.canAttack = false;
            this.mining = 0;
        }

        @Override
        public void func_75251_c() {
            this.tamable.allowMove = true;
            this.tamable.canAttack = true;
        }

        @Override
        public void func_75246_d() {
            if (this.exeType != null && this.exe > 0) {
                exe--;
                if (exe == 80 && this.exeType == "Mortar") {
                    this.tamable.field_70170_p.func_184133_a(null, this.exePlace, ModSounds.MUSIC_MORTAR.get(), SoundCategory.HOSTILE, 3F, 1.0F);
                }
                if (exe == 20) {// shoot
                    switch (this.exeType) {
                        case "Mortar":
                            Explosion.Mode boom = Explosion.Mode.NONE;
                            this.tamable.field_70170_p.func_217385_a(null, this.exePlace.func_177958_n(), this.exePlace.func_177956_o(), this.exePlace.func_177952_p(), 3F, boom);
                            this.tamable.field_70170_p.func_217398_a(null, this.exePlace.func_177958_n(), this.exePlace.func_177956_o(), this.exePlace.func_177952_p(), 1F, true, Explosion.Mode.DESTROY);
                            break;
                        case "Teleport":
                            this.tamable.ObjectiveProgress = 1;
                            this.tamable.func_70634_a(this.exePlace.func_177958_n(), this.exePlace.func_177956_o(), this.exePlace.func_177952_p());
                            this.tamable.func_184185_a(SoundEvents.field_187534_aX, 1.0F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
                            this.tamable.func_184185_a(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
                            break;
                        case "ControlsOn":
                            this.tamable.func_184185_a(ModSounds.MI_YES.get(), 1.0F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
                            this.tamable.field_70170_p.func_180501_a(this.tamable.ObjectiveTarget, ModBlocks.MITOPIUM_CONTROLS.get().func_176223_P(), 3);
                            break;
                        case "ControlsOff":
                            this.tamable.func_184185_a(ModSounds.MI_YES.get(), 1.0F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
                            this.tamable.field_70170_p.func_180501_a(this.tamable.ObjectiveTarget, ModBlocks.MITOPIUM_CONTROLS_INACTIVE.get().func_176223_P(), 3);
                            break;
                    }
                }
                if (this.exe == 0 && this.exeType == "Teleport") {// Teleport ending
                    this.tamable.func_184185_a(ModSounds.MUSIC_NOTE.get(), 1.0F, 1.0F);
                    this.exeType = null;
                }
            }
            if (!this.tamable.isTame()) {
                if (--this.bomb <= 0) {
                    this.bomb = 600 + this.tamable.func_70681_au().nextInt(400);
                    if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_MORTAR.get().func_176223_P()) {
                        List<PlayerEntity> targets = ((EntityMi) this.tamable).findPlayers(this.tamable, 220D, 48D, true);
                        if (!targets.isEmpty()) {
                            this.tamable.action = targets.get(this.tamable.func_70681_au().nextInt(targets.size())).func_233580_cy_();
                        }
                    }
                }
            }
            if (--this.timeToRecalcPath <= 0) {
                if (!this.tamable.isTame() && (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_MORTAR_INACTIVE.get().func_176223_P() || this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_PORTER_INACTIVE.get().func_176223_P())) {// Task Fail
                    List<PlayerEntity> targets = ((EntityMi) this.tamable).findPlayers(this.tamable, 8D, 8D, false);
                    if (!targets.isEmpty()) {
                        this.tamable.field_70170_p.func_175655_b(this.tamable.ObjectiveTarget, false);
                        this.tamable.Objective = null;
                        return;
                    }
                }
                this.timeToRecalcPath = 60;
                if (!this.tamable.func_110167_bD()) {
                    if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_MINER.get().func_176223_P() || this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_MINER_INACTIVE.get().func_176223_P()) {
                        World world = this.tamable.field_70170_p;
                        BlockPos pos = this.tamable.func_233580_cy_();
                        if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_MINER.get().func_176223_P()) {
                            boolean go = true;
                            BlockPos chop = this.tamable.ObjectiveTarget;
                            while (go) {
                                this.mining++;
                                chop = this.tamable.ObjectiveTarget.func_177979_c(this.mining);
                                if (chop.func_177956_o() < 3 || this.tamable.field_70170_p.func_180495_p(chop).getHarvestLevel() > 2 || world.func_180495_p(chop).func_203425_a(Blocks.field_150357_h)) {
                                    go = false;
                                    this.mining = 0;
                                    this.tamable.field_70170_p.func_180501_a(this.tamable.ObjectiveTarget, ModBlocks.MITOPIUM_MINER_INACTIVE.get().func_176223_P(), 3);
                                } else if (this.tamable.field_70170_p.func_180495_p(chop).func_185904_a().func_76220_a()) {
                                    this.drops.add(this.tamable.field_70170_p.func_180495_p(chop).func_177230_c().func_199767_j().func_190903_i());
                                    this.tamable.field_70170_p.func_180501_a(chop, ModBlocks.MISTRUM_SOIL.get().func_176223_P(), 3);
                                    go = false;
                                }
                            }
                        }
                        if (this.owner != null && !this.drops.isEmpty() && this.tamable.func_70032_d(this.owner) < 4.0F) {
                            for (ItemStack it : this.drops) {
                                world.func_217376_c(new ItemEntity(world, pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, it));
                            }
                            this.drops = new ArrayList<ItemStack>();
                        }
                    } else if (this.tamable.action != null) {// Mortar shoot at enemies, Porter
                        if (this.exe <= 0) {
                            if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_MORTAR.get().func_176223_P()) {
                                this.tamable.field_70170_p.func_180501_a(this.tamable.ObjectiveTarget, ModBlocks.MITOPIUM_MORTAR_INACTIVE.get().func_176223_P(), 3);
                                this.exe = 90 + this.tamable.func_70681_au().nextInt(60);
                                this.exeType = "Mortar";
                                this.exePlace = this.tamable.action.func_177982_a(this.tamable.func_70681_au().nextInt(16) - 8, 0, this.tamable.func_70681_au().nextInt(16) - 8);
                                this.exePlace = this.tamable.field_70170_p.func_205770_a(Heightmap.Type.WORLD_SURFACE, this.exePlace);
                            } else if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_PORTER.get().func_176223_P() && this.tamable.ObjectiveProgress == 0) {
                                this.tamable.field_70170_p.func_180501_a(this.tamable.ObjectiveTarget, ModBlocks.MITOPIUM_PORTER_INACTIVE.get().func_176223_P(), 3);
                                this.exe = 60 + this.tamable.func_70681_au().nextInt(80);
                                this.exeType = "Teleport";
                                this.exePlace = this.tamable.action.func_177982_a(this.tamable.func_70681_au().nextInt(10) - 5, 0, this.tamable.func_70681_au().nextInt(10) - 5);
                                this.exePlace = this.tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, this.exePlace);
                            } else if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_CONTROLS.get().func_176223_P()) {
                                this.exe = 30 + this.tamable.func_70681_au().nextInt(20);
                                this.exeType = "ControlsOff";
                            } else if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_CONTROLS_INACTIVE.get().func_176223_P()) {
                                this.exe = 30 + this.tamable.func_70681_au().nextInt(20);
                                this.exeType = "ControlsOn";
                            }
                        }
                        this.tamable.action = null;
                    }
                    if (this.tamable.ObjectiveProgress == 1) {// back to mechanism
                        this.tamable.allowMove = true;
                        this.tamable.canAttack = true;
                        if (this.tamable.func_70661_as().func_75500_f()) {
                            if (this.tamable.isTame()) {
                                this.path = this.tamable.func_70661_as().func_75494_a(this.owner, 0);
                            } else {
                                this.path = this.tamable.func_70661_as().func_225466_a(this.tamable.ObjectiveTarget.func_177958_n(), this.tamable.ObjectiveTarget.func_177956_o(), this.tamable.ObjectiveTarget.func_177952_p(), 0);
                            }
                            this.navigation.func_75484_a(this.path, this.speedModifier);
                        }
                        if (this.tamable.func_70092_e(this.tamable.ObjectiveTarget.func_177958_n(), this.tamable.ObjectiveTarget.func_177956_o(), this.tamable.ObjectiveTarget.func_177952_p()) < 200.0) {
                            this.tamable.ObjectiveProgress = 0;// you ended Operating
                        }
                    } else {// go to the mechanism
                        this.path = this.tamable.func_70661_as().func_225466_a(this.tamable.CheckObjective.func_177958_n(), this.tamable.CheckObjective.func_177956_o() + 1.0, this.tamable.CheckObjective.func_177952_p(), 0);
                        this.navigation.func_75484_a(this.path, this.speedModifier);
                    }
                }
            }
        }
    }

    public static class ExecuteTactic extends Goal {
        private final EntityMi tamable;
        private final double speedModifier;
        private final PathNavigator navigation;
        private int timeToRecalcPath;
        private Path path;
        private String executing;
        private double go;
        private boolean peace = false;
        private BlockPos targetblock;//for resource gathering

        public ExecuteTactic(EntityMi tameableIn, double speed) {
            this.tamable = tameableIn;
            this.speedModifier = speed;
            this.navigation = tameableIn.func_70661_as();
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean func_75250_a() {
            if (this.tamable.Tactic == "") {
                return false;
            }
            return true;
        }

        @Override
        public boolean func_75253_b() {
            if (this.tamable.Tactic == this.executing && this.tamable.TacticTimer >= 1) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void func_75249_e() {// set up the current tactic
            this.timeToRecalcPath = 0;
            this.executing = this.tamable.Tactic;
            this.peace = false;
            this.go = this.speedModifier * 1.3D;
            switch (this.tamable.Tactic) {
                case "Camp":
                    this.peace = true;
                    this.tamable.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 0, false, false));
                    break;
                case "Sow":
                    this.peace = true;
                    break;
                case "Resources":
                    this.peace = true;
                    break;
                case "Surround":
                    this.tamable.func_195064_c(new EffectInstance(Effects.field_76444_x, 60, 0, false, false));
                    this.go = this.speedModifier * 1.5D;
                    break;
                case "Evacuate":
                    this.go = this.speedModifier * 1.4D;
                    this.tamable.canAttack = false;
                    if (this.tamable.func_70638_az() != null && this.tamable.func_70032_d(this.tamable.func_70638_az()) < 10.0F) {
                        this.tamable.func_70638_az().func_195064_c(new EffectInstance(Effects.field_76440_q, 80, 0, false, false));
                        this.tamable.func_184185_a(SoundEvents.field_187625_bm, 3.0F, 1.0F / (this.tamable.field_70146_Z.nextFloat() * 0.2F + 0.9F));
                    }
                    if (this.tamable.func_184218_aH() && this.tamable.func_184187_bx() instanceof EntityLoon) {
                        ((EntityLoon) this.tamable.func_184187_bx()).Tactic = this.tamable.Tactic;
                        ((EntityLoon) this.tamable.func_184187_bx()).TacticPos = this.tamable.TacticPos;
                    }
                    break;
                case "Escape":
                    this.go = this.speedModifier * 1.4D;
                    this.tamable.canAttack = false;
                    if (this.tamable.func_184218_aH() && this.tamable.func_184187_bx() instanceof EntityLoon) {
                        ((EntityLoon) this.tamable.func_184187_bx()).Tactic = this.tamable.Tactic;
                        ((EntityLoon) this.tamable.func_184187_bx()).TacticPos = this.tamable.TacticPos;
                    }
                    break;
                case "Surrender":
                    this.tamable.Peace = true;
                    this.go = this.speedModifier * 1.0D;
                    this.tamable.canAttack = false;
                    this.tamable.field_70767_i.func_75660_a();
                    if (this.tamable.func_184582_a(EquipmentSlotType.MAINHAND) != null) {
                        this.tamable.func_199703_a(this.tamable.func_184582_a(EquipmentSlotType.MAINHAND).func_77973_b());
                        this.tamable.func_184582_a(EquipmentSlotType.MAINHAND).func_190918_g(1);
                    }
                    if (this.tamable.func_184582_a(EquipmentSlotType.OFFHAND) != null) {
                        this.tamable.func_199703_a(this.tamable.func_184582_a(EquipmentSlotType.OFFHAND).func_77973_b());
                        this.tamable.func_184582_a(EquipmentSlotType.OFFHAND).func_190918_g(1);
                    }
                    break;
                case "Descend":
                    this.tamable.func_195064_c(new EffectInstance(Effects.field_204839_B, 100, 1, false, false));
                    if (this.tamable.func_184218_aH() && this.tamable.func_184187_bx() instanceof EntityLoon) {
                        ((EntityLoon) this.tamable.func_184187_bx()).func_195064_c(new EffectInstance(Effects.field_204839_B, 100, 1, false, false));
                    }
                    this.tamable.TacticTimer = 200;
                    break;
            }
        }

        @Override //when the tactic ends
        public void func_75251_c() {
            if (tamable.Tactic != null) {
                switch(tamable.Tactic) {
                default: //do nothing for misspell
                    break;
                case "RegroupGo":
                    tamable.potion(tamable, Potions.field_185222_E);
                    tamable.func_195064_c(new EffectInstance(Effects.field_76421_d, 30, 4,false,false));
                    break;
                case "ChargeGo":
                    tamable.field_70767_i.func_75660_a();
                    tamable.func_195064_c(new EffectInstance(Effects.field_76424_c, 120, 3,false,false));
                    tamable.func_195064_c(new EffectInstance(Effects.field_76444_x, 120,0,false,false));
                    break;
                case "Shield":
                    tamable.func_195064_c(new EffectInstance(Effects.field_76429_m, 200, 3,false,false));
                    tamable.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 3,false,false));
                    if (tamable.Weapon == "Spear" || tamable.Weapon == "SpearMiridium") {
                        tamable.setBlocking(200);
                    }
                    if (tamable.func_184218_aH() && tamable.func_184187_bx() instanceof EntityMi) {
                        EntityMi v = (EntityMi)tamable.func_184187_bx();
                        v.func_195064_c(new EffectInstance(Effects.field_76429_m, 200, 3,false,false));
                        v.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 3,false,false));
                    }
                    if (tamable.Weapon == "Bow" && !(tamable instanceof EntityCommando)) {
                    }
                    break;
                case "EvacuateCamp":
                    tamable.canAttack = true;
                    break;
                case "Evacuate":
                    tamable.canAttack = true;
                    break;
                case "Grenade":
                    if (tamable.isPatrolLeader()||tamable.field_70146_Z.nextInt(4) == 0) {
                        tamable.field_70767_i.func_75660_a();
                        World wo = tamable.field_70170_p;
                        if (!wo.field_72995_K && tamable.func_70638_az() != null) {
                            EntityBombimi en = ModEntities.BOMBIMI.get().func_200721_a(wo);
                            Vector3d posm = tamable.func_213303_ch();
                            Vector3d post = tamable.func_70638_az().func_213303_ch();
                            en.func_233576_c_(posm.func_72441_c(0, 1, 0));//make
                            en.setGrenade();
                            Vector3d move = new Vector3d(post.field_72450_a - posm.field_72450_a,post.field_72448_b - posm.field_72448_b,post.field_72449_c - posm.field_72449_c).func_216372_d(0.15, 0.15, 0.15).func_72441_c(0,0.2,0);//extra speed help y
                            en.func_213317_d(move);
                            wo.func_217376_c(en);
                        }
                    }
                    break;
                }
            }
            tamable.Tactic = "";
        }
        
        @Override
        public void func_75246_d() {
            if(--this.timeToRecalcPath <= 0) {
                BlockPos mine = null;
                this.timeToRecalcPath = 10;
                tamable.TacticTimer = tamable.TacticTimer - 10;
                double tardis = tamable.func_70092_e((double)tamable.TacticPos.func_177958_n(),(double)tamable.TacticPos.func_177956_o(),(double)tamable.TacticPos.func_177952_p());
                if (!tamable.func_110167_bD()) {
                    switch(tamable.Tactic) {
                    default: //do nothing for misspell
                        if (tardis < 9) {
                            navigation.func_75499_g();
                            tamable.TacticTimer = 0;
                        } else {
                            path = tamable.func_70661_as().func_225466_a((double)tamable.TacticPos.func_177958_n(),
                                    (double)tamable.TacticPos.func_177956_o(), (double)tamable.TacticPos.func_177952_p(), 0);
                                navigation.func_75484_a(this.path, this.go);
                        }
                        break;
                    case "Resources":
                        if (targetblock == null) {
                            for (int ix = -10; ix < 11; ix ++) {
                                for (int iz = -10; iz < 11; iz ++) {
                                    for (int iy = -2; iy < 6; iy ++) {
                                        mine = tamable.func_233580_cy_().func_177982_a(ix, iy, iz);
                                        if (BlockTags.field_200031_h.func_230235_a_(tamable.field_70170_p.func_180495_p(mine).func_177230_c())
                                                || tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150366_p)
                                                || tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150365_q)
                                                || tamable.field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUMORE.get())
                                                || tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150434_aF)){
                                            targetblock = mine;
                                            ix = 11;
                                            iz = 11;
                                            iy = 6;
                                        }
                                    }
                                }
                            }
                        }
                        if (targetblock != null) {
                            mine = targetblock;
                            if (tamable.func_70092_e((double)mine.func_177958_n(),(double)tamable.func_233580_cy_().func_177956_o(),(double)mine.func_177952_p()) < 16) {
                                tamable.field_70170_p.func_175655_b(mine, false);
                                this.timeToRecalcPath = timeToRecalcPath + 30;
                                navigation.func_75499_g();
                                targetblock = null;
                                //target the block on top next
                                mine = mine.func_177984_a();
                                if (tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196617_K)
                                        || tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196621_O)
                                        || tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196623_P)
                                        || tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196619_M)
                                        || tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196618_L)
                                        || tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196620_N)
                                        || tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150366_p)
                                        || tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150365_q)
                                        || tamable.field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUMORE.get())
                                        || tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150434_aF)){
                                    targetblock = mine;
                                }
                            }
                            else {
                                path = tamable.func_70661_as().func_225466_a((double)mine.func_177958_n(),
                                        (double)mine.func_177956_o(), (double)mine.func_177952_p(), 0);
                                    navigation.func_75484_a(this.path, this.go);
                            }
                        }
                        break;
                    case "Sow":
                        if (tardis < 9) {
                            navigation.func_75499_g();
                            mine = tamable.TacticPos;
                            while (!tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_185904_a().func_76220_a()) {
                                mine = mine.func_177977_b();
                            }
                            if (tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_150346_d) 
                                    || tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_196658_i)
                                    || tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(ModBlocks.MISTRUM_SOIL.get())
                                    || tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(ModBlocks.MISTRUM_GRASS.get()))
                            {//if there is dirt plant mispores
                                tamable.field_70170_p.func_180501_a(mine, ModBlocks.MISPOREPLANT.get().func_176223_P(),  3);
                            }
                            tamable.TacticTimer = 0;
                        } else {
                            path = tamable.func_70661_as().func_225466_a((double)tamable.TacticPos.func_177958_n(),
                                    (double)tamable.TacticPos.func_177956_o(), (double)tamable.TacticPos.func_177952_p(), 0);
                                navigation.func_75484_a(this.path, this.go);
                        }
                        break;
                    case "Camp":
                        if (tardis < 9) {
                            if (tamable.field_70170_p.func_180495_p(tamable.func_233580_cy_()).func_185904_a().func_76220_a()) {//stuck inside a block, move up
                                path = tamable.func_70661_as().func_225466_a((double)tamable.TacticPos.func_177958_n(),
                                        (double)tamable.TacticPos.func_177956_o() + 3d, (double)tamable.TacticPos.func_177952_p(), 0);
                                    navigation.func_75484_a(this.path, this.go);
                            }
                            else
                                navigation.func_75499_g();
                            mine = tamable.TacticPos;
                            if (!tamable.field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MITREAN_LOG.get())) {//if not set up, build the post
                                while (!tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_185904_a().func_76220_a()) {//go down
                                    mine = mine.func_177977_b();
                                }
                                tamable.field_70170_p.func_180501_a(mine, ModBlocks.MITREAN_LOG.get().func_176223_P(),  3);
                                tamable.field_70170_p.func_180501_a(mine.func_177984_a(), ModBlocks.MITREAN_LOG.get().func_176223_P(),  3);
                                tamable.field_70170_p.func_180501_a(mine.func_177981_b(2), ModBlocks.MITREAN_LOG.get().func_176223_P(),  3);
                                this.timeToRecalcPath = timeToRecalcPath + 30;
                                if (tamable.field_70146_Z.nextInt(3) == 0) {//sometimes place a roof
                                    for (int ix = -2; ix < 3; ix ++) {
                                        for (int iz = -2; iz < 3; iz ++) {
                                            if (!tamable.field_70170_p.func_180495_p(mine.func_177982_a(ix, 3, iz)).func_185904_a().func_76220_a() && Math.abs(ix) + Math.abs(iz) < 4) {
                                                tamable.field_70170_p.func_180501_a(mine.func_177982_a(ix, 3, iz), ModBlocks.MITREAN_PLANKS_SLAB.get().func_176223_P(),  3);
                                            }
                                        }
                                    }
                                    this.timeToRecalcPath = timeToRecalcPath + 80;
                                }
                                tamable.TacticTimer = 0;
                            } else {//if set up, place planks at a spot nearby
                                mine = tamable.TacticPos.func_177982_a(tamable.field_70146_Z.nextInt(5) - 2, 0, tamable.field_70146_Z.nextInt(5) - 2);
                                while(tamable.field_70170_p.func_180495_p(mine).func_185904_a().func_76220_a()) {
                                    mine = mine.func_177984_a();
                                }
                                while (!tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_185904_a().func_76220_a()) {
                                    mine = mine.func_177977_b();
                                }
                                tamable.field_70170_p.func_180501_a(mine, ModBlocks.MITREAN_PLANKS.get().func_176223_P(),  3);
                                this.timeToRecalcPath = timeToRecalcPath + 70;
                            }
                        } else {
                            path = tamable.func_70661_as().func_225466_a((double)tamable.TacticPos.func_177958_n(),
                                    (double)tamable.TacticPos.func_177956_o(), (double)tamable.TacticPos.func_177952_p(), 0);
                                navigation.func_75484_a(this.path, this.go);
                        }
                        break;
                    case "Regroup":
                        if (tardis < 9) {
                            navigation.func_75499_g();
                            tamable.TacticTimer = 20;
                            tamable.Tactic = "RegroupGo";
                            this.executing = "RegroupGo";
                            tamable.func_195064_c(new EffectInstance(Effects.field_76421_d, 20, 4,false,false));
                        } else {
                            path = tamable.func_70661_as().func_225466_a((double)tamable.TacticPos.func_177958_n(),
                                    (double)tamable.TacticPos.func_177956_o(), (double)tamable.TacticPos.func_177952_p(), 0);
                                navigation.func_75484_a(this.path, this.go);
                        }
                        break;
                    case "RegroupGo":
                        navigation.func_75499_g();
                        break;
                    case "ChargeGo":
                        navigation.func_75499_g();
                        break;
                    case "Charge":
                        if (tardis < 9) {
                            navigation.func_75499_g();
                            tamable.TacticTimer = 30;
                            tamable.Tactic = "ChargeGo";
                            this.executing = "ChargeGo";
                            tamable.func_195064_c(new EffectInstance(Effects.field_76421_d, 30, 4,false,false));
                        } else {
                            path = tamable.func_70661_as().func_225466_a((double)tamable.TacticPos.func_177958_n(),
                                    (double)tamable.TacticPos.func_177956_o(), (double)tamable.TacticPos.func_177952_p(), 0);
                                navigation.func_75484_a(this.path, this.go);
                        }
                        break;
                    case "BeaconGo":
                        navigation.func_75499_g();
                        break;
                    case "Beacon":
                        if (tardis < 4) {
                            navigation.func_75499_g();
                            tamable.TacticTimer = 30;
                            tamable.Tactic = "BeaconGo";
                            this.executing = "BeaconGo";
                            tamable.field_70170_p.func_180501_a(tamable.TacticPos, ModBlocks.MI_BEACON_INACTIVE.get().func_176223_P(),  3);
                        } else {
                            path = tamable.func_70661_as().func_225466_a((double)tamable.TacticPos.func_177958_n(),
                                    (double)tamable.TacticPos.func_177956_o(), (double)tamable.TacticPos.func_177952_p(), 0);
                                navigation.func_75484_a(this.path, this.go);
                        }
                        break;
                    case "Descend":
                        if (tamable.func_233570_aj_()) {
                            tamable.TacticTimer = 0;
                            tamable.func_184185_a(ModSounds.MI_REINFORCE.get(), 3.0F, 1.0F / (tamable.field_70146_Z.nextFloat() * 0.2F + 0.9F));
                        }
                        break;
                    case "Evacuate":
                        if (tardis < 50) {
                            mine = tamable.TacticPos;
                            if (!tamable.field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MI_BEACON_DISTRESS.get())) {
                                tamable.field_70170_p.func_180501_a(mine, ModBlocks.MI_BEACON_DISTRESS.get().func_176223_P(),  3);
                            }
                            tamable.TacticTimer = 2000;
                            tamable.Tactic = "EvacuateCamp";
                            this.executing = "EvacuateCamp";
                            if (tamable instanceof EntityLoon) tamable.TacticTimer = 0;//loons don't call
                        } else {
                            path = tamable.func_70661_as().func_225466_a((double)tamable.TacticPos.func_177958_n(),
                                    (double)tamable.TacticPos.func_177956_o(), (double)tamable.TacticPos.func_177952_p(), 0);
                                navigation.func_75484_a(this.path, this.go);
                        }
                        break;
                    case "EvacuateCamp":
                        if (tardis < 9) {
                            mine = tamable.TacticPos;
                            navigation.func_75499_g();
                            if (tamable.field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MI_BEACON_DISTRESS.get())) {
                                tamable.field_70170_p.func_180501_a(mine, ModBlocks.MI_BEACON_DISTRESS.get().func_176223_P(),  3);
                                this.timeToRecalcPath = 160;
                                tamable.TacticTimer = tamable.TacticTimer - 150;
                                tamable.func_184185_a(ModSounds.MI_CALL.get(), 3.0F, 1.0F / (tamable.field_70146_Z.nextFloat() * 0.2F + 0.9F));
                                tamable.pingRadio(ModSounds.CHATTER_EMERGENCY.get(),3);
                                tamable.func_70683_ar().func_75660_a();
                            } else {
                                tamable.TacticTimer = 0;
                            }
                        } else {
                            path = tamable.func_70661_as().func_225466_a((double)tamable.TacticPos.func_177958_n(),
                                    (double)tamable.TacticPos.func_177956_o(), (double)tamable.TacticPos.func_177952_p(), 0);
                                navigation.func_75484_a(this.path, this.go);
                        }
                        break;
                    case "Surrender":
                        if (tardis < 9) {
                            mine = tamable.TacticPos;
                            navigation.func_75499_g();
                        } else {
                            path = tamable.func_70661_as().func_225466_a((double)tamable.TacticPos.func_177958_n(),
                                    (double)tamable.TacticPos.func_177956_o(), (double)tamable.TacticPos.func_177952_p(), 0);
                            navigation.func_75484_a(this.path, this.go);
                        }
                        if (tamable.TacticTimer == 160 && tamable.isPatrolLeader()) {
                            tamable.func_70604_c(null);
                            tamable.func_184185_a(ModSounds.MI_SURRENDER.get(), 3.0F, 1.0F / (tamable.field_70146_Z.nextFloat() * 0.2F + 0.9F));
                            tamable.func_70683_ar().func_75660_a();
                        }
                        if ((tamable.func_70643_av() instanceof PlayerEntity && (tamable.TacticTimer < 160 || tamable.TacticTimer > 400))) {
                            tamable.Tactic = "";
                            tamable.Peace = false;
                            tamable.canAttack = true;
                        }
                        if (tamable.TacticTimer < 5) {
                            tamable.field_70767_i.func_75660_a();
                            tamable.TacticTimer = 14400;
                            if (tamable.isPatrolLeader()) {
                                tamable.spawnEvacuation(tamable.field_70170_p, tamable.func_233580_cy_());
                            }
                        }
                        break;
                    }
                }
                if (tamable.func_70638_az() != null && peace) {
                    tamable.TacticTimer = 0;
                }
            }
        }
    }

	public static class ScanTactic extends Goal {
		
		private final EntityMi tamable;

		public ScanTactic(EntityMi leader, double speed) {
			this.tamable = leader;
		}
		
		@Override
		public boolean func_75250_a() {
			if (!tamable.isPatrolLeader()) {
				return false;
			}
			if (!(tamable.func_70638_az() instanceof PlayerEntity || tamable.func_70638_az() instanceof EntityMi) || (tamable.MissionType != "Hunt" && tamable.MissionType != "Guardian" && tamable.MissionType != "Explore" && tamable.MissionType != "Expedition")) {
				return false;
			}
			tamable.scan--;
			if (tamable.scan < 1) {
				return true;
			}
			return false;
		}
		
		@Override
		public boolean func_75253_b() {
		      return tamable.scan < 1 && (tamable.func_70638_az() instanceof PlayerEntity || tamable.func_70638_az() instanceof EntityMi);
		}
		
		@Override
		public void func_75249_e() {
			Random random = tamable.field_70146_Z;
	        List<EntityPatrollus> team = findTeam();
	        tamable.scan = 100;
	        tamable.scan2 = 600;
	        List<PlayerEntity> players = tamable.findPlayers(tamable, 64, 16, false);
	        List<EntityMi> nearbyMis = tamable.findTargets(tamable);
	        List<TileEntity> supportEntities = tamable.field_70170_p.field_147482_g;
			List<TileEntity> dispatchers = new ArrayList<>();
	        if (players.isEmpty() || team.isEmpty() || tamable.func_70638_az() == null) {
	        	return;
	        }
	        if (!supportEntities.isEmpty()) {			
				for (TileEntity te : supportEntities) {
					if (te instanceof TileEntityDispatch && ((TileEntityDispatch) te).Count == 7200) {
						dispatchers.add((TileEntityDispatch)te);
					}
				}
	        }
	        if (!nearbyMis.isEmpty()) {
	        	tamable.func_184185_a(ModSounds.MI_CALL.get(), 3.0F, 1.0F / (random.nextFloat() * 0.2F + 0.9F));
		        for (EntityMi mi : nearbyMis) {
		        	mi.action = players.get(random.nextInt(players.size())).func_233580_cy_();
		        }		        
	        } else if (!dispatchers.isEmpty()) {
	        	tamable.func_184185_a(ModSounds.MI_CALL.get(), 3.0F, 1.0F / (random.nextFloat() * 0.2F + 0.9F));
		        for (TileEntity te : dispatchers) {
		        	((TileEntityDispatch)te).Dispatch(players.get(random.nextInt(players.size())).func_233580_cy_());
		        }
	        } else {

				int bestTactic = 0;
				int highest = 0;
				int score = 0;
	            for (int tactic = 0; tactic < 8; tactic++) {
	            	score = random.nextInt(30);
	            	switch (tactic) {
	            	case(7):
	            		if (tamable.SpecialGadget > 0) {
	            			if (tamable.SpecialGadget == 1) {
	            				score -= 5;
	            				if (tamable.func_70032_d(tamable.func_70638_az()) < 12 && tamable.func_70032_d(tamable.func_70638_az()) > 6) {
	            					score += 10;
	            				}
	            			}
	            		} else {
	            			score = 0;
	            		}
	            		break;
	            	case(6):
            			score -= 35;
	            		if (tamable.func_70638_az().func_110143_aJ() < 6) {
	            			score -= 25;
	            		}
	            		if (tamable.func_70638_az().func_110143_aJ() > 16) {
	            			score += 10;
	            		}
	            		if (tamable.func_110143_aJ() < 20) {
	            			score += 20;
	            		}
	            		if (tamable.findMen(tamable).size() < 3) {
	            			score += 10;
	            		}
	            		if (tamable.findMen(tamable).size() < 4) {
	            			score += 10;
	            		}
	            		if (tamable.findMen(tamable).size() < 5) {
	            			score += 25;
	            		}
	            		break;
	            	case(8):
	            		score -= 40;
	            		if (tamable.func_70638_az().func_110143_aJ() < 10) {
	            			score += 15;
	            		}
	            		if (tamable.func_70638_az().func_110143_aJ() < 6) {
	            			score += 15;
	            		}
	            		if (tamable.findMen(tamable).size() > 5) {
	            			score += 30;
	            		}
	            		if (tamable.findMen(tamable).size() > 8) {
	            			score += 10;
	            		}
	            		break;
	            	case(3):
	            		if (!tamable.field_70170_p.func_226660_f_(tamable.func_233580_cy_().func_177981_b(5))) {
	            			score = 0;
	            		}
	            		break;
	            	case(4):
	            		if (!tamable.field_70170_p.func_226660_f_(tamable.func_233580_cy_().func_177981_b(5))) {
	            			score = 0;
	            		} else if (tamable.Logistics < 8) {
            				score = 0;
	            		} else {
	            			score += 5;
	            		}
	            		break;
	            	case(5):
	            		if (!tamable.field_70170_p.func_226660_f_(tamable.func_233580_cy_().func_177981_b(5))) {
	            			score = 0;
	            		} else if (tamable.Logistics < 1) {
            				score = 0;
	            		} else {
	            			score += 5;
	            		}
	            		break;
	            	}
					if (score > highest) {
						bestTactic = tactic;
						highest = score;
					}
	            }
	            tamable.func_184185_a(ModSounds.MUSIC_NOTE.get(), 3.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
	            tamable.field_70699_by.func_75499_g();

	            switch(bestTactic) {
				case(0):
					//Regroup/Hold
					tamable.scan = 160;
					tamable.setSquishing(15);
					tamable.setStretching(30);
	        		tamable.func_184185_a(ModSounds.TACTIC_REGROUP.get(), 3.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
					for (EntityPatrollus mi : team) {
						((EntityMi)mi).scan = 160;
						mi.Tactic = "Regroup";
						mi.TacticPos = tamable.func_233580_cy_();
						mi.TacticTimer = 80;
					}
					break;
				case(1):
					//Shield Formation/Hold
					tamable.scan = 240;
					tamable.setSquishing(15);
					tamable.setStretching(30);
	        		tamable.func_184185_a(ModSounds.TACTIC_FORMATION.get(), 3.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
					for (EntityPatrollus mi : team) {
						((EntityMi)mi).scan = 240;
						mi.Tactic = "Shield";
						mi.TacticPos = tamable.func_233580_cy_();
						mi.TacticTimer = 80;
					}
					break;
				case(2):
					//Charge Formation
					tamable.scan = 240;
					tamable.setSquishing(15);
					tamable.setStretching(30);
	        		tamable.func_184185_a(ModSounds.TACTIC_CHARGE.get(), 3.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
					for (EntityPatrollus mi : team) {
						((EntityMi)mi).scan = 240;
						mi.Tactic = "Charge";
						mi.TacticPos = tamable.func_233580_cy_();
						mi.TacticTimer = 80;
					}
					break;
				case(3):
					//Flank/Surround
					tamable.scan = 160;
					for (EntityPatrollus mi : team) {
						mi.Tactic = "Surround";
						mi.TacticPos = tamable.func_70638_az().func_233580_cy_().func_177982_a(10 - random.nextInt(20), 3, 10 - random.nextInt(20));
						mi.TacticPos = tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
						mi.TacticTimer = 80;
					}
					break;
				case(4):
					//Dropship
					tamable.scan = 160;
					tamable.Logistics -= 8;
	        		tamable.func_184185_a(ModSounds.MI_CALL.get(), 3.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
					for (int t = 0; t < 1; t++) {
						tamable.spawnReinforces(ModEntities.MI.get(), "Descend", "Spear", tamable.field_70170_p, tamable.func_70638_az().func_233580_cy_().func_177963_a(10 - random.nextInt(20), 25, 10 - random.nextInt(20)), false);
					}
					break;
				case(5):
					//Drop Emplacements
					tamable.scan = 120;
					int max = 2 + random.nextInt(3);
	        		tamable.func_184185_a(ModSounds.MI_CALL.get(), 3.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
					for (EntityPatrollus mi : team) {
						if (max > 0) {
							mi.Tactic = "Beacon";
							tamable.Logistics -= 2;
							max--;
							mi.TacticPos = tamable.func_233580_cy_().func_177982_a(10 - random.nextInt(20), 3, 10 - random.nextInt(20));
							mi.TacticPos = tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
							mi.TacticTimer = 80;
						}
					}
					break;
				case(6):
					//Surrender/Retreat
					if (tamable.field_70146_Z.nextBoolean() && tamable.field_70170_p.func_226660_f_(tamable.func_233580_cy_().func_177981_b(10))) {
						tamable.scan = 14400;
						tamable.setStretching(20);
		        		tamable.func_184185_a(ModSounds.MI_SURRENDER.get(), 3.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
						for (EntityPatrollus mi : team) {
							((EntityMi)mi).scan = 14400;
							mi.Tactic = "Surrender";
							mi.TacticPos = tamable.func_233580_cy_();
							mi.TacticTimer = 300;
						}
					} else {
						tamable.scan = 14400;
						tamable.setStretching(20);
		        		tamable.func_184185_a(ModSounds.MI_RETREAT.get(), 3.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
						int DirX = -1 + tamable.field_70146_Z.nextInt(2) * 2;
		        		int DirZ = -1 + tamable.field_70146_Z.nextInt(2) * 2;
		        		int Xgo = 60 + tamable.field_70146_Z.nextInt(80);
		        		int Zgo = 60 + tamable.field_70146_Z.nextInt(80);
		        		BlockPos run = tamable.func_233580_cy_().func_177982_a(Xgo * DirX, 0, Zgo * DirZ);
		        		run = tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, run);
						int maxrun = 2 + tamable.field_70146_Z.nextInt(3);
						int counter = 0;
						for (EntityPatrollus mi : team) {
							counter++;
							((EntityMi)mi).scan = 14400;
							if (counter <= maxrun) {
								mi.Tactic = "Evacuate";
								mi.TacticPos = run;
								mi.TacticTimer = 3600;
							}
						}
					}
					break;
				case(7):
					//Grenadier
					tamable.scan = 160;
					tamable.setSquishing(15);
					tamable.setStretching(30);
	        		tamable.func_184185_a(ModSounds.MI_GRENADE.get(), 3.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.2F + 0.8F));
					for (EntityPatrollus mi : team) {
						((EntityMi)mi).scan = 160;
						mi.Tactic = "Grenade";
						mi.TacticPos = tamable.func_233580_cy_();
						mi.TacticTimer = 20 + tamable.func_70681_au().nextInt(40);
					}
					break;
	            }
	        }
		}
		
		@Override
		public void func_75251_c() {
			
		}
		
		@Override
		public void func_75246_d() {
			
		}
		
		private List<EntityPatrollus> findTeam()
	    {
	        return tamable.field_70170_p.func_175647_a(EntityPatrollus.class, tamable.func_174813_aQ().func_186662_g(20.0D), (candidate) -> {
	            return candidate.canJoinPatrol() && candidate.getOwner() == null && candidate.Weapon != "Train" && (candidate.MissionType == tamable.MissionType || candidate.MissionType == "Scout");
	        });
	    }
	}
	
	public static class ScanTravel extends Goal {
		
		private final EntityMi tamable;
		
		public ScanTravel(EntityMi leader, double speed) {
			this.tamable = leader;
		}
		
		@Override
		public boolean func_75250_a() {
			if (!tamable.isPatrolLeader() || tamable.Logistics <= 0) {
				return false;
			}
			if (tamable.MissionType != "Scout" && tamable.MissionType != "Guardian" && tamable.MissionType != "Explore") {
				return false;
			}
			tamable.scan2--;
			if (tamable.scan2 < 1) {
				return true;
			}
			return false;
		}

		@Override
		public boolean func_75253_b() {
		      return tamable.scan2 < 1;
		}
		
		@Override
		public void func_75249_e() {
			Random random = tamable.field_70146_Z;
	        List<EntityPatrollus> team = findTeam();
	        if (team.isEmpty()) {
	        	return;
	        }
	        tamable.scan2 = 200;

			int bestTravel = 0;
			int highest = 0;
			int score = 0;
			int probability = 1;
			for (int Travel = 0; Travel < 5; Travel++) {
				score = random.nextInt(30);
				switch(Travel) {
				case(0): // Stay
					score = 0;
					break;
				case(1): // Resources
					if (!tamable.field_70170_p.func_72935_r()) {
						score = 0;
						break;
					}
					break;
				case(2): // Camp
					// Camp can score only while the time of day is strictly between 12500 and
					// 15000.
					if (tamable.field_70170_p.func_241851_ab() % 24000 > 12500 && tamable.field_70170_p.func_241851_ab() % 24000 < 15000) {
						score += 20;
					} else {
						score = 0;
					}
					break;
				case(3): // Sow
					break;
				case(4): // Beacon
					score += 5;
					break;
				}
				if (score > highest) {
					bestTravel = Travel;
					highest = score;
					if (Travel == 1 || Travel == 3) {
						probability = 4;
					} else {
						probability = 1;
					}
				}
			}
			
			if (bestTravel > 0) {
				if (random.nextInt(probability) == 0) {
					if (bestTravel != 4) {
						tamable.func_184185_a(ModSounds.MUSIC_NOTE.get(), 3.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
					}
					switch(bestTravel) {
					case(1):
						//Resources
						tamable.scan2 = 800;
						for (EntityPatrollus mi : team) {
							((EntityMi)mi).scan2 = 800;
							mi.Tactic = "Resources";
							mi.TacticPos = tamable.func_233580_cy_();
							mi.TacticTimer = 300;
						}
						break;
					case(2):
						//Camp
						tamable.scan2 = 2500;
						tamable.Logistics--;
						for (EntityPatrollus mi : team) {
							((EntityMi)mi).scan2 = 2500;
							mi.Tactic = "Camp";
							mi.TacticPos = tamable.func_233580_cy_().func_177982_a(6 - random.nextInt(12), 3, 6 - random.nextInt(12));
							mi.TacticPos = tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
							mi.TacticTimer = 200;
						}
						break;
					case(3):
						//Plantist
						tamable.scan2 = 800;
						tamable.Logistics--;
						int Max = 3 + random.nextInt(3);
						for (EntityPatrollus mi : team) {
							((EntityMi)mi).scan2 = 800;
							if (Max > 0) {
								Max--;
								mi.Tactic = "Sow";
								mi.TacticPos = tamable.func_233580_cy_().func_177982_a(10 - random.nextInt(20), 3, 10 - random.nextInt(20));
								mi.TacticPos = tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
								mi.TacticTimer = 100;
							}
						}
						break;
					case(4):
						//Radar Beacon
						List<TileEntity> tiles = tamable.field_70170_p.field_147482_g;
						BlockPos beaconPos = null;
						for (TileEntity tile : tiles) {
							if (tamable.func_70092_e(tile.func_174877_v().func_177958_n(), tile.func_174877_v().func_177956_o(), tile.func_174877_v().func_177952_p()) < 625 && tile instanceof TileEntityBeacon) {
								beaconPos = tile.func_174877_v();
								break;
							}
						}
						if (beaconPos != null) {
							tamable.func_184185_a(ModSounds.MUSIC_NOTE.get(), 3.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
							tamable.scan2 = 800;
							tamable.Logistics--;
							if (tamable.field_70170_p.func_180495_p(beaconPos.func_177984_a()).func_203425_a(ModBlocks.MI_RADAR.get())) {
								int many = 0;
								for (TileEntity tile : tiles) {
									if (tile instanceof TileEntityAnchor) {
										many++;
									}
								}
								if (many < 5) {
									tamable.field_70170_p.func_180501_a(beaconPos.func_177981_b(2), ModBlocks.MI_ANCHOR.get().func_176223_P(), 3);
								}
							} else {
								tamable.field_70170_p.func_180501_a(beaconPos.func_177984_a(), ModBlocks.MI_RADAR.get().func_176223_P(), 3);
								tamable.pingRadio(ModSounds.CHATTER_RADAR.get(), 2);
							}
						}
						break;
					}
				}
			}
		}
		
		@Override
		public void func_75251_c() {
			
		}
		
		@Override
		public void func_75246_d() {
			
		}
		
		private List<EntityPatrollus> findTeam()
	    {
	        return tamable.field_70170_p.func_175647_a(EntityPatrollus.class, tamable.func_174813_aQ().func_186662_g(20.0D), (candidate) -> {
	            return candidate.canJoinPatrol() && candidate.getOwner() == null && candidate.Weapon != "Train" && (candidate.MissionType == tamable.MissionType || candidate.MissionType == "Scout");
	        });
	    }
		
	}
	
	protected List<EntityMi> findTargets(LivingEntity cast) {
		return cast.field_70170_p.func_175647_a(EntityMi.class, cast.func_174813_aQ().func_72314_b(256D, 32D, 256D), (mi) -> {
	          return (!mi.isTame() && mi.Objective == "Operate" && cast.field_70170_p.func_180495_p(mi.ObjectiveTarget) == ModBlocks.MITOPIUM_PORTER.get().func_176223_P());
	   });
    }
	
	protected List<PlayerEntity> findPlayers(LivingEntity cast, double wid, double hit, boolean sky) {
		return cast.field_70170_p.func_175647_a(PlayerEntity.class, cast.func_174813_aQ().func_72314_b(wid, hit, wid), (pp) -> {
	          return (!pp.func_175149_v() && !pp.func_184812_l_() && (sky == false || pp.field_70170_p.func_226660_f_(pp.func_233580_cy_().func_177981_b(15))));
	   });
    }
	
	protected void potion(LivingEntity entity, Potion potion) {
		double velX = 0.0D;
        double velY = -1.0D;
        double velZ = 0.0D;
        float f2 = MathHelper.func_76133_a(velX * velX + velZ * velZ);
        PotionEntity potionentity = new PotionEntity(this.field_70170_p, this);

        potionentity.func_213884_b(PotionUtils.func_185188_a(new ItemStack(Items.field_185155_bH), potion));
        potionentity.field_70125_A -= -20.0F;
        potionentity.func_70186_c(velX, velY + (double)(f2 * 0.2F), velZ, 0.75F, 8.0F);

        if (!this.func_174814_R()) {
        	this.field_70170_p.func_184148_a((PlayerEntity)null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187924_gx, this.func_184176_by(), 1.0F, 0.8F + this.field_70146_Z.nextFloat() * 0.4F);
        }

        this.field_70170_p.func_217376_c(potionentity);
	}

    public static class FacilityScoutOrder extends Goal {
        private final EntityMi tamable;
        private final double speedModifier;
        private final PathNavigator navigation;
        private int timeToRecalcPath;
        private Path path;
        private Random rr;
        private EntityMi leader;
        private int Counter;

        public FacilityScoutOrder(EntityMi mob, double speed) {
            leader = null;
            Counter = 0;
            tamable = mob;
            speedModifier = speed;
            navigation = mob.func_70661_as();
            rr = tamable.func_70681_au();
            func_220684_a(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean func_75250_a() {
            if (tamable.Objective == "FacilityScout") {
                if (tamable.friendlyHome != null)
                    return tamable.field_70170_p.func_180495_p(tamable.friendlyHome).func_203425_a(ModBlocks.FRIENDLY_CORE.get());
            }
            return false;
        }

        public boolean func_75253_b() {
            if (tamable.Objective == "FacilityScout") {
                if (tamable.friendlyHome != null)
                    return tamable.field_70170_p.func_180495_p(tamable.friendlyHome).func_203425_a(ModBlocks.FRIENDLY_CORE.get());

            }
            return false;
        }

        public void func_75249_e() {
            Counter = 0;
            leader = null;
            this.timeToRecalcPath = 0;
            tamable.ObjectiveProgress = 0;
        }

        public void func_75251_c() {
        }

        public void func_75246_d() {
            if (!tamable.field_70170_p.func_201670_d()) {
                //bridge over fluids
                if (tamable.field_70170_p.func_204610_c(tamable.func_233580_cy_().func_177977_b()) != Fluids.field_204541_a.func_207188_f())
                    tamable.field_70170_p.func_180501_a(tamable.func_233580_cy_().func_177977_b(), ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
                if (tamable.field_70170_p.func_226658_a_(LightType.BLOCK, tamable.func_233580_cy_()) < 3 && tamable.field_70170_p.func_180495_p(tamable.func_233580_cy_()) == Blocks.field_150350_a.func_176223_P() && tamable.field_70170_p.func_204610_c(tamable.func_233580_cy_().func_177977_b()) != Fluids.field_204541_a.func_207188_f() && tamable.field_70170_p.func_180495_p(tamable.func_233580_cy_().func_177977_b()) != Blocks.field_150350_a.func_176223_P()) {
                    tamable.field_70170_p.func_180501_a(tamable.func_233580_cy_(), Blocks.field_150478_aa.func_176223_P(), 3);
                }
                if (--this.timeToRecalcPath <= 0) {
                    Counter = Counter + 3;
                    this.timeToRecalcPath = 60;
                    if (!tamable.func_110167_bD()) {
                        path = null;
                        if (tamable.isFriendlyLeader == true) {
                            if (tamable.func_70092_e(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p()) < 50) {
                                if (tamable.isBeaconCandidate(tamable.ObjectiveTarget) && (((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).rom.size() < ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).maxSize * 3)) {
                                    tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget, ModBlocks.FRIENDLY_BEACON.get().func_176223_P(), 3);
                                    ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).rom.add(tamable.ObjectiveTarget);
                                    ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).Resources = ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).Resources + 2;
                                    ((TileEntityFriendlyBeacon) tamable.field_70170_p.func_175625_s(tamable.ObjectiveTarget)).Home = tamable.friendlyHome;
                                    tamable.Ammo = tamable.Ammo - 2; //PLACING A BEACON
                                }
                                tamable.Ammo--; //FOUND OLD BEACON
                                Counter = 0;
                                if (tamable.Ammo < 1) { //dropping off group
                                    ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).Resources = ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).Resources + 2;
                                    List<EntityMi> comrades = tamable.findMen(tamable);
                                    for (EntityMi Mi : comrades) { //TELL GROUP TO GO HOME
                                        tamable.goHome(Mi);
                                    }
                                    tamable.goHome(tamable);
                                    tamable.ObjectiveProgress = 1;
                                } else {//sends out again
                                    tamable.ObjectiveTarget = tamable.FindScoutTarget(tamable);
                                }//NEW TARGET
                            } else {
                                if (Counter > 90) {
                                    tamable.Ammo = tamable.Ammo - 2;
                                    if (tamable.Ammo == 99999) {
                                        ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).Resources = ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).Resources + 2;
                                        List<EntityMi> comrades = tamable.findMen(tamable);
                                        for (EntityMi Mi : comrades) { //TELL GROUP TO GO HOME
                                            tamable.goHome(Mi);
                                        }
                                        tamable.goHome(tamable);
                                        tamable.ObjectiveProgress = 1;
                                        Counter = 0;
                                    } else {//NEW ORDERS!
                                        Counter = 0;
                                        tamable.ObjectiveTarget = tamable.FindScoutTarget(tamable);
                                    }
                                }
                            }
                            path = tamable.func_70661_as().func_225466_a(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p(), 0);
                        }
                        if (leader == null)
                            leader = tamable.Leader(tamable);
                        if (leader != null) {
                            if (leader.Objective != tamable.Objective) {//LEADER CHANGED ORDERS, UGH
                                tamable.goHome(tamable);
                            } else {
                                tamable.ObjectiveTarget = leader.ObjectiveTarget;
                                if (tamable.func_70092_e(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p()) < 100) {//goal reached
                                    if (tamable.func_70661_as().func_75500_f() == true) {//PICK SPOT AROUND ACTUAL LOCATION, KEEP
                                        BlockPos offtarget = tamable.ObjectiveTarget.func_177982_a(rr.nextInt(19) - 9, 0, rr.nextInt(19) - 9);
                                        offtarget = tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, offtarget);
                                        path = tamable.func_70661_as().func_225466_a(offtarget.func_177958_n(), offtarget.func_177956_o(), offtarget.func_177952_p(), 0);
                                    }
                                } else {//more steps to go
                                    path = tamable.func_70661_as().func_225466_a(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p(), 0);
                                }
                            }//sticks with leader
                        } else {//lost our own leader
                            tamable.goHome(tamable);
                            path = tamable.func_70661_as().func_225466_a(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p(), 0);
                        }
                        if (path != null)
                            navigation.func_75484_a(path, speedModifier);
                    }
                }
            }
        }
    }

    public static class FacilityGroupOrder extends Goal {
        private final EntityMi tamable;
        private LivingEntity owner;
        private final double speedModifier;
        private final PathNavigator navigation;
        private int timeToRecalcPath;
        private Path path;
        private Random rr;
        private boolean patrol;
        private int announce;

        public FacilityGroupOrder(EntityMi mob, double speed) {
            patrol = false;
            announce = 0;
            tamable = mob;
            speedModifier = speed;
            navigation = mob.func_70661_as();
            rr = tamable.func_70681_au();
            func_220684_a(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean func_75250_a() {
            if (tamable.Objective == "FacilityGroup") {
                if (tamable.friendlyHome != null)
                    return tamable.field_70170_p.func_180495_p(tamable.friendlyHome).func_203425_a(ModBlocks.FRIENDLY_CORE.get());

            }
            return false;
        }

        public boolean func_75253_b() {
            if (tamable.Objective == "FacilityGroup") {
                if (tamable.friendlyHome != null)
                    return tamable.field_70170_p.func_180495_p(tamable.friendlyHome).func_203425_a(ModBlocks.FRIENDLY_CORE.get());

            }
            return false;
        }

        public void func_75249_e() {
            owner = tamable.getOwner();
            this.timeToRecalcPath = 0;
            tamable.ObjectiveProgress = 0;
            patrol = false;
            announce = 0;
        }

        public void func_75251_c() {
        }

        public void func_75246_d() {
            if (!tamable.field_70170_p.func_201670_d()) {
                if (--this.timeToRecalcPath <= 0) {
                    this.timeToRecalcPath = 60;
                    if (owner == null)
                        if (tamable.getOwner() != null)
                            owner = tamable.getOwner();
                    if (!tamable.func_110167_bD()) {
                        if (owner != null) {
                            path = null;
                            boolean elig = true;
                            if (tamable.getOwner() == null) {
                                elig = false;
                            } else if (((PlayerEntity) tamable.getOwner()).func_175149_v()) {
                                elig = false;
                            } else if (((PlayerEntity) tamable.getOwner()).func_184812_l_()) {
                                elig = false;
                            } else if (tamable.ObjectiveTarget.func_218140_a(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_(), true) > 30 * 30) {
                                elig = false;
                            } else if (tamable.ObjectiveTarget.func_218140_a(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_(), true) < 65) {
                                elig = false;
                            }
                            if (elig && patrol && announce < 3) {
                                path = tamable.func_70661_as().func_225466_a(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_(), 0);
                                if (tamable.func_70092_e(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_()) < 25) {
                                    announce++;
                                    if (announce == 1) {
                                        tamable.func_184185_a(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
                                    }
                                }
                            } else {
                                if (tamable.func_70092_e(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p()) < 100) {//goal reached
                                    if (!tamable.field_70170_p.func_180495_p(tamable.ObjectiveTarget).func_203425_a(ModBlocks.FRIENDLY_BEACON.get()) && !tamable.field_70170_p.func_180495_p(tamable.ObjectiveTarget).func_203425_a(ModBlocks.FRIENDLY_CORE.get())) {//go home
                                        tamable.goHome(tamable);
                                    } else {
                                        boolean elig2 = true;
                                        if (tamable.getOwner() == null) {
                                            elig2 = false;
                                        } else if (tamable.ObjectiveTarget.func_218140_a(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_(), true) < 100 * 100) {
                                            elig2 = false;
                                        }
                                        if (elig2) {
                                            announce = 0;
                                        } else {
                                            if (announce > 0)
                                                announce = 3;
                                        }
                                        if (tamable.func_70661_as().func_75500_f() == true) {
                                            BlockPos offtarget = tamable.ObjectiveTarget.func_177982_a(rr.nextInt(15) - 7, 0, rr.nextInt(15) - 7);
                                            offtarget = tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, offtarget);
                                            path = tamable.func_70661_as().func_225466_a(offtarget.func_177958_n(), offtarget.func_177956_o(), offtarget.func_177952_p(), 0);
                                        }
                                        if (tamable.friendlyFacilityID > 0)
                                            patrol = true;
                                        else
                                            patrol = false;
                                        if (tamable.field_70170_p.func_180495_p(tamable.ObjectiveTarget).func_203425_a(ModBlocks.FRIENDLY_BEACON.get())) {
                                            TileEntityFriendlyBeacon bec = ((TileEntityFriendlyBeacon) tamable.field_70170_p.func_175625_s(tamable.ObjectiveTarget));
                                            if (bec.TypeID > 0) {
                                                tamable.friendlyFacilityID = bec.TypeID;
                                            } else {
                                                bec.TypeID = tamable.friendlyFacilityID;
                                            }
                                        }
                                        switch (tamable.friendlyFacilityID) {
                                            case 1:
                                                tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), ModBlocks.MITREAN_LOG.get().func_176223_P(), 3);
                                                tamable.Build(tamable.ObjectiveTarget, "PlaceTrees");
                                                tamable.Build(tamable.ObjectiveTarget, "CutTrees");
                                                break;
                                            case 2:
                                                tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                                if (tamable.canBuild()) {
                                                    tamable.Build(tamable.ObjectiveTarget, "Armory");
                                                }
                                                break;
                                            case 3:
                                                tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), ModBlocks.MISTRUM_GRASS.get().func_176223_P(), 3);
                                                if (tamable.canBuild()) {
                                                    tamable.Build(tamable.ObjectiveTarget, "Greenery");
                                                }
                                                break;
                                            case 4:
                                                tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), ModBlocks.MISTRUM_ROCK.get().func_176223_P(), 3);
                                                if (tamable.canBuild()) {
                                                    tamable.Build(tamable.ObjectiveTarget, "Mine");
                                                }
                                                break;
                                            case 5:
                                                tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), Blocks.field_150377_bs.func_176223_P(), 3);
                                                if (tamable.canBuild()) {
                                                    tamable.Build(tamable.ObjectiveTarget, "Armory");
                                                }
                                                break;
                                            case 6:
                                                tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
                                                if (tamable.canBuild()) {
                                                    tamable.Build(tamable.ObjectiveTarget, "GoobGrow");
                                                }
                                                break;
                                            case 7:
                                                tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), ModBlocks.MISTRUM_DARKBRICK.get().func_176223_P(), 3);
                                                if (tamable.canBuild()) {
                                                    tamable.Build(tamable.ObjectiveTarget, "Armory");
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }//beacon intact
                                } else {//more steps to go
                                    path = tamable.func_70661_as().func_225466_a(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p(), 0);
                                }
                            }
                            if (path != null)
                                navigation.func_75484_a(path, speedModifier);
                        }
                    }
                }
            }
        }
    }

    protected List<EntityMi> findMen(EntityMi cast) {
        return cast.field_70170_p.func_175647_a(EntityMi.class, cast.func_174813_aQ().func_72314_b((double) 64, (double) 32, (double) 64), (mi) -> {
            return mi.Objective == cast.Objective && mi.missionID == cast.missionID;
        });
    }

    protected void GenerateSupplies(BlockPos where) {
        BlockPos mine = where;
        BlockState loot = ModBlocks.MITREAN_PLANKS.get().func_176223_P();
        for (int it = 0; it < 6; it++) { //how much stuff?
            mine = where.func_177982_a(field_70146_Z.nextInt(11) - 5, 0, field_70146_Z.nextInt(11) - 5);
            if (field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a))
                field_70170_p.func_180501_a(mine, loot, 3);
            else if (field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_150350_a)) {
                field_70170_p.func_180501_a(mine.func_177977_b(), loot, 3);
            } else if (field_70170_p.func_180495_p(mine.func_177984_a()).func_203425_a(Blocks.field_150350_a)) {
                field_70170_p.func_180501_a(mine.func_177984_a(), ModBlocks.MITREAN_PLANKS_SLAB.get().func_176223_P(), 3);
            }
        }
    }
	
	//Advance the named chore or construction around where by one step;
	//most placements return right after setting a single block.
	protected void Build(BlockPos where, String type)
	{
		BlockPos mine = where;
		switch (type)
		{
			case "PlaceTrees":
			{
				//Count saplings and logs already nearby
				int Trees = 0;
				for (int by = -2; by < 3; by++)
				{
					for (int bx = -4; bx < 5; bx++)
					{
						for (int bz = -4; bz < 5; bz++)
						{
							mine = where.func_177982_a(bx, by, bz);
							if ((field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196674_t)
									|| field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196617_K))
									&& ++Trees > 3)
							{
								return;
							}
						}
					}
				}
				//Plant saplings on free dirt or grass
				if (Trees < 4)
				{
					for (int by = -2; by < 3; by++)
					{
						for (int bx = -5; bx < 6; bx++)
						{
							for (int bz = -5; bz < 6; bz++)
							{
								mine = where.func_177982_a(bx, by, bz);
								if (field_70170_p.field_73012_v.nextInt(3) == 0
										&& field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a)
										&& (field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_150346_d)
										|| field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_196658_i)))
								{
									field_70170_p.func_180501_a(mine, Blocks.field_196674_t.func_176223_P(), 3);
									if (++Trees > 3)
									{
										return;
									}
								}
							}
						}
					}
				}
				break;
			}
			case "CutTrees":
			{
				int rep = 0;
				for (int by = -2; by < 16; by++)
				{
					for (int bx = -7; bx < 8; bx++)
					{
						for (int bz = -7; bz < 8; bz++)
						{
							mine = where.func_177982_a(bx, by, bz);
							if (field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196617_K)
									|| field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196642_W))
							{
								if (field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196617_K)
										&& field_70170_p.func_175625_s(ObjectiveTarget) instanceof TileEntityFriendlyBeacon)
								{
									((TileEntityFriendlyBeacon) field_70170_p.func_175625_s(ObjectiveTarget)).Obtains++;
								}
								//Replant a sapling where a log stood on soil, otherwise just clear the block
								if (field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196617_K)
										&& (field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_150346_d)
										|| field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_196658_i)))
								{
									field_70170_p.func_180501_a(mine, Blocks.field_196674_t.func_176223_P(), 3);
								}
								else
								{
									field_70170_p.func_175655_b(mine, false);
								}
								if (++rep > 4)
								{
									return;
								}
							}
						}
					}
				}
				break;
			}
			case "Armory":
			{
				for (int by = -3; by < 5; by++)
				{
					for (int bx = -5; bx < 6; bx++)
					{
						for (int bz = -5; bz < 6; bz++)
						{
							if (Math.abs(bz) + Math.abs(bx) < 9)
							{
								mine = where.func_177982_a(bx, by, bz);
								if (by < -1)
								{
									if (field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_CHISELED.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (by == -1)
								{
									if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_BRICK.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_BRICK.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (by == 4)
								{
									if (Math.abs(bz) + Math.abs(bx) < 4)
									{
										if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MITREAN_GLASS.get()))
										{
											field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MITREAN_GLASS.get()).func_176223_P(), 3);
											return;
										}
									}
									else if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_BRICK.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_BRICK.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (Math.abs(bz) + Math.abs(bx) == 8)
								{
									if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_PILLAR.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_PILLAR.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (!field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a) && (bx != 0 || bz != 0))
								{
									field_70170_p.func_175655_b(mine, false);
								}
							}
						}
					}
				}
				GenerateSupplies(where);
				field_70170_p.func_175655_b(where.func_177981_b(2), false);
				break;
			}
			case "Mine":
			{
				for (int by = -6; by < 3; by++)
				{
					for (int bx = -6; bx < 7; bx++)
					{
						for (int bz = -6; bz < 7; bz++)
						{
							if (Math.abs(bz) + Math.abs(bx) < 10)
							{
								mine = where.func_177982_a(bx, by, bz);
								if (by < -3)
								{
									if (field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a))
									{
										field_70170_p.func_180501_a(mine, Blocks.field_150348_b.func_176223_P(), 3);
										return;
									}
								}
								else if (Math.abs(bz) + Math.abs(bx) == 9)
								{
									if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_PILLAR.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_PILLAR.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (by == -3 && (Math.abs(bx) == 4 || Math.abs(bz) == 4))
								{
									if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_CHISELED.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_CHISELED.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (by == -2 && (Math.abs(bx) == 5 || Math.abs(bz) == 5))
								{
									if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_CHISELED.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_CHISELED.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (by == -1 && (Math.abs(bx) == 6 || Math.abs(bz) == 6))
								{
									if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_CHISELED.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_CHISELED.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (!field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a) && (bx != 0 || bz != 0))
								{
									field_70170_p.func_175655_b(mine, false);
								}
							}
						}
					}
				}
				GenerateSupplies(where.func_177979_c(2));
				field_70170_p.func_175655_b(where.func_177981_b(2), false);
				break;
			}
			case "Greenery":
			{
				for (int by = -3; by < 5; by++)
				{
					for (int bx = -4; bx < 5; bx++)
					{
						for (int bz = -4; bz < 5; bz++)
						{
							if (Math.abs(bz) + Math.abs(bx) < 7)
							{
								mine = where.func_177982_a(bx, by, bz);
								if (by < -1)
								{
									if (field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MITREAN_PLANKS.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (by == -1)
								{
									if (Math.abs(bz) + Math.abs(bx) > 4)
									{
										if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MITREAN_PLANKS.get()))
										{
											field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MITREAN_PLANKS.get()).func_176223_P(), 3);
											return;
										}
									}
									else if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_GRASS.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_GRASS.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (by == 4 && Math.abs(bz) + Math.abs(bx) == 6)
								{
									if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_BRICK.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_BRICK.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (Math.abs(bz) + Math.abs(bx) == 6)
								{
									if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_PILLAR.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_PILLAR.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (!field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a) && (bx != 0 || bz != 0))
								{
									field_70170_p.func_175655_b(mine, false);
								}
							}
						}
					}
				}
				field_70170_p.func_175655_b(where.func_177981_b(2), false);
				break;
			}
			case "GoobGrow":
			{
				for (int by = -3; by < 7; by++)
				{
					for (int bx = -5; bx < 6; bx++)
					{
						for (int bz = -5; bz < 6; bz++)
						{
							if (Math.abs(bz) + Math.abs(bx) < 9)
							{
								mine = where.func_177982_a(bx, by, bz);
								if (by < -1)
								{
									if (field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MITREAN_PLANKS.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (by == -1)
								{
									if (Math.abs(bz) + Math.abs(bx) > 4)
									{
										if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MITREAN_PLANKS.get()))
										{
											field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MITREAN_PLANKS.get()).func_176223_P(), 3);
											return;
										}
									}
									else if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_GRASS.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_GRASS.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (by == 6 && Math.abs(bz) + Math.abs(bx) == 8)
								{
									if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_BRICK.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_BRICK.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (Math.abs(bz) + Math.abs(bx) == 8)
								{
									if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_PILLAR.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_PILLAR.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (!field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a) && (bx != 0 || bz != 0))
								{
									field_70170_p.func_175655_b(mine, false);
								}
							}
						}
					}
				}
				field_70170_p.func_175655_b(where.func_177981_b(2), false);
				break;
			}
			default:
				break;
		}
	}
	
	protected EntityMi  Leader(EntityMi who)
	{
		List<EntityMi> Team = findLeader(who);
		    if ( Team.isEmpty() ) return null;
		return Team.get(0);
		}
	
	protected boolean canBuild()
	{
		return EntityMi.this.field_70170_p.func_180495_p(this.ObjectiveTarget.func_177981_b(2)).func_203425_a((Block) (Object) ModBlocks.MITREAN_CORE.get());
	}
	
	protected void goHome(EntityMi Mi) 
	{
		Mi.Objective = "FacilityGroup";
	    Mi.ObjectiveTarget = Mi.friendlyHome;
	    Mi.friendlyFacilityID = 0;
	    Mi.ObjectiveProgress = 1;
	}
	
	protected BlockPos FindScoutTarget(EntityMi Mi)
    {
        BlockPos pos = Mi.func_233580_cy_();
        Random rr = Mi.field_70146_Z;
        //Initial X,Z
        //use coinflip for signs
        int oShit = 0;
        int siganthim = 0;
        int cigany = 0;
        boolean flag = false;
        while( oShit == 0 || (oShit < 6 && Mi.field_70170_p.func_226691_t_(pos).func_201856_r() == Biome.Category.OCEAN) )
        {
        	++oShit;
            siganthim = 25 + rr.nextInt(15);
            cigany = 25 + rr.nextInt(15);
            flag = rr.nextBoolean();
            if(flag) siganthim *= -1;
            flag = rr.nextBoolean();
            if(flag) cigany *= -1;
            pos = pos.func_177982_a( siganthim, 0, cigany );
            pos = Mi.field_70170_p.func_205770_a( Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, pos );
        }
        return pos;
    }
	//Scour a scan range for beacons and cores where one might wish to place a new beacon
	protected boolean isBeaconCandidate(BlockPos pos)
	{
		List<TileEntity> list = EntityMi.this.field_70170_p.field_147482_g;
			for (TileEntity ent : list)
			{
				if( (ent instanceof TileEntityFriendlyBeacon || ent instanceof TileEntityFriendlyCore) 
					&& 
					ent.func_174877_v().func_218140_a(pos.func_177958_n() , pos.func_177956_o() , pos.func_177952_p(), true) < 400 )
				{
					return false;
				}
			}
		return true;
    }
	
    //Scour a scan range for mission leaders
	protected List<EntityMi> findLeader(final EntityMi cast)
	{
		List<EntityMi> Na = cast.field_70170_p.func_175647_a
		(EntityMi.class, cast.func_174813_aQ().func_72314_b(64.0D, 32.0D, 64.0D), wolf -> wolf.Objective == cast.Objective && wolf.missionID == cast.missionID && wolf.isFriendlyLeader); 
		return Na;
    }

}
