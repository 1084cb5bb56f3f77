package entities;
import block.ModBlocks;
import block.TileEntityAnchor;
import block.TileEntityBeacon;
import block.TileEntityDispatch;

import com.mimedex.ModSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionUtils;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.gen.Heightmap;

public class EntityMi extends EntityPatrollus implements IRangedAttackMob {

	/**
	 * scan paces ScanTactic and scan2 paces ScanTravel. Each counts down only while its goal's
	 * preconditions hold.
	 */
	private int scan = 40;
	private int scan2 = 600;

	public static class ScanTactic extends Goal {
		
		private final EntityMi tamable;

		public ScanTactic(EntityMi leader, double speed) {
			this.tamable = leader;
		}
		
		@Override
		public boolean func_75250_a() {
			if (!tamable.isPatrolLeader()) {
				return false;
			}
			if (!(tamable.func_70638_az() instanceof PlayerEntity || tamable.func_70638_az() instanceof EntityMi) || (tamable.MissionType != "Hunt" && tamable.MissionType != "Guardian" && tamable.MissionType != "Explore" && tamable.MissionType != "Expedition")) {
				return false;
			}
			// The countdown pauses whenever the leader, target or mission check fails above.
			tamable.scan--;
			if (tamable.scan < 1) {
				return true;
			}
			return false;
		}
		
		@Override
		public boolean func_75253_b() {
		      return tamable.scan < 1 && (tamable.func_70638_az() instanceof PlayerEntity || tamable.func_70638_az() instanceof EntityMi);
		}
		
		@Override
		public void func_75249_e() {
			Random random = tamable.field_70146_Z;
	        List<EntityPatrollus> team = findTeam();
	        // Both countdowns are reset before the early return below. This way a missing player,
	        // team or target still waits 100 calls instead of retrying on every call.
	        tamable.scan = 100;
	        // Pushing scan2 back to 600 keeps ScanTravel from picking a travel action right after
	        // a tactic pick.
	        tamable.scan2 = 600;
	        List<PlayerEntity> players = tamable.findPlayers(tamable, 64, 16, false);
	        List<EntityMi> nearbyMis = tamable.findTargets(tamable);
	        List<TileEntity> supportEntities = tamable.field_70170_p.field_147482_g;
			List<TileEntity> dispatchers = new ArrayList<>();
	        // Everything below uses the attack target without a null check, so this guard must
	        // stay ahead of it.
	        if (players.isEmpty() || team.isEmpty() || tamable.func_70638_az() == null) {
	        	return;
	        }
	        if (!supportEntities.isEmpty()) {			
				for (TileEntity te : supportEntities) {
					// Only dispatchers whose Count is exactly 7200 are used.
					if (te instanceof TileEntityDispatch && ((TileEntityDispatch) te).Count == 7200) {
						dispatchers.add((TileEntityDispatch)te);
					}
				}
	        }
	        // The order of priority is nearby porter operators first, then ready dispatchers, then
	        // the scored tactics. Each receiver gets the position of a random player.
	        if (!nearbyMis.isEmpty()) {
	        	// The pitch is 1 / (0.9..1.1), roughly 0.91 to 1.11.
	        	tamable.func_184185_a(ModSounds.MI_CALL.get(), 3.0F, 1.0F / (random.nextFloat() * 0.2F + 0.9F));
		        for (EntityMi mi : nearbyMis) {
		        	mi.action = players.get(random.nextInt(players.size())).func_233580_cy_();
		        }		        
	        } else if (!dispatchers.isEmpty()) {
	        	tamable.func_184185_a(ModSounds.MI_CALL.get(), 3.0F, 1.0F / (random.nextFloat() * 0.2F + 0.9F));
		        for (TileEntity te : dispatchers) {
		        	((TileEntityDispatch)te).Dispatch(players.get(random.nextInt(players.size())).func_233580_cy_());
		        }
	        } else {

				// Each tactic gets a roll of 0..29 plus modifiers. Only a strictly higher score
				// replaces the leader, so ties keep the lower index. If every score is 0 or less,
				// tactic 0 (Regroup) is chosen.
				int bestTactic = 0;
				int highest = 0;
				int score = 0;
	            for (int tactic = 0; tactic < 8; tactic++) {
	            	score = random.nextInt(30);
	            	switch (tactic) {
	            	case(7):
	            		// A SpecialGadget of 0 or less zeroes Grenadier. A value of 1 costs 5
	            		// points and gains 10 when the target is 6 to 12 blocks away. Other
	            		// positive values score on the roll alone.
	            		if (tamable.SpecialGadget > 0) {
	            			if (tamable.SpecialGadget == 1) {
	            				score -= 5;
	            				if (tamable.func_70032_d(tamable.func_70638_az()) < 12 && tamable.func_70032_d(tamable.func_70638_az()) > 6) {
	            					score += 10;
	            				}
	            			}
	            		} else {
	            			score = 0;
	            		}
	            		break;
	            	case(6):
            			// Tactic 6 starts 35 points down and needs its modifiers to win. For
            			// example, a roll of 20 with leader health under 20 (+20) and fewer than 3
            			// men (+10, +10 and +25) gives 20 - 35 + 20 + 45 = 50.
            			score -= 35;
	            		if (tamable.func_70638_az().func_110143_aJ() < 6) {
	            			score -= 25;
	            		}
	            		if (tamable.func_70638_az().func_110143_aJ() > 16) {
	            			score += 10;
	            		}
	            		if (tamable.func_110143_aJ() < 20) {
	            			score += 20;
	            		}
	            		if (tamable.findMen(tamable).size() < 3) {
	            			score += 10;
	            		}
	            		if (tamable.findMen(tamable).size() < 4) {
	            			score += 10;
	            		}
	            		if (tamable.findMen(tamable).size() < 5) {
	            			score += 25;
	            		}
	            		break;
	            	case(8):
	            		score -= 40;
	            		if (tamable.func_70638_az().func_110143_aJ() < 10) {
	            			score += 15;
	            		}
	            		if (tamable.func_70638_az().func_110143_aJ() < 6) {
	            			score += 15;
	            		}
	            		if (tamable.findMen(tamable).size() > 5) {
	            			score += 30;
	            		}
	            		if (tamable.findMen(tamable).size() > 8) {
	            			score += 10;
	            		}
	            		break;
	            	case(3):
	            		// The flanking and drop tactics score 0 unless the world check at the
	            		// block five above the leader passes.
	            		if (!tamable.field_70170_p.func_226660_f_(tamable.func_233580_cy_().func_177981_b(5))) {
	            			score = 0;
	            		}
	            		break;
	            	case(4):
	            		if (!tamable.field_70170_p.func_226660_f_(tamable.func_233580_cy_().func_177981_b(5))) {
	            			score = 0;
	            		} else if (tamable.Logistics < 8) {
            				score = 0;
	            		} else {
	            			score += 5;
	            		}
	            		break;
	            	case(5):
	            		if (!tamable.field_70170_p.func_226660_f_(tamable.func_233580_cy_().func_177981_b(5))) {
	            			score = 0;
	            		} else if (tamable.Logistics < 1) {
            				// Each beacon assigned below spends 2 Logistics, and up to 4 can be
            				// assigned.
            				score = 0;
	            		} else {
	            			score += 5;
	            		}
	            		break;
	            	}
					if (score > highest) {
						bestTactic = tactic;
						highest = score;
					}
	            }
	            tamable.func_184185_a(ModSounds.MUSIC_NOTE.get(), 3.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
	            // The leader's current path is cleared before the new tactic is given.
	            tamable.field_70699_by.func_75499_g();

	            switch(bestTactic) {
				case(0):
					//Regroup/Hold
					tamable.scan = 160;
					tamable.setSquishing(15);
					tamable.setStretching(30);
	        		tamable.func_184185_a(ModSounds.TACTIC_REGROUP.get(), 3.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
					// The cast requires every team member to be an EntityMi. The team shares the
					// leader's cooldown so that members do not start their own picks.
					for (EntityPatrollus mi : team) {
						((EntityMi)mi).scan = 160;
						mi.Tactic = "Regroup";
						mi.TacticPos = tamable.func_233580_cy_();
						mi.TacticTimer = 80;
					}
					break;
				case(1):
					//Shield Formation/Hold
					tamable.scan = 240;
					tamable.setSquishing(15);
					tamable.setStretching(30);
	        		tamable.func_184185_a(ModSounds.TACTIC_FORMATION.get(), 3.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
					for (EntityPatrollus mi : team) {
						((EntityMi)mi).scan = 240;
						mi.Tactic = "Shield";
						mi.TacticPos = tamable.func_233580_cy_();
						mi.TacticTimer = 80;
					}
					break;
				case(2):
					//Charge Formation
					tamable.scan = 240;
					tamable.setSquishing(15);
					tamable.setStretching(30);
	        		tamable.func_184185_a(ModSounds.TACTIC_CHARGE.get(), 3.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
					for (EntityPatrollus mi : team) {
						((EntityMi)mi).scan = 240;
						mi.Tactic = "Charge";
						mi.TacticPos = tamable.func_233580_cy_();
						mi.TacticTimer = 80;
					}
					break;
				case(3):
					//Flank/Surround
					tamable.scan = 160;
					for (EntityPatrollus mi : team) {
						mi.Tactic = "Surround";
						// The offset is -9..10 on x and z and +3 on y. It is then moved to the top
						// of the heightmap column so the goal position sits on the surface.
						mi.TacticPos = tamable.func_70638_az().func_233580_cy_().func_177982_a(10 - random.nextInt(20), 3, 10 - random.nextInt(20));
						mi.TacticPos = tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
						mi.TacticTimer = 80;
					}
					break;
				case(4):
					//Dropship
					tamable.scan = 160;
					tamable.Logistics -= 8;
	        		tamable.func_184185_a(ModSounds.MI_CALL.get(), 3.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
					for (int t = 0; t < 1; t++) {
						tamable.spawnReinforces(ModEntities.MI.get(), "Descend", "Spear", tamable.field_70170_p, tamable.func_70638_az().func_233580_cy_().func_177963_a(10 - random.nextInt(20), 25, 10 - random.nextInt(20)), false);
					}
					break;
				case(5):
					//Drop Emplacements
					tamable.scan = 120;
					// Between 2 and 4 team members become beacon droppers.
					int max = 2 + random.nextInt(3);
	        		tamable.func_184185_a(ModSounds.MI_CALL.get(), 3.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
					for (EntityPatrollus mi : team) {
						if (max > 0) {
							mi.Tactic = "Beacon";
							tamable.Logistics -= 2;
							max--;
							mi.TacticPos = tamable.func_233580_cy_().func_177982_a(10 - random.nextInt(20), 3, 10 - random.nextInt(20));
							mi.TacticPos = tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
							mi.TacticTimer = 80;
						}
					}
					break;
				case(6):
					//Surrender/Retreat
					if (tamable.field_70146_Z.nextBoolean() && tamable.field_70170_p.func_226660_f_(tamable.func_233580_cy_().func_177981_b(10))) {
						tamable.scan = 14400;
						tamable.setStretching(20);
		        		tamable.func_184185_a(ModSounds.MI_SURRENDER.get(), 3.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
						for (EntityPatrollus mi : team) {
							((EntityMi)mi).scan = 14400;
							mi.Tactic = "Surrender";
							mi.TacticPos = tamable.func_233580_cy_();
							mi.TacticTimer = 300;
						}
					} else {
						tamable.scan = 14400;
						tamable.setStretching(20);
		        		tamable.func_184185_a(ModSounds.MI_RETREAT.get(), 3.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
						// DirX and DirZ are each -1 or +1, and Xgo and Zgo are 60..139. The result
						// is a diagonal run point 60 to 139 blocks out on each axis.
						int DirX = -1 + tamable.field_70146_Z.nextInt(2) * 2;
		        		int DirZ = -1 + tamable.field_70146_Z.nextInt(2) * 2;
		        		int Xgo = 60 + tamable.field_70146_Z.nextInt(80);
		        		int Zgo = 60 + tamable.field_70146_Z.nextInt(80);
		        		BlockPos run = tamable.func_233580_cy_().func_177982_a(Xgo * DirX, 0, Zgo * DirZ);
		        		run = tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, run);
						// Only the first 2 to 4 members evacuate, but all of them get the long
						// cooldown.
						int maxrun = 2 + tamable.field_70146_Z.nextInt(3);
						int counter = 0;
						for (EntityPatrollus mi : team) {
							counter++;
							((EntityMi)mi).scan = 14400;
							if (counter <= maxrun) {
								mi.Tactic = "Evacuate";
								mi.TacticPos = run;
								mi.TacticTimer = 3600;
							}
						}
					}
					break;
				case(7):
					//Grenadier
					tamable.scan = 160;
					tamable.setSquishing(15);
					tamable.setStretching(30);
	        		tamable.func_184185_a(ModSounds.MI_GRENADE.get(), 3.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.2F + 0.8F));
					for (EntityPatrollus mi : team) {
						((EntityMi)mi).scan = 160;
						mi.Tactic = "Grenade";
						mi.TacticPos = tamable.func_233580_cy_();
						// Timers of 20..59 spread out the throws.
						mi.TacticTimer = 20 + tamable.func_70681_au().nextInt(40);
					}
					break;
	            }
	        }
		}
		
		@Override
		public void func_75251_c() {
			
		}
		
		@Override
		public void func_75246_d() {
			
		}
		
		private List<EntityPatrollus> findTeam()
	    {
	        return tamable.field_70170_p.func_175647_a(EntityPatrollus.class, tamable.func_174813_aQ().func_186662_g(20.0D), (candidate) -> {
	            return candidate.canJoinPatrol() && candidate.getOwner() == null && candidate.Weapon != "Train" && (candidate.MissionType == tamable.MissionType || candidate.MissionType == "Scout");
	        });
	    }
	}
	
	public static class ScanTravel extends Goal {
		
		private final EntityMi tamable;
		
		public ScanTravel(EntityMi leader, double speed) {
			this.tamable = leader;
		}
		
		@Override
		public boolean func_75250_a() {
			if (!tamable.isPatrolLeader() || tamable.Logistics <= 0) {
				return false;
			}
			if (tamable.MissionType != "Scout" && tamable.MissionType != "Guardian" && tamable.MissionType != "Explore") {
				return false;
			}
			tamable.scan2--;
			if (tamable.scan2 < 1) {
				return true;
			}
			return false;
		}

		@Override
		public boolean func_75253_b() {
		      return tamable.scan2 < 1;
		}
		
		@Override
		public void func_75249_e() {
			Random random = tamable.field_70146_Z;
	        List<EntityPatrollus> team = findTeam();
	        if (team.isEmpty()) {
	        	return;
	        }
	        // An empty team returns before this reset, so scan2 stays below 1 and the travel pick
	        // is retried the next time the goal starts.
	        tamable.scan2 = 200;

			int bestTravel = 0;
			int highest = 0;
			int score = 0;
			// Resources and Sow, when they win, act only 1 time in 4. Stay always scores 0, so
			// bestTravel 0 means no action.
			int probability = 1;
			for (int Travel = 0; Travel < 5; Travel++) {
				score = random.nextInt(30);
				switch(Travel) {
				case(0): // Stay
					score = 0;
					break;
				case(1): // Resources
					if (!tamable.field_70170_p.func_72935_r()) {
						score = 0;
						break;
					}
					break;
				case(2): // Camp
					// Camp can score only while the world value is strictly between 12500 and
					// 15000.
					if (tamable.field_70170_p.func_241851_ab() > 12500 && tamable.field_70170_p.func_241851_ab() < 15000) {
						score += 20;
					} else {
						score = 0;
					}
					break;
				case(3): // Sow
					break;
				case(4): // Beacon
					score += 5;
					break;
				}
				if (score > highest) {
					bestTravel = Travel;
					highest = score;
					if (Travel == 1 || Travel == 3) {
						probability = 4;
					} else {
						probability = 1;
					}
				}
			}
			
			if (bestTravel > 0) {
				if (random.nextInt(probability) == 0) {
					// Beacon plays its note only after a beacon is found.
					if (bestTravel != 4) {
						tamable.func_184185_a(ModSounds.MUSIC_NOTE.get(), 3.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
					}
					switch(bestTravel) {
					case(1):
						//Resources
						tamable.scan2 = 800;
						for (EntityPatrollus mi : team) {
							((EntityMi)mi).scan2 = 800;
							mi.Tactic = "Resources";
							mi.TacticPos = tamable.func_233580_cy_();
							mi.TacticTimer = 300;
						}
						break;
					case(2):
						//Camp
						tamable.scan2 = 2500;
						tamable.Logistics--;
						for (EntityPatrollus mi : team) {
							((EntityMi)mi).scan2 = 2500;
							mi.Tactic = "Camp";
							mi.TacticPos = tamable.func_233580_cy_().func_177982_a(6 - random.nextInt(12), 3, 6 - random.nextInt(12));
							mi.TacticPos = tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
							mi.TacticTimer = 200;
						}
						break;
					case(3):
						//Plantist
						tamable.scan2 = 800;
						tamable.Logistics--;
						int Max = 3 + random.nextInt(3);
						for (EntityPatrollus mi : team) {
							((EntityMi)mi).scan2 = 800;
							if (Max > 0) {
								Max--;
								mi.Tactic = "Sow";
								mi.TacticPos = tamable.func_233580_cy_().func_177982_a(10 - random.nextInt(20), 3, 10 - random.nextInt(20));
								mi.TacticPos = tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
								mi.TacticTimer = 100;
							}
						}
						break;
					case(4):
						//Radar Beacon
						List<TileEntity> tiles = tamable.field_70170_p.field_147482_g;
						BlockPos beaconPos = null;
						for (TileEntity tile : tiles) {
							// 625 is 25 squared, so this takes the first beacon within 25 blocks
							// in tile list order.
							if (tamable.func_70092_e(tile.func_174877_v().func_177958_n(), tile.func_174877_v().func_177956_o(), tile.func_174877_v().func_177952_p()) < 625 && tile instanceof TileEntityBeacon) {
								beaconPos = tile.func_174877_v();
								break;
							}
						}
						if (beaconPos != null) {
							tamable.func_184185_a(ModSounds.MUSIC_NOTE.get(), 3.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
							tamable.scan2 = 800;
							tamable.Logistics--;
							// If a radar already sits above the beacon, an anchor goes two above
							// the beacon. The cap of 5 counts anchors across the whole loaded tile
							// list, not just nearby ones.
							if (tamable.field_70170_p.func_180495_p(beaconPos.func_177984_a()).func_203425_a(ModBlocks.MI_RADAR.get())) {
								int many = 0;
								for (TileEntity tile : tiles) {
									if (tile instanceof TileEntityAnchor) {
										many++;
									}
								}
								if (many < 5) {
									tamable.field_70170_p.func_180501_a(beaconPos.func_177981_b(2), ModBlocks.MI_ANCHOR.get().func_176223_P(), 3);
								}
							} else {
								tamable.field_70170_p.func_180501_a(beaconPos.func_177984_a(), ModBlocks.MI_RADAR.get().func_176223_P(), 3);
								tamable.pingRadio(ModSounds.CHATTER_RADAR.get(), 2);
							}
						}
						break;
					}
				}
			}
		}
		
		@Override
		public void func_75251_c() {
			
		}
		
		@Override
		public void func_75246_d() {
			
		}
		
		private List<EntityPatrollus> findTeam()
	    {
	        return tamable.field_70170_p.func_175647_a(EntityPatrollus.class, tamable.func_174813_aQ().func_186662_g(20.0D), (candidate) -> {
	            return candidate.canJoinPatrol() && candidate.getOwner() == null && candidate.Weapon != "Train" && (candidate.MissionType == tamable.MissionType || candidate.MissionType == "Scout");
	        });
	    }
		
	}
	
	protected List<EntityMi> findTargets(LivingEntity cast) {
		// The search box is the entity's box grown by 256 horizontally and 32 vertically.
		return cast.field_70170_p.func_175647_a(EntityMi.class, cast.func_174813_aQ().func_72314_b(256D, 32D, 256D), (mi) -> {
	          // The state is compared by identity with the porter's default state, so a porter in
	          // any other state does not match.
	          return (!mi.isTame() && mi.Objective == "Operate" && cast.field_70170_p.func_180495_p(mi.ObjectiveTarget) == ModBlocks.MITOPIUM_PORTER.get().func_176223_P());
	   });
    }
	
	protected List<PlayerEntity> findPlayers(LivingEntity cast, double wid, double hit, boolean sky) {
		return cast.field_70170_p.func_175647_a(PlayerEntity.class, cast.func_174813_aQ().func_72314_b(wid, hit, wid), (pp) -> {
	          // When sky is true, players must also pass the world check at 15 blocks above them.
	          return (!pp.func_175149_v() && !pp.func_184812_l_() && (sky == false || pp.field_70170_p.func_226660_f_(pp.func_233580_cy_().func_177981_b(15))));
	   });
    }
	
	protected void potion(LivingEntity entity, Potion potion) {
		double velX = 0.0D;
        double velY = -1.0D;
        double velZ = 0.0D;
        // velX and velZ are 0, so f2 is 0 and the potion is thrown straight down at speed 0.75
        // with spread 8.
        float f2 = MathHelper.func_76133_a(velX * velX + velZ * velZ);
        PotionEntity potionentity = new PotionEntity(this.field_70170_p, this);

        potionentity.func_213884_b(PotionUtils.func_185188_a(new ItemStack(Items.field_185155_bH), potion));
        // Subtracting -20 adds 20 to this field.
        potionentity.field_70125_A -= -20.0F;
        potionentity.func_70186_c(velX, velY + (double)(f2 * 0.2F), velZ, 0.75F, 8.0F);

        if (!this.func_174814_R()) {
        	this.field_70170_p.func_184148_a((PlayerEntity)null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187924_gx, this.func_184176_by(), 1.0F, 0.8F + this.field_70146_Z.nextFloat() * 0.4F);
        }

        this.field_70170_p.func_217376_c(potionentity);
	}
}
