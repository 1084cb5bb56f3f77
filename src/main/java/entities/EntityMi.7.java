package entities;
import block.ModBlocks;

import com.mimedex.ModSounds;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.FilledMapItem;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.LightType;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;

public class EntityMi extends EntityPatrollus implements IRangedAttackMob {

    /**
     * Phase 0 walks to a far scouting point. Phase 1 walks to ObjectiveTarget and drops a map near
     * the owner. Phase 2 means the map was delivered.
     */
    public static class ScoutOrder extends Goal {
        private final EntityTrain tamable;
        private LivingEntity owner;
        private final double speedModifier;
        private final PathNavigator navigation;
        private int timeToRecalcPath;
        private Path path;

        public ScoutOrder(EntityTrain tameableIn, double speed) {
            this.tamable = tameableIn;
            this.speedModifier = speed;
            this.navigation = tameableIn.func_70661_as();
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean func_75250_a() {
            if (this.tamable.Objective == "Scout" && this.tamable.ObjectiveTarget != null) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean func_75253_b() {
            return this.tamable.Objective == "Scout" && (this.tamable.ObjectiveTarget == this.tamable.CheckObjective || this.tamable.ObjectiveTarget2 == this.tamable.CheckObjective);
        }

        @Override
        public void func_75249_e() {
            this.owner = this.tamable.getOwner();
            this.timeToRecalcPath = 0;
            // The scouting point is 250 to 349 blocks from the current position, in the direction
            // Direction.func_176733_a gives for ObjectiveDirection. The next line moves it to the
            // surface height of that column.
            this.tamable.ObjectiveTarget2 = this.tamable.func_233580_cy_().func_177967_a(Direction.func_176733_a(this.tamable.ObjectiveDirection), this.tamable.func_70681_au().nextInt(100) + 250);
            this.tamable.ObjectiveTarget2 = this.tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, this.tamable.ObjectiveTarget2);
            // CheckObjective holds the same BlockPos object as ObjectiveTarget2. func_75253_b
            // compares by reference, so the goal runs only while CheckObjective is one of the two
            // target objects.
            this.tamable.CheckObjective = this.tamable.ObjectiveTarget2;
            this.tamable.ObjectiveProgress = 0;
            this.tamable.canAttack = false;
        }

        @Override
        public void func_75251_c() {
            this.tamable.canAttack = true;
        }

        @Override
        public void func_75246_d() {
            // Flag 3 sends the block change to neighbours and to clients.
            if (this.tamable.field_70170_p.func_204610_c(this.tamable.func_233580_cy_().func_177977_b()) != Fluids.field_204541_a.func_207188_f()) {// bridge over fluid below
                this.tamable.field_70170_p.func_180501_a(this.tamable.func_233580_cy_().func_177977_b(), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
            }
            // light up dark spots with a torch
            if (this.tamable.field_70170_p.func_226658_a_(LightType.BLOCK, this.tamable.func_233580_cy_()) < 3 && this.tamable.field_70170_p.func_180495_p(this.tamable.func_233580_cy_()) == Blocks.field_150350_a.func_176223_P() && this.tamable.field_70170_p.func_204610_c(this.tamable.func_233580_cy_().func_177977_b()) != Fluids.field_204541_a.func_207188_f() && this.tamable.field_70170_p.func_180495_p(this.tamable.func_233580_cy_().func_177977_b()) != Blocks.field_150350_a.func_176223_P()) {
                // The torch goes only into air, with block light under 3 and a block below that is
                // neither air nor fluid.
                this.tamable.field_70170_p.func_180501_a(this.tamable.func_233580_cy_(), Blocks.field_150478_aa.func_176223_P(), 3);
            }
            if (--this.timeToRecalcPath <= 0) {
                // Paths are recomputed every 60 ticks, not every tick.
                this.timeToRecalcPath = 60;
                if (!this.tamable.func_110167_bD()) {
                    // Phase 0 ends within 10 blocks of the scouting point (squared distance under
                    // 100). The unit then heads for ObjectiveTarget in phase 1.
                    if (this.tamable.ObjectiveProgress == 0
                            && this.tamable.func_70092_e(this.tamable.CheckObjective.func_177958_n(), this.tamable.CheckObjective.func_177956_o(), this.tamable.CheckObjective.func_177952_p()) < 100.0) {// reached search area
                        this.tamable.CheckObjective = this.tamable.ObjectiveTarget;
                        this.tamable.ObjectiveProgress = 1;
                    }
                    // Phase 1 ends within 5 blocks of the owner (squared distance under 25). A
                    // scale-0 map centred on the scouted point drops at the unit, and phase 2
                    // keeps it from dropping again.
                    if (this.tamable.ObjectiveProgress == 1 && this.tamable.func_70068_e(this.owner) < 25.0) {// return to player
                        this.tamable.field_70170_p.func_217376_c(
                                new ItemEntity(this.tamable.field_70170_p, this.tamable.func_226277_ct_(),
                                        this.tamable.func_226278_cu_(), this.tamable.func_226281_cx_(),
                                        FilledMapItem.func_195952_a(this.tamable.field_70170_p, this.tamable.ObjectiveTarget2.func_177958_n(), this.tamable.ObjectiveTarget2.func_177952_p(), (byte) 0, true, false)));
                        this.tamable.ObjectiveProgress = 2;
                    }
                    // The path aims one block above the target so it ends on top of it.
                    this.path = this.tamable.func_70661_as().func_225466_a(this.tamable.CheckObjective.func_177958_n(), this.tamable.CheckObjective.func_177956_o() + 1.0, this.tamable.CheckObjective.func_177952_p(), 0);
                    this.navigation.func_75484_a(this.path, this.speedModifier);
                }
            }
        }
    }

    /**
     * The unit walks to ObjectiveTarget and runs the block there. A miner digs down its column; a
     * mortar, porter or control block runs a countdown started by action. Phase 1 means returning
     * after a teleport.
     */
    public static class OperateOrder extends Goal {
        private final EntityTrain tamable;
        private LivingEntity owner;
        private final double speedModifier;
        private final PathNavigator navigation;
        private int timeToRecalcPath;
        private Path path;
        private int exe;
        private String exeType;
        private BlockPos exePlace;
        private int bomb;
        private int mining;
        private List<ItemStack> drops = new ArrayList<ItemStack>();

        public OperateOrder(EntityTrain tameableIn, double speed) {
            this.tamable = tameableIn;
            this.speedModifier = speed;
            this.navigation = tameableIn.func_70661_as();
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean func_75250_a() {
            if (this.tamable.Objective == "Operate" && this.tamable.ObjectiveTarget != null) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean func_75253_b() {
            if (this.tamable.Objective == "Operate" && this.tamable.ObjectiveTarget != null) {
                if (this.tamable.CheckObjective != this.tamable.ObjectiveTarget) {
                    return false;
                } else {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void func_75249_e() {
            this.owner = this.tamable.getOwner();
            this.timeToRecalcPath = 0;
            // CheckObjective is set to the ObjectiveTarget object itself. func_75253_b compares
            // references, so giving ObjectiveTarget a new instance ends the goal.
            this.tamable.CheckObjective = this.tamable.ObjectiveTarget;
            this.tamable.ObjectiveProgress = 0;
            // Movement and attacks are off while operating. They come back in func_75251_c and
            // when phase 1 begins.
            this.tamable.allowMove = false;
            this.tamable.canAttack = false;
            this.mining = 0;
        }

        @Override
        public void func_75251_c() {
            this.tamable.allowMove = true;
            this.tamable.canAttack = true;
        }

        @Override
        public void func_75246_d() {
            if (this.exeType != null && this.exe > 0) {
                exe--;
                if (exe == 80 && this.exeType == "Mortar") {
                    this.tamable.field_70170_p.func_184133_a(null, this.exePlace, ModSounds.MUSIC_MORTAR.get(), SoundCategory.HOSTILE, 3F, 1.0F);
                }
                // At 20 ticks left the queued action fires. Mortar countdowns start at 90 or more,
                // so the warning sound at 80 always plays before the shot.
                if (exe == 20) {// shoot
                    switch (this.exeType) {
                        case "Mortar":
                            Explosion.Mode boom = Explosion.Mode.NONE;
                            // The first blast, power 3 in mode NONE, breaks no blocks. The second,
                            // power 1, sets fires and breaks blocks.
                            this.tamable.field_70170_p.func_217385_a(null, this.exePlace.func_177958_n(), this.exePlace.func_177956_o(), this.exePlace.func_177952_p(), 3F, boom);
                            this.tamable.field_70170_p.func_217398_a(null, this.exePlace.func_177958_n(), this.exePlace.func_177956_o(), this.exePlace.func_177952_p(), 1F, true, Explosion.Mode.DESTROY);
                            break;
                        case "Teleport":
                            // Phase 1 makes the tick walk back to the mechanism, or to the owner
                            // when tame.
                            this.tamable.ObjectiveProgress = 1;
                            this.tamable.func_70634_a(this.exePlace.func_177958_n(), this.exePlace.func_177956_o(), this.exePlace.func_177952_p());
                            // The pitch is 1 divided by 0.95 to 1.05, about 0.95 to 1.05.
                            this.tamable.func_184185_a(SoundEvents.field_187534_aX, 1.0F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
                            this.tamable.func_184185_a(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
                            break;
                        case "ControlsOn":
                            this.tamable.func_184185_a(ModSounds.MI_YES.get(), 1.0F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
                            this.tamable.field_70170_p.func_180501_a(this.tamable.ObjectiveTarget, ModBlocks.MITOPIUM_CONTROLS.get().func_176223_P(), 3);
                            break;
                        case "ControlsOff":
                            this.tamable.func_184185_a(ModSounds.MI_YES.get(), 1.0F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
                            this.tamable.field_70170_p.func_180501_a(this.tamable.ObjectiveTarget, ModBlocks.MITOPIUM_CONTROLS_INACTIVE.get().func_176223_P(), 3);
                            break;
                    }
                }
                // Only Teleport clears exeType at zero. The other kinds keep it, but the exe > 0
                // guard stops them from repeating.
                if (this.exe == 0 && this.exeType == "Teleport") {// Teleport ending
                    this.tamable.func_184185_a(ModSounds.MUSIC_NOTE.get(), 1.0F, 1.0F);
                    this.exeType = null;
                }
            }
            if (!this.tamable.isTame()) {
                // Untamed units re-roll this timer to 600-999 ticks. While the mechanism is an
                // active mortar, a random nearby player becomes the next target in action; an
                // empty search leaves action as it was.
                if (--this.bomb <= 0) {
                    this.bomb = 600 + this.tamable.func_70681_au().nextInt(400);
                    if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_MORTAR.get().func_176223_P()) {
                        // The cast expects the EntityTrain to be an EntityMi.
                        List<PlayerEntity> targets = ((EntityMi) this.tamable).findPlayers(this.tamable, 220D, 48D, true);
                        if (!targets.isEmpty()) {
                            this.tamable.action = targets.get(this.tamable.func_70681_au().nextInt(targets.size())).func_233580_cy_();
                        }
                    }
                }
            }
            if (--this.timeToRecalcPath <= 0) {
                // An untamed unit with a spent mortar or porter gives up once a player is within 8
                // blocks. The mechanism block is removed without drops and Objective is cleared,
                // which ends the goal at the next continue check. The return also skips resetting
                // the timer.
                if (!this.tamable.isTame() && (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_MORTAR_INACTIVE.get().func_176223_P() || this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_PORTER_INACTIVE.get().func_176223_P())) {// Task Fail
                    List<PlayerEntity> targets = ((EntityMi) this.tamable).findPlayers(this.tamable, 8D, 8D, false);
                    if (!targets.isEmpty()) {
                        this.tamable.field_70170_p.func_175655_b(this.tamable.ObjectiveTarget, false);
                        this.tamable.Objective = null;
                        return;
                    }
                }
                this.timeToRecalcPath = 60;
                if (!this.tamable.func_110167_bD()) {
                    if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_MINER.get().func_176223_P() || this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_MINER_INACTIVE.get().func_176223_P()) {
                        World world = this.tamable.field_70170_p;
                        BlockPos pos = this.tamable.func_233580_cy_();
                        if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_MINER.get().func_176223_P()) {
                            boolean go = true;
                            BlockPos chop = this.tamable.ObjectiveTarget;
                            // Non-solid blocks are passed over inside the loop, so one pass digs
                            // at most one solid block. mining keeps its depth between passes, so
                            // the next pass resumes one block lower.
                            while (go) {
                                this.mining++;
                                chop = this.tamable.ObjectiveTarget.func_177979_c(this.mining);
                                // The stop test runs before the solid test. Digging ends below y
                                // 3, at a block with harvest level above 2, or at one matching
                                // Blocks.field_150357_h; any of these resets the depth and
                                // switches the miner off.
                                if (chop.func_177956_o() < 3 || this.tamable.field_70170_p.func_180495_p(chop).getHarvestLevel() > 2 || world.func_180495_p(chop).func_203425_a(Blocks.field_150357_h)) {
                                    go = false;
                                    this.mining = 0;
                                    this.tamable.field_70170_p.func_180501_a(this.tamable.ObjectiveTarget, ModBlocks.MITOPIUM_MINER_INACTIVE.get().func_176223_P(), 3);
                                } else if (this.tamable.field_70170_p.func_180495_p(chop).func_185904_a().func_76220_a()) {
                                    // The block's item is recorded before the block is replaced.
                                    // It is handed out only once the owner comes within 4 blocks.
                                    this.drops.add(this.tamable.field_70170_p.func_180495_p(chop).func_177230_c().func_199767_j().func_190903_i());
                                    this.tamable.field_70170_p.func_180501_a(chop, ModBlocks.MISTRUM_SOIL.get().func_176223_P(), 3);
                                    go = false;
                                }
                            }
                        }
                        if (this.owner != null && !this.drops.isEmpty() && this.tamable.func_70032_d(this.owner) < 4.0F) {
                            for (ItemStack it : this.drops) {
                                world.func_217376_c(new ItemEntity(world, pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, it));
                            }
                            // A fresh list replaces the handed-out one so each stack drops once.
                            this.drops = new ArrayList<ItemStack>();
                        }
                    } else if (this.tamable.action != null) {// Mortar shoot at enemies, Porter
                        // A new action starts only when no countdown is running. action is cleared
                        // below either way, so a request that arrives mid-countdown is dropped.
                        if (this.exe <= 0) {
                            if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_MORTAR.get().func_176223_P()) {
                                // The inactive mortar block stops the untamed bomb timer from
                                // choosing targets and makes the task-fail check apply.
                                this.tamable.field_70170_p.func_180501_a(this.tamable.ObjectiveTarget, ModBlocks.MITOPIUM_MORTAR_INACTIVE.get().func_176223_P(), 3);
                                // Countdowns run 90-149 ticks for the mortar, 60-139 for the
                                // porter and 30-49 for controls. All exceed 20, so each reaches
                                // the firing tick.
                                this.exe = 90 + this.tamable.func_70681_au().nextInt(60);
                                this.exeType = "Mortar";
                                // The impact point is offset -8 to 7 blocks on each horizontal
                                // axis from the target, then moved to the world surface.
                                this.exePlace = this.tamable.action.func_177982_a(this.tamable.func_70681_au().nextInt(16) - 8, 0, this.tamable.func_70681_au().nextInt(16) - 8);
                                this.exePlace = this.tamable.field_70170_p.func_205770_a(Heightmap.Type.WORLD_SURFACE, this.exePlace);
                            } else if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_PORTER.get().func_176223_P() && this.tamable.ObjectiveProgress == 0) {
                                this.tamable.field_70170_p.func_180501_a(this.tamable.ObjectiveTarget, ModBlocks.MITOPIUM_PORTER_INACTIVE.get().func_176223_P(), 3);
                                this.exe = 60 + this.tamable.func_70681_au().nextInt(80);
                                this.exeType = "Teleport";
                                // Teleport offsets range from -5 to 4 on each horizontal axis
                                // before the point is moved to the surface.
                                this.exePlace = this.tamable.action.func_177982_a(this.tamable.func_70681_au().nextInt(10) - 5, 0, this.tamable.func_70681_au().nextInt(10) - 5);
                                this.exePlace = this.tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, this.exePlace);
                            } else if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_CONTROLS.get().func_176223_P()) {
                                this.exe = 30 + this.tamable.func_70681_au().nextInt(20);
                                this.exeType = "ControlsOff";
                            } else if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_CONTROLS_INACTIVE.get().func_176223_P()) {
                                this.exe = 30 + this.tamable.func_70681_au().nextInt(20);
                                this.exeType = "ControlsOn";
                            }
                        }
                        this.tamable.action = null;
                    }
                    if (this.tamable.ObjectiveProgress == 1) {// back to mechanism
                        this.tamable.allowMove = true;
                        this.tamable.canAttack = true;
                        // A new path is set only when func_75500_f() is true; otherwise the
                        // current one is kept.
                        if (this.tamable.func_70661_as().func_75500_f()) {
                            if (this.tamable.isTame()) {
                                this.path = this.tamable.func_70661_as().func_75494_a(this.owner, 0);
                            } else {
                                this.path = this.tamable.func_70661_as().func_225466_a(this.tamable.ObjectiveTarget.func_177958_n(), this.tamable.ObjectiveTarget.func_177956_o(), this.tamable.ObjectiveTarget.func_177952_p(), 0);
                            }
                            this.navigation.func_75484_a(this.path, this.speedModifier);
                        }
                        // Within about 14 blocks of the mechanism (squared distance under 200),
                        // the return ends and phase 0 resumes.
                        if (this.tamable.func_70092_e(this.tamable.ObjectiveTarget.func_177958_n(), this.tamable.ObjectiveTarget.func_177956_o(), this.tamable.ObjectiveTarget.func_177952_p()) < 200.0) {
                            this.tamable.ObjectiveProgress = 0;// you ended Operating
                        }
                    } else {// go to the mechanism
                        this.path = this.tamable.func_70661_as().func_225466_a(this.tamable.CheckObjective.func_177958_n(), this.tamable.CheckObjective.func_177956_o() + 1.0, this.tamable.CheckObjective.func_177952_p(), 0);
                        this.navigation.func_75484_a(this.path, this.speedModifier);
                    }
                }
            }
        }
    }

    public static class ExecuteTactic extends Goal {
        private final EntityMi tamable;
        private final double speedModifier;
        private final PathNavigator navigation;
        private int timeToRecalcPath;
        private Path path;
        private String executing;
        private double go;
        private boolean peace = false;
        private BlockPos targetblock;

        public ExecuteTactic(EntityMi tameableIn, double speed) {
            this.tamable = tameableIn;
            this.speedModifier = speed;
            this.navigation = tameableIn.func_70661_as();
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean func_75250_a() {
            if (this.tamable.Tactic == "") {
                return false;
            }
            return true;
        }

        @Override
        public boolean func_75253_b() {
            // The tactic runs while Tactic is still the same object as executing and TacticTimer
            // is at least 1.
            if (this.tamable.Tactic == this.executing && this.tamable.TacticTimer >= 1) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void func_75249_e() {// set up the current tactic
            this.timeToRecalcPath = 0;
            this.executing = this.tamable.Tactic;
            // The default speed is 1.3 times the base. Surround uses 1.5, Evacuate and Escape 1.4,
            // and Surrender 1.0.
            this.go = this.speedModifier * 1.3D;
            switch (this.tamable.Tactic) {
                case "Camp":
                    this.peace = true;
                    // 200 ticks is 10 seconds. The two false arguments make the effect non-ambient
                    // and hide its particles.
                    this.tamable.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 0, false, false));
                    break;
                case "Sow":
                    this.peace = true;
                    break;
                case "Resources":
                    this.peace = true;
                    break;
                case "Surround":
                    this.tamable.func_195064_c(new EffectInstance(Effects.field_76444_x, 60, 0, false, false));
                    this.go = this.speedModifier * 1.5D;
                    break;
                case "Evacuate":
                    this.go = this.speedModifier * 1.4D;
                    this.tamable.canAttack = false;
                    // Only a target within 10 blocks gets the 80-tick effect and the sound. The
                    // pitch is 1 divided by 0.9 to 1.1, about 0.91 to 1.11.
                    if (this.tamable.func_70638_az() != null && this.tamable.func_70032_d(this.tamable.func_70638_az()) < 10.0F) {
                        this.tamable.func_70638_az().func_195064_c(new EffectInstance(Effects.field_76440_q, 80, 0, false, false));
                        this.tamable.func_184185_a(SoundEvents.field_187625_bm, 3.0F, 1.0F / (this.tamable.field_70146_Z.nextFloat() * 0.2F + 0.9F));
                    }
                    // The instanceof check also fails when func_184187_bx() is null. The
                    // EntityLoon takes the same Tactic and TacticPos so both follow it.
                    if (this.tamable.func_184218_aH() && this.tamable.func_184187_bx() instanceof EntityLoon) {
                        ((EntityLoon) this.tamable.func_184187_bx()).Tactic = this.tamable.Tactic;
                        ((EntityLoon) this.tamable.func_184187_bx()).TacticPos = this.tamable.TacticPos;
                    }
                    break;
                case "Escape":
                    this.go = this.speedModifier * 1.4D;
                    this.tamable.canAttack = false;
                    if (this.tamable.func_184218_aH() && this.tamable.func_184187_bx() instanceof EntityLoon) {
                        ((EntityLoon) this.tamable.func_184187_bx()).Tactic = this.tamable.Tactic;
                        ((EntityLoon) this.tamable.func_184187_bx()).TacticPos = this.tamable.TacticPos;
                    }
                    break;
                case "Surrender":
                    this.tamable.Peace = true;
                    this.go = this.speedModifier * 1.0D;
                    this.tamable.canAttack = false;
                    this.tamable.field_70767_i.func_75660_a();
                    // The held stack's item goes to func_199703_a, then the stack shrinks by one;
                    // the offhand is handled the same way.
                    if (this.tamable.func_184582_a(EquipmentSlotType.MAINHAND) != null) {
                        this.tamable.func_199703_a(this.tamable.func_184582_a(EquipmentSlotType.MAINHAND).func_77973_b());
                        this.tamable.func_184582_a(EquipmentSlotType.MAINHAND).func_190918_g(1);
                    }
                    if (this.tamable.func_184582_a(EquipmentSlotType.OFFHAND) != null) {
                        this.tamable.func_199703_a(this.tamable.func_184582_a(EquipmentSlotType.OFFHAND).func_77973_b());
                        this.tamable.func_184582_a(EquipmentSlotType.OFFHAND).func_190918_g(1);
                    }
                    break;
                case "Descend":
                    // Amplifier 1 is the second level. The same effect goes to an EntityLoon from
                    // func_184187_bx().
                    this.tamable.func_195064_c(new EffectInstance(Effects.field_204839_B, 100, 1, false, false));
                    if (this.tamable.func_184218_aH() && this.tamable.func_184187_bx() instanceof EntityLoon) {
                        ((EntityLoon) this.tamable.func_184187_bx()).func_195064_c(new EffectInstance(Effects.field_204839_B, 100, 1, false, false));
                    }
                    // A timer of 200 keeps func_75253_b true from the start of this tactic.
                    this.tamable.TacticTimer = 200;
                    break;
            }
        }
    }

}
