/*
 * A secondary ruin block runs a reduced copy of the main ruin pass on a server-side tick: ground
 * stones and short pillars, nearby gate blocks, and a pillar fill below itself. It then removes
 * itself. It places no further secondary blocks and no obelisk, so the spread stops at this level.
 */
package block;

import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.BlockPos;

public class TileEntitySpawnRuinsSecondary extends TileEntity implements ITickableTileEntity{
	public TileEntitySpawnRuinsSecondary(TileEntityType<?> tileEntityTypeIn) {
		super(tileEntityTypeIn);
	}
	public TileEntitySpawnRuinsSecondary() {
		this(ModTileEntities.RUINS_SECONDARY.get());
	}
	@Override
	public void func_73660_a() {
		// Runs only on the server, and the world's shared random generator drives every choice.
		if(!field_145850_b.func_201670_d()) {
			Random rd = field_145850_b.field_73012_v;
			BlockPos here = func_174877_v();
			for(int rr = 0; rr < 60; rr++) {
				int ox = rd.nextInt(14) - 7;
				int oz = rd.nextInt(14) - 7;
				int chance = rd.nextInt(2);
				BlockPos place = here.func_177982_a(ox, 0, oz);
				// This uses the same filter as the main ruin: axis lines are skipped, and half of
				// the remaining samples must lie beyond 3 on both axes.
				if(ox == 0 || oz == 0 || !(chance == 0 || (chance == 1 && Math.abs(ox) > 3 && Math.abs(oz) > 3))) {
					continue;
				}
				while(field_145850_b.func_180495_p(place).func_185904_a().func_76218_k()) {
					place = place.func_177984_a();
				}
				while(!field_145850_b.func_180495_p(place.func_177977_b()).func_185904_a().func_76218_k()) {
					place = place.func_177977_b();
				}
				if(!field_145850_b.func_180495_p(place.func_177977_b()).func_203425_a(ModBlocks.FORGOTTEN_PILLAR.get())){
					if(rd.nextInt(3) == 0) {
						field_145850_b.func_180501_a(place.func_177977_b(), ModBlocks.TUBIAN_SCARSTONE.get().func_176223_P(),3);
					}else {
						field_145850_b.func_180501_a(place.func_177977_b(), ModBlocks.FORGOTTEN_ROCK.get().func_176223_P(),3);
					}
				}
				chance = rd.nextInt(3);
				if(chance == 0) {
					int go = rd.nextInt(4) + 1;
					for(int rr2 = 0; rr2 < go; rr2++) {
						// Pillar segments skip cells holding an obelisk, so a nearby main obelisk
						// is not overwritten, while place still advances upward.
						if(!field_145850_b.func_180495_p(place).func_203425_a(ModBlocks.TUBIAN_OBELISK.get())) {
							field_145850_b.func_180501_a(place, ModBlocks.FORGOTTEN_PILLAR.get().func_176223_P(),3);
						}
						place = place.func_177984_a();
					}
				}
			}
			for(int rr = 0; rr < 40; rr++) {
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
			// The pillar fill stops at the first opaque block below.
			BlockPos place = here.func_177977_b();
			while(!field_145850_b.func_180495_p(place).func_185904_a().func_76218_k()) {
				field_145850_b.func_180501_a(place, ModBlocks.FORGOTTEN_PILLAR.get().func_176223_P(),3);
				place = place.func_177977_b();
			}
			// Unlike the main ruin, this block is cleared unconditionally once the pass is done,
			// which also ends its ticking.
			field_145850_b.func_180501_a(here, Blocks.field_150350_a.func_176223_P(), 3);
	}
}
}
