/*
 * Decides, on server ticks, when and where to drop a hostile patrol mob near players who stand in
 * mountain or icy biomes. The spawn method runs a chain of early exits: no hostile spawning, a
 * game rule off, a positive cooldown, night time, or a failed dimension check. It then rolls the
 * day and picks at most one player per cluster within 200 blocks. For each chosen player it tests
 * up to eight offsets for a matching biome and calls spawnTubian, which builds the mob, checks
 * Forge's spawn veto and adds it with its mission and fade timer. The Type and TargetType fields
 * carry the chosen assault and mission from the spawn method into spawnTubian.
 */
package entities;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameRules;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.spawner.ISpecialSpawner;
import net.minecraft.world.spawner.WorldEntitySpawner;
import net.minecraftforge.common.ForgeHooks;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TubianSpawner implements ISpecialSpawner {

    /**
     * Any positive value makes every spawn call return at once. The method only ever assigns this
     * field; it never counts it down.
     */
    public int nextTick;
    private int Type;
    private int TargetType;
    private static final Logger LOGGER = LogManager.getLogger();

    public int func_230253_a_(ServerWorld world, boolean spawnHostiles, boolean spawnPassives) {
        if (!spawnHostiles) {
            LOGGER.info("No!");
            return 0;
        }
        // Skips all work when the checked game rule is off.
        if (!world.func_82736_K().func_223586_b(GameRules.field_230127_D_)) return 0;
        Random random = world.field_73012_v;
        // Only raises a negative cooldown to 25000, and only while the world is less than 100
        // ticks old.
        if (world.func_82737_E() < 100 && nextTick < 0) {
            nextTick = 25000; //Do not start until at least second day.
        }
        if (nextTick > 0) {
            return 0;
        }
        // Spawning also requires daytime and the dimension check to pass; otherwise the call ends
        // without touching the cooldown.
        if (!world.func_72935_r() || !world.func_230315_m_().func_218272_d()) {
            return 0;
        }
        LOGGER.info("Checking Tubian spawn...");

        //Not more often than every 4 days.
        long i = world.func_82737_E() / 24000L;

        // A fair coin gates each attempt once at least three full days have passed. A losing roll
        // or a day below 3 sets the cooldown to 12000 in the else branch.
        if (random.nextInt(2) > 0 && i >= 3L) {
            Type = 0; //No other types defined yet.

            LOGGER.info("Spawning Tubians!");

            int k=0; int l=0; int modx=0; int modz=0;
            switch (Type) {
                case 0: //Land assault.
                    TargetType = 1; //Ground invasion.
                    // k is 20 to 34 blocks with a random sign and is never 0, while l ranges from
                    // -20 to 19. For example, nextInt giving 5 and a true boolean yields k = -25.
                    k = (20 + random.nextInt(15)) * (random.nextBoolean() ? -1 : 1);
                    l = -20 + random.nextInt(40);

                    nextTick = 96000; //Next time, four more days later.
                    break;
            }

            int rr = 0; int rr2 = 0;
            // Player count; with no players the method exits before any selection.
            int j = world.func_217369_A().size();
            boolean approved = false;
            double dist = 0D;
            boolean[] PlayersSelected;
            boolean[] PlayersExcluded;
            PlayersSelected = new boolean[j];
            PlayersExcluded = new boolean[j];
            PlayerEntity playerentity = null;
            PlayerEntity player2 = null;
            if (j < 1) return 0;

            for (rr = 0; rr < j; ++rr) {
                PlayersSelected[rr] = false;
                PlayersExcluded[rr] = false;
            }

            //Refine player selection
            for (rr = 0; rr < j; ++rr) {
                playerentity = world.func_217369_A().get(rr);

                // A player qualifies when not a spectator, not already excluded by an earlier
                // player's proximity, and standing in an EXTREME_HILLS or ICY biome.
                if (!playerentity.func_175149_v() && !PlayersExcluded[rr] && playerentity.getEntity() != null && (world.func_226691_t_(playerentity.func_233580_cy_()).func_201856_r() == Biome.Category.EXTREME_HILLS || world.func_226691_t_(playerentity.func_233580_cy_()).func_201856_r() == Biome.Category.ICY)) {
                    //Only mountain or icy biomes
                    PlayersSelected[rr] = true;
                    approved = true;
                } else {
                    PlayersSelected[rr] = false;
                }

                // The inner loop includes the player itself at distance 0, so a player excludes
                // itself and every player within 200 blocks. Earlier indices are checked first, so
                // in a cluster only the lowest-indexed qualifying player is selected. For example,
                // if players 0 and 1 stand 150 blocks apart, both in mountains, only player 0 is
                // chosen.
                for (rr2 = 0; rr2 < j; ++rr2) {//cycle through other players to check distances
                    player2 = world.func_217369_A().get(rr2);
                    if (player2.getEntity() == null) continue;
                    dist = playerentity.getEntity().func_70032_d(player2.getEntity());

                    if (dist < 200D) PlayersExcluded[rr2] = true; //Exclude due to nearness
                }
            }

            // If no player qualified, retry after a 12000 cooldown.
            if (approved == false) {
                nextTick = 12000;
                return 0;
            }


            //Loop through players.
            for (rr = 0; rr < j; ++rr) {
                if (PlayersSelected[rr] == false) continue;

                playerentity = world.func_217369_A().get(rr);
                LOGGER.info("Attempting spawn: " + TargetType);
                //Spawn has a location coded.
                rr2 = 0;
                // Only the swap of k and l varies between tries, so just two offsets are ever
                // tested, e.g. (-25,7) or (7,-25). Reaching the ninth increment ends the whole
                // spawn call, skipping any remaining selected players. A biome match forces rr2 to
                // 10 to leave the loop.
                while (rr2 < 10 && (k != 0 || l != 0)) {
                    if (++rr2 == 9) {
                        return 0;
                    }

                    if (random.nextBoolean()) {
                        modx = k;
                        modz = l;
                    } else {
                        modx = l;
                        modz = k;
                    }

                    Biome biome = world.func_226691_t_(playerentity.func_233580_cy_().func_177982_a(modx, 0, modz));
                    Biome.Category biome$category = biome.func_201856_r();
                    if (biome$category == Biome.Category.EXTREME_HILLS || biome$category == Biome.Category.ICY) {
                        rr2 = 10;
                    }
                }


                // Spawn point is the player's position shifted by the chosen offset at the
                // player's own height.
                BlockPos.Mutable blockpos$mutable = playerentity.func_233580_cy_().func_239590_i_().func_196234_d(modx, 0, modz);

                // The 21-block cube around the spawn point must be loaded, or the whole call ends
                // and later players are skipped.
                if (!world.func_217344_a(blockpos$mutable.func_177958_n() - 10, blockpos$mutable.func_177956_o() - 10, blockpos$mutable.func_177952_p() - 10, blockpos$mutable.func_177958_n() + 10, blockpos$mutable.func_177956_o() + 10, blockpos$mutable.func_177952_p() + 10)) {
                    LOGGER.info("Not loaded?");
                    return 0;
                }

                spawnTubian(ModEntities.LEGACIAN.get(), world, blockpos$mutable, random);
            }
        } else {
            //We have either randomly skipped this day, or it's still too early.
            nextTick = 12000;
        }
        return 0;
    }


    /**
     * Returns true only when the space check passes, the mob is created, Forge does not veto it,
     * and it is added to the world.
     */
    private boolean spawnTubian(EntityType<?> unit, ServerWorld world, BlockPos pos, Random random) {
        BlockState blockstate = world.func_180495_p(pos);

        // Space suitability is tested against the MI entity type, not against the unit being
        // spawned.
        if (!WorldEntitySpawner.func_234968_a_(world, pos, blockstate, blockstate.func_204520_s(), ModEntities.MI.get())) {
            return false;
        } else {

            // The cast assumes the given type creates an EntityLegacian.
            EntityLegacian leg = (EntityLegacian)unit.func_200721_a(world);
            if (leg != null) {
                // Copies the mission chosen by the spawn method; this relies on TargetType being
                // set before this call.
                leg.mission = TargetType;
                leg.fade = 3600; //3 minutes.
                leg.func_70107_b((double)pos.func_177958_n(), (double)pos.func_177956_o(), (double)pos.func_177952_p());

                // A result of -1 from Forge's spawn hook denies the spawn, and the built mob is
                // then dropped.
                if (ForgeHooks.canEntitySpawn(leg, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), null, SpawnReason.PATROL) == -1) {
                    return false;
                }

                // Initial spawn setup runs with the local difficulty at pos and the PATROL reason
                // before the mob enters the world.
                leg.func_213386_a(world, world.func_175649_E(pos), SpawnReason.PATROL, (ILivingEntityData)null, (CompoundNBT)null);

                world.func_242417_l(leg);
                return true;
            }

            return false;
        }
    }


}
