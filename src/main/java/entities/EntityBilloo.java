/*
 * Defines a flying, rideable Mi carrier that tracks a count of carried Mis, a count of bombs, a
 * pickup position and a transport flag, and saves all four to NBT and restores them. Except on
 * conversion, each spawn loads it at random with either 7 to 11 bombs or 4 to 6 Mis, and players
 * can add Bombimi items by hand. A synced bombing flag makes the next update play one burst of
 * particles and then clears itself. Riding needs taming and either the owner or aggroID 1. The
 * Drive goal steers along the rider's look vector, and the Pickup goal flies toward a point above
 * PickupQuest while it is set.
 */
package entities;

import block.ModBlocks;

import item.ItemBombimi;
import item.ItemMiridiumController;

import javax.annotation.Nullable;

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
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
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

/**
 * 
 * Flying carrier Mi.
 * If tamed, can be ridden and carries up to six passengers.
 * 
 */

public class EntityBilloo extends EntityMi {
	
	/**
	 * Count of Mis on board, set at spawn and reset to zero by setPickup.
	 */
	int CargoMis = 0;
	/**
	 * Bombs on board; hand loading only adds while it is below 8, giving at most 8 by that route,
	 * although a spawn can set up to 11.
	 */
	int CargoBombs = 0;
	int GoDeploy = 0;
	/**
	 * While non-null, the Pickup goal is active; setPickup sets it, and it is restored only if the
	 * "Pickup" key exists.
	 */
	protected BlockPos PickupQuest = null;
	protected boolean TransportQuest = false;
	
	/**
	 * Synced boolean that starts as false in func_70088_a; a true value is consumed by a single
	 * update in func_70636_d.
	 */
	private static final DataParameter<Boolean> DATA_ID_BOMBING = EntityDataManager.func_187226_a(EntityMi.class, DataSerializers.field_187198_h);
	
	public EntityBilloo(EntityType<? extends EntityBilloo> type, World world) { super(type, world); }
	
	/**
	 * Movement goals go on field_70714_bg and the target search on field_70715_bh; Drive and
	 * Pickup are the nested classes at the end of this class.
	 */
	protected void func_184651_r() {
		this.field_70714_bg.func_75776_a(1, new BillooRunGoal(this));
		this.field_70714_bg.func_75776_a(3, new EntityBilloo.Drive(this));
		this.field_70714_bg.func_75776_a(5, new BillooAttackGoal(this, 1.0D, false));
		this.field_70714_bg.func_75776_a(2, new EntityBilloo.Pickup(this));
		this.field_70714_bg.func_75776_a(7, new EntityPatrollus.PatrolGoal<>(this, 1.0D, 0.85));
		this.field_70714_bg.func_75776_a(4, new MiFlyerDescend(this));
		this.field_70714_bg.func_75776_a(6, new MiFlyerFollowOrder(this));
		this.field_70714_bg.func_75776_a(6, new MiFlyerGuardOrder(this));
		this.field_70715_bh.func_75776_a(2, new MiSearchGoal<>(this, LivingEntity.class, 10, true, false, new TargetPredicate(this)));
	}
	
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(DATA_ID_BOMBING, false);
	}
	
	public void setBombing(boolean bombing) {
		this.field_70180_af.func_187227_b(DATA_ID_BOMBING, bombing);
	}
	
	public boolean isBombing() { return this.field_70180_af.func_187225_a(DATA_ID_BOMBING).booleanValue(); }
	
	/**
	 * Starts a transport quest: both cargo counts are emptied and canAttack is turned off, and
	 * Pickup becomes active on its next check because PickupQuest is now non-null.
	 */
	public void setPickup(BlockPos pos) {
		this.PickupQuest = pos;
		this.TransportQuest = true;
		this.CargoBombs = 0;
		this.CargoMis = 0;
		this.canAttack = false;
	}
	
	/**
	 * Clears the bombing flag before spawning particles, so each set produces exactly one burst of
	 * 14 particle pairs. The burst appears half a block below the entity with a random sideways
	 * drift, and then the parent update runs.
	 */
	public void func_70636_d() {
		
		if(this.isBombing()) {
			this.setBombing(false);
		
			for (int i = 0; i < 14; i++) {
				// The Gaussian terms centre the horizontal speed near -0.05, with spread 0.1; the
				// second particle uses a wider spread of 0.3 and falls faster.
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226282_d_(0.1D), func_213303_ch().func_82617_b() - 0.5D, this.func_226287_g_(0.1D), func_70681_au().nextGaussian() * 0.1 - 0.05, -0.08D, func_70681_au().nextGaussian() * 0.1 - 0.05);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197594_E, this.func_226282_d_(0.1D), func_213303_ch().func_82617_b() - 0.5D, this.func_226287_g_(0.1D), func_70681_au().nextGaussian() * 0.3 - 0.15, -0.14D, func_70681_au().nextGaussian() * 0.3 - 0.15);
			}
		}
		super.func_70636_d();
	}
	
	public double func_70033_W(){ return 0.5D; }
	/**
	 * Used as the base of the passenger height in func_184232_k: a rider whose func_70033_W is 0.5
	 * sits at -1.3 + 0.5 = -0.8, below the carrier's position.
	 */
	public double func_70042_X(){ return -1.3D; }
	public boolean func_189652_ae() { return true; }
	public boolean isObject() { return true; }
	public boolean isFlyer() { return true; }
	/**
	 * Set to true before every parent tick; Drive.func_75246_d sets it to false while a player
	 * steers.
	 */
	public void func_70071_h_() {
		this.moveFirst = true;
		super.func_70071_h_();
	}
	protected float func_213348_b(Pose pose, EntitySize size) { return 0.35F; } //Eyeheight(Visual)
	protected PathNavigator func_175447_b(World worldIn) { return new GroundPathNavigator(this, worldIn); }
	
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return MonsterEntity.func_233666_p_()
				.func_233815_a_(Attributes.field_233818_a_, 70.0D)
				.func_233815_a_(Attributes.field_233823_f_, 0.0D)
				.func_233815_a_(Attributes.field_233825_h_, 1.0D)
				.func_233815_a_(Attributes.field_233819_b_, 96.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.0D)
				.func_233815_a_(Attributes.field_233820_c_, 0.0D);
	}
	
	/**
	 * Writes the "Pickup" key only when a position is set, so that a later load leaves PickupQuest
	 * unchanged when the key is absent.
	 */
	public void func_213281_b(CompoundNBT compound) {
		super.func_213281_b(compound);
		compound.func_74768_a("Mis", this.CargoMis);
		compound.func_74768_a("Bombs", this.CargoBombs);
		compound.func_74757_a("Transport", this.TransportQuest);
		if (this.PickupQuest != null) compound.func_218657_a("Pickup", NBTUtil.func_186859_a(this.PickupQuest));
	}
	
	/**
	 * Missing integer or boolean keys read back as zero or false, so older saves load with empty
	 * cargo and no transport.
	 */
	public void func_70037_a(CompoundNBT compound) {
		super.func_70037_a(compound);
		this.CargoMis = compound.func_74762_e("Mis");
		this.CargoBombs = compound.func_74762_e("Bombs");
		this.TransportQuest = compound.func_74767_n("Transport");
		if (compound.func_74764_b("Pickup")) this.PickupQuest = NBTUtil.func_186861_c(compound.func_74775_l("Pickup"));
	}

	protected SoundEvent func_184639_G() { return null; }
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) { return null; }
	protected SoundEvent func_184615_bR() { return SoundEvents.field_187539_bB; }
	/**
	 * Returns false for every distance and multiplier.
	 */
	public boolean func_225503_b_(float distance, float damageMultiplier) { return false; }
	
	public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason spawnReason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {
		
		// A conversion keeps the existing cargo. Other reasons choose bombs or Mis with equal
		// odds; for example, true with nextInt(5)=4 gives 11 bombs and 0 Mis.
		if(spawnReason != SpawnReason.CONVERSION) {
			if(this.field_70146_Z.nextBoolean()) this.CargoBombs = 7 + field_70146_Z.nextInt(5);
			else this.CargoMis = 4 + field_70146_Z.nextInt(3);
		}
		
		// The glass head item is equipped for every spawn reason, conversion included.
		this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(ModBlocks.MITREAN_GLASS.get()));
		this.func_184642_a(EquipmentSlotType.HEAD, 0.0F); //never drop the head item
		
		return super.func_213386_a(world, difficulty, spawnReason, spawnDataIn, dataTag);
		
	}
	
	/**
	 * Rotation requests are ignored while the motion is exactly zero, so a carrier at rest keeps
	 * its facing.
	 */
	public void func_181013_g(float rotation) {
		if(!this.func_213322_ci().equals(new Vector3d(0.0D, 0.0D, 0.0D))) {
			this.field_70177_z = rotation;
			super.func_181013_g(rotation);
		}
	}

	@Nullable
	public Entity func_184179_bs() {
		// Only the first passenger can control the carrier, and only if it is a player who is the
		// owner or aggroID is 1; any other first passenger gives null, which keeps Drive inactive.
		if (this.func_184188_bt().isEmpty()) return null;
		if (this.func_184188_bt().get(0) instanceof PlayerEntity && (this.func_184188_bt().get(0) == this.getOwner() || this.aggroID == 1)) return this.func_184188_bt().get(0);
		return null;
	}
	
	/**
	 * Admits a new passenger only while fewer than six ride, which matches the six seat positions
	 * in func_184232_k.
	 */
	protected boolean func_184219_q(Entity entityIn) { return this.func_184188_bt().size() < 6; }
	
	public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
		if(!player.func_184614_ca().func_190926_b()) {
			// Bombimi items are loaded one per click while fewer than 8 bombs are aboard. The
			// interaction is then still passed to the parent, and its result is returned.
			if (player.func_184614_ca().func_77973_b() instanceof ItemBombimi && this.CargoBombs < 8) {
				this.CargoBombs++;
				player.func_184614_ca().func_190918_g(1);
			}
			return super.func_230254_b_(player, hand);
		}
		else {
			// An empty hand mounts the player only when there is a free seat, the carrier is tamed
			// and the player is the owner or aggroID is 1; in all other cases the result is PASS.
			if(this.func_184188_bt().size() < 6 && this.isTame() && (player == this.getOwner() || this.aggroID == 1)) { player.func_184220_m(this); return ActionResultType.SUCCESS; }
		} return ActionResultType.PASS;
	}

	public void func_184232_k(Entity passenger) {
		if (this.func_184196_w(passenger)) {
			float xOffset = 0.0F;
			float zOffset = 0.0F;
			// When field_70128_L is true, the base height 0.01 replaces func_70042_X.
			float yOffset = (float)((this.field_70128_L ? (double)0.01F : this.func_70042_X()) + passenger.func_70033_W());
			if (this.func_184188_bt().size() > 0) {
				// The seat follows the passenger's index in the list: seats 0 and 1 sit 1.2 along
				// x on either side, and seats 2 to 5 sit at ±0.4 x and ±1.0 z; any other index
				// leaves both offsets at 0.
				int i = this.func_184188_bt().indexOf(passenger);
				switch(i) {
					case 0: xOffset = 1.2F; zOffset = 0.0F; break;
					case 1: xOffset = -1.2F; zOffset = 0.0F; break;
					case 2: xOffset = 0.4F; zOffset = 1.0F; break;
					case 3: xOffset = 0.4F; zOffset = -1.0F; break;
					case 4: xOffset = -0.4F; zOffset = 1.0F; break;
					case 5: xOffset = -0.4F; zOffset = -1.0F; break;
				}
			}
			// The seat offset is rotated by the yaw in radians (0.017453292 is π/180) minus a
			// quarter turn, so the seats turn with the carrier.
			Vector3d Vector3d = (new Vector3d((double)xOffset, 0.0D, (double)zOffset)).func_178785_b(-this.field_70177_z * 0.017453292F - ((float)Math.PI / 2F));
			passenger.func_70107_b(this.func_226277_ct_() + Vector3d.field_72450_a, this.func_226278_cu_() + (double)yOffset, this.func_226281_cx_() + Vector3d.field_72449_c);
		}
	}
	
	@Override
	public CreatureAttribute func_70668_bt() {
		return CreatureAttribute.field_223222_a_;
	}
	
	static class Drive extends Goal {
		private final EntityBilloo mob;
		public Drive(EntityBilloo billoo) { this.mob = billoo; }
		/**
		 * Runs only while the carrier is tamed, ridden and has a player controller from
		 * func_184179_bs; the continue test is the same check.
		 */
		public boolean func_75250_a() { return this.mob.isTame() && this.mob.func_184207_aI() && this.mob.func_184179_bs() != null; }
		public boolean func_75253_b() { return this.func_75250_a(); }
		/**
		 * Clears any earlier flight target so that it does not carry over into manual steering.
		 */
		public void func_75249_e() { this.mob.flyTarget = null; }
		public void func_75246_d() {
			double spd = 0.3;
			// The speed doubles from 0.3 to 0.6 while the controller holds an
			// ItemMiridiumController.
			if(((LivingEntity)this.mob.func_184179_bs()).func_184614_ca().func_77973_b() instanceof ItemMiridiumController) spd = 0.6D;
			// Every living passenger, the driver included, gets a 200-tick effect at amplifier 0,
			// refreshed each tick, with both trailing flags set to false.
			for(Entity ent : this.mob.func_184188_bt()) if (ent instanceof LivingEntity) ((LivingEntity) ent).func_195064_c(new EffectInstance(Effects.field_204839_B, 200, 0, false, false));
			// The velocity is the controller's normalized look vector scaled by spd; looking
			// straight along +z at 0.3 gives (0, 0, 0.3).
			Vector3d go = this.mob.func_184179_bs().func_70676_i(1.0F).func_72432_b().func_216372_d(spd, spd, spd);
			this.mob.func_213317_d(go);
			Vector3d velocity = this.mob.func_213322_ci();
			// The yaw is the negated atan2(x, z) in degrees: a velocity of (0.3, 0, 0) gives -90.
			// It is copied into the body yaw and previous-yaw fields so the model does not swing
			// between ticks.
			this.mob.field_70177_z = -((float)MathHelper.func_181159_b(velocity.field_72450_a, velocity.field_72449_c)) * (180F / (float)Math.PI);
			this.mob.field_70761_aq = this.mob.field_70177_z;
			this.mob.field_70126_B = this.mob.field_70177_z;
			this.mob.field_70760_ar = this.mob.field_70177_z;
			this.mob.moveFirst = false;
		}
		/**
		 * On stopping, drops the flight target and asks FlightNavigate to go "Close" to the
		 * current block position.
		 */
		public void func_75251_c() { this.mob.flyTarget = null; this.mob.FlightNavigate(this.mob.func_233580_cy_(), 1.0D, "Close"); }
	}
	
	static class Pickup extends Goal {
		private final EntityBilloo mob;
		public Pickup(EntityBilloo billoo) { this.mob = billoo; }
		/**
		 * The goal never clears PickupQuest itself, so it keeps running until something sets that
		 * field to null.
		 */
		public boolean func_75250_a() { return this.mob.PickupQuest != null; }
		public boolean func_75253_b() { return this.mob.PickupQuest != null; }
		public void func_75249_e() { this.mob.flyTarget = null; }
		/**
		 * Re-aims every tick at a point three blocks above the pickup position, at speed 1.3.
		 */
		public void func_75246_d() { BlockPos pickup = this.mob.PickupQuest; this.mob.FlightNavigate(pickup.func_177981_b(3), 1.3D, "Pickup"); }
		public void func_75251_c() {  }
	}
	
}
