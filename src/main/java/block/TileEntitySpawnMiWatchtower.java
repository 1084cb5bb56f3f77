/*
 * Builds a watchtower the first time this tile entity ticks, after first settling onto the nearest
 * ground surface. A diamond-shaped 7 by 7 area, ten layers tall, is cleared and filled with a
 * patterned floor on pillars and four tall pillars carrying a chiseled platform. Four bow-armed
 * guards go on the top layer, each with a torch in its cell. Supply crates go on the platform,
 * torches are scattered around the base and the floor centre is set to brick. Every random choice
 * uses the world's random source.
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

public class TileEntitySpawnMiWatchtower extends TileEntity
        implements ITickableTileEntity {

    /**
     * One-shot guard, cleared before building so that later ticks do nothing.
     */
    private boolean spawn = true;

    public TileEntitySpawnMiWatchtower(TileEntityType<?> tileEntityTypeIn) {
        super(tileEntityTypeIn);
    }

    public TileEntitySpawnMiWatchtower() {
        this(ModTileEntities.MI_WATCHTOWER.get());
    }

    @Override
    public void func_73660_a() {

        if (!this.field_145850_b.func_201670_d() && spawn) {
            spawn = false;
            BlockPos here = this.func_174877_v();

            Random rd = field_145850_b.field_73012_v;
            // Loot budget of 2 to 4; ordinary crates cost 1 and great crates 3.
            int loot = 2 + rd.nextInt(3);

            // find the surface: climb out of solid ground, then drop onto it
            while (field_145850_b.func_180495_p(here.func_177984_a())
                    .func_185904_a().func_76218_k()) {
                here = here.func_177984_a();
            }

            while (!field_145850_b.func_180495_p(here)
                    .func_185904_a().func_76218_k()) {
                here = here.func_177977_b();
            }
            // This extra step leaves here one block under the solid block found above. The floor
            // therefore replaces the block beneath the surface, and the surface block becomes
            // layer 1, which is cleared to air inside the diamond.
            here = here.func_177977_b();

            for (int ax = 0; ax < 7; ax++) {
                for (int az = 0; az < 7; az++) {
                    for (int ay = 0; ay < 10; ay++) {
                        BlockPos place = here.func_177982_a(ax - 3, ay, az - 3);

                        // Manhattan distance under 5 trims the 7 by 7 square to a diamond; ax 0,
                        // az 1 gives 3 + 2 = 5 and is skipped, while ax 1, az 1 gives 4 and is
                        // kept.
                        if (Math.abs(ax - 3) + Math.abs(az - 3) < 5) {
                            field_145850_b.func_180501_a(place,
                                    Blocks.field_150350_a.func_176223_P(), 3);
                            if (ay == 0) {
                                if (ax > 1 && ax < 5 && az > 1 && az < 5) {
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
                                    place = place
                                            .func_177977_b();

                                    field_145850_b.func_180501_a(place,
                                            ModBlocks.MISTRUM_PILLAR.get()
                                                    .func_176223_P(), 3);
                                }

                            } else if (ay < 9 && (ax == 2 || ax == 4) && (az == 2 || az == 4)) {
                                // Four pillars, at indices 2 and 4, rise through layers 1 to 8; on
                                // layer 8 they take precedence over the platform cells they share.
                                field_145850_b.func_180501_a(place,
                                        ModBlocks.MISTRUM_PILLAR.get()
                                                .func_176223_P(), 3);

                            } else if (ay == 9 && (ax == 1 || ax == 5) && (az == 1 || az == 5)) {

                                // Four archers spawn on layer 9 at indices 1 and 5, the platform's
                                // outer corners, each at distance 4 and so inside the diamond.
                                EntityMi mi = ModEntities.MI.get()
                                        .func_200721_a(field_145850_b);
                                mi.func_174828_a(place, 0, 0);
                                field_145850_b.func_217376_c(mi);
                                mi.Objective = "Guard";
                                mi.ObjectiveTarget = place;
                                mi.Weapon = "Bow";
                                mi.MissionType = "Structure";
                                mi.Ammo = 0;

                                mi.func_213386_a((ServerWorld) field_145850_b,
                                        field_145850_b.func_175649_E(this.func_174877_v()),
                                        SpawnReason.STRUCTURE, (ILivingEntityData) null,
                                        (CompoundNBT) null);
                                mi.func_70656_aK();
                                // A torch is then placed in the same cell the guard was spawned
                                // at.
                                field_145850_b.func_180501_a(place,
                                        Blocks.field_150478_aa.func_176223_P(), 3);

                            } else if (ay == 8 && ax > 0 && az > 0 && ax < 6 && az < 6) {
                                // The layer-8 platform spans indices 1 to 5 on both axes, all of
                                // which lie inside the diamond.
                                field_145850_b.func_180501_a(place,
                                        ModBlocks.MISTRUM_CHISELED.get()
                                                .func_176223_P(), 3);
                            }
                        }

                    }
                }
            }

            while (loot > 0) {
                // Spots are offsets -1 to 1 at 10 above the floor. Each crate goes one lower, on
                // layer 9 above the platform, and the rerolls keep two crates out of any one of
                // the 9 cells.
                BlockPos place = here.func_177982_a(rd.nextInt(3) - 1, 10,
                        rd.nextInt(3) - 1);
                while (field_145850_b.func_180495_p(place.func_177977_b())
                        .func_177230_c() instanceof BlockMi_Supplies) {
                    place = here.func_177982_a(rd.nextInt(3) - 1,
                            10, rd.nextInt(3) - 1);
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

            // scatter torches on the surface around the structure
            for (int rr = 0; rr < 30; rr++) {
                int ox = rd.nextInt(50) - 25;
                int oz = rd.nextInt(50) - 25;
                BlockPos place = here.func_177982_a(ox, 0, oz);
                // Torches are placed only beyond distance 8; the loops below lift a spot out of
                // solid ground, then drop it until the block under it is solid.
                if (Math.abs(ox) + Math.abs(oz) > 8) {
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

            // The floor centre is set to brick, matching what the floor pass placed there.
            field_145850_b.func_180501_a(here,
                    ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);

        }
    }

}
