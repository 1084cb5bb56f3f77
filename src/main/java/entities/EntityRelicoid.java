/*
 * Runs a mob that fights by choosing numbered combat moves and playing each out over many ticks.
 * MakeMovesGoal picks a move into Move and a duration into MoveTimer. ExecuteMovesGoal waits until
 * that move's trigger condition holds, then runs the move's timed effects until MoveTimer runs out
 * or Move changes. Three tick countdowns (shield, advancing, pointing) and two dying flags live in
 * the synced data manager and are lowered each tick by func_70071_h_. Nearby relicoids share
 * battle state and voice cooldowns through scanRelicoid, and forgotten-core tile entities within 6
 * blocks vertically serve as patrol, sealing and teleport anchors.
 */
package entities;

import block.ModBlocks;
import block.TileEntityForgottenCore;

import com.mimedex.ModSounds;

import item.ModItems;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.TargetGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.Path;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tags.FluidTags;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.Explosion;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class EntityRelicoid extends EntityAbstractLegacy {

	/**
	 * The three Integer parameters are tick countdowns and the two Boolean ones are one-way dying
	 * flags; all five get their defaults (0 or false) in func_70088_a.
	 */
	private static final DataParameter<Integer> DATA_ID_SHIELDING = EntityDataManager.func_187226_a(EntityRelicoid.class,
			DataSerializers.field_187192_b);
	private static final DataParameter<Integer> DATA_ID_ADVANCING = EntityDataManager.func_187226_a(EntityRelicoid.class,
			DataSerializers.field_187192_b);
	private static final DataParameter<Integer> DATA_ID_POINTING = EntityDataManager.func_187226_a(EntityRelicoid.class,
			DataSerializers.field_187192_b);
	private static final DataParameter<Boolean> DATA_ID_DEATH = EntityDataManager.func_187226_a(EntityRelicoid.class,
			DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> DATA_ID_DEATH2 = EntityDataManager.func_187226_a(EntityRelicoid.class,
			DataSerializers.field_187198_h);
	/**
	 * Both goals are created anew in addBehaviourGoals, and these fields keep a handle on the same
	 * instances that were registered.
	 */
	public ExecuteMovesGoal leapGoal;
	public HurtGoal hurtGoal;

	/**
	 * Ticks before this mob may greet, play its attack sound or recheck battle state; nearby
	 * relicoids set it to 60 on each other so only one voice plays at a time.
	 */
	private int soundTimer = 0;
	/**
	 * Ticks left in the current move. ExecuteMovesGoal lowers it only after the move has
	 * activated, and a value below 1 resets Move to 0.
	 */
	private int MoveTimer = 0;
	/**
	 * Id of the chosen move; 0 means none, which is the only state in which MakeMovesGoal can
	 * start.
	 */
	private int Move = 0;
	/**
	 * Counts how often move 5 was picked in this battle. It resets to 0 when a battle starts or
	 * ends, and while it is 2 or more, move 5 is no longer forced by distance.
	 */
	private int CombatMoves = 0;

	private boolean inBattle = false;
	/**
	 * Target remembered from the battle's start; it is re-applied whenever func_70638_az() turns
	 * null while this entity still passes func_70089_S().
	 */
	private LivingEntity doNotForget = null;
	
	public EntityRelicoid(final EntityType<? extends EntityRelicoid> type, final World world) {
		super(type, world);
		this.field_70728_aV = 0;
	}

	@Override
	protected void func_184651_r() {
		this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
		this.addBehaviourGoals();
	}

	@Override
	public boolean func_213397_c(final double distance) {
		return false;
	}

	@Override
	public void func_213295_a(BlockState state, Vector3d motion) {
		// The superclass call is skipped only for Blocks.field_196553_aF, so that one block state
		// never reaches the inherited handling.
		if (!state.func_203425_a(Blocks.field_196553_aF)) {
			super.func_213295_a(state, motion);
		}
	}

	/**
	 * Lower numbers win in the goal selector, so Death at 1 pre-empts everything. MakeMovesGoal
	 * (3) and ExecuteMovesGoal (4) declare no flags, so they can run alongside the movement goals.
	 */
	protected void addBehaviourGoals() {
		this.leapGoal = new ExecuteMovesGoal(this);
		this.hurtGoal = new HurtGoal(this);
		this.field_70714_bg.func_75776_a(1, new Death(this));
		this.field_70714_bg.func_75776_a(5, new RelicoidAttackGoal(this, 1.0, false));
		this.field_70714_bg.func_75776_a(6, new Patrolling(this));
		this.field_70714_bg.func_75776_a(4, this.leapGoal);
		this.field_70714_bg.func_75776_a(3, new MakeMovesGoal(this));
		this.field_70714_bg.func_75776_a(2, this.hurtGoal);
		this.field_70714_bg.func_75776_a(2, new SwimGoal(this));
		// Target search rejects other relicoids and legacians through TargetPredicate.
		this.field_70715_bh.func_75776_a(2,
				new MiSearchGoal<>(this, LivingEntity.class, 10, false, false, new TargetPredicate(this)));
		this.field_70714_bg.func_75776_a(7, new WaterAvoidingRandomWalkingGoal(this, 0.7));
	}

	/**
	 * Starts from MonsterEntity's base attribute map and overrides six values.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233819_b_, 64.0)
				.func_233815_a_(Attributes.field_233821_d_, 0.2F).func_233815_a_(Attributes.field_233823_f_, 2.0)
				.func_233815_a_(Attributes.field_233818_a_, 80.0).func_233815_a_(Attributes.field_233820_c_, 0.6)
				.func_233815_a_(Attributes.field_233826_i_, 12.0);
	}

	/**
	 * The value is a duration in ticks. func_70071_h_ subtracts one per tick, so setShield(100)
	 * keeps isShielding() true for about 100 ticks.
	 */
	public void setShield(final int value) {
		this.field_70180_af.func_187227_b(EntityRelicoid.DATA_ID_SHIELDING, Integer.valueOf(value));
	}

	public boolean isShielding() {
		return this.field_70180_af.func_187225_a(EntityRelicoid.DATA_ID_SHIELDING).intValue() > 0;
	}

	/**
	 * Only called while the value is above zero, so the countdown stops at 0 and never goes
	 * negative.
	 */
	private void shieldingDown() {
		this.field_70180_af.func_187227_b(EntityRelicoid.DATA_ID_SHIELDING,
				Integer.valueOf(this.field_70180_af.func_187225_a(EntityRelicoid.DATA_ID_SHIELDING).intValue() - 1));
	}

	public void setAdvancing(final int value) {
		this.field_70180_af.func_187227_b(EntityRelicoid.DATA_ID_ADVANCING, Integer.valueOf(value));
	}

	public boolean isAdvancing() {
		return this.field_70180_af.func_187225_a(EntityRelicoid.DATA_ID_ADVANCING).intValue() > 0;
	}

	private void advancingDown() {
		this.field_70180_af.func_187227_b(EntityRelicoid.DATA_ID_ADVANCING,
				Integer.valueOf(this.field_70180_af.func_187225_a(EntityRelicoid.DATA_ID_ADVANCING).intValue() - 1));
	}

	public void setPointing(final int value) {
		this.field_70180_af.func_187227_b(EntityRelicoid.DATA_ID_POINTING, Integer.valueOf(value));
	}

	public boolean isPointing() {
		return this.field_70180_af.func_187225_a(EntityRelicoid.DATA_ID_POINTING).intValue() > 0;
	}

	private void pointingDown() {
		this.field_70180_af.func_187227_b(EntityRelicoid.DATA_ID_POINTING,
				Integer.valueOf(this.field_70180_af.func_187225_a(EntityRelicoid.DATA_ID_POINTING).intValue() - 1));
	}

	/**
	 * Nothing shown clears either dying flag once it is set.
	 */
	public void setDying() {
		this.field_70180_af.func_187227_b(EntityRelicoid.DATA_ID_DEATH, Boolean.valueOf(true));
	}

	public boolean isDying() {
		return this.field_70180_af.func_187225_a(EntityRelicoid.DATA_ID_DEATH);
	}

	public void setDying2() {
		this.field_70180_af.func_187227_b(EntityRelicoid.DATA_ID_DEATH2, Boolean.valueOf(true));
	}

	public boolean isDying2() {
		return this.field_70180_af.func_187225_a(EntityRelicoid.DATA_ID_DEATH2);
	}

	@Override
	public boolean func_225503_b_(final float distance, final float damageMultiplier) {
		return false;
	}

	/**
	 * The super call must come first so the inherited parameters are registered before these five.
	 */
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(EntityRelicoid.DATA_ID_SHIELDING, Integer.valueOf(0));
		this.field_70180_af.func_187214_a(EntityRelicoid.DATA_ID_ADVANCING, Integer.valueOf(0));
		this.field_70180_af.func_187214_a(EntityRelicoid.DATA_ID_POINTING, Integer.valueOf(0));
		this.field_70180_af.func_187214_a(EntityRelicoid.DATA_ID_DEATH, Boolean.valueOf(false));
		this.field_70180_af.func_187214_a(EntityRelicoid.DATA_ID_DEATH2, Boolean.valueOf(false));
	}

	@Override
	protected int func_70693_a(final PlayerEntity player) {
		return super.func_70693_a(player);
	}

	/**
	 * Collects relicoids inside this entity's box grown by 64 horizontally and 10 vertically; the
	 * predicate accepts every match. Callers set soundTimer on each result and only then on this
	 * entity, so this entity's own value comes out right whether or not it appears in the list.
	 */
	private List<EntityRelicoid> scanRelicoid() {
		return this.field_70170_p.func_175647_a(EntityRelicoid.class,
				this.func_174813_aQ().func_72314_b(64.0, 10.0, 64.0), (entity) -> {
					return true;
				});
	}

	/**
	 * Walks every tile entity in field_147482_g and keeps cores whose block y lies strictly within
	 * 6 of this entity's func_226278_cu_(). For example, at 64.0 that keeps cores at y 59 through
	 * 69. It returns null instead of an empty list, so every caller must null-check.
	 */
	private List<TileEntityForgottenCore> scanCores() {
		List<TileEntity> all = this.field_70170_p.field_147482_g;
		List<TileEntityForgottenCore> cor = new ArrayList<TileEntityForgottenCore>();
		for (TileEntity e : all) {
			if (e instanceof TileEntityForgottenCore) {
				if(e.func_174877_v().func_177956_o() < this.func_226278_cu_() + 6 && e.func_174877_v().func_177956_o() > this.func_226278_cu_() - 6) {
					cor.add((TileEntityForgottenCore) e);
				}
			}
		}
		if(!cor.isEmpty()) {
			return cor;
		}
		return null;
	}

	@Override
	public void func_70071_h_() {
		// The three countdowns drop on every tick, even on ticks when the battle logic below is
		// skipped.
		if (this.isShielding()) {
			this.shieldingDown();
		}
		if (this.isAdvancing()) {
			this.advancingDown();
		}
		if (this.isPointing()) {
			this.pointingDown();
		}
		// Battle state is only re-evaluated on ticks when soundTimer has reached 0.
		if (this.soundTimer > 0) {
			this.soundTimer--;
		} else {
			// A battle starts only against an EntityMi or a PlayerEntity. The greeting plays once,
			// and every relicoid in range joins with the same target and a 60-tick voice cooldown.
			if (!this.inBattle && this.func_70638_az() != null) {
				this.CombatMoves = 0;
				if (func_70638_az() instanceof EntityMi || this.func_70638_az() instanceof PlayerEntity) {
					this.inBattle = true;
					this.func_184185_a(ModSounds.RELICOID_GREETING.get(), 2.0f, 0.95f + this.field_70146_Z.nextFloat() * 0.1f);
					this.doNotForget = this.func_70638_az();
					for (EntityRelicoid rec : this.scanRelicoid()) {
						rec.soundTimer = 60;
						rec.inBattle = true;
						rec.func_70624_b(this.func_70638_az());
					}
					// Set after the loop so this entity ends with 120 ticks and waits longer than
					// the allies it silenced.
					this.soundTimer = 120;
				}
			}
			else if(this.func_70638_az() == null) {
				// With no current target, the battle ends only when the remembered target is gone
				// or fails func_70089_S(); otherwise it is re-targeted.
				if(this.doNotForget == null || !this.doNotForget.func_70089_S()) {
					this.inBattle = false;
					this.CombatMoves = 0;
				} else {
					this.func_70624_b(doNotForget);
				}
			}
		}
		super.func_70071_h_();
	}
	
	@Override
	public void func_70636_d() {
		// Emits one particle per call while pointing or in the dying sequence, as a visual cue for
		// those states.
		if(this.isPointing() || this.isDying()) {
			this.field_70170_p.func_195594_a(ParticleTypes.field_197623_p, this.func_226282_d_(1.5), this.func_226279_cv_(), this.func_226287_g_(1.5), 0.0, 0.0, 0.0);
		}
		super.func_70636_d();
	}

	/**
	 * direction points from the target toward this entity and is normalized, so subtracting 8
	 * times it lands about 8 blocks toward and past the target. Jitter is ±2 on x and z and -4..+3
	 * on y. Example: mob at x=10 and target at x=0 on the same z gives x ≈ 2 ± 2.
	 */
	protected boolean teleportOffense(final Entity target) {
		Vector3d direction = new Vector3d(this.func_226277_ct_() - target.func_226277_ct_(),
				this.func_226283_e_(0.5) - target.func_226280_cw_(), this.func_226281_cx_() - target.func_226281_cx_());
		direction = direction.func_72432_b();
		final double x = this.func_226277_ct_() + (this.field_70146_Z.nextDouble() - 0.5)*4.0 - direction.field_72450_a * 8.0;
		final double y = this.func_226278_cu_() + (this.field_70146_Z.nextInt(8) - 4) - direction.field_72448_b * 8.0;
		final double z = this.func_226281_cx_() + (this.field_70146_Z.nextDouble() - 0.5)*4.0 - direction.field_72449_c * 8.0;
		return this.teleport(x, y, z);
	}

	/**
	 * Scans down from (x, y, z) until a block whose material passes func_76230_c() or y reaches 0.
	 * The move is attempted only if that block passes and holds no water, and the call still uses
	 * the original x, y, z, not the block that was found. Returns false without moving otherwise.
	 */
	private boolean teleport(final double x, final double y, final double z) {
		final BlockPos.Mutable pos = new BlockPos.Mutable(x, y, z);
		while (pos.func_177956_o() > 0 && !field_70170_p.func_180495_p(pos).func_185904_a().func_76230_c()) {
			pos.func_189536_c(Direction.DOWN);
		}

		final BlockState state = field_70170_p.func_180495_p(pos);
		final boolean solid = state.func_185904_a().func_76230_c();
		final boolean inWater = state.func_204520_s().func_206884_a(FluidTags.field_206959_a);
		if (solid && !inWater) {
			final boolean teleported = this.func_213373_a(x, y, z, true);
			// The sound plays at field_70169_q/r/s only on success and only when func_174814_R()
			// is false.
			if (teleported && !this.func_174814_R()) {
				this.field_70170_p.func_184148_a((PlayerEntity) null, this.field_70169_q, this.field_70167_r,
						this.field_70166_s, SoundEvents.field_187534_aX, this.func_184176_by(), 1.0f, 1.0f);
			}
			return teleported;
		}
		return false;
	}

	/**
	 * The constructor argument is ignored. A null entity passes both instanceof checks and is
	 * accepted.
	 */
	static class TargetPredicate implements Predicate<LivingEntity> {
		public TargetPredicate(final EntityRelicoid relicoid) {
		}

		@Override
		public boolean test(@Nullable final LivingEntity entity) {
			return (!(entity instanceof EntityRelicoid)) && (!(entity instanceof EntityLegacian));
		}
	}

	@Override
	public boolean func_70097_a(final DamageSource source, final float amount) {
		// While shielding, every hit is refused outright and only a sound plays; the superclass
		// never sees the damage.
		if (this.isShielding()) {
			this.field_70170_p.func_184148_a((PlayerEntity) null, this.field_70169_q, this.field_70167_r,
					this.field_70166_s, SoundEvents.field_187603_D, this.func_184176_by(), 1.0f, 1.0f);
			return false;
		} else if (!super.func_70097_a(source, amount)) {
			return false;
		} else {
			// Whatever the superclass applied stays applied; only the reported result is false
			// outside a ServerWorld.
			if (!(this.field_70170_p instanceof ServerWorld)) {
				return false;
			}
			return true;
		}
	}

	@Override
	public boolean func_70652_k(final Entity entity) {
		final boolean hit = super.func_70652_k(entity);
		// On a landed hit the victim gets field_76436_u for 50 ticks at amplifier 0 and
		// field_76421_d for 20 ticks at amplifier 1.
		if (hit) {
			((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76436_u, 50, 0, true, false));
			((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 20, 1, true, false));
		}
		return hit;
	}

	@Override
	protected SoundEvent func_184639_G() {
		return null;
	}

	@Override
	protected SoundEvent func_184601_bQ(final DamageSource source) {
		return SoundEvents.field_187602_cF;
	}

	@Override
	protected SoundEvent func_184615_bR() {
		return SoundEvents.field_187599_cE;
	}

	/**
	 * Used by func_180429_a at volume 0.45 and pitch 1.0.
	 */
	protected SoundEvent getStepSound() {
		return SoundEvents.field_187605_cG;
	}

	@Override
	protected void func_180429_a(final BlockPos pos, final BlockState state) {
		this.func_184185_a(this.getStepSound(), 0.45f, 1.0f);
	}

	@Override
	public CreatureAttribute func_70668_bt() {
		return CreatureAttribute.field_223222_a_;
	}
	
	@Override
	public void func_180481_a(DifficultyInstance difficulty) {
		super.func_180481_a(difficulty);
		// The main hand always gets a forgotten blade after the inherited equipment step,
		// replacing whatever that step put there.
		this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.FORGOTTEN_BLADE.get()));
	}

	@Override
	public void func_213281_b(final CompoundNBT p_213281_1_) {
		super.func_213281_b(p_213281_1_);
	}

	@Override
	public void func_70037_a(final CompoundNBT p_70037_1_) {
		super.func_70037_a(p_70037_1_);
	}

	@Override
	public void func_241847_a(ServerWorld world, LivingEntity target) {
		super.func_241847_a(world, target);
	}

	@Override
	protected float func_213348_b(final Pose pos, final EntitySize size) {
		return 1.74f;
	}

	@Override
	public boolean func_175448_a(ItemStack stack) {
		return super.func_175448_a(stack);
	}

	@Nullable
	@Override
	public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty,
			SpawnReason reason, @Nullable ILivingEntityData data, @Nullable CompoundNBT nbt) {
		// Equipment is applied after the inherited spawn setup, then func_180483_b runs with the
		// same difficulty.
		data = super.func_213386_a(world, difficulty, reason, data, nbt);
		this.func_180481_a(difficulty);
		this.func_180483_b(difficulty);
		return data;
	}
	
	@Override
	public double func_70033_W() {
        return -0.45d;
     }

	@Override
	protected void func_213333_a(DamageSource source, int looting, boolean recentlyHit) {
		super.func_213333_a(source, looting, recentlyHit);
	}
	
	/**
	 * Plays out the move in mob.Move. The move starts inactive and checks its trigger every tick,
	 * giving up after 200 ticks without one. Once activated it counts CurrentMoveTimer up and the
	 * mob's MoveTimer down, and each move acts at fixed values of CurrentMoveTimer.
	 */
	static class ExecuteMovesGoal extends Goal {
		private final EntityRelicoid mob;
		private int CurrentMove;
		/**
		 * Ticks since activation. It first reads 1 on the tick after the trigger fires, because it
		 * only increments once Activated is true.
		 */
		private int CurrentMoveTimer;
		private int NoActivateTimer;
		private boolean Activated;
		/**
		 * Horizontal velocity for move 3; it is reapplied each tick and weakened after each tick
		 * that breaks blocks.
		 */
		private Vector3d Charge;
		/**
		 * Spot beside the chosen core that move 5 fills with rock; it is cleared on every start.
		 */
		private BlockPos sealTarget;

		public ExecuteMovesGoal(final EntityRelicoid relicoid) {
			this.mob = relicoid;
		}

		@Override
		public boolean func_75250_a() {
			if (this.mob.Move > 0 && this.mob.func_70638_az() != null && !this.mob.isDying()) {
				return true;
			}
			return false;
		}
		
		@Override
		public boolean func_75253_b() {
			// Changing mob.Move, including resetting it to 0, ends this goal so MakeMovesGoal can
			// choose again.
			return this.func_75250_a() && CurrentMove == this.mob.Move && !this.mob.isDying();
		}

		@Override
		public void func_75249_e() {
			// The move is copied here so a later change to mob.Move can be detected in
			// func_75253_b.
			this.CurrentMove = this.mob.Move;
			this.CurrentMoveTimer = 0;
			this.NoActivateTimer = 0;
			this.Activated = false;
			sealTarget = null;
		}

		@Override
		public void func_75246_d() {
			if (this.Activated) {
				this.mob.MoveTimer--;
				this.CurrentMoveTimer++;
			} else {
				this.NoActivateTimer++;
			}
			// MakeMovesGoal always sets MoveTimer to at least 60, so this exit fires only after
			// activation or when a move forces MoveTimer to 0.
			if (this.mob.MoveTimer < 1) {
				this.mob.Move = 0;
				return;
			}
			// Example: move 4 needs the target between 5 and 12 blocks away. If the target stays
			// 20 blocks off, the 201st waiting tick clears Move and a new move is chosen.
			if( this.NoActivateTimer > 200) {
				this.mob.Move = 0;
				return;
			}
			if (this.mob.func_70638_az() == null)
				return;
			final LivingEntity trt = this.mob.func_70638_az();
			final Random r = this.mob.field_70146_Z;
			Boolean startNow = false;
			if (!this.Activated) {
				switch (this.CurrentMove) {
				case 1:
					// Shield needs the target within 12. The shield and the field_188423_x effect
					// share one random duration of 80 to 119 ticks.
					if (this.mob.func_70032_d((Entity) trt) < 12.0F ) {
						startNow = true;
						final int rr = 80 + r.nextInt(40);
						this.mob.setShield(rr);
						this.mob.func_195064_c(
								new EffectInstance(Effects.field_188423_x, rr, 0, true, false));
					}
					break;
				case 2:
						// Advance triggers at once: 120 ticks of advancing plus field_76424_c at
						// amplifier 2.
						startNow = true;
							this.mob.setAdvancing(120);
							this.mob.func_195064_c(
									new EffectInstance(Effects.field_76424_c, 120, 2, true, false));
					break;
				case 3:
					if (this.mob.func_70685_l((Entity) trt)) {
						startNow = true;
					}
					break;
				// Triggers only while the target is strictly between 5 and 12 away.
				case 4:
					if (this.mob.func_70032_d((Entity) trt) > 5.0F && this.mob.func_70032_d((Entity) trt) < 12.0F) {
						this.mob.setPointing(100);
						startNow = true;
					}
					break;
				case 5:
					// Pointing is refreshed every waiting tick, even on ticks where sealing fails
					// below.
					this.mob.setPointing(70);
					final List<TileEntityForgottenCore> co = this.mob.scanCores();
					if(co == null) {
						this.CurrentMove = 0;
						this.mob.Move = 0;
						break;
					}
					// Picks the core closest to the target by func_70092_e. A core scoring 9999 or
					// more is never chosen, and then p stays null.
					double clos = 9999.0;
					BlockPos p = null;
					for (TileEntityForgottenCore i : co) {
						if (this.mob.func_70638_az().func_70092_e(i.func_174877_v().func_177958_n(), i.func_174877_v().func_177956_o(), i.func_174877_v().func_177952_p()) < clos) {
							clos = this.mob.func_70638_az().func_70092_e(i.func_174877_v().func_177958_n(), i.func_174877_v().func_177956_o(), i.func_174877_v().func_177952_p());
							p = i.func_174877_v();
						}
					}
					if(p == null) {
						this.CurrentMove = 0;
						this.mob.Move = 0;
						break;
					}
					// Each try picks one of four axis directions at random. o sits 10 blocks out
					// and 2 up from core p, and rt 20 blocks out. A try succeeds only if rt holds
					// another core block and the target and the mob lie on the same side of o
					// along that axis; success sets i to 10, which ends the loop. Example:
					// p=(100,64,100) and t=0 give o=(110,66,100); this succeeds when both x values
					// are below 110 or both are above.
					BlockPos o = null;
					BlockPos rt = null;
					int i = 0;
					int t = 0;
					while(i < 10) {
						i++;
						t = r.nextInt(4);
						if(t == 0) {
							o = p.func_177982_a(10, 2, 0);
							rt = p.func_177982_a(20, 0, 0);
						}
						if(t == 1) {
							o = p.func_177982_a(-10, 2, 0);
							rt = p.func_177982_a(-20, 0, 0);
						}
						if(t == 2) {
							o = p.func_177982_a(0, 2, 10);
							rt = p.func_177982_a(0, 0, 20);
						}
						if(t == 3) {
							o = p.func_177982_a(0, 2, -10);
							rt = p.func_177982_a(0, 0, -20);
						}
						if(this.mob.field_70170_p.func_180495_p(rt).func_203425_a(ModBlocks.FORGOTTEN_CORE.get())) {
							if(t < 2) {
								if(trt.func_226277_ct_() - o.func_177958_n() < 0.0 && this.mob.func_226277_ct_() - o.func_177958_n() < 0.0) {
									i = 10;
								} 
								else if(trt.func_226277_ct_() - o.func_177958_n() > 0.0 && this.mob.func_226277_ct_() - o.func_177958_n() > 0.0) {
									i = 10;
								}
							} else {
								if(trt.func_226281_cx_() - o.func_177952_p() < 0.0 && this.mob.func_226281_cx_() - o.func_177952_p() < 0.0) {
									i = 10;
								} 
								else if(trt.func_226281_cx_() - o.func_177952_p() > 0.0 && this.mob.func_226281_cx_() - o.func_177952_p() > 0.0) {
									i = 10;
								}
							}
						}
						// A rejection on the ninth try sets i to 25, which both ends the loop and
						// marks failure, so at most nine directions are tried.
						if(i == 9) {
							i = 25;
						}
					}
					// Failure clears Move and MoveTimer, which ends this goal on its next
					// continuation check.
					if(i == 25) {
						this.CurrentMove = 0;
						this.mob.Move = 0;
						this.mob.MoveTimer = 0;
						break;	
					}
					this.sealTarget = o;
					startNow = true;
					break;
				case 6:
					// Triggers only with the target closer than 9 blocks.
					if (this.mob.func_70032_d((Entity) trt) < 9.0F) {
						this.mob.setPointing(50);
						startNow = true;
					}
					break;
				case 7:
					this.mob.setPointing(50);
					startNow = true;
					break;
				case 8:	
						// Triggers at once and applies field_188424_y for 100 ticks and
						// field_204839_B for 200 ticks, both at amplifier 2.
						startNow = true;
							this.mob.func_195064_c(
									new EffectInstance(Effects.field_188424_y, 100, 2, true, false));
							this.mob.func_195064_c(
									new EffectInstance(Effects.field_204839_B, 200, 2, true, false));
					break;
				default:
					break;
				}
				if (startNow) {
					this.NoActivateTimer = 0;
					this.Activated = true;
					// The attack voice is skipped for moves 6 and 8 and while soundTimer is
					// running. When it plays, it silences every relicoid in range for 60 ticks.
					if(this.mob.soundTimer < 1 && (this.mob.Move < 6 || this.mob.Move == 7)) {
						this.mob.func_184185_a(ModSounds.RELICOID_ATTACK.get(), 2.0f, 0.95f + this.mob.field_70146_Z.nextFloat() * 0.1f);
						for (EntityRelicoid rec : this.mob.scanRelicoid()) {
							rec.soundTimer = 60;
						}
						this.mob.soundTimer = 60;
					}
					// On activation within 15 blocks, the mob breaks through toward the target.
					// Each horizontal step is 0 when the axis gap is under 3, otherwise ±1 toward
					// the target. Example: mob x=10 and target x=4 give sdx=-1.
					if(this.mob.func_70032_d((Entity) trt) < 15.0F) {
					int sdx = 0; int sdz = 0;
					if(Math.abs(this.mob.func_226277_ct_() - trt.func_226277_ct_()) < 3.0) {
						sdx = 0;
					} else if(this.mob.func_226277_ct_() < trt.func_226277_ct_()) {
						sdx = 1;
					} else {
						sdx = -1;
					}
					if(Math.abs(this.mob.func_226281_cx_() - trt.func_226281_cx_()) < 3.0) {
						sdz = 0;
					} else if(this.mob.func_226281_cx_() < trt.func_226281_cx_()) {
						sdz = 1;
					} else {
						sdz = -1;
					}
					Boolean hit = false;
					BlockPos min;
					// If the mob is more than 1 above the target, the column under the target at
					// offsets -2, -1 and 0 is broken. Otherwise the three blocks beside the mob in
					// the step direction, at heights 0 to 2, are broken. Only blocks with harvest
					// level below 4 qualify; they must not be Blocks.field_150350_a and must pass
					// func_206888_e() on their fluid state.
					for(int iy = 0; iy < 3; iy ++) {
					min = this.mob.func_233580_cy_().func_177982_a(sdx, iy, sdz);
					if(this.mob.func_226278_cu_() - trt.func_226278_cu_() > 1.0) {
						min = trt.func_233580_cy_().func_177982_a(0, iy-2, 0);
						if(this.mob.field_70170_p.func_180495_p(min).getHarvestLevel() < 4 && !this.mob.field_70170_p.func_180495_p(min).func_203425_a(Blocks.field_150350_a) && this.mob.field_70170_p.func_204610_c(min).func_206888_e()) {
							this.mob.field_70170_p.func_175655_b(min, true);
							hit = true;
						}
					}
					else if(this.mob.func_226278_cu_() - trt.func_226278_cu_() < 2.0 || iy == 1) {
					if(this.mob.field_70170_p.func_180495_p(min).getHarvestLevel() < 4 && !this.mob.field_70170_p.func_180495_p(min).func_203425_a(Blocks.field_150350_a) && this.mob.field_70170_p.func_204610_c(min).func_206888_e()) {
						this.mob.field_70170_p.func_175655_b(min, true);
						hit = true;
					}
					}
				}
					// One sound per tick no matter how many blocks broke.
					if(hit) {
						this.mob.func_184185_a(SoundEvents.field_187929_hc, 1.0F, 0.9F + this.mob.field_70146_Z.nextFloat() * 0.2F);
					}
					}
				}
			} else {
				switch (this.CurrentMove) {
				case 3:
					if (this.CurrentMoveTimer == 20) {
						// Tick 20 fixes a normalized heading toward the target with the vertical
						// part zeroed, at 0.8 speed.
						this.Charge = new Vector3d(trt.func_226277_ct_() - this.mob.func_226277_ct_(), trt.func_226278_cu_() - this.mob.func_226278_cu_(), trt.func_226281_cx_() - this.mob.func_226281_cx_()).func_72432_b().func_216372_d(0.8, 0.0, 0.8);
						this.mob.func_213317_d(this.Charge);
					}
					// Ticks 21 to 59 keep pushing the mob and break the 3x3x3 blocks around it
					// with harvest level below 2. Each tick that breaks something scales Charge by
					// 0.8, so three such ticks leave 0.8 × 0.512 ≈ 0.41.
					if(this.CurrentMoveTimer > 20 && this.CurrentMoveTimer < 60) {
						this.mob.func_213317_d(Charge);
						BlockPos min;
						Boolean hit = false;
						for(int ix = -1; ix < 2; ix ++) {
							for(int iy = 0; iy < 3; iy ++) {
								for(int iz = -1; iz < 2; iz ++) {
								min = this.mob.func_233580_cy_().func_177982_a(ix, iy, iz);
							if(this.mob.field_70170_p.func_180495_p(min).getHarvestLevel() < 2 && !this.mob.field_70170_p.func_180495_p(min).func_203425_a(Blocks.field_150350_a) && this.mob.field_70170_p.func_204610_c(min).func_206888_e()) {
								this.mob.field_70170_p.func_175655_b(min, true);
								hit = true;
							} 
								}
							}
						}
							if(hit) {
								this.Charge = this.Charge.func_216372_d(0.8, 0.8, 0.8);
								this.mob.func_184185_a(SoundEvents.field_187929_hc, 1.0F, 0.9F + this.mob.field_70146_Z.nextFloat() * 0.2F);
							}
					}
					break;
				case 4:
					// Ticks 41 to 59 apply strong field_76421_d to the target and drop a gate on a
					// random block within 1 along one axis at its feet. The gate stacks upward
					// over existing gates, but only when the picked block fails func_76218_k().
					if(this.CurrentMoveTimer > 40 && this.CurrentMoveTimer < 60) {
						trt.func_195064_c(
								new EffectInstance(Effects.field_76421_d, 10, 5, true, false));
						BlockPos min = r.nextBoolean() ? trt.func_233580_cy_().func_177982_a(0, 0, -1 + r.nextInt(3)) : trt.func_233580_cy_().func_177982_a(-1 + r.nextInt(3), 0, 0);
						if(min != trt.func_233580_cy_() && min != trt.func_233580_cy_()&& !mob.field_70170_p.func_180495_p(min).func_185904_a().func_76218_k()) {
							while (mob.field_70170_p.func_180495_p(min).func_203425_a(ModBlocks.FAMILIAR_LEAVES_GATE.get())) {
								min = min.func_177984_a();
							}
							mob.field_70170_p.func_180501_a(min, ModBlocks.FAMILIAR_LEAVES_GATE.get().func_176223_P(), 3);
						}
					}
					// For the first 89 active ticks, func_75499_g is called on the same
					// field_70699_by object Patrolling hands its paths to, every tick.
					if(this.CurrentMoveTimer < 90) {
						this.mob.field_70699_by.func_75499_g();
					}	
					break;
					case 5:
						// Ticks 41 to 59 place rock one below sealTarget within 1 block
						// horizontally, which is one block above the core's level. The spot is
						// raised at most twice past blocks that pass func_76218_k(), and the
						// target's own position and the block above it are skipped.
						if(this.CurrentMoveTimer > 40 && this.CurrentMoveTimer < 60) {
							if(sealTarget == null) {
								break;
							}
								BlockPos min = sealTarget.func_177982_a(-1 + r.nextInt(3), -1, -1 + r.nextInt(3));
							if(mob.field_70170_p.func_180495_p(min).func_185904_a().func_76218_k()) {
								min = min.func_177984_a();
							}
							if(mob.field_70170_p.func_180495_p(min).func_185904_a().func_76218_k()) {
								min = min.func_177984_a();
							}
							if(!min.equals(trt.func_233580_cy_()) && !min.equals(trt.func_233580_cy_().func_177984_a()) && !mob.field_70170_p.func_180495_p(min).func_185904_a().func_76218_k()) {
								mob.field_70170_p.func_180501_a(min, ModBlocks.FORGOTTEN_ROCK.get().func_176223_P(), 3);
							}
						}
						if(this.CurrentMoveTimer < 70) {
							this.mob.field_70699_by.func_75499_g();
						}	
						break;
					case 6:
						// At tick 40 the 3x3 layer just under the target is broken, using the same
						// harvest-level, block and fluid checks as the activation step.
						if(this.CurrentMoveTimer == 40) {
							BlockPos min;
							Boolean hit = false;
							int iy = -1;
							for(int ix = -1; ix < 2; ix ++) {
									for(int iz = -1; iz < 2; iz ++) {
									min = trt.func_233580_cy_().func_177982_a(ix, iy, iz);
								if(this.mob.field_70170_p.func_180495_p(min).getHarvestLevel() < 4 && !this.mob.field_70170_p.func_180495_p(min).func_203425_a(Blocks.field_150350_a) && this.mob.field_70170_p.func_204610_c(min).func_206888_e()) {
									this.mob.field_70170_p.func_175655_b(min, true);
									hit = true;
								} 
							}
						}
								if(hit) {
									this.mob.func_184185_a(SoundEvents.field_187929_hc, 1.0F, 0.9F + this.mob.field_70146_Z.nextFloat() * 0.2F);
								}
						}
						if(this.CurrentMoveTimer < 50) {
							this.mob.field_70699_by.func_75499_g();
						}
						break;
					case 7:
						// At tick 40 the mob teleports 1 block above a random core and calls
						// func_70691_i with 10 to 14. With no core in range, MoveTimer drops to 0,
						// which ends the move on the next tick. A failed teleport still makes that
						// call.
						if(this.CurrentMoveTimer == 40) {
							final List<TileEntityForgottenCore> co = this.mob.scanCores();
							if(co == null) {
								this.mob.MoveTimer = 0;
								break;
							}
							BlockPos p = co.get(r.nextInt(co.size())).func_174877_v();
								this.mob.teleport(p.func_177958_n(), p.func_177956_o() + 1, p.func_177952_p());
								this.mob.func_70691_i(10 + r.nextInt(5));
						}
						if(this.CurrentMoveTimer < 50) {
							this.mob.field_70699_by.func_75499_g();
						}
						break;
					default:
						break;
				}
			}

		}
	}
	
	/**
	 * Chooses the next move when none is active. All work happens in func_75249_e. Because it sets
	 * MoveTimer to at least 60, func_75253_b is false right away and the goal ends after one
	 * start.
	 */
	static class MakeMovesGoal extends Goal {
		private final EntityRelicoid mob;

		public MakeMovesGoal(final EntityRelicoid relicoid) {
			this.mob = relicoid;
		}

		@Override
		public boolean func_75250_a() {
			if (this.mob.Move == 0 && this.mob.func_70638_az() != null && !this.mob.isDying()) {
				return true;
			}
			return false;
		}

		@Override
		public boolean func_75253_b() {
			return this.mob.MoveTimer < 1 && !this.mob.isDying();
		}

		@Override
		public void func_75249_e() {
			final Random r = this.mob.field_70146_Z;
			final LivingEntity trt = this.mob.func_70638_az();
			if (trt == null)
				return;
					// A random base of 1 to 5 is overridden by the first matching rule below. The
					// move-7 roll succeeds 1 time in ceil(func_110143_aJ()/6): at 80 that is
					// ceil(13.3)=14, so 1 in 14; at 5 it is 1, so it always succeeds when cores
					// exist.
					this.mob.Move = 1 + r.nextInt(5);
					if(this.mob.scanCores() != null && r.nextInt((int) Math.ceil(mob.func_110143_aJ()/6.0f )) == 0) {
						this.mob.Move = 7;
					} 
					else if (this.mob.CombatMoves < 2 && this.mob.func_70032_d((Entity) trt) > 5.0F && (r.nextInt(3) == 0 || this.mob.func_70032_d((Entity) trt) > 12.0F)) {
						this.mob.Move = 5;
					}
					else if (trt.func_226278_cu_() - this.mob.func_226278_cu_() > 8.0) {
						this.mob.Move = 7;
					} 
					else if (trt.func_226278_cu_() - this.mob.func_226278_cu_() > 3.0) {
						this.mob.Move = 6;
						}
					else if(this.mob.func_70032_d((Entity) trt) > 14.0F) {
						this.mob.Move = 3;
					}

			switch (this.mob.Move) {
			case 1:
				this.mob.MoveTimer = 70 + r.nextInt(40); // shield
				break;
			case 2:
				this.mob.MoveTimer = 120 + r.nextInt(20); // advance
				break;
			case 3:
				this.mob.MoveTimer = 100 + r.nextInt(40); // charge
				break;
			case 4:
				this.mob.MoveTimer = 160 + r.nextInt(40); // leaves gates around the target
				break;
			case 5:
				this.mob.MoveTimer = 80 + r.nextInt(20); // sealing
				// Counted here, at selection, whether or not the seal later triggers.
				this.mob.CombatMoves++;
				break;
			case 6:
				this.mob.MoveTimer = 60 + r.nextInt(40); // Smash below
			break;
			case 7:
				this.mob.MoveTimer = 200; // flashstep
				break;	
			case 8:
				this.mob.MoveTimer = 60 + r.nextInt(40);
				break;
			default:
				break;
			}
		}

		@Override
		public void func_75246_d() {
		}
	}

	/**
	 * Walks between cores while there is no target and the mob is not dying, holding the MOVE
	 * flag. Every 42 ticks it heals by 1 when below the func_110138_aP() value, repaths to go, and
	 * teleports when it seems stuck.
	 */
	static class Patrolling extends Goal {
		private final EntityRelicoid mob;
		private int Reco = 0;
		private BlockPos go = null;
		private Path path = null;
		private BlockPos stuck = null;
		private int stuckCoins = 0;

		public Patrolling(final EntityRelicoid relicoid) {
			this.mob = relicoid;
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean func_75250_a() {
			if (this.mob.func_70638_az() != null || this.mob.isDying()) {
				return false;
			}

			return true;
		}

		@Override
		public boolean func_75253_b() {
			return this.func_75250_a();
		}

		@Override
		public void func_75249_e() {
			this.Reco = 0;
			this.go = null;
			this.stuck = null;
			this.stuckCoins = 0;
		}

		@Override
		public void func_75246_d() {
			// Reco is read before it is incremented, so the test first passes when it reads 41,
			// which is the 42nd tick after a reset.
			if (this.Reco++ > 40) {
				if(this.mob.func_110143_aJ() < this.mob.func_110138_aP()) {
					this.mob.func_70691_i(1.0f);
				}
				this.Reco = 0;
				final Random r = this.mob.field_70146_Z;
				if (this.go == null) {
					final List<TileEntityForgottenCore> co = this.mob.scanCores();
					if (co == null) {
						return;
					}
					// The goal point is a random core offset by -3..3 on x and z and lifted 1
					// block; with no core in range, the cycle ends before any pathing.
					this.go = co.get(r.nextInt(co.size())).func_174877_v().func_177982_a(r.nextInt(7) - 3, 1,
							r.nextInt(7) - 3);
				}
				this.path = this.mob.func_70661_as().func_179680_a(this.go, 0);
				this.mob.field_70699_by.func_75484_a(this.path, 1.0);
				// stuck keeps the position object from the last cycle. From the second repeat, the
				// mob tries go, then up to ten random points within 4 blocks, for eleven attempts
				// at most.
				if (this.stuck == this.mob.func_233580_cy_()) {
					++this.stuckCoins;
					if (this.stuckCoins > 1) {
						BlockPos lego = this.go;
						for (int i = 0; !this.mob.teleport(lego.func_177958_n(), lego.func_177956_o(), lego.func_177952_p())
								&& i < 10; ++i) {
							lego = this.go.func_177982_a(r.nextInt(9) - 4, 0, r.nextInt(9) - 4);
						}
					}
				} else {
					this.stuck = this.mob.func_233580_cy_();
					this.stuckCoins = 0;
				}
				// Reaching within func_70092_e under 16 of go clears it, so the next cycle picks a
				// fresh core.
				if (this.mob.func_70092_e(this.go.func_177958_n(), this.go.func_177956_o(), this.go.func_177952_p()) < 16.0) {
					this.go = null;
				}
			}
		}
	}
	
	/**
	 * Starts once func_110143_aJ() drops below 10 and holds the MOVE flag at top priority.
	 * setDying blocks the move and patrol goals, and a fixed 100-tick sequence ends with
	 * func_70645_a and func_70106_y.
	 */
	static class Death extends Goal {
		private final EntityRelicoid mob;
		private int Reco = 0;

		public Death(final EntityRelicoid relicoid) {
			this.mob = relicoid;
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean func_75250_a() {
			if (this.mob.func_110143_aJ() < 10.0F  && !this.mob.func_233643_dh_()) {
				return true;
			}

			return false;
		}

		@Override
		public boolean func_75253_b() {
			return !this.mob.func_233643_dh_();
		}

		@Override
		public void func_75249_e() {
			this.Reco = 0;
			// func_184224_h(true) is applied for the whole sequence and undone only at tick 100,
			// just before the final calls.
			this.mob.func_184224_h(true);
			this.mob.setDying();
		}

		@Override
		public void func_75246_d() {
			final Random r = this.mob.field_70146_Z;
			this.Reco++;
			if (this.Reco == 20) {
				this.mob.func_184185_a(ModSounds.RELICOID_DEATH.get(), 0.5f, 0.95f + this.mob.field_70146_Z.nextFloat() * 0.1f);
			}
			if (this.Reco == 40) {
				this.mob.setDying2();
			}
			if (this.Reco == 50) {
				// At tick 50 the main-hand stack shrinks by one.
				this.mob.func_184614_ca().func_190918_g(1);
			}
			if (this.Reco == 79 || this.Reco == 89 || this.Reco == 99) {
				// Three small blasts at ticks 79, 89 and 99 at random points around the body,
				// using Explosion.Mode.NONE.
				this.mob.field_70170_p.func_217385_a((Entity) this.mob, this.mob.func_226277_ct_() + r.nextFloat() - 0.5, this.mob.func_226278_cu_() + r.nextFloat() * 2.0f, this.mob.func_226281_cx_() + r.nextFloat() - 0.5, 0.5f, Explosion.Mode.NONE);
			}
			if (this.Reco == 100) {
				this.mob.func_184224_h(false);
				this.mob.func_70645_a(DamageSource.field_76376_m);
				this.mob.func_70106_y();
			}
		}
	}
	
	/**
	 * Retargets onto whoever func_70643_av() reports, each time func_142015_aE() changes. The
	 * registration passes no ignored classes, so the class filter below is empty there.
	 */
	public class HurtGoal extends TargetGoal {
		private final EntityPredicate HURT_BY_TARGETING;
		private int timestamp;
		private final Class<?>[] toIgnoreDamage;

		public HurtGoal(final CreatureEntity creature, final Class<?>... ignoredClasses) {
			super(creature, true);
			this.HURT_BY_TARGETING = new EntityPredicate().func_221014_c().func_221010_e();
			this.toIgnoreDamage = ignoredClasses;
			this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
		}

		@Override
		public boolean func_75250_a() {
			final int revengeTimer = this.field_75299_d.func_142015_aE();
			final LivingEntity attacker = this.field_75299_d.func_70643_av();
			// timestamp holds the func_142015_aE() value already handled, so the same hit never
			// retriggers the goal.
			if (revengeTimer == this.timestamp || attacker == null) {
				return false;
			}
			for (final Class<?> ignored : this.toIgnoreDamage) {
				if (ignored.isAssignableFrom(attacker.getClass())) {
					return false;
				}
			}
			return this.func_220777_a(attacker, this.HURT_BY_TARGETING);
		}

		@Override
		public void func_75249_e() {
			this.field_75299_d.func_70624_b(this.field_75299_d.func_70643_av());
			// The new target is copied into the TargetGoal fields, and field_188510_h is set to
			// 300 before the superclass start runs.
			this.field_188509_g = this.field_75299_d.func_70638_az();
			this.timestamp = this.field_75299_d.func_142015_aE();
			this.field_188510_h = 300;
			super.func_75249_e();
		}
	}
}
