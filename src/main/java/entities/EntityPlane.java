/*
 * A flying EntityMi that carries bombs and gun bursts and tracks a mission timer. Its goals
 * (Crash, Drive, Return, Strafe, Airstrike) all steer through the shared flyTarget, action and
 * moveFirst fields. The per-tick update drains MissionTime while Flying, refuels while docked and
 * tame, and triggers the one-time damage state. Strafe and Drive start a burst by setting Arrows,
 * and Strafe's tick then fires that burst through arrowStorm. Bomb drops raise the synced bombing
 * flag, which the living-update hook turns into particles and then clears.
 */
package entities;

import block.ModBlocks;

import com.mimedex.ModSounds;

import item.ItemMiridiumController;

import java.util.List;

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
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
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

public class EntityPlane extends EntityMi {

    /**
     * Synced flag marking a bomb drop; it is set by Strafe or Drive and consumed in func_70636_d,
     * which spawns particles once and resets it.
     */
    private static final DataParameter<Boolean> DATA_ID_BOMBING = EntityDataManager.func_187226_a(EntityMi.class, DataSerializers.field_187198_h);

    /**
     * Synced copy of the damaged state, so the smoke in func_70636_d shows wherever this data is
     * read, not only where Damage was set.
     */
    private static final DataParameter<Boolean> DATA_ID_DAMAGE = EntityDataManager.func_187226_a(EntityMi.class, DataSerializers.field_187198_h);

    /**
     * Bombs left; a Strafe or Drive drop costs one, and refuel or spawn sets it to 2.
     */
    public int CargoBombs = 0;

    /**
     * Gun bursts left; each burst costs one. At zero, Strafe ends its mission and Return becomes
     * eligible.
     */
    public int CargoGuns = 0;

    /**
     * Countdown between cruise sounds; Strafe sets it to 80 after firing, which postpones the next
     * cruise sound.
     */
    int GoDeploy = 0;

    int Noise = 0;

    /**
     * Arrows still to fire in the current burst; set to 6 to 8 when a burst starts.
     */
    int Arrows = 0;

    /**
     * Ticks since the last burst arrow; an arrow fires once a check sees it above 4, so one arrow
     * every sixth tick.
     */
    int ArrowCooldown = 0;

    /**
     * Flight ticks left; drained only while Flying. At zero or below, Return takes over.
     */
    int MissionTime = 7200;

    /**
     * Docked-tick counter; refuel happens once it passes 800.
     */
    int RestTime = 600;

    boolean NoiseUp = false;

    float NoiseDir = 1.0F;

    boolean Damage = false;

    boolean Escape = false;

    public boolean Flying = true;

    /**
     * Set by Return to the base it is heading for.
     */
    EntityCarrymi homeo = null;

    public EntityPlane(EntityType<? extends EntityPlane> type, World level) {
        super(type, level);
    }

    @Override
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(1, new EntityPlane.Crash(this));
        this.field_70714_bg.func_75776_a(2, new MiSwimGoal(this));
        this.field_70714_bg.func_75776_a(3, new EntityPlane.Drive(this));
        this.field_70714_bg.func_75776_a(4, new MiFlyerDescend(this));
        this.field_70714_bg.func_75776_a(5, new EntityPlane.Return(this));
        this.field_70714_bg.func_75776_a(6, new EntityPlane.Strafe(this));
        this.field_70714_bg.func_75776_a(7, new MiFlyerFollowOrder(this));
        this.field_70714_bg.func_75776_a(7, new MiFlyerGuardOrder(this));
        this.field_70714_bg.func_75776_a(7, new EntityPlane.Airstrike(this));
        this.field_70714_bg.func_75776_a(8, new EntityPatrollus.PatrolGoal(this, 1.0, 0.85));
        this.field_70715_bh.func_75776_a(2, new MiSearchGoal(this, LivingEntity.class, 10, true, false, new EntityMi.TargetPredicate(this)));
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(DATA_ID_BOMBING, false);
        this.field_70180_af.func_187214_a(DATA_ID_DAMAGE, false);
    }

    public void setBombing(boolean value) {
        this.field_70180_af.func_187227_b(DATA_ID_BOMBING, value);
    }

    public boolean isBombing() {
        return this.field_70180_af.func_187225_a(DATA_ID_BOMBING);
    }

    public void setDamage(boolean value) {
        this.field_70180_af.func_187227_b(DATA_ID_DAMAGE, value);
    }

    public boolean isDamaged() {
        return this.field_70180_af.func_187225_a(DATA_ID_DAMAGE);
    }

    @Override
    public void func_70645_a(DamageSource source) {
        this.field_70170_p.func_217398_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 2.0F, false, Explosion.Mode.NONE);
        super.func_70645_a(source);
    }

    @Override
    public void func_70636_d() {
        if (this.isDamaged()) {
            this.field_70170_p.func_195594_a(ParticleTypes.field_197629_v, this.func_226282_d_(0.5), this.func_226279_cv_(), this.func_226287_g_(0.5), 0.0, 0.1, 0.0);
            this.field_70170_p.func_195594_a(ParticleTypes.field_197594_E, this.func_226282_d_(0.5), this.func_226279_cv_(), this.func_226287_g_(0.5), 0.0, 0.1, 0.0);
        }
        if (this.isBombing()) {
            this.setBombing(false);
            for (int i = 0; i < 14; i++) {
                this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226282_d_(0.1), this.func_213303_ch().func_82617_b() - 0.5, this.func_226287_g_(0.1), this.func_70681_au().nextGaussian() * 0.1 - 0.05, -0.08, this.func_70681_au().nextGaussian() * 0.1 - 0.05);
                this.field_70170_p.func_195594_a(ParticleTypes.field_197594_E, this.func_226282_d_(0.1), this.func_213303_ch().func_82617_b() - 0.5, this.func_226287_g_(0.1), this.func_70681_au().nextGaussian() * 0.3 - 0.15, -0.14, this.func_70681_au().nextGaussian() * 0.3 - 0.15);
            }
        }
        super.func_70636_d();
    }

    @Override
    public void func_70071_h_() {
        this.moveFirst = true;
        if (this.Flying) {
            // Post-decrement: when Noise is 0 the sound plays and it resets to 115, so the cruise
            // sound repeats every 116 ticks. Pitch steps by 0.1 each time, e.g. 1.0, 0.9 (turn
            // up), 1.0, 1.1 (turn down), 1.0, so it wanders around 1.0.
            if (this.Noise-- < 1) {
                this.Noise = 115;
                if (this.NoiseUp) {
                    this.NoiseDir = (float) ((double) this.NoiseDir + 0.1);
                    if (this.NoiseDir > 1.05) {
                        this.NoiseUp = false;
                    }
                } else {
                    this.NoiseDir = (float) ((double) this.NoiseDir - 0.1);
                    if (this.NoiseDir < 0.95) {
                        this.NoiseUp = true;
                    }
                }
                this.func_184185_a(ModSounds.PLANE_CRUISE.get(), 6.0F, this.NoiseDir);
            }
            this.MissionTime--;
        }
        // Damage latches true, so falling below 8 health fires the fire, small Mode NONE explosion
        // and damaged flag only once, and Crash then becomes eligible.
        if (this.func_110143_aJ() < 8.0F && !this.Damage) {
            this.Damage = true;
            this.func_70015_d(10);
            Explosion.Mode explosion$mode = Explosion.Mode.NONE;
            this.field_70170_p.func_217385_a(this, this.func_226277_ct_(), this.func_226278_cu_() + 0.5, this.func_226281_cx_(), 1.0F, explosion$mode);
            this.setDamage(true);
        } else if (!this.field_70170_p.field_72995_K && this.func_110143_aJ() < 6.0F && !this.Escape && this.field_70146_Z.nextInt(60) == 0 && !this.isTame()) {
            this.Escape();
        }
        // While tame and func_184218_aH() holds (as when docked), RestTime climbs. Past 800 the
        // cargo and mission time refill and RestTime drops to 760, so refills repeat every 41
        // ticks until there is an objective, action or target. Then RestTime goes to 0, Flying is
        // restored and func_184210_p() is called.
        if (this.isTame() && this.func_184218_aH()) {
            this.RestTime++;
            if (this.RestTime > 800) {
                this.CargoBombs = 2;
                this.CargoGuns = 6;
                this.MissionTime = 7200;
                this.RestTime = 760;
                if (this.Objective != null || this.action != null || this.func_70638_az() != null) {
                    this.RestTime = 0;
                    this.Flying = true;
                    this.func_184210_p();
                }
            } else if (this.CargoGuns > 0 && this.RestTime < 760) {
                this.RestTime = 760;
            }
        }
        super.func_70071_h_();
    }

    /**
     * Sets Escape before spawning, so a failed spawn is not retried. The spawned MI appears one
     * block up as a "Scout", is pushed up at 0.6, plays an alert and gets a 120-tick effect at
     * amplifier 1.
     */
    protected void Escape() {
        if (this.isTame()) {
            return;
        }
        this.Escape = true;
        EntityMi Mi = this.spawnMiTarget((EntityType) ModEntities.MI.get(), null, "", this.field_70170_p, this.func_233580_cy_().func_177984_a(), false);
        if (Mi != null) {
            Vector3d here = new Vector3d(0.0, 0.6, 0.0);
            Mi.MissionType = "Scout";
            Mi.func_213293_j(here.field_72450_a, here.field_72448_b, here.field_72449_c);
            Mi.func_184185_a(ModSounds.MI_ALERT.get(), 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.2F + 0.9F));
            Mi.func_195064_c(new EffectInstance(Effects.field_204839_B, 120, 1));
        }
    }

    @Override
    public double func_70033_W() {
        return 0.4;
    }

    @Override
    public boolean isObject() {
        return true;
    }

    @Override
    public boolean func_189652_ae() {
        return this.Flying;
    }

    @Override
    public boolean isFlyer() {
        return this.Flying;
    }

    @Override
    public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        // With an item in hand the parent handles it, and its result is returned.
        if (!player.func_184614_ca().func_190926_b()) {
            return super.func_230254_b_(player, hand);
        } else if (this.func_184188_bt().size() < 2 && this.isTame() && (player == this.getOwner() || this.aggroID == 1)) {
            this.Flying = true;
            this.func_184210_p();
            player.func_184220_m(this);
            return ActionResultType.SUCCESS;
        }
        return ActionResultType.PASS;
    }

    @Override
    protected float func_213348_b(Pose pose, EntitySize size) {
        return 0.35F;
    }

    @Override
    protected PathNavigator func_175447_b(World level) {
        return new GroundPathNavigator(this, level);
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        // Attribute values are 30, 0, 1, 96, about 0.1 and 0, in the order set.
        return MonsterEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 30.0).func_233815_a_(Attributes.field_233823_f_, 0.0).func_233815_a_(Attributes.field_233825_h_, 1.0).func_233815_a_(Attributes.field_233819_b_, 96.0).func_233815_a_(Attributes.field_233821_d_, 0.10000000149011612).func_233815_a_(Attributes.field_233820_c_, 0.0);
    }

    @Override
    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);
        nbt.func_74768_a("Bombs", this.CargoBombs);
        nbt.func_74768_a("Guns", this.CargoGuns);
    }

    @Override
    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        this.CargoBombs = nbt.func_74762_e("Bombs");
        this.CargoGuns = nbt.func_74762_e("Guns");
    }

    @Override
    protected SoundEvent func_184639_G() {
        return null;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return null;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187539_bB;
    }

    @Override
    public boolean func_225503_b_(float distance, float dampMultiplier) {
        return false;
    }

    @Override
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {
        if (reason != SpawnReason.CONVERSION) {
            this.CargoBombs = 2;
            this.CargoGuns = 6;
        }
        this.MiridiumArmor = true;
        this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack((IItemProvider) ModBlocks.MIRIDIUM_PLATING.get()));
        this.func_184642_a(EquipmentSlotType.HEAD, 0.0F);
        return super.func_213386_a(world, difficulty, reason, spawnDataIn, dataTag);
    }

    @Override
    public void func_181013_g(float yaw) {
        if (!this.func_213322_ci().equals(new Vector3d(0.0, 0.0, 0.0))) {
            this.field_70177_z = yaw;
            super.func_181013_g(yaw);
        }
    }

    @Override
    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223222_a_;
    }

    @Nullable
    @Override
    public Entity func_184179_bs() {
        // Only a player in the first passenger slot counts. A non-player first passenger gives
        // null, which stops Drive.
        if (this.func_184188_bt().isEmpty()) {
            return null;
        }
        return this.func_184188_bt().get(0) instanceof PlayerEntity ? this.func_184188_bt().get(0) : null;
    }

    protected boolean func_184219_q(Entity passenger) {
        // Allows at most two passengers; the same limit appears in the interact check.
        return this.func_184188_bt().size() < 2;
    }

    public void func_184232_k(Entity passenger) {
        // The first passenger sits 0.1 forward and the second 0.5 back. The offset is rotated by
        // the yaw minus 90 degrees, so "forward" follows the heading. Height is this entity's
        // value plus the passenger's own offset, or about 0.01 once field_70128_L is set.
        if (this.func_184196_w(passenger)) {
            float f = 0.0F;
            float f1 = 0.0F;
            float f2 = (float) ((this.field_70128_L ? 0.0099999997764825821 : this.func_70042_X()) + passenger.func_70033_W());
            if (this.func_184188_bt().size() > 0) {
                int i = this.func_184188_bt().indexOf(passenger);
                if (i == 0) {
                    f = 0.1F;
                    f1 = 0.0F;
                } else {
                    f = -0.5F;
                    f1 = 0.0F;
                }
            }
            Vector3d vector3d = new Vector3d((double) f, 0.0, (double) f1).func_178785_b(-this.field_70177_z * (float) (Math.PI / 180.0) - 1.5707964F);
            passenger.func_70107_b(this.func_226277_ct_() + vector3d.field_72450_a, this.func_226278_cu_() + (double) f2, this.func_226281_cx_() + vector3d.field_72449_c);
        }
    }

    /**
     * Flies the tame plane to the action position when it has no target, and ends when it arrives.
     */
    static class Airstrike extends Goal {

        private final EntityPlane mob;

        public Airstrike(EntityPlane plane) {
            this.mob = plane;
        }

        public boolean func_75250_a() {
            return this.mob.action != null && this.mob.Flying && this.mob.func_70638_az() == null;
        }

        @Override
        public boolean func_75253_b() {
            return this.mob.action != null && this.mob.Flying && this.mob.func_70638_az() == null;
        }

        @Override
        public void func_75249_e() {
            this.mob.flyTarget = null;
        }

        @Override
        public void func_75246_d() {
            // Heads for action in "Close" mode at 1.6. Only horizontal distance counts: within 5
            // blocks (distSq under 25), for example 3 and 4 blocks off on the two axes, the action
            // is cleared and the goal stops.
            this.mob.FlightNavigate(this.mob.action, 1.6, "Close");
            this.mob.moveFirst = false;
            if (this.mob.action != null) {
                double distX = (double) this.mob.action.func_177958_n() - this.mob.func_226277_ct_();
                double distZ = (double) this.mob.action.func_177952_p() - this.mob.func_226281_cx_();
                double distSq = distX * distX + distZ * distZ;
                if (distSq < 25.0) {
                    this.mob.action = null;
                }
            }
        }

        @Override
        public void func_75251_c() {
        }
    }

    /**
     * Steers a damaged, still-flying plane down to the surface below it.
     */
    static class Crash extends Goal {

        private final EntityPlane mob;

        public Crash(EntityPlane plane) {
            this.mob = plane;
        }

        public boolean func_75250_a() {
            return this.mob.Damage && this.mob.Flying;
        }

        /**
         * Continuation needs only Damage, so the crash keeps running even after Flying is cleared.
         */
        @Override
        public boolean func_75253_b() {
            return this.mob.Damage;
        }

        @Override
        public void func_75249_e() {
            this.mob.flyTarget = null;
        }

        @Override
        public void func_75246_d() {
            // Aims at the MOTION_BLOCKING height under the current position, recomputed each tick
            // as the plane drifts.
            BlockPos crashSite = this.mob.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING, this.mob.func_233580_cy_());
            this.mob.FlightNavigate(crashSite, 1.6, "Crash");
        }

        @Override
        public void func_75251_c() {
        }
    }

    /**
     * Lets the riding player fly and fire, while the rider is the player returned by
     * func_184179_bs.
     */
    static class Drive extends Goal {

        private final EntityPlane mob;

        private LivingEntity target;

        private int shotCooldown;

        public Drive(EntityPlane plane) {
            this.mob = plane;
        }

        public boolean func_75250_a() {
            return this.mob.isTame() && this.mob.func_184207_aI() && this.mob.Flying && this.mob.func_184179_bs() != null;
        }

        @Override
        public boolean func_75253_b() {
            return this.func_75250_a();
        }

        @Override
        public void func_75249_e() {
            this.mob.flyTarget = null;
            this.mob.Flying = true;
        }

        @Override
        public void func_75246_d() {
            // Motion is set directly to the rider's normalized look vector times speed: 0.6, or
            // 1.2 when the rider holds ItemMiridiumController.
            double speed = 0.6;
            if (((LivingEntity) this.mob.func_184179_bs()).func_184614_ca().func_77973_b() instanceof ItemMiridiumController) {
                speed = 1.2;
            }
            Vector3d control = this.mob.func_184179_bs().func_70676_i(1.0F).func_72432_b().func_216372_d(speed, speed, speed);
            this.mob.func_213317_d(control);
            Vector3d aim = this.mob.func_213322_ci();
            // Yaw is -atan2(x, z) converted to degrees and copied into all four rotation fields,
            // so body and render match the flight direction. For example, motion (0, 0, 1) gives
            // yaw 0.
            this.mob.field_70177_z = (float) (-MathHelper.func_181159_b(aim.field_72450_a, aim.field_72449_c)) * (180.0F / (float) Math.PI);
            this.mob.field_70761_aq = this.mob.field_70177_z;
            this.mob.field_70126_B = this.mob.field_70177_z;
            this.mob.field_70760_ar = this.mob.field_70177_z;
            this.mob.moveFirst = false;
            if (this.mob.func_70638_az() != null) {
                this.target = this.mob.func_70638_az();
                // The cooldown only counts down while there is a target and the plane is either
                // cooling or beyond 14 blocks. A bomb needs the controller held, bombs aboard and
                // range under 9. With bombs and the controller but range between 9 and 14, nothing
                // fires and no gun burst is used instead.
                if (this.shotCooldown < 1 && this.mob.func_70032_d(this.target) < 14.0F) {
                    boolean ok = ((LivingEntity) this.mob.func_184179_bs()).func_184614_ca().func_77973_b() instanceof ItemMiridiumController;
                    if (this.mob.CargoBombs > 0 && ok) {
                        if (this.mob.func_70032_d(this.target) < 9.0F) {
                            this.shotCooldown = 80;
                            this.mob.setBombing(true);
                            this.mob.func_184185_a(ModSounds.MUSIC_MORTAR.get(), 2.0F, 1.0F);
                            // The bomb inherits the plane's motion plus 0.25 upward and is tamed
                            // to the rider.
                            EntityMi Bombie = this.mob.spawnMiProjectile((EntityType) ModEntities.BOMBIMI.get(), this.mob.field_70170_p, this.mob.func_213303_ch(), this.mob);
                            Bombie.func_213317_d(this.mob.func_213322_ci().func_72441_c(0.0, 0.25, 0.0));
                            Bombie.tame((PlayerEntity) this.mob.func_184179_bs());
                            this.mob.CargoBombs--;
                            this.mob.func_184185_a(ModSounds.PLANE_STRAFE.get(), 6.0F, 0.8F + this.mob.field_70146_Z.nextFloat() * 0.4F);
                        }
                    } else if (this.mob.CargoGuns > 0) {
                        this.shotCooldown = 80;
                        this.mob.ArrowCooldown = 0;
                        this.mob.Arrows = 6 + this.mob.field_70146_Z.nextInt(3);
                        this.mob.CargoGuns--;
                        this.mob.func_184185_a(ModSounds.PLANE_STRAFE.get(), 6.0F, 0.8F + this.mob.field_70146_Z.nextFloat() * 0.4F);
                    }
                } else {
                    this.shotCooldown--;
                }
            }
        }

        @Override
        public void func_75251_c() {
            this.mob.flyTarget = null;
            this.mob.FlightNavigate(this.mob.func_233580_cy_(), 1.0, "Close");
        }
    }

    /**
     * Sends the plane to the nearest suitable carrier base, or down to the ground if none exists.
     */
    static class Return extends Goal {

        private final EntityPlane mob;

        private EntityCarrymi home;

        /**
         * Countdown of ticks without a target; a tame plane returns when idle only after 40
         * checks.
         */
        private int noTarget = 40;

        public Return(EntityPlane plane) {
            this.mob = plane;
        }

        /**
         * The start check also updates noTarget, so every evaluation, including continuation,
         * counts down. A tame plane returns when flying and unridden, and either idle (no
         * objective, action or target for 40 checks), out of guns, out of mission time or below 15
         * health.
         */
        public boolean func_75250_a() {
            if (this.mob.isTame()) {
                if (this.mob.func_70638_az() != null) {
                    this.noTarget = 40;
                } else {
                    this.noTarget--;
                }
                return this.mob.Flying && !this.mob.func_184207_aI() && (this.mob.Objective == null && this.mob.action == null && this.noTarget < 1 || this.mob.CargoGuns < 1 || this.mob.MissionTime < 1 || this.mob.func_110143_aJ() < 15.0F);
            } else {
                return (this.mob.CargoGuns < 1 || this.mob.MissionTime < 1) && this.mob.Flying;
            }
        }

        @Override
        public boolean func_75253_b() {
            return this.func_75250_a();
        }

        @Override
        public void func_75249_e() {
            this.mob.flyTarget = null;
            // Zeroing the guns keeps the return condition true, so the goal runs until Flying is
            // cleared.
            this.mob.CargoGuns = 0;
            this.home = null;
        }

        @Override
        public void func_75246_d() {
            List<EntityCarrymi> Bases = this.findBase();
            // With no base found, it lands on the MOTION_BLOCKING surface below.
            if (Bases.isEmpty()) {
                BlockPos landingZone = this.mob.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING, this.mob.func_233580_cy_());
                this.mob.FlightNavigate(landingZone, 1.0, "Land");
            } else {
                boolean Rec = false;
                // Re-picks the nearest base when there is none yet or the current one is full
                // (over 2 passengers). Scanning starts from 99999, so any base in range qualifies.
                if (this.home == null) {
                    Rec = true;
                } else if (this.home.func_184188_bt().size() > 2) {
                    Rec = true;
                }
                if (Rec) {
                    double bestDis = 99999.0;
                    for (EntityCarrymi base : Bases) {
                        if (this.mob.func_70032_d(base) < bestDis) {
                            this.home = base;
                            bestDis = this.mob.func_70032_d(base);
                        }
                    }
                }
                if (this.home == null) {
                    return;
                }
                EntityCarrymi Base = this.home;
                this.mob.homeo = Base;
                BlockPos baseSite = Base.func_233580_cy_();
                // When flyTarget is more than 160 away from the base by func_218140_a, it is
                // cleared before docking navigation.
                if (this.mob.flyTarget != null && baseSite.func_218140_a(this.mob.flyTarget.func_177958_n(), this.mob.flyTarget.func_177956_o(), this.mob.flyTarget.func_177952_p(), true) > 160.0) {
                    this.mob.flyTarget = null;
                }
                this.mob.FlightNavigate(baseSite, 1.0, "Dock");
            }
            this.mob.moveFirst = false;
        }

        @Override
        public void func_75251_c() {
        }

        private List<EntityCarrymi> findBase() {
            // Candidates lie within 2048 blocks horizontally and 196 vertically, belong to the
            // same owner or are untamed, and have room (under 3 passengers).
            return this.mob.field_70170_p.func_175647_a(EntityCarrymi.class, this.mob.func_174813_aQ().func_72314_b(2048.0, 196.0, 2048.0), station -> (station.getOwner() == this.mob.getOwner() || !station.isTame()) && station.func_184188_bt().size() < 3);
        }
    }

    /**
     * Runs repeated attack passes at the target, dropping bombs or loading gun bursts, until the
     * target is gone or the guns run out.
     */
    static class Strafe extends Goal {

        private final EntityPlane mob;

        private LivingEntity target = null;

        private boolean strafe;

        private boolean shot;

        private boolean endMission;

        private int Strafing;

        public Strafe(EntityPlane plane) {
            this.mob = plane;
        }

        public boolean func_75250_a() {
            return this.mob.func_70638_az() != null && this.mob.CargoGuns > 0;
        }

        /**
         * Unlike the start check, continuation ignores CargoGuns; endMission decides when an empty
         * plane stops.
         */
        @Override
        public boolean func_75253_b() {
            return this.mob.func_70638_az() != null && !this.endMission;
        }

        @Override
        public void func_75249_e() {
            this.mob.flyTarget = null;
            this.strafe = false;
            this.shot = false;
            this.endMission = false;
            this.Strafing = 0;
        }

        @Override
        public void func_75246_d() {
            this.target = this.mob.func_70638_az();
            BlockPos fireLine = this.target.func_233580_cy_();
            // shot marks a pending attack on the current pass, which triggers inside 14 blocks. A
            // tame plane may bomb only with an action set; an untamed one only at a player.
            // Otherwise, or without bombs, a gun burst of 6 to 8 arrows loads.
            if (this.shot && this.mob.func_70032_d(this.target) < 14.0F) {
                boolean ok = false;
                if (this.mob.isTame()) {
                    ok = this.mob.action != null;
                } else {
                    ok = this.target instanceof PlayerEntity;
                }
                // With bombs allowed but range between 9 and 14, shot stays pending until the
                // plane closes in.
                if (this.mob.CargoBombs > 0 && ok) {
                    if (this.mob.func_70032_d(this.target) < 9.0F) {
                        this.shot = false;
                        this.mob.setBombing(true);
                        this.mob.func_184185_a(ModSounds.MUSIC_MORTAR.get(), 2.0F, 1.0F);
                        EntityMi Bombie = this.mob.spawnMiProjectile((EntityType) ModEntities.BOMBIMI.get(), this.mob.field_70170_p, this.mob.func_213303_ch(), this.mob);
                        if (this.mob.getOwner() != null) {
                            Bombie.tame((PlayerEntity) this.mob.getOwner());
                        }
                        Bombie.func_213317_d(this.mob.func_213322_ci().func_72441_c(0.0, 0.25, 0.0));
                        this.mob.CargoBombs--;
                        // Dropping the last bomb clears action, which also ends Airstrike's
                        // eligibility.
                        if (this.mob.CargoBombs < 1) {
                            this.mob.action = null;
                        }
                    }
                } else {
                    this.shot = false;
                    this.mob.ArrowCooldown = 0;
                    this.mob.Arrows = 6 + this.mob.field_70146_Z.nextInt(3);
                    this.mob.CargoGuns--;
                }
                // Setting Noise to 80 after an attack holds off the next cruise sound.
                if (!this.shot) {
                    this.mob.func_184185_a(ModSounds.PLANE_STRAFE.get(), 6.0F, 0.8F + this.mob.field_70146_Z.nextFloat() * 0.4F);
                    this.mob.Noise = 80;
                }
            }
            // ArrowCooldown is checked before incrementing: values 0 to 4 pass, 5 fires. So an
            // arrow leaves every sixth tick until Arrows hits zero.
            if (this.mob.Arrows > 0 && this.mob.ArrowCooldown++ > 4) {
                this.mob.Arrows--;
                this.mob.ArrowCooldown = 0;
                this.mob.arrowStorm(this.target, 1.0F);
            }
            // A leg ends when flyTarget is within 4 blocks (squared distance 16) or after 161
            // ticks of preparing. After a pass that fired, the plane repositions; with no guns it
            // ends; otherwise it begins a new pass at 2.5 with an approach sound.
            if (this.mob.flyTarget != null && (this.mob.func_70092_e((double) this.mob.flyTarget.func_177958_n(), (double) this.mob.flyTarget.func_177956_o(), (double) this.mob.flyTarget.func_177952_p()) < 16.0 || this.Strafing > 160)) {
                this.Strafing = 0;
                if (this.strafe && !this.shot) {
                    this.strafe = false;
                    this.mob.FlightNavigate(fireLine, 2.0, "PrepareStrafe");
                } else if (this.mob.CargoGuns < 1) {
                    this.endMission = true;
                } else {
                    this.strafe = true;
                    this.shot = true;
                    this.mob.FlightNavigate(fireLine, 2.5, "Strafe");
                    this.mob.func_184185_a((SoundEvent) ModSounds.PLANE_APPROACH.get(), 6.0F, 0.8F + this.mob.field_70146_Z.nextFloat() * 0.4F);
                    this.mob.Noise = 80;
                }
                return;
            }
            // Mid-leg steering re-aims at the target's current position each tick; only preparing
            // legs count toward the 160-tick limit.
            if (this.strafe) {
                this.mob.FlightNavigate(fireLine, 2.5, "Strafe");
            } else {
                this.mob.FlightNavigate(fireLine, 2.0, "PrepareStrafe");
                this.Strafing++;
            }
            this.mob.moveFirst = false;
        }

        @Override
        public void func_75251_c() {
        }
    }

    /**
     * Takes a projectile based on the bow-holding hand, aims at a third of the target's height and
     * adds loft in proportion to range. For example, 20 blocks away at equal height: horizontal
     * 20, range factor 20/80 = 0.25, height factor 1, so dy gains 5.
     */
    public void arrowStorm(LivingEntity target, float power) {
        if (target == null) {
            return;
        }
        ItemStack damage = this.func_213356_f(this.func_184586_b(ProjectileHelper.getWeaponHoldingHand(this, item -> item instanceof BowItem)));
        AbstractArrowEntity ray = this.getArrow(damage, power);
        double dx = target.func_226277_ct_() - this.func_226277_ct_();
        // The vertical term starts from the arrow's own y, while the horizontal terms start from
        // the plane.
        double dy = target.func_226283_e_(0.3333333333333333) - ray.func_226278_cu_();
        double dz = target.func_226281_cx_() - this.func_226281_cx_();
        double plane = (double) MathHelper.func_76133_a(dx * dx + dz * dz);
        double particle = (double) (this.func_70032_d(target) / 80.0F);
        // Each block the target sits above the plane adds 5% loft, and each block below removes
        // 5%.
        double waves = 1.0 + (target.func_226278_cu_() - this.func_226278_cu_()) * 0.05;
        float swing = 1.4F;
        // Launch speed is 1.4 with spread 12, before func_70239_b(3.0), the sound and adding the
        // arrow to the world.
        ray.func_70186_c(dx, dy + plane * particle * waves, dz, swing, 12.0F);
        ray.func_70239_b(3.0);
        this.func_184185_a(SoundEvents.field_187578_au, 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
        this.field_70170_p.func_217376_c(ray);
    }
}
