package entities;

import block.BlockMi_Beacon;
import block.MinfestedBlock;
import block.ModBlocks;

import com.mimedex.ModSounds;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.fluid.Fluids;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fluids.IFluidBlock;

public class EntityMi extends EntityPatrollus implements IRangedAttackMob {

    /**
     * Triggered by notifyHurt(), this waits 20 ticks and then scans a box around the mob, up to 5
     * blocks vertically and 10 horizontally. Each infested block or beacon it finds is set off,
     * and each find has a 50% chance of ending the scan early.
     */
    static class SummonSilverfishGoal extends Goal {
        private final EntityMi silverfish;
        private int lookForFriends;

        public SummonSilverfishGoal(EntityMi pSilverfish) {
            this.silverfish = pSilverfish;
        }

        /**
         * Only an idle, untamed mob is armed, so hits during the countdown do not restart it.
         */
        public void notifyHurt() {
            if (this.lookForFriends == 0 && !this.silverfish.isTame()) {
                this.lookForFriends = 20;
            }
        }

        public boolean func_75250_a() {
            return this.lookForFriends > 0;
        }

        public void func_75246_d() {
            --this.lookForFriends;
            // The scan runs once, on the tick the counter reaches zero. The goal then stops
            // because the counter is no longer positive.
            if (this.lookForFriends <= 0) {
                World world = this.silverfish.field_70170_p;
                Random random = this.silverfish.func_70681_au();
                BlockPos blockpos = this.silverfish.func_233580_cy_();

                // offsets are visited outward from the mob: 0, 1, -1, 2, -2, ...
                for (int i = 0; i <= 5 && i >= -5; i = (i <= 0 ? 1 : 0) - i) {
                    for (int j = 0; j <= 10 && j >= -10; j = (j <= 0 ? 1 : 0) - j) {
                        for (int k = 0; k <= 10 && k >= -10; k = (k <= 0 ? 1 : 0) - k) {
                            // i is the middle offset, so it covers -5..5, while j and k cover
                            // -10..10. Each loop ends when the alternating sequence reaches 6 or
                            // 11.
                            BlockPos blockpos1 = blockpos.func_177982_a(j, i, k);
                            BlockState blockstate = world.func_180495_p(blockpos1);
                            Block block1 = blockstate.func_177230_c();
                            if (block1 instanceof MinfestedBlock) {
                                // If mob griefing is allowed, the infested block is destroyed.
                                // Otherwise it is put back as its host block. Beacons are excluded
                                // from destruction here.
                                if (ForgeEventFactory.getMobGriefingEvent(world, this.silverfish) && !(block1 instanceof BlockMi_Beacon)) {
                                    world.func_225521_a_(blockpos1, true, this.silverfish);
                                } else {
                                    world.func_180501_a(blockpos1, ((MinfestedBlock) block1).getHostBlock().func_176223_P(), 3);
                                }
                                if (random.nextBoolean()) {
                                    return;
                                }
                            } else if (block1 instanceof BlockMi_Beacon) {
                                BlockMi_Beacon beacon = (BlockMi_Beacon) block1;
                                beacon.spawnInfestation(world, blockpos1, this.silverfish.func_233580_cy_());
                                // nextFloat() is in [0,1), so the divisor is in [0.95,1.05) and
                                // the pitch is about 0.95 to 1.05.
                                this.silverfish.func_184185_a(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (this.silverfish.func_70681_au().nextFloat() * 0.1F + 0.95F));
                                world.func_180501_a(blockpos1, ModBlocks.MI_BEACON_INACTIVE.get().func_176223_P(), 3);
                                if (random.nextBoolean()) {
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static class FollowOrder extends Goal {
        private final EntityMi tamable;
        private LivingEntity owner;
        private final double speedModifier;
        private final PathNavigator navigation;
        private int timeToRecalcPath;
        private final float stopDistance;
        private final float startDistance;
        private Path path;

        public FollowOrder(EntityMi pCreature, double pSpeedModifier, float pStartDistance, float pStopDistance, boolean pCanFly) {
            this.tamable = pCreature;
            this.speedModifier = pSpeedModifier;
            this.navigation = pCreature.func_70661_as();
            this.startDistance = pStartDistance;
            this.stopDistance = pStopDistance;
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
            
        }

        /**
         * Distances are compared squared. A startDistance of 10 means the goal starts only beyond
         * 100 squared units, unless the riding check at the end is true.
         */
        public boolean func_75250_a() {
            LivingEntity livingentity = this.tamable.getOwner();
            if (livingentity == null) {
                return false;
            } else if (livingentity.func_175149_v()) {
                return false;
            } else if (this.tamable.Objective != "Follow") {
               return false;
            } else if (this.tamable.func_70068_e(livingentity) < (double)(this.startDistance * this.startDistance) && !this.tamable.func_184218_aH())
            {
               return false;
            } else {
               this.owner = livingentity;
               return true;
            }
         }

         /**
          * The goal ends once navigation reports done, the owner is gone, or the mob is within
          * stopDistance.
          */
         public boolean func_75253_b() {
            if (!this.navigation.func_75500_f()) {
               if (this.tamable.getOwner() == null) return false;
               else
                  if (this.tamable.Objective != "Follow") return false;
                  else            
                     return !(this.tamable.func_70068_e(this.owner) <= (double)(this.stopDistance * this.stopDistance)) || this.tamable.func_184218_aH();
            } else {
               return false;
            }
         }

         public void func_75249_e() {
            this.timeToRecalcPath = 0;
         }

         public void func_75251_c() {
            this.owner = null;
            this.navigation.func_75499_g();
         }

         public void func_75246_d() {
            this.tamable.func_70671_ap().func_75651_a(this.owner, 90.0F, 90.0F);
            // The first tick recalculates at once because the start method sets the counter to 0.
            // After that the path is rebuilt every 10 ticks.
            if (--this.timeToRecalcPath <= 0) {
               this.timeToRecalcPath = 10;
               if (!this.tamable.isObject()) {
                  if (!this.tamable.getOwner().func_184218_aH() && this.tamable.func_184218_aH()) this.tamable.func_184210_p();
                  // The mob joins the owner's mount only when it is closer than 8 blocks and the
                  // mount check passes.
                  if (this.tamable.getOwner().func_184218_aH() && !this.tamable.func_184218_aH() && this.tamable.func_70032_d(this.tamable.getOwner()) < 8 && this.tamable.func_184228_n(this.tamable.getOwner().func_184187_bx())) this.tamable.func_184220_m(this.tamable.getOwner().func_184187_bx());
               }
               if (!this.tamable.func_110167_bD())
               {
                  this.path = this.tamable.func_70661_as().func_75494_a(this.owner, 0);
                  this.navigation.func_75484_a(this.path, this.speedModifier);
                  // 120 squared is about 11 blocks. A pending action is cleared, with sounds, once
                  // the mob is that close to the owner.
                  if (this.tamable.action != null && this.tamable.func_70068_e(this.owner) < 120) {
                     this.tamable.action = null;
                     this.tamable.func_184185_a(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
                     this.tamable.func_184185_a(ModSounds.MUSIC_NOTE.get(), 1.0F, 1.0F);
                  }
               }
            }
         }
    }

    /**
     * Handles the Patrol, Guard, Point, Alarm and Run objectives. Start and stop distances of 3
     * and 2 become 9 and 4 when compared squared.
     */
    public static class GuardOrder extends Goal {
        private final EntityMi tamable;
        private LivingEntity owner;
        private final double speedModifier;
        private final PathNavigator navigation;
        private int timeToRecalcPath;
        private final float stopDistance;
        private final float startDistance;
        private Path path;
        private int sound;
        private double go;

        public GuardOrder(EntityMi pCreature, double pSpeedModifier) {
            this.tamable = pCreature;
            this.speedModifier = pSpeedModifier;
            this.navigation = pCreature.func_70661_as();
            this.startDistance = 3.0f;
            this.stopDistance = 2.0f;
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
            
        }

        public boolean func_75250_a() {   
            // Patrol walks between two points, so it needs ObjectiveTarget2 as well.
            if (this.tamable.Objective == "Patrol" && this.tamable.ObjectiveTarget2 == null) return false;
            else
            if (this.tamable.Objective != "Patrol" && this.tamable.Objective != "Guard" && this.tamable.Objective != "Point" && this.tamable.Objective != "Alarm" && this.tamable.Objective != "Run") return false;
            else
            if (this.tamable.ObjectiveTarget == null) return false;
            else
            if (this.tamable.Objective != "Patrol") {
               // Objectives other than Patrol start only if the mob is at least 3 blocks from the
               // target.
               if (this.tamable.func_70092_e(this.tamable.ObjectiveTarget.func_177958_n(), this.tamable.ObjectiveTarget.func_177956_o(), this.tamable.ObjectiveTarget.func_177952_p()) < (double)(this.startDistance * this.startDistance)) return false;
               else
                  return true;
            } else
               return true;
         }

         public boolean func_75253_b() {
            // Alarm and Run keep running even after navigation reports done.
            if (!this.navigation.func_75500_f() || this.tamable.Objective == "Alarm" || this.tamable.Objective == "Run") {
               if (this.tamable.Objective == "Patrol") return true;
               else
                  if (this.tamable.ObjectiveTarget != null && this.tamable.Objective != "Guard" && this.tamable.Objective != "Point" && this.tamable.Objective != "Alarm" && this.tamable.Objective != "Run") return false;
                  else
                     if (this.tamable.ObjectiveTarget == null) return false;
                     else
                        if (this.tamable.ObjectiveTarget != this.tamable.CheckObjective && this.tamable.Objective != "Run") return false;
                        else
                           if (this.tamable.Objective == "Alarm" || this.tamable.Objective == "Run") return true;
                           else
            return !(this.tamable.func_70092_e(this.tamable.CheckObjective.func_177958_n(), this.tamable.CheckObjective.func_177956_o(), this.tamable.CheckObjective.func_177952_p()) <= (double)(this.stopDistance * this.stopDistance));
            } else {
               return false;
            }
         }

         public void func_75249_e() {
            this.owner = this.tamable.getOwner();
            this.timeToRecalcPath = 0;
            // CheckObjective is the point currently walked to. It starts as ObjectiveTarget and is
            // compared against it to detect a new order.
            this.tamable.CheckObjective = this.tamable.ObjectiveTarget;
            this.tamable.ObjectiveProgress = 0;
            this.sound = 0;
            this.go = this.speedModifier;
            // With a base speed of 1.0, Patrol walks at 0.75 and Run at 1.1.
            if (this.tamable.Objective == "Patrol") this.go *= 0.75;
            if (this.tamable.Objective == "Run") this.go *= 1.1;
            if (this.tamable.Objective == "Guard" || this.tamable.Objective == "Alarm") this.tamable.allowMove = false;
            if (this.tamable.Objective == "Alarm" || this.tamable.Objective == "Run") this.tamable.canAttack = false;
         }

         /**
          * Guard, Alarm and Run keep their movement and attack restrictions after the goal stops.
          */
         public void func_75251_c() {
            if (this.tamable.Objective != "Guard" && this.tamable.Objective != "Alarm" && this.tamable.Objective != "Run") {
               this.tamable.allowMove = true;
               this.tamable.canAttack = true;
            }
         }

         public void func_75246_d() {         
            if (--this.timeToRecalcPath <= 0) {
               // Paths are rebuilt every 40 ticks, or every 10 ticks while an alarm runner heads
               // to the owner.
               this.timeToRecalcPath = 40;
               if (!this.tamable.func_110167_bD()) {
                  // Within 5 blocks (25 squared) of the current patrol point, the mob switches to
                  // the other endpoint.
                  if (this.tamable.Objective == "Patrol" && this.tamable.func_70092_e(this.tamable.CheckObjective.func_177958_n(), this.tamable.CheckObjective.func_177956_o(), this.tamable.CheckObjective.func_177952_p()) < 25.0d) {
                     if (this.tamable.CheckObjective == this.tamable.ObjectiveTarget) this.tamable.CheckObjective = this.tamable.ObjectiveTarget2;
                     else
                     this.tamable.CheckObjective = this.tamable.ObjectiveTarget;                  
                  } else
                  if (this.tamable.ObjectiveProgress == 0 && this.tamable.Objective == "Alarm") {
                     // The scan runs only while progress is 0. Finding enemies sets progress to 1,
                     // which sends the mob to the owner in the else branch.
                     List<EntityMi> enemy = this.alertTargets();
                     if (!enemy.isEmpty()) this.tamable.ObjectiveProgress = 1;        
                  }
                  if (this.tamable.Objective != "Alarm" || this.tamable.ObjectiveProgress != 1) {
                     // Within about 7 blocks (50 squared) of ObjectiveTarget, Run moves on to
                     // ObjectiveTarget2.
                     if (this.tamable.Objective == "Run" && this.tamable.func_70092_e(this.tamable.ObjectiveTarget.func_177958_n(), this.tamable.ObjectiveTarget.func_177956_o(), this.tamable.ObjectiveTarget.func_177952_p()) < 50.0d)
                        this.tamable.ObjectiveProgress = 1;
                     if (this.tamable.ObjectiveProgress == 1) this.tamable.CheckObjective = this.tamable.ObjectiveTarget2;
                     if (this.tamable.CheckObjective != null) {
                        // The path aims one block above the stored point.
                        this.path = this.tamable.func_70661_as().func_225466_a(this.tamable.CheckObjective.func_177958_n(), this.tamable.CheckObjective.func_177956_o() + 1, this.tamable.CheckObjective.func_177952_p(), 0);
                        this.navigation.func_75484_a(this.path, this.go);
                        // When the world check on the mob's position passes, Run ends and the mob
                        // becomes a scout patroller. A 1 in 5 chance makes it patrol leader.
                        if (this.tamable.Objective == "Run" && this.tamable.field_70170_p.func_226660_f_(this.tamable.func_233580_cy_())) {
                           this.tamable.Objective = null;
                           this.tamable.MissionType = "Scout";
                           this.tamable.setPatrolling(true);
                           if (this.tamable.field_70146_Z.nextInt(5) == 0) {
                              this.tamable.patrolLeader = true;
                              this.tamable.findPatrolTarget();
                           }
                     }       
                     }
                  } else {
                     // The alarm runner heads to the owner at 1.5 times the base speed.
                     this.path = this.tamable.func_70661_as().func_75494_a(this.owner, 0);
                     this.navigation.func_75484_a(this.path, this.speedModifier * 1.5d);
                     this.timeToRecalcPath = 10;
                     // Within about 7 blocks of the owner, attacking is enabled. If no enemies
                     // remain, progress returns to 0 so the area is scanned again.
                     if (this.tamable.func_70068_e(this.owner) < 50)
                     {
                         this.tamable.canAttack = true;
                         List<EntityMi> enemy = this.alertTargets();
                         if (enemy.isEmpty()) {
                            this.tamable.canAttack = false;
                            this.tamable.ObjectiveProgress = 0;
                        }
                     } else {
                        // The counter only drops on 10-tick recalculations, so 50 steps is about
                        // 500 ticks between alerts. The first alert plays at once.
                        if (--this.sound <= 0) {
                           this.sound = 50;
                           // The divisor is in [0.8,1.2), so the pitch is about 0.83 to 1.25. The
                           // volume is 3.
                           this.tamable.func_184185_a(ModSounds.MI_ALERT.get(), 3.0F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.4F + 0.8F));
                        }
                     }
                  }
               }
            }
         }
         
         private List<EntityMi> alertTargets() {
            // Counts EntityMi with no owner whose Weapon is not "Train", in the mob's box grown by
            // 45 blocks on every side.
            return this.tamable.field_70170_p.func_175647_a(EntityMi.class, this.tamable.func_174813_aQ().func_186662_g(45.0D), (candidate) -> {
               return candidate.getOwner() == null && candidate.Weapon != "Train";
            });
         }
    }

    /**
     * Digs a one-block-wide staircase in ObjectiveDirection, downward for "Tunnel" and upward for
     * "TunnelUp". At most one block is mined or placed per recalculation.
     */
    public static class TunnelOrder extends Goal {
        private final EntityTrain tamable;
        private final double speedModifier;
        private final PathNavigator navigation;
        private int timeToRecalcPath;
        private Path path;
        private BlockPos position = null;
        private BlockPos mineblock;
        private int rr;
        private int torch;
        private boolean down;
        
        public TunnelOrder(EntityTrain pCreature, double pSpeedModifier) {
            this.tamable = pCreature;
            this.speedModifier = pSpeedModifier;
            this.navigation = pCreature.func_70661_as();
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
            
        }

        public boolean func_75250_a() {
            if (this.tamable.Objective != "Tunnel" && this.tamable.Objective != "TunnelUp") return false;
            else
            if (this.tamable.ObjectiveTarget == null) return false;
            else
            {
                // The direction is fixed when the goal starts. The continue check ends the goal if
                // the order changes from TunnelUp to Tunnel.
                if (this.tamable.Objective == "TunnelUp") this.down = false;
                else this.down = true;
                return true;
            }
         }

         public boolean func_75253_b() {
            if (this.tamable.ObjectiveTarget != this.tamable.CheckObjective) return false;
            else
               if (this.tamable.Objective != "Tunnel" && this.tamable.Objective != "TunnelUp") return false;
               else
                  if (this.tamable.Objective == "Tunnel" && !this.down) return false;
                  else
                     return true;
         }

         public void func_75249_e() {
            this.timeToRecalcPath = 0;
            this.tamable.CheckObjective = this.tamable.ObjectiveTarget;
            this.tamable.ObjectiveProgress = 0;
            this.position = this.tamable.CheckObjective;
         }

         public void func_75251_c() {
         }

         public void func_75246_d() {
            if (--this.timeToRecalcPath <= 0) {
               this.timeToRecalcPath = 10;
               if (!this.tamable.func_110167_bD())
               {
                  this.path = this.tamable.func_70661_as().func_225466_a(this.position.func_177958_n(), this.position.func_177956_o(), this.position.func_177952_p(), 0);
                  this.navigation.func_75484_a(this.path, this.speedModifier);
                  // Progress -1 marks the tunnel as finished. The mob digs only when within 2
                  // blocks (4 squared) of the current step.
                  if (this.tamable.ObjectiveProgress > -1 && this.tamable.func_70092_e(this.position.func_177958_n(), this.position.func_177956_o(), this.position.func_177952_p()) < 4) {
                     // Digging ends below y 11, or after a block with harvest level 3 or more was
                     // hit (rr == 1).
                     if (this.position.func_177956_o() < 11 || this.rr == 1) {
                        this.position = this.tamable.CheckObjective;
                        this.tamable.ObjectiveProgress = -1;
                        if (!this.tamable.isTame()) this.tamable.Objective = null; 
                     } else
                     if (this.tamable.isTame() || this.tamable.ObjectiveProgress <= 27) {
                        this.rr = 0;
                        // The loop repeats only when the mob advances a step without mining or
                        // placing. Every other outcome returns, leaving the next action for the
                        // next recalculation.
                        while (this.rr == 0) { 
                        // Checks the three blocks ahead from top (+2) to bottom (+0). The first
                        // one that is not air or torch and holds no fluid is mined.
                        this.mineblock = this.position.func_177972_a(Direction.func_176733_a(this.tamable.ObjectiveDirection)).func_177984_a().func_177984_a(); 
                        if (this.tamable.field_70170_p.func_180495_p(this.mineblock) != Blocks.field_150350_a.func_176223_P() && this.tamable.field_70170_p.func_180495_p(this.mineblock) != Blocks.field_150478_aa.func_176223_P() && this.tamable.field_70170_p.func_204610_c(this.mineblock) == Fluids.field_204541_a.func_207188_f()) {
                           if (this.tamable.field_70170_p.func_180495_p(this.mineblock).getHarvestLevel() < 3) {
                              this.tamable.field_70170_p.func_175655_b(this.mineblock, false);
                              // Mining adds 50 ticks to the 10-tick wait, giving 60 ticks per
                              // block.
                              this.timeToRecalcPath += 50; 
                              return;
                           } else {
                              this.rr = 1;
                              return;
                           }                        
                        } else {
                           this.mineblock = this.position.func_177972_a(Direction.func_176733_a(this.tamable.ObjectiveDirection)).func_177984_a();
                           if (this.tamable.field_70170_p.func_180495_p(this.mineblock) != Blocks.field_150350_a.func_176223_P() && this.tamable.field_70170_p.func_180495_p(this.mineblock) != Blocks.field_150478_aa.func_176223_P() && this.tamable.field_70170_p.func_204610_c(this.mineblock) == Fluids.field_204541_a.func_207188_f()) {   
                              if (this.tamable.field_70170_p.func_180495_p(this.mineblock).getHarvestLevel() < 3) {
                                 this.tamable.field_70170_p.func_175655_b(this.mineblock, false);
                                 this.timeToRecalcPath += 50; 
                                 return;
                              } else {
                                 this.rr = 1;
                                 return;
                              }  
                           } else {
                              this.mineblock = this.position.func_177972_a(Direction.func_176733_a(this.tamable.ObjectiveDirection));
                              if (this.tamable.field_70170_p.func_180495_p(this.mineblock) != Blocks.field_150350_a.func_176223_P() && this.tamable.field_70170_p.func_180495_p(this.mineblock) != Blocks.field_150478_aa.func_176223_P() && this.tamable.field_70170_p.func_204610_c(this.mineblock) == Fluids.field_204541_a.func_207188_f()) {   
                                 if (this.tamable.field_70170_p.func_180495_p(this.mineblock).getHarvestLevel() < 3) {
                                    this.tamable.field_70170_p.func_175655_b(this.mineblock, false);
                                    this.timeToRecalcPath += 50;
                                    // A torch goes into the freshly mined lowest block once the
                                    // counter passes 5, i.e. after 6 floored steps.
                                    if (this.torch > 5) {
                                       this.tamable.field_70170_p.func_180501_a(this.mineblock, Blocks.field_150478_aa.func_176223_P(), 3);
                                       this.torch = 0;
                                    }
                                    return;
                                 } else {
                                    this.rr = 1;
                                    return;
                                 }  
                              } else {
                                 // With all three blocks ahead clear, the position moves one block
                                 // forward and one block down or up.
                                 if (this.down) this.position = this.position.func_177972_a(Direction.func_176733_a(this.tamable.ObjectiveDirection)).func_177977_b();
                                 else this.position = this.position.func_177972_a(Direction.func_176733_a(this.tamable.ObjectiveDirection)).func_177984_a();
                                 this.mineblock = this.position.func_177977_b().func_177977_b();
                                 // If the floor two blocks below the new step is air or a fluid
                                 // block, a brick is placed there. That step is not counted and
                                 // adds 30 ticks.
                                 if (this.tamable.field_70170_p.func_180495_p(this.mineblock) == Blocks.field_150350_a.func_176223_P() || this.tamable.field_70170_p.func_180495_p(this.mineblock) instanceof IFluidBlock) {
                                    this.tamable.field_70170_p.func_180501_a(this.mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                    this.timeToRecalcPath += 30;
                                    return;
                                 } else this.tamable.ObjectiveProgress++;
                                 this.torch++;
                              }
                           }
                        }   
                     }
                     } else {
                        this.position = this.tamable.CheckObjective;
                        this.tamable.ObjectiveProgress = -1;
                        if (!this.tamable.isTame()) this.tamable.Objective = null; 
                     }
                  }
               }
            }
         }
    }
}
