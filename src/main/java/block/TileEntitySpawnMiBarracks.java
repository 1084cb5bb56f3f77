/*
 * Builds a barracks the first time this tile entity ticks. A full 9 by 9 area, six layers tall and
 * starting one block below the tile, is cleared. It is then filled with a brick floor on pillars,
 * corner pillars, a conduit ring, an upper frame, four guards and outer walls. The walls have
 * doorways on both sides along a randomly chosen axis. Supply crates go on the inner corners of an
 * upper layer, a stairway runs down from one doorway side and torches are scattered farther out.
 * The floor centre becomes the rax block, and the starting cell is cleared if it still holds the
 * barracks spawner.
 */
package block;

import entities.EntityMi;
import entities.ModEntities;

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

public class TileEntitySpawnMiBarracks extends TileEntity
        implements ITickableTileEntity {

    /**
     * One-shot guard, cleared before building so that later ticks do nothing.
     */
    private boolean spawn = true;

    public TileEntitySpawnMiBarracks(TileEntityType<?> tileEntityTypeIn) {
        super(tileEntityTypeIn);
    }

    public TileEntitySpawnMiBarracks() {
        this(ModTileEntities.MI_BARRACKS.get());
    }

    @Override
    public void func_73660_a() {

        if (!this.field_145850_b.func_201670_d() && spawn) {
            spawn = false;
            BlockPos here = this.func_174877_v();
            BlockPos place = here;
            // org keeps the tile's own position for the check at the end, since here is moved one
            // block down.
            BlockPos org = here;
            int dir = field_145850_b.field_73012_v.nextInt(4);
            Random rd = field_145850_b.field_73012_v;
            // Loot budget of 4 to 6; ordinary crates cost 1 and great crates 3.
            int loot = 4 + rd.nextInt(3);

            here = here.func_177977_b();

            for (int ax = 0; ax < 9; ax++) {
                for (int az = 0; az < 9; az++) {
                    for (int ay = 0; ay < 6; ay++) {
                        place = here.func_177982_a(ax - 4, ay, az - 4);
                        // Every cell of the square is cleared on all six layers first; the
                        // branches below overwrite some cells, and any cell they do not match
                        // stays air.
                        field_145850_b.func_180501_a(place,
                                Blocks.field_150350_a.func_176223_P(), 3);
                        if (ay == 0) {
                            field_145850_b.func_180501_a(place,
                                    ModBlocks.MISTRUM_BRICK.get()
                                            .func_176223_P(), 3);

                            // support the floor with pillars down to solid ground
                            while (!field_145850_b.func_180495_p(place.func_177977_b())
                                    .func_185904_a().func_76218_k()) {
                                // Pillars go down one block at a time and stop once the block
                                // below is solid.
                                place = place
                                        .func_177977_b();
                                field_145850_b.func_180501_a(place,
                                        ModBlocks.MISTRUM_PILLAR.get()
                                                .func_176223_P(), 3);
                            }

                        } else if ((ax == 1 || ax == 7) && (az == 1 || az == 7)) {
                            // Corner pillars at indices 1 and 7, offsets of 3, fill layers 1 to 5.
                            field_145850_b.func_180501_a(place,
                                    ModBlocks.MISTRUM_PILLAR.get()
                                            .func_176223_P(), 3);
                        } else if (ay == 1 && (ax == 2 || ax == 6 || az == 2 || az == 6)) {
                            // Layer 1 gets conduit on every non-pillar cell whose ax or az is 2 or
                            // 6, including the wall lines.
                            field_145850_b.func_180501_a(place,
                                    ModBlocks.MISTRUM_CONDUIT.get()
                                            .func_176223_P(), 3);
                        } else if (ax != 1 && ax != 7 && az != 1 && az != 7) {
                            if (ay == 1 && (ax == 3 || ax == 5) && (az == 3 || az == 5)) {

                                EntityMi mi = ModEntities.MI.get()
                                        .func_200721_a(field_145850_b);
                                mi.func_174828_a(place, 0, 0);
                                field_145850_b.func_217376_c(mi);
                                // ObjectiveTarget records each guard's own spawn cell.
                                mi.Objective = "Point";
                                mi.ObjectiveTarget = place;
                                mi.Weapon = "Spear";
                                mi.MissionType = "Structure";
                                mi.Ammo = 0;

                                mi.func_213386_a((ServerWorld) field_145850_b,
                                        field_145850_b.func_175649_E(this.func_174877_v()),
                                        SpawnReason.STRUCTURE, (ILivingEntityData) null,
                                        (CompoundNBT) null);
                                mi.func_70656_aK();
                            } else if (ay == 3 && (ax == 2 || az == 2 || ax == 6 || az == 6)) {
                                // Layer 3 gets a chiseled frame on rows and columns 2 and 6.
                                field_145850_b.func_180501_a(place,
                                        ModBlocks.MISTRUM_CHISELED.get()
                                                .func_176223_P(), 3);
                            }
                        } else if ((ay >= 4 || dir <= 1 || ax <= 2 || ax >= 6)
                                && (ay >= 4 || dir >= 2 || az <= 2 || az >= 6)) {
                            // outer walls, leaving a doorway open on the sides facing dir
                            if (ay == 2 || ay == 4) {
                                // Layers 4 and 5 fill every remaining wall cell. On layers 1 to 3,
                                // dir 0 or 1 leaves az 3 to 5 open in the ax 1 and 7 walls, and
                                // dir 2 or 3 leaves ax 3 to 5 open in the az 1 and 7 walls. For
                                // example, dir 0 with ax 1, az 4, ay 2 fails the second clause and
                                // stays air. Brick goes on layers 2 and 4, chiseled on 1, 3 and 5.
                                field_145850_b.func_180501_a(place,
                                        ModBlocks.MISTRUM_BRICK.get()
                                                .func_176223_P(), 3);
                            } else {
                                field_145850_b.func_180501_a(place,
                                        ModBlocks.MISTRUM_CHISELED.get()
                                                .func_176223_P(), 3);
                            }
                        }
                    }
                }
            }

            while (loot > 0) {
                int ox = rd.nextInt(7) - 3;
                int oz = rd.nextInt(7) - 3;

                // Candidates sit 5 above the floor and each crate is set one lower, on layer 4,
                // which the build left as air at those spots.
                place = here.func_177982_a(ox, 5, oz);

                // Rerolls unless both offsets are -2 or 2, which leaves only the four inner-corner
                // spots, and also while the rolled cell holds a supplies block. For example, ox 2,
                // oz 1 is rerolled because oz is neither -2 nor 2.
                while (oz != -2 && oz != 2 || ox != -2 && ox != 2 || field_145850_b.func_180495_p(place)
                        .func_177230_c() instanceof BlockMi_Supplies) {
                    ox = rd.nextInt(7) - 3;
                    oz = rd.nextInt(7) - 3;
                    place = here.func_177982_a(ox, 5, oz);
                }

                loot -= 1;

                // One roll in five gives a great crate that costs 2 more, which can push the
                // budget below zero.
                if (rd.nextInt(5) == 0) {
                    loot -= 2;
                    field_145850_b.func_180501_a(place.func_177977_b(),
                            ModBlocks.MI_SUPPLIES_GREAT.get().func_176223_P(), 3);
                } else {
                    field_145850_b.func_180501_a(place.func_177977_b(),
                            ModBlocks.MI_SUPPLIES.get().func_176223_P(), 3);
                }
            }

            // stairway leading down from the side chosen by dir
            switch (dir) {
                // The stairway starts 5 blocks out on the chosen axis, one past the square's edge
                // at offset 4, on one of the two sides that have doorways.
                case 0:
                    place = here.func_177982_a(5, 0, 0);
                    break;
                case 1:
                    place = here.func_177982_a(-5, 0, 0);
                    break;
                case 2:
                    place = here.func_177982_a(0, 0, 5);
                    break;
                case 3:
                    place = here.func_177982_a(0, 0, -5);
                    break;
            }

            // Each pass lays a three-wide step across the travel direction and moves one out and
            // one down; it ends at the first solid block, or builds nothing if the start is solid.
            while (!field_145850_b.func_180495_p(place)
                    .func_185904_a().func_76218_k()) {
                field_145850_b.func_180501_a(place, ModBlocks.MISTRUM_CHISELED.get()
                        .func_176223_P(), 3);
                if (dir < 2) {
                    field_145850_b.func_180501_a(place.func_177982_a(0, 0, 1),
                            ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
                    field_145850_b.func_180501_a(place.func_177982_a(0, 0, -1),
                            ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
                } else {
                    field_145850_b.func_180501_a(place.func_177982_a(1, 0, 0),
                            ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
                    field_145850_b.func_180501_a(place.func_177982_a(-1, 0, 0),
                            ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
                }

                switch (dir) {
                    case 0:
                        place = place.func_177982_a(1, -1, 0);
                        break;
                    case 1:
                        place = place.func_177982_a(-1, -1, 0);
                        break;
                    case 2:
                        place = place.func_177982_a(0, -1, 1);
                        break;
                    case 3:
                        place = place.func_177982_a(0, -1, -1);
                        break;
                }

            }

            // scatter torches on the surface around the structure
            for (int rr = 0; rr < 30; rr++) {
                int ox = rd.nextInt(50) - 25;
                int oz = rd.nextInt(50) - 25;
                place = here.func_177982_a(ox, 0, oz);
                // Torches here need a distance over 10 from the centre, so ox 6, oz 4 is skipped,
                // while ox 8, oz 3 is used.
                if (Math.abs(ox) + Math.abs(oz) > 10) {
                    while (field_145850_b.func_180495_p(place).func_185904_a().func_76218_k()) {
                        place = place.func_177984_a();
                    }

                    while (!field_145850_b.func_180495_p(place.func_177977_b())
                            .func_185904_a().func_76218_k()) {
                        place = place
                                .func_177977_b();
                    }
                    field_145850_b.func_180501_a(place,
                            Blocks.field_150478_aa.func_176223_P(), 3);
                }

            }

            // The floor centre is replaced by the rax block.
            field_145850_b.func_180501_a(here,
                    ModBlocks.MI_RAX.get().func_176223_P(), 3);

            // The tile's original position is cleared only when it still holds the barracks
            // spawner block; any other block there is left alone.
            if (field_145850_b.func_180495_p(org)
                    .func_203425_a(ModBlocks.SPAWN_MI_BARRACKS.get())) {
                field_145850_b.func_180501_a(org,
                        Blocks.field_150350_a.func_176223_P(), 3);
            }

        }
    }

}
