package entities;

import block.ModBlocks;
import com.mimedex.ModSounds;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.potion.Potions;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class EntityMi extends EntityPatrollus implements IRangedAttackMob {

public static class ExecuteTactic extends Goal {
		private final EntityMi tamable;
		private final PathNavigator navigation;
		private int timeToRecalcPath;
		private Path path;
		private String executing;
		private double go;
		private boolean peace = false;
		private BlockPos targetblock;//for resource gathering
		

		@Override //when the tactic ends
		public void func_75251_c() {
			if (tamable.Tactic != null) {
				switch(tamable.Tactic) {
				default: //do nothing for misspell
					break;
				case "RegroupGo":
					tamable.potion(tamable, Potions.field_185222_E);
					tamable.func_195064_c(new EffectInstance(Effects.field_76421_d, 30, 4,false,false));
					break;
				case "ChargeGo":
					tamable.field_70767_i.func_75660_a();
					tamable.func_195064_c(new EffectInstance(Effects.field_76424_c, 120, 3,false,false));
					tamable.func_195064_c(new EffectInstance(Effects.field_76444_x, 120,0,false,false));
					break;
				case "Shield":
					tamable.func_195064_c(new EffectInstance(Effects.field_76429_m, 200, 3,false,false));
					tamable.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 3,false,false));
					if (tamable.Weapon == "Spear" || tamable.Weapon == "SpearMiridium") {
						tamable.setBlocking(200);
					}
					// When func_184218_aH holds and func_184187_bx is an EntityMi, that entity
					// gets the same 200-tick pair.
					if (tamable.func_184218_aH() && tamable.func_184187_bx() instanceof EntityMi) {
						EntityMi v = (EntityMi)tamable.func_184187_bx();
						v.func_195064_c(new EffectInstance(Effects.field_76429_m, 200, 3,false,false));
						v.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 3,false,false));
					}
					if (tamable.Weapon == "Bow" && !(tamable instanceof EntityCommando)) {
					}
					break;
				case "EvacuateCamp":
					tamable.canAttack = true;
					break;
				case "Evacuate":
					tamable.canAttack = true;
					break;
				case "Grenade":
					// The patrol leader always throws; others throw on a 1 in 4 roll.
					if (tamable.isPatrolLeader()||tamable.field_70146_Z.nextInt(4) == 0) {
						tamable.field_70767_i.func_75660_a();
						World wo = tamable.field_70170_p;
						if (!wo.field_72995_K && tamable.func_70638_az() != null) {
							EntityBombimi en = (EntityBombimi)ModEntities.BOMBIMI.get().func_200721_a(wo);
							Vector3d posm = tamable.func_213303_ch();
							Vector3d post = tamable.func_70638_az().func_213303_ch();
							en.func_233576_c_(posm.func_72441_c(0, 1, 0));//make
							en.setGrenade();
							// Velocity is 0.15 of the offset to the target plus 0.2 upward. A
							// target 10 blocks east at the same height gives (1.5, 0.2, 0),
							// launched 1 block above the thrower.
							Vector3d move = new Vector3d(post.field_72450_a - posm.field_72450_a,post.field_72448_b - posm.field_72448_b,post.field_72449_c - posm.field_72449_c).func_216372_d(0.15, 0.15, 0.15).func_72441_c(0,0.2,0);//extra speed help y
							en.func_213317_d(move);
							wo.func_217376_c(en);
						}
					}
					break;
				}
			}
			// Cleared after every end, so the next tick falls to the default branch.
			tamable.Tactic = "";
		}
		
		@Override
		public void func_75246_d() {
			if(--this.timeToRecalcPath <= 0) {
				BlockPos mine = null;
				this.timeToRecalcPath = 10;
				// Each pass removes 10, matching the 10 used to reset the countdown above.
				tamable.TacticTimer = tamable.TacticTimer - 10;
				double tardis = tamable.func_70092_e((double)tamable.TacticPos.func_177958_n(),(double)tamable.TacticPos.func_177956_o(),(double)tamable.TacticPos.func_177952_p());
				// When func_110167_bD holds, no tactic runs, but TacticTimer still counts down.
				if (!tamable.func_110167_bD()) {
					switch(tamable.Tactic) {
					default: //do nothing for misspell
						if (tardis < 9) {
							navigation.func_75499_g();
							tamable.TacticTimer = 0;
						} else {
							path = tamable.func_70661_as().func_225466_a((double)tamable.TacticPos.func_177958_n(),
	                                (double)tamable.TacticPos.func_177956_o(), (double)tamable.TacticPos.func_177952_p(), 0);
	                        	navigation.func_75484_a(this.path, this.go);
						}
						break;
					case "Resources":
						if (targetblock == null) {
							// Scans 21 x 21 columns by 8 layers (-2 to 5), 3528 positions, on
							// every pass while no target is held.
							for (int ix = -10; ix < 11; ix ++) {
								for (int iz = -10; iz < 11; iz ++) {
									for (int iy = -2; iy < 6; iy ++) {
										mine = tamable.func_233580_cy_().func_177982_a(ix, iy, iz);
										if (BlockTags.field_200031_h.func_230235_a_(tamable.field_70170_p.func_180495_p(mine).func_177230_c())
												|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150366_p)
												|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150365_q)
												|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUMORE.get())
												|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150434_aF)){
											targetblock = mine;
											// Pushing all three indices past their bounds leaves
											// every loop at once. The first match in ix, iz, iy
											// order wins, not the nearest block.
											ix = 11;
											iz = 11;
											iy = 6;
										}
									}
								}
							}
						}
						if (targetblock != null) {
							mine = targetblock;
							// Uses the entity's own y with the block's x and z, so height
							// difference is ignored and a block above or below can be broken from
							// anywhere in the column.
							if (tamable.func_70092_e((double)mine.func_177958_n(),(double)tamable.func_233580_cy_().func_177956_o(),(double)mine.func_177952_p()) < 16) {
								tamable.field_70170_p.func_175655_b(mine, false);
								// Extra delay only postpones the next pass. TacticTimer still
								// drops by just 10 per pass, so the pause does not shorten the
								// tactic.
								this.timeToRecalcPath = timeToRecalcPath + 30;
								navigation.func_75499_g();
								targetblock = null;
								//target the block on top next
								mine = mine.func_177984_a();
								if (tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196617_K)
										|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196621_O)
										|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196623_P)
										|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196619_M)
										|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196618_L)
										|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196620_N)
										|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150366_p)
										|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150365_q)
										|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUMORE.get())
										|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150434_aF)){
									targetblock = mine;
								}
							}
							else {
		                        path = tamable.func_70661_as().func_225466_a((double)mine.func_177958_n(),
		                                (double)mine.func_177956_o(), (double)mine.func_177952_p(), 0);
		                        	navigation.func_75484_a(this.path, this.go);
							}
						}
						break;
					case "Sow":
						if (tardis < 9) {
							navigation.func_75499_g();
							mine = tamable.TacticPos;
							while (!tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_185904_a().func_76220_a()) {
								mine = mine.func_177977_b();
							}
							if (tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_150346_d) 
									|| tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_196658_i)
									|| tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(ModBlocks.MISTRUM_SOIL.get())
									|| tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(ModBlocks.MISTRUM_GRASS.get()))
							{//if there is dirt plant mispores
								tamable.field_70170_p.func_180501_a(mine, ModBlocks.MISPOREPLANT.get().func_176223_P(),  3);
							}
							tamable.TacticTimer = 0;
						} else {
	                        path = tamable.func_70661_as().func_225466_a((double)tamable.TacticPos.func_177958_n(),
	                                (double)tamable.TacticPos.func_177956_o(), (double)tamable.TacticPos.func_177952_p(), 0);
	                        	navigation.func_75484_a(this.path, this.go);
						}
						break;
					case "Camp":
						if (tardis < 9) {
							if (tamable.field_70170_p.func_180495_p(tamable.func_233580_cy_()).func_185904_a().func_76220_a()) {//stuck inside a block, move up
								path = tamable.func_70661_as().func_225466_a((double)tamable.TacticPos.func_177958_n(),
		                                (double)tamable.TacticPos.func_177956_o() + 3d, (double)tamable.TacticPos.func_177952_p(), 0);
		                        	navigation.func_75484_a(this.path, this.go);
							}
							else
								navigation.func_75499_g();
							mine = tamable.TacticPos;
							// The check reads TacticPos itself, but the post is built at the first
							// position with a solid block below. The two match only when the block
							// under TacticPos is solid.
							if (!tamable.field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MITREAN_LOG.get())) {//if not set up, build the post
								while (!tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_185904_a().func_76220_a()) {//go down
									mine = mine.func_177977_b();
								}
								tamable.field_70170_p.func_180501_a(mine, ModBlocks.MITREAN_LOG.get().func_176223_P(),  3);
								tamable.field_70170_p.func_180501_a(mine.func_177984_a(), ModBlocks.MITREAN_LOG.get().func_176223_P(),  3);
								tamable.field_70170_p.func_180501_a(mine.func_177981_b(2), ModBlocks.MITREAN_LOG.get().func_176223_P(),  3);
								this.timeToRecalcPath = timeToRecalcPath + 30;
								if (tamable.field_70146_Z.nextInt(3) == 0) {//sometimes place a roof
									for (int ix = -2; ix < 3; ix ++) {
										for (int iz = -2; iz < 3; iz ++) {
											// Skips the four corners of the 5 x 5, where abs(ix) +
											// abs(iz) is 4, leaving 21 cells. It fills only
											// non-solid ones at height 3, just above the three-log
											// post.
											if (!tamable.field_70170_p.func_180495_p(mine.func_177982_a(ix, 3, iz)).func_185904_a().func_76220_a() && Math.abs(ix) + Math.abs(iz) < 4) {
												tamable.field_70170_p.func_180501_a(mine.func_177982_a(ix, 3, iz), ModBlocks.MITREAN_PLANKS_SLAB.get().func_176223_P(),  3);
											}
										}
									}
									// A roof adds 80 on top of the 30 already added, giving a 110
									// pause.
									this.timeToRecalcPath = timeToRecalcPath + 80;
								}
								tamable.TacticTimer = 0;
							} else {//if set up, place planks at a spot nearby
								// Offsets are -2 to 2 on x and z. The loops rise out of solid
								// blocks, then drop to the first spot with a solid block beneath.
								mine = tamable.TacticPos.func_177982_a(tamable.field_70146_Z.nextInt(5) - 2, 0, tamable.field_70146_Z.nextInt(5) - 2);
								while(tamable.field_70170_p.func_180495_p(mine).func_185904_a().func_76220_a()) {
									mine = mine.func_177984_a();
								}
								while (!tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_185904_a().func_76220_a()) {
									mine = mine.func_177977_b();
								}
								tamable.field_70170_p.func_180501_a(mine, ModBlocks.MITREAN_PLANKS.get().func_176223_P(),  3);
								this.timeToRecalcPath = timeToRecalcPath + 70;
							}
						} else {
	                        path = tamable.func_70661_as().func_225466_a((double)tamable.TacticPos.func_177958_n(),
	                                (double)tamable.TacticPos.func_177956_o(), (double)tamable.TacticPos.func_177952_p(), 0);
	                        	navigation.func_75484_a(this.path, this.go);
						}
						break;
					case "Regroup":
						if (tardis < 9) {
							navigation.func_75499_g();
							tamable.TacticTimer = 20;
							// Switches to the second phase with a 20 timer; that phase only stands
							// still.
							tamable.Tactic = "RegroupGo";
							this.executing = "RegroupGo";
							tamable.func_195064_c(new EffectInstance(Effects.field_76421_d, 20, 4,false,false));
						} else {
	                        path = tamable.func_70661_as().func_225466_a((double)tamable.TacticPos.func_177958_n(),
	                                (double)tamable.TacticPos.func_177956_o(), (double)tamable.TacticPos.func_177952_p(), 0);
	                        	navigation.func_75484_a(this.path, this.go);
						}
						break;
					case "RegroupGo":
						navigation.func_75499_g();
						break;
					case "ChargeGo":
						navigation.func_75499_g();
						break;
					case "Charge":
						if (tardis < 9) {
							navigation.func_75499_g();
							tamable.TacticTimer = 30;
							tamable.Tactic = "ChargeGo";
							this.executing = "ChargeGo";
							tamable.func_195064_c(new EffectInstance(Effects.field_76421_d, 30, 4,false,false));
						} else {
	                        path = tamable.func_70661_as().func_225466_a((double)tamable.TacticPos.func_177958_n(),
	                                (double)tamable.TacticPos.func_177956_o(), (double)tamable.TacticPos.func_177952_p(), 0);
	                        	navigation.func_75484_a(this.path, this.go);
						}
						break;
					case "BeaconGo":
						navigation.func_75499_g();
						break;
					case "Beacon":
						// Uses a tighter radius than the 9 of other tactics before placing the
						// beacon.
						if (tardis < 4) {
							navigation.func_75499_g();
							tamable.TacticTimer = 30;
							tamable.Tactic = "BeaconGo";
							this.executing = "BeaconGo";
							tamable.field_70170_p.func_180501_a(tamable.TacticPos, ModBlocks.MI_BEACON_INACTIVE.get().func_176223_P(),  3);
						} else {
	                        path = tamable.func_70661_as().func_225466_a((double)tamable.TacticPos.func_177958_n(),
	                                (double)tamable.TacticPos.func_177956_o(), (double)tamable.TacticPos.func_177952_p(), 0);
	                        	navigation.func_75484_a(this.path, this.go);
						}
						break;
					case "Descend":
						if (tamable.func_233570_aj_()) {
							tamable.TacticTimer = 0;
							tamable.func_184185_a(ModSounds.MI_REINFORCE.get(), 3.0F, 1.0F / (tamable.field_70146_Z.nextFloat() * 0.2F + 0.9F));
						}
						break;
					case "Evacuate":
						// Evacuate starts placing the beacon within 50, then hands over to
						// EvacuateCamp with a 2000 timer.
						if (tardis < 50) {
							mine = tamable.TacticPos;
							if (!tamable.field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MI_BEACON_DISTRESS.get())) {
								tamable.field_70170_p.func_180501_a(mine, ModBlocks.MI_BEACON_DISTRESS.get().func_176223_P(),  3);
							}
							tamable.TacticTimer = 2000;
							tamable.Tactic = "EvacuateCamp";
							this.executing = "EvacuateCamp";
							if (tamable instanceof EntityLoon) tamable.TacticTimer = 0;//loons don't call
						} else {
	                        path = tamable.func_70661_as().func_225466_a((double)tamable.TacticPos.func_177958_n(),
	                                (double)tamable.TacticPos.func_177956_o(), (double)tamable.TacticPos.func_177952_p(), 0);
	                        	navigation.func_75484_a(this.path, this.go);
						}
						break;
					case "EvacuateCamp":
						if (tardis < 9) {
							mine = tamable.TacticPos;
							navigation.func_75499_g();
							if (tamable.field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MI_BEACON_DISTRESS.get())) {
								tamable.field_70170_p.func_180501_a(mine, ModBlocks.MI_BEACON_DISTRESS.get().func_176223_P(),  3);
								// The pause is 160 and the timer loses 10 at the top of the pass
								// plus 150 here, so TacticTimer drops by exactly the 160 that
								// passed. From 2000 that allows about 12 to 13 calls.
								this.timeToRecalcPath = 160;
								tamable.TacticTimer = tamable.TacticTimer - 150;
								tamable.func_184185_a(ModSounds.MI_CALL.get(), 3.0F, 1.0F / (tamable.field_70146_Z.nextFloat() * 0.2F + 0.9F));
								tamable.pingRadio(ModSounds.CHATTER_EMERGENCY.get(),3);
								tamable.func_70683_ar().func_75660_a();
							} else {
								tamable.TacticTimer = 0;
							}
						} else {
	                        path = tamable.func_70661_as().func_225466_a((double)tamable.TacticPos.func_177958_n(),
	                                (double)tamable.TacticPos.func_177956_o(), (double)tamable.TacticPos.func_177952_p(), 0);
	                        	navigation.func_75484_a(this.path, this.go);
						}
						break;
					case "Surrender":
						if (tardis < 9) {
							mine = tamable.TacticPos;
							navigation.func_75499_g();
						} else {
	                        path = tamable.func_70661_as().func_225466_a((double)tamable.TacticPos.func_177958_n(),
	                                (double)tamable.TacticPos.func_177956_o(), (double)tamable.TacticPos.func_177952_p(), 0);
	                        navigation.func_75484_a(this.path, this.go);
						}
						// The equality is only met because the timer moves in steps of 10 from a
						// value such as 14400, which passes through 160.
						if (tamable.TacticTimer == 160 && tamable.isPatrolLeader()) {
							tamable.func_70604_c(null);
							tamable.func_184185_a(ModSounds.MI_SURRENDER.get(), 3.0F, 1.0F / (tamable.field_70146_Z.nextFloat() * 0.2F + 0.9F));
							tamable.func_70683_ar().func_75660_a();
						}
						// Outside the 160 to 400 window, a player result from func_70643_av
						// cancels the surrender and re-enables attacking.
						if ((tamable.func_70643_av() instanceof PlayerEntity && (tamable.TacticTimer < 160 || tamable.TacticTimer > 400))) {
							tamable.Tactic = "";
							tamable.Peace = false;
							tamable.canAttack = true;
						}
						// Re-arms the timer at 14400 so the surrender repeats; only the patrol
						// leader spawns the evacuation.
						if (tamable.TacticTimer < 5) {
							tamable.field_70767_i.func_75660_a();
							tamable.TacticTimer = 14400;
							if (tamable.isPatrolLeader()) {
								tamable.spawnEvacuation(tamable.field_70170_p, tamable.func_233580_cy_());
							}
						}
						break;
					}
				}
				// While peace is set, any non-null func_70638_az result ends the tactic at each
				// pass.
				if (tamable.func_70638_az() != null && peace) {
					tamable.TacticTimer = 0;
				}
			}
		}
		
	}

}
