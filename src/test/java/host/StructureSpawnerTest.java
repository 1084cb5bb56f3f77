/*
 * Checks what each structure spawner block leaves in the world after it is placed through the
 * console and ticked. Each test starts its own Console, places a spawner with a "place" command or
 * writes blocks straight into c.world, runs "tick N", and then inspects the result. The helpers
 * where, count and mis read the host world's changed blocks and its EntityMi list.
 * assertFourGuards and assertFacility bundle the guard and reactor rules that several tests share.
 * Crate checks weigh a great crate as three plain ones, so a sum such as plain + 3*great >= n
 * accepts either kind being drawn.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static host.Scenes.block;
import static host.Scenes.pos;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import block.ModBlocks;
import block.TileEntityForgottenAltar;
import block.TileEntityForgottenCore;
import block.TileEntityReactor;
import entities.EntityMi;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

// The nine spawn_* blocks build their structures on their first tick.
class StructureSpawnerTest {

    // Every position in the world (away from the flat ground) holding block b.
    private static List<BlockPos> where(Console c, Block b) {
        // Only the positions returned by hostChangedBlocks are scanned. An empty list is how the
        // tests show that a spawner block has gone from the world.
        List<BlockPos> r = new ArrayList<>();
        for (Map.Entry<BlockPos, BlockState> e : c.world.hostChangedBlocks().entrySet()) {
            if (e.getValue().func_177230_c() == b) {
                r.add(e.getKey());
            }
        }
        return r;
    }

    /**
     * The box is inclusive on all three axes and needs each low bound first, since a reversed
     * range counts nothing. For example, the ruins check counts -1..1 on x and z at y 63, a 3x3
     * layer of nine cells, so a result of exactly 9 means every cell holds wardrock.
     */
    private static int count(Console c, Block b, int x1, int y1, int z1, int x2, int y2, int z2) {
        int n = 0;
        for (BlockPos p : where(c, b)) {
            if (p.func_177958_n() >= x1 && p.func_177958_n() <= x2 && p.func_177956_o() >= y1 && p.func_177956_o() <= y2
                    && p.func_177952_p() >= z1 && p.func_177952_p() <= z2) {
                n++;
            }
        }
        return n;
    }

    /**
     * Unlike Scenes.all, this keeps every EntityMi whether it is alive or not, in the order the
     * host's entity list gives.
     */
    private static List<EntityMi> mis(Console c) {
        List<EntityMi> r = new ArrayList<>();
        for (Entity e : c.world.getHostEntities()) {
            if (e instanceof EntityMi) {
                r.add((EntityMi) e);
            }
        }
        return r;
    }

    // The four structure guards stand at centre + (±d, y, ±d), each guarding its own cell.
    private static void assertFourGuards(Console c, int d, int y, String objective, String weapon) {
        // For d 1 and y 64 the expected targets are (1,64,1), (1,64,-1), (-1,64,1) and (-1,64,-1).
        // The Set collapses duplicate targets, so four Mi sharing a cell fail the final equality
        // even though the size check passed.
        List<EntityMi> mis = mis(c);
        assertEquals(4, mis.size());
        Set<BlockPos> cells = new HashSet<>();
        for (EntityMi mi : mis) {
            assertEquals(objective, mi.Objective);
            assertEquals(weapon, mi.Weapon);
            assertEquals("Structure", mi.MissionType);
            cells.add(mi.ObjectiveTarget);
        }
        assertEquals(Set.of(pos(d, y, d), pos(d, y, -d), pos(-d, y, d), pos(-d, y, -d)), cells);
    }

    // ---- ruins ----

    @Test
    void ruinsRaiseAnObeliskOnWardrockAndSpreadSecondaries() {
        Console c = Console.start();
        c.run("place mimedex:spawn_ruins 0 64 0");
        c.run("tick 1");
        // After one tick the obelisk stands three blocks tall at the origin, from y 64 to 66, and
        // the wardrock fills the 3x3 under it.
        for (int y = 64; y <= 66; y++) {
            assertSame(ModBlocks.TUBIAN_OBELISK.get(), block(c, 0, y, 0));
        }
        assertEquals(9, count(c, ModBlocks.TUBIAN_WARDROCK.get(), -1, 63, -1, 1, 63, 1));
        assertTrue(where(c, ModBlocks.SPAWN_RUINS.get()).isEmpty());
        // Rubble and leaf gates only have to appear somewhere in their boxes; the test does not
        // fix which cells get them.
        assertTrue(count(c, ModBlocks.FORGOTTEN_ROCK.get(), -7, 63, -7, 6, 63, 6)
                + count(c, ModBlocks.TUBIAN_SCARSTONE.get(), -7, 63, -7, 6, 63, 6) > 0);
        assertTrue(count(c, ModBlocks.FAMILIAR_LEAVES_GATE.get(), -5, 64, -5, 4, 64, 4) > 0);
        List<BlockPos> secondaries = where(c, ModBlocks.SPAWN_RUINS_SECONDARY.get());
        assertFalse(secondaries.isEmpty());
        // Secondary spawners must fall in the square -20..19 on x and z around the origin. The
        // upper bound is exclusive, so a secondary at x 20 fails.
        for (BlockPos p : secondaries) {
            assertTrue(p.func_177958_n() >= -20 && p.func_177958_n() < 20 && p.func_177952_p() >= -20 && p.func_177952_p() < 20, p.toString());
        }
        // Two more ticks give every secondary its own first tick, after which none of them may
        // remain.
        c.run("tick 2");
        assertTrue(where(c, ModBlocks.SPAWN_RUINS_SECONDARY.get()).isEmpty());
    }

    @Test
    void secondaryRuinsScatterAroundThemselvesThenTurnToAir() {
        Console c = Console.start();
        c.run("place mimedex:spawn_ruins_secondary 0 64 0");
        c.run("tick 1");
        // The secondary replaces its own cell and leaves no tile entity behind at that position.
        assertSame(Blocks.field_150350_a, block(c, 0, 64, 0));
        assertEquals(null, c.world.func_175625_s(pos(0, 64, 0)));
        int rock = count(c, ModBlocks.FORGOTTEN_ROCK.get(), -7, 63, -7, 6, 63, 6)
                + count(c, ModBlocks.TUBIAN_SCARSTONE.get(), -7, 63, -7, 6, 63, 6);
        assertTrue(rock > 0);
        assertTrue(count(c, ModBlocks.FAMILIAR_LEAVES_GATE.get(), -5, 64, -5, 4, 64, 4) > 0);
        // no centre row or column gets rubble
        assertEquals(0, count(c, ModBlocks.FORGOTTEN_ROCK.get(), 0, 0, -99, 0, 99, 99)
                + count(c, ModBlocks.FORGOTTEN_ROCK.get(), -99, 0, 0, 99, 99, 0));
        // A secondary only scatters rubble and gates; the obelisk comes from the main ruins block
        // alone.
        assertTrue(where(c, ModBlocks.TUBIAN_OBELISK.get()).isEmpty());
    }

    // ---- abandoned altar ----

    @Test
    void abandonedAltarKeepsItsCrossLanesOpenAndBecomesTheMitopiumAltar() {
        Console c = Console.start();
        c.run("place mimedex:spawn_abandoned_altar 0 64 0");
        c.run("tick 1");
        assertSame(ModBlocks.MITOPIUM_ALTAR.get(), block(c, 0, 64, 0));
        assertTrue(count(c, ModBlocks.MISTRUM_DARKBRICK.get(), -5, 63, -5, 5, 63, 5) > 0);
        assertTrue(count(c, ModBlocks.MISTRUM_DARKCHISELED.get(), -5, 64, -5, 5, 72, 5) > 0);
        // Both brick kinds must stay off the x 0 and z 0 lines, which keeps the cross lanes
        // through the altar open. They must also stay within 5 of the centre on each axis, so
        // (3,64,-5) passes while (0,64,2) or (6,63,1) fails.
        for (Block b : new Block[] {ModBlocks.MISTRUM_DARKBRICK.get(), ModBlocks.MISTRUM_DARKCHISELED.get()}) {
            for (BlockPos p : where(c, b)) {
                assertTrue(p.func_177958_n() != 0 && p.func_177952_p() != 0, p.toString());
                assertTrue(Math.abs(p.func_177958_n()) <= 5 && Math.abs(p.func_177952_p()) <= 5, p.toString());
            }
        }
    }

    // ---- Mi altar ----

    @Test
    void miAltarHasItsBeaconFourSpearGuardsAndCratesUnderTheFloor() {
        Console c = Console.start();
        c.run("place mimedex:spawn_mi_altar 0 64 0");
        c.run("tick 1");
        assertSame(ModBlocks.MI_BEACON.get(), block(c, 0, 64, 0));
        assertSame(ModBlocks.MISTRUM_BRICK.get(), block(c, 0, 63, 0));
        assertSame(ModBlocks.MISTRUM_CHISELED.get(), block(c, 4, 63, 1));
        assertSame(Blocks.field_196658_i, block(c, 4, 63, 2));
        for (int y = 64; y <= 66; y++) {
            assertSame(ModBlocks.MISTRUM_PILLAR.get(), block(c, -2, y, 2));
        }
        assertFourGuards(c, 1, 64, "Guard", "Spear");
        // Crates are looked for in the 5x5 layer at y 62, one below the floor at y 63.
        int plain = count(c, ModBlocks.MI_SUPPLIES.get(), -2, 62, -2, 2, 62, 2);
        int great = count(c, ModBlocks.MI_SUPPLIES_GREAT.get(), -2, 62, -2, 2, 62, 2);
        // The totals inside the box and in the whole world must match, so no crate may lie outside
        // the layer under the floor.
        assertEquals(plain + great, where(c, ModBlocks.MI_SUPPLIES.get()).size() + where(c, ModBlocks.MI_SUPPLIES_GREAT.get()).size());
        // At least three plain-equivalents are needed. One great crate alone passes as 0 + 3*1,
        // while two plain crates alone fail.
        assertTrue(plain + 3 * great >= 3, plain + " + 3*" + great);
        assertTrue(where(c, Blocks.field_150478_aa).size() > 0);
        assertTrue(where(c, ModBlocks.SPAWN_MI_ALTAR.get()).isEmpty());
    }

    @Test
    void miAltarOverADropStandsOnPillarsWithAStairwayDownToTheGround() {
        Console c = Console.start();
        // Placed at y 70 over ground at 64, the altar needs legs; the pillar at (3, y, -1) must
        // run the full gap from y 64 to 68.
        c.run("place mimedex:spawn_mi_altar 0 70 0");
        c.run("tick 1");
        assertSame(ModBlocks.MI_BEACON.get(), block(c, 0, 70, 0));
        for (int y = 64; y <= 68; y++) {
            assertSame(ModBlocks.MISTRUM_PILLAR.get(), block(c, 3, y, -1));
        }
        // the stair starts five out on one side and steps one down per block until the ground
        int sides = 0;
        // For each of the four directions, a three-wide step is checked from 5 out at y 69 down to
        // 10 out at y 64. For example, d {1,0} with k 2 checks x 7 at y 67 across z -1..1. The
        // side cells swap d's components, so they run across the stair rather than along it.
        for (int[] d : new int[][] {{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
            boolean stair = true;
            for (int k = 0; k <= 5; k++) {
                int x = d[0] * (5 + k), z = d[1] * (5 + k);
                stair &= block(c, x, 69 - k, z) == ModBlocks.MISTRUM_CHISELED.get()
                        && block(c, x + d[1], 69 - k, z + d[0]) == ModBlocks.MISTRUM_CHISELED.get()
                        && block(c, x - d[1], 69 - k, z - d[0]) == ModBlocks.MISTRUM_CHISELED.get();
            }
            sides += stair ? 1 : 0;
        }
        // Exactly one side may carry a complete stair; two stairs, or none, fail.
        assertEquals(1, sides);
    }

    @Test
    void miAltarCratesAreNeverPutOnAnotherCrate() {
        Console c = Console.start();
        // crates already fill all but the last row of the 5x5 under the floor
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 1; z++) {
                c.world.func_180501_a(pos(x, 62, z), ModBlocks.MI_SUPPLIES.get().func_176223_P(), 3);
            }
        }
        c.run("place mimedex:spawn_mi_altar 0 64 0");
        c.run("tick 1");
        // All 20 pre-set crates must still be plain crates afterwards, so the spawner may not
        // overwrite or stack on them. Its own crates can then only come from the free z 2 row.
        assertEquals(20, count(c, ModBlocks.MI_SUPPLIES.get(), -2, 62, -2, 2, 62, 1));
        int plain = count(c, ModBlocks.MI_SUPPLIES.get(), -2, 62, 2, 2, 62, 2);
        int great = count(c, ModBlocks.MI_SUPPLIES_GREAT.get(), -2, 62, 2, 2, 62, 2);
        assertTrue(plain + 3 * great >= 3, plain + " + 3*" + great);
    }

    @Test
    void watchtowerCratesAreNeverPutOnAnotherCrate() {
        Console c = Console.start();
        // many towers, so that draws for the same cell come up
        for (int i = 0; i < 100; i++) {
            // The towers sit on a 10x10 grid 60 blocks apart, at x (i % 10) * 60 and z (i / 10) *
            // 60. For example, i 23 gives (180, 64, 120).
            c.run("place mimedex:spawn_mi_watchtower " + (i % 10) * 60 + " 64 " + (i / 10) * 60);
        }
        c.run("tick 1");
        for (int i = 0; i < 100; i++) {
            int x = (i % 10) * 60, z = (i / 10) * 60;
            // Each tower's crates are counted on the 3x3 platform layer at y 72 around its own
            // centre, so every tower has to meet the minimum by itself.
            int plain = count(c, ModBlocks.MI_SUPPLIES.get(), x - 1, 72, z - 1, x + 1, 72, z + 1);
            int great = count(c, ModBlocks.MI_SUPPLIES_GREAT.get(), x - 1, 72, z - 1, x + 1, 72, z + 1);
            assertTrue(plain + 3 * great >= 2, "tower " + i + ": " + plain + " + 3*" + great);
        }
    }

    // ---- watchtower ----

    @Test
    void watchtowerHasFourBowGuardsAndCratesOnItsPlatform() {
        Console c = Console.start();
        c.run("place mimedex:spawn_mi_watchtower 0 64 0");
        c.run("tick 1");
        assertSame(ModBlocks.MISTRUM_BRICK.get(), block(c, 0, 63, 0));
        assertSame(Blocks.field_150350_a, block(c, 0, 64, 0));
        for (int y = 64; y <= 71; y++) {
            // The corner pillar runs eight blocks, y 64 to 71, up to the platform edge at y 71.
            assertSame(ModBlocks.MISTRUM_PILLAR.get(), block(c, 1, y, -1));
        }
        assertSame(ModBlocks.MISTRUM_CHISELED.get(), block(c, 2, 71, 0));
        assertFourGuards(c, 2, 72, "Guard", "Bow");
        // Every guard must stand at platform height 72, and the cell it guards must hold the block
        // checked here.
        for (EntityMi mi : mis(c)) {
            assertSame(Blocks.field_150478_aa, c.world.func_180495_p(mi.ObjectiveTarget).func_177230_c());
            assertEquals(72.0, mi.func_226278_cu_(), 0.01);
        }
        int plain = count(c, ModBlocks.MI_SUPPLIES.get(), -1, 72, -1, 1, 72, 1);
        int great = count(c, ModBlocks.MI_SUPPLIES_GREAT.get(), -1, 72, -1, 1, 72, 1);
        assertTrue(plain + 3 * great >= 2, plain + " + 3*" + great);
        // Every crate in the world must be on the platform's 3x3 layer.
        assertEquals(plain + great, where(c, ModBlocks.MI_SUPPLIES.get()).size() + where(c, ModBlocks.MI_SUPPLIES_GREAT.get()).size());
        assertTrue(where(c, ModBlocks.SPAWN_MI_WATCHTOWER.get()).isEmpty());
    }

    // ---- barracks ----

    @Test
    void barracksHasItsRaxFourSpearGuardsWallsAndCratesUpstairs() {
        Console c = Console.start();
        c.run("place mimedex:spawn_mi_barracks 0 64 0");
        c.run("tick 1");
        assertSame(ModBlocks.MI_RAX.get(), block(c, 0, 63, 0));
        assertSame(Blocks.field_150350_a, block(c, 0, 64, 0));
        assertTrue(where(c, ModBlocks.SPAWN_MI_BARRACKS.get()).isEmpty());
        // The barracks guards carry the objective "Point" rather than "Guard", unlike those of the
        // altar and the watchtower.
        assertFourGuards(c, 1, 64, "Point", "Spear");
        for (int y = 64; y <= 68; y++) {
            assertSame(ModBlocks.MISTRUM_PILLAR.get(), block(c, 3, y, -3));
        }
        assertSame(ModBlocks.MISTRUM_CONDUIT.get(), block(c, 2, 64, 0));
        assertSame(ModBlocks.MISTRUM_BRICK.get(), block(c, -3, 67, -2));
        assertSame(ModBlocks.MISTRUM_CHISELED.get(), block(c, -3, 68, -2));
        // Each crate must sit upstairs at y 67 in one of the four corner cells (±2, 67, ±2). The
        // crates > 0 check stops the loop from passing when there are no crates at all.
        int crates = 0;
        for (Block b : new Block[] {ModBlocks.MI_SUPPLIES.get(), ModBlocks.MI_SUPPLIES_GREAT.get()}) {
            for (BlockPos p : where(c, b)) {
                assertEquals(67, p.func_177956_o());
                assertEquals(2, Math.abs(p.func_177958_n()), p.toString());
                assertEquals(2, Math.abs(p.func_177952_p()), p.toString());
                crates++;
            }
        }
        assertTrue(crates > 0);
    }

    // ---- facilities ----

    // The facility's reactor: it holds the room list, every Mi spawned, and evacuation points
    // leading from an entrance room to the corridor's end; each Mi knows its reactor.
    private static TileEntityReactor assertFacility(Console c, BlockPos org) {
        // Both facility spawner kinds must be gone, and exactly one reactor remains, whose tile
        // entity holds the room list.
        assertTrue(where(c, ModBlocks.SPAWN_MI_FACILITY_ABOVE.get()).isEmpty());
        assertTrue(where(c, ModBlocks.SPAWN_MI_FACILITY_UNDER.get()).isEmpty());
        List<BlockPos> reactors = where(c, ModBlocks.MI_REACTOR.get());
        assertEquals(1, reactors.size());
        TileEntityReactor r = (TileEntityReactor) c.world.func_175625_s(reactors.get(0));
        assertTrue(r.rom.size() >= 7, r.rom.toString());
        assertTrue(r.rom.contains(reactors.get(0)));
        BlockPos first = r.rom.get(0);
        // All rooms share one y and lie on a 20-block grid counted from the first room. floorMod
        // keeps negative offsets working: an offset of -20 gives 0 and passes, while an offset of
        // 7 fails.
        for (BlockPos room : r.rom) {
            assertEquals(first.func_177956_o(), room.func_177956_o());
            assertEquals(0, Math.floorMod(room.func_177958_n() - first.func_177958_n(), 20));
            assertEquals(0, Math.floorMod(room.func_177952_p() - first.func_177952_p(), 20));
            // the glass rim of the octagonal room
            assertSame(ModBlocks.MITREAN_GLASS.get(), c.world.func_180495_p(room.func_177982_a(4, 2, 3)).func_177230_c(), room.toString());
            assertSame(ModBlocks.MITREAN_GLASS.get(), c.world.func_180495_p(room.func_177982_a(-3, 2, -4)).func_177230_c(), room.toString());
        }
        List<EntityMi> mis = mis(c);
        assertTrue(mis.size() >= 8);
        // The comparison is between sets, so the reactor's denizens must be exactly the Mi in the
        // world, in any order.
        assertEquals(new HashSet<>(mis), new HashSet<>(r.denizens));
        for (EntityMi mi : mis) {
            assertEquals("Facility", mi.MissionType);
            assertEquals(reactors.get(0), mi.homereactor);
            assertTrue(mi.reactorLoad);
        }
        // evacTo must be one of the rooms. Both evacuation points must differ from the spawner
        // position org and from each other.
        assertNotNull(r.evacTo);
        assertNotEquals(org, r.evacTo);
        assertNotEquals(org, r.evacTo2);
        assertNotEquals(r.evacTo, r.evacTo2);
        assertTrue(r.rom.contains(r.evacTo));
        // This counts Guards whose target is one block above evacTo2 and one step away on x or z,
        // with a Manhattan distance of 1. Those are the cells beside the corridor's end, and at
        // least two of them must be guarded.
        int guards = 0;
        for (EntityMi mi : mis) {
            if ("Guard".equals(mi.Objective) && mi.ObjectiveTarget.func_177956_o() == r.evacTo2.func_177956_o() + 1
                    && Math.abs(mi.ObjectiveTarget.func_177958_n() - r.evacTo2.func_177958_n())
                    + Math.abs(mi.ObjectiveTarget.func_177952_p() - r.evacTo2.func_177952_p()) == 1) {
                guards++;
            }
        }
        assertTrue(guards >= 2);
        return r;
    }

    @Test
    void facilityAboveBuildsItsRoomsOnTheGroundEvenUnderACanopy() {
        Console c = Console.start();
        // a canopy high over every place the first room may start from
        for (int x = -10; x <= 9; x++) {
            for (int z = -10; z <= 9; z++) {
                c.world.func_180501_a(pos(x, 100, z), ModBlocks.MITREAN_GLASS.get().func_176223_P(), 3);
            }
        }
        c.run("place mimedex:spawn_mi_facility_above 0 64 0");
        c.run("tick 1");
        TileEntityReactor r = assertFacility(c, pos(0, 64, 0));
        assertEquals(64, r.rom.get(0).func_177956_o());
        // The corridor's end, evacTo2, lies at y 63, one block below the room level.
        assertEquals(63, r.evacTo2.func_177956_o());
        // the reactor keeps the facility's evacuation points on its first tick
        BlockPos evac = r.evacTo;
        // A second tick lets the reactor run its own first tick. evacTo must keep the value the
        // spawner gave it, and the four power blocks must be present.
        c.run("tick 1");
        assertEquals(evac, r.evacTo);
        assertEquals(4, where(c, ModBlocks.MI_REACTOR_POWER.get()).size());
    }

    @Test
    void facilityUnderBuildsDeepWithAnEntranceClimbingToTheSky() {
        Console c = Console.start();
        c.run("place mimedex:spawn_mi_facility_under 0 64 0");
        c.run("tick 1");
        TileEntityReactor r = assertFacility(c, pos(0, 64, 0));
        int y = r.rom.get(0).func_177956_o();
        // Rooms of the underground facility must lie between y 21 and 49, while the corridor's end
        // climbs to y 63 or higher.
        assertTrue(y > 20 && y <= 49, "rooms at y " + y);
        assertTrue(r.evacTo2.func_177956_o() >= 63);
        assertTrue(c.world.func_226660_f_(r.evacTo2));
    }

    @Test
    void facilityAboveGivesWayToAnotherSpawnerOrAReactorNearby() {
        Console c = Console.start();
        // A reactor 200 blocks away on x is close enough to make the spawner give way. Its cell is
        // replaced, no glass appears within 150 of the origin, and no Mi spawn.
        c.world.func_180501_a(pos(200, 64, 0), ModBlocks.MI_REACTOR.get().func_176223_P(), 3);
        c.run("place mimedex:spawn_mi_facility_above 0 64 0");
        c.run("tick 1");
        assertSame(Blocks.field_150350_a, block(c, 0, 64, 0));
        assertEquals(0, count(c, ModBlocks.MITREAN_GLASS.get(), -150, 0, -150, 150, 255, 150));
        assertTrue(mis(c).isEmpty());

        // of two spawners 14 apart, the first to tick gives way and the facility is the second's:
        // its first room lies in the second's jitter square
        Console d = Console.start();
        d.run("place mimedex:spawn_mi_facility_above 0 64 0");
        d.run("place mimedex:spawn_mi_facility_above 0 64 14");
        d.run("tick 1");
        // The facility must belong to the spawner at z 14, so its first room falls within that
        // spawner's ±10 square. That is x -10..9 and z 4..23, with the upper edges exclusive.
        BlockPos first = assertFacility(d, pos(0, 64, 14)).rom.get(0);
        assertTrue(first.func_177958_n() >= -10 && first.func_177958_n() < 10, first.toString());
        assertTrue(first.func_177952_p() >= 4 && first.func_177952_p() < 24, first.toString());
    }

    // ---- Forgotten redoubt ----

    @Test
    void redoubtBuildsFourFloorsOfRoomsWithCoresAndAnEndAltar() {
        Console c = Console.start();
        c.run("place mimedex:spawn_redoubt 0 64 0");
        c.run("tick 1");
        assertTrue(where(c, ModBlocks.SPAWN_REDOUBT.get()).isEmpty());
        assertSame(ModBlocks.FORGOTTEN_CORE.get(), block(c, 0, 64, 0));
        // each floor lies lower (20 blocks below the surface floor at y 64, then 16 each) and its
        // cores record it: 4 at the top down to 1
        Map<Integer, Integer> floorOf = Map.of(64, 4, 44, 3, 28, 2, 12, 1);
        Set<Integer> floors = new HashSet<>();
        List<BlockPos> cores = where(c, ModBlocks.FORGOTTEN_CORE.get());
        for (BlockPos p : cores) {
            TileEntityForgottenCore core = (TileEntityForgottenCore) c.world.func_175625_s(p);
            assertEquals(floorOf.get(p.func_177956_o()), core.Floor, p.toString());
            floors.add(core.Floor);
        }
        assertEquals(Set.of(1, 2, 3, 4), floors);
        TileEntityForgottenAltar end = null;
        int purpose = 0;
        // Every altar must stand on a core. The one numbered 99 is the single end altar, at y 13
        // with Floor 0. Each other altar records the floor of the core beneath it, which must be
        // below 4.
        for (BlockPos p : where(c, ModBlocks.FORGOTTEN_ALTAR.get())) {
            TileEntityForgottenAltar a = (TileEntityForgottenAltar) c.world.func_175625_s(p);
            assertSame(ModBlocks.FORGOTTEN_CORE.get(), c.world.func_180495_p(p.func_177977_b()).func_177230_c());
            if (a.Number == 99) {
                assertEquals(null, end);
                end = a;
                assertEquals(13, p.func_177956_o());
                assertEquals(0, a.Floor);
            } else {
                assertEquals(floorOf.get(p.func_177956_o() - 1), a.Floor);
                assertTrue(a.Floor < 4);
                purpose++;
            }
        }
        assertNotNull(end);
        assertTrue(purpose >= 1);
        // The end altar stores the spawner's position as entros and must list every core in romos.
        assertEquals(pos(0, 64, 0), end.entros);
        assertTrue(end.romos.containsAll(cores));
        assertEquals(4, where(c, ModBlocks.MEMORY_VAULT.get()).size());
        assertTrue(where(c, ModBlocks.MEMORY_STONE.get()).size() > 0);
        assertTrue(where(c, ModBlocks.FORGOTTEN_BRICKS.get()).size() > 1000);
        assertTrue(where(c, ModBlocks.SHIMMERING_TILES.get()).size() > 0);
    }

    @Test
    void redoubtWaitsAtOrBelowY60AndGivesWayToAnAltarWithin2500() {
        Console c = Console.start();
        // A redoubt spawner at y 60 stays in place through two ticks and builds no cores.
        c.world.func_180501_a(pos(0, 60, 0), ModBlocks.SPAWN_REDOUBT.get().func_176223_P(), 3);
        c.run("tick 2");
        assertSame(ModBlocks.SPAWN_REDOUBT.get(), block(c, 0, 60, 0));
        assertTrue(where(c, ModBlocks.FORGOTTEN_CORE.get()).isEmpty());

        // An altar 2000 blocks away on x is within the 2500 range. A spawner placed at y 70
        // therefore replaces itself without building any cores or bricks.
        c.world.func_180501_a(pos(2000, 64, 0), ModBlocks.FORGOTTEN_ALTAR.get().func_176223_P(), 3);
        c.run("place mimedex:spawn_redoubt 0 70 0");
        c.run("tick 1");
        assertSame(Blocks.field_150350_a, block(c, 0, 70, 0));
        assertTrue(where(c, ModBlocks.FORGOTTEN_CORE.get()).isEmpty());
        assertTrue(where(c, ModBlocks.FORGOTTEN_BRICKS.get()).isEmpty());
    }
}
