/*
 * Defines a custom hostile entity whose behaviour is selected by the `mission` field. A value of 1
 * runs GhostGoal: a few teleports near players, then a drop and removal. A value of 2 runs
 * CinematicGoal: a countdown, then an item chosen by `giveItem`. A value of 3 keeps the entity
 * only while untamed EntityMi are nearby. Otherwise melee, leap and teleport goals act on targets
 * accepted by TargetPredicate, and HurtGoal retaliates against attackers. The goals share the
 * `fade`, `mission` and `giveItem` fields with the per-call logic in func_70071_h_, and all three
 * fields are saved to and loaded from NBT.
 */
package entities;

import block.ModBlocks;

import com.mimedex.ModSounds;

import item.ModItems;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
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
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.TargetGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.EntityTeleportEvent;

public class EntityLegacian extends EntityAbstractLegacy {

    /**
     * These goal references are filled in by addBehaviourGoals and stay null until that method has
     * run.
     */
    public LeapAtTargetGoal leapGoal;
    public GhostGoal ghostGoal;
    public HurtGoal hurtGoal;

    public int fade = -1; // ticks until despawn; the countdown only runs while positive
    /**
     * Mode selector: 1 enables GhostGoal, 2 enables CinematicGoal, and 3 makes func_70071_h_
     * remove the entity once no untamed EntityMi remains nearby. It is persisted under "Mission".
     */
    public int mission = 0;
    /**
     * Read only by CinematicGoal when its countdown ends. Values 2, 3 and 4 select other rewards,
     * and any other value, including the default 0, yields FRAGMENT_OF_RESISTANCE1.
     */
    public int giveItem = 0;

    public EntityLegacian(EntityType<? extends EntityLegacian> type, World world) {
        super(type, world);
        this.field_70728_aV = 0;
    }

    @Override
    protected void func_184651_r() {
        // Both look goals share priority 7, behind every behaviour goal added by
        // addBehaviourGoals.
        this.field_70714_bg.func_75776_a(7, new LookAtGoal(this, PlayerEntity.class, 25.0F));
        this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
        this.addBehaviourGoals();
    }

    @Override
    public boolean func_213397_c(double p_213397_1_) {
        return false;
    }

    /**
     * The ghost and cinematic goals sit at priority 1 with the MOVE flag, ahead of melee at 4 and
     * wandering at 6, so they can hold movement while their mission value is active.
     */
    protected void addBehaviourGoals() {
        this.leapGoal = new LeapAtTargetGoal(this, 0.25F);
        this.ghostGoal = new GhostGoal(this);
        this.hurtGoal = new HurtGoal(this);
        this.field_70714_bg.func_75776_a(4, new MeleeAttackGoal(this, 1.2D, false));
        this.field_70714_bg.func_75776_a(6, new WaterAvoidingRandomWalkingGoal(this, 0.7D));
        this.field_70714_bg.func_75776_a(3, this.leapGoal);
        this.field_70714_bg.func_75776_a(1, this.ghostGoal);
        this.field_70714_bg.func_75776_a(1, new CinematicGoal(this));
        this.field_70714_bg.func_75776_a(2, this.hurtGoal);
        this.field_70714_bg.func_75776_a(2, new SwimGoal(this));
        // Candidate targets within the given range of 10 are filtered by TargetPredicate, which
        // accepts IMob instances and only certain EntityMi.
        this.field_70715_bh.func_75776_a(2, new MiSearchGoal<>(this, LivingEntity.class, 10, true, false, new TargetPredicate(this)));
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        // Builds on the MonsterEntity attribute map, setting five attributes to 45, 0.3, 3, 40 and
        // 4. The float literal widens to 0.300000011920929 when cast to double.
        return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233819_b_, 45.0D).func_233815_a_(Attributes.field_233821_d_, (double) 0.300000011920929F).func_233815_a_(Attributes.field_233823_f_, 3.0D).func_233815_a_(Attributes.field_233818_a_, 40.0D).func_233815_a_(Attributes.field_233826_i_, 4.0D);
    }

    @Override
    public boolean func_225503_b_(float distance, float damageMultiplier) {
        return false;
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
    }

    @Override
    protected int func_70693_a(PlayerEntity player) {
        return super.func_70693_a(player);
    }

    @Override
    public void func_70071_h_() {
        // The countdown only starts once something sets fade positive, for example GhostGoal
        // setting 3600. The entity is then removed exactly 3600 calls later unless fade is reset
        // first.
        if (this.fade > 0) {
            this.fade--;
            if (this.fade == 0) {
                this.func_70656_aK();
                this.func_70106_y();
            }
        }
        // With mission 3 the entity survives only while scanMi finds at least one untamed
        // EntityMi. This check runs on every call, before the super call.
        if (this.mission == 3 && this.scanMi().isEmpty()) {
            this.func_70656_aK();
            this.func_70106_y();
        }
        // Drops a current EntityMi target whose targetMi() has become false, so the entity stops
        // pursuing a Mi that TargetPredicate would no longer accept.
        if (this.func_70638_az() instanceof EntityMi) {
            final EntityMi mi = (EntityMi) this.func_70638_az();
            if (!mi.targetMi()) {
                this.func_70624_b(null);
            }
        }
        super.func_70071_h_();
    }

    /**
     * Searches the bounding box grown by 48 blocks along x and z and 12 along y, keeping only
     * EntityMi whose isTame() is false.
     */
    private List<EntityMi> scanMi() {
        return this.field_70170_p.func_175647_a(EntityMi.class, this.func_174813_aQ().func_72314_b(48.0D, 12.0D, 48.0D),
                e -> !(e.isTame()));
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
    }

    /**
     * Picks a random destination 16 to 32 blocks away on each horizontal axis, with the sign
     * chosen independently per axis. For example, a nextDouble of 0.5 gives an offset of 24.
     * Returns false without moving when func_201670_d() is true or func_70089_S() is false.
     */
    protected boolean teleportGo() {
        if (!this.field_70170_p.func_201670_d() && this.func_70089_S()) {
            double x = 0;
            if (this.field_70146_Z.nextInt(2) == 0) {
                x = this.func_226277_ct_() + (16 + this.field_70146_Z.nextDouble() * 16);
            } else {
                x = this.func_226277_ct_() - (16 + this.field_70146_Z.nextDouble() * 16);
            }
            double z = 0;
            if (this.field_70146_Z.nextInt(2) == 0) {
                z = this.func_226281_cx_() + (16 + this.field_70146_Z.nextDouble() * 16);
            } else {
                z = this.func_226281_cx_() - (16 + this.field_70146_Z.nextDouble() * 16);
            }
            // nextInt(20) - 4 yields a vertical offset from -4 to +15 blocks; teleport then lowers
            // it onto ground.
            final double y = this.func_226278_cu_() + (this.field_70146_Z.nextInt(20) - 4);
            return this.teleport(x, y, z);
        } else {
            return false;
        }
    }

    protected boolean teleportOffense(Entity entity) {
        // Builds the unit vector pointing from the target to this entity; subtracting eight times
        // it below moves the destination 8 blocks toward, and possibly past, the target.
        Vector3d direction = new Vector3d(this.func_226277_ct_() - entity.func_226277_ct_(), this.func_226283_e_(0.5D) - entity.func_226280_cw_(),
                this.func_226281_cx_() - entity.func_226281_cx_());
        direction = direction.func_72432_b();
        // Example: with the mob at x=10 and the target at x=0 on the same z, direction x is about
        // 1, so x lands near 2, give or take 2 of random jitter. The y offset ranges from -4 to
        // +3.
        double x = this.func_226277_ct_() + (this.field_70146_Z.nextDouble() - 0.5D) * 4 - direction.field_72450_a * 8;
        final double y = this.func_226278_cu_() + (this.field_70146_Z.nextInt(8) - 4) - direction.field_72448_b * 8;
        double z = this.func_226281_cx_() + (this.field_70146_Z.nextDouble() - 0.5D) * 4 - direction.field_72449_c * 8;
        return this.teleport(x, y, z);
    }

    /**
     * Succeeds only on a block whose material passes func_76230_c and which has no fluid tagged
     * field_206959_a. The caller's x, y and z, not the lowered position, are handed to the event.
     */
    private boolean teleport(double x, double y, double z) {
        BlockPos.Mutable pos = new BlockPos.Mutable(x, y, z);

        // Steps down one block at a time until a block with func_76230_c material is found or y
        // reaches 0. Over an empty column the search stops at 0 and the check below decides.
        while (pos.func_177956_o() > 0 && !this.field_70170_p.func_180495_p(pos).func_185904_a().func_76230_c()) {
            pos.func_189536_c(Direction.DOWN);
        }

        final BlockState state = this.field_70170_p.func_180495_p(pos);
        final boolean isSolid = state.func_185904_a().func_76230_c();
        final boolean inFluid = state.func_204520_s().func_206884_a(FluidTags.field_206959_a);

        if (isSolid && !inFluid) {
            // Forge lets listeners cancel the teleport or change its target. A cancelled event
            // aborts with false, and the event's coordinates replace the requested ones.
            EntityTeleportEvent.EnderEntity event = ForgeEventFactory.onEnderTeleport(this, x, y, z);
            if (event.isCanceled()) {
                return false;
            }
            // The sound plays only after a successful move and when func_174814_R() is false, at
            // the coordinates held in field_70169_q, field_70167_r and field_70166_s.
            boolean teleported = this.func_213373_a(event.getTargetX(), event.getTargetY(), event.getTargetZ(), true);
            if (teleported && !this.func_174814_R()) {
                this.field_70170_p.func_184148_a(null, this.field_70169_q, this.field_70167_r, this.field_70166_s,
                        SoundEvents.field_187534_aX, this.func_184176_by(), 1.0F, 1.0F);
            }

            return teleported;
        } else {
            return false;
        }
    }

    /**
     * Active only while mission is 2. It counts down 200 calls, turning periodically toward the
     * nearest player, then hands over a reward item and removes the mob.
     */
    static class CinematicGoal extends Goal {

        private final EntityLegacian mob;
        private int inval;
        private List<PlayerEntity> tt;
        private int counter;

        public CinematicGoal(EntityLegacian entity) {
            this.mob = entity;
            this.func_220684_a(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean func_75250_a() {
            return this.mob.mission == 2;
        }

        @Override
        public boolean func_75253_b() {
            return this.mob.mission == 2;
        }

        @Override
        public void func_75249_e() {
            // The countdown restarts at 200 each time the goal begins. func_184224_h(true) is
            // applied once here.
            this.counter = 200;
            this.mob.func_184224_h(true);
        }

        @Override
        public void func_75246_d() {
            this.counter--;
            if (this.counter < 1) {
                Item item = ModItems.FRAGMENT_OF_RESISTANCE1.get();
                // Item choice by giveItem: 2 and 3 pick the second and third fragments, 4 picks
                // TUBIAN_PRISM or BROKEN_STANDARD with equal odds, and any other value keeps
                // FRAGMENT_OF_RESISTANCE1.
                switch (this.mob.giveItem) {
                    case 2:
                        item = ModItems.FRAGMENT_OF_RESISTANCE2.get();
                        break;
                    case 3:
                        item = ModItems.FRAGMENT_OF_RESISTANCE3.get();
                        break;
                    case 4:
                        if (this.mob.field_70146_Z.nextBoolean()) {
                            item = ModItems.TUBIAN_PRISM.get();
                        } else {
                            item = ModItems.BROKEN_STANDARD.get();
                        }
                        break;
                }
                // The reward stack goes through func_199701_a_ before removal, so the item is
                // handled while the entity still exists.
                this.mob.func_199701_a_(item.func_190903_i());
                this.mob.func_70656_aK();
                this.mob.func_70106_y();
            } else {
                // inval starts at 0, so the first call scans right away; after that the player
                // scan repeats every 40 calls.
                this.inval--;
                if (this.inval <= 0) {
                    this.inval = 40;
                    this.tt = this.scanPlayers();
                    // The starting distance of 9999 exceeds anything inside the 16-block scan box,
                    // so the first player found always becomes the initial candidate.
                    double distance = 9999;
                    PlayerEntity closest = null;
                    for (final PlayerEntity player : this.tt) {
                        if (this.mob.func_70032_d(player) < distance) {
                            distance = this.mob.func_70032_d(player);
                            closest = player;
                        }
                    }
                    if (closest != null) {
                        this.mob.func_70625_a(closest, 5, 5);
                    }
                }
            }
        }

        private List<PlayerEntity> scanPlayers() {
            return this.mob.field_70170_p.func_175647_a(PlayerEntity.class, this.mob.func_174813_aQ().func_186662_g(16.0D),
                    player -> {
                        return true;
                    });
        }
    }

    /**
     * Active only while mission is 1. Every 40 calls it checks for players within 8 blocks and
     * teleports the mob away 3 to 5 times. It then leaves a MEMORY item and a FAMILIAR_BLOOM block
     * and removes the mob.
     */
    static class GhostGoal extends Goal {

        private final EntityLegacian mob;
        private int inval;
        private List<PlayerEntity> tt;
        private int state;

        public GhostGoal(EntityLegacian entity) {
            this.mob = entity;
            this.func_220684_a(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean func_75250_a() {
            return this.mob.mission == 1;
        }

        @Override
        public boolean func_75253_b() {
            return this.mob.mission == 1;
        }

        @Override
        public void func_75249_e() {
            // nextInt(3) adds 0 to 2, so the number of teleports before the final reveal ranges
            // from 3 to 5.
            this.state = 3 + this.mob.field_70146_Z.nextInt(3);
        }

        @Override
        public void func_75246_d() {
            this.inval--;
            if (this.inval <= 0) {
                this.inval = 40;
                // Whenever func_189748_bU() returns non-null at a check, the mob is removed.
                if (this.mob.func_189748_bU() != null) {
                    this.mob.func_70656_aK();
                    this.mob.func_70106_y();
                }
                this.tt = this.scanPlayers();
                if (!this.tt.isEmpty()) {
                    // Each check that sees a player pushes the despawn countdown back to 3600, so
                    // the mob lingers while players keep coming near.
                    this.mob.fade = 3600;
                    if (this.state > 0) {
                        if (this.mob.teleportGo()) {
                            this.state--;
                        } else {
                            // A failed teleport does not use up a step; setting inval to 1 retries
                            // on the very next call instead of waiting 40.
                            this.inval = 1;
                        }
                    } else {
                        this.mob.func_184185_a(ModSounds.MUSIC_ENCOUNTER.get(), 2.0f, 1.0f);
                        this.mob.func_70656_aK();
                        this.mob.field_70170_p.func_217376_c(new ItemEntity(this.mob.field_70170_p,
                                this.mob.func_226277_ct_(), this.mob.func_226278_cu_(), this.mob.func_226281_cx_(),
                                ModItems.MEMORY.get().func_190903_i()));
                        // Flag 3 is passed with the block placement. The bloom replaces whatever
                        // block is at the mob's own position.
                        this.mob.field_70170_p.func_180501_a(this.mob.func_233580_cy_(),
                                ModBlocks.FAMILIAR_BLOOM.get().func_176223_P(), 3);
                        this.mob.func_70106_y();
                    }
                }
            }
        }

        private List<PlayerEntity> scanPlayers() {
            return this.mob.field_70170_p.func_175647_a(PlayerEntity.class, this.mob.func_174813_aQ().func_186662_g(8.0D),
                    player -> {
                        return true;
                    });
        }
    }

    /**
     * Accepts any IMob, and an EntityMi only when its targetMi() is true, it has no owner and its
     * Weapon is not "Train". Null and every other type are rejected.
     */
    static class TargetPredicate implements Predicate<LivingEntity> {

        public TargetPredicate(EntityLegacian entity) {
        }

        /**
         * Test whether the given argument fulfills this predicate.
         */
        @Override
        public boolean test(@Nullable LivingEntity p_test_1_) {
            if (p_test_1_ instanceof EntityMi) {
                final EntityMi other = (EntityMi) p_test_1_;
                if (other.targetMi()) {
                    if ((other.getOwner() == null) && (!"Train".equals(other.Weapon))) {
                        return true;
                    }
                }
            } else if (p_test_1_ instanceof IMob) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean func_70097_a(final DamageSource damageSource, final float damage) {
        // Reports damage as taken only when the super call succeeds and the world is a
        // ServerWorld; otherwise it returns false.
        if (!super.func_70097_a(damageSource, damage)) {
            return false;
        } else if (!(this.field_70170_p instanceof ServerWorld)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean func_70652_k(final Entity entity) {
        boolean flag = super.func_70652_k(entity);
        if (flag) {
            // A successful hit on an EntityMi also applies two effects, each for 60 ticks at
            // amplifier 3. The two true/false flags are passed to each EffectInstance.
            if (entity instanceof EntityMi) {
                ((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_82731_v, 60, 3, true, false));
                ((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 60, 3, true, false));
            }
        }
        return flag;
    }

    @Override
    protected SoundEvent func_184639_G() {
        return ModSounds.TUBIAN_AMBIENT.get();
    }

    @Override
    protected SoundEvent func_184601_bQ(final DamageSource damageSourceIn) {
        return ModSounds.TUBIAN_HIT.get();
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return ModSounds.MUSIC_MEMORY.get();
    }

    protected SoundEvent getStepSound() {
        return SoundEvents.field_187668_ca;
    }

    @Override
    protected void func_180429_a(BlockPos pos, BlockState blockIn) {
        this.func_184185_a(this.getStepSound(), 0.15F, 1.0F);
    }

    /**
     * Fires with a 1-in-40 chance per check when a target within 15 blocks exists. It either
     * teleports toward the target or launches a horizontal leap, and continues until
     * func_233570_aj_() becomes true again.
     */
    static class LeapAtTargetGoal extends Goal {

        private final EntityLegacian mob;
        private LivingEntity target;
        private final float yVelocity;

        public LeapAtTargetGoal(EntityLegacian entity, float speed) {
            this.mob = entity;
            // The speed is doubled into the launch's vertical component, so the 0.25 passed by
            // addBehaviourGoals becomes 0.5.
            this.yVelocity = speed * 2;
            this.func_220684_a(EnumSet.of(Flag.JUMP, Flag.MOVE));
        }

        @Override
        public boolean func_75250_a() {
            if (this.mob.func_184207_aI()) {
                return false;
            } else {
                this.target = this.mob.func_70638_az();
                if (this.target == null) {
                    return false;
                } else {
                    final double distSq = this.mob.func_70068_e(this.target);
                    // The distance test uses squared distance against 15 * 15 = 225, which avoids
                    // a square root.
                    if ((distSq > (15 * 15))) {
                        return false;
                    } else {
                        if (!this.mob.func_233570_aj_()) {
                            return false;
                        } else {
                            return this.mob.func_70681_au().nextInt(40) == 0;
                        }
                    }
                }
            }
        }

        @Override
        public boolean func_75253_b() {
            return !this.mob.func_233570_aj_();
        }

        @Override
        public void func_75249_e() {
            // nextInt(3) == 1 gives a one-in-three chance of teleportOffense instead of a leap; a
            // teleport failure is ignored.
            if (this.mob.func_70681_au().nextInt(3) == 1) {
                this.mob.teleportOffense(this.target);
            } else {
                Vector3d velocity = this.mob.func_213322_ci();
                Vector3d direction = new Vector3d(this.target.func_226277_ct_() - this.mob.func_226277_ct_(),
                        0,
                        this.target.func_226281_cx_() - this.mob.func_226281_cx_()
                );
                // Near-zero horizontal offsets skip normalising, which would divide by almost
                // nothing. Otherwise 0.6 of the unit direction is mixed with 0.3 of the current
                // velocity.
                if (direction.func_189985_c() > 1.0E-7D) {
                    direction = direction.func_72432_b().func_186678_a(0.6D)
                            .func_178787_e(velocity.func_186678_a(0.3D));
                }
                // Example: a target 3 blocks east with zero velocity gives x = 0.6 × 1.5 = 0.9 and
                // y = 0.5. Within 1 block the horizontal push is reversed instead, moving the mob
                // away.
                if (this.mob.func_70032_d(this.target) < 1.0f) {
                    direction = direction.func_216372_d(-1.0D, 0.0D, -1.0D);
                } else {
                    direction = direction.func_216372_d(1.5D, 0.0D, 1.5D);
                }
                this.mob.func_213293_j(direction.field_72450_a, this.yVelocity, direction.field_72449_c);
            }
        }
    }

    @Override
    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223222_a_;
    }

    @Override
    public void func_180481_a(DifficultyInstance difficulty) {
        super.func_180481_a(difficulty);
        this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.TUBIAN_WARSTAFF.get()));
    }

    @Override
    public void func_213281_b(CompoundNBT nbt) {
        // The three mission fields are written before the super call and read back in the same
        // order in func_70037_a.
        nbt.func_74768_a("Fade", this.fade);
        nbt.func_74768_a("Mission", this.mission);
        nbt.func_74768_a("GiveItem", this.giveItem);
        super.func_213281_b(nbt);
    }

    @Override
    public void func_70037_a(CompoundNBT nbt) {
        // A loaded fade of 0 leaves the countdown idle, since func_70071_h_ only decrements
        // positive values.
        this.fade = nbt.func_74762_e("Fade");
        this.mission = nbt.func_74762_e("Mission");
        this.giveItem = nbt.func_74762_e("GiveItem");
        super.func_70037_a(nbt);
    }

    @Override
    public void func_241847_a(ServerWorld server, LivingEntity target) {
        super.func_241847_a(server, target);
    }

    protected float func_213348_b(Pose poseIn, EntitySize sizeIn) {
        return 1.74F;
    }

    @Override
    public boolean func_175448_a(ItemStack stack) {
        return super.func_175448_a(stack);
    }

    @Override
    @Nullable
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, @Nullable ILivingEntityData data, @Nullable CompoundNBT nbt) {
        data = super.func_213386_a(world, difficulty, reason, data, nbt);

        // Runs the equipment step, which puts TUBIAN_WARSTAFF in the main hand, and then
        // func_180483_b, both after the super call has produced the returned data.
        this.func_180481_a(difficulty);
        this.func_180483_b(difficulty);

        return data;
    }

    @Override
    public double func_70033_W() {
        return -0.45D;
    }

    @Override
    protected void func_213333_a(DamageSource damageSrcIn, int lootingModifier, boolean allowDrops) {
        super.func_213333_a(damageSrcIn, lootingModifier, allowDrops);
    }

    /**
     * Retaliation target goal: each new hurt timestamp with a living attacker makes the attacker
     * the target, unless the attacker is of type field_200729_aH or of an ignored class.
     */
    public class HurtGoal extends TargetGoal {

        private final EntityPredicate HURT_BY_TARGETING;
        private int timestamp;
        private final Class<?>[] toIgnoreDamage;

        public HurtGoal(CreatureEntity entity, Class<?>... ignoredTypes) {
            super(entity, true);
            this.HURT_BY_TARGETING = new EntityPredicate().func_221014_c().func_221010_e();
            this.toIgnoreDamage = ignoredTypes;
            this.func_220684_a(EnumSet.of(Flag.TARGET));
        }

        @Override
        public boolean func_75250_a() {
            final int hurtTime = this.field_75299_d.func_142015_aE();
            final LivingEntity attacker = this.field_75299_d.func_70643_av();
            // Comparing against the stored timestamp ensures one hit triggers the goal at most
            // once; a repeated value means no new damage since the last start.
            if ((hurtTime == this.timestamp) || (attacker == null)) {
                return false;
            } else if (attacker.func_200600_R() == EntityType.field_200729_aH) {
                return false;
            } else {
                // isAssignableFrom also rejects subclasses of each ignored type. addBehaviourGoals
                // passes no types, so the array is empty there and this loop ends without
                // rejecting anything.
                for (final Class<?> element : this.toIgnoreDamage) {
                    if (element.isAssignableFrom(attacker.getClass())) {
                        return false;
                    }
                }

                return this.func_220777_a(attacker, this.HURT_BY_TARGETING);
            }
        }

        @Override
        public void func_75249_e() {
            // The attacker becomes the target, the hurt time is recorded so the same hit cannot
            // restart the goal, and field_188510_h is set to 300 before the super call.
            this.field_75299_d.func_70624_b(this.field_75299_d.func_70643_av());
            this.field_188509_g = this.field_75299_d.func_70638_az();
            this.timestamp = this.field_75299_d.func_142015_aE();
            this.field_188510_h = 300;
            super.func_75249_e();
        }
    }

    @Override
    public void func_174812_G() {
        // Uses the same two steps as every other removal path here: func_70656_aK() and then
        // func_70106_y().
        func_70656_aK();
        func_70106_y();
    }
}
