package entities;
import block.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.fluid.Fluids;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.math.BlockPos;

public class EntityMi extends EntityPatrollus implements IRangedAttackMob {
    /**
     * Goal that raises a structure layer by layer on a 7x7 footprint centred on position.
     * ObjectiveProgress is the current layer index (-1 means idle), and each action places or
     * removes a single block.
     */
    public static class StructureOrder extends Goal {
        private final EntityTrain tamable;
        private final double speedModifier;
        private final PathNavigator navigation;
        /**
         * Countdown in ticks to the next path update and build step. It is reset to 10, and each
         * block action adds 30, so consecutive actions are 40 ticks apart.
         */
        private int timeToRecalcPath;
        private Path path;
        /**
         * Null by default, so it must be assigned before the goal ticks with ObjectiveProgress
         * above -1. It climbs by one block per finished layer.
         */
        private BlockPos position = null;
        private BlockPos mineblock;
        /**
         * Scan state: 0 while searching the current layer, 2 once a block was placed or removed
         * this step, 1 once every layer is done.
         */
        private int rr;
        /**
         * Scan indices 0..6 across the footprint. i1 is the outer loop, so cells are visited
         * (0,0), (0,1) ... (6,6).
         */
        private int i1;
        private int i2;
        private String mission;
        /**
         * Compared against 0, 90, 180 and 270 to choose which side's middle three cells get the
         * side-specific treatment.
         */
        private float strucdir;

        @Override
        public void func_75246_d() {
            // Work happens only when the countdown runs out, not on every tick.
            timeToRecalcPath--;
            if (timeToRecalcPath <= 0) {
                timeToRecalcPath = 10;
                if (!tamable.func_110167_bD()) {
                    path = tamable.func_70661_as().func_225466_a(position.func_177958_n(), position.func_177956_o(), position.func_177952_p(), 0);
                    navigation.func_75484_a(path, speedModifier);
                    // A negative ObjectiveProgress means no structure is in progress.
                    if (tamable.ObjectiveProgress > -1) {
                        // rr is still 1 from the step that completed layer 5. This branch resets
                        // the goal and returns position to CheckObjective.
                        if (rr == 1) {
                            position = tamable.CheckObjective;
                            tamable.ObjectiveProgress = -1;
                            // The objective is cleared only for untamed entities. Tamed ones keep
                            // it.
                            if (!tamable.isTame()) tamable.Objective = null;
                        } else if (tamable.func_70092_e(position.func_177958_n(), position.func_177956_o(), position.func_177952_p()) < 75) {
                            // If the block state at the entity's own position passes this material
                            // check, it paths 5 blocks against its facing to step off the site.
                            // Otherwise it stops moving.
                            if (tamable.field_70170_p.func_180495_p(tamable.func_233580_cy_()).func_185904_a().func_76218_k()) {
                                path = tamable.func_70661_as().func_179680_a(tamable.func_233580_cy_().func_177967_a(tamable.func_174811_aO(), -5), 0);
                                navigation.func_75484_a(path, speedModifier);
                            } else navigation.func_75499_g();
                            // Scan the 7x7 layer around position: clear foreign blocks, then place one block of the current structure layer per tick
                            for (rr = 0; rr == 0; ) {
                                for (i1 = 0; i1 < 7; i1++) {
                                    // The rr <= 0 condition, together with the checks after the
                                    // loops, ends the scan. A break inside the mission switch only
                                    // leaves the switch.
                                    for (i2 = 0; i2 < 7 && rr <= 0; i2++) {
                                        // Indices 0..6 map to offsets -3..+3 around position, on
                                        // the same Y level.
                                        mineblock = position.func_177982_a(i1 - 3, 0, i2 - 3);
                                        // A cell is handled by the mission switch if it holds a
                                        // structure block, the default state of
                                        // Blocks.field_150350_a, or a fluid state other than the
                                        // compared one. Every other cell goes to the removal
                                        // branch.
                                        if (tamable.field_70170_p.func_180495_p(mineblock).func_203425_a(ModBlocks.MISTRUM_CONDUIT.get()) || tamable.field_70170_p.func_180495_p(mineblock) == ModBlocks.MISTRUM_BRICK.get().func_176223_P() || tamable.field_70170_p.func_180495_p(mineblock) == ModBlocks.MISTRUM_PILLAR.get().func_176223_P() || tamable.field_70170_p.func_180495_p(mineblock) == ModBlocks.MISTRUM_CHISELED.get().func_176223_P() || tamable.field_70170_p.func_180495_p(mineblock) == Blocks.field_150350_a.func_176223_P() || tamable.field_70170_p.func_180495_p(mineblock) == ModBlocks.MITOPIUM_PORTER.get().func_176223_P() || tamable.field_70170_p.func_180495_p(mineblock) == ModBlocks.MITOPIUM_MORTAR.get().func_176223_P() || tamable.field_70170_p.func_180495_p(mineblock) == ModBlocks.MI_BEACON.get().func_176223_P() || tamable.field_70170_p.func_180495_p(mineblock) == ModBlocks.MI_RAX.get().func_176223_P() || tamable.field_70170_p.func_180495_p(mineblock) == ModBlocks.MI_CORE.get().func_176223_P() || tamable.field_70170_p.func_204610_c(mineblock) != Fluids.field_204541_a.func_207188_f()) {
                                            // Cells already holding a structure block are left
                                            // alone. The conduit is matched by block, so any of
                                            // its states counts. The other blocks match only their
                                            // default state, so any other state of them goes to
                                            // removal.
                                            if (!tamable.field_70170_p.func_180495_p(mineblock).func_203425_a(ModBlocks.MISTRUM_CONDUIT.get()) && tamable.field_70170_p.func_180495_p(mineblock) != ModBlocks.MISTRUM_BRICK.get().func_176223_P() && tamable.field_70170_p.func_180495_p(mineblock) != ModBlocks.MISTRUM_PILLAR.get().func_176223_P() && tamable.field_70170_p.func_180495_p(mineblock) != ModBlocks.MISTRUM_CHISELED.get().func_176223_P() && tamable.field_70170_p.func_180495_p(mineblock) != ModBlocks.MITOPIUM_PORTER.get().func_176223_P() && tamable.field_70170_p.func_180495_p(mineblock) != ModBlocks.MITOPIUM_MORTAR.get().func_176223_P() && tamable.field_70170_p.func_180495_p(mineblock) != ModBlocks.MI_BEACON.get().func_176223_P() && tamable.field_70170_p.func_180495_p(mineblock) != ModBlocks.MI_RAX.get().func_176223_P() && tamable.field_70170_p.func_180495_p(mineblock) != ModBlocks.MI_CORE.get().func_176223_P()) {
                                                switch (this.mission) {
                                                    case "StructureBarracks":
                                                        // Barracks: the outer ring is handled on every
                                                        // layer, and the full 7x7 only on layers 0 and 5.
                                                        if (i1 == 0 || i1 == 6 || i2 == 0 || i2 == 6 || tamable.ObjectiveProgress == 0 || tamable.ObjectiveProgress == 5) {
                                                            if (tamable.ObjectiveProgress > 0 && tamable.ObjectiveProgress < 4) {
                                                                // The middle three cells of the side selected by
                                                                // strucdir stay open on wall layers 1-3. Breaking
                                                                // out with rr still 0 lets the scan move to the next
                                                                // cell. For example, strucdir 270 leaves i1 == 0, i2
                                                                // 2..4 empty.
                                                                if (i2 > 1 && i2 < 5 && i1 == 0 && strucdir == 270 || i2 > 1 && i2 < 5 && i1 == 6 && strucdir == 180 || i1 > 1 && i1 < 5 && i2 == 0 && strucdir == 90 || i1 > 1 && i1 < 5 && i2 == 6 && strucdir == 0)
                                                                    break;
                                                                // The four outer corners are pillars, and the rest
                                                                // of the wall is chiseled on layers 1 and 3 and
                                                                // brick on layer 2.
                                                                if (i1 == 0 && i2 == 0 || i1 == 6 && i2 == 0 || i1 == 0 && i2 == 6 || i1 == 6 && i2 == 6)
                                                                    tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
                                                                else
                                                                    if (tamable.ObjectiveProgress == 1 || tamable.ObjectiveProgress == 3)
                                                                        tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
                                                                    else
                                                                        tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                                                timeToRecalcPath += 30;
                                                                rr = 2;
                                                                break;
                                                            } else if (tamable.ObjectiveProgress == 0 || tamable.ObjectiveProgress == 4 || i1 > 0 && i1 < 6 && i2 > 0 && i2 < 6 && tamable.ObjectiveProgress == 5) {
                                                                tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                                                if (tamable.ObjectiveProgress == 0 && i1 == 3 && i2 == 3) {
                                                                    // The block above the centre is placed first. The
                                                                    // centre brick just set is then replaced by the
                                                                    // core.
                                                                    tamable.field_70170_p.func_180501_a(mineblock.func_177984_a(), ModBlocks.MI_RAX.get().func_176223_P(), 3);
                                                                    tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MI_CORE.get().func_176223_P(), 3);
                                                                }
                                                                timeToRecalcPath += 30;
                                                                rr = 2;
                                                                // (5,5) is the last interior cell in scan order, so
                                                                // the units appear with the final roof block. If
                                                                // that cell already holds a structure block, nothing
                                                                // is placed there and the spawn is skipped.
                                                                if (tamable.ObjectiveProgress == 5 && i1 == 5 && i2 == 5) {
                                                                    tamable.spawnUnit(ModEntities.MI.get(), "Point", "Spear", tamable.field_70170_p, tamable.ObjectiveTarget.func_177963_a(1.5, 2d, 0d), false);
                                                                    tamable.spawnUnit(ModEntities.MI.get(), "Point", "Spear", tamable.field_70170_p, tamable.ObjectiveTarget.func_177963_a(-0.5, 2d, 0d), false);
                                                                    tamable.spawnUnit(ModEntities.MI.get(), "Point", "Spear", tamable.field_70170_p, tamable.ObjectiveTarget.func_177963_a(0d, 2d, 1.5), false);
                                                                    tamable.spawnUnit(ModEntities.MI.get(), "Point", "Spear", tamable.field_70170_p, tamable.ObjectiveTarget.func_177963_a(0d, 2d, -0.5), false);
                                                                }
                                                                break;
                                                            }
                                                        } else if ((i1 == 1 || i1 == 5 || i2 == 1 || i2 == 5) && tamable.ObjectiveProgress == 1) {
                                                            tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_CONDUIT.get().func_176223_P(), 3);
                                                            timeToRecalcPath += 30;
                                                            rr = 2;
                                                        }
                                                        break;
                                                    case "StructurePorterPlant":
                                                        // Porter plant builds layers 0-4 only. Layer 5
                                                        // matches nothing here, so only foreign blocks are
                                                        // removed before the goal completes.
                                                        if (tamable.ObjectiveProgress < 5) {
                                                            if (tamable.ObjectiveProgress > 0) {
                                                                if (i1 == 0 || i1 == 6 || i2 == 0 || i2 == 6) {
                                                                    // On layers 1-4, the middle three cells of each side
                                                                    // get chiseled blocks, except the side selected by
                                                                    // strucdir, which stays open. Ring corners and side
                                                                    // ends stay empty.
                                                                    if (i2 > 1 && i2 < 5 && i1 == 0 && strucdir != 270) {
                                                                        tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
                                                                        timeToRecalcPath += 30;
                                                                        rr = 2;
                                                                        break;
                                                                    } else if (i2 > 1 && i2 < 5 && i1 == 6 && strucdir != 180) {
                                                                        tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
                                                                        timeToRecalcPath += 30;
                                                                        rr = 2;
                                                                        break;
                                                                    } else if (i1 > 1 && i1 < 5 && i2 == 0 && strucdir != 90) {
                                                                        tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
                                                                        timeToRecalcPath += 30;
                                                                        rr = 2;
                                                                        break;
                                                                    } else if (i1 > 1 && i1 < 5 && i2 == 6 && strucdir != 0) {
                                                                        tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
                                                                        timeToRecalcPath += 30;
                                                                        rr = 2;
                                                                    }
                                                                    break;
                                                                } else {
                                                                    // The inner-ring corners become pillars on every
                                                                    // layer 1-4.
                                                                    if (i1 == 1 && i2 == 5 || i1 == 1 && i2 == 1 || i1 == 5 && i2 == 1 || i1 == 5 && i2 == 5) {
                                                                        tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
                                                                        timeToRecalcPath += 30;
                                                                        rr = 2;
                                                                        // (5,5) is the last inner-ring corner scanned, so on
                                                                        // layer 4 the porters and their four operators are
                                                                        // placed together with it.
                                                                        if (tamable.ObjectiveProgress == 4 && i1 == 5 && i2 == 5) {
                                                                            tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177982_a(1, 0, 1), ModBlocks.MITOPIUM_PORTER.get().func_176223_P(), 3);
                                                                            tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177982_a(1, 0, -1), ModBlocks.MITOPIUM_PORTER.get().func_176223_P(), 3);
                                                                            tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177982_a(-1, 0, 1), ModBlocks.MITOPIUM_PORTER.get().func_176223_P(), 3);
                                                                            tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177982_a(-1, 0, -1), ModBlocks.MITOPIUM_PORTER.get().func_176223_P(), 3);
                                                                            tamable.spawnUnit(ModEntities.MI.get(), "Operate", "Spear", tamable.field_70170_p, tamable.ObjectiveTarget.func_177963_a(1.5, 1d, 1.5), false);
                                                                            tamable.spawnUnit(ModEntities.MI.get(), "Operate", "Spear", tamable.field_70170_p, tamable.ObjectiveTarget.func_177963_a(1.5, 1d, -0.5), false);
                                                                            tamable.spawnUnit(ModEntities.MI.get(), "Operate", "Spear", tamable.field_70170_p, tamable.ObjectiveTarget.func_177963_a(-0.5, 1d, 1.5), false);
                                                                            tamable.spawnUnit(ModEntities.MI.get(), "Operate", "Spear", tamable.field_70170_p, tamable.ObjectiveTarget.func_177963_a(-0.5, 1d, -0.5), false);
                                                                        }
                                                                        break;
                                                                    } else if (tamable.ObjectiveProgress == 4 && (i1 == 1 || i1 == 5 || i2 == 1 || i2 == 5)) {
                                                                        tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                                                        timeToRecalcPath += 30;
                                                                        rr = 2;
                                                                        break;
                                                                    } else if (tamable.ObjectiveProgress == 1 && (i1 == 1 || i1 == 5 || i2 == 1 || i2 == 5)) {
                                                                        tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_CONDUIT.get().func_176223_P(), 3);
                                                                        timeToRecalcPath += 30;
                                                                        rr = 2;
                                                                    }
                                                                    break;
                                                                }
                                                            } else {
                                                                // Layer 0 is a brick floor with the core at the
                                                                // centre.
                                                                tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                                                if (tamable.ObjectiveProgress == 0 && i1 == 3 && i2 == 3)
                                                                    tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MI_CORE.get().func_176223_P(), 3);
                                                                timeToRecalcPath += 30;
                                                                rr = 2;
                                                            }
                                                        }
                                                        break;
                                                    case "StructureMortarBattlements":
                                                        // Mortar battlements builds layers 0-2, and layers
                                                        // 3-5 only remove foreign blocks.
                                                        if (tamable.ObjectiveProgress < 3) {
                                                            if (tamable.ObjectiveProgress > 0) {
                                                                if (i1 == 0 || i1 == 6 || i2 == 0 || i2 == 6) {
                                                                    // Here the side middles are skipped except on the
                                                                    // strucdir side, which gets a full wall of pillars.
                                                                    // Corners and side ends become pillars on every
                                                                    // side.
                                                                    if (i2 > 1 && i2 < 5 && i1 == 0 && strucdir != 270) {
                                                                        break;
                                                                    } else if (i2 > 1 && i2 < 5 && i1 == 6 && strucdir != 180) {
                                                                        break;
                                                                    } else if (i1 > 1 && i1 < 5 && i2 == 0 && strucdir != 90) {
                                                                        break;
                                                                    } else if (i1 > 1 && i1 < 5 && i2 == 6 && strucdir != 0) {
                                                                        break;
                                                                    } else {
                                                                        tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
                                                                        timeToRecalcPath += 30;
                                                                        rr = 2;
                                                                        // (6,6) is the last cell scanned, so the mortars and
                                                                        // their four units are placed together with the
                                                                        // final block of layer 2.
                                                                        if (tamable.ObjectiveProgress == 2 && i1 == 6 && i2 == 6) {
                                                                            tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177982_a(2, 1, 2), ModBlocks.MITOPIUM_MORTAR.get().func_176223_P(), 3);
                                                                            tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177982_a(2, 1, -2), ModBlocks.MITOPIUM_MORTAR.get().func_176223_P(), 3);
                                                                            tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177982_a(-2, 1, 2), ModBlocks.MITOPIUM_MORTAR.get().func_176223_P(), 3);
                                                                            tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177982_a(-2, 1, -2), ModBlocks.MITOPIUM_MORTAR.get().func_176223_P(), 3);
                                                                            tamable.spawnUnit(ModEntities.MI.get(), "Operate", "", tamable.field_70170_p, tamable.ObjectiveTarget.func_177963_a(2.5, 2d, 2.5), false);
                                                                            tamable.spawnUnit(ModEntities.MI.get(), "Operate", "", tamable.field_70170_p, tamable.ObjectiveTarget.func_177963_a(2.5, 2d, -1.5), false);
                                                                            tamable.spawnUnit(ModEntities.MI.get(), "Operate", "", tamable.field_70170_p, tamable.ObjectiveTarget.func_177963_a(-1.5, 2d, 2.5), false);
                                                                            tamable.spawnUnit(ModEntities.MI.get(), "Operate", "", tamable.field_70170_p, tamable.ObjectiveTarget.func_177963_a(-1.5, 2d, -1.5), false);
                                                                        }
                                                                        break;
                                                                    }
                                                                } else if (tamable.ObjectiveProgress == 1 && (i1 == 1 || i1 == 5 || i2 == 1 || i2 == 5)) {
                                                                    tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_CONDUIT.get().func_176223_P(), 3);
                                                                    timeToRecalcPath += 30;
                                                                    rr = 2;
                                                                }
                                                            } else {
                                                                tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                                                if (tamable.ObjectiveProgress == 0 && i1 == 3 && i2 == 3)
                                                                    tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MI_CORE.get().func_176223_P(), 3);
                                                                timeToRecalcPath += 30;
                                                                rr = 2;
                                                            }
                                                        }
                                                    // The case above has no break, but the empty default
                                                    // makes the fall-through harmless.
                                                    default:
                                                }
                                            }
                                        } else {
                                            // Blocks with harvest level 3 or more are not removed.
                                            if (tamable.field_70170_p.func_180495_p(mineblock).getHarvestLevel() < 3) {
                                                tamable.field_70170_p.func_175655_b(mineblock, false);
                                                timeToRecalcPath += 30;
                                                rr = 2;
                                            }
                                            break;
                                        }
                                    }
                                    // Stops scanning rows as soon as one action happened in this
                                    // step.
                                    if (rr > 0) break;
                                }
                                if (rr > 0) break;
                                // The layer needed nothing, so the build moves one block up and
                                // advances the layer index.
                                position = position.func_177984_a();
                                tamable.ObjectiveProgress++;
                                switch (this.mission) {
                                    default:
                                        // Every mission completes after layer 5. Setting rr to 1
                                        // ends the loop, and the reset runs at the next update.
                                        if (tamable.ObjectiveProgress > 5) rr = 1;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
