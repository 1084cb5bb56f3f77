package entities;
import block.MinfestedBlock;
import block.ModBlocks;
import block.TileEntityFriendlyCore;
import block.TileEntityReactor;

import com.mimedex.ModSounds;

import item.ModItems;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.LightType;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public class EntityMi extends EntityPatrollus implements IRangedAttackMob
{

    private int shield = 0;

    private SummonSilverfishGoal friendsGoal;

    private int scan = 40;

    private int BuildCooldown;

    private int lifeTimer = 0;

    private int outofcombat = 0;

    private int attackCool = 60;

    public float targetSquish;

    public float squish;
    public float oSquish;
    private boolean wasOnGround;

    @Override
    public void func_213281_b(CompoundNBT compound)
    {
        super.func_213281_b(compound);
        compound.func_74768_a("Color", this.getColor());
    }

    @Override
    public void func_70037_a(CompoundNBT compound)
    {
        super.func_70037_a(compound);
        // After loading, the weapon goal is rebuilt so it matches the saved gear.
        this.setColor(compound.func_74762_e("Color"));
        reassessWeaponGoal();
    }

    @Override
    public void func_184201_a(EquipmentSlotType slotIn, ItemStack stack)
    {
        super.func_184201_a(slotIn, stack);
        // The weapon goal is rebuilt on the server only, since goals run there.
        if (!this.field_70170_p.field_72995_K)
        {
            reassessWeaponGoal();
        }
    }

    public double func_70033_W()
    {
        return 0.3D;
    }

    @Override
    protected float func_213348_b(Pose p_213348_1_, EntitySize p_213348_2_)//Type is meant to be the pose, and size matches it
    {
        // The eye height is 0.35 for every pose.
        return 0.35F;
    }
    public static AttributeModifierMap.MutableAttribute createAttributes()
    {
        return MonsterEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 20.0D).func_233815_a_(Attributes.field_233823_f_, 2.0D).func_233815_a_(Attributes.field_233825_h_, 1.0D).
                func_233815_a_(Attributes.field_233819_b_, 45.0D).func_233815_a_(Attributes.field_233821_d_, 0.25D).func_233815_a_(Attributes.field_233820_c_, (double) 0.2F).
                func_233815_a_(Attributes.field_233830_m_, 1.5D).func_233815_a_(Attributes.field_233826_i_, 0.0D);
    }
    protected boolean func_225502_at_()
    {
        return false;
    }

    protected PathNavigator func_175447_b(World p_175447_1_)
    {
        return new GroundPathNavigator(this, p_175447_1_);
    }

    protected SoundEvent func_184639_G()
    {
        if (this.func_70644_a(Effects.field_76441_p))
        {
            return null;
        }
        else
        {
            return ModSounds.MI_AMBIENT.get();
        }
    }

    protected SoundEvent func_184601_bQ(DamageSource p_184601_1_)
    {
        // During the spear block, field_76429_m is active, so this hurt sound replaces MI_HURT.
        if (this.func_70644_a(Effects.field_76429_m))
        {
            return SoundEvents.field_187767_eL;
        }
        else
        {
            return ModSounds.MI_HURT.get();
        }
    }

    protected SoundEvent func_184615_bR()
    {
        return ModSounds.MI_DEATH.get();
    }

    protected void func_180429_a(BlockPos p_180429_1_, BlockState state)
    {
        this.func_184185_a(SoundEvents.field_187852_fb, 0.15F, 1.0F);
    }

    public boolean func_70097_a(DamageSource source, float amount)
    {
        if (isTame())
        {
            // A tame Mi ignores damage from a Mi with the same owner. The owners are compared by
            // reference.
            if (source.func_76346_g() instanceof EntityMi)
            {
                EntityMi mi = (EntityMi)source.func_76346_g();
                if (mi.getOwner() == getOwner()) return false;
            }
        }
        else
        {
            if (source.func_76346_g() instanceof EntityMi)
            {
                EntityMi mi = (EntityMi)source.func_76346_g();
                // An untamed Mi ignores damage from any other untamed Mi.
                if (!mi.isTame()) return false; //For summoned Mi
            }
        }

        // Damage from field_76368_d is ignored while the Mi is a passenger.
        if (source == DamageSource.field_76368_d && this.func_184218_aH())
        {
            return false;
        }
        else if (this.func_180431_b(source))
        {
            return false;
        }
        else if ((source instanceof EntityDamageSource || source == DamageSource.field_76376_m) && friendsGoal != null)
        {
            this.friendsGoal.notifyHurt();
            // A spear holder has a 1 in 4 chance to block hits that are not fire or explosion. The
            // block lasts 20 ticks, with amplifier 3 of field_76429_m and amplifier 6 of
            // field_76421_d.
            if ((Weapon == "Spear" || Weapon == "SpearMiridium") && this.field_70146_Z.nextInt(4) == 0 && !source.func_76347_k() && !source.func_82725_o())
            {
                this.func_195064_c(new EffectInstance(Effects.field_76429_m, 20, 3, false, false));
                this.func_195064_c(new EffectInstance(Effects.field_76421_d, 20, 6, false, false));
                setBlocking(20);
            }

            // Entity or field_76376_m damage stretches the Mi for 10 ticks one time in 5.
            if (this.func_70681_au().nextInt(5) == 0)
            {
                setStretching(10);
            }
        }

        return super.func_70097_a(source, amount);
    }

    public int func_70627_aG()
    {
        // The Mi plays an ambient sound every 160 ticks.
        return 160;
    }

    public boolean isFood(ItemStack itemstack)
    {
        @SuppressWarnings("deprecation")
        Item item = itemstack.func_77973_b();
        return item.func_219971_r(); //Is Food
    }

    public boolean targetMi()
    {
        return !Peace;
    }

    @Override
    public ActionResultType func_230254_b_(PlayerEntity player, Hand hand)
    {
        ItemStack itemstack = player.func_184586_b(hand);
        Item item = itemstack.func_77973_b();

        if (field_70170_p.field_72995_K)
        {
            boolean flag = isTame();
            // The client only guesses. It reports CONSUME for any item while tame, and the server
            // decides.
            return flag ? ActionResultType.CONSUME : ActionResultType.PASS;
        }
        else
        {
            if (isTame() && isFood(itemstack))
            {
                // Food is used only below max health. Creative players keep the item.
                if (this.func_110143_aJ() < this.func_110138_aP())
                {
                    if (!player.field_71075_bZ.field_75098_d)
                    {
                        itemstack.func_190918_g(1);
                    }

                    // The heal is twice the food's value, so a food of 3 heals 6.
                    this.func_70691_i(item.func_219967_s().func_221466_a() * 2.0f);
                    return ActionResultType.SUCCESS;
                }
            }

            return ActionResultType.PASS;
        }
    }

    @Override
    public void func_70071_h_()
    {
        //Handles blocking
        if (this.func_184585_cz()) //isActiveItemStackBlocking
        {
            this.reduceBlocking();
        }

        //Regenerating naturally
        if (isTame())
        {
            if (this.field_70737_aN < 1 && this.func_110143_aJ() < this.func_110138_aP()) //MaxHealth
            {
                outofcombat++;
                // A heal is given only after more than 400 ticks without being hurt while below
                // max health. The counter is then reset to 360, not 0, so later heals come every
                // 41 ticks: the first +1 health comes after 401 ticks, the next 41 ticks later.
                // Any hurt tick or full health resets the counter to 0.
                if (outofcombat > 400)
                {
                    outofcombat = 360;
                    this.func_70691_i(1.0f);
                }
            }
            else
            {
                outofcombat = 0;
            }
        }

        if (!field_70170_p.func_201670_d() && Weapon == "MetalliumGreatsword")
        {
            if (lifeTimer == 0)
            {
                // A drop chance of 1.0 on the main hand is set on the first tick only, while
                // lifeTimer is still 0.
                this.func_184642_a(EquipmentSlotType.MAINHAND, 1.0f);
                this.func_184185_a(ModSounds.MI_ATTACK.get(), 3.0f, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
            }

            // This is a post-increment, so the test sees the old value. lifeTimer reaches 141 on
            // the 142nd tick, and the Mi leaves then, or earlier if func_233643_dh_ is true.
            if (lifeTimer++ > 140 || this.func_233643_dh_()) //Hand the greatsword back and vanish
            {
                double sx = this.func_226277_ct_(), sy = this.func_226278_cu_(), sz = this.func_226281_cx_();
                // The copied main-hand stack is dropped at the owner's position. With no owner it
                // drops where the Mi stands.
                if (getOwner() != null)
                {
                    sx = getOwner().func_226277_ct_();
                    sy = getOwner().func_226278_cu_();
                    sz = getOwner().func_226281_cx_();
                }

                field_70170_p.func_217376_c(new ItemEntity(field_70170_p, sx, sy, sz, func_184614_ca().func_77946_l()));
                func_70656_aK();
                this.func_70106_y(); //Disappear
            }
        }

        //MoveBody
        if (!this.isFlyer() && !(this instanceof EntityBilloo) && !(this instanceof EntitySubmirine) || this.func_213322_ci().func_72433_c() == 0.0D)
        {
            this.field_70761_aq = this.field_70177_z;
        }

        if (shield > 0)
        {
            shield--;
            // The main-hand swap happens once, on the tick the countdown reaches exactly 60.
            if (shield == 60)
            {
                this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MITOPIUM_GEM.get()));
            }
        }

        if (attackCool > 0)
        {
            attackCool--;
        }

        //Reactor recording stuff
        if (homereactor != null && !reactorLoad && field_70170_p.func_180495_p(homereactor).func_203425_a(ModBlocks.MI_REACTOR.get()))
        {
            ((TileEntityReactor) field_70170_p.func_175625_s(homereactor)).denizens.add(this);
            reactorLoad = true;
        }

        if (friendlyHome != null && !reactorLoad && field_70170_p.func_180495_p(friendlyHome).func_203425_a(ModBlocks.FRIENDLY_CORE.get()))
        {
            ((TileEntityFriendlyCore) field_70170_p.func_175625_s(friendlyHome)).denizens.add(this);
            reactorLoad = true;
        }

        //AI
        if (this.func_70638_az() instanceof PlayerEntity)
        {
            // Greeting runs once, the first time a player is the target. It plays the opening
            // sound, sets scan to 100, stops the path and jumps.
            if (Greeting)
            {
                Greeting = false;
                this.func_184185_a(ModSounds.MI_OPENING.get(), 4.0f, 1.0F/(this.func_70681_au().nextFloat() * 0.1F + 0.95F));
                scan = 100;
                this.field_70699_by.func_75499_g(); //Cease movement
                this.field_70767_i.func_75660_a(); //Jump
                if (MissionType == "Hunt") this.func_184185_a(ModSounds.MUSIC_HUNT.get(), 4.0f, 1.0f);
            }

            // With aggroID 1 a player target is dropped on the same tick it is set.
            if (aggroID == 1) //The Not-Aggressive agenda
            {
                this.func_70624_b(null);
            }
        }

        if (this.func_70638_az() instanceof EntityMi)
        {
            EntityMi mi = (EntityMi)this.func_70638_az();
            // The target is dropped when the other Mi has Peace set, since targetMi returns
            // !Peace.
            if (!mi.targetMi()) //No peaceful Mi
            {
                this.func_70624_b(null);
            }
        }

        if (isPatrolling() && MissionType != "Scout" && Objective == null && !(this instanceof EntitySubmirine) && !(this instanceof EntityCarrymi) && !(this instanceof EntityPlane))
        {
            BlockPos check = this.func_233580_cy_().func_177977_b();
            BlockPos check2 = this.func_233580_cy_().func_177984_a();

            // When the block below holds a fluid and the block at the feet is air with no fluid,
            // scaffolding is put into the fluid below.
            if (field_70170_p.func_204610_c(check) != Fluids.field_204541_a.func_207188_f() && field_70170_p.func_204610_c(check.func_177984_a()) == Fluids.field_204541_a.func_207188_f()
                    && field_70170_p.func_180495_p(check.func_177984_a()) == Blocks.field_150350_a.func_176223_P() && BuildCooldown < 1)
            {
                field_70170_p.func_180501_a(check, ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
            }

            if (field_70170_p.func_180495_p(this.func_233580_cy_()).func_203425_a(Blocks.field_196553_aF))
            {
                field_70170_p.func_175655_b(this.func_233580_cy_(), false);
            }
            else if (Weapon != "Gem" && canAttack && !this.isObject() && !this.func_184218_aH() && BuildCooldown < 1 && !(this instanceof EntityCommando)
                    && field_70170_p.func_180495_p(check) == Blocks.field_150350_a.func_176223_P() && field_70170_p.func_180495_p(check.func_177977_b()) == Blocks.field_150350_a.func_176223_P()
                    && field_70170_p.func_180495_p(check.func_177979_c(2)) == Blocks.field_150350_a.func_176223_P() && (field_70170_p.func_180495_p(check.func_177982_a(1, 0, 0)) != Blocks.field_150350_a.func_176223_P() || 
                    field_70170_p.func_180495_p(check.func_177982_a(-1, 0, 0)) != Blocks.field_150350_a.func_176223_P() || field_70170_p.func_180495_p(check.func_177982_a(0, 0, 1)) != Blocks.field_150350_a.func_176223_P() || 
                    field_70170_p.func_180495_p(check.func_177982_a(0, 0, -1)) != Blocks.field_150350_a.func_176223_P()))
            {
                field_70170_p.func_180501_a(check, ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
                BuildCooldown = 7;
            }
            else if (this.func_70638_az() == null && (MissionType == "Explore" || MissionType == "Build"))
            {
                // Blocks.field_150478_aa is placed at the Mi's own position only when block light
                // there is under 3 and it stands on a non-air, non-scaffolding block.
                if (field_70170_p.func_226658_a_(LightType.BLOCK, func_233580_cy_()) < 3 && field_70170_p.func_204610_c(check.func_177984_a()) == Fluids.field_204541_a.func_207188_f() && field_70170_p.func_180495_p(check) != Blocks.field_150350_a.func_176223_P() && field_70170_p.func_180495_p(check) != ModBlocks.MI_SCAFFOLDING.get().func_176223_P())
                {
                    field_70170_p.func_180501_a(func_233580_cy_(), Blocks.field_150478_aa.func_176223_P(), 3);
                }
            }
            else if (canAttack && this.func_70638_az() != null && Objective == null && (MissionType == "Hunt" || MissionType == "Miners" || MissionType == "Guardian" || MissionType == "Expedition")
                    && this.func_70638_az() instanceof PlayerEntity && !this.isObject() && !this.func_184218_aH() && !(this instanceof EntityCommando))
            {
                // BuildCooldown counts down only inside this branch, one per tick.
                if (BuildCooldown > 0)
                {
                    BuildCooldown--;
                }
                double deltaX = Math.abs(this.func_233580_cy_().func_177958_n() - this.func_70638_az().func_226277_ct_());
                double deltaY = Math.abs(this.func_233580_cy_().func_177956_o() - this.func_70638_az().func_226278_cu_());
                boolean Ydir = this.func_70638_az().func_226278_cu_() - this.func_233580_cy_().func_177956_o() > 0;
                double deltaZ = Math.abs(this.func_233580_cy_().func_177952_p() - this.func_70638_az().func_226281_cx_());
                // Horizontal gap from the Mi's block corner to the target's exact position. deltaX
                // 3 and deltaZ 4 give 5.
                double Disxz = Math.sqrt(Math.pow(deltaX, 2.0) + Math.pow(deltaZ, 2.0));

                // With no line of sight and under 8 blocks horizontally, it digs the block it
                // faces. There must be a solid block ahead at head height or above itself, mob
                // griefing must be allowed, and the harvest level must be under 3.
                if (!this.func_70685_l(this.func_70638_az()) && Disxz < 8.0) //No shot
                {
                    BlockPos point = this.func_233580_cy_().func_177972_a(this.func_174811_aO());
                    boolean canmine = false;

                    if (field_70170_p.func_180495_p(point.func_177984_a()).func_185904_a().func_76220_a()) //Blocks next to head
                    {
                        canmine = true;
                    }
                    else if (field_70170_p.func_180495_p(this.func_233580_cy_().func_177984_a()).func_185904_a().func_76220_a()) //Blocks above Mi
                    {
                        canmine = true;
                    }

                    if (canmine && ForgeEventFactory.getMobGriefingEvent(field_70170_p, this) && field_70170_p.func_180495_p(point).getHarvestLevel() < 3)
                    {
                        field_70170_p.func_225521_a_(point, true, this);
                    }

                }

                Direction Axisdir = Direction.NORTH; //Meant to be a default

                if (BuildCooldown < 1)
                {
                    // The larger horizontal gap picks the axis. Equal gaps fall to the Z branch.
                    if (deltaX > deltaZ)
                    {
                        if (deltaX < 0.0D)
                        {
                            Axisdir = Direction.EAST;
                        }
                        else
                        {
                            Axisdir = Direction.WEST;
                        }
                    }
                    else
                    {
                        if (deltaZ < 0.0D)
                        {
                            Axisdir = Direction.SOUTH;
                        }
                        else
                        {
                            Axisdir = Direction.NORTH;
                        }
                    }

                    double distance = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ); //This will not be affected by height

                    // alone is true only when all four horizontal neighbours and the two blocks
                    // below are air or scaffolding.
                    boolean alone = (field_70170_p.func_180495_p(this.func_233580_cy_().func_177978_c()).func_203425_a(Blocks.field_150350_a) || field_70170_p.func_180495_p(this.func_233580_cy_().func_177978_c()).func_203425_a(ModBlocks.MI_SCAFFOLDING.get()))
                            && (field_70170_p.func_180495_p(this.func_233580_cy_().func_177968_d()).func_203425_a(Blocks.field_150350_a) || field_70170_p.func_180495_p(this.func_233580_cy_().func_177968_d()).func_203425_a(ModBlocks.MI_SCAFFOLDING.get()))
                            && (field_70170_p.func_180495_p(this.func_233580_cy_().func_177976_e()).func_203425_a(Blocks.field_150350_a) || field_70170_p.func_180495_p(this.func_233580_cy_().func_177976_e()).func_203425_a(ModBlocks.MI_SCAFFOLDING.get()))
                            && (field_70170_p.func_180495_p(this.func_233580_cy_().func_177974_f()).func_203425_a(Blocks.field_150350_a) || field_70170_p.func_180495_p(this.func_233580_cy_().func_177974_f()).func_203425_a(ModBlocks.MI_SCAFFOLDING.get()))
                            && (field_70170_p.func_180495_p(this.func_233580_cy_().func_177977_b()).func_203425_a(Blocks.field_150350_a) || field_70170_p.func_180495_p(this.func_233580_cy_().func_177977_b()).func_203425_a(ModBlocks.MI_SCAFFOLDING.get()))
                            && (field_70170_p.func_180495_p(this.func_233580_cy_().func_177979_c(2)).func_203425_a(Blocks.field_150350_a) || field_70170_p.func_180495_p(this.func_233580_cy_().func_177979_c(2)).func_203425_a(ModBlocks.MI_SCAFFOLDING.get()));


                    // It bridges toward the target by placing scaffolding under the neighbouring
                    // block in Axisdir. This needs the Mi on the ground, less than 2 blocks of
                    // height gap and more than 1 block of horizontal distance.
                    if (this.func_233570_aj_() && deltaY < 2.0D && alone && distance > 1.0D)
                    {
                        BuildCooldown = 5;
                        field_70170_p.func_180501_a(this.func_233580_cy_().func_177972_a(Axisdir).func_177977_b(), ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
                    }
                    else if (this.func_233570_aj_() && (deltaY > 5.0D && distance < 6.0D || deltaY > 2.0D && distance < 2.0D && this.func_70638_az().func_233570_aj_() || deltaY > 1.0D && alone))
                    {
                        BlockPos point = this.func_233580_cy_().func_177984_a();
                        // When the target is not above, it digs the block below instead of the one
                        // above.
                        if (!Ydir)
                        {
                            point = this.func_233580_cy_().func_177977_b();
                        }
                        else if (BuildCooldown < 1 && (field_70170_p.func_180495_p(check2) == Blocks.field_150350_a.func_176223_P() || field_70170_p.func_180495_p(check2) == ModBlocks.MI_SCAFFOLDING.get().func_176223_P())
                                && (field_70170_p.func_180495_p(check2.func_177984_a()) == Blocks.field_150350_a.func_176223_P() || field_70170_p.func_180495_p(check2.func_177984_a()) == ModBlocks.MI_SCAFFOLDING.get().func_176223_P()) && field_70170_p.func_180495_p(this.func_233580_cy_().func_177977_b()).func_185904_a().func_76220_a())
                        {
                            BuildCooldown = 20;
                            // It jumps straight up at 0.7 and clears scaffolding from the two
                            // blocks above so the jump is not blocked. This needs a solid block
                            // underfoot.
                            this.func_213293_j(0.0D, 0.7D, 0.0D); //Jump
                            if (field_70170_p.func_180495_p(check2) == ModBlocks.MI_SCAFFOLDING.get().func_176223_P())
                            {
                                field_70170_p.func_175655_b(check2, false);
                            }
                            if (field_70170_p.func_180495_p(check2.func_177984_a()) == ModBlocks.MI_SCAFFOLDING.get().func_176223_P())
                            {
                                field_70170_p.func_175655_b(check2.func_177984_a(), false);
                            }
                        }

                        if (field_70170_p.func_180495_p(point) != Blocks.field_150350_a.func_176223_P() && //Not Air
                                field_70170_p.func_180495_p(point).getHarvestLevel() < 3)
                        {
                            field_70170_p.func_225521_a_(point, true, this);
                        }
                    }
                    else if (ForgeEventFactory.getMobGriefingEvent(field_70170_p, this) && distance < 8.0D && this.func_233580_cy_().func_177956_o() - this.func_70638_az().func_226278_cu_() > 3.0D
                            && field_70170_p.func_180495_p(this.func_233580_cy_().func_177977_b()).getHarvestLevel() < 3 && field_70170_p.func_180495_p(this.func_233580_cy_().func_177977_b()) !=
                            Blocks.field_150350_a.func_176223_P())
                    {
                        field_70170_p.func_175655_b(this.func_233580_cy_().func_177977_b(), false);
                        BuildCooldown = 10;
                    }
                }
                else if (BuildCooldown > 10 && field_70170_p.func_180495_p(check) == Blocks.field_150350_a.func_176223_P())
                {
                    field_70170_p.func_180501_a(check, ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
                }
            }
        }

        // squish moves halfway toward targetSquish each tick. With squish at 0 and a target of
        // 2.7, it becomes 1.35.
        this.squish += (this.targetSquish - this.squish) * 0.5F;
        this.oSquish = this.squish;
        super.func_70071_h_();

        // Targets are set after the super tick and cut by 0.6 at the end of the tick. A stretch
        // target of 4.5 is therefore 2.7 before the next easing step.
        if (this.isSquishing())
        {
            this.targetSquish = -1.0F;
            this.reduceSquishing();
        }
        else if (this.isStretching())
        {
            this.targetSquish = 4.5F;
            this.reduceStretching();
        }
        else if (this.field_70122_E && !this.wasOnGround)
        {
            this.targetSquish = -0.5F;
        }
        else if (!this.field_70122_E && this.wasOnGround)
        {
            this.targetSquish = 1.0F;
        }

        this.wasOnGround = this.field_70122_E;
        this.decreaseSquish();
    }

    protected void decreaseSquish()
    {
        this.targetSquish *= 0.6F;
    }

    public void func_181013_g(float p_181013_1_)
    {
        // Rotation is skipped only when motion is exactly zero and Objective is "Guard".
        if (!func_213322_ci().equals(new Vector3d(0.0D, 0.0D, 0.0D)) || Objective != "Guard") //Don't rotate on stop!
        {
            this.field_70177_z = p_181013_1_;
            super.func_181013_g(p_181013_1_);
        }
    }
    public boolean func_70648_aU()
    {
        return true;
    }

    public float func_205022_a(BlockPos p_205022_1_, IWorldReader p_205022_2_)
    {
        // A Mi prefers walking onto a block whose block below suits MinfestedBlock, returning 10
        // instead of the default.
        if (MinfestedBlock.isCompatibleHostBlock(p_205022_2_.func_180495_p(p_205022_1_.func_177977_b())))
        {
            return 10.0F;
        }
        else
        {
            return super.func_205022_a(p_205022_1_, p_205022_2_);
        }
    }
}
