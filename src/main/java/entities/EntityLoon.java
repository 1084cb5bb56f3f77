/*
 * Defines a rideable ground creature that a tame owner, or any player when aggroID is 1, can mount
 * with an empty hand. Saddle and boost state live in two synced data parameters, wrapped by a
 * BoostHelper. Movement input goes to travel along with that helper, and getSteeringSpeed supplies
 * the ridden speed.
 */
package entities;

import com.mimedex.ModSounds;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.BoostHelper;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class EntityLoon extends EntityMi implements IMiRide {
   /**
    * Both keys are registered against PigEntity's class. The boolean one is the saddle flag the
    * BoostHelper reads.
    */
   private static final DataParameter<Boolean> DATA_SADDLE_ID = EntityDataManager.func_187226_a(PigEntity.class, DataSerializers.field_187198_h);
   private static final DataParameter<Integer> DATA_BOOST_TIME = EntityDataManager.func_187226_a(PigEntity.class, DataSerializers.field_187192_b);
   /**
    * Built over this entity's data manager, so its boost and saddle values sync through the same
    * parameters.
    */
   private final BoostHelper steering = new BoostHelper(this.field_70180_af, DATA_BOOST_TIME, DATA_SADDLE_ID);
	
	public EntityLoon(EntityType<? extends EntityLoon> type, World world) {
		super(type, world);
	}
	
    protected void func_184651_r() { 
    	// The only goal registered, at priority 2.
    	this.field_70714_bg.func_75776_a(2, new MiSwimGoal(this));
    }
	
    /**
     * Passengers sit 0.3 blocks above the base offset.
     */
    public double func_70033_W() { return 0.3D; }
    public boolean func_205710_ba() { return true; } // canBeRiddenInWater()
    public boolean isObject() { return true; }
    public boolean isFlyer() { return false; } //isAirbourne
    protected float func_213348_b(Pose pose, EntitySize size) { return 0.35F; } // getStandingEyeHeight(Pose pose, EntitySize size)
    protected PathNavigator func_175447_b(World world) { return new GroundPathNavigator(this, world); }
    
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        // Starts from the monster attribute set. Attack damage is 0 and knockback resistance is
        // negative.
        return MonsterEntity.func_233666_p_()
            .func_233815_a_(Attributes.field_233818_a_, 20.0D) //MAX_HEALTH
            .func_233815_a_(Attributes.field_233823_f_, 0) //ATTACK_DAMAGE
            .func_233815_a_(Attributes.field_233825_h_, 1.0D) //ATTACK_SPEED
            .func_233815_a_(Attributes.field_233819_b_, 45.0D) //FOLLOW_RANGE 
            .func_233815_a_(Attributes.field_233821_d_, (double)0.4F) //MOVEMENT_SPEED			
            .func_233815_a_(Attributes.field_233820_c_, -0.5D); //KNOCKBACK_RESISTANCE
    }
    
    protected boolean func_225502_at_() { return true; }
    
	/**
	 * Each step plays the drive sound at volume 0.15 and pitch 1.0.
	 */
	protected void func_180429_a(BlockPos pos, BlockState state) {
		this.func_184185_a(ModSounds.LOON_DRIVE.get(), 0.15F, 1.0F);
	}
	
	public ActionResultType func_230254_b_(PlayerEntity pl, Hand hd) { 
		ItemStack itemstack = pl.func_184614_ca();
		// A held item defers to the parent interaction, and its result is returned.
		if(!itemstack.func_190926_b()) {
			return super.func_230254_b_(pl, hd);				
		} else {
			// Mounting needs no current passenger and a tame entity, with the player either the
			// owner or aggroID equal to 1. For example, the owner with an empty hand on an
			// unridden tame loon is seated and gets SUCCESS; if someone already rides it, this
			// falls through to PASS.
			if(!(this.func_184188_bt().size() >= 1) && this.isTame() && (pl == this.getOwner() || this.aggroID == 1)){ 		
					pl.func_184220_m(this);
					return ActionResultType.SUCCESS;
			}
		}
		return ActionResultType.PASS; 
	}
	
	public void func_70645_a(DamageSource source) { super.func_70645_a(source); }
	
    @Nullable
    protected SoundEvent func_184639_G() { return null; } //getAmbientSound()
    protected SoundEvent func_184601_bQ(DamageSource source) { return null; } //getHurtSound(DamageSource ds)
    protected SoundEvent func_184615_bR() { return SoundEvents.field_187718_dS; } //getDeathSound()
	
    public void func_181013_g(float yaw) { // setRenderYawOffset(float yaw)
    	
		// Rotation is applied only while the velocity is non-zero, so the body keeps its last
		// facing when stationary. The yaw field is set to match the body yaw.
		if (!this.func_213322_ci().equals(new Vector3d(0, 0, 0))) {	
			this.field_70177_z = yaw;
			super.func_181013_g(yaw);
		}
	}
    
    public CreatureAttribute func_70668_bt() { return CreatureAttribute.field_223222_a_; } //getCreatureAttribute()

    @Nullable
    public Entity func_184179_bs() { return this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0); } //getControllingPassenger()

    public boolean func_82171_bF() { return true; } //canBeSteered()
	public boolean boost() { return false; } //TODO right now always returns false
    
    public void travelWithInput(Vector3d inVec3d) { 
   	 // Calls the parent movement directly, bypassing the steering override below.
   	 super.func_213352_e(inVec3d); 
   }
   
   public void func_213352_e(Vector3d inVec3d) { 
   		// Every movement tick is routed through travel with the steering helper, not straight to
   		// the parent.
   		travel(this, this.steering, inVec3d);
   }
   
   public float getSteeringSpeed() {
  	  // Ridden speed is 85% of movement speed: 0.4 × 0.85 = 0.34 at the base attribute.
  	  return (float)this.func_233637_b_(Attributes.field_233821_d_) * 0.85F;
  }

}
