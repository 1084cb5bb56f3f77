/*
 * Defines an abstract base for mission-driven mobs that patrol in groups, save their mission state
 * to NBT, and equip themselves by mission and weapon when they spawn. findPatrolTarget picks where
 * to go: a nearby guarded block entity, an expedition altar position, a player, or random dry
 * land. PatrolGoal moves a leader and its companions toward that target. On arrival it places a
 * beacon or gives the group a build objective, and at night it rests. ExpeditionGoal steps through
 * altar positions on a 41-tick cycle, FlightNavigate steers flyers by setting their velocity
 * toward a cached waypoint, and pingRadio sends chatter to nearby radio block entities.
 */
package entities;

import block.ModBlocks;
import block.TileEntityBeacon;
import block.TileEntityCore;
import block.TileEntityForgottenAltar;
import block.TileEntityRadio;
import block.TileEntityRax;

import com.mimedex.ModSounds;

import item.ModItems;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Blocks;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;

/**
 * Abstract, so each subclass supplies the entity type. The fields below are public or
 * package-visible because both goal classes read and write them directly on the leader and its
 * companions.
 */
public abstract class EntityPatrollus extends EntityTrain
{
   /**
    * The block this mob heads for; null means no target. findPatrolTarget, setPatrolTarget and the
    * NBT load set it, and the goals also read the field directly.
    */
   private BlockPos patrolTarget;
   public boolean patrolLeader;
   /**
    * Only func_213397_c reads this: when it is false the mob can be removed at any distance.
    * isPatrolling() does not read it.
    */
   private boolean patrolling;
   /**
    * Patrol time budget, reset to 1200 on arrival or when a mob has no companions. A failed path
    * costs 20, a leader's good path 50, and each FlightNavigate "Patrol" call 40. Below 1, a stuck
    * leader teleports its group to the target.
    */
   protected int patroltime=1200;

   /**
    * Spent at the patrol target: 1 for a beacon, 2 or 3 for a build objective. The arrival work
    * needs Ammo above 0 unless it is night.
    */
   public int Ammo=3;
   public int Logistics=0;
   /**
    * Every check in this class compares with == against literals. The load path therefore rebuilds
    * this value from MissionTypeID as a literal, which keeps those comparisons matching after a
    * reload.
    */
   public String MissionType="Scout";
   /**
    * Chooses the items in equipSelf. Only "Train" survives a save, as a boolean, and "Train" mobs
    * are left out of every companion list.
    */
   public String Weapon="";

   /**
    * Set by PatrolGoal on each companion to the leader that collected it.
    */
   public EntityPatrollus leader=null;
   /**
    * Cached waypoint for FlightNavigate. It is recomputed when it is null or when the mob is
    * within 4 blocks of it (squared distance under 16).
    */
   public BlockPos flyTarget=null;

   public boolean Greeting=false;
   public boolean Peace=false;
   
   /**
    * Saved as "Gadget". equipMiridium sets it to 1 for the leader health branch.
    */
   public int SpecialGadget=0;

   protected EntityPatrollus(EntityType<? extends EntityPatrollus> type, World worldIn) {
      super(type, worldIn);
   }

   @Override
   protected void func_184651_r() {
      super.func_184651_r();
      // Runs after the parent's goals are registered. Companions use speed 1.0 and the leader
      // 0.85.
      this.field_70714_bg.func_75776_a(5, new EntityPatrollus.PatrolGoal<EntityPatrollus>(this, 1.0D, 0.85D));
   }

   @Override
   public void func_213281_b(CompoundNBT compound) {
      super.func_213281_b(compound);
      if (this.patrolTarget != null) {
         compound.func_218657_a("PatrolTarget", NBTUtil.func_186859_a(this.patrolTarget));
      }
      if(this.MissionType!=null) {
    	  compound.func_74778_a("MissionType", this.MissionType);
        switch(this.MissionType){
	        case "Scout":
	            compound.func_74768_a("MissionTypeID", 1);
	            break;
	        case "Alone":
	        	 compound.func_74768_a("MissionTypeID", 2);
	        	break;
	        case "Explore":
	       	 	compound.func_74768_a("MissionTypeID", 3);
	       	 	break;
	        case "Hunt":
	       	 	compound.func_74768_a("MissionTypeID", 4);
	       	 	break;
	        case "Miners":
		       	 compound.func_74768_a("MissionTypeID", 5);
		       	 break;
	        case "Build":
	            compound.func_74768_a("MissionTypeID", 6);
	            break;
	        case "Assassinate":
		       	compound.func_74768_a("MissionTypeID", 7);
		       	break;
	        case "Structure":
		       	compound.func_74768_a("MissionTypeID", 8);
		       	break;
	        case "Message":
		       	compound.func_74768_a("MissionTypeID", 9);
		       	break;
	        case "Guardian":
		       	compound.func_74768_a("MissionTypeID", 10);
		       	break;
	        case "FighterSquadron":
		       	compound.func_74768_a("MissionTypeID", 11);
		       	break;
	        case "Expedition":
		       	compound.func_74768_a("MissionTypeID", 12);
		       	break;
	        default:
	            compound.func_74768_a("MissionTypeID", 0);
	            break;
       		}
      }else {
    	  // A null mission is stored as "None" with no ID, so loading leaves MissionType at its
    	  // default "Scout".
    	  compound.func_74778_a("MissionType", "None");
      }
      compound.func_74757_a("PatrolLeader", this.patrolLeader);
      compound.func_74757_a("Patrolling", this.patrolling);
      compound.func_74757_a("Greeting", this.Greeting);
      compound.func_74757_a("Peace", this.Peace);
      compound.func_74768_a("Ammo", this.Ammo);
      compound.func_74768_a("Logistics", this.Logistics);
      compound.func_74768_a("Gadget", this.SpecialGadget);
      // Weapon is saved only as a "Train" flag. Any other weapon string is not kept.
      if(this.Weapon=="Train") {compound.func_74757_a("Train", true);}
      else {compound.func_74757_a("Train", false);}
   }

   @Override
   public void func_70037_a(CompoundNBT compound) {
      super.func_70037_a(compound);
      if (compound.func_74764_b("PatrolTarget")) {
         this.patrolTarget = NBTUtil.func_186861_c(compound.func_74775_l("PatrolTarget"));
      }
      if (compound.func_74764_b("MissionType")) {
      }
      if (compound.func_74764_b("MissionTypeID")) {
        switch(compound.func_74762_e("MissionTypeID")){
	        case 1:
	            this.MissionType = "Scout";
	            break;
	        case 2:
	            this.MissionType = "Alone";
	        	break;
	        case 3:
	            this.MissionType = "Explore";
	        	break;
	        case 4:
	            this.MissionType = "Hunt";
	        	break;
	        case 5:
	            this.MissionType = "Miners";
	        	break;
	        case 6:
	        	this.MissionType="Build";
	        	break;
	        case 7:
       		 	this.MissionType = "Assassinate";
       		 	break;
	        case 8:
       		 	this.MissionType = "Structure";
       		 	break;
	        case 9:
       		 	this.MissionType = "Message";
       		 	break;
	        case 10:
       		 	this.MissionType = "Guardian";
       		 	break;
	        case 11:
       		 	this.MissionType = "FighterSquadron";
       		 	break;
	        case 12:
       		 	this.MissionType = "Expedition";
       		 	break;
	        default:
	            this.MissionType = "Scout";
	            break;
        }
      }
      // Missing keys read as false or 0, so an older save without "Ammo" loads with Ammo 0 and
      // cannot place beacons until it is night.
      this.patrolLeader = compound.func_74767_n("PatrolLeader");
      this.patrolling = compound.func_74767_n("Patrolling");
      this.Greeting = compound.func_74767_n("Greeting");
      this.Peace = compound.func_74767_n("Peace");
      this.Ammo = compound.func_74762_e("Ammo");
      this.Logistics = compound.func_74762_e("Logistics");
      this.SpecialGadget = compound.func_74762_e("Gadget");
      // Weapon is only ever set back to "Train". Otherwise it keeps its initial "", so equipSelf
      // run after a load would equip nothing.
      if(compound.func_74764_b("Train")) {
    	  if(compound.func_74767_n("Train")) {this.Weapon="Train";}
      }
   }

   /**
    * Subclasses may override this to refuse leadership during spawn promotion.
    */
   public boolean canBeLeader() {
      return true;
   }

   @Override
   @Nullable
   public net.minecraft.entity.ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable net.minecraft.entity.ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {
      if (reason != SpawnReason.PATROL && reason != SpawnReason.STRUCTURE) {
         this.setPatrolling(true);

         if (reason != SpawnReason.CONVERSION && reason != SpawnReason.SPAWN_EGG && this.field_70146_Z.nextFloat() < 0.00F && this.canBeLeader()) {
            this.patrolLeader = true;
            this.findPatrolTarget();
         }
      }

      // Leaders get a mission-specific HEAD item. Explore, Hunt and Guardian also count as
      // tactician missions.
      if (this.isPatrolLeader()) {
         boolean tactician=false;
    	 switch(this.MissionType) {
	         case "Explore":
	             this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_196195_ek));
	             tactician=true;
	             break;
	         case "Hunt":
	             this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_196205_eu));	
	             tactician=true;
	             break;
	         case "Message":
	             this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_196196_el));	
	             break;
	         case "Build":
	             this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_196202_er));		            	
	             break;
	         case "Miners":
	             this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_196198_en));		            	
	             break;
	         case "Expedition":
	             this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_196203_es));		            	
	             break;
	         case "Guardian":
	             this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_196192_eh));		            	
	             tactician=true;
	             break;
	         case "Scout":
	             this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_196191_eg));		            	
	             break;
    	 }
    	 // Tactician leaders get at least 40: a base of 20 is raised to 40 with health filled to
    	 // 40, while a base of 50 is left alone.
    	 if(tactician && this.func_233637_b_(Attributes.field_233818_a_)<40){
    		 this.func_110148_a(Attributes.field_233818_a_).func_111128_a(40);
    		 this.func_70606_j(40);     		 
    	 }
    	 
    	 // A Billoo leader starts with empty missile and bomb cargo unless its mission is "Alone".
    	 if (this instanceof EntityBilloo && this.MissionType != "Alone") {
    		 ((EntityBilloo)this).CargoMis=0;
    		 ((EntityBilloo)this).CargoBombs=0;
    	 }
    	 
         // A drop chance of 0 keeps the mission HEAD item from dropping on death.
         this.func_184642_a(EquipmentSlotType.HEAD, 0.0F);
         this.setPatrolling(true);
         // Hunt, Message and Miners leaders get no initial target here. PatrolGoal's canUse
         // fetches one later, when it finds the target missing.
         if(this.MissionType!="Hunt" && this.MissionType!="Message" && this.MissionType!="Miners") {
        	 this.findPatrolTarget();
         }
         if(this.MissionType=="Memes") {
        	 field_184243_a.info("Leader has spawned!");
         }
      }

      if(reason != SpawnReason.STRUCTURE){this.setPatrolling(true);}
      
      // These adjustments only apply to the listed spawn reasons, so natural or structure spawns
      // keep their default attributes.
      if(reason==SpawnReason.PATROL || reason==SpawnReason.SPAWN_EGG || reason==SpawnReason.COMMAND || reason==SpawnReason.MOB_SUMMONED) {
    	  if(this.MissionType=="Message") {
    		  this.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.45D);
    		  this.func_110148_a(Attributes.field_233819_b_).func_111128_a(128.0D);
    	  }
    	  if(this.MissionType=="Build") {
    		  this.func_110148_a(Attributes.field_233819_b_).func_111128_a(12.0D);
    	  }
      }

      // Equipping runs after the mission setup so that equipMiridium can see isPatrolLeader and
      // MissionType.
      this.equipSelf();
      
      return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
   }
   
   /**
    * Counts as a wizard when the stack in the hand returned by func_184600_cs is either mitopium
    * item. isShielding tests for just one of them.
    */
   public boolean isWizard() {
		return this.func_184586_b(this.func_184600_cs()).func_77973_b()==ModItems.MITOPIUM_GEM.get() || this.func_184586_b(this.func_184600_cs()).func_77973_b()==ModItems.MITOPIUM.get();
   }
   
   public boolean isShielding() {
		return this.func_184586_b(this.func_184600_cs()).func_77973_b()==ModItems.MITOPIUM.get();
   }

   /**
    * Fills the hands according to Weapon, and an unknown or empty Weapon equips nothing. The local
    * weapon flag marks the loadouts eligible for the enchantment roll, and "Pistol" and "Gem"
    * leave it false. The two rider loadouts also spawn a LOON mount.
    */
   public void equipSelf() {
	   boolean weapon=false;
       switch(this.Weapon){
           case "Spear":
        	   this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MISTRUM_SPEAR.get()));
        	   this.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(Items.field_185159_cQ));
        	   weapon=true;
               break;
           case "SpearMiridium":
        	   this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MIRIDIUM_SPEAR.get()));
        	   this.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(Items.field_185159_cQ));
        	   weapon=true;
        	   break;
           case "Pickaxe":
        	   this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MISTRUM_PICKAXE.get()));
        	   this.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(Items.field_221657_bQ));
        	   weapon=true;
        	   break;
           case "Sword":
        	   this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MISTRUM_SWORD.get()));
        	   weapon=true;
        	   break;
           case "Pistol":
        	   this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MISTRUM_SWORD.get()));
        	   this.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(ModItems.MIRIDIUM_PISTOL.get()));
        	   break;
           case "Bow":
        	   this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151031_f));
        	   weapon=true;
        	   break;
           case "Gem":
        	   this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MITOPIUM_GEM.get()));
        	   break;
           case "Rider":
        	   this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MISTRUM_SPEAR.get()));
		        spawnMount(ModEntities.LOON.get(), this.field_70170_p, false);
		        weapon=true;
               break;
           case "RiderBow":
		        this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151031_f));
		        spawnMount(ModEntities.LOON.get(), this.field_70170_p, false);
		        weapon=true;
               break;
       }
       // A PowerLevel above 2 adds miridium armour and raises health through equipMiridium.
       if(this.PowerLevel>2) {
    	   this.equipMiridium();
       }
       // A 50% chance to re-enchant the main-hand item at level 12 + 2*nextInt(8), which gives 12
       // to 26. For example, a roll of 3 gives level 18.
       if(weapon && this.PowerLevel>2 && this.field_70146_Z.nextInt(2)==0) {
    	   this.func_184201_a(EquipmentSlotType.MAINHAND, EnchantmentHelper.func_77504_a(this.field_70146_Z, this.func_184614_ca(), (int)(12.0F+2.0F*this.field_70146_Z.nextInt(8)), false));
       }
   }
   
   /**
    * Gives a HEAD plating block to armed non-leaders whose HEAD slot is empty, except on
    * Assassinate missions, and sets MiridiumArmor. Health is then set by subclass first. A leader
    * of a listed subclass therefore gets that subclass's value, such as 75 for a Tonk leader, and
    * never the leader branch.
    */
   public void equipMiridium() {
	   boolean weapon=false;
	   if(this.Weapon!="Gem" && this.Weapon!="") {
		   weapon=true;
	   }
       if(!this.func_190630_a(EquipmentSlotType.HEAD) && !this.isPatrolLeader() && weapon && this.MissionType!="Assassinate") {
    	   this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(ModBlocks.MIRIDIUM_PLATING.get()));
       }
       this.MiridiumArmor=true;

	   if(this instanceof EntityGoob) {
	   		this.func_110148_a(Attributes.field_233818_a_).func_111128_a(50);
	   		this.func_70606_j(50);
	   }else if(this instanceof EntityTonk) {
		   this.func_110148_a(Attributes.field_233818_a_).func_111128_a(75);
		   this.func_70606_j(75);
	   }else if(this instanceof EntityTonkTurret) {
		   this.func_110148_a(Attributes.field_233818_a_).func_111128_a(55);
		   this.func_70606_j(55);
	   }else if(this instanceof EntityBilloo) {
		   this.func_110148_a(Attributes.field_233818_a_).func_111128_a(80);
		   this.func_70606_j(80);
	   }else if(this instanceof EntitySubmirine) {
		   this.func_110148_a(Attributes.field_233818_a_).func_111128_a(50);
		   this.func_70606_j(50);
	   }else if(this instanceof EntityIncinerator) {
		   this.func_110148_a(Attributes.field_233818_a_).func_111128_a(85);
		   this.func_70606_j(85);
	   }else if(this instanceof EntityCommando) {
		   this.func_110148_a(Attributes.field_233818_a_).func_111128_a(30);
		   this.func_70606_j(30);
	   }else if(this.isPatrolLeader() && this.func_233637_b_(Attributes.field_233818_a_)<50 && this.MissionType!="Assassinate" && this.MissionType!="Scout") {
		   this.func_110148_a(Attributes.field_233818_a_).func_111128_a(55);
		   this.SpecialGadget=1;
		   this.func_70606_j(55);
	   }else if(this.func_233637_b_(Attributes.field_233818_a_)<25){
		   this.func_110148_a(Attributes.field_233818_a_).func_111128_a(25);
		   this.func_70606_j(25);     		 
	   }
   }
   
   @Override
   public void func_70623_bb() {
      if (this.func_104002_bU() || this.func_213392_I() || this.isTame() || this.Objective!=null) {
         this.field_70708_bq = 0;
      }
      else {
         // Passing -1 finds the nearest player at any distance. With no player, entity stays null
         // and nothing else happens.
         Entity entity = this.field_70170_p.func_217362_a(this, -1.0D);
         net.minecraftforge.eventbus.api.Event.Result result = net.minecraftforge.event.ForgeEventFactory.canEntityDespawn(this);
         if (result == net.minecraftforge.eventbus.api.Event.Result.DENY) {
             field_70708_bq = 0;
             entity = null;
         } else if (result == net.minecraftforge.eventbus.api.Event.Result.ALLOW) {
             this.func_70106_y();
             // Clearing entity skips the distance rules once the event has already decided.
             entity = null;
         }

         if (entity != null) {
            double d0 = entity.func_70032_d(this);
            int i = 480;
            // Removed outright beyond 480 blocks if func_213397_c agrees. For example, a
            // patrolling mob with the player 500 blocks away has d0² = 250000, which exceeds
            // 16384, so it is removed.
            if (d0 > i && this.func_213397_c(d0 * d0)) {
               this.func_70106_y();
            }

            int j = 400;
            // Between 400 and 480 blocks, removal needs an idle counter above 600 and a 1-in-800
            // roll. Within 400 blocks the counter resets, so the mob never builds up idle time.
            if (this.field_70708_bq > 600 && this.field_70146_Z.nextInt(800) == 0 && d0 > j && this.func_213397_c(d0 * d0)) {
               this.func_70106_y();
            } else if (d0 < j) {
               this.field_70708_bq = 0;
            }
         }

      }
   }
   
   public static boolean checkPatrollingMonsterSpawnRules(EntityType<? extends EntityPatrollus> p_223325_0_, IWorld p_223325_1_, SpawnReason reason, BlockPos pos, Random random) {
      return true;

   }

   /**
    * 16384 is 128 squared. A patrolling mob only counts as far enough away beyond 128 blocks,
    * while a non-patrolling mob passes at any distance.
    */
   public boolean func_213397_c(double distanceSq) {
      return !this.patrolling || distanceSq > 16384.0D;
   }

   /**
    * Also sets patrolling, even when pos is null, as ExpeditionGoal passes when it clears the
    * target.
    */
   public void setPatrolTarget(BlockPos pos) {
      this.patrolTarget = pos;
      this.patrolling = true;
   }

   public BlockPos getPatrolTarget() {
      return this.patrolTarget;
   }
   
   /**
    * Horizontal distance to the target. It returns 0 with no target, which PatrolGoal's under-5
    * check would read as having arrived. For example, a target at x=10, z=0 and the mob at x=13,
    * z=4 give sqrt(9+16) = 5.
    */
   public double getPatrolTargetDistanceNoY() {
	      if(this.patrolTarget==null) {return 0;}
		  double xx=Math.abs(this.patrolTarget.func_177958_n() - this.func_226277_ct_())*Math.abs(this.patrolTarget.func_177958_n() - this.func_226277_ct_());
		  double zz=Math.abs(this.patrolTarget.func_177952_p() - this.func_226281_cx_())*Math.abs(this.patrolTarget.func_177952_p() - this.func_226281_cx_());
		  return Math.sqrt(xx+zz);
	   }

   public boolean hasPatrolTarget() {
      return this.patrolTarget != null;
   }

   public void setPatrolLeader(boolean leader) {
      this.patrolLeader = leader;
      this.patrolling = true;
   }

   public boolean isPatrolLeader() {
      return this.patrolLeader;
   }

   public boolean canJoinPatrol() {
      return true;
   }

   /**
    * Chooses patrolTarget in this order: a Guardian's nearby block entity, an Expedition's altar
    * position, a player for mobs that have an expedition altar, and otherwise random land. Each
    * branch returns early once it has decided.
    */
   public void findPatrolTarget() {
	     this.patrolling=true;
		 if(this.MissionType=="Guardian") {
		 	List<TileEntity> ents = this.field_70170_p.field_147482_g;//loadedTileEntityList;
		 	List<TileEntity> hobs = new ArrayList<TileEntity>();
		    for(TileEntity bop : ents) {
		        // 22500 is 150 squared, so only beacon, core or rax block entities within 150
		        // blocks qualify. If none is found, a Guardian falls through to the random search
		        // below.
		        if(this.func_70092_e(bop.func_174877_v().func_177958_n(), bop.func_174877_v().func_177956_o(), bop.func_174877_v().func_177952_p())<22500){
		        	if(bop instanceof TileEntityBeacon || bop instanceof TileEntityCore || bop instanceof TileEntityRax) {
		                hobs.add(bop);
		        	}
		        }
		    }
		    if(!hobs.isEmpty()) {
			    int rr=this.field_70146_Z.nextInt(hobs.size());
				TileEntity tar = hobs.get(rr);
				this.patrolTarget = tar.func_174877_v();
				return;
		    }
		 }
		 if(this.MissionType=="Expedition") {
			 // An Expedition without an altar is demoted to Hunt and gets no target from this
			 // call.
			 if(this.expeditionTarget==null) {this.MissionType="Hunt"; return;}
			 TileEntityForgottenAltar core = (TileEntityForgottenAltar) this.field_70170_p.func_175625_s(this.expeditionTarget);
			 // A missing block entity (null) fails this instanceof test and falls back to Hunt.
			 if(!(core instanceof TileEntityForgottenAltar)) {this.MissionType="Hunt"; return;}
			 List<BlockPos> poses = core.romos;
			 // When the altar has no positions left, a leader with any player in the world
			 // switches to Hunt and targets that player's block. Followers just wait.
			 if(poses.isEmpty()) {
				 if(this.field_70170_p.func_217362_a(this, -1.0D)!=null && this.isPatrolLeader()) {
					 this.MissionType="Hunt";
					 this.patrolTarget=this.field_70170_p.func_217362_a(this, -1.0D).func_233580_cy_();
				 }
				 return;
			 }
			 // Picks the altar position with the greatest Y, starting the comparison at 0. The
			 // target is one block up and one block toward negative X from that position.
			 BlockPos destos=null;
			 double maxy=0;
			 for(BlockPos po : poses) {
				 if(po.func_177956_o()>maxy) {maxy=po.func_177956_o(); destos=po;}
			 }
			 this.patrolTarget=destos.func_177982_a(-1,1,0);
			 // Only the leader consumes the position, so its next call moves on to the
			 // next-highest one, while followers can pick the same one again.
			 if(this.isPatrolLeader()) {core.romos.remove(destos);}
			 return;
		 }
		 // Non-Expedition mobs linked to an altar target the nearest player's block, or keep their
		 // old target when there is no player.
		 if(this.expeditionTarget!=null) {
			 if(this.field_70170_p.func_217362_a(this, -1.0D)!=null) {this.patrolTarget=this.field_70170_p.func_217362_a(this, -1.0D).func_233580_cy_();}
			 return;
		 }
		 int rr=0;
    	 // Up to 15 random tries in a square from -50 to +49 around the mob. It stops at the first
    	 // non-ocean biome, and after 15 ocean hits it keeps the last try.
    	 while(rr<15) {
    		rr++;
    		this.patrolTarget=this.func_233580_cy_().func_177982_a(-50+this.field_70146_Z.nextInt(100), 0, -50+this.field_70146_Z.nextInt(100));
    		Biome biome = this.field_70170_p.func_226691_t_(this.patrolTarget);
    		 Biome.Category category = biome.func_201856_r();
    		 if(category!=Biome.Category.OCEAN) {rr=15;}
    	 }
         // Snaps the target to the top of the motion-blocking heightmap, ignoring leaves, so
         // navigation aims at the surface.
         this.patrolTarget = this.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, this.patrolTarget);
   }

   /**
    * PatrolGoal's gate. It depends only on tameness, not on the patrolling field.
    */
   protected boolean isPatrolling() {
      return !this.isTame();
   }

   public void setPatrolling(boolean isPatrolling) {
      this.patrolling = isPatrolling;
   }

   /**
    * Drives Expedition missions. The leader works through the altar's positions and brings its
    * companions along, and turns the group to Hunt when the positions run out. It claims only the
    * MOVE flag.
    */
   public static class ExpeditionGoal<T extends EntityPatrollus> extends Goal {
      private final EntityPatrollus mob;

	   /**
	    * Countdown for the tick body. Setting it to 40 makes the body run every 41 ticks, because
	    * the check sees 40, 39 and so on down to 1 before it sees 0.
	    */
	   private int reco=0;
	   /**
	    * Leader cycles since the last new target. Above 15 cycles, about 656 ticks, the whole
	    * group teleports to the target.
	    */
	   private int underway=0;

      public ExpeditionGoal(T entityIn) {
         this.mob = entityIn;
         this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
      }

      public boolean func_75250_a() {
         // Runs only while func_70638_az is null and the mission is Expedition, so gaining a
         // target or becoming Hunt stops the goal.
         return this.mob.func_70638_az() == null && this.mob.MissionType=="Expedition";
      }
      
      @Override
      public boolean func_75253_b() {
    	  return this.func_75250_a();
      }
      
      @Override
      public void func_75246_d() {
 		 if(this.reco--<1) {
		   	 this.reco=40;
		   	 
  			if(this.mob.isPatrolLeader()) {
				this.underway++;
  				 // With no target the leader asks for one. On success the cycle count restarts,
  				 // companions get the same target, and any companion more than 24 blocks away is
  				 // pulled to the leader.
  				 if(!this.mob.hasPatrolTarget()) {
  						this.mob.findPatrolTarget();
  						if(this.mob.hasPatrolTarget()){
		  					 this.underway=0;
	  						 for(EntityPatrollus mi : this.findPatrolCompanions()) {
				    			  mi.setPatrolTarget(this.mob.patrolTarget);
				    			  if(mi.func_70032_d(this.mob)>24.0F) {
				    				 mi.func_70634_a(this.mob.func_226277_ct_(), this.mob.func_226278_cu_(), this.mob.func_226281_cx_());
				    			  }
				    		 }
	  						 // findPatrolTarget may have switched the leader to Hunt. The group
	  						 // then teleports to the altar's entros position and every companion
	  						 // also becomes Hunt.
	  						 if(this.mob.MissionType=="Hunt") {
					    		 TileEntityForgottenAltar alt = (TileEntityForgottenAltar) this.mob.field_70170_p.func_175625_s(this.mob.expeditionTarget);
					    		 BlockPos eyo=alt.entros;
					    		 this.mob.func_70634_a(eyo.func_177958_n(), eyo.func_177956_o(), eyo.func_177952_p());
					    		 for(EntityPatrollus mi : this.findPatrolCompanions()) {
					    			 mi.MissionType="Hunt";
					    			 mi.func_70634_a(eyo.func_177958_n(), eyo.func_177956_o(), eyo.func_177952_p());
					    		 }
	  						 }
  						 }else {
  							 return;
  						 }
  					 
  				 }
		    	 // Within 8 blocks (64 is 8 squared) the target is cleared. Setting reco to 1 lets
		    	 // the next target be chosen two ticks later instead of 41.
		    	 if(this.mob.func_70092_e(this.mob.patrolTarget.func_177958_n(), this.mob.patrolTarget.func_177956_o(), this.mob.patrolTarget.func_177952_p())<64.0D) {
			    	 this.mob.setPatrolTarget(null);
			    	 this.reco=1;
					 return;
		    	 }
  			 }else {
  				 // Followers look for their own target, but they never remove altar positions, so
  				 // they repeat the highest one the leader has not yet taken.
  				 if(!this.mob.hasPatrolTarget()) {
  					 this.mob.findPatrolTarget();
  					 if(this.mob.hasPatrolTarget()){
		    			 if(this.mob.func_70092_e(this.mob.patrolTarget.func_177958_n(), this.mob.patrolTarget.func_177956_o(), this.mob.patrolTarget.func_177952_p())<64.0D) {
		    				 this.mob.setPatrolTarget(null);
		    				 this.reco=1;
		    			 	 return;
		    			 }
  					 }else {
  						 return;
  					 }
		    	 }
  			 }
  			 if(this.mob.hasPatrolTarget()) {
            	BlockPos blockpos = this.mob.patrolTarget;
       		 	// Paths exactly to the target (accuracy 0) at 1.2 speed, again on each 41-tick
       		 	// cycle.
       		 	Path po = this.mob.field_70699_by.func_179680_a(blockpos, 0);
       		 	this.mob.field_70699_by.func_75484_a(po, 1.2D);
       		 	
       		 	if(this.underway>15 && this.mob.isPatrolLeader()) {
       		 		this.moveThere(this.findPatrolCompanions());
       		 	}
  			 }
		 }
      }
      
      private List<EntityPatrollus> findPatrolCompanions() {
         // Companions are untamed non-leader Expedition mobs, other than Train mobs, within 64
         // blocks on every axis.
         return this.mob.field_70170_p.func_175647_a(EntityPatrollus.class, this.mob.func_174813_aQ().func_72314_b(64.0D, 64.0D, 64.0D), (p_226542_1_) -> {
            return p_226542_1_.canJoinPatrol() && !p_226542_1_.func_70028_i(this.mob) && !p_226542_1_.isPatrolLeader() && !p_226542_1_.isTame() && p_226542_1_.Weapon!="Train" && p_226542_1_.MissionType=="Expedition";
         });
      }
      
      /**
       * Teleports this mob and every listed companion onto the patrol target. The caller must
       * ensure that a target exists.
       */
      private boolean moveThere(List<EntityPatrollus> targets) {
          this.mob.func_70634_a(this.mob.getPatrolTarget().func_177958_n(), this.mob.getPatrolTarget().func_177956_o(), this.mob.getPatrolTarget().func_177952_p());
   		  for(EntityPatrollus ent : targets) {
   			  ent.func_70634_a(this.mob.getPatrolTarget().func_177958_n(), this.mob.getPatrolTarget().func_177956_o(), this.mob.getPatrolTarget().func_177952_p());	         
   		  }
   		  return true;
       }

   }

   /**
    * Walks a leader toward its patrol target in curved 10-block steps and keeps companions on the
    * same target. On arrival it spends Ammo on a beacon or a build objective, then picks a new
    * target, or at night holds the group still.
    */
   public static class PatrolGoal<T extends EntityPatrollus> extends Goal {
      private final T mob;
      private final double speedModifier;
      private final double leaderSpeedModifier;
      /**
       * World game time from func_82737_E before which canUse refuses to run. Tick sets it 20 or
       * 50 ticks ahead.
       */
      private long cooldownUntil = 0;
      

      public PatrolGoal(T entityIn, double speedIn, double speedLeaderIn) {
    	 // Incinerators always use a companion speed of 1.4, whatever is passed in.
    	 if(entityIn instanceof EntityIncinerator) {this.speedModifier=1.4d;}else {this.speedModifier = speedIn;}
         this.mob = entityIn;
         this.leaderSpeedModifier = speedLeaderIn;
         this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
      }

      public boolean func_75250_a() {
         // Asking for a target is a side effect of this check. The goal needs no Objective, an
         // untamed mob, a target, and no active cooldown. Expedition mobs are left to
         // ExpeditionGoal.
         boolean flag = this.mob.field_70170_p.func_82737_E() < this.cooldownUntil && this.cooldownUntil > 1L;
         if(this.mob.MissionType=="Expedition") {return false;}
         if(!this.mob.hasPatrolTarget()) {
            this.mob.findPatrolTarget();
         }
         return (this.mob.Objective==null||this.mob.Objective=="") && this.mob.isPatrolling() && this.mob.hasPatrolTarget() && !flag && !this.mob.isTame();
      }

      @Override
      public void func_75249_e() {
      }

      @Override
      public void func_75251_c() {
         
      }

      @Override
      public void func_75246_d() {
         boolean flag = this.mob.isPatrolLeader();
         PathNavigator pathnavigator = this.mob.func_70661_as();
         if (pathnavigator.func_75500_f() || this.mob.isFlyer()) {
        	List<EntityPatrollus> list = this.findPatrolCompanions();
        	// Planes recruit only companions on exactly the same mission. Others also take Scout
        	// mobs.
        	if(this.mob instanceof EntityPlane) {list = this.findPatrolCompanionsSpecific();}
            // The leader claims every companion and passes on its target to those that have none.
            // Alone leaders recruit nobody.
            if (flag && !list.isEmpty() && this.mob.MissionType!="Alone") {
               for(EntityPatrollus patrollerentity : list) {
               	  patrollerentity.leader=this.mob;
            	  if(patrollerentity.patrolTarget==null) {patrollerentity.setPatrolTarget(this.mob.getPatrolTarget());}
               }
            }
            
            // A walking patroller with no companions, leader or not, just waits 50 ticks with a
            // reset time budget. A lone leader therefore never reaches the arrival branch.
            if (this.mob.isPatrolling() && list.isEmpty() && !this.mob.isFlyer()) {
               this.mob.patroltime=1200;
            	this.cooldownUntil = this.mob.field_70170_p.func_82737_E() + 50L;
            } else if (flag && (this.mob.Objective==null||this.mob.Objective=="") && this.mob.getPatrolTargetDistanceNoY()<5) {
               this.mob.patroltime=1200;
            	// Work happens when there is Ammo, or at night, and only if the target block is
            	// not already one of the two beacon states.
            	if((this.mob.Ammo>0 || this.shouldRest()) && this.mob.field_70170_p.func_180495_p(this.mob.getPatrolTarget())!=ModBlocks.MI_BEACON_INACTIVE.get().func_176223_P() && this.mob.field_70170_p.func_180495_p(this.mob.getPatrolTarget())!=ModBlocks.MI_BEACON.get().func_176223_P()) {
	               if(this.mob.MissionType=="Build") {
	            	   int roll=0;
	            	   // Build leaders choose a random facing for the structure.
	            	   switch((int)Math.floor(Math.random() * 4.0D)){
			            	case 0:
								this.mob.ObjectiveDirection=Direction.NORTH.func_185119_l();
			            		break;
			            	case 1:
								this.mob.ObjectiveDirection=Direction.SOUTH.func_185119_l();
			            		break;
			            	case 2:
								this.mob.ObjectiveDirection=Direction.EAST.func_185119_l();
			            		break;
			            	case 3:
								this.mob.ObjectiveDirection=Direction.WEST.func_185119_l();
			            		break;
	            	   }
	            	   
	            	   // The roll stays 0, which means barracks, unless PowerLevel is above 0.
	            	   // Then 0 or 1 gives barracks for 2 Ammo, 2 gives a porter plant for 3, and
	            	   // 3 gives mortar battlements for 3.
	            	   if(this.mob.PowerLevel>0) {roll=this.mob.field_70146_Z.nextInt(4);}
				
	            	   switch(roll) {
				            case 0:
				            	this.mob.Objective="StructureBarracks";
				            	this.mob.Ammo-=2;
								break;
				            case 1:
				            	this.mob.Objective="StructureBarracks";
				            	this.mob.Ammo-=2;
								break;
				            case 2:
				            	this.mob.Objective="StructurePorterPlant";
				            	this.mob.Ammo-=3;
								break;
				            case 3:
				            	this.mob.Objective="StructureMortarBattlements";
				            	this.mob.Ammo-=3;
								break;
				            case 99:
				            	this.mob.Objective="Wall";
				            	this.mob.Ammo-=2;
								break;
				            default:
				            	this.mob.Objective="Road";
				            	break;
	            	   

		            	}
	            	   // Walks down from the target until func_76218_k holds for the block's
	            	   // material, trying up to 7 steps. If nothing is found the target itself is
	            	   // used. For example, ground 3 below an air target gives testpos 3 blocks
	            	   // down.
	            	   BlockPos testpos=this.mob.getPatrolTarget();
	            	   int itest=0;
	            	   while(itest<7) {
			            	   if(!this.mob.field_70170_p.func_180495_p(testpos).func_185904_a().func_76218_k()) {
			            		   testpos=testpos.func_177977_b();
			            	   	if(++itest==7) {testpos=this.mob.getPatrolTarget();}
			            	   }else {
			            		   itest=7;
			            	   }
	            	   }
	            	   BlockPos testpos2=this.mob.getPatrolTarget();
	            	   int rr=0;
	            	   int plusx=0;
	            	   int plusz=0;
		          	   // A second site near the mob, offset -25 to +24 on each axis, with anything
		          	   // from -9 to 9 pushed out to ±10 (0 or 4 becomes 10, and -3 becomes -10).
		          	   // Road objectives stretch the offset by half again with integer division,
		          	   // so 10 becomes 15 and -13 becomes -19. Up to 15 tries look for a non-ocean
		          	   // biome.
		          	   while(rr<15) {
		          		rr++;
		          		plusx=-25+this.mob.field_70146_Z.nextInt(50);
		          		plusz=-25+this.mob.field_70146_Z.nextInt(50);
		          		if(plusx<10 && plusx>-1) {plusx=10;}
		          		if(plusx>-10 && plusx<1) {plusx=-10;}
		          		if(plusz<10 && plusz>-1) {plusz=10;}
		          		if(plusz>-10 && plusz<1) {plusz=-10;}
		          		if(this.mob.Objective=="Road") {
		          			plusx=plusx+(plusx/2);
		          			plusz=plusz+(plusz/2);
		          		}
		          		 testpos2=this.mob.func_233580_cy_().func_177982_a(plusx, 0, plusz);
			    		 Biome biome = this.mob.field_70170_p.func_226691_t_(testpos2);
			    		 Biome.Category category = biome.func_201856_r();
			    		 if(category!=Biome.Category.OCEAN) {rr=15;}
			    	 }
	          		itest=0;
	          		// The same 7-step downward search for the second site, falling back to the
	          		// patrol target.
	          		while(itest<7) {
	            	   if(!this.mob.field_70170_p.func_180495_p(testpos2).func_185904_a().func_76218_k()) {
	            		   testpos2=testpos2.func_177977_b();
	            		   if(++itest==7) {testpos2=this.mob.getPatrolTarget();}
	            	   }else {
	            		   itest=7;
	            	   }
	          		}
	            	   this.mob.ObjectiveTarget=testpos;
	            	   this.mob.ObjectiveTarget2=testpos2;
	            	   
	            	   // Companions share the objective, both sites and the facing, so they build
	            	   // together.
	            	   for(EntityPatrollus patrollerentity : list) {
	                   	 	patrollerentity.Objective=this.mob.Objective;
	                   	 	patrollerentity.ObjectiveTarget=testpos;
	                   	 	patrollerentity.ObjectiveTarget2=testpos2;
	                   	 	patrollerentity.ObjectiveDirection=this.mob.ObjectiveDirection;
	                   }
	               }else {
		               // Other missions spend 1 Ammo on an inactive beacon at the target. At night
		               // they also place a field_222433_lV block above it and ping night chatter
		               // at priority 2.
		               this.mob.Ammo--;
		               this.mob.field_70170_p.func_180501_a(this.mob.getPatrolTarget(), ModBlocks.MI_BEACON_INACTIVE.get().func_176223_P(), 3);
		               if(this.shouldRest()) {this.mob.field_70170_p.func_180501_a(this.mob.getPatrolTarget().func_177984_a(), Blocks.field_222433_lV.func_176223_P(), 3);this.mob.pingRadio(ModSounds.CHATTER_NIGHT.get(), 2);}
	               }
	              // The beacon chatter uses priority 1. pingRadio only replaces a lower priority,
	              // so radios that just took the night ping keep it.
	              this.mob.pingRadio(ModSounds.CHATTER_BEACON.get(), 1);
            	}

                // By day the leader clears a field_222433_lV block above the target if one is
                // there, picks a new target and hands it to companions.
                if(!this.shouldRest()) {
   		         if(this.mob.field_70170_p.func_180495_p(this.mob.getPatrolTarget().func_177984_a())==Blocks.field_222433_lV.func_176223_P()) {
		     		  this.mob.field_70170_p.func_180501_a(this.mob.getPatrolTarget().func_177984_a(), Blocks.field_150350_a.func_176223_P(), 3);
		     	  }
		          this.mob.findPatrolTarget();
		          for(EntityPatrollus patrollerentity : list) {
		        	 patrollerentity.setPatrolTarget(this.mob.getPatrolTarget());
		          }
  		  	  }else {
  		  		// At night the leader stops and the companions gather on its position.
  		  		this.mob.field_70699_by.func_75499_g();
		    	for(EntityPatrollus patrollerentity : list) {
		         	patrollerentity.setPatrolTarget(this.mob.func_233580_cy_());
		    	}
  		  	  }
            } else {
               // Plans a waypoint that curves around the target. The vector from the target to the
               // mob is turned 90 degrees by func_178785_b and scaled to 0.4 to give a side point.
               // The mob then steps 10 blocks toward that point. For example, a mob 20 blocks east
               // of the target gets a side point 8 blocks off the target and a waypoint about 9.3
               // blocks west and 3.7 to the side.
               BlockPos blockpos = null;
       		   Vector3d vector3d = Vector3d.func_237492_c_(this.mob.getPatrolTarget());
       		   Vector3d vector3d1 = this.mob.func_213303_ch();
       		   Vector3d vector3d2 = vector3d1.func_178788_d(vector3d);
       		   vector3d2=vector3d2.func_178785_b(90.0F);
       		   vector3d2=vector3d2.func_186678_a(0.4D);
       		   vector3d=vector3d2.func_178787_e(vector3d);
       		   
       		   Vector3d vector3d3 = vector3d.func_178788_d(vector3d1).func_72432_b().func_186678_a(10);
       		   vector3d3 = vector3d3.func_178787_e(vector3d1);
       		   blockpos = new BlockPos(vector3d3);
               // The waypoint is dropped onto the surface before either kind of movement uses it.
               blockpos = this.mob.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, blockpos);
               if(this.mob.isFlyer()){
            	   if(this.mob instanceof EntityPlane) {
                       EntityPlane plane = (EntityPlane)this.mob;
                       // Planes move only while moveFirst and Flying are both set.
                       if(!plane.moveFirst || !plane.Flying) {return;}
            	   }
            	   // Flyers are raised to the target's height when the target is higher than the
            	   // surface waypoint.
            	   if(this.mob.getPatrolTarget().func_177956_o()>blockpos.func_177956_o()) {blockpos=blockpos.func_177981_b(this.mob.getPatrolTarget().func_177956_o()-blockpos.func_177956_o());}
            	   this.mob.FlightNavigate(blockpos, 1, "Patrol");

               }else if (!pathnavigator.func_75492_a((double)blockpos.func_177958_n(), (double)blockpos.func_177956_o(), (double)blockpos.func_177952_p(), flag ? this.leaderSpeedModifier : this.speedModifier)) {
            	  // When no path exists, a leader whose time budget is used up and who has no
            	  // func_70638_az target teleports the group to the target. Otherwise the mob
            	  // wanders nearby.
            	  if(this.mob.patroltime<1 && flag && this.mob.func_70638_az()==null) {
            		  this.moveThere(list);
            	  }else {
            		 this.moveRandomly();
            	  }
                  this.cooldownUntil = this.mob.field_70170_p.func_82737_E() + 20L;
                  this.mob.patroltime-=20;
               } else if (flag) {
                  this.cooldownUntil = this.mob.field_70170_p.func_82737_E() + 50L;
                  this.mob.patroltime-=50;
    		      for(EntityPatrollus patrollerentity : list) {
    		         	patrollerentity.setPatrolTarget(blockpos);
    			  }
               }
            }
         }
      }
      
      /**
       * Rest at night, unless func_241514_p_ of the dimension type holds.
       */
      private boolean shouldRest() {
         return !this.mob.field_70170_p.func_72935_r() && !this.mob.field_70170_p.func_230315_m_().func_241514_p_();
      }
      
      private List<EntityPatrollus> findPatrolCompanions() {
         // Box of 35 blocks horizontally and 64 vertically. It matches the same mission or any
         // Scout, excluding leaders, tamed mobs, Train mobs and this mob itself.
         return this.mob.field_70170_p.func_175647_a(EntityPatrollus.class, this.mob.func_174813_aQ().func_72314_b(35D, 64.0D, 35D), (p_226542_1_) -> {
            return p_226542_1_.canJoinPatrol() && !p_226542_1_.func_70028_i(this.mob) && !p_226542_1_.isPatrolLeader() && !p_226542_1_.isTame() && p_226542_1_.Weapon!="Train" && (p_226542_1_.MissionType==this.mob.MissionType || p_226542_1_.MissionType=="Scout");
         });
      }
      
      private List<EntityPatrollus> findPatrolCompanionsSpecific() {
          return this.mob.field_70170_p.func_175647_a(EntityPatrollus.class, this.mob.func_174813_aQ().func_72314_b(35D, 64.0D, 35D), (p_226542_1_) -> {
             return p_226542_1_.canJoinPatrol() && !p_226542_1_.func_70028_i(this.mob) && !p_226542_1_.isPatrolLeader() && !p_226542_1_.isTame() && p_226542_1_.Weapon!="Train" && p_226542_1_.MissionType==this.mob.MissionType;
          });
       }
      
      /**
       * Same teleport as ExpeditionGoal.moveThere. It needs a non-null patrol target.
       */
      private boolean moveThere(List<EntityPatrollus> targets) {
          this.mob.func_70634_a(this.mob.getPatrolTarget().func_177958_n(), this.mob.getPatrolTarget().func_177956_o(), this.mob.getPatrolTarget().func_177952_p());
   		  for(EntityPatrollus ent : targets) {
   			  ent.func_70634_a(this.mob.getPatrolTarget().func_177958_n(), this.mob.getPatrolTarget().func_177956_o(), this.mob.getPatrolTarget().func_177952_p());	         
   		  }
   		  return true;
       }

      /**
       * By day, paths to a surface point -8 to +7 blocks away at companion speed and returns
       * whether that path started. At night it stops navigation and reports true.
       */
      private boolean moveRandomly() {
         if(!this.shouldRest()) {
	         Random random = this.mob.func_70681_au();
	         BlockPos blockpos = this.mob.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, this.mob.func_233580_cy_().func_177982_a(-8 + random.nextInt(16), 0, -8 + random.nextInt(16)));
	         return this.mob.func_70661_as().func_75492_a((double)blockpos.func_177958_n(), (double)blockpos.func_177956_o(), (double)blockpos.func_177952_p(), this.speedModifier);
         	}else {
         		this.mob.func_70661_as().func_75499_g();
         		return true;
         	}
      }
   }
   
   /**
    * Steers a flying mob by replacing its velocity each call with a jittered step toward
    * flyTarget. That waypoint is built from td according to Reason, which also sets the lift and
    * height numbers, and is reused until the mob is within 4 blocks of it. Reason is compared by
    * reference, so callers must pass literals. EntityMi fliers move only while moveFirst is set.
    */
   protected void FlightNavigate(BlockPos td, double spd, String Reason) {
	   EntityPatrollus mi = this;
       if(mi instanceof EntityMi) {
           EntityMi plane = (EntityMi)mi;
           if(!plane.moveFirst) {return;}
       }
	   
	   Random rr = mi.field_70146_Z;
	   int TargetHeight=20;
	   int TargetLift=15;
	   int RadFly=5;
	   // By operator precedence, the 30-block spread applies to planes on a "Patrol" other than
	   // fighter squadrons, or to any "Point" call.
	   if(this instanceof EntityPlane && this.MissionType!="FighterSquadron" && Reason=="Patrol" || Reason=="Point") {RadFly=30;}
	   BlockPos groundpos = this.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, this.func_233580_cy_());
	   BlockPos targetpos = null;
	   BlockPos pos = mi.func_233580_cy_();
	   BlockPos dest = null;
	   EntityPlane plane;

	   int dx=td.func_177958_n() - pos.func_177958_n();
	   int dz=td.func_177952_p() - pos.func_177952_p();
	   boolean findTarget=false;

		 if(Reason=="Patrol") {
	      TargetLift=15;
	      TargetHeight=25;
		 }else if(Reason=="Escape") {
		      TargetLift=90;
		      TargetHeight=150;
		 }else if(Reason=="Crash") {
		      TargetLift=-5;
		      TargetHeight=0;
		      RadFly=5;
		 }else if((Reason=="Dock" || Reason=="Land" || Reason=="Pickup" || Reason=="Descend") && (dx*dx+dz*dz)<110 ) {
		      TargetLift=-5;
		      TargetHeight=0;
		      RadFly=1;
		 }

	   if(mi.flyTarget==null) {
		   findTarget=true;
	   }else {
		   dest=mi.flyTarget;
		   if(mi.func_70092_e(dest.func_177958_n(), dest.func_177956_o(), dest.func_177952_p())<16) {
			   findTarget=true;
		   }
	   }
	   
	   // A new waypoint is chosen here. Strafe, PrepareStrafe and Land have their own shapes, and
	   // every other Reason uses a jittered point above td.
	   if(findTarget) {
		   switch(Reason) {
			   case "Strafe":
				   TargetLift=0;
				   dest=this.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING, td).func_177981_b(5);
				   // For example, with the mob at Y 80 and the ground point at Y 70, 70-5 is below
				   // 80, so the dive point moves to Y 75. It is then kept at or above td's Y.
				   if(dest.func_177956_o()-5<this.func_233580_cy_().func_177956_o()) {dest=dest.func_177981_b(this.func_233580_cy_().func_177956_o()-dest.func_177956_o()-5);}
				   if(dest.func_177956_o()<td.func_177956_o()) {dest=dest.func_177981_b(td.func_177956_o()-dest.func_177956_o());}
				   break;
			   // Approach point 30 blocks off td along one axis, chosen at random, with -20 to +19
			   // on the other axis and random signs. It sits 12 above the surface there, raised to
			   // td's Y if td is higher (surface 60 gives 72, and td at 80 gives 80).
			   case "PrepareStrafe":
			   	   TargetLift=8;
			   	   int modX=30;
			   	   int modZ=rr.nextInt(40)-20;

				   if(rr.nextBoolean()) {
				   modZ=30;
				   modX=rr.nextInt(40)-20;
				   }
				   if(rr.nextBoolean()) {
				   modX=-modX;
				   }
				   if(rr.nextBoolean()) {
				   modZ=-modZ;
				   }
				   dest=td.func_177982_a(modX, 0, modZ);
				   targetpos = this.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING, dest).func_177981_b(12);
				   if(td.func_177956_o()>targetpos.func_177956_o()) {targetpos = this.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING, dest).func_177981_b(12+td.func_177956_o()-targetpos.func_177956_o());}
				   dest=targetpos;
				   break;
			   // Same pattern with a 70-block offset and -40 to +39 of spread. It sits 7 above the
			   // surface, or at td's Y if that is higher.
			   case "Land":
			   	   TargetLift=4;
			   	   int modeX=70;
			   	   int modeZ=rr.nextInt(80)-40;

				   if(rr.nextBoolean()) {
				   modeZ=70;
				   modeX=rr.nextInt(80)-40;
				   }
				   if(rr.nextBoolean()) {
				   modeX=-modeX;
				   }
				   if(rr.nextBoolean()) {
				   modeZ=-modeZ;
				   }
				   dest=td.func_177982_a(modeX, 0, modeZ);
				   targetpos = this.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING, dest).func_177981_b(7);
				   if(td.func_177956_o()>targetpos.func_177956_o()) {targetpos = this.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING, dest).func_177981_b(7+td.func_177956_o()-targetpos.func_177956_o());}
				   dest=targetpos;
				   break;
			   default:
				   // When the ground under the mob is at or above td, the height is measured from
				   // the mob's own ground. For example, a patrol with ground at 70 and td at 64
				   // aims at about Y 96 ± 3, with ±RadFly horizontal jitter.
				   if(groundpos.func_177956_o() + 1 > td.func_177956_o()) {
					   dest=td.func_177981_b(TargetHeight+1+groundpos.func_177956_o() - td.func_177956_o()).func_177982_a(rr.nextInt(1+RadFly*2)-RadFly, rr.nextInt(7)-3, rr.nextInt(1+RadFly*2)-RadFly);
				   }else {
					   dest=td.func_177981_b(TargetHeight).func_177982_a(rr.nextInt(1+RadFly*2)-RadFly, rr.nextInt(7)-3, rr.nextInt(1+RadFly*2)-RadFly);
				   }
				   break;
		   }
		   mi.flyTarget=dest;
	   }

	   // Height above the local surface. Speed is 0.15 times spd, or 0.3 for planes. Each axis is
	   // then scaled by 0.95 to 1.05 for planes or 0.8 to 1.2 for others, with a small upward
	   // nudge of 0.005.
	   int Height=pos.func_177956_o() - groundpos.func_177956_o();
       double Speed=0.15D*spd;
       if(this instanceof EntityPlane) {Speed=0.3D*spd;}
       
       Vector3d move = null;
       if(this instanceof EntityPlane) {
	       move = new Vector3d(dest.func_177958_n() - pos.func_177958_n(), dest.func_177956_o() - pos.func_177956_o(), dest.func_177952_p() - pos.func_177952_p()).func_72432_b()
    		   	.func_216372_d(Speed, Speed, Speed)
    		   	.func_216372_d(0.95D + field_70146_Z.nextFloat() * 0.10, 0.95D + field_70146_Z.nextFloat() * 0.10, 0.95D + field_70146_Z.nextFloat() * 0.10)
    		   	.func_72441_c(0, 0.005, 0);
       }else {
	       move = new Vector3d(dest.func_177958_n() - pos.func_177958_n(), dest.func_177956_o() - pos.func_177956_o(), dest.func_177952_p() - pos.func_177952_p()).func_72432_b()
	    		   	.func_216372_d(Speed, Speed, Speed)
	    		   	.func_216372_d(0.8D + field_70146_Z.nextFloat() * 0.4, 0.8D + field_70146_Z.nextFloat() * 0.4, 0.8D + field_70146_Z.nextFloat() * 0.4)
	    		   	.func_72441_c(0, 0.005, 0);
       }
	   if (Height<TargetLift) {
		   move.func_216372_d(0.5, 0.5, 0.5);
		   move.func_72441_c(0, Speed*2, 0);
		   
	   }else if(Reason=="Strafe" && mi.func_226278_cu_()>dest.func_177956_o()) {
		   move.func_72441_c(0, -0.5, 0);
		   
	   }else if(Reason=="Escape") {
		   // Escape ends the flight by calling func_70656_aK and removing the mob.
		   mi.func_70656_aK();
		   mi.func_70106_y();
		   
	   }else if(Reason=="Crash" || Reason=="Land" || Reason=="Dock" || Reason=="Pickup") {
		      dx=dest.func_177958_n() - pos.func_177958_n();
		      dz=dest.func_177952_p() - pos.func_177952_p();
	  	   if(Reason=="Crash" && this.field_70170_p.func_180495_p(this.func_233580_cy_().func_177977_b()).func_185904_a().func_76220_a()) {
	  		   mi.func_174812_G();
	  	   }else if(Reason=="Land" && (dx*dx+dz*dz)<16) {
	  		   plane = (EntityPlane)mi;
  		       plane.Flying=false;
			   plane.Escape();
	  	   }else if(Reason=="Dock") {
	  		  plane = (EntityPlane)mi;
	  		  if(plane.homeo!=null && plane.func_70032_d(plane.homeo)<12.0F) {
	  			plane.Flying=false;
	  			plane.func_184220_m(plane.homeo);
	  		  }
	  	   }else if(Reason=="Pickup" && (dx*dx+dz*dz)<16 && td.func_177956_o()+6>this.func_226278_cu_()) {
	  		   this.evacuateLads();
	  	   }
	   }
	   
	   // Yaw is derived from the applied velocity with func_181159_b and copied into the body and
	   // previous yaw fields, so the turn shows at once without smoothing.
	   mi.func_213317_d(move);
	   Vector3d vector3d = this.func_213322_ci();
       this.field_70177_z = (-(float)MathHelper.func_181159_b(vector3d.field_72450_a, vector3d.field_72449_c)) * (180F / (float)Math.PI);
       this.field_70761_aq = this.field_70177_z;
       this.field_70126_B = this.field_70177_z;
       this.field_70760_ar = this.field_70177_z;
       
	   // Each patrol flight call uses 40 of the time budget, so after about 30 calls from 1200 the
	   // budget is spent.
	   if(Reason=="Patrol") {this.patroltime-=40;}
   }
   
   /**
    * Removes every surrendering EntityMi within 24 blocks after calling func_70656_aK on each,
    * logs how many there were, and clears PickupQuest. The cast means it only works when this mob
    * is an EntityBilloo.
    */
   private void evacuateLads() {
	   List<EntityMi> Evacs=this.evacuateLadsTargets();
	   field_184243_a.info(Evacs.size());
       for(EntityMi mi : Evacs) {
		   mi.func_70656_aK();
		   mi.func_70106_y();   	
       }
       ((EntityBilloo)this).PickupQuest=null;
   }
   
   private List<EntityMi> evacuateLadsTargets() {
      return this.field_70170_p.func_175647_a(EntityMi.class, this.func_174813_aQ().func_72314_b(24.0D, 24.0D, 24.0D), (p_226542_1_) -> {
         return p_226542_1_.Tactic=="Surrender";
      });
   }
   
   /**
    * Subclasses that fly return true, which moves PatrolGoal onto the FlightNavigate branch.
    */
   public boolean isFlyer() {
	   return false;
   }
   
   /**
    * Scans all loaded block entities. Radios within 300 blocks (90000 is 300 squared) whose stored
    * priority is lower than the given one take this sound and priority. For example, a priority-1
    * ping does not replace a radio already at 1 or 2.
    */
   public void pingRadio(net.minecraft.util.SoundEvent soundalert, int priority) {
	   	List<TileEntity> ents = this.field_70170_p.field_147482_g;//loadedTileEntityList;
	    for(TileEntity bop : ents) {
	        if(bop instanceof TileEntityRadio){
		        if(this.func_70092_e(bop.func_174877_v().func_177958_n(), bop.func_174877_v().func_177956_o(), bop.func_174877_v().func_177952_p())<90000 && ((TileEntityRadio)bop).pri<priority) {
		        	((TileEntityRadio)bop).snd=soundalert;
		        	((TileEntityRadio)bop).pri=priority;
		        }
	        }
	    }
   }

}
