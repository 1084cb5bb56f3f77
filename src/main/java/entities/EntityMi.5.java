package entities;
import block.ModBlocks;
import java.util.EnumSet;

import net.minecraft.block.Blocks;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.fluid.Fluids;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;

public class EntityMi extends EntityPatrollus implements IRangedAttackMob {

	/**
	 * Goal that digs a tunnel from ObjectiveTarget along ObjectiveDirection and lines it with
	 * brick. rr is 0 while stepping, 1 after hitting a block of harvest level 3 or more, and -1
	 * once a floor or ceiling brick was placed this tick.
	 */
	public static class PathOrder extends Goal {
		private final EntityTrain tamable;
		private final double speedModifier;
		private final PathNavigator navigation;
		private int timeToRecalcPath;
		private Path path;
		private BlockPos position = null;
		private BlockPos mineblock;
		private int rr;
		private int index;
		private int torchCounter;

		public PathOrder(EntityTrain trainIn, double speedIn) {
			this.tamable = trainIn;
			this.speedModifier = speedIn;
			this.navigation = trainIn.func_70661_as();
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean func_75253_b() {
			// A new ObjectiveTarget ends this goal, so the start method runs again with a fresh
			// position and zero progress.
			if (tamable.ObjectiveTarget == tamable.CheckObjective && tamable.Objective == "Path") {
				return true;
			} else {
				return false;
			}
		}

		public boolean func_75250_a() {
			if (tamable.Objective != "Path") {
				return false;
			}
			if (tamable.ObjectiveTarget == null) {
				return false;
			}
			return true;
		}

		@Override
		public void func_75249_e() {
			// The tick decrements before testing, so a zero here makes the first tick do work at
			// once.
			this.timeToRecalcPath = 0;
			tamable.CheckObjective = tamable.ObjectiveTarget;
			tamable.ObjectiveProgress = 0;
			position = tamable.CheckObjective;
		}

		@Override
		public void func_75251_c() {

		}

		@Override
		public void func_75246_d() {
			// Work runs at most every 10 ticks. Each broken block adds 50 and each placed brick
			// adds 20, so heavier steps delay the next one.
			if (--this.timeToRecalcPath <= 0) {
				this.timeToRecalcPath = 10;
				if (!this.tamable.func_110167_bD()) {
					path = tamable.func_70661_as().func_225466_a(position.func_177958_n(), position.func_177956_o(),
							position.func_177952_p(), 0);
					this.navigation.func_75484_a(path, this.speedModifier);
					if (tamable.ObjectiveProgress > -1
							&& tamable.func_70092_e(position.func_177958_n(), position.func_177956_o(),
									position.func_177952_p()) < 4) {
						// A tame builder stops after 100 steps and an untame one after 25; rr == 1
						// stops it early. Progress -1 blocks all further work through the check
						// above.
						if (tamable.ObjectiveProgress > 100 || rr == 1
								|| (!tamable.isTame() && tamable.ObjectiveProgress > 25)) {
							position = tamable.CheckObjective;
							tamable.ObjectiveProgress = -1;
							if (!tamable.isTame()) {
								tamable.Objective = null;
							}
						} else {
							rr = 0;
							// Advances one column per pass. It leaves the loop only after breaking
							// or meeting a hard block, or after placing a floor or ceiling brick,
							// so an already lined stretch is crossed within one tick.
							while (rr == 0) {
								// Clear the two blocks ahead, one step at a time
								mineblock = position
										.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection))
										.func_177984_a().func_177984_a();
								// The upper cell is handled before the lower one. Air, torches and
								// cells holding a fluid are left alone, so torches placed earlier
								// are never mined.
								if (tamable.field_70170_p.func_180495_p(mineblock) != Blocks.field_150350_a.func_176223_P()
										&& tamable.field_70170_p.func_180495_p(mineblock) != Blocks.field_150478_aa.func_176223_P()
										&& tamable.field_70170_p.func_204610_c(mineblock) == Fluids.field_204541_a.func_207188_f()) {
									if (tamable.field_70170_p.func_180495_p(mineblock).getHarvestLevel() < 3) {
										tamable.field_70170_p.func_175655_b(mineblock, false);
									} else {
										rr = 1;
									}
									timeToRecalcPath += 50;
									break;
								}
								mineblock = position
										.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection)).func_177984_a();
								if (tamable.field_70170_p.func_180495_p(mineblock) != Blocks.field_150350_a.func_176223_P()
										&& tamable.field_70170_p.func_180495_p(mineblock) != Blocks.field_150478_aa.func_176223_P()
										&& tamable.field_70170_p.func_204610_c(mineblock) == Fluids.field_204541_a.func_207188_f()) {
									if (tamable.field_70170_p.func_180495_p(mineblock).getHarvestLevel() < 3) {
										tamable.field_70170_p.func_175655_b(mineblock, false);
									} else {
										rr = 1;
									}
									timeToRecalcPath += 50;
									break;
								}
								// Position moves forward only once both cells ahead pass the
								// check.
								position = position
										.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection));
								// Fill empty spots in the tunnel's side walls
								for (index = 0; index < 4; index++) {
									mineblock = position.func_177972_a(
											Direction.func_176733_a(tamable.ObjectiveDirection - 90)).func_177981_b(index);
									if (tamable.field_70170_p.func_180495_p(mineblock) == Blocks.field_150350_a.func_176223_P()) {
										tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
										timeToRecalcPath += 20;
									}
									mineblock = position.func_177972_a(
											Direction.func_176733_a(tamable.ObjectiveDirection + 90)).func_177981_b(index);
									if (tamable.field_70170_p.func_180495_p(mineblock) == Blocks.field_150350_a.func_176223_P()) {
										tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
										timeToRecalcPath += 20;
									}
								}

								mineblock = position;

								// torchCounter is never reset in the start method, so the spacing
								// carries over between runs. After the first torch, one goes in
								// every sixth column.
								if (torchCounter > 5) {
									torchCounter = 0;
									tamable.field_70170_p.func_180501_a(mineblock.func_177984_a(), Blocks.field_150478_aa.func_176223_P(), 3);
								}

								// Floor and ceiling; placing either ends this step
								if (tamable.field_70170_p.func_180495_p(mineblock) == Blocks.field_150350_a.func_176223_P()) {
									tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
									timeToRecalcPath += 20;
									rr = -1;
								}
								mineblock = position.func_177981_b(3);
								if (tamable.field_70170_p.func_180495_p(mineblock) == Blocks.field_150350_a.func_176223_P()) {
									tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
									timeToRecalcPath += 20;
									rr = -1;
								}

								tamable.ObjectiveProgress += 1;
								torchCounter += 1;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Goal that lays a line of brick from ObjectiveTarget to ObjectiveTarget2: one brick per
	 * column for "Road", up to 7 high for "Wall".
	 */
	public static class WallOrder extends Goal {
		private final EntityTrain tamable;
		private final double speedModifier;
		private final PathNavigator navigation;
		private int timeToRecalcPath;
		private Path path;
		private BlockPos position = null;
		private BlockPos mineblock;
		private int rr;
		private int index;
		private int torchCounter;
		private int dist;
		private int otherway;
		private boolean xway;
		private boolean xpositive;
		private boolean zpositive;
		private float quot = 0F;
		private String mission;

		public WallOrder(EntityTrain trainIn, double speedIn) {
			this.tamable = trainIn;
			this.speedModifier = speedIn;
			this.navigation = trainIn.func_70661_as();
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean func_75253_b() {
			if (tamable.ObjectiveTarget == tamable.CheckObjective
					&& tamable.ObjectiveTarget2 == tamable.CheckObjective2 && tamable.Objective == mission) {
				return true;
			} else {
				return false;
			}
		}

		public boolean func_75250_a() {
			if (tamable.Objective != "Wall" && tamable.Objective != "Road") {
				return false;
			}
			if (tamable.ObjectiveTarget == null || tamable.ObjectiveTarget2 == null) {
				return false;
			}
			return true;
		}

		@Override
		public void func_75249_e() {
			this.timeToRecalcPath = 0;
			tamable.CheckObjective = tamable.ObjectiveTarget;
			tamable.CheckObjective2 = tamable.ObjectiveTarget2;
			tamable.ObjectiveProgress = 0;
			position = tamable.CheckObjective;
			mission = tamable.Objective;

			// Walk along the longer axis, stepping the other one by the ratio quot
			rr = Math.abs(tamable.CheckObjective.func_177958_n() - tamable.CheckObjective2.func_177958_n());
			index = Math.abs(tamable.CheckObjective.func_177952_p() - tamable.CheckObjective2.func_177952_p());
			otherway = 0;
			if (rr >= index) {
				xway = true;
				// From x,z (0,0) to (10,4): rr = 10, index = 4, quot = 0.4, dist = 10. Sideways
				// steps then happen at progress 1, 3, 6 and 8, ending exactly on (10,4). If both
				// distances are 0, quot is NaN, so no comparison passes and one column is built.
				quot = (float) index / rr;
				dist = rr;
			} else {
				xway = false;
				quot = (float) rr / index;
				dist = index;
			}
			if (tamable.CheckObjective.func_177958_n() - tamable.CheckObjective2.func_177958_n() > 0) {
				xpositive = false;
			} else {
				xpositive = true;
			}
			if (tamable.CheckObjective.func_177952_p() - tamable.CheckObjective2.func_177952_p() > 0) {
				zpositive = false;
			} else {
				zpositive = true;
			}

			// rr and index held the axis distances only as scratch; rr is reset here to serve as
			// the step state.
			rr = 0;

		}

		@Override
		public void func_75251_c() {

		}

		@Override
		public void func_75246_d() {
			if (--this.timeToRecalcPath <= 0) {
				this.timeToRecalcPath = 10;
				if (!this.tamable.func_110167_bD()) {
					path = tamable.func_70661_as().func_225466_a(position.func_177958_n(), position.func_177956_o(),
							position.func_177952_p(), 0);
					// Beyond 75 the builder walks toward position. Within it, it only moves off or
					// stops, and the build check below uses the same bound.
					if (tamable.func_70092_e(position.func_177958_n(), position.func_177956_o(), position.func_177952_p()) > 75) {
						this.navigation.func_75484_a(path, this.speedModifier);
					} else {
						if (tamable.field_70170_p.func_180495_p(tamable.func_233580_cy_()).func_185904_a().func_76218_k()) {
							path = tamable.func_70661_as().func_179680_a(
									tamable.func_233580_cy_().func_177967_a(tamable.func_174811_aO(), -5), 0);
							this.navigation.func_75484_a(path, this.speedModifier);
						} else {
							this.navigation.func_75499_g();
						}
					}
					if (tamable.ObjectiveProgress > -1) {
						if (rr == 1) {
							position = tamable.CheckObjective;
							tamable.ObjectiveProgress = -1;
							if (!tamable.isTame()) {
								tamable.Objective = null;
							}
						} else {
							if (tamable.func_70092_e(position.func_177958_n(), position.func_177956_o(), position.func_177952_p()) < 75) {
								rr = 0;
								while (rr == 0) {
									// An existing brick does not end the pass, so finished road is
									// skipped without waiting.
									if(mission == "Road") {
										mineblock = position;
										if (tamable.field_70170_p.func_180495_p(mineblock) != ModBlocks.MISTRUM_BRICK.get().func_176223_P()) {
											tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
											timeToRecalcPath += 50;
											if (torchCounter > 5) {
												torchCounter = 0;
												tamable.field_70170_p.func_180501_a(mineblock.func_177984_a(), Blocks.field_150478_aa.func_176223_P(), 3);
											}
											rr = -1;
										}
									}
									if(mission == "Wall") {
										// Fills the lowest cell that tests false, one per pass. At
										// the top cell, an untame builder may spawn a guard two
										// above the torch's cell.
										for (index = 0; index < 7; index++) {
											mineblock = position.func_177981_b(index);
											if (!tamable.field_70170_p.func_180495_p(mineblock).func_185904_a().func_76218_k()) {
												tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
												timeToRecalcPath += 50;
												if (index == 6 && torchCounter > 5) {
													torchCounter = 0;
													if (!tamable.isTame() && !tamable.field_70170_p.func_180495_p(mineblock.func_177982_a(0,2,0)).func_185904_a().func_76218_k()) {
														tamable.spawnUnit(ModEntities.MI.get(), "Guard", "Bow",
																tamable.field_70170_p, mineblock.func_177963_a(0.5, 2, 0.5), false);
													}
													tamable.field_70170_p.func_180501_a(mineblock.func_177984_a(), Blocks.field_150478_aa.func_176223_P(), 3);
												}
												rr = -1;
												break;
											}
										}
									}
									// The column is not advanced, so the next work tick revisits
									// it and fills the next cell up.
									if (rr == -1) {
										break;
									}
									
									tamable.ObjectiveProgress += 1;
									torchCounter += 1;
									// With dist = 10 the column at progress 10 is still built;
									// reaching 11 finishes.
									if (tamable.ObjectiveProgress > dist) {
										rr = 1;
										break;
									} else if (xway) {
										if (xpositive) {
											position = position.func_177982_a(1, 0, 0);
										} else {
											position = position.func_177982_a(-1, 0, 0);
										}
										if (tamable.ObjectiveProgress * quot > otherway) {
											if (zpositive) {
												position = position.func_177982_a(0, 0, 1);
											} else {
												position = position.func_177982_a(0, 0, -1);
											}
											otherway += 1;
										}
									} else {
										if (zpositive) {
											position = position.func_177982_a(0, 0, 1);
										} else {
											position = position.func_177982_a(0, 0, -1);
										}
										if (tamable.ObjectiveProgress * quot > otherway) {
											if (xpositive) {
												position = position.func_177982_a(1, 0, 0);
											} else {
												position = position.func_177982_a(-1, 0, 0);
											}
											otherway += 1;
										}
									}
									
									// Drops a level when the cell below tests false. Continue
									// skips the rise check, so a column is never lowered and
									// raised in the same step.
									if (!tamable.field_70170_p.func_180495_p(position.func_177977_b()).func_185904_a().func_76218_k()) {
										position = position.func_177982_a(0, -1, 0);
										continue;
									}
									// The builder's own bricks are excluded so a wall under
									// construction does not make the line climb.
									if (tamable.field_70170_p.func_180495_p(position.func_177984_a()).func_185904_a().func_76218_k() && 
											tamable.field_70170_p.func_180495_p(position.func_177984_a()) != ModBlocks.MISTRUM_BRICK.get().func_176223_P()) {
										position = position.func_177982_a(0, 1, 0);
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	public static class StructureOrder extends Goal {
		private final EntityTrain tamable;
		private final double speedModifier;
		private final PathNavigator navigation;
		private int timeToRecalcPath;
		private Path path;
		private BlockPos position = null;
		private BlockPos mineblock;
		private int rr;
		private int index1;
		private int index2;
		private String mission;
		private float strucdir;

		public StructureOrder(EntityTrain trainIn, double speedIn) {
			this.tamable = trainIn;
			this.speedModifier = speedIn;
			this.navigation = trainIn.func_70661_as();
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean func_75253_b() {
			if (tamable.ObjectiveTarget == tamable.CheckObjective && tamable.Objective == mission) {
				return true;
			} else {
				return false;
			}
		}

		public boolean func_75250_a() {
			if (tamable.Objective != "StructureBarracks" && tamable.Objective != "StructureTower" && tamable.Objective != "StructurePorterPlant" && tamable.Objective != "StructureMortarBattlements") {
				return false;
			}
			if (tamable.ObjectiveTarget == null) {
				return false;
			}
			return true;
		}

		@Override
		public void func_75249_e() {
			this.timeToRecalcPath = 0;
			tamable.CheckObjective = tamable.ObjectiveTarget;
			tamable.ObjectiveProgress = 0;
			position = tamable.CheckObjective;
			mission = tamable.Objective;
			rr = 0;
			
			// Without a given direction, face the structure a random way
			if(tamable.ObjectiveDirection != 0F) {
				strucdir = tamable.ObjectiveDirection;
			} else {
				switch((int)Math.floor(Math.random() * 4)) {
					case 0:
						strucdir = Direction.NORTH.func_185119_l();
						break;
					case 1:
						strucdir = Direction.SOUTH.func_185119_l();
						break;
					case 2:
						strucdir = Direction.EAST.func_185119_l();
						break;
					case 3:
						strucdir = Direction.WEST.func_185119_l();
						break;
				}
			}
			
		}

		@Override
		public void func_75251_c() {

		}
	}
}
