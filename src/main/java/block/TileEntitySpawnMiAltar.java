/*
 * Builds a one-off altar the first time this tile entity ticks. It clears a diamond-shaped area
 * centred one block below the tile and lays a patterned floor held up by pillars. It adds corner
 * pillars, a top frame and four spear-armed guards. It then sets random supply crates under the
 * floor, runs a stairway down one randomly chosen side, scatters torches farther out and puts a
 * beacon at the tile's own spot. Every random choice uses the world's shared random source, and
 * the one-shot flag is the class's only field.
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

public class TileEntitySpawnMiAltar extends TileEntity
        implements ITickableTileEntity {

    /**
     * One-shot guard: it is cleared before any block is placed, so only the first qualifying tick
     * builds anything.
     */
    private boolean spawn = true;

    public TileEntitySpawnMiAltar(TileEntityType<?> tileEntityTypeIn) {
        super(tileEntityTypeIn);
    }

    public TileEntitySpawnMiAltar() {
        this(ModTileEntities.MI_ALTAR.get());
    }

    @Override
    public void func_73660_a() {

        if (!this.field_145850_b.func_201670_d() && spawn) {
            spawn = false;
            BlockPos here = this.func_174877_v();
            BlockPos place = here;
            Random rd = field_145850_b.field_73012_v;
            // Loot budget of 3 to 5. An ordinary crate costs 1 and a great crate 3, so a budget of
            // 4 could give one great crate and then one ordinary one.
            int loot = 3 + rd.nextInt(3);
            int dir = field_145850_b.field_73012_v.nextInt(4);

            // Offsets are taken from one block below the tile, so layer 0 is the floor and the
            // tile's own cell is layer 1 at the centre.
            here = here.func_177977_b();

            for (int ax = 0; ax < 9; ax++) {
                for (int az = 0; az < 9; az++) {
                    for (int ay = 0; ay < 4; ay++) {
                        place = here.func_177982_a(ax - 4, ay, az - 4);
                        // Keeps cells within Manhattan distance 5 of the centre, which trims the 9
                        // by 9 square to a diamond; for example ax 0, az 1 gives 4 + 3 = 7 and is
                        // skipped.
                        if (Math.abs(ax - 4) + Math.abs(az - 4) < 6) {
                            // Each kept cell is cleared to air first, the tile's own cell
                            // included, so any cell that no branch below fills stays open.
                            field_145850_b.func_180501_a(place,
                                    Blocks.field_150350_a.func_176223_P(), 3);
                            if (ay == 0) {
                                if (ax > 2 && ax < 6 && az > 2 && az < 6) {
                                    field_145850_b.func_180501_a(place,
                                            ModBlocks.MISTRUM_BRICK.get()
                                                    .func_176223_P(), 3);

                                } else {

                                    field_145850_b.func_180501_a(place,
                                            ModBlocks.MISTRUM_CHISELED.get()
                                                    .func_176223_P(), 3);

                                }

                                // support the floor with pillars down to solid ground
                                while (!field_145850_b.func_180495_p(place.func_177977_b())
                                        .func_185904_a().func_76218_k()) {
                                    // Each step moves one block down and fills it, so the column
                                    // stops at the first solid block; on solid ground nothing is
                                    // added.
                                    place = place
                                            .func_177977_b();
                                    field_145850_b.func_180501_a(place,
                                            ModBlocks.MISTRUM_PILLAR.get()
                                                    .func_176223_P(), 3);
                                }

                            } else if ((ax == 2 || ax == 6) && (az == 2 || az == 6)) {
                                field_145850_b.func_180501_a(place,
                                        ModBlocks.MISTRUM_PILLAR.get()
                                                .func_176223_P(), 3);

                            } else if (ay == 1 && (ax == 3 || ax == 5) && (az == 3 || az == 5)) {

                                // A guard spawns in each of the four layer-1 cells where ax and az
                                // are each 3 or 5, and its ObjectiveTarget is that same cell.
                                EntityMi mi = ModEntities.MI.get()
                                        .func_200721_a(field_145850_b);
                                mi.func_174828_a(place, 0, 0);
                                field_145850_b.func_217376_c(mi);
                                mi.Objective = "Guard";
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
                                // On the top layer a chiseled frame follows the lines where ax or
                                // az is 2 or 6. The diamond limits each line to indices 1 to 7,
                                // and the corner cells keep their pillars.
                                field_145850_b.func_180501_a(place,
                                        ModBlocks.MISTRUM_CHISELED.get()
                                                .func_176223_P(), 3);

                            }

                        }

                    }
                }
            }

            while (loot > 0) {
                // Spots are offsets -2 to 2 on each horizontal axis, and the crate is set one
                // block lower, under the floor layer.
                place = here.func_177982_a(rd.nextInt(5) - 2, 0,
                        rd.nextInt(5) - 2);
                while (field_145850_b.func_180495_p(place.func_177977_b())
                        .func_177230_c() instanceof BlockMi_Supplies) {
                    // Rerolls while that lower cell already holds a supplies block, so two crates
                    // never share a cell; at most 5 crates are needed for 25 spots.
                    place = here.func_177982_a(rd.nextInt(5) - 2,
                            0, rd.nextInt(5) - 2);
                }

                loot -= 1;

                // One roll in five gives a great crate that takes 2 more from the budget, which
                // can drive it below zero and end the loop.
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
                // Each start lies 5 blocks out on the chosen axis, one past the diamond's reach of
                // 4 along that axis.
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

            // Lays a three-wide step, then moves one out and one down, until it meets a solid
            // block; if the start is already solid, no stairway is built.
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
                // Spots at Manhattan distance 8 or less are skipped, so fewer than 30 torches can
                // result; ox 5, oz 3 sums to 8 and is skipped, while ox 10, oz -3 gives 13 and is
                // used.
                if (Math.abs(ox) + Math.abs(oz) > 8) {
                    // First climbs out of any solid block, then drops until the block below is
                    // solid, so the torch sits on the first open cell above ground.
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

            // The beacon goes one above the floor centre, which is the tile's original position,
            // and the floor centre is set to brick again.
            field_145850_b.func_180501_a(here.func_177984_a(),
                    ModBlocks.MI_BEACON.get().func_176223_P(), 3);
            field_145850_b.func_180501_a(here,
                    ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);

        }
    }

}
