/*
 * A heavy EntityMi subclass that carries up to three riders, calls in soldiers and fires volleys
 * of burning arrows. Each tick it first checks health against two limits to switch a burning,
 * smoking damaged state, kept in a field on the server and in a synced flag for clients. Every 80
 * ticks, if it has a target, it may spawn a soldier above itself and count down to the next
 * volley. While untamed and carrying riders, a launch timer sends its riding planes off to patrol
 * near the nearest player. Non-conversion spawns load two soldiers of cargo and call spawnTurret
 * three times with the plane type.
 */
package entities;

import block.ModBlocks;

import com.mimedex.ModSounds;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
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
import net.minecraft.util.DamageSource;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.Explosion;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;

public class EntityCarrymi extends EntityMi {
	/**
	 * Synced copy of the damaged state that isDamaged reads to draw smoke; it gets its false
	 * default in func_70088_a.
	 */
	private static final DataParameter<Boolean> DATA_ID_DAMAGE = EntityDataManager.func_187226_a(EntityMi.class, DataSerializers.field_187198_h);
	/**
	 * Soldiers left to deploy: set to 2 at spawn and lowered after each successful spawn. While it
	 * is positive the 1-in-20 roll is skipped, so the cargo comes out on the next 80-tick checks.
	 * Random spawns later can push it below zero, which acts like zero.
	 */
	int CargoMis = 0;
	/**
	 * Countdown to the next reinforcement and volley check. It starts at 0, so the first tick runs
	 * a check, and it is then reset to 80.
	 */
	int GoDeploy = 0;
	/**
	 * Checks left before the next volley: reset to 3, 4 or 5, and decremented only on 80-tick
	 * checks that have a target.
	 */
	int arrowStorm = 0;
	/**
	 * Ticks left in the current volley. Each tick with a target uses one and fires on a coin flip,
	 * so 15 ticks give about 7 arrows.
	 */
	int arrowFire = 0;
	/**
	 * Rises by one each tick while it has riders and is untamed. Planes launch once it passes
	 * 2400, so the first launch comes about 600 ticks after spawn.
	 */
	int prepLaunch = 1800;

	/**
	 * Server-side damaged state, used with two limits: it turns on below 20 health and off only
	 * above 25, so health between them keeps the current state.
	 */
	boolean Damage = false;

	public EntityCarrymi(EntityType<? extends EntityMi> type, World world) {
		super(type, world);
		this.field_70728_aV = 10;
		this.field_70138_W = 1.1F;
	}

	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return MonsterEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 70.0D).func_233815_a_(Attributes.field_233823_f_, 2.0D)
				.func_233815_a_(Attributes.field_233824_g_, 3.0D).func_233815_a_(Attributes.field_233825_h_, 0.5D)
				.func_233815_a_(Attributes.field_233830_m_, 3.0D).func_233815_a_(Attributes.field_233819_b_, 45.0D)
				.func_233815_a_(Attributes.field_233821_d_, (double) 0.20000000298023224F).func_233815_a_(Attributes.field_233820_c_, (double) 0.800000011920929F)
				.func_233815_a_(Attributes.field_233826_i_, 8.0D);
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Must be defined here before setDamage or isDamaged can touch the entry.
		this.field_70180_af.func_187214_a(DATA_ID_DAMAGE, Boolean.valueOf(false));
	}

	public void setDamage(boolean damage) {
		this.field_70180_af.func_187227_b(DATA_ID_DAMAGE, Boolean.valueOf(damage));
	}

	public boolean isDamaged() {
		return ((Boolean) this.field_70180_af.func_187225_a(DATA_ID_DAMAGE)).booleanValue();
	}

	public boolean isObject() {
		return true;
	}

	public double func_70033_W() {
		return 0.5F;
	}

	@Override
	protected SoundEvent func_184639_G() {
		return null;
	}

	@Override
	protected void func_180429_a(BlockPos pos, BlockState state) {
		// Uses the custom drive sound at low volume for each step.
		this.func_184185_a(ModSounds.TONK_DRIVE.get(), 0.3F, 1.0F);
	}

	@Override
	protected boolean func_225502_at_() {
		return true;
	}

	public boolean func_205710_ba() {
		return true;
	}

	protected SoundEvent func_184601_bQ(DamageSource damageSource) {
		return SoundEvents.field_187602_cF;
	}

	protected SoundEvent func_184615_bR() {
		return SoundEvents.field_187599_cE;
	}

	public void func_70636_d() {

		// Driven by the synced flag, so the smoke also shows on clients, rising from a random
		// point in its box.
		if (isDamaged()) {
			this.field_70170_p.func_195594_a(ParticleTypes.field_197594_E, this.func_226282_d_(0.5), this.func_226279_cv_(),
					this.func_226287_g_(0.5), 0, 0.1, 0);
		}
		super.func_70636_d();
	}

	@Override
	public void func_70071_h_() {
		// The Damage guard makes this fire once per drop below 20, not on every tick. It sets the
		// mob on fire for 10 seconds and sets off a size-1 explosion half a block up that breaks
		// no blocks.
		if (this.func_110143_aJ() < 20F && !Damage) {
			Damage = true;
			this.func_70015_d(10);
			Explosion.Mode explosionMode = Explosion.Mode.NONE;
			this.field_70170_p.func_217385_a(this, this.func_226277_ct_(), this.func_226278_cu_() + 0.5, this.func_226281_cx_(), 1.0F, explosionMode);
			setDamage(true);
		} else if (this.func_110143_aJ() > 25F && Damage) {
			Damage = false;
			setDamage(false);
		}
		// Post-decrement: the block runs when the count reaches 0 and then waits 80 ticks, so
		// reinforcements and volley countdowns advance only on these checks.
		if (GoDeploy-- < 1) {
			GoDeploy = 80;
			if (this.func_70638_az() != null) {
				// Needs an untamed mob within 8 blocks of its target. The target must be a player,
				// or the mob must be under 30 health. The 1-in-20 roll applies only when no cargo
				// is left.
				if (!isTame() && (field_70146_Z.nextInt(20) == 0 || CargoMis > 0) && (this.func_110143_aJ() < 30F || this.func_70638_az() instanceof PlayerEntity) && this.func_70032_d(this.func_70638_az()) < 8F) {
					String variant = "Spear";
					if (field_70146_Z.nextBoolean()) {
						variant = "Bow";
					}
					// The Spear and Bow variants are equally likely. The soldier spawns one block
					// up and gets 0.5 upward motion; a null result leaves the cargo count
					// unchanged.
					EntityMi spawned = spawnMiTarget(ModEntities.MI.get(), null, variant, this.field_70170_p, this.func_233580_cy_().func_177984_a(), false);
					Vector3d spawnMotion = new Vector3d(0.0D, 0.5D, 0.0D);
					if (spawned != null) {
						spawned.func_213293_j(spawnMotion.field_72450_a, spawnMotion.field_72448_b, spawnMotion.field_72449_c);
						spawned.func_184185_a(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.2F + 0.9F));
						CargoMis--;
					}
				}
				// Starts at 0, so the first check with a target opens a volley. After a reset to 4
				// the next volley comes on the fifth check after it, 400 ticks later.
				if (arrowStorm-- < 1) {
					arrowStorm = 3 + field_70146_Z.nextInt(3);
					arrowFire = 15;
					this.func_184185_a(SoundEvents.field_187576_at, 1.5F, 1.4F);
				}
			}
		}
		// Volley arrows aim at whoever last hurt this mob when known, else at the current target;
		// with no target, nothing fires and the volley stays paused.
		if (arrowFire > 0) {
			if (this.func_70638_az() != null) {
				LivingEntity arrowTarget = this.func_70638_az();
				if (this.func_70643_av() != null)
					arrowTarget = this.func_70643_av();
				if (arrowTarget != null) {
					arrowFire -= 1;
					if (field_70146_Z.nextBoolean())
						arrowStorm(arrowTarget, 1.0F);
				}
			}
		}

		if (this.func_184188_bt().size() > 0) {
			if (!isTame()) {
				if (prepLaunch++ > 2400) {
					// Looks for the nearest player within 1500 blocks. If none is found the timer
					// drops back to 2200, so it retries about 200 ticks later.
					PlayerEntity PlayerEnt = this.field_70170_p.func_217362_a(this, 1500D);
					if (PlayerEnt == null)
						prepLaunch = 2200;
					else {
						// Reset to 0, so the next launch needs another 2400 ticks of carrying
						// riders.
						prepLaunch = 0;
						pingRadio(ModSounds.CHATTER_PLANES.get(), 4);
						for (Entity passenger : this.func_184188_bt()) {
							// Each riding plane gets 6 guns and 2 bombs, flies, leaves its seat,
							// takes the fighter mission and patrols the surface above the player,
							// found with the motion-blocking heightmap.
							if (passenger instanceof EntityPlane) {
								EntityPlane plane = (EntityPlane) passenger;
								plane.CargoGuns = 6;
								plane.CargoBombs = 2;
								plane.Flying = true;
								plane.func_184210_p();
								plane.MissionType = "FighterSquadron";
								plane.flyTarget = null;
								if (PlayerEnt != null)
									plane.setPatrolTarget(this.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING, PlayerEnt.func_233580_cy_()));
							}
						}

					}
				}

			}
		}

		// The parent tick runs last, after this mob's own logic.
		super.func_70071_h_();
	}

	/**
	 * Fires one arrow. It aims along the horizontal offset to the target, plus a lift that grows
	 * with both distance and height difference.
	 */
	public void arrowStorm(LivingEntity target, float p_82196_2_) {
		if (target == null)
			return;
		// Ammo comes from a bow in either hand, but customArrow is only applied when the bow is in
		// the main hand.
		ItemStack bowStack = this.func_213356_f(this.func_184586_b(ProjectileHelper.getWeaponHoldingHand(this, item -> item instanceof BowItem)));
		AbstractArrowEntity arrow = this.getArrow(bowStack, p_82196_2_);
		if (this.func_184614_ca().func_77973_b() instanceof BowItem)
			arrow = ((BowItem) this.func_184614_ca().func_77973_b()).customArrow(arrow);
		double d0 = target.func_226277_ct_() - this.func_226277_ct_();
		// Aims at one third of the target's height, measured from the arrow's own height.
		double d1 = target.func_226283_e_(0.3333333333333333D) - arrow.func_226278_cu_();
		double d2 = target.func_226281_cx_() - this.func_226281_cx_();
		double d3 = MathHelper.func_76133_a(d0 * d0 + d2 * d2);
		// Loft is distance over 80. For a level target 16 blocks away this is 0.2, so 16 × 0.2 =
		// 3.2 is added to the vertical aim.
		double range = (double) (this.func_70032_d(target) / 80F);
		// Each block the target stands above this mob adds 5% to the loft; each block below takes
		// 5% off.
		double gravity = 1.0D + (target.func_226278_cu_() - this.func_226278_cu_()) * 0.05D;
		float spd = 1.4F;
		// Speed 1.4 with inaccuracy 16; the arrow burns for 5 seconds and has base damage 1.
		arrow.func_70186_c(d0, d1 + d3 * range * gravity, d2, spd, 16F);
		arrow.func_70015_d(5);
		arrow.func_70239_b(1.0D);
		this.func_184185_a(SoundEvents.field_187578_au, 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
		this.field_70170_p.func_217376_c(arrow);
	}

	@Nullable
	public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason spawnReason, @Nullable ILivingEntityData spawnData,
			@Nullable CompoundNBT dataTag) {

		// Conversion spawns get no cargo or planes. Every spawn sets MiridiumArmor and gets
		// plating on its head before the parent finishes the spawn.
		if (spawnReason != SpawnReason.CONVERSION) {

			CargoMis = 2;
			this.spawnTurret(ModEntities.PLANE.get(), this.field_70170_p, true);
			this.spawnTurret(ModEntities.PLANE.get(), this.field_70170_p, false);
			this.spawnTurret(ModEntities.PLANE.get(), this.field_70170_p, false);
		}
		MiridiumArmor = true;

		this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(ModBlocks.MIRIDIUM_PLATING.get()));
		return super.func_213386_a(world, difficulty, spawnReason, spawnData, dataTag);
	}

	@Override
	public boolean func_70652_k(Entity target) {
		// Damage comes from the attack damage attribute. Shield disabling, enchantment effects and
		// last-hurt tracking happen only if the hit lands.
		float f = (float) this.func_233637_b_(Attributes.field_233823_f_);
		boolean flag = target.func_70097_a(DamageSource.func_76358_a(this), f);
		if (flag) {
			if (target instanceof PlayerEntity) {
				PlayerEntity playerentity = (PlayerEntity) target;
				this.func_233655_a_(playerentity, this.func_184614_ca(),
						playerentity.func_184587_cr() ? playerentity.func_184607_cu() : ItemStack.field_190927_a);
			}
			this.func_174815_a(this, target);
			this.func_130011_c(target);
		}
		return flag;
	}

	protected boolean func_184219_q(Entity passenger) {
		// Allows at most three riders, one for each seat offset in func_184232_k.
		return this.func_184188_bt().size() < 3;
	}

	public void func_184232_k(Entity passenger) {
		if (this.func_184196_w(passenger)) {
			float f = 0.0F;
			float f1 = 0.0F;
			// Rider height is this mob's riding offset plus the rider's own offset, or 0.01 plus
			// that offset once this mob is removed.
			float f2 = (float) ((this.field_70128_L ? (double) 0.01F : this.func_70042_X()) + passenger.func_70033_W());
			if (this.func_184188_bt().size() > 0) {
				// Seats go by boarding order: the first rider sits 0.2 out on the centre line, and
				// the second and third sit 0.6 the other way, one block to either side.
				int i = this.func_184188_bt().indexOf(passenger);
				if (i == 0) {
					f = 0.2F;
					f1 = 0.0F;
				} else if (i == 1) {
					f = -0.6F;
					f1 = 1.0F;
				} else {
					f = -0.6F;
					f1 = -1.0F;
				}
			}
			// Rotates the seat offset by this mob's yaw, so the seats turn with it.
			Vector3d offset = new Vector3d((double) f, 0.0D, (double) f1).func_178785_b(-this.field_70177_z * ((float) Math.PI / 180F) - ((float) Math.PI / 2F));
			passenger.func_70107_b(this.func_226277_ct_() + offset.field_72450_a, this.func_226278_cu_() + (double) f2, this.func_226281_cx_() + offset.field_72449_c);
		}
	}
}
