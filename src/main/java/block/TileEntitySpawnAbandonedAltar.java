/*
 * Runs on a server tick and builds ruins around its own position. It caps the ground with dark
 * brick and raises dark chiseled pillars at random spots in a 9 by 9 square and on a ring 5 blocks
 * out. Then it opens a two-high doorway, fills the gap beneath itself down to solid ground, and
 * finally replaces its own block with MITOPIUM_ALTAR.
 */
package block;

import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.BlockPos;

public class TileEntitySpawnAbandonedAltar extends TileEntity implements ITickableTileEntity {

	public TileEntitySpawnAbandonedAltar(TileEntityType<?> tileEntityType) {
		super(tileEntityType);
	}

	public TileEntitySpawnAbandonedAltar() {
		this(ModTileEntities.ABANDONED_ALTAR.get());
	}

	@Override
	public void func_73660_a() {
		// On the client it does nothing; all block placement happens on the server.
		if (!field_145850_b.func_201670_d()) {
			Random random = field_145850_b.field_73012_v;
			BlockPos pos = func_174877_v();
			BlockPos altarpos;
			int chance;

			// 60 tries at random offsets from −4 to 4 on each axis, inside a 9 by 9 square.
			for (int i = 0; i < 60; i++) {
				int x = (random.nextInt(9) - 4);
				int z = (random.nextInt(9) - 4);
				chance = random.nextInt(2);
				altarpos = pos.func_177982_a(x, 0, z);
				// Cells on either axis through the altar are never built, which leaves a clear
				// cross of paths.
				if (x == 0 || z == 0) { } else {
				{
					// With offsets limited to ±4, the second clause holds only at the four
					// corners. Corners always build, and other cells build only when chance is 0,
					// half the time.
					if (chance == 0 || ((chance == 1) && (Math.abs(x) > 3) && (Math.abs(z) > 3))) {
							// Climbs out of any opaque blocks, then descends until the block below
							// is opaque, ending on the first open spot above the ground.
							while (field_145850_b.func_180495_p(altarpos).func_185904_a().func_76218_k()) {
								altarpos = altarpos.func_177984_a();
							}       

							while (!field_145850_b.func_180495_p(altarpos.func_177977_b()).func_185904_a().func_76218_k()) {
								altarpos = altarpos.func_177977_b();
							}  

							// The block below is left alone when it is already dark chiseled, so
							// pillars from earlier tries survive. Otherwise it becomes dark brick.
							if (!field_145850_b.func_180495_p(altarpos.func_177977_b()).func_203425_a(ModBlocks.MISTRUM_DARKCHISELED.get())) {
								if (random.nextInt(3) == 0) {
									field_145850_b.func_180501_a(altarpos.func_177977_b(), ModBlocks.MISTRUM_DARKBRICK.get().func_176223_P(), 3);
								} else {
									field_145850_b.func_180501_a(altarpos.func_177977_b(), ModBlocks.MISTRUM_DARKBRICK.get().func_176223_P(), 3);
								}
							}
							
							// One try in three raises a pillar 1 to 4 blocks tall, starting at the
							// found spot and moving upward.
							chance = random.nextInt(3);
							if (chance == 0) {
								int h = random.nextInt(4) + 1;
								for (int ix = 0; ix < h; ix++) {
									field_145850_b.func_180501_a(altarpos, ModBlocks.MISTRUM_DARKCHISELED.get().func_176223_P(), 3);
									altarpos = altarpos.func_177984_a();
								}   
							}

						}                        
					}
				}       
			}
			// 80 tries on the ring 5 blocks out. 5 − nextInt(2) * 10 gives 5 or −5 for one
			// coordinate, and the other runs from −4 to 4.
			for (int i = 0; i < 80; i++) {
				int x;
				int z;
				if (random.nextBoolean()) {
					x = (5 - random.nextInt(2) * 10);
					z = (random.nextInt(9) - 4);
				} else {
					z = (5 - random.nextInt(2) * 10);
					x = (random.nextInt(9) - 4);
				}
				chance = random.nextInt(2);
				altarpos = pos.func_177982_a(x, 0, z);
				if (x == 0 || z == 0) {
				} else {
				{	
						// With one coordinate at ±5, a chance of 1 builds only when the other is
						// ±4.
						if (chance == 0 || ((chance == 1) && (Math.abs(x) > 3) && (Math.abs(z) > 3))) {
							while (field_145850_b.func_180495_p(altarpos).func_185904_a().func_76218_k()) {
								altarpos = altarpos.func_177984_a();
							}       

							while (!field_145850_b.func_180495_p(altarpos.func_177977_b()).func_185904_a().func_76218_k()) {
								altarpos = altarpos.func_177977_b();
							}  

							if (!field_145850_b.func_180495_p(altarpos.func_177977_b()).func_203425_a(ModBlocks.MISTRUM_DARKCHISELED.get())) {
								if (random.nextInt(3) == 0) {
									field_145850_b.func_180501_a(altarpos.func_177977_b(), ModBlocks.MISTRUM_DARKBRICK.get().func_176223_P(), 3);
								} else {
									field_145850_b.func_180501_a(altarpos.func_177977_b(), ModBlocks.MISTRUM_DARKBRICK.get().func_176223_P(), 3);

								}
							}
							
							chance = random.nextInt(3);
							if (chance == 0) {
								int h = random.nextInt(4) + 1;
								for (int ix = 0; ix < h; ix++) {
									field_145850_b.func_180501_a(altarpos, ModBlocks.MISTRUM_DARKCHISELED.get().func_176223_P(), 3);
									altarpos = altarpos.func_177984_a();
								}   
							}
						}                      
					}
				}       
			}

			// Picks one of the four axis points 5 blocks out, cells the ring loop never fills.
			// That block and the one above are cleared to air.
			BlockPos arcanedoor = pos;
			if (random.nextBoolean()) {
				if (random.nextBoolean()) arcanedoor = pos.func_177982_a(5, 0, 0);
				else arcanedoor = pos.func_177982_a(-5, 0, 0);
			} else {
				if (random.nextBoolean()) arcanedoor = pos.func_177982_a(0, 0, 5);
				else arcanedoor = pos.func_177982_a(0, 0, -5);
			}
			field_145850_b.func_180501_a(arcanedoor, Blocks.field_150350_a.func_176223_P(), 3);
			field_145850_b.func_180501_a(arcanedoor.func_177984_a(), Blocks.field_150350_a.func_176223_P(), 3);


			// Fills with dark chiseled blocks downward from just below the altar until an opaque
			// block is reached.
			BlockPos altarUnderpos = pos.func_177977_b();

			while (!field_145850_b.func_180495_p(altarUnderpos).func_185904_a().func_76218_k()) {
				field_145850_b.func_180501_a(altarUnderpos, ModBlocks.MISTRUM_DARKCHISELED.get().func_176223_P(), 3);
				altarUnderpos = altarUnderpos.func_177977_b();
			}   

			field_145850_b.func_180501_a(pos, ModBlocks.MITOPIUM_ALTAR.get().func_176223_P(), 3);

		}

	}
}
