/*
 * Abstract hostile-mob base that adds ownership, a sitting pose and a saved mission state to
 * MonsterEntity, plus helpers that create and place other units. The tame and sitting states share
 * one synced byte (bit value 4 for tame, 1 for sitting), and the owner UUID sits in a second
 * synced Optional. The owner lookup feeds the team, alliance, targeting and death-message
 * overrides. The save and load methods round-trip the objective, power, facility and position
 * fields through named NBT keys, and the load checks the objective name against a fixed list. Most
 * spawn helpers fill an EntityPatrollus's mission fields, run placement checks and add the entity
 * to the world only if those checks pass.
 */
package entities;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.scoreboard.Team;
import net.minecraft.server.management.PreYggdrasilConverter;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.spawner.WorldEntitySpawner;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeHooks;

public abstract class EntityTrain extends MonsterEntity {
    /**
     * Synced byte holding bit flags: 4 marks tame and 1 marks the sitting pose, so both states can
     * be set at once (value 5).
     */
    protected static final DataParameter<Byte> DATA_FLAGS_ID = EntityDataManager.func_187226_a(EntityTrain.class, DataSerializers.field_187191_a);
    /**
     * Synced owner id; an empty Optional means no owner, and getOwnerUUID turns that into null.
     */
    protected static final DataParameter<Optional<UUID>> DATA_OWNERUUID_ID = EntityDataManager.func_187226_a(EntityTrain.class, DataSerializers.field_187203_m);
    /**
     * Plain field with no sync and no NBT entry, so it resets to false whenever the entity is
     * reloaded.
     */
    private boolean orderedToSit;

    /**
     * Mission name saved under "ObjectiveA"; on load any name outside the fixed list in the read
     * method becomes null.
     */
    public String Objective = null;
    /**
     * Only used while loading: it holds the list index of the loaded objective name and is reset
     * to 0 before the load returns.
     */
    protected int ObjectiveSet;
    public BlockPos ObjectiveTarget;
    /**
     * Set to the same position as ObjectiveTarget when that target is loaded from NBT; it is not
     * saved itself.
     */
    public BlockPos CheckObjective;
    public BlockPos ObjectiveTarget2;
    /**
     * Loaded in step with ObjectiveTarget2 in the same way as CheckObjective.
     */
    public BlockPos CheckObjective2;
    public BlockPos ChestTarget;

    /**
     * Tactic, TacticPos, TacticTimer and TacticTarget are not written to NBT, so a reload clears
     * them to these defaults.
     */
    public String Tactic = "";
    public BlockPos TacticPos = null;
    public int TacticTimer = 0;

    public LivingEntity TacticTarget = null;

    public float ObjectiveDirection;
    public int ObjectiveProgress;

    public boolean allowMove = true;
    public boolean canAttack = true;

    /**
     * Saved under "Reactor"; on load it is overwritten only when that key exists, otherwise it
     * keeps its current value.
     */
    public BlockPos homereactor = null;
    public BlockPos expeditionTarget = null;
    public BlockPos action = null;

    public int PowerLevel;

    public boolean reactorLoad = false;

    /**
     * Saved under "FriendlyReactor"; spawnFriendlyUnit sets it on the new unit to the given home
     * position.
     */
    public BlockPos friendlyHome = null;

    public int missionID = 0;
    public boolean isFriendlyLeader = false;
    public int friendlyFacilityID = 0;

    public int aggroID = 0;

    public boolean MiridiumArmor = false;
    public boolean ForgottenArmor = false;

    /**
     * reassessTameGoals runs here before any subclass field initializers, so an override must not
     * rely on subclass fields being set.
     */
    protected EntityTrain(EntityType<? extends EntityTrain> type, World worldIn) {
        super(type, worldIn);
        this.reassessTameGoals();
    }

    /**
     * Registers both synced entries with their defaults (no flags, no owner); the flag and owner
     * accessors read these entries and need them registered first.
     */
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(DATA_FLAGS_ID, (byte)0);
        this.field_70180_af.func_187214_a(DATA_OWNERUUID_ID, Optional.empty());
    }

    /**
     * Writes the owner only when one is set, and writes each position only when it is non-null, so
     * the load can treat a missing key as "unset".
     */
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        if (this.getOwnerUUID() != null) {
            compound.func_186854_a("Owner", this.getOwnerUUID());
        }

        compound.func_74768_a("ObjectiveProgress", this.ObjectiveProgress);
        compound.func_74768_a("PowerLevel", this.PowerLevel);
        compound.func_74757_a("isFriendlyLeader", this.isFriendlyLeader);
        compound.func_74757_a("Miridium", this.MiridiumArmor);
        compound.func_74757_a("Forgotten", this.ForgottenArmor);
        compound.func_74768_a("FriendlyFacilityID", this.friendlyFacilityID);
        compound.func_74768_a("FriendlyMissionID", this.missionID);
        compound.func_74768_a("AggroID", this.aggroID);
        compound.func_74776_a("ObjectiveDirection",this.ObjectiveDirection);
        if (this.Objective != null)
            compound.func_74778_a("ObjectiveA", this.Objective);

        if (this.ObjectiveTarget != null)
            compound.func_218657_a("ObjectiveT", NBTUtil.func_186859_a(this.ObjectiveTarget));

        if (this.ObjectiveTarget2 != null)
            compound.func_218657_a("ObjectiveT2", NBTUtil.func_186859_a(this.ObjectiveTarget2));

        if (this.ChestTarget != null)
            compound.func_218657_a("Chest", NBTUtil.func_186859_a(this.ChestTarget));

        if (this.homereactor != null)
            compound.func_218657_a("Reactor", NBTUtil.func_186859_a(this.homereactor));

        if (this.friendlyHome != null)
            compound.func_218657_a("FriendlyReactor", NBTUtil.func_186859_a(this.friendlyHome));

        if (this.expeditionTarget != null)
            compound.func_218657_a("ExpeditionTarget", NBTUtil.func_186859_a(this.expeditionTarget));
    }

    /**
     * Restores the state written by the save method. Reads that find no key come back as zero,
     * false or an empty tag, so old saves load with default mission values.
     */
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        UUID ownerId;
        // A UUID entry is preferred; otherwise the "Owner" string is passed with the server to
        // PreYggdrasilConverter to get an id.
        if (compound.func_186855_b("Owner")) {
            ownerId = compound.func_186857_a("Owner");
        } else {
            String ownerName = compound.func_74779_i("Owner");
            ownerId = PreYggdrasilConverter.func_187473_a(this.func_184102_h(), ownerName);
        }

        if (ownerId != null) {
            // Any Throwable from setting the owner leaves the entity untamed instead of breaking
            // the load.
            try {
                this.setOwnerUUID(ownerId);
                this.setTame(true);
            } catch (Throwable throwable) {
                this.setTame(false);
            }
        }

        this.ObjectiveDirection = compound.func_74760_g("ObjectiveDirection");
        this.ObjectiveProgress = compound.func_74762_e("ObjectiveProgress");
        this.PowerLevel = compound.func_74762_e("PowerLevel");
        this.friendlyFacilityID = compound.func_74762_e("FriendlyFacilityID");
        this.missionID = compound.func_74762_e("FriendlyMissionID");
        this.isFriendlyLeader = compound.func_74767_n("isFriendlyLeader");
        this.MiridiumArmor = compound.func_74767_n("Miridium");
        this.ForgottenArmor = compound.func_74767_n("Forgotten");
        this.aggroID = compound.func_74762_e("AggroID");

        // The name is matched against eighteen known objectives. For example "Patrol" maps to 3
        // and back to "Patrol", while an unknown name leaves ObjectiveSet at 0 and clears
        // Objective to null.
        if (compound.func_74779_i("ObjectiveA") != null) {
            this.Objective = compound.func_74779_i("ObjectiveA");
            this.ObjectiveSet = 0;
            switch (this.Objective) {
                case "Point":
                    this.ObjectiveSet = 1;
                    break;

                case "Guard":
                    this.ObjectiveSet = 2;
                    break;

                case "Patrol":
                    this.ObjectiveSet = 3;
                    break;

                case "Follow":
                    this.ObjectiveSet = 4;
                    break;

                case "Tunnel":
                    this.ObjectiveSet = 5;
                    break;

                case "TunnelUp":
                    this.ObjectiveSet = 6;
                    break;

                case "Path":
                    this.ObjectiveSet = 7;
                    break;

                case "Wall":
                    this.ObjectiveSet = 8;
                    break;

                case "Road":
                    this.ObjectiveSet = 9;
                    break;

                case "StructureBarracks":
                    this.ObjectiveSet = 10;
                    break;

                case "Alarm":
                    this.ObjectiveSet = 11;
                    break;

                case "Scout":
                    this.ObjectiveSet = 12;
                    break;

                case "Operate":
                    this.ObjectiveSet = 13;
                    break;

                case "StructurePorterPlant":
                    this.ObjectiveSet = 14;
                    break;

                case "StructureMortarBattlements":
                    this.ObjectiveSet = 15;
                    break;

                case "FacilityScout":
                    this.ObjectiveSet = 16;
                    break;

                case "FacilityGroup":
                    this.ObjectiveSet = 17;
                    break;

                case "Assassinate":
                    this.ObjectiveSet = 18;
                    break;
            }

            // The second switch writes back the name from the index, so only names that match a
            // case survive the load.
            if(this.ObjectiveSet > 0)
            {
                switch (this.ObjectiveSet) {
                    case 1:
                        this.Objective = "Point";
                        break;

                    case 2:
                        this.Objective = "Guard";
                        break;

                    case 3:
                        this.Objective = "Patrol";
                        break;

                    case 4:
                        this.Objective = "Follow";
                        break;

                    case 5:
                        this.Objective = "Tunnel";
                        break;

                    case 6:
                        this.Objective = "TunnelUp";
                        break;

                    case 7:
                        this.Objective = "Path";
                        break;

                    case 8:
                        this.Objective = "Wall";
                        break;

                    case 9:
                        this.Objective = "Road";
                        break;

                    case 10:
                        this.Objective = "StructureBarracks";
                        break;

                    case 11:
                        this.Objective = "Alarm";
                        break;

                    case 12:
                        this.Objective = "Scout";
                        break;

                    case 13:
                        this.Objective = "Operate";
                        break;

                    case 14:
                        this.Objective = "StructurePorterPlant";
                        break;

                    case 15:
                        this.Objective = "StructureMortarBattlements";
                        break;

                    case 16:
                        this.Objective = "FacilityScout";
                        break;

                    case 17:
                        this.Objective = "FacilityGroup";
                        break;

                    case 18:
                        this.Objective = "Assassinate";
                        break;
                }

                // Resetting the index here means ObjectiveSet is 0 once every load completes.
                ObjectiveSet = 0;
            }
            else
            {
                this.Objective = null;
            }

        } else this.Objective = null;
        // A missing key clears ObjectiveTarget, ObjectiveTarget2 and ChestTarget. The reactor,
        // home and expedition positions below are only overwritten when present.
        if (compound.func_74764_b("ObjectiveT")) {
            this.ObjectiveTarget = NBTUtil.func_186861_c(compound.func_74775_l("ObjectiveT"));
            this.CheckObjective = ObjectiveTarget;
        } else this.ObjectiveTarget = null;
        if (compound.func_74764_b("ObjectiveT2")) {
            this.ObjectiveTarget2 = NBTUtil.func_186861_c(compound.func_74775_l("ObjectiveT2"));
            this.CheckObjective2 = ObjectiveTarget2;
        } else this.ObjectiveTarget2 = null;
        if (compound.func_74764_b("Chest")) {
            this.ChestTarget = NBTUtil.func_186861_c(compound.func_74775_l("Chest"));
        } else this.ChestTarget = null;
        if (compound.func_74764_b("Reactor")) {
            this.homereactor = NBTUtil.func_186861_c(compound.func_74775_l("Reactor"));
        }
        if (compound.func_74764_b("FriendlyReactor")) {
            this.friendlyHome = NBTUtil.func_186861_c(compound.func_74775_l("FriendlyReactor"));
        }
        if (compound.func_74764_b("ExpeditionTarget")) {
            this.expeditionTarget = NBTUtil.func_186861_c(compound.func_74775_l("ExpeditionTarget"));
        }

    }

    /**
     * Returns true only when func_110167_bD is false.
     */
    public boolean func_184652_a(PlayerEntity player) {
        return !this.func_110167_bD();
    }

    /**
     * Client-only: emits seven particles near the top half of the entity, each with small random
     * Gaussian velocities (standard deviation 0.02).
     */
    @OnlyIn(Dist.CLIENT)
    protected void spawnTamingParticles(boolean toSpawnHearts) {
        for(int i = 0; i < 7; ++i) {
            double d0 = this.field_70146_Z.nextGaussian() * 0.02D;
            double d1 = this.field_70146_Z.nextGaussian() * 0.02D;
            double d2 = this.field_70146_Z.nextGaussian() * 0.02D;
            this.field_70170_p.func_195594_a(ParticleTypes.field_197633_z, this.func_226282_d_(1.0D), this.func_226279_cv_() + 0.5D, this.func_226287_g_(1.0D), d0, d1, d2);
        }

    }

    /**
     * When both stacks are non-empty and the second is the matching item, a random draw can apply
     * 100 to that item through the player's func_184811_cZ and broadcast entity event 30.
     */
    protected void func_233655_a_(PlayerEntity p_233655_1_, ItemStack p_233655_2_, ItemStack p_233655_3_) {
        if (!p_233655_2_.func_190926_b() && !p_233655_3_.func_190926_b() && p_233655_3_.func_77973_b() == Items.field_185159_cQ) {
            // Base chance is 0.25 plus 0.05 per point from EnchantmentHelper for this entity; for
            // example a value of 2 gives 0.25 + 0.10 = 0.35.
            float disableChance = 0.25F + (float) EnchantmentHelper.func_185293_e(this) * 0.05F;
            if (this.field_70146_Z.nextFloat() < disableChance) {
                p_233655_1_.func_184811_cZ().func_185145_a(Items.field_185159_cQ, 100);
                this.field_70170_p.func_72960_a(p_233655_1_, (byte) 30);
            }
        }

    }

    /**
     * Spawns taming particles for entity events 7 and 6, otherwise defers to the parent.
     */
    @OnlyIn(Dist.CLIENT)
    public void func_70103_a(byte p_70103_1_) {
        if (p_70103_1_ == 7) {
            this.spawnTamingParticles(true);
        } else if (p_70103_1_ == 6) {
            this.spawnTamingParticles(false);
        } else {
            super.func_70103_a(p_70103_1_);
        }

    }

    /**
     * Reads bit value 4 of the shared flag byte; the sitting bit does not affect it.
     */
    public boolean isTame() {
        return (this.field_70180_af.func_187225_a(DATA_FLAGS_ID) & 4) != 0;
    }

    /**
     * Changes only the tame bit, keeping the sitting bit, then calls reassessTameGoals so
     * subclasses can react.
     */
    public void setTame(boolean tamed) {
        byte flags = this.field_70180_af.func_187225_a(DATA_FLAGS_ID);
        if (tamed) {
            this.field_70180_af.func_187227_b(DATA_FLAGS_ID, (byte)(flags | 4));
        } else {
            // Masking with -5 (all bits set except value 4) clears the tame bit; for example flags
            // 5 become 1.
            this.field_70180_af.func_187227_b(DATA_FLAGS_ID, (byte)(flags & -5));
        }

        this.reassessTameGoals();
    }

    /**
     * Empty hook called from the constructor and from setTame; subclasses override it to change
     * behaviour by tame state.
     */
    protected void reassessTameGoals() {
    }

    /**
     * Reads bit value 1 of the shared flag byte.
     */
    public boolean isInSittingPose() {
        return (this.field_70180_af.func_187225_a(DATA_FLAGS_ID) & 1) != 0;
    }

    public void setInSittingPose(boolean sitting) {
        byte flags = this.field_70180_af.func_187225_a(DATA_FLAGS_ID);
        if (sitting) {
            this.field_70180_af.func_187227_b(DATA_FLAGS_ID, (byte)(flags | 1));
        } else {
            // Masking with -2 clears only bit value 1; for example flags 5 become 4, so a sitting
            // tame entity stays tame.
            this.field_70180_af.func_187227_b(DATA_FLAGS_ID, (byte)(flags & -2));
        }

    }

    /**
     * Returns null when the synced Optional is empty.
     */
    @Nullable
    public UUID getOwnerUUID() {
        return (UUID) ((Optional) this.field_70180_af.func_187225_a(DATA_OWNERUUID_ID)).orElse((UUID) null);
    }

    /**
     * A null argument stores an empty Optional, which clears the owner.
     */
    public void setOwnerUUID(@Nullable UUID uuid) {
        this.field_70180_af.func_187227_b(DATA_OWNERUUID_ID, Optional.ofNullable(uuid));
    }

    /**
     * Sets the tame flag and records the player's id as owner; used on spawned units to hand them
     * to a player.
     */
    public void tame(PlayerEntity player) {
        this.setTame(true);
        this.setOwnerUUID(player.func_110124_au());
    }

    /**
     * Looks up the owner in this entity's world by id. A missing id, or an
     * IllegalArgumentException from the lookup, gives null.
     */
    @Nullable
    public LivingEntity getOwner() {
        try {
            UUID ownerId = this.getOwnerUUID();
            return ownerId == null ? null : this.field_70170_p.func_217371_b(ownerId);
        } catch (IllegalArgumentException illegalargumentexception) {
            return null;
        }
    }

    /**
     * The owner is never a valid target; any other entity is judged by the parent.
     */
    public boolean func_213336_c(LivingEntity p_213336_1_) {
        return this.isOwnedBy(p_213336_1_) ? false : super.func_213336_c(p_213336_1_);
    }

    /**
     * Compares by reference with the current lookup, so it is false when the owner is not loaded,
     * or when there is no owner and the argument is non-null.
     */
    public boolean isOwnedBy(LivingEntity entity) {
        return entity == this.getOwner();
    }

    /**
     * Accepts every target pair without checks.
     */
    public boolean wantsToAttack(LivingEntity p_142018_1_, LivingEntity p_142018_2_) {
        return true;
    }

    /**
     * A tame entity with a loaded owner reports the owner's team; otherwise it uses the parent's
     * team.
     */
    public Team func_96124_cp() {
        if (this.isTame()) {
            LivingEntity owner = this.getOwner();
            if (owner != null) {
                return owner.func_96124_cp();
            }
        }

        return super.func_96124_cp();
    }

    /**
     * While tame, the owner counts as allied and other entities are checked through the owner's
     * own alliance test; if the owner is not loaded, or the entity is untamed, the parent decides.
     */
    public boolean func_184191_r(Entity entityIn) {
        if (this.isTame()) {
            LivingEntity owner = this.getOwner();
            if (entityIn == owner) {
                return true;
            }

            if (owner != null) {
                return owner.func_184191_r(entityIn);
            }
        }

        return super.func_184191_r(entityIn);
    }

    /**
     * On the server, when the game rule is on and the owner is a server player, the owner is sent
     * the text from func_110142_aN().func_151521_b(). EntityBombimi and EntityTorpimi instances
     * are excluded.
     */
    public void func_70645_a(DamageSource cause) {
        if (!this.field_70170_p.field_72995_K && this.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223609_l) && this.getOwner() instanceof ServerPlayerEntity) {
            if(!(this instanceof EntityBombimi) && !(this instanceof EntityTorpimi))
            {
                this.getOwner().func_145747_a(this.func_110142_aN().func_151521_b(), Util.field_240973_b_);
            }
        }

        super.func_70645_a(cause);
    }

    /**
     * Plain field accessors; unlike the sitting pose, this value is not synced or saved.
     */
    public boolean isOrderedToSit() {
        return this.orderedToSit;
    }

    public void setOrderedToSit(boolean p_233687_1_) {
        this.orderedToSit = p_233687_1_;
    }

    /**
     * Spawns a unit of the given type at ChildTarget with mission type "Structure" and the given
     * objective and weapon. Returns false if the placement test, the entity creation or the Forge
     * spawn check fails. The type must create an EntityPatrollus and pLevel must be a ServerWorld,
     * or the casts throw.
     */
    public boolean spawnUnit(EntityType<?> unit, String pObjective, String weaponpack, World pLevel, BlockPos ChildTarget, boolean isSquadLeader) {
        BlockState iblockstate = pLevel.func_180495_p(ChildTarget);

        // Placement is tested at the block with ModEntities.MI rather than with the given type.
        if (!WorldEntitySpawner.func_234968_a_(pLevel, ChildTarget, iblockstate, iblockstate.func_204520_s(), ModEntities.MI.get()))
            return false;

        Entity entity = unit.func_200721_a(pLevel);

        if (entity != null) {
            EntityPatrollus patrollerentity = (EntityPatrollus) entity;
            patrollerentity.MissionType = "Structure";
            patrollerentity.Ammo = 0;
            patrollerentity.Weapon = weaponpack;
            patrollerentity.Objective = pObjective;
            // The objective target is ChildTarget passed through func_177977_b, not ChildTarget
            // itself.
            patrollerentity.ObjectiveTarget = ChildTarget.func_177977_b();

            // Adding 0.5 to x and z centres the entity in the block; for ChildTarget (10, 64, -3)
            // it is placed at (10.5, 64, -2.5).
            patrollerentity.func_70107_b((double) ChildTarget.func_177958_n() + 0.5D, ChildTarget.func_177956_o(), (double) ChildTarget.func_177952_p() + 0.5D);

            // A Forge result of -1 rejects the spawn; the entity has not been added yet, so
            // nothing has to be removed.
            if (ForgeHooks.canEntitySpawn(patrollerentity, pLevel, ChildTarget.func_177958_n(), ChildTarget.func_177956_o(), ChildTarget.func_177952_p(), null, SpawnReason.STRUCTURE) == -1)
                return false;
            patrollerentity.func_213386_a((ServerWorld) pLevel, pLevel.func_175649_E(ChildTarget), SpawnReason.STRUCTURE, (ILivingEntityData) null, (CompoundNBT) null);

            // Adding to the world is the last step, after initialization, so the unit enters fully
            // configured.
            pLevel.func_217376_c(patrollerentity);
            return true;
        }
        return false;
    }

    /**
     * Same flow as spawnUnit, but it copies MissionType from this entity and returns the new unit
     * as an EntityMi, or null on any failure. This entity must be an EntityMi and the new one must
     * be both EntityPatrollus and EntityMi.
     */
    public EntityMi spawnMiTarget(EntityType<?> unit, String pObjective, String weaponpack, World pLevel, BlockPos ChildTarget, boolean isSquadLeader) {
        BlockState iblockstate = pLevel.func_180495_p(ChildTarget);

        if (!WorldEntitySpawner.func_234968_a_(pLevel, ChildTarget, iblockstate, iblockstate.func_204520_s(), ModEntities.MI.get()))
            return null;

        Entity entity = unit.func_200721_a(pLevel);

        if (entity != null) {

            EntityPatrollus patrollerentity = (EntityPatrollus) entity;
            patrollerentity.MissionType = ((EntityMi) this).MissionType;
            patrollerentity.Ammo = 0;
            patrollerentity.Weapon = weaponpack;
            patrollerentity.Objective = pObjective;
            patrollerentity.ObjectiveTarget = ChildTarget.func_177977_b();
            patrollerentity.func_70107_b((double) ChildTarget.func_177958_n() + 0.5D, ChildTarget.func_177956_o(), (double) ChildTarget.func_177952_p() + 0.5D);
            if (ForgeHooks.canEntitySpawn(patrollerentity, pLevel, ChildTarget.func_177958_n(), ChildTarget.func_177956_o(), ChildTarget.func_177952_p(), null, SpawnReason.STRUCTURE) == -1)
                return null;
            // The Forge check above uses the STRUCTURE reason, while initialization here uses
            // PATROL.
            patrollerentity.func_213386_a((ServerWorld) pLevel, pLevel.func_175649_E(ChildTarget), SpawnReason.PATROL, (ILivingEntityData) null, (CompoundNBT) null);
            pLevel.func_217376_c(patrollerentity);
            return (EntityMi) patrollerentity;
        }
        return null;
    }

    /**
     * Spawns a peaceful EntityBilloo 70 blocks above target with its pickup set to target, or
     * returns null if the type creates nothing or a world check fails at either offset.
     */
    public EntityBilloo spawnEvacuation(World pLevel, BlockPos target) {
        Entity entity = ModEntities.BILLOO.get().func_200721_a(pLevel);

        if (entity != null) {

            EntityBilloo patrollerentity = (EntityBilloo) entity;

            // The world check runs on positions 5 and 70 away from target via func_177981_b; both
            // must pass.
            if (!pLevel.func_226660_f_(target.func_177981_b(5)) || !pLevel.func_226660_f_(target.func_177981_b(70)))
                return null;

            // The spawn height is target y plus 70; for a target at y 64 the entity appears at y
            // 134, centred on x and z.
            patrollerentity.func_70107_b((double) target.func_177958_n() + 0.5D, target.func_177956_o() + 70, (double) target.func_177952_p() + 0.5D);
            patrollerentity.func_213386_a((ServerWorld) pLevel, pLevel.func_175649_E(target), SpawnReason.PATROL, (ILivingEntityData) null, (CompoundNBT) null);
            patrollerentity.setPickup(target);
            patrollerentity.Peace = true;
            pLevel.func_217376_c(patrollerentity);
            return patrollerentity;
        }
        return null;
    }

    /**
     * Places a new unit at the exact vector with no placement checks and returns it as an
     * EntityMi. owner must be non-null, because it is dereferenced.
     */
    public EntityMi spawnMiProjectile(EntityType<?> unit, World pLevel, Vector3d target, EntityMi owner) {
        Entity entity = unit.func_200721_a(pLevel);

        if (entity != null) {
            EntityPatrollus patrollerentity = (EntityPatrollus) entity;
            patrollerentity.func_70107_b(target.field_72450_a, target.field_72448_b, target.field_72449_c);

            // Only EntityTorpimi instances record the shooting entity.
            if (patrollerentity instanceof EntityTorpimi)
                ((EntityTorpimi) patrollerentity).shooter = owner;

            // The new unit inherits ownership only when the shooter is tame and its owner is
            // loaded. That owner must be a PlayerEntity, or the cast throws.
            if (owner.isTame() && owner.getOwner() != null) {
                patrollerentity.tame((PlayerEntity) owner.getOwner());
            }
            pLevel.func_217376_c(patrollerentity);
            return (EntityMi) patrollerentity;
        }
        return null;
    }

    /**
     * Creates a unit at this entity's block position, copying mission type, power and objective
     * data. This entity must be an EntityPatrollus.
     */
    public boolean spawnMount(EntityType<?> unit, World pLevel, boolean isSquadLeader) {
        EntityPatrollus mi = (EntityPatrollus) this;
        BlockPos pos = mi.func_233580_cy_();
        Entity entity = unit.func_200721_a(pLevel);

        if (entity != null) {

            EntityPatrollus patrollerentity = (EntityPatrollus) entity;
            patrollerentity.MissionType = mi.MissionType;
            patrollerentity.Ammo = 0;
            patrollerentity.PowerLevel = mi.PowerLevel;
            patrollerentity.Objective = mi.Objective;
            patrollerentity.ObjectiveTarget = mi.ObjectiveTarget;
            patrollerentity.ObjectiveDirection = mi.ObjectiveDirection;
            // Unlike the structure spawns, block coordinates are used without the 0.5 centring
            // offset.
            patrollerentity.func_70107_b((double) pos.func_177958_n(), pos.func_177956_o(), (double) pos.func_177952_p());
            if (ForgeHooks.canEntitySpawn(patrollerentity, pLevel, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), null, SpawnReason.PATROL) == -1)
                return false;
            patrollerentity.func_213386_a((ServerWorld) pLevel, pLevel.func_175649_E(pos), SpawnReason.PATROL, (ILivingEntityData) null, (CompoundNBT) null);

            pLevel.func_217376_c(patrollerentity);
            // Once the new unit is in the world, this entity is linked to it through
            // func_184220_m.
            mi.func_184220_m(patrollerentity);
            return true;
        }
        return false;
    }

    /**
     * Creates a unit at this entity's block position with copied mission type and power, then
     * links the new unit to this entity through func_184220_m. This is the reverse direction from
     * spawnMount.
     */
    public boolean spawnTurret(EntityType<?> unit, World pLevel, boolean isBoss) {
        EntityPatrollus mi = (EntityPatrollus) this;
        BlockPos pos = mi.func_233580_cy_();
        Entity entity = unit.func_200721_a(pLevel);

        if (entity != null) {

            EntityPatrollus patrollerentity = (EntityPatrollus) entity;

            patrollerentity.MissionType = mi.MissionType;
            // EntityPlane instances override the copied mission type with "FighterSquadron" and
            // start with Flying false.
            if (patrollerentity instanceof EntityPlane) {
                patrollerentity.MissionType = "FighterSquadron";
                ((EntityPlane) patrollerentity).Flying = false;
            }
            // Only when isBoss is set does the new unit become a patrol leader; otherwise the flag
            // keeps whatever the new entity already has.
            if (isBoss)
                patrollerentity.setPatrolLeader(true);
            patrollerentity.Ammo = 0;
            patrollerentity.PowerLevel = mi.PowerLevel;
            patrollerentity.func_70107_b((double) pos.func_177958_n(), pos.func_177956_o(), (double) pos.func_177952_p());

            patrollerentity.func_213386_a((ServerWorld) pLevel, pLevel.func_175649_E(pos), SpawnReason.PATROL, (ILivingEntityData) null, (CompoundNBT) null);

            patrollerentity.func_184220_m(mi);
            return true;
        }
        return false;
    }

    /**
     * Spawns a unit owned by this entity's player owner. The unit is sent to HomePos with
     * objective "FacilityGroup" and HomePos as its friendly home. Returns false when there is no
     * player owner or any placement check fails.
     */
    public boolean spawnFriendlyUnit(EntityType<?> unit, String weaponpack, World pLevel, BlockPos ChildTarget, BlockPos HomePos) {
        BlockState iblockstate = pLevel.func_180495_p(ChildTarget);

        if (!WorldEntitySpawner.func_234968_a_(pLevel, ChildTarget, iblockstate, iblockstate.func_204520_s(), ModEntities.MI.get()))
            return false;

        Entity entity = unit.func_200721_a(pLevel);

        // The owner test comes before any setup, so a unit without a player owner is never
        // positioned or added.
        if (entity != null && this.getOwner() instanceof PlayerEntity) {
            EntityPatrollus patrollerentity = (EntityPatrollus) entity;
            patrollerentity.Ammo = 0;
            patrollerentity.Weapon = weaponpack;
            patrollerentity.Objective = "FacilityGroup";
            patrollerentity.ObjectiveTarget = HomePos;
            patrollerentity.friendlyHome = HomePos;
            patrollerentity.func_70107_b((double) ChildTarget.func_177958_n() + 0.5D, ChildTarget.func_177956_o(), (double) ChildTarget.func_177952_p() + 0.5D);

            if (ForgeHooks.canEntitySpawn(patrollerentity, pLevel, ChildTarget.func_177958_n(), ChildTarget.func_177956_o(), ChildTarget.func_177952_p(), null, SpawnReason.STRUCTURE) == -1)
                return false;
            patrollerentity.func_213386_a((ServerWorld) pLevel, pLevel.func_175649_E(ChildTarget), SpawnReason.STRUCTURE, (ILivingEntityData) null, (CompoundNBT) null);
            // Taming happens before the unit is added, so it enters the world already owned by the
            // same player.
            patrollerentity.tame((PlayerEntity) this.getOwner());
            pLevel.func_217376_c(patrollerentity);
            return true;
        }
        return false;
    }

    /**
     * Spawns a unit with mission type "Scout". The given objective goes into Tactic with TacticPos
     * set to ChildTarget, and the Objective field keeps its default.
     */
    public boolean spawnReinforces(EntityType<?> unit, String pObjective, String weaponpack, World pLevel, BlockPos ChildTarget, boolean isSquadLeader) {
        BlockState iblockstate = pLevel.func_180495_p(ChildTarget);

        if (!WorldEntitySpawner.func_234968_a_(pLevel, ChildTarget, iblockstate, iblockstate.func_204520_s(), ModEntities.MI.get()))
            return false;

        Entity entity = unit.func_200721_a(pLevel);

        if (entity != null) {

            EntityPatrollus patrollerentity = (EntityPatrollus) entity;

            patrollerentity.MissionType = "Scout";
            patrollerentity.Ammo = 0;
            patrollerentity.Weapon = weaponpack;
            // Tactic fields are not saved, so this order is lost if the unit is reloaded.
            patrollerentity.Tactic = pObjective;
            patrollerentity.TacticPos = ChildTarget;

            patrollerentity.func_70107_b((double) ChildTarget.func_177958_n() + 0.5D, ChildTarget.func_177956_o(), (double) ChildTarget.func_177952_p() + 0.5D);

            if (ForgeHooks.canEntitySpawn(patrollerentity, pLevel, ChildTarget.func_177958_n(), ChildTarget.func_177956_o(), ChildTarget.func_177952_p(), null, SpawnReason.STRUCTURE) == -1)
                return false;
            patrollerentity.func_213386_a((ServerWorld) pLevel, pLevel.func_175649_E(ChildTarget), SpawnReason.STRUCTURE, (ILivingEntityData) null, (CompoundNBT) null);

            pLevel.func_217376_c(patrollerentity);
            return true;
        }
        return false;
    }


}
