/*
 * Defines a small explosive Mi with no goals of its own that counts down a lifetime each tick and
 * calls func_174812_G once it runs out. A particle trail appears on every update. The blast
 * happens on death: a grenade makes a single 2.5-strength explosion, and otherwise there is a 1.0
 * explosion, whose extra flag comes from the mob-griefing event, followed by a 3.0 explosion.
 * setGrenade shortens the fuse from 100 to 40 ticks.
 */
package entities;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * 
 * Explosive Mi. Explodes when its lifetime runs out or when it dies.
 * 
 *  As a grenade it has a shorter fuse and a single smaller blast.
 * 
 */

public class EntityBombimi extends EntityMi {
	
	private int lifetime = 100;
	
	/**
	 * Picks the single smaller blast in func_70645_a; only setGrenade sets it.
	 */
	public boolean isGrenade = false;
	
	public EntityBombimi(EntityType<? extends EntityBombimi> type, World world) { 
		super(type, world);
		this.field_70728_aV = 0;
	}
	
	protected void func_184651_r() { }
	public boolean isObject() { return true; }
	public boolean targetMi() { return false; }
	/**
	 * Overwrites the remaining fuse rather than subtracting from it, so a call made late still
	 * leaves a full 40 ticks.
	 */
	public void setGrenade() { this.isGrenade = true; this.lifetime = 40; }
	
	protected float func_213348_b(Pose pose, EntitySize size) { return 0.15F; } //Eyeheight(Visual)
	protected PathNavigator func_175447_b(World worldIn) { return new GroundPathNavigator(this, worldIn); }
	
	public void func_70636_d() {
		this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226282_d_(0.2D), this.func_226279_cv_(), this.func_226287_g_(0.2D), 0.0D, 0.0D, 0.0D);
		super.func_70636_d();
	}
	
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return MonsterEntity.func_233666_p_()
				.func_233815_a_(Attributes.field_233818_a_, 4.0D)
				.func_233815_a_(Attributes.field_233823_f_, 10.0D)
				.func_233815_a_(Attributes.field_233825_h_, 1.0D)
				.func_233815_a_(Attributes.field_233819_b_, 96.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.0D)
				.func_233815_a_(Attributes.field_233820_c_, 1.0D);
	}
	
	public void func_70071_h_() {
		// The post-decrement compares the old value, so a fuse of 100 triggers on the 101st tick,
		// when the old value is 0, and a grenade's 40 on the 41st; the counter keeps going below
		// zero afterwards.
		if (this.lifetime-- < 1) this.func_174812_G();
		super.func_70071_h_();
	}
	
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) { return null; } //quiet
	protected SoundEvent func_184615_bR() { return SoundEvents.field_187539_bB; }
	
	public void func_70645_a(DamageSource cause) {
		
		// The mob-griefing event result only sets the flag on the 1.0 explosion of the non-grenade
		// path.
		boolean boom = ForgeEventFactory.getMobGriefingEvent(this.field_70170_p, this);
		BlockPos pos = this.func_233580_cy_();
		
		// Each explosion is centred one block above the entity's block y, not at its exact height,
		// with Explosion.Mode.NONE.
		if (this.isGrenade) this.field_70170_p.func_217385_a(this, this.func_226277_ct_(), pos.func_177956_o() + 1, this.func_226281_cx_(), 2.5F, Explosion.Mode.NONE);
		else {
			this.field_70170_p.func_217398_a(this, this.func_226277_ct_(), pos.func_177956_o() + 1, this.func_226281_cx_(), 1.0F, boom, Explosion.Mode.NONE);

			this.field_70170_p.func_217385_a(this, this.func_226277_ct_(), pos.func_177956_o() + 1, this.func_226281_cx_(), 3.0F, Explosion.Mode.NONE);
		}
		
		// Removes the entity before the parent death handling runs.
		this.func_70106_y();
		super.func_70645_a(cause);
		
	}
	
	/**
	 * Returns false for every entity passed in.
	 */
	public boolean func_241849_j(Entity entityIn) { return false; }
	
	/**
	 * Rotation requests are ignored while the motion is exactly zero, so a Bombimi at rest keeps
	 * its facing.
	 */
	public void func_181013_g(float rotation) {
		if(!this.func_213322_ci().equals(new Vector3d(0.0D, 0.0D, 0.0D))) {
			this.field_70177_z = rotation;
			super.func_181013_g(rotation);
		}
	}
	
	@Override
	public CreatureAttribute func_70668_bt() { return CreatureAttribute.field_223222_a_; }
	
}
