/*
 * Builds a one-time procedural facility the first time this block entity ticks on a server world
 * with its area loaded, and stops if another spawner or a reactor is nearby. The tick lays out a
 * set of room centres on a grid of 20 and draws Pathway corridors along the growth edges. It then
 * carves each room, picks its type and contents, and spawns units through GoMi. Miway then adds
 * links between adjacent rooms that have no corridor yet, and the reactor and units are wired
 * together. Order matters: rooms are carved after Pathway corridors and Miway runs after the
 * rooms, because it reads the blocks already placed. allmi, reactorpos and the two evacuation
 * points fill during the build and are read at its end.
 */
package block;

import entities.EntityMi;
import entities.ModEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

/**
 * Holds the state of a single build; apart from the spawn flag, every field is filled during the
 * tick that builds and is read before that same tick returns.
 */
public class TileEntitySpawnMiFacilityAbove extends TileEntity implements ITickableTileEntity {

	   /**
	    * Cleared once generation passes the proximity check, so the build body runs at most once
	    * per instance; the early return for a nearby spawner or reactor happens before it is
	    * cleared and removes the block instead.
	    */
	   private boolean spawn = true;
	   /**
	    * Every unit created by GoMi is appended here; after generation the whole list goes to the
	    * reactor as its denizens and each entry gets homereactor and reactorLoad set.
	    */
	   private List<EntityMi> allmi = new ArrayList<EntityMi>();
	   /**
	    * Stays null unless the Reactor room's block yields a TileEntityReactor; the loop that
	    * assigns homereactor to the units runs only when it is set.
	    */
	   private BlockPos reactorpos = null;
	   /**
	    * Both evacuation points are reset to the origin before layout begins; an Entrance room
	    * whose corridor reaches a stopping block replaces evacpos with that room's centre and
	    * evacpos2 with the corridor's end, so with two entrances the later one in roomlist wins.
	    */
	   private BlockPos evacpos = this.func_174877_v();
	   private BlockPos evacpos2 = this.func_174877_v();
	
   /**
    * Lets a caller pass the TileEntityType explicitly; the no-argument constructor delegates here
    * with the registered MI_FACILITY_ABOVE type.
    */
   public TileEntitySpawnMiFacilityAbove(TileEntityType<?> type) {
      super(type);
   }

   public TileEntitySpawnMiFacilityAbove() {
      this(ModTileEntities.MI_FACILITY_ABOVE.get());
   }

   /**
    * Runs on every tick but does work only once: proximity check, room layout with Pathway
    * corridors, per-room carving and furnishing, Miway links, reactor wiring, then removal of the
    * spawner block.
    */
   public void func_73660_a() {
	      // Generation requires func_201670_d() to be false, spawn to still be true and
	      // isAreaLoaded to hold for radius 64 around the block; until then each tick returns
	      // without changes, so the build is postponed rather than skipped.
	      if (!this.field_145850_b.func_201670_d() && spawn && this.field_145850_b.isAreaLoaded(this.func_174877_v(), 64)) {
		
				    	// The check walks the world's whole list field_147482_g and filters by
				    	// distance itself.
				    	List<TileEntity> ls = this.field_145850_b.field_147482_g;
				    	
				    	// remove this spawner if another facility spawner or a reactor is too close
				    	for (TileEntity ent : ls) {
				   	      if (ent != this) {
				   	    	  // Another TileEntitySpawnMiFacilityAbove gives a func_218140_a value
				   	    	  // below 225, or a TileEntityReactor gives one below 62500, which
				   	    	  // cancels this build; since a finished build usually leaves a
				   	    	  // MI_REACTOR, this also keeps new spawners away from facilities that
				   	    	  // are already built.
				   	    	  if (ent instanceof TileEntitySpawnMiFacilityAbove && this.func_174877_v().func_218140_a(ent.func_174877_v().func_177958_n(), ent.func_174877_v().func_177956_o(), ent.func_174877_v().func_177952_p(),true) < 225 
				   	    			  || ent instanceof TileEntityReactor && this.func_174877_v().func_218140_a(ent.func_174877_v().func_177958_n(), ent.func_174877_v().func_177956_o(), ent.func_174877_v().func_177952_p(),true) < 62500) {
				   	    		  // Replaces the spawner with Blocks.field_150350_a using flag 3
				   	    		  // and returns before anything is placed.
				   	    		  field_145850_b.func_180501_a(this.func_174877_v(), Blocks.field_150350_a.func_176223_P(), 3);
				   	    		  return;
				   	    	  }
				   	      }
				    	}
				    	
				    	spawn = false;				    	
		        		
		        		// One Random taken from the world drives layout, room types, decorations
		        		// and the patrol picks in GoMi.
		        		Random rd = field_145850_b.field_73012_v;
		        		BlockPos org = this.func_174877_v();
		        		// org keeps the spawner's own position; it is the block cleared at the
		        		// very end.
		        		evacpos = evacpos2 = org;
		        		
		        		// The first room sits at a random offset of -10..9 on the first and third
		        		// coordinates and +5 on the second; the loop then steps it with
		        		// func_177977_b while the block reached that way matches
		        		// Blocks.field_150350_a.
		        		BlockPos here = org.func_177982_a(rd.nextInt(20) - 10, 5, rd.nextInt(20) - 10);
		        		
		        	    while (field_145850_b.func_180495_p(here.func_177977_b()).func_203425_a(Blocks.field_150350_a)) {
		        	    	here = here.func_177977_b();
		        	    }
		        		
		        		BlockPos place = here;
		        	    // Shared scratch value: depending on the phase it holds a direction pick
		        	    // (0..3) or a type roll (0..4 or 0..6), and each later test reads whatever
		        	    // was drawn last.
		        	    int ii = 0;
		        	    // Room centres on a grid of 20. New rooms copy the second coordinate of
		        	    // the room they branch from, so every room shares the first room's height,
		        	    // and collisions are checked only on the first and third coordinates.
		        	    List<BlockPos> roomlist = new ArrayList<BlockPos>();
		        		//list room locations
		        		
		        		TileEntity reactor = null;
		        		
		        		// 1-based position in roomlist of a room that received a reactor-branch
		        		// side room; the typing loop may make that room the Reactor when its
		        		// counter cc reaches this value.
		        		int reactorcandidate = 0;
		        		
		        		// Caps enforced by the typing loop: at most 2 entrances, 2 military, 2
		        		// storage, 3 Mine or Laboratory rooms together, 3 security rooms and 1
		        		// reactor; Misc has no cap and takes every roll whose type is full.
		        		int rooms_storage = 0;
		        		int rooms_military = 0;
		        		int rooms_security = 0;
		        		int rooms_purpose = 0;
		        		int rooms_reactor = 0;
		        		int rooms_entrance = 0;
		        		// roomtype and roomvariant carry over between iterations, but every branch
		        		// of the typing chain assigns both, so no room inherits the previous
		        		// room's values.
		        		String roomtype = "Misc";
		        		int roomvariant = 0;
		        		
		        		// roomsc is 7..14, and roomlist ends with exactly roomsc entries: a growth
		        		// step adds a room only while the list has at most rr entries, and both
		        		// side branches check size < roomsc first.
		        		int roomsc = 7 + rd.nextInt(8);
		        		
		        		roomlist.add(here);
		        		
		        		// Each iteration leaves at least rr + 1 rooms. If side rooms have already
		        		// pushed the list past rr, nothing is added and here only moves to
		        		// roomlist.get(rr - 1), so the next growth branches from that earlier
		        		// room. Example: roomsc = 7; rr = 1 adds room B plus two side rooms (size
		        		// 4); rr = 2 and rr = 3 move here to index 1 and then index 2; rr = 4
		        		// grows from index 2.
		        		for (int rr = 1;rr < roomsc;rr++) {
		        			if (roomlist.size() > rr) {
		        				here = roomlist.get(rr - 1);
		        			} else {
		        				
			        			int tr = 0;
			        			boolean suc = false;
			        			BlockPos test = here;
			        			
			        			// pick a neighbouring grid cell that is not yet taken by a room
			        			while (tr < 20 && !suc) {
			        				tr++;
			        				suc = true;
			        				ii = rd.nextInt(4);
				        			switch (ii) {
					        			case 0:	test = here.func_177982_a(20,0,0);	break;
					        			case 1: test = here.func_177982_a(-20,0,0);	break;
					        			case 2: test = here.func_177982_a(0,0,20);		break;
					        			case 3: test = here.func_177982_a(0,0,-20);	break;
					        			default: break;
				        			}
				        			for (BlockPos pos : roomlist) {
					        			if (pos.func_177958_n() == test.func_177958_n() && pos.func_177952_p() == test.func_177952_p()) {
					        				suc = false;
					        			}
				        			}
				        			if (suc) tr = 20;
			        			}
			        			// The corridor is drawn from the room being grown, toward the
			        			// chosen cell, before here advances; rooms are carved only later,
			        			// so the new room's shell overwrites the corridor's last slice.
			        			Pathway(here, ii);
			        			here = test;
			        			roomlist.add(here);
			        			
			        			// A 1-in-5 roll makes the room just added the reactor candidate
			        			// and attaches a side room to it; here is not moved to the side
			        			// room, so that room stays a branch off here.
			        			ii = rd.nextInt(5);
			        			if (ii == 0 && roomlist.size() < roomsc) {
			        				reactorcandidate = roomlist.size();
			        				tr = 0;
			        				while (tr < 20) {
		        						tr++;
		        						suc = true;
		        						ii = rd.nextInt(4);
		        						switch (ii) {
		        							case 0:	test = here.func_177982_a(20,0,0);	break;
		        							case 1: test = here.func_177982_a(-20,0,0);	break;
		        							case 2: test = here.func_177982_a(0,0,20);		break;
		        							case 3: test = here.func_177982_a(0,0,-20);	break;
		        							default: break;
		        						}
		        						for (BlockPos pos : roomlist) {
		        							if (pos.func_177958_n() == test.func_177958_n() && pos.func_177952_p() == test.func_177952_p()) {
		        								suc = false;
		        							}
		        						}
		        						if (suc) tr = 20;
			        				}
			        				Pathway(here, ii);

			        				roomlist.add(test);
			        			}
			        			// ii is tested as it stands. Without the reactor branch it is the
			        			// 0..4 roll, so 0, 1 and 2 add a second side room; after that
			        			// branch it holds the branch's direction pick, so any direction
			        			// except 3 adds one.
			        			if (ii < 3 && roomlist.size() < roomsc) {
			        				tr = 0;
			        				while (tr < 20) {
		        						tr++;
		        						suc = true;
		        						ii = rd.nextInt(4);
		        						switch (ii) {
		        							case 0:	test = here.func_177982_a(20,0,0);	break;
		        							case 1: test = here.func_177982_a(-20,0,0);	break;
		        							case 2: test = here.func_177982_a(0,0,20);		break;
		        							case 3: test = here.func_177982_a(0,0,-20);	break;
		        							default: break;
		        						}
		        						for (BlockPos pos : roomlist) {
		        							if (pos.func_177958_n() == test.func_177958_n() && pos.func_177952_p() == test.func_177952_p()) {
		        								suc = false;
		        							}
		        						}
		        						if (suc) tr = 20;
			        				}

			        				Pathway(here, ii);
			        				roomlist.add(test);
			        			}
		        			}
		        		}
		        		// 1-based position of the room being typed; it is compared with
		        		// roomlist.size() and reactorcandidate.
		        		int cc = 0;
		        		
		        		for (BlockPos test : roomlist) {
		        			
		        			cc++;
		        			ii = rd.nextInt(7);
		        			// The final room is forced to be an Entrance if none has appeared yet;
		        			// otherwise a roll of 0 makes one while fewer than 2 exist. Because
		        			// this test comes first, a roll of 0 can turn the second-to-last room
		        			// into an Entrance, and then no Reactor is placed unless
		        			// reactorcandidate matched an earlier room.
		        			if ((rooms_entrance == 0 && cc == roomlist.size()) || (ii == 0 && rooms_entrance < 2)) {
		        				rooms_entrance++;
		        				roomtype = "Entrance";
		        				roomvariant = 0;
		        			} else if ((cc == roomlist.size() - 1 || cc == reactorcandidate) && rooms_reactor == 0) {
		        				rooms_reactor++;
		        				roomtype = "Reactor";
		        				roomvariant = 0;
		        			} else {
		        				// Rolls 1, 2 and 4 pick Military, Storage and Security while under
		        				// cap. Any roll up to 3 whose own type is full falls through to
		        				// the Mine or Laboratory test, because ii <= 3 holds. Rolls 5 and
		        				// 6 always end as Misc. Example: ii = 2 with rooms_storage already
		        				// 2 becomes Mine or Laboratory if rooms_purpose < 3, otherwise
		        				// Misc.
		        				if (ii == 1 && rooms_military < 2) {
		        					rooms_military++;
		        					roomtype = "Military";
		        					roomvariant = rd.nextInt(2);
		        				} else {
		        					if (ii == 2 && rooms_storage < 2) {
			        					rooms_storage++;
			        					roomtype = "Storage";
			        					roomvariant = 0;
			        				} else {
			        					if (ii <= 3 && rooms_purpose < 3) {
			        						rooms_purpose++;
			        						switch (rd.nextInt(2)) {
			        							case 0: roomtype = "Mine";	break;
			        							case 1: roomtype = "Laboratory";	break;
			        							default: break;
			        						}
			        						roomvariant = 0;
			        					} else {
			        						if (ii == 4 && rooms_security < 3) {
			        							rooms_security++;
			        							roomtype = "Security";
			        							roomvariant = rd.nextInt(2);
			        						} else {
			        							roomtype = "Misc";
						        				roomvariant = rd.nextInt(8);
			        						}
			        					}
			        				}
		        				}
		        			}
		
		        			// Carves a 9 x 9 x 5 box around test with ay 0..4. Cells where |dx| +
		        			// |dz| < 7 are cleared and fitted out; cells where the sum is exactly
		        			// 7, e.g. (4, 3), become a MITREAN_GLASS column at every height; the
		        			// four corners, where the sum is 8, are left untouched. Along each
		        			// axis the room stays open out to offset 4.
		        			for (int ax = 0;ax < 9;ax++) {
		        				for (int az = 0;az < 9;az++) {
		        					for (int ay = 0;ay < 5;ay++) {
		        						
		        						place = test.func_177982_a(ax - 4, ay, az - 4);
		        						
		        						if (Math.abs(ax-4) + Math.abs(az-4) < 7) {
			        						field_145850_b.func_180501_a(place, Blocks.field_150350_a.func_176223_P(), 3);
		
			        						// Floor layer: the centre 3 x 3 is MISTRUM_BRICK and
			        						// the rest MISTRUM_CHISELED.
			        						if (ay == 0) {
			        							if (ax > 2 && ax < 6 && az > 2 && az < 6) field_145850_b.func_180501_a(place, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
			        							else field_145850_b.func_180501_a(place, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
			        							// Below each floor block a MISTRUM_PILLAR column is
			        							// extended downward until the block under it passes
			        							// func_76218_k, so floors over open space hang on
			        							// pillars of whatever length is needed.
			        							while (!field_145850_b.func_180495_p(place.func_177977_b()).func_185904_a().func_76218_k()) {
			        								place = place.func_177977_b();
			        								field_145850_b.func_180501_a(place, ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
			        							}
			        						} else {
			        							// Above the floor the cells at (±3, ±3) become
			        							// pillars up to ay 4, the cells at (±1, ±1) get
			        							// Blocks.field_150478_aa at ay 1, and the rest of ay
			        							// 4 is MITREAN_PLANKS; every other cell stays
			        							// cleared.
			        							if ((ax == 1 || ax == 7) && (az == 1 || az == 7)) {
			        								field_145850_b.func_180501_a(place, ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
			        							} else {
			        								if (ay == 1 && (ax == 3 || ax == 5) && (az == 3 || az == 5)) {
			        									field_145850_b.func_180501_a(place, Blocks.field_150478_aa.func_176223_P(), 3);
			        								} else {
			        									if (ay == 4) field_145850_b.func_180501_a(place, ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
			        								}
			        							}
			        						}
		        						} else {
		        							if (Math.abs(ax-4) + Math.abs(az-4) == 7) {
		        								field_145850_b.func_180501_a(place, ModBlocks.MITREAN_GLASS.get().func_176223_P(), 3);
		        							}
		        						}
		        					}
		        				}
		        			}
		        			
		        			// Scratch values for the type-specific build below; contents are
		        			// placed right after the room's own shell, so they overwrite shell
		        			// blocks they touch, such as floor tiles or corner pillars.
		        			boolean suc = true;
        					BlockPos check = test;
        					BlockPos precheck = check;
		        			int iq = 0;
		        			
		        			switch (roomtype) {
		        				case "Entrance":		        				
		        					// Picks a direction whose neighbouring grid cell holds no
		        					// room, so the exit corridor does not run into another room;
		        					// if all 20 tries fail, suc stays false and the room gets no
		        					// exit corridor, guards or evacuation points.
		        					for (int it = 0;it < 20;it++) {
		        						suc = true;
		        						ii = rd.nextInt(4);
		        						switch (ii) {
		        							case 0:	check = test.func_177982_a(20,0,0);	break;
		        							case 1: check = test.func_177982_a(-20,0,0);	break;
		        							case 2: check = test.func_177982_a(0,0,20);	break;
		        							case 3: check = test.func_177982_a(0,0,-20);	break;
		        							default: break;
		        						}
		        						for (BlockPos pos : roomlist) {
		        							if (pos.func_177958_n() == check.func_177958_n() && pos.func_177952_p() == check.func_177952_p()) {
		        								suc = false;
		        							}
		        						}
		        						if (suc) it = 20;
		        					}
		        					
		        					if (suc) {
		        						// dig a sloped corridor upwards until it reaches solid ground or fluid
		        						for (int it = 5;it < 80;it++) {
		        							
				        					// Slice it sits at offset it along the chosen
				        					// direction and 5 - it on the second coordinate: it =
				        					// 5 gives 0, level with the room floor, it = 6 gives
				        					// -1, and so on, so the slope changes by one for each
				        					// block of travel. At most 75 slices are tried.
				        					switch (ii) {
					        					case 0:	check = test.func_177982_a(it,5 - it,0);	break;
					        					case 1: check = test.func_177982_a(-it,5 - it,0);	break;
					        					case 2: check = test.func_177982_a(0,5 - it,it);	break;
					        					case 3: check = test.func_177982_a(0,5 - it,-it);	break;
					        					default: break;
				        					}
				        					precheck = check;
				        					// The walk stops at the first slice whose block passes
				        					// func_76218_k or whose fluid state passes
				        					// func_206889_d; setting it to 80 ends the loop. Two
				        					// Spear guards are placed one up and one to each side
				        					// across the corridor, and the evacuation points
				        					// become this room and that slice.
				        					if (field_145850_b.func_180495_p(check).func_185904_a().func_76218_k() || field_145850_b.func_204610_c(check).func_206889_d()) {
				        						it = 80;
				        						if (ii < 2) {
				        							GoMi("Mi",precheck.func_177982_a(0,1,-1),"Spear","Guard",roomlist,rd);
				        							GoMi("Mi",precheck.func_177982_a(0,1,1),"Spear","Guard",roomlist,rd);
				        						} else {
				        							GoMi("Mi",precheck.func_177982_a(-1,1,0),"Spear","Guard",roomlist,rd);
				        							GoMi("Mi",precheck.func_177982_a(1,1,0),"Spear","Guard",roomlist,rd);
				        						}
				        						evacpos = test;
				        						evacpos2 = check;
				        					} else {
				        						
				        						// Otherwise one slice 5 wide is built across the
				        						// direction of travel: heights 1..4 get
				        						// MISTRUM_BRICK walls at ±2 with three cleared
				        						// blocks between them, and heights 0 and 5 are brick
				        						// with MITREAN_PLANKS in the centre.
				        						if (ii < 2) {
				        							for (int ty = 0;ty < 6;ty++) {
				        								if (ty != 0 && ty != 5) {
					        								field_145850_b.func_180501_a(check.func_177982_a(0,ty,-2), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
					        								field_145850_b.func_180501_a(check.func_177982_a(0,ty,-1), Blocks.field_150350_a.func_176223_P(), 3);
					        								field_145850_b.func_180501_a(check.func_177982_a(0,ty,0), Blocks.field_150350_a.func_176223_P(), 3);
					        								field_145850_b.func_180501_a(check.func_177982_a(0,ty,1), Blocks.field_150350_a.func_176223_P(), 3);
					        								field_145850_b.func_180501_a(check.func_177982_a(0,ty,2), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
				        								} else {
					        								field_145850_b.func_180501_a(check.func_177982_a(0,ty,-2), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
					        								field_145850_b.func_180501_a(check.func_177982_a(0,ty,-1), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
					        								if (field_145850_b.func_180495_p(check.func_177982_a(0,ty,0)).func_185904_a().func_76218_k() || it > 7 || ty == 4 || ty < 6) {
					        									field_145850_b.func_180501_a(check.func_177982_a(0,ty,0), ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
					        								}
					        								field_145850_b.func_180501_a(check.func_177982_a(0,ty,1), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
					        								field_145850_b.func_180501_a(check.func_177982_a(0,ty,2), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
					        							}
			        								}
				        						} else {
				        							for (int ty = 0;ty < 6;ty++) {
				        								if (ty != 0 && ty != 5) {
					        								field_145850_b.func_180501_a(check.func_177982_a(-2,ty,0), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
					        								field_145850_b.func_180501_a(check.func_177982_a(-1,ty,0), Blocks.field_150350_a.func_176223_P(), 3);
					        								field_145850_b.func_180501_a(check.func_177982_a(0,ty,0), Blocks.field_150350_a.func_176223_P(), 3);
					        								field_145850_b.func_180501_a(check.func_177982_a(1,ty,0), Blocks.field_150350_a.func_176223_P(), 3);
					        								field_145850_b.func_180501_a(check.func_177982_a(2,ty,0), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
				        								} else {
					        								field_145850_b.func_180501_a(check.func_177982_a(-2,ty,0), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
					        								field_145850_b.func_180501_a(check.func_177982_a(-1,ty,0), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
					        								if (field_145850_b.func_180495_p(check.func_177982_a(0,ty,0)).func_185904_a().func_76218_k() || it > 7 || ty == 4 || ty < 6) {
					        									field_145850_b.func_180501_a(check.func_177982_a(0,ty,0), ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
					        								}
					        								field_145850_b.func_180501_a(check.func_177982_a(1,ty,0), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
					        								field_145850_b.func_180501_a(check.func_177982_a(2,ty,0), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
					        							}
			        								}
				        						}
				        					}
		        						}
		        					}
		        					
		        					
		        					break;
		        				case "Misc":	
		        					// Every Misc room gets two unarmed Patrol units at random
		        					// spots within ±2 of the centre, one above the floor;
		        					// roomvariant (0..7) then picks the decoration, and 0 falls to
		        					// the default MI_BEACON.
		        					GoMi("Mi",test.func_177982_a(rd.nextInt(5) - 2,1,rd.nextInt(5) - 2),"","Patrol",roomlist,rd);
		        					GoMi("Mi",test.func_177982_a(rd.nextInt(5) - 2,1,rd.nextInt(5) - 2),"","Patrol",roomlist,rd);
		        					switch (roomvariant) {
		        						case 1:
				        					// Ten random floor spots in the centre 5 x 5 become
				        					// MISTRUM_GRASS, repeats allowed, and a three-high
				        					// MITREAN_LOG_PURE column stands at the centre.
				        					for (int it = 0;it < 10;it++) {
				        						field_145850_b.func_180501_a(test.func_177982_a(rd.nextInt(5) - 2,0,rd.nextInt(5) - 2),ModBlocks.MISTRUM_GRASS.get().func_176223_P(),3);
				        					}
				        					field_145850_b.func_180501_a(test.func_177982_a(0,1,0), ModBlocks.MITREAN_LOG_PURE.get().func_176223_P(), 3);
				        					field_145850_b.func_180501_a(test.func_177982_a(0,2,0), ModBlocks.MITREAN_LOG_PURE.get().func_176223_P(), 3);
				        					field_145850_b.func_180501_a(test.func_177982_a(0,3,0), ModBlocks.MITREAN_LOG_PURE.get().func_176223_P(), 3);
				        					break;
		        						case 2:
		        							// Four three-high MISTRUM_PILLAR columns two blocks
		        							// from the centre along each axis.
		        							for (int it = 1;it < 4;it++) {
		        								field_145850_b.func_180501_a(test.func_177982_a(2,it,0), ModBlocks.MISTRUM_PILLAR.get().func_176223_P(),3);
		        								field_145850_b.func_180501_a(test.func_177982_a(-2,it,0), ModBlocks.MISTRUM_PILLAR.get().func_176223_P(),3);
		        								field_145850_b.func_180501_a(test.func_177982_a(0,it,2), ModBlocks.MISTRUM_PILLAR.get().func_176223_P(),3);
		        								field_145850_b.func_180501_a(test.func_177982_a(0,it,-2), ModBlocks.MISTRUM_PILLAR.get().func_176223_P(),3);
		        							}
		        							break;
		        						case 3:
		        							// Four three-high MISTRUM_CHISELED columns on the
		        							// diagonals (±2, ±2).
		        							for (int it = 1;it < 4;it++) {
		        								field_145850_b.func_180501_a(test.func_177982_a(2,it,2), ModBlocks.MISTRUM_CHISELED.get().func_176223_P(),3);
		        								field_145850_b.func_180501_a(test.func_177982_a(-2,it,2), ModBlocks.MISTRUM_CHISELED.get().func_176223_P(),3);
		        								field_145850_b.func_180501_a(test.func_177982_a(2,it,-2), ModBlocks.MISTRUM_CHISELED.get().func_176223_P(),3);
		        								field_145850_b.func_180501_a(test.func_177982_a(-2,it,-2), ModBlocks.MISTRUM_CHISELED.get().func_176223_P(),3);
		        							}
		        							break;
		        						case 4:
		        							// The centre 3 x 3 of both the floor (0) and the
		        							// ceiling (4) becomes MITREAN_GLASS.
		        							for (int ix = -1;ix < 2;ix++) {
				        						for (int iz = -1;iz < 2;iz++) {
				        							field_145850_b.func_180501_a(test.func_177982_a(ix,0,iz), ModBlocks.MITREAN_GLASS.get().func_176223_P(),3);
				        							field_145850_b.func_180501_a(test.func_177982_a(ix,4,iz), ModBlocks.MITREAN_GLASS.get().func_176223_P(),3);
				        						}
		        							}
		        							break;
		        						case 5:
		        							// Thirty random MITREAN_GLASS blocks at heights 3 or 4
		        							// anywhere in the 9 x 9 square, so some can land on
		        							// the untouched corner cells.
		        							for (int it = 0;it < 30;it++) {
				        						field_145850_b.func_180501_a(test.func_177982_a(rd.nextInt(9) - 4,rd.nextInt(2) + 3, rd.nextInt(9) - 4),ModBlocks.MITREAN_GLASS.get().func_176223_P(),3);
		        							}
		        							break;
		        						case 6:
		        							// Planks replace the centre 3 x 3 of the floor, then
		        							// four columns of Blocks.field_150342_X from height 0
		        							// to 3 stand two blocks out along each axis, replacing
		        							// the floor tile under them.
		        							for (int ix = -1;ix < 2;ix++) {
				        						for (int iz = -1;iz < 2;iz++) {
				        							field_145850_b.func_180501_a(test.func_177982_a(ix,0,iz), ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
				        						}
		        							}
		        							for (int iy = 0;iy < 4;iy++) {
		        								field_145850_b.func_180501_a(test.func_177982_a(0,iy,-2), Blocks.field_150342_X.func_176223_P(),3);
		        								field_145850_b.func_180501_a(test.func_177982_a(0,iy,2), Blocks.field_150342_X.func_176223_P(),3);
		        								field_145850_b.func_180501_a(test.func_177982_a(-2,iy,0), Blocks.field_150342_X.func_176223_P(),3);
		        								field_145850_b.func_180501_a(test.func_177982_a(2,iy,0), Blocks.field_150342_X.func_176223_P(),3);
		        							}
		        							break;
		        						case 7:
		        							// Inside the 7 x 7 square, cells with |ix| + |iz| < 6
		        							// (all but the four (±3, ±3) corners) get
		        							// MISTRUM_PHANTOMROCK at height 1 and
		        							// MISTRUM_DARKBRICK in the floor and ceiling.
		        							for (int ix = -3;ix < 4;ix++) {
				        						for (int iz = -3;iz < 4;iz++) {
				        							if (Math.abs(ix) + Math.abs(iz) < 6) {
					        						field_145850_b.func_180501_a(test.func_177982_a(ix,1,iz), ModBlocks.MISTRUM_PHANTOMROCK.get().func_176223_P(),3);
					        						field_145850_b.func_180501_a(test.func_177982_a(ix,0,iz), ModBlocks.MISTRUM_DARKBRICK.get().func_176223_P(),3);
					        						field_145850_b.func_180501_a(test.func_177982_a(ix,4,iz), ModBlocks.MISTRUM_DARKBRICK.get().func_176223_P(),3);
				        							}
				        						}
		        							}
		        							break;
		        						default:
		        							field_145850_b.func_180501_a(test.func_177984_a(), ModBlocks.MI_BEACON.get().func_176223_P(), 3);
		        							break;
		        					}
		        					break;
		        				case "Storage":
		        					// iq is the room count plus -2..1, e.g. 10 rooms gives 8..11.
		        					// Each pass drops one MI_SUPPLIES in the 7 x 7 around the
		        					// centre at height 1; a 1-in-3 roll adds a MI_SUPPLIES_GREAT
		        					// and skips two passes, so more great crates mean fewer crates
		        					// in total. Spots may repeat and overwrite each other.
		        					iq = roomlist.size() + rd.nextInt(4) - 2;
		        					
		        					for (int it = 0;it < iq;it++) {
		        						field_145850_b.func_180501_a(test.func_177982_a(rd.nextInt(7) - 3, 1, rd.nextInt(7) - 3), ModBlocks.MI_SUPPLIES.get().func_176223_P(), 3);
		        						if (rd.nextInt(3) == 0) {
		        							it += 2;
			        						field_145850_b.func_180501_a(test.func_177982_a(rd.nextInt(7) - 3, 1, rd.nextInt(7) - 3), ModBlocks.MI_SUPPLIES_GREAT.get().func_176223_P(), 3);
		        						}
		        					}
		        					// Four Spear units hold Point positions two blocks out along
		        					// each axis and two above the floor.
		        					GoMi("Mi",test.func_177982_a(2,2,0),"Spear","Point",roomlist,rd);
		        					GoMi("Mi",test.func_177982_a(0,2,2),"Spear","Point",roomlist,rd);
		        					GoMi("Mi",test.func_177982_a(-2,2,0),"Spear","Point",roomlist,rd);
		        					GoMi("Mi",test.func_177982_a(0,2,-2),"Spear","Point",roomlist,rd);
		        					break;
		        				case "Reactor": {
		        					// The reactor replaces the centre floor block. The block
		        					// entity read back there gets roomlist as rom, and reactorpos
		        					// and reactor are set only when it is a TileEntityReactor, so
		        					// the wiring after the loops is skipped otherwise.
		        					field_145850_b.func_180501_a(test.func_177982_a(0,0,0), ModBlocks.MI_REACTOR.get().func_176223_P(), 3);
		        					TileEntity rec = field_145850_b.func_175625_s(test.func_177982_a(0,0,0));
		        					if (rec instanceof TileEntityReactor) {
		        						((TileEntityReactor) rec).rom = roomlist;
		        						reactorpos = test;
		        						reactor = rec;
		        					}
		        					field_145850_b.func_180501_a(test.func_177982_a(2,1,0), ModBlocks.MISTRUM_CONDUIT.get().func_176223_P(), 3);
		        					field_145850_b.func_180501_a(test.func_177982_a(-2,1,0), ModBlocks.MISTRUM_CONDUIT.get().func_176223_P(), 3);
		        					field_145850_b.func_180501_a(test.func_177982_a(0,1,2), ModBlocks.MISTRUM_CONDUIT.get().func_176223_P(), 3);
		        					field_145850_b.func_180501_a(test.func_177982_a(0,1,-2), ModBlocks.MISTRUM_CONDUIT.get().func_176223_P(), 3);
		        					// Two Spear and two Bow guards stand on the diagonals (±2,
		        					// ±2).
		        					GoMi("Mi",test.func_177982_a(2,1,2),"Spear","Guard",roomlist,rd);
		        					GoMi("Mi",test.func_177982_a(-2,1,2),"Spear","Guard",roomlist,rd);
		        					GoMi("Mi",test.func_177982_a(-2,1,-2),"Bow","Guard",roomlist,rd);
		        					GoMi("Mi",test.func_177982_a(2,1,-2),"Bow","Guard",roomlist,rd);
		        					break;
		        				}
		        				case "Military":
		        					// Variant 1 places MI_DISPATCH with two Bow Commando patrols;
		        					// variant 0 places MI_RAX with three Spear Mi patrols.
		        					switch (roomvariant) {
		        						case 1:	
		        							field_145850_b.func_180501_a(test.func_177982_a(0,0,0), ModBlocks.MI_DISPATCH.get().func_176223_P(), 3);
		        							GoMi("Commando",test.func_177982_a(2,1,0),"Bow","Patrol",roomlist,rd);
		        							GoMi("Commando",test.func_177982_a(0,1,2),"Bow","Patrol",roomlist,rd);
		        							break;
		        						default:
		        							field_145850_b.func_180501_a(test.func_177982_a(0,0,0), ModBlocks.MI_RAX.get().func_176223_P(), 3);
		        							GoMi("Mi",test.func_177982_a(2,1,0),"Spear","Patrol",roomlist,rd);
		        							GoMi("Mi",test.func_177982_a(0,1,2),"Spear","Patrol",roomlist,rd);
		        							GoMi("Mi",test.func_177982_a(-2,1,0),"Spear","Patrol",roomlist,rd);
		        							break;
		        					}
		        					break;
		        				case "Mine":
		        					// Clears the corner pillars at (±3, ±3) at heights 1 and 2,
		        					// then digs a 5 x 5 shaft 16 layers deep (iy 0 to -15) whose
		        					// bottom layer is MISTRUM_BRICK.
		        					field_145850_b.func_180501_a(test.func_177982_a(-3,1,3), Blocks.field_150350_a.func_176223_P(),3);
		        					field_145850_b.func_180501_a(test.func_177982_a(3,1,3), Blocks.field_150350_a.func_176223_P(),3);
		        					field_145850_b.func_180501_a(test.func_177982_a(-3,1,-3), Blocks.field_150350_a.func_176223_P(),3);
		        					field_145850_b.func_180501_a(test.func_177982_a(3,1,-3), Blocks.field_150350_a.func_176223_P(),3);
		        					
		        					field_145850_b.func_180501_a(test.func_177982_a(-3,2,3), Blocks.field_150350_a.func_176223_P(),3);
		        					field_145850_b.func_180501_a(test.func_177982_a(3,2,3), Blocks.field_150350_a.func_176223_P(),3);
		        					field_145850_b.func_180501_a(test.func_177982_a(-3,2,-3), Blocks.field_150350_a.func_176223_P(),3);
		        					field_145850_b.func_180501_a(test.func_177982_a(3,2,-3), Blocks.field_150350_a.func_176223_P(),3);
		        					for (int ix = -2;ix < 3;ix++) {
		        						for (int iz = -2;iz < 3;iz++) {
		        							for (int iy = 0;iy > -16;iy--) {
			        							field_145850_b.func_180501_a(test.func_177982_a(ix,iy,iz), Blocks.field_150350_a.func_176223_P(), 3);
			        							if (iy == -15)
			        							field_145850_b.func_180501_a(test.func_177982_a(ix,iy,iz), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
		        							}
		        						}
		        					}
		        					
		        					// spiral staircase down the shaft
		        					field_145850_b.func_180501_a(test.func_177982_a(2,0,2), ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
		        					// Each step drops one and moves one along the shaft's edge,
		        					// turning at (-2, 2), (-2, -2) and (2, -2); the last step at
		        					// -15 replaces one brick of the bottom layer.
		        					field_145850_b.func_180501_a(test.func_177982_a(1,-1,2), ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
		        					field_145850_b.func_180501_a(test.func_177982_a(0,-2,2), ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
		        					field_145850_b.func_180501_a(test.func_177982_a(-1,-3,2), ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
		        					field_145850_b.func_180501_a(test.func_177982_a(-2,-4,2), ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
		        					field_145850_b.func_180501_a(test.func_177982_a(-2,-5,1), ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
		        					field_145850_b.func_180501_a(test.func_177982_a(-2,-6,0), ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
		        					field_145850_b.func_180501_a(test.func_177982_a(-2,-7,-1), ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
		        					field_145850_b.func_180501_a(test.func_177982_a(-2,-8,-2), ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
		        					field_145850_b.func_180501_a(test.func_177982_a(-1,-9,-2), ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
		        					field_145850_b.func_180501_a(test.func_177982_a(0,-10,-2), ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
		        					field_145850_b.func_180501_a(test.func_177982_a(1,-11,-2), ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
		        					field_145850_b.func_180501_a(test.func_177982_a(2,-12,-2), ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
		        					field_145850_b.func_180501_a(test.func_177982_a(2,-13,-1), ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
		        					field_145850_b.func_180501_a(test.func_177982_a(2,-14,0), ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
		        					field_145850_b.func_180501_a(test.func_177982_a(2,-15,1), ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
		        					
		        					// Five Blocks.field_150478_aa blocks along the staircase, the
		        					// first one directly above the top step.
		        					field_145850_b.func_180501_a(test.func_177982_a(2,1,2), Blocks.field_150478_aa.func_176223_P(), 3);
		        					field_145850_b.func_180501_a(test.func_177982_a(-2,-3,2), Blocks.field_150478_aa.func_176223_P(), 3);
		        					field_145850_b.func_180501_a(test.func_177982_a(-2,-7,-2), Blocks.field_150478_aa.func_176223_P(), 3);
		        					field_145850_b.func_180501_a(test.func_177982_a(2,-11,-2), Blocks.field_150478_aa.func_176223_P(), 3);
		        					field_145850_b.func_180501_a(test.func_177982_a(2,-14,2), Blocks.field_150478_aa.func_176223_P(), 3);
		        					
		        					// Three Pickaxe units start on the same spot, one above the
		        					// bottom layer at -15.
		        					GoMi("Mi",test.func_177982_a(0,-14,0),"Pickaxe","Point",roomlist,rd);
		        					GoMi("Mi",test.func_177982_a(0,-14,0),"Pickaxe","Point",roomlist,rd);
		        					GoMi("Mi",test.func_177982_a(0,-14,0),"Pickaxe","Point",roomlist,rd);
		        					
		        					break;
		        				case "Laboratory":
		        					// Four Blocks.field_185764_cQ blocks on the diagonals (±2, ±2)
		        					// at height 1.
		        					field_145850_b.func_180501_a(test.func_177982_a(2,1,2), Blocks.field_185764_cQ.func_176223_P(), 3);
		        					field_145850_b.func_180501_a(test.func_177982_a(-2,1,2), Blocks.field_185764_cQ.func_176223_P(), 3);
		        					field_145850_b.func_180501_a(test.func_177982_a(2,1,-2), Blocks.field_185764_cQ.func_176223_P(), 3);
		        					field_145850_b.func_180501_a(test.func_177982_a(-2,1,-2), Blocks.field_185764_cQ.func_176223_P(), 3);
		        					
		        					for (int ix = -2;ix < 3;ix++) {
		        						for (int iz = -2;iz < 3;iz++) {
		        							// Each of the 25 floor blocks in the centre 5 x 5 is
		        							// one of two blocks, chosen by a coin flip.
		        							if (rd.nextBoolean()) field_145850_b.func_180501_a(test.func_177982_a(ix,0,iz), Blocks.field_150377_bs.func_176223_P(), 3);
		        							else field_145850_b.func_180501_a(test.func_177982_a(ix,0,iz), Blocks.field_196806_hJ.func_176223_P(), 3);
		        						}
		        					}

		        					// Two Gem units at random spots within ±2 of the centre, two
		        					// above the floor.
		        					GoMi("Mi",test.func_177982_a(rd.nextInt(5) - 2,2,rd.nextInt(5) - 2),"Gem","Point",roomlist,rd);
		        					GoMi("Mi",test.func_177982_a(rd.nextInt(5) - 2,2,rd.nextInt(5) - 2),"Gem","Point",roomlist,rd);
		        					
		        					break;
		        				case "Security":
		        					switch (roomvariant) {
		        						case 0:
				        					for (int ix = -2;ix < 3;ix++) {
				        						for (int iz = -2;iz < 3;iz++) {
				        							// Slabs fill the 5 x 5 at height 1 where |ix| + |iz|
				        							// > 2, leaving a free diamond of radius 2 around the
				        							// centre, where the Goob patrol starts.
				        							if (Math.abs(ix) + Math.abs(iz) > 2) field_145850_b.func_180501_a(test.func_177982_a(ix,1,iz),ModBlocks.MISTRUM_BRICK_SLAB.get().func_176223_P(), 3);
				        						}
				        					}
				        					GoMi("Goob",test.func_177982_a(0,1,0), "", "Patrol", roomlist, rd);
				        					break;
		        						case 1:
		        							// Clears the corner pillars at (±3, ±3) at height 3
		        							// and puts a Bow guard in each gap.
		        							field_145850_b.func_180501_a(test.func_177982_a(-3,3,3), Blocks.field_150350_a.func_176223_P(), 3);
				        					field_145850_b.func_180501_a(test.func_177982_a(3,3,3), Blocks.field_150350_a.func_176223_P(), 3);
				        					field_145850_b.func_180501_a(test.func_177982_a(-3,3,-3), Blocks.field_150350_a.func_176223_P(), 3);
				        					field_145850_b.func_180501_a(test.func_177982_a(3,3,-3), Blocks.field_150350_a.func_176223_P(), 3);
				        					
		        							GoMi("Mi",test.func_177982_a(-3,3,3),"Bow","Guard",roomlist,rd);
		        							GoMi("Mi",test.func_177982_a(3,3,3),"Bow","Guard",roomlist,rd);
		        							GoMi("Mi",test.func_177982_a(-3,3,-3),"Bow","Guard",roomlist,rd);
		        							GoMi("Mi",test.func_177982_a(3,3,-3),"Bow","Guard",roomlist,rd);
		        							break;
		        						default:
		        							
		        							break;
		        					}
		        					break;
		        				default:
		        			}
		        		}
		        		// connect neighbouring rooms that have no corridor between them yet
		        		for (BlockPos test : roomlist) {
		        			BlockPos check = test;
		        			// For each direction, suc turns false when the floor-level block 10
		        			// out is MITREAN_PLANKS, which is what the centre floor of a Pathway
		        			// or Miway holds there, since both cover offset 10. suc2 turns true
		        			// when the cell 20 away is a room. A link built from one room
		        			// therefore makes its neighbour skip the same gap.
		        			for (ii = 0;ii < 4;ii++) {
		        				boolean suc = true;
		        				boolean suc2 = false;
		        				switch (ii) {
		        					case 0:	
		        						check = test.func_177982_a(20,0,0);
		        						if (field_145850_b.func_180495_p(test.func_177982_a(10, 0, 0)).func_203425_a(ModBlocks.MITREAN_PLANKS.get())) suc = false;
		        						break;
		        					case 1: 
		        						check = test.func_177982_a(-20,0,0);
		        						if (field_145850_b.func_180495_p(test.func_177982_a(-10, 0, 0)).func_203425_a(ModBlocks.MITREAN_PLANKS.get())) suc = false;
		        						break;
		        					case 2: 
		        						check = test.func_177982_a(0,0,20);
		        						if (field_145850_b.func_180495_p(test.func_177982_a(0, 0, 10)).func_203425_a(ModBlocks.MITREAN_PLANKS.get())) suc = false;
		        						break;
		        					case 3: 
		        						check = test.func_177982_a(0,0,-20);
		        						if (field_145850_b.func_180495_p(test.func_177982_a(0, 0, -10)).func_203425_a(ModBlocks.MITREAN_PLANKS.get())) suc = false;
		        						break;
		        					default: break;
		        				}
		    					for (BlockPos pos : roomlist) {
		        					if (pos.func_177958_n() == check.func_177958_n() && pos.func_177952_p() == check.func_177952_p()) {
		        						suc2 = true;
		        					}
		    					}
		        				if (suc && suc2) {
		        					Miway(test,ii);
		        				}
		        			}
		        		}
		        		// Hands the complete unit list and both evacuation points to the reactor;
		        		// every GoMi call has already run by now.
		        		if (reactor != null) {
		        			((TileEntityReactor) reactor).denizens = allmi;
		        			((TileEntityReactor) reactor).evacTo = evacpos;
		        			((TileEntityReactor) reactor).evacTo2 = evacpos2;
		        		}
		        		// Every unit, whatever room it stands in, is tied to the single reactor
		        		// position and flagged with reactorLoad.
		        		if (reactorpos != null) for (EntityMi mi : allmi) {
		        			mi.homereactor = reactorpos;
		        			mi.reactorLoad = true;
		        		}
		        		// Finally clears the spawner's own block at org.
		        		field_145850_b.func_180501_a(org, Blocks.field_150350_a.func_176223_P(), 3);
	        		}
   	    	}

   /**
    * Builds a 12-slice corridor from room centre tunnel toward dir (0: +first coordinate, 1:
    * -first, 2: +third, 3: -third). It starts 4 out and steps before each slice, so slices sit at
    * offsets 5..16; the next room, 20 away, has its shell from 16 to 24, so its carving later
    * overwrites the last slice. Each slice is 5 wide and 4 high: brick walls at ±2 on heights 1..2
    * with a cleared interior three blocks wide, and solid layers at 0 and 3 with MITREAN_PLANKS in
    * the centre.
    */
   private void Pathway(BlockPos tunnel, int dir) {
	   
	   // varr 0..2 sets the trim for the whole corridor: 0 keeps plain brick, 2 puts glass on the
	   // walls and beside the centre of floor and ceiling, and 1 puts MISTRUM_DARKCHISELED beside
	   // that centre; only corridors along the third coordinate also get MISTRUM_DARKBRICK walls
	   // for 1.
	   int varr = field_145850_b.field_73012_v.nextInt(3);
	   int ty;
	   
	   switch (dir) {
		case 0: tunnel = tunnel.func_177982_a(4,0,0);	break;
		case 1: tunnel = tunnel.func_177982_a(-4,0,0); break;
		case 2: tunnel = tunnel.func_177982_a(0,0,4);	break;
		case 3: tunnel = tunnel.func_177982_a(0,0,-4); break;
		default: break;
	}
	int cc = 0;
	   while (cc < 12) {
		   cc++;
			switch (dir) {
				case 0: tunnel = tunnel.func_177982_a(1,0,0);	break;
				case 1: tunnel = tunnel.func_177982_a(-1,0,0);	break;
				case 2: tunnel = tunnel.func_177982_a(0,0,1);	break;
				case 3: tunnel = tunnel.func_177982_a(0,0,-1); break;
				default: break;
		}
			
			// dir 0 and 1 lay each slice across the third coordinate and dir 2 and 3 across the
			// first, so the slice always spans the corridor's width.
			if (dir < 2) {
				for (ty = 0;ty < 4;ty++) {
					if (ty != 0 && ty != 3) {
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,-2), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,-1), Blocks.field_150350_a.func_176223_P(), 3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,0), Blocks.field_150350_a.func_176223_P(), 3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,1), Blocks.field_150350_a.func_176223_P(), 3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,2), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
						if (varr == 2) {
							field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,-2), ModBlocks.MITREAN_GLASS.get().func_176223_P(), 3);
							field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,2), ModBlocks.MITREAN_GLASS.get().func_176223_P(), 3);
						}
					} else {
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,-2), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,-1), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,0), ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,1), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,2), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
						if (varr == 1) {
							field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,-1), ModBlocks.MISTRUM_DARKCHISELED.get().func_176223_P(), 3);
							field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,1), ModBlocks.MISTRUM_DARKCHISELED.get().func_176223_P(), 3);
						}
						if (varr == 2) {
							field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,-1), ModBlocks.MITREAN_GLASS.get().func_176223_P(), 3);
							field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,1), ModBlocks.MITREAN_GLASS.get().func_176223_P(), 3);
						}
					}
				}
			} else {
				for (ty = 0;ty < 4;ty++) {
					if (ty != 0 && ty != 3) {
						field_145850_b.func_180501_a(tunnel.func_177982_a(-2,ty,0), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(-1,ty,0), Blocks.field_150350_a.func_176223_P(), 3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,0), Blocks.field_150350_a.func_176223_P(), 3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(1,ty,0), Blocks.field_150350_a.func_176223_P(), 3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(2,ty,0), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
						if (varr == 1) {
							field_145850_b.func_180501_a(tunnel.func_177982_a(-2,ty,0), ModBlocks.MISTRUM_DARKBRICK.get().func_176223_P(), 3);
							field_145850_b.func_180501_a(tunnel.func_177982_a(2,ty,0), ModBlocks.MISTRUM_DARKBRICK.get().func_176223_P(), 3);
						}
						if (varr == 2) {
							field_145850_b.func_180501_a(tunnel.func_177982_a(-2,ty,0), ModBlocks.MITREAN_GLASS.get().func_176223_P(), 3);
							field_145850_b.func_180501_a(tunnel.func_177982_a(2,ty,0), ModBlocks.MITREAN_GLASS.get().func_176223_P(), 3);
						}
					} else {
						field_145850_b.func_180501_a(tunnel.func_177982_a(-2,ty,0), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(-1,ty,0), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,0), ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(1,ty,0), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(2,ty,0), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
						if (varr == 1) {
							field_145850_b.func_180501_a(tunnel.func_177982_a(-1,ty,0), ModBlocks.MISTRUM_DARKCHISELED.get().func_176223_P(), 3);
							field_145850_b.func_180501_a(tunnel.func_177982_a(1,ty,0), ModBlocks.MISTRUM_DARKCHISELED.get().func_176223_P(), 3);
						}
						if (varr == 2) {
							field_145850_b.func_180501_a(tunnel.func_177982_a(-1,ty,0), ModBlocks.MITREAN_GLASS.get().func_176223_P(), 3);
							field_145850_b.func_180501_a(tunnel.func_177982_a(1,ty,0), ModBlocks.MITREAN_GLASS.get().func_176223_P(), 3);
						}
					}
				}
			}
	   }
	   
   }
   /**
    * A narrower link used only between rooms already adjacent on the grid: 11 slices at offsets
    * 5..15, each 3 wide and 3 high, with MITREAN_PLANKS floor and ceiling in the centre column
    * only, one cleared block at height 1 and MITREAN_GLASS sides that turn to MISTRUM_BRICK on the
    * first and last slice. It is built after both rooms and ends at 15, next to the neighbour's
    * open edge at 16, so neither room shell overwrites it.
    */
   private void Miway(BlockPos tunnel, int dir) {
	   int ty;
	   switch (dir) {
		case 0: tunnel = tunnel.func_177982_a(4,0,0);	break;
		case 1: tunnel = tunnel.func_177982_a(-4,0,0); break;
		case 2: tunnel = tunnel.func_177982_a(0,0,4);	break;
		case 3: tunnel = tunnel.func_177982_a(0,0,-4); break;
		default: break;
	}
	int cc = 0;
	   while (cc < 11) {
		   cc++;
			switch (dir) {
				case 0: tunnel = tunnel.func_177982_a(1,0,0);	break;
				case 1: tunnel = tunnel.func_177982_a(-1,0,0);	break;
				case 2: tunnel = tunnel.func_177982_a(0,0,1);	break;
				case 3: tunnel = tunnel.func_177982_a(0,0,-1); break;
				default: break;
		}
			
			if (dir < 2) {
				for (ty = 0;ty < 3;ty++) {
					if (ty != 0 && ty != 2) {
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,-1), ModBlocks.MITREAN_GLASS.get().func_176223_P(), 3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,0), Blocks.field_150350_a.func_176223_P(), 3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,1), ModBlocks.MITREAN_GLASS.get().func_176223_P(), 3);
						if (cc == 1 || cc == 11) {
							field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,-1), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
							field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,1), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
						}
					} else {
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,0), ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
					}
				}
			} else {
				for (ty = 0;ty < 3;ty++) {
					if (ty != 0 && ty != 2) {
						field_145850_b.func_180501_a(tunnel.func_177982_a(-1,ty,0), ModBlocks.MITREAN_GLASS.get().func_176223_P(), 3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,0), Blocks.field_150350_a.func_176223_P(), 3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(1,ty,0), ModBlocks.MITREAN_GLASS.get().func_176223_P(), 3);
						if (cc == 1 || cc == 11) {
							field_145850_b.func_180501_a(tunnel.func_177982_a(-1,ty,0), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
							field_145850_b.func_180501_a(tunnel.func_177982_a(1,ty,0), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
						}
					} else {
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,0), ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
					}
				}
			}
	   }
	   
   }
   /**
    * Creates one unit: ent selects Goob, Commando or, for any other value, Mi. The unit is placed
    * at the middle of loc's block with zero rotation, added to the world, and then its objective,
    * weapon and mission fields are filled. Objective and ObjectiveTarget start as obb and loc,
    * while Patrol units get two room centres from list instead. The unit goes into allmi before
    * func_213386_a runs with SpawnReason.STRUCTURE and before func_70656_aK.
    */
   private void GoMi(String ent, BlockPos loc, String wp, String obb, List<BlockPos> list, Random rd) {
  		    EntityMi mi;

  					 switch(ent) {
  					 case "Goob": mi = ModEntities.GOOB.get().func_200721_a(this.field_145850_b); break;
  					 case "Commando": mi = ModEntities.COMMANDO.get().func_200721_a(this.field_145850_b); break;
  					 default: mi = ModEntities.MI.get().func_200721_a(this.field_145850_b); break;
  				}

  		    mi.func_70012_b((double)loc.func_177958_n() + 0.5D, (double)loc.func_177956_o(), (double)loc.func_177952_p() + 0.5D, 0.0F, 0.0F);

  		    this.field_145850_b.func_217376_c(mi);
  		      
				mi.Objective = obb;
		    	mi.ObjectiveTarget = loc;
  	    		
  	    		// patrolling units walk between two different rooms
  	    		if (obb == "Patrol") {
  	    			// A patrol's first target is a random room rather than its spawn spot, and the
  	    			// second is redrawn until it differs from the first on the first or third
  	    			// coordinate. The redraw runs only while the list holds more than 2 rooms; the
  	    			// layout built here always has at least 7.
  	    			loc = list.get(rd.nextInt(list.size()));
  	    			mi.ObjectiveTarget = loc;
  	    			mi.ObjectiveTarget2 = list.get(rd.nextInt(list.size()));
					while (mi.ObjectiveTarget2.func_177958_n() == loc.func_177958_n() && mi.ObjectiveTarget2.func_177952_p() == loc.func_177952_p() && list.size() > 2) {
		  	    		mi.ObjectiveTarget2 = list.get(rd.nextInt(list.size()));
					}
  				}
				// Weapon, MissionType and Ammo are set after the unit is already in the world and
				// before func_213386_a runs.
				mi.Weapon = wp;
				mi.MissionType = "Facility";
		    	mi.Ammo = 0;
  						allmi.add(mi);
  		      mi.func_213386_a((ServerWorld) this.field_145850_b, this.field_145850_b.func_175649_E(this.func_174877_v()), SpawnReason.STRUCTURE, (ILivingEntityData)null, (CompoundNBT)null);
  		      mi.func_70656_aK();
   }
}
