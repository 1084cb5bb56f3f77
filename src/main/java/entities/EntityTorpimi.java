/*
 * Defines a short-lived mob that chases a living target and deals damage on contact, with the
 * amount set by difficulty, then ends itself through func_174812_G. The priority-1 target goal
 * picks the target. The nested TorpimiStrike goal then steers by resetting the entity's motion
 * toward that target on a fixed countdown. The lifetime countdown caps how long it exists and is
 * cut short when the check in func_70071_h_ succeeds. Strike damage is credited to shooter when
 * that field is set.
 */
package entities;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Difficulty;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class EntityTorpimi extends EntityMi{
	/**
	 * Ticks left before func_174812_G is called: 600 at spawn, lowered to 10 by the check in
	 * func_70071_h_, and decremented once per call.
	 */
	private int lifetime = 600;
	/**
	 * Entity credited as the source of the strike damage in TorpimiStrike; while null, the strike
	 * is attributed to this entity itself.
	 */
	public EntityMi shooter = null;
	 public EntityTorpimi(EntityType<? extends EntityTorpimi> type, World worldIn) {
		super(type, worldIn);
		this.field_70728_aV = 0;
	 }
	 @Override
	 protected void func_184651_r()
	 {
	  // The strike goal only starts once the target selector has set a target, since both its
	  // start and continue checks test func_70638_az for null.
	  this.field_70714_bg.func_75776_a(2, new EntityTorpimi.TorpimiStrike(this));
	  this.field_70715_bh.func_75776_a(1, new MiSearchGoal<>(this, LivingEntity.class, 10, true, false, new EntityMi.TargetPredicate(this)));
	 }
	 
	 public boolean isObject() {
		return true;
	 }
	 public boolean isFlyer() {
		 return true;
	 }
	 protected float func_213348_b(Pose pose, EntitySize size)
	 {
	    return 0.15F;
	 }
	 @Override
	 protected PathNavigator func_175447_b(World worldIn) {
	    return new GroundPathNavigator(this, worldIn);
	 }
	 public void func_70636_d()
	 {
		 this.field_70170_p.func_195594_a(ParticleTypes.field_197612_e, this.func_226282_d_(0.2D), this.func_226279_cv_(), this.func_226287_g_(0.2D), 0.0D, 0.0D, 0.0D);
		 super.func_70636_d();
	 }
	 public static AttributeModifierMap.MutableAttribute createAttributes()
	 {
	    return MonsterEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 1.0D).func_233815_a_(Attributes.field_233823_f_, 10.0D).func_233815_a_(Attributes.field_233825_h_, 1.0D).func_233815_a_(Attributes.field_233819_b_, 96.0D).func_233815_a_(Attributes.field_233821_d_, (double)0.1F).func_233815_a_(Attributes.field_233820_c_, 1.0D);
	 }
	 public void func_70071_h_()
	 {
		 // Clamping only when lifetime is above 10 keeps the shortened countdown from being reset
		 // every tick, so it still runs out: 600 becomes 10 and expiry follows on the eleventh
		 // tick counting this one.
		 if(this.lifetime > 10 && this.field_70170_p.func_204610_c(this.func_233580_cy_()).func_206888_e()) {
			 this.lifetime = 10; //Out of the water, expire quickly.
		 }
		 // The post-decrement compares the old value, so lifetime 1 passes and expiry happens on
		 // the tick that reads 0.
		 if(this.lifetime-- < 1) {
			 this.func_174812_G();
		 }
		 super.func_70071_h_();
	 }
	 protected SoundEvent func_184601_bQ(DamageSource damageSourceIn)
	 {
	   return null;
	 }
	 protected SoundEvent func_184615_bR()
	 {
	   return SoundEvents.field_187539_bB;
	 }
	 public void func_70645_a(DamageSource cause) {
	    // An explosion of power 0.1 in Explosion.Mode.NONE is created at the entity's coordinates,
	    // and the entity is removed before the superclass handling runs.
	    this.field_70170_p.func_217385_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0.1F, Explosion.Mode.NONE);
	        this.func_70106_y();
	        super.func_70645_a(cause);
	   }
	 @Override
	 public void func_181013_g(float rotationYawHead) {
	    // Yaw is copied only while func_213322_ci() differs from the zero vector, so a motionless
	    // entity keeps its last facing.
	    if(!this.func_213322_ci().equals(new Vector3d(0, 0, 0))) {
	    this.field_70177_z = rotationYawHead;
	    super.func_181013_g(rotationYawHead);
	    }
	 }
	 @Override public CreatureAttribute func_70668_bt() {
	        return CreatureAttribute.field_223222_a_;
	    }

	 @Override
	 public boolean func_189652_ae()
	 {
	   return true;
	 }
	 /**
	  * Goal that stays active while the owner has a target, striking when within 0.8 and otherwise
	  * re-aiming on a countdown.
	  */
	 static class TorpimiStrike extends Goal
	 {
	  private final EntityTorpimi mob;
	  /**
	   * Ticks until the next re-aim; reset to 0 in func_75249_e so the first tick aims at once.
	   */
	  private int Reco;
	  public TorpimiStrike(EntityTorpimi p_i45840_1_)
	  {
	   this.mob = p_i45840_1_;
	  }
	  public boolean func_75250_a()
	  {
	   return this.mob.func_70638_az() == null ? false : true;
	  }
	  public boolean func_75253_b()
	  {
	   return this.mob.func_70638_az() == null ? false : true;
	  }
	  public void func_75249_e()
	  {
	   this.Reco = 0;
	  }
	  
	  public void func_75246_d()
	  {
	   if(this.mob.func_70032_d(this.mob.func_70638_az()) < 0.8) {
		   LivingEntity attack = this.mob;
		   if(this.mob.shooter != null) {
			   attack = this.mob.shooter;
		   }
		   // Damage is 6 by default, 7 on NORMAL and 9 on HARD, so EASY and PEACEFUL keep 6.
		   float dmg = 6F; if(this.mob.field_70170_p.func_175659_aa() == Difficulty.NORMAL) dmg = 7F; if(this.mob.field_70170_p.func_175659_aa() == Difficulty.HARD) dmg = 9F;
		   this.mob.func_70638_az().func_70097_a(DamageSource.func_76358_a(attack), dmg);
		   this.mob.func_174812_G();
	   }
	   else if(this.Reco-- < 1) {
	    this.Reco = 10;
	    Vector3d dest = this.mob.func_70638_az().func_213303_ch();
	    Vector3d pos = this.mob.func_213303_ch();
	    // The difference from this entity to the target is passed through func_72432_b and scaled
	    // by 0.4 on each axis, then set directly via func_213317_d instead of using the navigator.
	    Vector3d move = new Vector3d(dest.func_82615_a()-pos.func_82615_a(), dest.func_82617_b()-pos.func_82617_b(), dest.func_82616_c()-pos.func_82616_c()).func_72432_b().func_216372_d(0.4, 0.4, 0.4);
	    this.mob.func_213317_d(move);
	   }
	  }
	  public void func_75251_c()
	  {
	  
	  }
	 }
}
