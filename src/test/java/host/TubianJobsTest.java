package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static host.Scenes.all;
import static host.Scenes.flat;
import static host.Scenes.spawn;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import block.ModBlocks;
import entities.EntityBombimi;
import entities.EntityLegacian;
import entities.EntityMi;
import entities.EntityRelicoid;
import item.ModItems;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;

// Bombimi and the Tubian faction, through the console and the host world.
class TubianJobsTest {

    // ---- helpers ----

    private static List<String> explosions(Console c) {
        // Keeps only sounds whose name starts with "explosion", in the order heard, so tests can
        // compare the exact list of blasts.
        List<String> out = new ArrayList<>();
        for (String s : c.world.hostSounds) {
            if (s.startsWith("explosion")) {
                out.add(s);
            }
        }
        return out;
    }

    /**
     * Gives one entry per item entity in the world, whatever its stack size, so a count checks how
     * many drops there were.
     */
    private static List<Item> drops(Console c) {
        List<Item> out = new ArrayList<>();
        for (ItemEntity e : all(c, ItemEntity.class)) {
            out.add(e.hostStack().func_77973_b());
        }
        return out;
    }

    // ---- Bombimi ----

    // A Bombimi lives out its 100-tick fuse (101 ticks with the post-decrement), then blows a
    // 1.0 and a 3.0 blast one block above its feet that hurt the player near it and break no block.
    @Test
    void bombimiExplodesWhenItsFuseRunsOut() {
        Console c = Console.start();
        EntityBombimi b = spawn(c, "bombimi 3 64 0", EntityBombimi.class);
        // After 100 ticks it must still be alive and silent, and one more tick must set it off.
        // This pins the fuse to exactly 100 plus the post-decrement tick.
        c.run("tick 100");
        assertTrue(b.func_70089_S());
        assertTrue(explosions(c).isEmpty());
        c.run("tick");
        assertFalse(b.func_70089_S());
        // Both blasts sit at y 65.0, one above the spawn height of 64, and the 1.0 blast comes
        // before the 3.0 one.
        assertEquals(List.of("explosion 1.0 at 3.0 65.0 0.0", "explosion 3.0 at 3.0 65.0 0.0"), explosions(c));
        assertTrue(c.player.func_110143_aJ() < 20.0F);
        // The changed-block map must stay empty because the blasts break nothing. On failure the
        // message prints that map.
        assertTrue(c.world.hostChangedBlocks().isEmpty(), c.world.hostChangedBlocks().toString());
    }

    // Killed before its fuse runs out, it explodes at once all the same.
    @Test
    void bombimiKilledEarlyExplodesAtOnce() {
        Console c = Console.start();
        EntityBombimi b = spawn(c, "bombimi 3 64 0", EntityBombimi.class);
        c.run("tick 5");
        // The 10 damage lands at tick 5, long before the fuse would run out.
        b.func_70097_a(DamageSource.func_76365_a(c.player), 10.0F);
        assertFalse(b.func_70089_S());
        // The early death gives the same two blasts as a full fuse.
        assertEquals(2, explosions(c).size(), explosions(c).toString());
    }

    // Thrown from the hand (not while sneaking) a grenade leaves one block above the player's feet,
    // owned by him, flies where he looks, and after its 40-tick fuse makes a single 2.5 blast.
    // One item is used per throw, and the item cools down for 60 ticks.
    @Test
    void grenadeIsThrownWhereThePlayerLooksAndBlowsOnce() {
        Console c = Console.start();
        c.run("give bombimi 3");
        // A sneaking use must throw nothing and leave all three items in hand.
        c.run("useair sneak");
        assertTrue(all(c, EntityBombimi.class).isEmpty());
        assertEquals(3, c.player.func_184614_ca().func_190916_E());
        // A yaw of -90 faces +x, so the grenade's x should grow while its z stays near 0 (checked
        // after 5 ticks).
        c.player.field_70177_z = -90.0F; // looking toward +x
        c.run("useair");
        assertEquals(2, c.player.func_184614_ca().func_190916_E());
        List<EntityBombimi> thrown = all(c, EntityBombimi.class);
        assertEquals(1, thrown.size());
        EntityBombimi g = thrown.get(0);
        assertTrue(g.isGrenade);
        assertSame(c.player, g.getOwner());
        // The expected y is 65: the player's feet at 64 plus one.
        assertEquals(65.0, g.func_226278_cu_(), 0.01);
        // A second throw during the 60-tick cooldown is refused, and the console reply says
        // "cooling down".
        assertTrue(c.run("useair").contains("cooling down"));
        c.run("tick 5");
        assertTrue(g.func_226277_ct_() > 3.0 && Math.abs(g.func_226281_cx_()) < 0.1, c.run("entities"));
        // 5 + 35 = 40 ticks alive. The next tick is the one that blows it.
        c.run("tick 35");
        assertTrue(g.func_70089_S());
        c.run("tick");
        assertFalse(g.func_70089_S());
        List<String> blasts = explosions(c);
        assertEquals(1, blasts.size());
        assertTrue(blasts.get(0).startsWith("explosion 2.5"), blasts.toString());
    }

    // ---- Tubian faction ----

    private static EntityLegacian legacian(Console c, String at, int mission) {
        EntityLegacian g = spawn(c, "legacian " + at, EntityLegacian.class);
        // The mission is set before any tick runs, so the chosen mission's behaviour is already
        // active on the very first tick.
        g.mission = mission;
        return g;
    }

    // The ghost (mission 1) jumps 16 blocks or more away each time the player comes within 8,
    // three to five times; the next time he finds it, it leaves a memory and a familiar bloom
    // where it stood, and is gone.
    @Test
    void legacianGhostTeleportsAwayThenLeavesAMemoryAndABloom() {
        Console c = Console.start();
        EntityLegacian g = legacian(c, "4 64 0", 1);
        int jumps = 0;
        double x = g.func_226277_ct_(), z = g.func_226281_cx_();
        // The 600-tick cap keeps the loop finite. The loop ends early once the ghost is gone.
        for (int i = 0; i < 600 && g.func_70089_S(); i++) {
            c.run("tick");
            // A move of more than one block from the last recorded x and z within a single tick
            // counts as a jump.
            if (g.func_70089_S() && flat(g, x, z) > 1) {
                // Both |dx| and |dz| must be at least 16, which is stricter than a total distance
                // of 16.
                assertTrue(Math.abs(g.func_226277_ct_() - x) >= 16 && Math.abs(g.func_226281_cx_() - z) >= 16, c.run("entities"));
                jumps++;
                x = g.func_226277_ct_();
                z = g.func_226281_cx_();
                // The player is put 3 blocks from the new spot, inside the 8-block range, to
                // provoke the next jump.
                c.run("tp " + (x + 3) + " " + g.func_226278_cu_() + " " + z);
            }
        }
        assertFalse(g.func_70089_S(), c.run("entities"));
        assertTrue(jumps >= 3 && jumps <= 5, "jumps " + jumps);
        // Exactly one drop is expected, and it must be the memory.
        assertEquals(List.of(ModItems.MEMORY.get()), drops(c));
        // get(0) relies on that single drop. The bloom must stand at the block the drop lies in.
        BlockPos at = all(c, ItemEntity.class).get(0).func_233580_cy_();
        assertSame(ModBlocks.FAMILIAR_BLOOM.get(), c.world.func_180495_p(at).func_177230_c());
    }

    // A ghost hurt since it last looked vanishes at its next look, leaving nothing.
    @Test
    void hurtLegacianGhostVanishesEmptyHanded() {
        Console c = Console.start();
        EntityLegacian g = legacian(c, "20 64 0", 1);
        c.run("tick 2");
        g.func_70097_a(DamageSource.func_76365_a(c.player), 1.0F);
        // Forty ticks give the ghost time for its next look after the hit.
        c.run("tick 40");
        assertFalse(g.func_70089_S(), c.run("entities"));
        assertTrue(drops(c).isEmpty());
        // No bloom is placed either, so no block changes.
        assertTrue(c.world.hostChangedBlocks().isEmpty());
    }

    // The messenger (mission 2) cannot be hurt, turns to the player, and after 200 ticks leaves
    // the reward its giveItem names and is gone: 3 the third fragment, 4 a prism or a broken
    // standard, anything else the first fragment.
    @Test
    void messengerDropsItsRewardByGiveItem() {
        Console c = Console.start();
        // 3 gives the third fragment, 4 gives a prism or a standard, and 0 takes the "anything
        // else" branch.
        int[] gives = {3, 4, 0};
        List<EntityLegacian> ms = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // The messengers stand at x -6, 0 and 6, all at z 6.
            EntityLegacian m = legacian(c, (6 * i - 6) + " 64 6", 2);
            m.giveItem = gives[i];
            ms.add(m);
        }
        // At 199 ticks they are still there. The two ticks that follow pass the 200 mark.
        c.run("tick 199");
        EntityLegacian first = ms.get(0);
        assertTrue(first.func_70089_S());
        // The damage call returns false and health stays at 40, so the 100 damage is refused
        // entirely.
        assertFalse(first.func_70097_a(DamageSource.func_76365_a(c.player), 100.0F));
        assertEquals(40.0F, first.func_110143_aJ());
        // Adding 720 and taking the remainder mod 360 maps yaws down to -720 into the range [0,
        // 360). The expected value is 225 within 1 degree.
        assertEquals(225.0F, (first.field_70177_z + 720.0F) % 360.0F, 1.0F, "faces the player at +x -z");
        assertTrue(drops(c).isEmpty());
        c.run("tick 2");
        for (EntityLegacian m : ms) {
            assertFalse(m.func_70089_S());
        }
        List<Item> got = drops(c);
        assertEquals(3, got.size(), got.toString());
        assertTrue(got.contains(ModItems.FRAGMENT_OF_RESISTANCE3.get()));
        assertTrue(got.contains(ModItems.FRAGMENT_OF_RESISTANCE1.get()));
        // Either of the two is accepted for giveItem 4.
        assertTrue(got.contains(ModItems.TUBIAN_PRISM.get()) || got.contains(ModItems.BROKEN_STANDARD.get()), got.toString());
    }

    // The escort (mission 3) stays while a wild Mi is within 48 blocks and vanishes once only
    // tame ones are left.
    @Test
    void escortVanishesWithNoWildMiNear() {
        Console c = Console.start();
        EntityLegacian e = legacian(c, "0 64 -10", 3);
        // This wild Mi is 40 blocks from the escort, inside the 48-block range.
        EntityMi wild = spawn(c, "mi 40 64 -10", EntityMi.class);
        // A tame Mi near the escort does not keep it there.
        spawn(c, "mi 10 64 -10 tame", EntityMi.class);
        c.run("tick 5");
        assertTrue(e.func_70089_S(), c.run("entities"));
        wild.func_70106_y();
        // One tick after the wild Mi is removed is enough for the escort to go.
        c.run("tick");
        assertFalse(e.func_70089_S(), c.run("entities"));
    }

    // ---- Relicoids ----

    private static EntityRelicoid relicoid(Console c, String at) {
        return spawn(c, "relicoid " + at, EntityRelicoid.class);
    }

    // Runs ticks until the test holds, the player's health kept up; false when it never does.
    private static boolean until(Console c, int n, java.util.function.BooleanSupplier test) {
        // The test is checked before each tick and once more after the last one. This gives n
        // ticks and n + 1 checks.
        for (int i = 0; i < n; i++) {
            if (test.getAsBoolean()) {
                return true;
            }
            c.run("tick");
            // Health is reset to 20 after every tick, so the player outlives any fight these tests
            // start.
            c.player.func_70606_j(20.0F);
        }
        return test.getAsBoolean();
    }

    // A target beyond 14 blocks with no core near draws the charge (after two seals that find no
    // core): a fast push toward and past the target that breaks soft blocks (harvest level under
    // 2) in its way, but not harder ones.
    @Test
    void relicoidChargesAFarTargetThroughSoftBlocks() {
        Console c = Console.start();
        // Two stacked blocks at x -4 with memory stone on top lie in the charge's path toward
        // negative x.
        c.run("set minecraft:field_150346_d -4 64 0");
        c.run("set minecraft:field_150346_d -4 65 0");
        c.run("set memory_stone -4 66 0");
        EntityRelicoid r = relicoid(c, "20 64 0");
        double[] fastest = {0};
        until(c, 300, () -> {
            // The per-tick step is the change in x from the previous tick. A step above 0.5 is
            // taken as charge speed.
            fastest[0] = Math.max(fastest[0], Math.abs(r.func_226277_ct_() - r.field_70169_q));
            // Stops once the Relicoid is past x -6, which is beyond the blocks at x -4.
            return r.func_226277_ct_() < -6;
        });
        assertTrue(fastest[0] > 0.5, "fastest step " + fastest[0] + " " + c.run("entities"));
        assertTrue(r.func_226277_ct_() < -6, c.run("entities"));
        assertTrue(c.world.func_180495_p(new BlockPos(-4, 64, 0)).isAir());
        assertTrue(c.world.func_180495_p(new BlockPos(-4, 65, 0)).isAir());
        // The memory stone above the broken blocks must survive because it is harder.
        assertSame(ModBlocks.MEMORY_STONE.get(), c.world.func_180495_p(new BlockPos(-4, 66, 0)).func_177230_c());
    }

    // A target 3 to 8 blocks above and near draws the smash: the 3x3 layer under its feet breaks.
    @Test
    void relicoidSmashesTheGroundUnderAHighTarget() {
        Console c = Console.start();
        // A column from y 64 to 68 at (0, 0). The player then stands on top of it at y 69.
        for (int y = 64; y < 69; y++) {
            c.run("set minecraft:field_150346_d 0 " + y + " 0");
        }
        c.run("tp 0 69 0");
        relicoid(c, "2 64 0");
        // (0, 68, 0) is the top block of the column, right under the player's feet.
        assertTrue(until(c, 400, () -> c.world.func_180495_p(new BlockPos(0, 68, 0)).isAir()), c.run("entities"));
    }

    // At low health near a core it flashsteps: it teleports one block above a core and heals
    // 10 to 14.
    @Test
    void woundedRelicoidFlashstepsOntoACoreAndHeals() {
        Console c = Console.start();
        c.run("set forgotten_core 30 64 30");
        EntityRelicoid r = relicoid(c, "4 64 0");
        // Starting at 12 health, the check of 22 or more needs a heal of at least 10.
        r.func_70606_j(12.0F);
        // 30.5 is the centre of the core block at x 30, z 30.
        assertTrue(until(c, 400, () -> flat(r, 30.5, 30.5) < 1.5), c.run("entities"));
        // A y of 65 is one block above the core at y 64.
        assertEquals(65.0, r.func_226278_cu_(), 0.5);
        assertTrue(r.func_110143_aJ() >= 22.0F, "health " + r.func_110143_aJ());
    }

    // With two cores 20 blocks apart and the Relicoid and its far target on one side, it seals:
    // forgotten rock rises around the point halfway between the cores, two blocks up.
    @Test
    void relicoidSealsBetweenTwoCores() {
        Console c = Console.start();
        c.run("set forgotten_core 2 64 5");
        c.run("set forgotten_core 22 64 5");
        // Both cores lie on the +x side of the Relicoid. Their midpoint is x 12, z 5, and two up
        // from 64 is 66, so rock is allowed at y 65 to 67.
        relicoid(c, "-14 64 0");
        // "Not noneMatch" reads as anyMatch: the loop waits until at least one forgotten rock has
        // been placed.
        assertTrue(until(c, 300, () -> !c.world.hostChangedBlocks().values().stream()
                .noneMatch(st -> st.func_177230_c() == ModBlocks.FORGOTTEN_ROCK.get())), c.run("entities"));
        c.world.hostChangedBlocks().forEach((pos, st) -> {
            if (st.func_177230_c() == ModBlocks.FORGOTTEN_ROCK.get()) {
                assertTrue(Math.abs(pos.func_177958_n() - 12) <= 1 && Math.abs(pos.func_177952_p() - 5) <= 1
                        && pos.func_177956_o() >= 65 && pos.func_177956_o() <= 67, pos.toString());
            }
        });
    }

    // While its shield is up every hit is refused.
    @Test
    void shieldedRelicoidRefusesEveryHit() {
        Console c = Console.start();
        EntityRelicoid r = relicoid(c, "3 64 0");
        // Up to 3000 ticks are allowed for the shield to come up.
        assertTrue(until(c, 3000, r::isShielding), c.run("entities"));
        float health = r.func_110143_aJ();
        assertFalse(r.func_70097_a(DamageSource.func_76365_a(c.player), 30.0F));
        assertEquals(health, r.func_110143_aJ());
    }

    // Below 10 health it dies slowly: unhurt by anything, its blade gone at tick 50, three small
    // blasts, and gone at tick 100.
    @Test
    void relicoidDeathSequence() {
        Console c = Console.start();
        // The player is moved to 40, 40, away from the Relicoid and its blasts.
        c.run("tp 40 64 40");
        EntityRelicoid r = relicoid(c, "0 64 0");
        r.func_70097_a(DamageSource.func_76365_a(c.player), 75.0F);
        c.run("tick 2");
        assertTrue(r.isDying());
        // While dying it refuses even 100 damage.
        assertFalse(r.func_70097_a(DamageSource.func_76365_a(c.player), 100.0F));
        assertSame(ModItems.FORGOTTEN_BLADE.get(), r.func_184614_ca().func_77973_b());
        // After 2 + 50 ticks the blade is gone, but the Relicoid itself remains alive.
        c.run("tick 50");
        assertTrue(r.func_184614_ca().func_190926_b());
        assertTrue(r.func_70089_S());
        assertTrue(r.isDying2());
        c.run("tick 50");
        assertFalse(r.func_70089_S(), c.run("entities"));
        // Exactly three blasts are expected over the whole sequence.
        assertEquals(3, explosions(c).size(), explosions(c).toString());
    }

    // With no target it walks to its cores and heals a point every 42 ticks.
    @Test
    void idleRelicoidPatrolsItsCoresAndHeals() {
        Console c = Console.start();
        // With the player 300 blocks away, it has no target.
        c.run("tp 300 64 300");
        c.run("set forgotten_core 20 64 0");
        EntityRelicoid r = relicoid(c, "0 64 0");
        // 300 ticks at one point per 42 ticks allow 7 points. The check asks for only 5.
        r.func_70606_j(50.0F);
        c.run("tick 300");
        assertTrue(flat(r, 20.5, 0.5) < 5, c.run("entities"));
        assertTrue(r.func_110143_aJ() >= 55.0F, "health " + r.func_110143_aJ());
    }

    // The first to find a target greets it and hands it to the Relicoids near it, even one too
    // high above the target to find it itself (its search reaches 12 blocks up and down).
    @Test
    void relicoidGreetingWakesItsFellows() {
        Console c = Console.start();
        // The memory stones act as platforms, one under each Relicoid, at y 74 and y 84.
        c.run("set memory_stone 0 73 0");
        c.run("set memory_stone 0 83 0");
        EntityRelicoid near = relicoid(c, "0.5 74 0.5");
        EntityRelicoid high = relicoid(c, "0.5 84 0.5");
        // The high Relicoid can get its target only through the near one's greeting.
        assertTrue(until(c, 200, () -> high.func_70638_az() != null), c.run("entities"));
        assertSame(c.player, high.func_70638_az());
        assertSame(c.player, near.func_70638_az());
        assertTrue(c.world.hostSounds.stream().anyMatch(s -> s.contains("relicoid_greeting")));
    }
}
