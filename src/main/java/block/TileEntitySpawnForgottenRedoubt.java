/*
 * Builds a four-level structure of connected rooms once, from the server-side tick of the block
 * entity placed at its origin. The tick drops to the first non-air block below, then walks a chain
 * of room centres 20 blocks apart on each level and adds random side rooms. roomNew carves and
 * furnishes each room, scatterBlock and scatterSpec decorate it, and Pathway cuts a five-wide
 * hallway between neighbours. Room positions, per-level counters, hallway style, level count and
 * stair depth live in fields that the tick and roomNew both read and reset, so rooms must be built
 * in the tick's order. Each End room's altar receives the room list.
 */
package block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntitySpawnForgottenRedoubt extends TileEntity implements ITickableTileEntity {
	
	/**
	 * Cleared before the first room is built, so each instance generates at most once.
	 */
	private boolean spawn = true;
	
	/**
	 * Every room centre placed so far, plus each reserved bottom position of a staircase. The tick
	 * rejects a candidate only on an exact x, y, z match against this list, and End rooms hand the
	 * same list object to their altar.
	 */
	List<BlockPos> roomlist = new ArrayList<BlockPos>();
	/**
	 * Target room count for the current level, compared against roomstot before side rooms are
	 * added. It is 2 or 3 on the top level and 5 to 7 on each lower one.
	 */
	int roomsc = 0;
	/**
	 * Rooms built on the current level, incremented by roomNew. The tick sets it back to 1 when it
	 * starts a new level.
	 */
	int roomstot = 0;
	int curroom = 0;
	/**
	 * Per-level room-type counters read by roomNew. The tick zeroes all three whenever a staircase
	 * starts a new level.
	 */
	int rooms_storage = 0;
	int rooms_standard = 0;
	int rooms_purpose = 0;
	/**
	 * Shared floor and wall style for hallways, from 0 to 4. It is passed to floorBlock and
	 * wallBlock, which treat 2, 3 and 4 specially.
	 */
	int hallwayvar = 0;
	/**
	 * Extra drop of the first staircase, in steps of 4 blocks. It is set only while floors is 4
	 * and zeroed again by the Stairs branch of roomNew, so every later staircase drops exactly 16.
	 */
	int firstDown = 0;
	/**
	 * Counts down from 4 as staircases are built. A value of 1 makes the last room of the chain an
	 * End room.
	 */
	int floors = 4;
	
    public TileEntitySpawnForgottenRedoubt(TileEntityType<?> tileEntityTypeIn) {
        super(tileEntityTypeIn);
    }
	
    /**
     * Uses the type registered in ModTileEntities.REDOUBT.
     */
    public TileEntitySpawnForgottenRedoubt() {
    	this(ModTileEntities.REDOUBT.get());
    }

	/**
	 * Generation runs once, and only on the server, only when the area within 64 blocks is loaded,
	 * and only when this block sits above y 60.
	 */
	@Override
	public void func_73660_a() {
		if(!this.field_145850_b.func_201670_d() && spawn && this.field_145850_b.isAreaLoaded(this.func_174877_v(), 64) && this.field_174879_c.func_177956_o() > 60) {
			List<TileEntity> ls = this.field_145850_b.field_147482_g;
			// another altar within 2500 blocks (squared distance) cancels this redoubt
			for(TileEntity ent : ls) {
				if(ent != this && ent instanceof TileEntityForgottenAltar && this.func_174877_v().func_218140_a(ent.func_174877_v().func_177958_n(), ent.func_174877_v().func_177956_o(), ent.func_174877_v().func_177952_p(), true) < (2500*2500)) {
					// Replaces this block with air, which removes the block entity, so a
					// suppressed redoubt never retries.
					this.field_145850_b.func_180501_a(this.func_174877_v(), Blocks.field_150350_a.func_176223_P(), 3);
					return;
				}
			}
			spawn = false;
			Random rd = this.field_145850_b.field_73012_v;
			BlockPos org = this.func_174877_v();
			BlockPos here = org;
			// Room centres sit on the first non-air block below the origin, so the structure rests
			// on the terrain instead of hanging in the air.
			while(this.field_145850_b.func_180495_p(here.func_177977_b()).func_203425_a(Blocks.field_150350_a)) { here = here.func_177977_b(); }
			int ii = 0;
			floors = 4;
			String purpose = "";
			// Two or three rooms in total on the top level, the entrance included.
			roomsc = 2 + field_145850_b.field_73012_v.nextInt(2);
			newVar();
			roomNew(here, "Entrance");
			curroom = 0;
			// Each iteration adds one chain room from here. The last iteration of a level is a
			// staircase, or the End room when floors is 1. A staircase resets rr, so the same loop
			// keeps running on the next level down.
			for(int rr = 1; rr < roomsc; rr++) {
				curroom++;
				if(rr == roomsc - 1) { purpose = "Stairs"; if(floors == 1) { purpose = "End"; }} else purpose = "";
				int tr = 0;
				boolean suc = false;
				BlockPos test = here;
				BlockPos old = here;
				while(tr < 20 && !suc) { tr++; suc = true;
					ii = rd.nextInt(4);
					// On the first try the chain is steered back once it has drifted more than 90
					// blocks from the origin. Example: here 100 blocks west of org gives ii 0, a
					// step of +20 along x. Later checks override earlier ones.
					if(tr == 1) {
						if(org.func_177958_n()-90 > here.func_177958_n()) { ii = 0; }
						if(org.func_177952_p()-90 > here.func_177952_p()) { ii = 2; }
						if(org.func_177958_n() < here.func_177958_n()-90) { ii = 1; }
						if(org.func_177952_p() < here.func_177952_p()-90) { ii = 3; }
					} else if(tr < 5) {
						// On tries 2 to 4 the last condition that holds decides. While here is
						// within 90 blocks of org along z, that is the final check, which gives a
						// step along x (ii 0 or 1). From try 5 on, the direction is purely random.
						if(org.func_177958_n()-90 > here.func_177958_n()) { ii = 2 + rd.nextInt(2); }
						if(org.func_177952_p()-90 > here.func_177952_p()) { ii = rd.nextInt(2); }
						if(org.func_177958_n() > here.func_177958_n()-90) { ii = 2 + rd.nextInt(2); }
						if(org.func_177952_p() > here.func_177952_p()-90) { ii = rd.nextInt(2); }
					}
					switch(ii) {
						case 0: test = here.func_177982_a(20, 0, 0); break;
						case 1: test = here.func_177982_a(-20, 0, 0); break;
						case 2: test = here.func_177982_a(0, 0, 20); break;
						case 3: test = here.func_177982_a(0, 0, -20); break;
					}
					// A candidate is rejected only when an existing room centre has exactly the
					// same coordinates.
					for(BlockPos pos : roomlist) { if(pos.func_177958_n() == test.func_177958_n() && pos.func_177952_p() == test.func_177952_p() && pos.func_177956_o() == test.func_177956_o()) { suc = false; }}
					// Forces the loop to exit after a success. If all 20 tries fail, the last
					// candidate is used anyway.
					if(suc) { tr = 20; }
				}
				here = test;
				// A staircase room is built at test on the current level, while here moves down to
				// where the next level starts.
				if(purpose == "Stairs") {
					rr = 1;
					// Integer division truncates before rounding. Example: y 78 gives (78-55)/5 =
					// 4, so the first staircase drops 16+4*4 = 32 blocks.
					if(floors == 4) firstDown = Math.round((here.func_177956_o()-55)/5);
					roomsc = 5 + field_145850_b.field_73012_v.nextInt(3);
					rooms_standard = 0;
					rooms_purpose = 0;
					rooms_storage = 0;
					roomstot = 1;
					// The lower start gets no room of its own. The staircase room reaches down to
					// it, and adding it to roomlist keeps later rooms off that spot.
					here = here.func_177979_c(16 + firstDown*4);
					roomlist.add(here);
					roomNew(test, purpose);
					purpose = "";
					// Decremented only after roomNew, so the staircase's core records the level it
					// was built from.
					floors--;
				} else roomNew(test, purpose);
				// Joins the previous room to the new one. ii still holds the chosen direction, and
				// on a staircase the hallway is cut at the upper level, where old and test both
				// lie.
				Pathway(old, ii);
				// Side rooms: a roll of 0 tries one branch off here. The second check then sees ii
				// as either that branch's direction or the original roll of 1 to 4, so a roll of 1
				// or 2 also gives one branch. purpose still holds this iteration's value, which is
				// "" except on the last room of the last level, where it is End.
				ii = rd.nextInt(5);
				if(ii == 0) { if(roomstot < roomsc) {
					tr = 0;
					while(tr < 20) { tr++; suc = true;
					ii = rd.nextInt(4);
					switch(ii) {
						case 0: test = here.func_177982_a(20, 0, 0); break;
						case 1: test = here.func_177982_a(-20, 0, 0); break;
						case 2: test = here.func_177982_a(0, 0, 20); break;
						case 3: test = here.func_177982_a(0, 0, -20); break;
					}
					for(BlockPos pos : roomlist) { if(pos.func_177958_n() == test.func_177958_n() && pos.func_177952_p() == test.func_177952_p() && pos.func_177956_o() == test.func_177956_o()) { suc = false; }}
					if(suc) { tr = 20; }
					}
				roomNew(test, purpose);
				Pathway(here, ii);
				}}
				if(ii < 3) { if(roomstot < roomsc) {
					tr = 0;
					while(tr < 20) { tr++; suc = true;
					ii = rd.nextInt(4);
					switch(ii) {
							case 0: test = here.func_177982_a(20, 0, 0); break;
							case 1: test = here.func_177982_a(-20, 0, 0); break;
							case 2: test = here.func_177982_a(0, 0, 20); break;
							case 3: test = here.func_177982_a(0, 0, -20); break;
						}
						for(BlockPos pos : roomlist) { if(pos.func_177958_n() == test.func_177958_n() && pos.func_177952_p() == test.func_177952_p() && pos.func_177956_o() == test.func_177956_o()) { suc = false; }}
						if(suc) { tr = 20; }
				}
				roomNew(test, purpose);
				Pathway(here, ii);
				}}
			}
			// Rooms carved around here may already have replaced the origin block, so it is
			// cleared only if it is still the spawner.
			if(this.field_145850_b.func_180495_p(org).func_203425_a(ModBlocks.SPAWN_REDOUBT.get())) this.field_145850_b.func_180501_a(org, Blocks.field_150350_a.func_176223_P(), 3);
		}
	}
	
	/**
	 * Carves one room centred on t, picks its type, furnishes it, and finally places a core at t.
	 * The spec values are "" (choose a type here), Entrance, Stairs and End. The counters, floors
	 * and firstDown must already hold the tick's current values.
	 */
	private void roomNew(BlockPos t, String spec) {
		roomlist.add(t);
		roomstot++;
		Random r = this.field_145850_b.field_73012_v;
		World w = this.field_145850_b;
		String roomType = spec;
		int roomVar = 0;
		// Size is the half-width, so Size 6 gives a 13 by 13 box with walls at offset ±6. Ceiling
		// is the roof height above t, from 4 to 8.
		int Size = 5 + r.nextInt(3);
		int Ceiling = 4 + r.nextInt(5);
		int Ground = 0;
		int WallType = r.nextInt(5);
		int randomExtra = r.nextInt(3);
		if(spec == "") {
			// An unlabelled room becomes Purpose at most once per level below the top, on a 1 in 3
			// roll or once three standard rooms exist. Otherwise it becomes Storage while
			// rooms_storage is below 4-floors (0 on the top level, 3 on the last) on the same kind
			// of roll. Anything else becomes Misc.
			if(floors < 4 && rooms_purpose < 1 && (field_145850_b.field_73012_v.nextInt(3) == 0 || (rooms_standard > 2 && rooms_purpose < 1))) { rooms_purpose++; rooms_standard++; roomType = "Purpose"; roomVar = r.nextInt(6); }
			else if(rooms_storage < 4-floors && (field_145850_b.field_73012_v.nextInt(3) == 0 || (rooms_standard > 2 && rooms_storage < 1))) { rooms_storage++; rooms_standard++; roomType = "Storage"; roomVar = r.nextInt(8); }
			else { rooms_standard++; roomType = "Misc"; roomVar = r.nextInt(9); }
			// Some variants fix the style: 1 gives default bricks, and 4 gives the floor variant
			// of floorBlock.
			switch(roomVar) {
				case 1: WallType = 1; break;
				case 2: WallType = 4; break;
				case 4: WallType = 4; break;
				case 6: WallType = 1; break;
				case 8: WallType = 1; break;
				default: WallType = r.nextInt(5); break;
			}
		}
		if(roomType == "Stairs") {
			// The staircase room extends down to the next level. Example: firstDown 4 gives Ground
			// -32.
			Ground = -(16 + firstDown*4); Size = 5+r.nextInt(3);
		}
		if(roomType == "End") {
			WallType = 15;
			Size = 5+r.nextInt(3);
		}
		if(roomType == "Entrance") {
			Size = 4+r.nextInt(3);
		}
		BlockPos min = t;
		BlockPos underc = t;
		// Each column is first cleared to air. Edge columns and the ceiling layer become wall, and
		// inside only the bottom layer becomes floor.
		for(int dx = -Size; dx <= Size; dx++)
		for(int dz = -Size; dz <= Size; dz++)
		for(int dy = Ground; dy <= Ceiling; dy++) {
			min = t.func_177982_a(dx, dy, dz); underc = t.func_177982_a(dx, -1, dz);
			w.func_180501_a(min, Blocks.field_150350_a.func_176223_P(), 3);
			if(Math.abs(dx) != Size && Math.abs(dz) != Size && dy != Ceiling) {
				if(dy == Ground) { floorBlock(min, WallType); } } else wallBlock(min, WallType);
			// Fills downward below each column until an opaque block is reached, so rooms over
			// gaps stand on solid foundations. Staircases skip this because their box already
			// reaches the lower level.
			while(roomType != "Stairs" && !w.func_180495_p(underc).func_185904_a().func_76218_k()) { wallBlock(underc, WallType); underc = underc.func_177977_b(); }
		}
		switch(roomType) {
		case "Entrance":
			// Up to height 3 the entrance corners are cut away diagonally. Example: with Size 5,
			// (5,5) sums to 10 and gets a pillar, (5,2) sums to 7, which is above 6, and becomes
			// air, and (5,1) stays wall.
			for(int dy = Ground+1; dy <= 3; dy++)
			for(int dx = -Size; dx <= Size; dx++)
			for(int dz = -Size; dz <= Size; dz++) {
				min = t.func_177982_a(dx, dy, dz);
				if(Math.abs(dx) + Math.abs(dz) == Size*2) { w.func_180501_a(min, ModBlocks.FORGOTTEN_PILLAR.get().func_176223_P(), 3); }
				else if(Math.abs(dx) + Math.abs(dz) > Size+1) { w.func_180501_a(min, Blocks.field_150350_a.func_176223_P(), 3); }
			}
			switch(roomVar) {
				case 1: scatterBlock(t, Size, Ground, Ceiling, 7, 0.4f); scatterBlock(t, Size, Ground, Ceiling, 8, 0.5f); scatterBlock(t, Size, Ground, Ceiling, 0, 0.15f); break;
				case 2: scatterBlock(t, Size, Ground, Ceiling, 3, 0.1f); break;
				case 3: scatterBlock(t, Size, Ground, Ceiling, 0, 0.25f); break;
				case 4: scatterBlock(t, Size, Ground, Ceiling, 4, 0.4f); break;
				case 5: scatterBlock(t, Size, Ground, Ceiling, 9, 0.1f); scatterBlock(t, Size, Ground, Ceiling, 6, 0.3f); break;
				default: scatterBlock(t, Size, Ground, Ceiling, 7, 0.25f); scatterBlock(t, Size, Ground, Ceiling, 0, 0.15f); break;
			}
			break;
		case "End":
			// Vaults sit mid-wall at height 2. Pathway stops when it meets one at that height, so
			// hallways never cut through them.
			w.func_180501_a(t.func_177982_a(Size, 2, 0), ModBlocks.MEMORY_VAULT.get().func_176223_P(), 3);
			w.func_180501_a(t.func_177982_a(-Size, 2, 0), ModBlocks.MEMORY_VAULT.get().func_176223_P(), 3);
			w.func_180501_a(t.func_177982_a(0, 2, Size), ModBlocks.MEMORY_VAULT.get().func_176223_P(), 3);
			w.func_180501_a(t.func_177982_a(0, 2, -Size), ModBlocks.MEMORY_VAULT.get().func_176223_P(), 3);
			scatterSpec(t, Size, Ground, Ceiling, 2, 1+r.nextInt(3));
			scatterSpec(t, Size, Ground, Ceiling, 1, 3+r.nextInt(4));
			w.func_180501_a(t.func_177984_a(), ModBlocks.FORGOTTEN_ALTAR.get().func_176223_P(), 3);
			// Assumes FORGOTTEN_ALTAR creates a TileEntityForgottenAltar. Number 99 and Floor 0
			// set this altar apart from the Purpose altars.
			TileEntityForgottenAltar cae = (TileEntityForgottenAltar)w.func_175625_s(t.func_177984_a());
			cae.Floor = 0;
			cae.Number = 99;
			// The altar holds the same list object, so rooms added after this point also appear in
			// it.
			cae.romos = roomlist;
			cae.entros = roomlist.get(0);
			break;
		case "Stairs":
			// Always 0, the upper level's floor height.
			int dy = Ground + (16 + firstDown*4);
			for(int dx = -Size; dx <= Size; dx++)
			for(int dz = -Size; dz <= Size; dz++) {
				min = t.func_177982_a(dx, dy, dz);
				// Leaves a 5 by 5 opening in the floor for the stair shaft.
				if(dx < -2 || dx > 2 || dz < -2 || dz > 2) floorBlock(min, WallType);
			}
			int Descend = 0;
			// Each pass drops 4 blocks in a square spiral, placing three full blocks and three
			// slabs per quarter turn. The pass count 4+firstDown therefore descends
			// 16+firstDown*4, matching Ground. Example: firstDown 4 gives 8 passes and a 32-block
			// drop.
			for(int ot = 0; ot < 4+firstDown; ot++) {
				w.func_180501_a(t.func_177982_a(-2, Descend, -2), ModBlocks.FORGOTTEN_BRICKS.get().func_176223_P(), 3); w.func_180501_a(t.func_177982_a(-1, Descend, -2), ModBlocks.FORGOTTEN_BRICKS.get().func_176223_P(), 3); w.func_180501_a(t.func_177982_a(-1, Descend, -1), ModBlocks.FORGOTTEN_BRICKS.get().func_176223_P(), 3);
				w.func_180501_a(t.func_177982_a(-2, Descend, -1), ModBlocks.FORGOTTEN_BRICKS_SLAB.get().func_176223_P(), 3); w.func_180501_a(t.func_177982_a(-2, Descend, 0), ModBlocks.FORGOTTEN_BRICKS_SLAB.get().func_176223_P(), 3); w.func_180501_a(t.func_177982_a(-1, Descend, 0), ModBlocks.FORGOTTEN_BRICKS_SLAB.get().func_176223_P(), 3);
				Descend--;
				w.func_180501_a(t.func_177982_a(-2, Descend, 1), ModBlocks.FORGOTTEN_BRICKS.get().func_176223_P(), 3); w.func_180501_a(t.func_177982_a(-2, Descend, 2), ModBlocks.FORGOTTEN_BRICKS.get().func_176223_P(), 3); w.func_180501_a(t.func_177982_a(-1, Descend, 1), ModBlocks.FORGOTTEN_BRICKS.get().func_176223_P(), 3);
				w.func_180501_a(t.func_177982_a(-1, Descend, 2), ModBlocks.FORGOTTEN_BRICKS_SLAB.get().func_176223_P(), 3); w.func_180501_a(t.func_177982_a(0, Descend, 2), ModBlocks.FORGOTTEN_BRICKS_SLAB.get().func_176223_P(), 3); w.func_180501_a(t.func_177982_a(0, Descend, 1), ModBlocks.FORGOTTEN_BRICKS_SLAB.get().func_176223_P(), 3);
				Descend--;
				w.func_180501_a(t.func_177982_a(1, Descend, 1), ModBlocks.FORGOTTEN_BRICKS.get().func_176223_P(), 3); w.func_180501_a(t.func_177982_a(1, Descend, 2), ModBlocks.FORGOTTEN_BRICKS.get().func_176223_P(), 3); w.func_180501_a(t.func_177982_a(2, Descend, 2), ModBlocks.FORGOTTEN_BRICKS.get().func_176223_P(), 3);
				w.func_180501_a(t.func_177982_a(2, Descend, 1), ModBlocks.FORGOTTEN_BRICKS_SLAB.get().func_176223_P(), 3); w.func_180501_a(t.func_177982_a(2, Descend, 0), ModBlocks.FORGOTTEN_BRICKS_SLAB.get().func_176223_P(), 3); w.func_180501_a(t.func_177982_a(1, Descend, 0), ModBlocks.FORGOTTEN_BRICKS_SLAB.get().func_176223_P(), 3);
				Descend--;
				w.func_180501_a(t.func_177982_a(2, Descend, -1), ModBlocks.FORGOTTEN_BRICKS.get().func_176223_P(), 3); w.func_180501_a(t.func_177982_a(1, Descend, -1), ModBlocks.FORGOTTEN_BRICKS.get().func_176223_P(), 3); w.func_180501_a(t.func_177982_a(2, Descend, -2), ModBlocks.FORGOTTEN_BRICKS.get().func_176223_P(), 3);
				w.func_180501_a(t.func_177982_a(1, Descend, -2), ModBlocks.FORGOTTEN_BRICKS_SLAB.get().func_176223_P(), 3); w.func_180501_a(t.func_177982_a(0, Descend, -1), ModBlocks.FORGOTTEN_BRICKS_SLAB.get().func_176223_P(), 3); w.func_180501_a(t.func_177982_a(0, Descend, -2), ModBlocks.FORGOTTEN_BRICKS_SLAB.get().func_176223_P(), 3);
				Descend--;
			}
			firstDown = 0;
			// The centre column forms the stair's core, and the four corner pillars sit just
			// outside the shaft.
			for(dy = Ground+1; dy < Ceiling; dy++) {
				w.func_180501_a(t.func_177982_a(0, dy, 0), ModBlocks.FORGOTTEN_PILLAR.get().func_176223_P(), 3);
				w.func_180501_a(t.func_177982_a(3, dy, 3), ModBlocks.FORGOTTEN_PILLAR.get().func_176223_P(), 3);
				w.func_180501_a(t.func_177982_a(-3, dy, 3), ModBlocks.FORGOTTEN_PILLAR.get().func_176223_P(), 3);
				w.func_180501_a(t.func_177982_a(3, dy, -3), ModBlocks.FORGOTTEN_PILLAR.get().func_176223_P(), 3);
				w.func_180501_a(t.func_177982_a(-3, dy, -3), ModBlocks.FORGOTTEN_PILLAR.get().func_176223_P(), 3);
			}
			break;
		case "Storage":
			switch(roomVar) {
				// Counts of r.nextInt(3)-1 range from -1 to 1, and scatterSpec places nothing for
				// -1 or 0.
				case 1: scatterSpec(t, Size, Ground, Ceiling, 3, r.nextInt(3)); scatterSpec(t, Size, Ground, Ceiling, 2, r.nextInt(3)-1); scatterSpec(t, Size, Ground, Ceiling, 1, 1+r.nextInt(3));
				scatterBlock(t, Size, Ground, Ceiling, 7, 0.4f); scatterBlock(t, Size, Ground, Ceiling, 8, 0.5f); scatterBlock(t, Size, Ground, Ceiling, 0, 0.1f); break;
				case 2: scatterSpec(t, Size, Ground, Ceiling, 2, r.nextInt(3)-1); scatterSpec(t, Size, Ground, Ceiling, 1, 1+r.nextInt(3)); scatterBlock(t, Size, Ground, Ceiling, 3, 0.1f); break;
				case 3: scatterSpec(t, Size, Ground, Ceiling, 4, r.nextInt(2)); scatterBlock(t, Size, Ground, Ceiling, 10, 0.2f); scatterSpec(t, Size, Ground, Ceiling, 2, r.nextInt(3)-1); scatterSpec(t, Size, Ground, Ceiling, 1, 1+r.nextInt(3)); scatterBlock(t, Size, Ground, Ceiling, 1, 0.1f); scatterBlock(t, Size, Ground, Ceiling, 0, 0.1f); break;
				case 4: scatterSpec(t, Size, Ground, Ceiling, 2, r.nextInt(3)-1); scatterSpec(t, Size, Ground, Ceiling, 1, 1+r.nextInt(3)); scatterBlock(t, Size, Ground, Ceiling, 4, 0.5f); scatterBlock(t, Size, Ground, Ceiling, 2, 0.3f); break;
				case 5: scatterSpec(t, Size, Ground, Ceiling, 2, r.nextInt(3)-1); scatterSpec(t, Size, Ground, Ceiling, 1, 1+r.nextInt(3)); scatterBlock(t, Size, Ground, Ceiling, 9, 0.1f); scatterBlock(t, Size, Ground, Ceiling, 6, 0.3f); break;
				case 6: scatterBlock(t, Size, Ground, Ceiling, 12, 0.4f); scatterSpec(t, Size, Ground, Ceiling, 5, 1+r.nextInt(3)); scatterBlock(t, Size, Ground, Ceiling, 1, 0.15f); scatterBlock(t, Size, Ground, Ceiling, 2, 0.15f); break;
				case 7: scatterSpec(t, Size, Ground, Ceiling, 5, 1+r.nextInt(3)); scatterBlock(t, Size, Ground, Ceiling, 7, 0.4f); scatterBlock(t, Size, Ground, Ceiling, 0, 0.25f); break;
				default: scatterSpec(t, Size, Ground, Ceiling, 3, r.nextInt(2)); scatterSpec(t, Size, Ground, Ceiling, 2, r.nextInt(3)-1); scatterSpec(t, Size, Ground, Ceiling, 1, 1+r.nextInt(3));
				scatterBlock(t, Size, Ground, Ceiling, 7, 0.25f); scatterBlock(t, Size, Ground, Ceiling, 0, 0.1f); break;
			}
			break;
		case "Purpose":
			w.func_180501_a(t.func_177984_a(), ModBlocks.FORGOTTEN_ALTAR.get().func_176223_P(), 3);
			TileEntityForgottenAltar ca = (TileEntityForgottenAltar)w.func_175625_s(t.func_177984_a());
			ca.Floor = floors;
			// Always 1 here, since a level allows only one Purpose room.
			ca.Number = rooms_purpose;
			switch(roomVar) {
				case 1: scatterSpec(t, Size, Ground, Ceiling, 3, r.nextInt(3));
				scatterBlock(t, Size, Ground, Ceiling, 7, 0.4f); scatterBlock(t, Size, Ground, Ceiling, 8, 0.5f); scatterBlock(t, Size, Ground, Ceiling, 0, 0.15f); break;
				case 2: scatterBlock(t, Size, Ground, Ceiling, 3, 0.1f); break;
				case 3: scatterBlock(t, Size, Ground, Ceiling, 0, 0.2f); scatterBlock(t, Size, Ground, Ceiling, 1, 0.1f); scatterSpec(t, Size, Ground, Ceiling, 4, r.nextInt(2)); break;
				case 4: scatterBlock(t, Size, Ground, Ceiling, 4, 0.5f); scatterBlock(t, Size, Ground, Ceiling, 2, 0.3f); break;
				case 5: scatterBlock(t, Size, Ground, Ceiling, 9, 0.1f); scatterBlock(t, Size, Ground, Ceiling, 6, 0.3f); break;
				default: scatterSpec(t, Size, Ground, Ceiling, 3, r.nextInt(2)); scatterBlock(t, Size, Ground, Ceiling, 7, 0.25f); scatterBlock(t, Size, Ground, Ceiling, 0, 0.15f); break;
			}
			break;
		case "Misc":
			switch(roomVar) {
				case 1: scatterSpec(t, Size, Ground, Ceiling, 3, r.nextInt(3));
				scatterBlock(t, Size, Ground, Ceiling, 7, 0.4f); scatterBlock(t, Size, Ground, Ceiling, 8, 0.5f); scatterBlock(t, Size, Ground, Ceiling, 0, 0.15f); break;
				case 2: scatterBlock(t, Size, Ground, Ceiling, 3, 0.1f); break;
				case 3: scatterBlock(t, Size, Ground, Ceiling, 0, 0.2f); scatterBlock(t, Size, Ground, Ceiling, 1, 0.1f); scatterSpec(t, Size, Ground, Ceiling, 4, r.nextInt(2)); break;
				case 4: scatterBlock(t, Size, Ground, Ceiling, 4, 0.3f); scatterBlock(t, Size, Ground, Ceiling, 2, 0.3f); break;
				case 5: scatterBlock(t, Size, Ground, Ceiling, 9, 0.1f); scatterBlock(t, Size, Ground, Ceiling, 6, 0.3f); break;
				case 6: scatterBlock(t, Size, Ground, Ceiling, 12, 0.4f); scatterBlock(t, Size, Ground, Ceiling, 1, 0.15f); scatterBlock(t, Size, Ground, Ceiling, 2, 0.15f); break;
				case 7: scatterBlock(t, Size, Ground, Ceiling, 13, 0.4f); scatterBlock(t, Size, Ground, Ceiling, 6, 0.15f); scatterBlock(t, Size, Ground, Ceiling, 3, 0.3f); scatterBlock(t, Size, Ground, Ceiling, 9, 0.05f); break;
				case 8: scatterBlock(t, Size, Ground, Ceiling, 12, 0.4f); scatterBlock(t, Size, Ground, Ceiling, 11, 0.1f); scatterBlock(t, Size, Ground, Ceiling, 5, 0.3f); break;
				default: scatterSpec(t, Size, Ground, Ceiling, 3, r.nextInt(2)); scatterBlock(t, Size, Ground, Ceiling, 7, 0.25f); scatterBlock(t, Size, Ground, Ceiling, 0, 0.1f); break;
			}
			break;
		}
		// randomExtra is drawn from 0 to 2.
		switch(randomExtra) {
		case 1: scatterBlock(t, Size, Ground, Ceiling, 1, 0.05f); break;
		case 2: scatterBlock(t, Size, Ground, Ceiling, 2, 0.15f); break;
		case 3: scatterSpec(t, Size, Ground, Ceiling, 4, r.nextInt(3)); break;
		default: scatterBlock(t, Size, Ground, Ceiling, 0, 0.1f); break;
		}
		// Placed last, so the core overwrites whatever the carving left at the centre. The altar
		// of End and Purpose rooms sits one block above it.
		w.func_180501_a(t, ModBlocks.FORGOTTEN_CORE.get().func_176223_P(), 3);
		TileEntityForgottenCore co = (TileEntityForgottenCore)w.func_175625_s(t);
		co.Floor = floors;
	}
	
	/**
	 * Makes round(4*S*S*Amount) random placement attempts inside the room. Amount acts as a
	 * density, and Type selects the decoration.
	 */
	private void scatterBlock(BlockPos center, int S, int G, int H, int Type, float Amount) {
		World w = this.field_145850_b;
		Random r = w.field_73012_v;
		int dx; int dy; int dz;
		int i = 0;
		// Example: S 6 and Amount 0.4 give round(57.6) = 58 attempts. Attempts that are skipped
		// still count.
		int max = Math.round(4*S*S*Amount);
		BlockPos m = center;
		while(i < max) {
			i++;
			// The offsets run from -S+1 to S-1, so they stay inside the walls at ±S. Each spot
			// starts one block above the floor layer.
			dx = r.nextInt(S*2-1)-S+1; dy = G+1; dz = r.nextInt(S*2-1)-S+1; m = center.func_177982_a(dx, dy, dz);
			// Keeps the 3 by 3 area around the centre free for the core and altar.
			if((dx*dx) + (dz*dz) > 2) {
				// Climbs over opaque blocks already placed, giving up one block below the ceiling.
				while(w.func_180495_p(m).func_185904_a().func_76218_k() && !(m.func_177956_o() >= (center.func_177956_o()+H-1))) { m = m.func_177984_a(); }
				if(!(m.func_177956_o() >= (center.func_177956_o()+H-1))) {
				switch(Type) {
				case 1: if(w.func_180495_p(m.func_177977_b()).func_185904_a().func_76218_k()) w.func_180501_a(m, Blocks.field_150478_aa.func_176223_P(), 3); break;
				// Half the time the block goes just under the ceiling instead of at floor level.
				case 2: if(r.nextBoolean()) { m = center.func_177982_a(dx, dy+H-2, dz); }
					w.func_180501_a(m, ModBlocks.FAMILIAR_LEAVES_GATE.get().func_176223_P(), 3); break;
				// Builds a column of H-1 blocks, skipped on the two centre lines dx 0 and dz 0.
				case 3: if(!(dx == 0 || dz == 0)) for(int o = 0; o < H-1; o++) w.func_180501_a(m.func_177981_b(o), ModBlocks.FAMILIAR_LOG.get().func_176223_P(), 3); break;
				case 4: m = m.func_177977_b();
					// Steps down into the block under the spot, and moves back up if that block is
					// already one of the two this type places, so repeats stack no higher than
					// G+2.
					if(!(m.func_177956_o() >= (center.func_177956_o()+G+2)) && (w.func_180495_p(m).func_203425_a(Blocks.field_196658_i) || w.func_180495_p(m).func_203425_a(Blocks.field_196660_k))) m = m.func_177984_a();
					if(r.nextBoolean()) { w.func_180501_a(m, Blocks.field_196660_k.func_176223_P(), 3); }
					else { w.func_180501_a(m, Blocks.field_196658_i.func_176223_P(), 3); w.func_180501_a(m.func_177984_a(), Blocks.field_150349_c.func_176223_P(), 3); } break;
				case 5: m = m.func_177977_b();
					if(r.nextBoolean()) { w.func_180501_a(m, ModBlocks.FAMILIAR_PLANKS.get().func_176223_P(), 3); }
					else { w.func_180501_a(m, Blocks.field_196626_Q.func_176223_P(), 3); } break;
				case 6: m = m.func_177977_b();
					w.func_180501_a(m, ModBlocks.SHIMMERING_TILES.get().func_176223_P(), 3); break;
				case 7: m = m.func_177977_b();
					w.func_180501_a(m, ModBlocks.FORGOTTEN_BRICKS_CRACKED.get().func_176223_P(), 3); break;
				// Slabs are placed only on opaque blocks and no higher than 2 above the centre. A
				// slab already beneath turns into cracked bricks, so repeated hits build stacks.
				case 8: if(w.func_180495_p(m.func_177977_b()).func_185904_a().func_76218_k() && !(m.func_177956_o() > center.func_177956_o()+2)) { w.func_180501_a(m, ModBlocks.FORGOTTEN_BRICKS_SLAB.get().func_176223_P(), 3);
					if(w.func_180495_p(m.func_177977_b()).func_203425_a(ModBlocks.FORGOTTEN_BRICKS_SLAB.get())) w.func_180501_a(m.func_177977_b(), ModBlocks.FORGOTTEN_BRICKS_CRACKED.get().func_176223_P(), 3); } break;
				case 9: if(!(dx == 0 || dz == 0)) for(int o = 0; o < H-1; o++) w.func_180501_a(m.func_177981_b(o), ModBlocks.FORGOTTEN_PILLAR.get().func_176223_P(), 3); break;
				case 10: w.func_180501_a(m, ModBlocks.FAMILIAR_PLANKS.get().func_176223_P(), 3); break;
				case 11: if(!(dx == 0 || dz == 0)) for(int o = 0; o < 3; o++) w.func_180501_a(m.func_177981_b(o), Blocks.field_150342_X.func_176223_P(), 3); break;
				case 12: m = m.func_177977_b();
					w.func_180501_a(m, Blocks.field_150354_m.func_176223_P(), 3); break;
				case 13: m = m.func_177977_b();
					w.func_180501_a(m, ModBlocks.TUBIAN_WARDROCK.get().func_176223_P(), 3); break;
				default: if(r.nextBoolean()) { m = center.func_177982_a(dx, dy+H-2, dz); }
					w.func_180501_a(m, Blocks.field_196553_aF.func_176223_P(), 3);
				}}
			}
		}
	}

	/**
	 * Unlike scatterBlock, Amount is the exact number of attempts. Zero or a negative count places
	 * nothing.
	 */
	private void scatterSpec(BlockPos center, int S, int G, int H, int Type, int Amount) {
		World w = this.field_145850_b;
		Random r = w.field_73012_v;
		int dx; int dy; int dz; int i = 0;
		int max = Amount;
		BlockPos m = center;
		while(i < max) {
			i++;
			dx = r.nextInt(S*2-1)-S+1; dy = G+1; dz = r.nextInt(S*2-1)-S+1; m = center.func_177982_a(dx, dy, dz);
			if((dx*dx) + (dz*dz) > 2) {
				// Climbs until it reaches air or height H, one block higher than scatterBlock
				// allows.
				while(!w.func_180495_p(m).func_203425_a(Blocks.field_150350_a) && !(m.func_177956_o() >= (center.func_177956_o()+H))) { m = m.func_177984_a(); }
				switch(Type) {
					case 1: w.func_180501_a(m, ModBlocks.FORGOTTEN_SUPPLIES.get().func_176223_P(), 3); break;
					case 2: w.func_180501_a(m, ModBlocks.FORGOTTEN_SUPPLIES_GREAT.get().func_176223_P(), 3); break;
					// Collapses a 7 by 7 patch of floor at the centre's own height around the
					// spot. Three cells in four become air, with either cracked bricks one below
					// or a two-deep hole. The patch can reach three blocks past a wall, for
					// example up to 7 when S is 5 and dx is 4.
					case 3: for(int nx = -3+dx; nx < dx+4; nx++)
							for(int nz = -3+dz; nz < dz+4; nz++) {
								m = center.func_177982_a(nx, 0, nz);
								if(r.nextInt(4) > 0) { w.func_180501_a(m, Blocks.field_150350_a.func_176223_P(), 3);
									if(r.nextBoolean()) { w.func_180501_a(m.func_177977_b(), ModBlocks.FORGOTTEN_BRICKS_CRACKED.get().func_176223_P(), 3); }
									else { w.func_180501_a(m.func_177977_b(), Blocks.field_150350_a.func_176223_P(), 3);
									w.func_180501_a(m.func_177979_c(2), ModBlocks.FORGOTTEN_BRICKS_CRACKED.get().func_176223_P(), 3); } }
								else if(r.nextBoolean()) { w.func_180501_a(m.func_177984_a(), ModBlocks.FORGOTTEN_BRICKS_CRACKED.get().func_176223_P(), 3); }
							} break;
					// A 3 by 3 pile of planks one above the floor, half the cells two high and a
					// quarter three high.
					case 4: for(int nx = -1+dx; nx < dx+2; nx++)
							for(int nz = -1+dz; nz < dz+2; nz++) {
								m = center.func_177982_a(nx, 0, nz); w.func_180501_a(m.func_177984_a(), ModBlocks.FAMILIAR_PLANKS.get().func_176223_P(), 3);
								if(r.nextBoolean()) { w.func_180501_a(m.func_177981_b(2), ModBlocks.FAMILIAR_PLANKS.get().func_176223_P(), 3);
									if(r.nextBoolean()) { w.func_180501_a(m.func_177981_b(3), ModBlocks.FAMILIAR_PLANKS.get().func_176223_P(), 3); } }
							} break;
					// The first replacement wins 2/3 of the time. The second and METALLIUMORE each
					// get 1/9, and MISTRUMORE keeps the remaining 1/9.
					case 5: BlockState ore = ModBlocks.MISTRUMORE.get().func_176223_P();
						if(r.nextInt(3) > 0) ore = Blocks.field_150366_p.func_176223_P();
						else if(r.nextInt(3) == 0) ore = Blocks.field_150352_o.func_176223_P();
						else if(r.nextInt(2) == 0) ore = ModBlocks.METALLIUMORE.get().func_176223_P();
						for(int nx = -1+dx; nx < dx+2; nx++)
							for(int nz = -1+dz; nz < dz+2; nz++) {
								m = center.func_177982_a(nx, 0, nz);
								w.func_180501_a(m.func_177984_a(), ore, 3);
								if(r.nextBoolean()) w.func_180501_a(m.func_177981_b(2), ore, 3);
							} break;
					default: if(r.nextBoolean()) { m = center.func_177982_a(dx, dy+H-2, dz); }
					w.func_180501_a(m, Blocks.field_196553_aF.func_176223_P(), 3);
				}
			}
		}
	}

	/**
	 * Type 2 gives pillars and 15 gives memory stone. Any other type gives bricks, with a 1 in 6
	 * chance of cracked bricks.
	 */
	private void wallBlock(BlockPos t, int type) {
		World w = this.field_145850_b;
		Random r = w.field_73012_v;
		switch(type) {
			case 2: w.func_180501_a(t, ModBlocks.FORGOTTEN_PILLAR.get().func_176223_P(), 3); break;
			case 15: w.func_180501_a(t, ModBlocks.MEMORY_STONE.get().func_176223_P(), 3); break;
			default: w.func_180501_a(t, ModBlocks.FORGOTTEN_BRICKS.get().func_176223_P(), 3); if(r.nextInt(6) == 0) w.func_180501_a(t, ModBlocks.FORGOTTEN_BRICKS_CRACKED.get().func_176223_P(), 3); break;
		}
	}
	/**
	 * Type 3 gives tiles, 4 gives a vanilla floor with a 1 in 6 chance of planks, and 15 gives
	 * memory stone. Any other type gives bricks, 1 in 6 of them cracked.
	 */
	private void floorBlock(BlockPos t, int type) {
		World w = this.field_145850_b;
		Random r = w.field_73012_v;
		switch(type) {
			case 3: w.func_180501_a(t, ModBlocks.SHIMMERING_TILES.get().func_176223_P(), 3); break;
			case 4: w.func_180501_a(t, Blocks.field_196662_n.func_176223_P(), 3); if(r.nextInt(6) == 0) w.func_180501_a(t, ModBlocks.FAMILIAR_PLANKS.get().func_176223_P(), 3); break;
			case 15: w.func_180501_a(t, ModBlocks.MEMORY_STONE.get().func_176223_P(), 3); break;
			default: w.func_180501_a(t, ModBlocks.FORGOTTEN_BRICKS.get().func_176223_P(), 3); if(r.nextInt(6) == 0) w.func_180501_a(t, ModBlocks.FORGOTTEN_BRICKS_CRACKED.get().func_176223_P(), 3); break;
		}
	}
	
	/**
	 * Rerolled before the entrance and on half of the Pathway calls, so neighbouring hallways
	 * often share a style.
	 */
	private void newVar() {
		this.hallwayvar = field_145850_b.field_73012_v.nextInt(5);
	}
	
	/**
	 * Walks outward from a room centre in direction dir (0 +x, 1 -x, 2 +z, 3 -z) and carves a
	 * hallway five blocks wide and five high. Carving starts at the first wall block seen at
	 * height 2 and ends one slice after a second wall is met.
	 */
	private void Pathway(BlockPos tunnel, int dir) {
		boolean Active = false;
		boolean justActive = false;
		Random r = this.field_145850_b.field_73012_v;
		int rr = 0;
		// 1 adds one run of rubble, 2 adds scattered blocks along the way, and 0 adds nothing.
		int randomAddition = r.nextInt(3);
		int addingAddition = 0;
		int haveAdditions = 0;
		
		BlockPos[] tiles = {null, null, null, null, null};
		World w = this.field_145850_b;
		if(r.nextBoolean()) { newVar(); }

		switch(dir) {
			// Starts 3 blocks out, so the first probe is 4 from the centre, inside every room
			// whose Size is at least 4.
			case 0: tunnel = tunnel.func_177982_a(3, 0, 0); break;
			case 1: tunnel = tunnel.func_177982_a(-3, 0, 0); break;
			case 2: tunnel = tunnel.func_177982_a(0, 0, 3); break;
			case 3: tunnel = tunnel.func_177982_a(0, 0, -3); break;
		}
		// Rooms are 20 apart and at most 7 wide on each side, so 30 steps reach the next room's
		// wall.
		for(int cc = 0; cc < 30; cc++) {
			
			switch(dir) {
				case 0: tunnel = tunnel.func_177982_a(1, 0, 0); break;
				case 1: tunnel = tunnel.func_177982_a(-1, 0, 0); break;
				case 2: tunnel = tunnel.func_177982_a(0, 0, 1); break;
				case 3: tunnel = tunnel.func_177982_a(0, 0, -1); break;
			}
			// Becomes active at the source room's own wall, so carving begins by opening a doorway
			// through it.
			if(!Active) if(w.func_180495_p(tunnel.func_177981_b(2)).func_203425_a(ModBlocks.FORGOTTEN_BRICKS.get()) || w.func_180495_p(tunnel.func_177981_b(2)).func_203425_a(ModBlocks.FORGOTTEN_BRICKS_CRACKED.get()) || w.func_180495_p(tunnel.func_177981_b(2)).func_203425_a(ModBlocks.FORGOTTEN_PILLAR.get()) || w.func_180495_p(tunnel.func_177981_b(2)).func_203425_a(ModBlocks.FAMILIAR_PLANKS.get())) { Active = true; }
			if(Active) {
				// A wall block met on a later slice is the destination room. cc is set to 30 so
				// that this slice is still carved, which opens its doorway, before the loop ends.
				if(justActive && (w.func_180495_p(tunnel.func_177981_b(2)).func_203425_a(ModBlocks.FORGOTTEN_BRICKS.get()) || w.func_180495_p(tunnel.func_177981_b(2)).func_203425_a(ModBlocks.FORGOTTEN_BRICKS_CRACKED.get()) || w.func_180495_p(tunnel.func_177981_b(2)).func_203425_a(ModBlocks.FORGOTTEN_PILLAR.get()) || w.func_180495_p(tunnel.func_177981_b(2)).func_203425_a(ModBlocks.FAMILIAR_PLANKS.get()))) cc = 30;
				// Stops without carving when it meets an End room's vault.
				if(justActive && w.func_180495_p(tunnel.func_177981_b(2)).func_203425_a(ModBlocks.MEMORY_VAULT.get())) return;
				justActive = true;
				
				// The five tiles run across the travel direction: along z for x moves, along x for
				// z moves.
				if(dir < 2) {
					tiles[0] = tunnel.func_177982_a(0, 0, -2); tiles[1] = tunnel.func_177982_a(0, 0, -1); tiles[2] = tunnel.func_177982_a(0, 0, 0); tiles[3] = tunnel.func_177982_a(0, 0, 1); tiles[4] = tunnel.func_177982_a(0, 0, 2);
				} else {
					tiles[0] = tunnel.func_177982_a(-2, 0, 0); tiles[1] = tunnel.func_177982_a(-1, 0, 0); tiles[2] = tunnel.func_177982_a(0, 0, 0); tiles[3] = tunnel.func_177982_a(1, 0, 0); tiles[4] = tunnel.func_177982_a(2, 0, 0);
				}
				// Layer 0 is floor and layer 4 is roof. Layers 1 to 3 get walls on the outer tiles
				// and air on the inner three.
				for(int ty = 0; ty < 5; ty++) {
					if(ty == 0) {
					floorBlock(tiles[0].func_177981_b(ty), hallwayvar); floorBlock(tiles[1].func_177981_b(ty), hallwayvar); floorBlock(tiles[2].func_177981_b(ty), hallwayvar); floorBlock(tiles[3].func_177981_b(ty), hallwayvar); floorBlock(tiles[4].func_177981_b(ty), hallwayvar); }
					else if(ty == 4) {
					wallBlock(tiles[0].func_177981_b(ty), hallwayvar); wallBlock(tiles[1].func_177981_b(ty), hallwayvar); wallBlock(tiles[2].func_177981_b(ty), hallwayvar); wallBlock(tiles[3].func_177981_b(ty), hallwayvar); wallBlock(tiles[4].func_177981_b(ty), hallwayvar); }
					else {
					wallBlock(tiles[0].func_177981_b(ty), hallwayvar); this.field_145850_b.func_180501_a(tiles[1].func_177981_b(ty), Blocks.field_150350_a.func_176223_P(), 3); this.field_145850_b.func_180501_a(tiles[2].func_177981_b(ty), Blocks.field_150350_a.func_176223_P(), 3); this.field_145850_b.func_180501_a(tiles[3].func_177981_b(ty), Blocks.field_150350_a.func_176223_P(), 3); wallBlock(tiles[4].func_177981_b(ty), hallwayvar);
					}
				}
				switch(randomAddition) {
				case 1:
					// While a run lasts, each slice gets cracked bricks above the inner lane, a
					// floor reset to bricks, and one slab.
					if(addingAddition > 0) {
						addingAddition--;
						this.field_145850_b.func_180501_a(tiles[1+r.nextInt(3)].func_177984_a(), ModBlocks.FORGOTTEN_BRICKS_CRACKED.get().func_176223_P(), 3);
						this.field_145850_b.func_180501_a(tiles[1+r.nextInt(3)].func_177984_a(), ModBlocks.FORGOTTEN_BRICKS_CRACKED.get().func_176223_P(), 3);
						rr = 1+r.nextInt(3);
						if(this.field_145850_b.func_180495_p(tiles[rr].func_177984_a()).func_203425_a(ModBlocks.FORGOTTEN_BRICKS_CRACKED.get()))
						this.field_145850_b.func_180501_a(tiles[rr].func_177981_b(2), ModBlocks.FORGOTTEN_BRICKS_CRACKED.get().func_176223_P(), 3);
						this.field_145850_b.func_180501_a(tiles[1], ModBlocks.FORGOTTEN_BRICKS.get().func_176223_P(), 3);
						this.field_145850_b.func_180501_a(tiles[2], ModBlocks.FORGOTTEN_BRICKS.get().func_176223_P(), 3);
						this.field_145850_b.func_180501_a(tiles[3], ModBlocks.FORGOTTEN_BRICKS.get().func_176223_P(), 3);
						rr = 1+r.nextInt(3);
						this.field_145850_b.func_180501_a(tiles[rr], ModBlocks.FORGOTTEN_BRICKS_SLAB.get().func_176223_P(), 3);
					} else if(r.nextInt(4) == 0 && haveAdditions == 0) { haveAdditions = 1;
						addingAddition = 2+r.nextInt(3);
					}
					break;
				// Half the slices get one vanilla block at a random height from 1 to 3 in the
				// inner lane.
				case 2:
					if(r.nextBoolean()) {
						this.field_145850_b.func_180501_a(tiles[1+r.nextInt(3)].func_177981_b(1+r.nextInt(3)), Blocks.field_196553_aF.func_176223_P(), 3);
					}
					break;
				}
				
			}
		}
	}
}
