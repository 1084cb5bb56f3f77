/*
 * On a server-side tick this block entity grows a ruin around its own position in one pass. It
 * scatters ground stones and short pillars, lays gate blocks nearby and props the origin up with a
 * pillar. It then makes twelve placements of secondary ruin blocks farther out and sets a wardrock
 * pad topped by a three-high obelisk. Last, it clears its own block if that block is still there.
 */
package block;

import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.BlockPos;

public class TileEntitySpawnRuins extends TileEntity implements ITickableTileEntity{
	public TileEntitySpawnRuins(TileEntityType<?> tileEntityTypeIn) {
		super(tileEntityTypeIn);
	}
	/**
	 * The no-argument form looks up the registered RUINS type at construction time.
	 */
	public TileEntitySpawnRuins() {
		this(ModTileEntities.RUINS.get());
	}
	@Override
	public void func_73660_a() {
		// All generation runs only on the server side, and every random choice draws from the
		// world's shared random generator.
		if(!field_145850_b.func_201670_d()) {
			Random rd = field_145850_b.field_73012_v;
			BlockPos here = func_174877_v();
			// org keeps the starting position, because here is lowered to the ground further down.
			BlockPos org = here;
			for(int rr = 0; rr < 60; rr++) {
				// nextInt(14) yields 0 to 13, so the offsets run from -7 to 6 on each axis.
				int ox = rd.nextInt(14) - 7;
				int oz = rd.nextInt(14) - 7;
				int chance = rd.nextInt(2);
				BlockPos place = here.func_177982_a(ox, 0, oz);
				// Samples on either axis line are dropped. Of the rest, half pass outright and the
				// other half pass only when both offsets exceed 3 in size, so the outer ring is
				// denser. For example, ox=2, oz=5 with chance 1 is skipped, while ox=-5, oz=4 with
				// chance 1 is kept.
				if(ox == 0 || oz == 0 || !(chance == 0 || (chance == 1 && Math.abs(ox) > 3 && Math.abs(oz) > 3))) {
					continue;
				}
				// Climb out of opaque material, then drop until the block below is opaque, which
				// leaves place at the first non-opaque cell resting on opaque ground.
				while(field_145850_b.func_180495_p(place).func_185904_a().func_76218_k()) {
					place = place.func_177984_a();
				}
				while(!field_145850_b.func_180495_p(place.func_177977_b()).func_185904_a().func_76218_k()) {
					place = place.func_177977_b();
				}
				// Ground that is already a pillar is left alone, so an earlier pillar keeps its
				// base. Otherwise it becomes scarstone one time in three and forgotten rock the
				// other two.
				if(!field_145850_b.func_180495_p(place.func_177977_b()).func_203425_a(ModBlocks.FORGOTTEN_PILLAR.get())){
					if(rd.nextInt(3) == 0) {
						field_145850_b.func_180501_a(place.func_177977_b(), ModBlocks.TUBIAN_SCARSTONE.get().func_176223_P(),3);
					}else {
						field_145850_b.func_180501_a(place.func_177977_b(), ModBlocks.FORGOTTEN_ROCK.get().func_176223_P(),3);
					}
				}
				// One sample in three also raises a pillar 1 to 4 blocks tall, starting at the
				// surface cell.
				chance = rd.nextInt(3);
				if(chance == 0) {
					int go = rd.nextInt(4) + 1;
					for(int rr2 = 0; rr2 < go; rr2++) {
						field_145850_b.func_180501_a(place, ModBlocks.FORGOTTEN_PILLAR.get().func_176223_P(),3);
						place = place.func_177984_a();
					}
				}
			}
			for(int rr = 0; rr < 40; rr++) {
				// Gate blocks use the tighter -5 to 4 range and skip the axis and chance filter.
				int ox = rd.nextInt(10) - 5;
				int oz = rd.nextInt(10) - 5;
				BlockPos place = here.func_177982_a(ox, 0, oz);
				while(field_145850_b.func_180495_p(place).func_185904_a().func_76218_k()) {
					place = place.func_177984_a();
				}
				while(!field_145850_b.func_180495_p(place.func_177977_b()).func_185904_a().func_76218_k()) {
					place = place.func_177977_b();
				}
				field_145850_b.func_180501_a(place, ModBlocks.FAMILIAR_LEAVES_GATE.get().func_176223_P(), 3);
			}
			// Fill the space below the origin with pillar blocks until opaque material is reached,
			// so the ruin block does not float.
			BlockPos place = here.func_177977_b();
			while(!field_145850_b.func_180495_p(place).func_185904_a().func_76218_k()) {
				field_145850_b.func_180501_a(place, ModBlocks.FORGOTTEN_PILLAR.get().func_176223_P(),3);
				place = place.func_177977_b();
			}
			// Each secondary block carries its own ticking block entity, which runs a smaller ruin
			// pass. Offsets here span -20 to 19.
			for(int rr = 0; rr < 12; rr++) {
				int ox = rd.nextInt(40) - 20;
				int oz = rd.nextInt(40) - 20;
				place = here.func_177982_a(ox, 0, oz);
				while(field_145850_b.func_180495_p(place).func_185904_a().func_76218_k()) {
					place = place.func_177984_a();
				}
				while(!field_145850_b.func_180495_p(place.func_177977_b()).func_185904_a().func_76218_k()) {
					place = place.func_177977_b();
				}
				field_145850_b.func_180501_a(place, ModBlocks.SPAWN_RUINS_SECONDARY.get().func_176223_P(), 3);
			}
			// Sink here until it rests on opaque ground. The 3x3 wardrock pad one level below
			// replaces that ground layer, and the obelisk stacks three high from here.
			while(!field_145850_b.func_180495_p(here.func_177977_b()).func_185904_a().func_76218_k()) {
				here = here.func_177977_b();
			}
			field_145850_b.func_180501_a(here.func_177982_a(1, -1, 1), ModBlocks.TUBIAN_WARDROCK.get().func_176223_P(), 3);
			field_145850_b.func_180501_a(here.func_177982_a(0, -1, 1), ModBlocks.TUBIAN_WARDROCK.get().func_176223_P(), 3);
			field_145850_b.func_180501_a(here.func_177982_a(-1, -1, 1), ModBlocks.TUBIAN_WARDROCK.get().func_176223_P(), 3);
			field_145850_b.func_180501_a(here.func_177982_a(1, -1, 0), ModBlocks.TUBIAN_WARDROCK.get().func_176223_P(), 3);
			field_145850_b.func_180501_a(here.func_177982_a(0, -1, 0), ModBlocks.TUBIAN_WARDROCK.get().func_176223_P(), 3);
			field_145850_b.func_180501_a(here.func_177982_a(-1, -1, 0), ModBlocks.TUBIAN_WARDROCK.get().func_176223_P(), 3);
			field_145850_b.func_180501_a(here.func_177982_a(1, -1, -1), ModBlocks.TUBIAN_WARDROCK.get().func_176223_P(), 3);
			field_145850_b.func_180501_a(here.func_177982_a(0, -1, -1), ModBlocks.TUBIAN_WARDROCK.get().func_176223_P(), 3);
			field_145850_b.func_180501_a(here.func_177982_a(-1, -1, -1), ModBlocks.TUBIAN_WARDROCK.get().func_176223_P(), 3);
			field_145850_b.func_180501_a(here.func_177981_b(2), ModBlocks.TUBIAN_OBELISK.get().func_176223_P(), 3);
			field_145850_b.func_180501_a(here.func_177984_a(), ModBlocks.TUBIAN_OBELISK.get().func_176223_P(), 3);
			field_145850_b.func_180501_a(here, ModBlocks.TUBIAN_OBELISK.get().func_176223_P(), 3);
			// The origin is cleared only if it still holds the spawn block. When here did not
			// move, the obelisk has already replaced it.
			if(field_145850_b.func_180495_p(org).func_203425_a(ModBlocks.SPAWN_RUINS.get())) {
				field_145850_b.func_180501_a(org, Blocks.field_150350_a.func_176223_P(), 3);
			}
		}
	}
}
