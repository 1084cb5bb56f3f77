/*
 * Drives EntityMi end to end through a Console harness. Each test builds a small scene with
 * console commands ("set", "spawn", "tp", "give", "use", "useon", "hit"). Some tests write
 * EntityMi fields directly to skip the player-facing steps. The test then advances time with
 * "tick" and checks blocks, entity fields and console replies. The helpers are shared: spawn
 * returns the entity a command created, mis lists the living Mi, and expect checks tables of
 * blocks. quiet starts a world with one game rule off and the player far away. setScan writes
 * private counters by reflection, and pick retries seeded squads until the leader's choice
 * matches. Every test starts its own Console, and the one test that changes the static
 * ForgeEventFactory.mobGriefing flag puts it back in a finally block.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static host.Scenes.block;
import static host.Scenes.flat;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import block.ModBlocks;
import block.TileEntityFriendlyBeacon;
import block.TileEntityFriendlyCore;
import block.TileEntityReactor;
import entities.EntityMi;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import item.ModItems;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.event.ForgeEventFactory;

// The Mi at work: orders, fighting, siege work, upkeep, hiding, tactics, facilities.
class MiJobsTest {

    // Spawns through the console and returns the new Mi.
    @SuppressWarnings("unchecked")
    private static <T extends Entity> T spawn(Console c, String line) {
        // The reply must start with "spawned #", which is nine characters, so the id starts at
        // index 9 and runs to the next space. For example, "spawned #42 mimedex:mi" gives 42. If
        // no space follows the number, indexOf returns -1 and substring throws.
        String r = c.run(line);
        assertTrue(r.startsWith("spawned #"), r);
        int id = Integer.parseInt(r.substring(9, r.indexOf(' ', 9)));
        // The cast to T is unchecked here. A caller that assigns the result to the wrong type gets
        // a ClassCastException at its own assignment, not in this method.
        return (T) c.world.func_73045_a(id);
    }

    /**
     * Collects the EntityMi among the host entities that pass func_70089_S, in the order
     * getHostEntities gives them. Later tests index into this list (get(1), get(4)), so they
     * depend on that order.
     */
    private static List<EntityMi> mis(Console c) {
        List<EntityMi> out = new ArrayList<>();
        for (Entity e : c.world.getHostEntities()) {
            if (e instanceof EntityMi && e.func_70089_S()) {
                out.add((EntityMi) e);
            }
        }
        return out;
    }

    private static final Block AIR = Blocks.field_150350_a;

    // Each check is {x, y, z, block}.
    private static void expect(Console c, Object[][] checks) {
        // Each row's first three cells are cast to Integer and unboxed for block(). A row with a
        // coordinate of another type fails with ClassCastException rather than an assertion
        // message.
        for (Object[] ch : checks) {
            // The coordinates go into the assertion message, so a failing row in a table of twenty
            // can be found without counting.
            assertEquals(ch[3], block(c, (Integer) ch[0], (Integer) ch[1], (Integer) ch[2]), "at " + ch[0] + " " + ch[1] + " " + ch[2]);
        }
    }

    // A fresh world without the natural patrols that long jobs would otherwise meet; player far off.
    private static Console quiet() {
        Console c = Console.start();
        // hostSet turns this game rule off before any entity ticks, so no wandering squad spawns
        // into a scene that runs for thousands of ticks.
        c.world.func_82736_K().hostSet(net.minecraft.world.GameRules.field_230127_D_, false);
        // The player is moved 300 along z, away from the origin where most scenes are built, so Mi
        // that look for a target don't turn on the player.
        c.run("tp 0 64 300");
        return c;
    }

    // ---- orders carried out ----

    @Test
    void followOrderWalksAfterTheOwner() {
        // Tests the follow order twice: the Mi starts 12 away and must close to within 8 of the
        // player at (0, 0), then must follow the player to z = 20.
        Console c = Console.start();
        // The "tame" argument gives the Mi an owner; using an order item on it with useon only
        // sets an Objective on a Mi the player owns.
        EntityMi mi = spawn(c, "spawn mimedex:mi 12 64 0 tame");
        c.run("give mimedex:order_follow");
        c.run("useon " + mi.func_145782_y());
        assertEquals("Follow", mi.Objective);
        c.run("tick 100");
        assertTrue(flat(mi, 0, 0) < 8, "follows to the owner");
        c.run("tp 0 64 20");
        c.run("tick 100");
        assertTrue(flat(mi, 0, 20) < 8, "follows the owner's move");
    }

    @Test
    void guardAndPatrolWalkToTheirPoints() {
        // Tests the guard order, then the patrol order. The guard point is marked on block (0, 63,
        // -15), and the Mi must stand within 2 of (0.5, -14.5), the centre of that block's column.
        Console c = Console.start();
        EntityMi mi = spawn(c, "spawn mimedex:mi 0 64 5 tame");
        c.run("give mimedex:order_guard");
        // Using an order item with "sneak" on a block marks a point; "useon" then hands the marked
        // order to the Mi.
        c.run("use 0 63 -15 sneak");
        c.run("useon " + mi.func_145782_y());
        c.run("tick 120");
        assertTrue(flat(mi, 0.5, -14.5) < 2, "at the guard post");
        assertFalse(mi.allowMove, "a guard holds its post");
        c.run("give mimedex:order_patrol");
        // The two patrol ends are marked in order, before the order is handed over with useon.
        c.run("use 10 63 10 sneak");
        c.run("use -10 63 10 sneak");
        c.run("useon " + mi.func_145782_y());
        // second can only turn true after first, so the test proves the order of visits, (10, 10)
        // before (-10, 10), within forty 10-tick steps (400 ticks in all).
        boolean first = false, second = false;
        for (int i = 0; i < 40; i++) {
            c.run("tick 10");
            first |= flat(mi, 10, 10) < 5;
            second |= first && flat(mi, -10, 10) < 5;
        }
        assertTrue(first && second, "walks to one end, then the other");
    }

    @Test
    void tunnelOrderDigsAStaircaseWithATorchAndFloorsOverFluid() {
        // The Mi stands at (3, 64, 0), and the clicked block (5, 63, 0) gives the staircase its
        // start and its southward heading.
        Console c = Console.start();
        EntityMi mi = spawn(c, "spawn mimedex:mi 3 64 0 tame");
        c.run("give mimedex:order_tunnel");
        c.run("use 5 63 0 sneak"); // the player faces south
        c.run("useon " + mi.func_145782_y());
        // The water goes in before any ticks, so the Mi meets it while digging rather than finding
        // it already there.
        c.run("set minecraft:field_150355_j 5 60 1"); // water under the first step
        c.run("tick 1400");
        // step n stands on (5, 63-n, n); the three blocks above it are dug out
        for (int n = 1; n <= 6; n++) {
            for (int y = 63 - n + 1; y <= 63 - n + 3; y++) {
                Block b = block(c, 5, y, n);
                assertTrue(b == Blocks.field_150350_a || b == Blocks.field_150478_aa, "dug at 5 " + y + " " + n + ": " + b);
            }
        }
        // The spot that held the water must now be brick, which shows the Mi floors over fluid
        // instead of leaving it open.
        assertEquals(ModBlocks.MISTRUM_BRICK.get(), block(c, 5, 60, 1), "floor laid over the water");
        // The blocks count must report exactly one torch in the box from (0, 40, 0) to (10, 66,
        // 20), not one per step.
        assertTrue(c.run("blocks 0 40 0 10 66 20").contains("minecraft:field_150478_aa: 1"), "a torch down the stairs");
        assertTrue(mi.func_226278_cu_() < 60, "the Mi went down its stairs");
    }

    @Test
    void pathOrderLinesAThreeHighTunnelWithBrick() {
        Console c = Console.start();
        EntityMi mi = spawn(c, "spawn mimedex:mi 3 64 0 tame");
        c.run("set minecraft:field_150348_b 3 64 2"); // a stone in the way
        c.run("give mimedex:order_path");
        c.run("use 3 63 0 sneak");
        c.run("useon " + mi.func_145782_y());
        c.run("tick 600");
        // For z 1 to 3, the walls are the columns at x = 2 and x = 4 over y 64 to 66, the ceiling
        // is (3, 66, z), and the open inside is checked at (3, 64, z).
        for (int z = 1; z <= 3; z++) {
            for (int y = 64; y <= 66; y++) {
                assertEquals(ModBlocks.MISTRUM_BRICK.get(), block(c, 2, y, z), "west wall " + y + " " + z);
                assertEquals(ModBlocks.MISTRUM_BRICK.get(), block(c, 4, y, z), "east wall " + y + " " + z);
            }
            assertEquals(ModBlocks.MISTRUM_BRICK.get(), block(c, 3, 66, z), "ceiling " + z);
            assertEquals(Blocks.field_150350_a, block(c, 3, 64, z), "open inside " + z);
        }
    }

    // An order that stopped at hard rock leaves no stale stop behind: the next one digs.
    @Test
    void tunnelAndPathOrdersDigAgainAfterOneStoppedAtHardRock() {
        // The memory stone at (5, 65, 1) is the hard rock that stops the eastward order, and the
        // block at (-5, 64, 1) is ordinary ground for the westward one.
        Console c = Console.start();
        EntityMi mi = spawn(c, "spawn mimedex:mi 3 64 0 tame");
        c.run("set mimedex:memory_stone 5 65 1");
        c.run("set minecraft:field_150346_d -5 64 1");
        // Each kind of order runs twice: first east into the hard rock, then west, so the west run
        // shows that the stop from the first run did not carry over.
        for (String order : new String[] {"tunnel", "path"}) {
            for (String at : new String[] {"5 63 0", "-5 63 0"}) {
                c.run("give mimedex:order_" + order);
                c.run("use " + at + " sneak");
                c.run("useon " + mi.func_145782_y());
                c.run("tick 300");
            }
            // The memory stone must survive both runs of each order.
            assertEquals(ModBlocks.MEMORY_STONE.get(), block(c, 5, 65, 1), order);
            // A tunnel steps down, so its first dug block is at y 63; a path stays level at y 64.
            // The check picks the height to match the order.
            assertEquals(AIR, block(c, -5, order.equals("tunnel") ? 63 : 64, 1), order + " dug after the stop");
            // The western block is put back so the path round finds the same obstacle the tunnel
            // round met.
            c.run("set minecraft:field_150346_d -5 64 1");
        }
    }

    @Test
    void wallOrderRaisesBrickBetweenTwoPoints() {
        // The Mi gets 1400 ticks to raise a wall between the two points marked on (20, 63, 0) and
        // (22, 63, 1).
        Console c = Console.start();
        EntityMi mi = spawn(c, "spawn mimedex:mi 18 64 0 tame");
        c.run("give mimedex:order_wall");
        c.run("use 20 63 0 sneak");
        c.run("use 22 63 1 sneak");
        c.run("useon " + mi.func_145782_y());
        c.run("tick 1400");
        // from (20,0) to (22,1) along x, stepping z once: a column over each ground block
        int[][] columns = {{20, 0}, {21, 1}, {22, 1}};
        for (int[] col : columns) {
            for (int y = 64; y <= 69; y++) {
                assertEquals(ModBlocks.MISTRUM_BRICK.get(), block(c, col[0], y, col[1]), "wall at " + col[0] + " " + y + " " + col[1]);
            }
        }
        // Three columns of six make 18 bricks. A count of exactly 18 in the wider box means no
        // brick was placed beside the line.
        assertTrue(c.run("blocks 18 60 -2 24 75 3").contains("mimedex:mistrum_brick: 18"), "nothing beside the line");
    }

    @Test
    void barracksOrderBuildsTheSevenBySevenWithItsUnits() {
        // The four wall rings are placed first, so the test judges only the floor, conduits, roof
        // and units the Mi adds.
        Console c = Console.start();
        // the wall rings of layers 1-4 stand already; the Mi lays the floor, conduits and roof
        for (int y = 65; y <= 68; y++) {
            for (int i = -3; i <= 3; i++) {
                for (int j = -3; j <= 3; j++) {
                    // The condition keeps the 24 border cells of the 7 by 7 square on each of y 65
                    // to 68, which is 96 bricks in all.
                    if (Math.abs(i) == 3 || Math.abs(j) == 3) {
                        c.run("set mimedex:mistrum_brick " + (30 + i) + " " + y + " " + j);
                    }
                }
            }
        }
        // An untamed Mi is given a structure job by writing its fields directly, with Objective
        // set last, after the target and direction it uses.
        EntityMi mi = spawn(c, "spawn mimedex:mi 36 64 0");
        mi.MissionType = "Structure";
        mi.ObjectiveDirection = 180F;
        mi.ObjectiveTarget = new BlockPos(30, 64, 0);
        mi.Objective = "StructureBarracks";
        c.run("tick 4200");
        assertEquals(ModBlocks.MI_CORE.get(), block(c, 30, 64, 0), "core in the floor");
        assertEquals(ModBlocks.MI_RAX.get(), block(c, 30, 65, 0), "rax above it");
        // Over the 7 by 7 square, the floor at y 64 is brick everywhere except the core cell at
        // (0, 0), which is 48 cells. The roof at y 69 covers the inner 5 by 5.
        for (int i = -3; i <= 3; i++) {
            for (int j = -3; j <= 3; j++) {
                if (i != 0 || j != 0) {
                    assertEquals(ModBlocks.MISTRUM_BRICK.get(), block(c, 30 + i, 64, j), "floor " + i + " " + j);
                }
                if (Math.abs(i) < 3 && Math.abs(j) < 3) {
                    assertEquals(ModBlocks.MISTRUM_BRICK.get(), block(c, 30 + i, 69, j), "roof " + i + " " + j);
                }
                // The condition picks cells whose larger offset is exactly 2, a ring of 16
                // conduits at y 65 around the rax.
                if ((Math.abs(i) == 2 && Math.abs(j) <= 2 || Math.abs(j) == 2 && Math.abs(i) <= 2)) {
                    assertEquals(ModBlocks.MISTRUM_CONDUIT.get(), block(c, 30 + i, 65, j), "conduit " + i + " " + j);
                }
            }
        }
        // Counts the other Mi that hold a spear on a Point objective under a Structure mission:
        // the barracks must bring out exactly four.
        int spears = 0;
        for (EntityMi m : mis(c)) {
            if (m != mi && "Point".equals(m.Objective) && "Spear".equals(m.Weapon) && "Structure".equals(m.MissionType)) {
                spears++;
            }
        }
        // The entities listing is the failure message, so a wrong count shows which Mi exist.
        assertEquals(4, spears, c.run("entities"));
        // Once the builder has no owner, finishing leaves its Objective null.
        assertNull(mi.Objective, "an untamed builder is done");
    }

    @Test
    void scoutOrderGoesFarAndBringsBackAMapOfTheSpot() {
        // Tests the scout order: the Mi must go far south, leave a map of the spot it reached, and
        // come back within 6 of the player.
        Console c = Console.start();
        EntityMi mi = spawn(c, "spawn mimedex:mi 3 64 0 tame");
        c.run("give mimedex:order_scout");
        c.run("use 2 63 2 sneak"); // facing south
        c.run("useon " + mi.func_145782_y());
        // The largest value of func_226281_cx_ seen over thirty 100-tick steps (3000 ticks) is
        // kept, because the Mi comes back and a final reading would be small.
        double farthest = 0;
        for (int i = 0; i < 30; i++) {
            c.run("tick 100");
            farthest = Math.max(farthest, mi.func_226281_cx_());
        }
        assertTrue(farthest > 240, "went far south: " + farthest);
        String ents = c.run("entities");
        // The regex needs one filled_map item whose zCenter is between 250 and 349, which covers
        // 250 to 299 and 300 to 349, at scale 0. xCenter may be any unsigned number.
        assertTrue(ents.matches("(?s).*item 1 minecraft:filled_map \\{xCenter:\\d+,zCenter:(2[5-9]\\d|3[0-4]\\d),scale:0\\}.*"), ents);
        assertTrue(flat(mi, 0, 0) < 6, "came back to the owner");
    }

    @Test
    void operateOrderRunsTheMinerAndFiresTheMortar() {
        // The first part checks that an operator runs a miner: after 400 ticks the column under
        // (2, 64, 2) shows mistrum soil at y 63 and 58, and the player receives the two dropped
        // items.
        Console c = Console.start();
        c.run("set mimedex:mitopium_miner 2 64 2");
        EntityMi mi = spawn(c, "spawn mimedex:mi 3 64 0 tame");
        c.run("give mimedex:order_operate");
        c.run("use 2 64 2 sneak");
        c.run("useon " + mi.func_145782_y());
        c.run("tick 400");
        assertEquals(ModBlocks.MISTRUM_SOIL.get(), block(c, 2, 63, 2), "the miner's column is dug");
        assertEquals(ModBlocks.MISTRUM_SOIL.get(), block(c, 2, 58, 2));
        String ents = c.run("entities");
        assertTrue(ents.contains("item 1 minecraft:field_150348_b") && ents.contains("item 1 minecraft:field_150346_d"), "drops handed out by the owner: " + ents);
        // a mortar operator fires at its action point
        c.run("set mimedex:mitopium_mortar 40 64 0");
        // The gunner's objective is written directly: it is to operate the mortar at (40, 64, 0)
        // and fire at action point (60, 64, 0), 20 blocks east.
        EntityMi gunner = spawn(c, "spawn mimedex:mi 40 65 0 tame");
        gunner.ObjectiveTarget = new BlockPos(40, 64, 0);
        gunner.Objective = "Operate";
        gunner.action = new BlockPos(60, 64, 0);
        // inv is read once before the ticks and again after; only the second reading, kept in
        // heard, is checked.
        c.run("inv");
        c.run("tick 200");
        assertEquals(ModBlocks.MITOPIUM_MORTAR_INACTIVE.get(), block(c, 40, 64, 0));
        String heard = c.run("inv");
        // The blast must have strength 3.0 at an x from 52 to 67, which is within 8 of the action
        // point's x = 60. The mortar is left inactive after firing.
        assertTrue(heard.matches("(?s).*explosion 3\\.0 at (5[2-9]|6[0-7])\\.0 .*"), heard);
    }

    @Test
    void alarmOrderHoldsThePostTillWildMiComeThenRunsToTheOwner() {
        // The player is placed 60 north of the post, so a run to the owner is a long one and shows
        // clearly in the distances.
        Console c = Console.start();
        c.run("tp 0 64 -40");
        EntityMi mi = spawn(c, "spawn mimedex:mi 0 64 10 tame");
        c.run("give mimedex:order_alarm");
        c.run("use 0 63 20 sneak");
        c.run("useon " + mi.func_145782_y());
        c.run("tick 200");
        // Post (0, 63, 20) means standing within 2 of the column centre (0.5, 20.5). With no wild
        // Mi near, the sentry stays there and does not attack.
        assertTrue(flat(mi, 0.5, 20.5) < 2, "holds its post while no wild Mi is near");
        assertFalse(mi.canAttack);
        c.run("inv");
        // An untamed Mi placed 30 past the post is what sets off the alarm.
        spawn(c, "spawn mimedex:mi 0 64 50");
        // The sentry runs to the owner and then goes back to watch, so the closest approach over
        // forty 10-tick steps is kept rather than the last position.
        double nearest = 99;
        for (int i = 0; i < 40; i++) { // it runs to the owner, then back to look again
            c.run("tick 10");
            nearest = Math.min(nearest, flat(mi, 0, -40));
        }
        assertTrue(nearest < 8, "ran to the owner: " + nearest);
        assertTrue(c.run("inv").contains("mi_alert"), "sounding the alarm");
    }

    @Test
    void runOrderLeadsOutFromUnderTheRoofThenTheMiScouts() {
        // The brick roof at y 67 spans x -3 to 12 and z -2 to 2, 80 blocks, so the Mi starts under
        // cover at (0.5, 0.5).
        Console c = Console.start();
        c.run("tp 0 64 300");
        for (int x = -3; x <= 12; x++) {
            for (int z = -2; z <= 2; z++) {
                c.run("set mimedex:mistrum_brick " + x + " 67 " + z);
            }
        }
        EntityMi mi = spawn(c, "spawn mimedex:mi 0.5 64 0.5");
        mi.MissionType = "Guardian";
        // The exit at x 8 is still under the roof, which ends at x 12; the second point at x 24
        // lies in the open.
        mi.ObjectiveTarget = new BlockPos(8, 64, 0); // the reactor's evacuation points: the exit,
        mi.ObjectiveTarget2 = new BlockPos(24, 64, 0); // then the open ground beyond it
        mi.Objective = "Run";
        // After 60 ticks the Mi must still be running, with attacks off.
        c.run("tick 60");
        assertEquals("Run", mi.Objective, "runs on while under the roof");
        assertFalse(mi.canAttack);
        // Waits in 10-tick steps, up to 400 ticks, until the run ends on its own.
        for (int i = 0; i < 40 && mi.Objective != null; i++) {
            c.run("tick 10");
        }
        assertNull(mi.Objective, "out under the sky, the run is over");
        assertTrue(mi.func_226277_ct_() > 12, "past the roof's edge: " + mi.func_226277_ct_());
        // A finished run hands the Mi over to the Scout mission.
        assertEquals("Scout", mi.MissionType, "and it scouts");
    }

    @Test
    void tunnelUpOrderDigsAStaircaseUpward() {
        // A 3 by 3 by 3 pocket is cleared at y 40 to 42 around (0, 0) for the Mi to start from,
        // heading south.
        Console c = Console.start();
        c.run("tp 0 64 300");
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                for (int y = 40; y <= 42; y++) {
                    c.run("set minecraft:field_150350_a " + x + " " + y + " " + z);
                }
            }
        }
        EntityMi mi = spawn(c, "spawn mimedex:mi 0.5 40 0.5"); // a miner squad's start pocket
        mi.ObjectiveDirection = 0F; // south
        mi.ObjectiveTarget = new BlockPos(0, 39, 0);
        mi.Objective = "TunnelUp";
        c.run("tick 2400");
        // Step n is open from y 38 + n to 40 + n at z = n; for example, n = 2 opens y 40 to 42 at
        // z 2, and n = 10 opens y 48 to 50 at z 10. The block under each step and the block at x 1
        // beside it must stay stone, so the stair rises and is one block wide.
        for (int n = 2; n <= 10; n++) { // step n is dug out at (0, 38+n .. 40+n, n)
            for (int y = 38 + n; y <= 40 + n; y++) {
                Block b = block(c, 0, y, n);
                assertTrue(b == Blocks.field_150350_a || b == Blocks.field_150478_aa, "dug at 0 " + y + " " + n + ": " + b);
            }
            assertEquals(Blocks.field_150348_b, block(c, 0, 37 + n, n), "floor kept at step " + n);
            assertEquals(Blocks.field_150348_b, block(c, 1, 39 + n, n), "one wide at step " + n);
        }
        // The column from (0, 39, 1) to (0, 52, 10) must hold exactly one torch.
        assertTrue(c.run("blocks 0 39 1 0 52 10").contains("minecraft:field_150478_aa: 1"), "a torch on the way");
        assertTrue(mi.func_226278_cu_() > 47, "the Mi climbed: " + mi.func_226278_cu_());
    }

    @Test
    void followingMiBoardAndLeaveTheOwnersMountWithIt() {
        // The player rides the tame billoo before giving the follow order, so the Mi must board
        // the same mount to follow.
        Console c = Console.start();
        EntityMi billoo = spawn(c, "spawn mimedex:billoo 1 64 0 tame");
        EntityMi mi = spawn(c, "spawn mimedex:mi 12 64 0 tame");
        c.run("useon " + billoo.func_145782_y()); // empty-handed, the player boards
        c.run("give mimedex:order_follow");
        c.run("useon " + mi.func_145782_y());
        c.run("tick 60");
        assertEquals(billoo, mi.func_184187_bx(), "boards the owner's mount");
        // func_184210_p is called directly on the player, and 20 ticks later the Mi must be off
        // the mount too.
        c.player.func_184210_p();
        c.run("tick 20");
        assertFalse(mi.func_184218_aH(), "gets off when the owner does");
    }

    @Test
    void porterPlantAndMortarBattlementsRiseWithTheirCrews() {
        // quiet is used because the builds take 5600 ticks, and a passing squad could fight the
        // crews or the player.
        Console c = quiet();
        String[] kinds = {"StructurePorterPlant", "StructureMortarBattlements"}; // round 30 64 0 and 70 64 0
        for (int k = 0; k < 2; k++) {
            // The two sites are 40 apart, centred on x 30 and x 70, with each builder starting 6
            // east of its centre.
            EntityMi m = spawn(c, "spawn mimedex:mi " + (36 + 40 * k) + " 64 0");
            m.MissionType = "Structure";
            m.ObjectiveDirection = 180F; // the east side (x+3) faces out
            m.ObjectiveTarget = new BlockPos(30 + 40 * k, 64, 0);
            m.Objective = kinds[k];
        }
        c.run("tick 5600");
        Block brick = ModBlocks.MISTRUM_BRICK.get(), pillar = ModBlocks.MISTRUM_PILLAR.get(), conduit = ModBlocks.MISTRUM_CONDUIT.get();
        Block core = ModBlocks.MI_CORE.get(), porter = ModBlocks.MITOPIUM_PORTER.get(), mortar = ModBlocks.MITOPIUM_MORTAR.get();
        // Cells are given as absolute coordinates. The porter-plant rows sit around x 30 and the
        // battlement rows around x 70, so one table checks both sites.
        expect(c, new Object[][] { // porter plant: inner pillars, chiseled walls open east, brick top ring, no roof
            {30, 64, 0, core}, {33, 64, -3, brick}, {30, 65, 2, conduit}, {32, 65, -2, pillar}, {32, 68, -2, pillar}, {27, 65, 1, ModBlocks.MISTRUM_CHISELED.get()},
            {27, 68, 1, ModBlocks.MISTRUM_CHISELED.get()}, {33, 66, 0, AIR}, {30, 68, 2, brick}, {30, 69, 0, AIR}, {31, 64, 1, porter}, {29, 64, -1, porter},
            // battlements: two layers of pillars, solid on the east side, mortars on the conduit ring's corners
            {70, 64, 0, core}, {73, 64, -3, brick}, {70, 65, 2, conduit}, {73, 66, 0, pillar}, {67, 65, 3, pillar}, {67, 66, 0, AIR}, {67, 67, 3, AIR},
            {72, 65, 2, mortar}, {68, 65, -2, mortar}});
        int porters = 0, gunners = 0;
        for (EntityMi m : mis(c)) {
            // A Mi with no ObjectiveTarget counts as facing air, which matches neither the porter
            // nor the mortar, so it adds to neither count.
            Block b = m.ObjectiveTarget == null ? AIR : c.world.func_180495_p(m.ObjectiveTarget).func_177230_c();
            // A porter crew is a spear-armed Operate Mi whose target block is a porter; a gunner
            // is any Operate Mi aimed at a mortar. Each structure must field four.
            porters += "Operate".equals(m.Objective) && b == porter && "Spear".equals(m.Weapon) ? 1 : 0;
            gunners += "Operate".equals(m.Objective) && b == mortar ? 1 : 0;
            // No Mi may still hold either builder objective, which shows both builds finished.
            assertFalse(kinds[0].equals(m.Objective) || kinds[1].equals(m.Objective), "builders done");
        }
        assertEquals(4, porters, c.run("entities"));
        assertEquals(4, gunners, c.run("entities"));
    }

    @Test
    void transceiverSendsThePorterToTheOwnerAndFlipsTheControls() {
        // A porter at x 40 and controls at x 44 each get a tame operator standing on top.
        Console c = Console.start();
        c.run("set mimedex:mitopium_porter 40 64 0");
        c.run("set mimedex:mitopium_controls 44 64 0");
        EntityMi porter = spawn(c, "spawn mimedex:mi 40 65 0 tame");
        EntityMi switcher = spawn(c, "spawn mimedex:mi 44 65 0 tame");
        // One operate order is given, then marked on each device and handed to each Mi in turn.
        c.run("give mimedex:order_operate");
        c.run("use 40 64 0 sneak");
        c.run("useon " + porter.func_145782_y());
        c.run("use 44 64 0 sneak");
        c.run("useon " + switcher.func_145782_y());
        c.run("give mimedex:mitopium_transceiver");
        // Using the transceiver on the porter's operator while sneaking links the transceiver to
        // that Mi. Later use in the air sends commands to it.
        c.run("useon " + porter.func_145782_y() + " sneak");
        c.run("tp 100 64 0");
        // The player has just moved to (100, 64, 0), so this use sends the porter to that spot, 60
        // east.
        c.run("useair"); // the porter carries its operator to the player's spot
        c.run("tick 200");
        assertTrue(flat(porter, 100, 0) < 8, "carried to the action point");
        // The porter block turns inactive once it has carried its operator.
        assertEquals(ModBlocks.MITOPIUM_PORTER_INACTIVE.get(), block(c, 40, 64, 0), "the porter is spent");
        c.run("give mimedex:mitopium_transceiver");
        // A second transceiver is linked to the controls' operator. Each use in the air then flips
        // the controls once, with 130 ticks for the Mi to act.
        c.run("useon " + switcher.func_145782_y() + " sneak");
        c.run("useair");
        c.run("tick 130");
        assertEquals(ModBlocks.MITOPIUM_CONTROLS_INACTIVE.get(), block(c, 44, 64, 0), "switched off");
        c.run("useair");
        c.run("tick 130");
        assertEquals(ModBlocks.MITOPIUM_CONTROLS.get(), block(c, 44, 64, 0), "and on again");
    }

    // ---- fighting ----

    @Test
    void wildMiFindThePlayerAndHitItByMeleeBowAndBeam() {
        // Three fresh worlds test melee, bow and gem attacks one after another, so each attacker
        // is the only Mi and the player's health starts fresh each time.
        Console c = Console.start();
        EntityMi melee = spawn(c, "spawn mimedex:mi 4 64 0");
        c.run("tick 100");
        assertEquals(c.player, melee.func_70638_az(), "the search goal picks the player");
        assertTrue(c.player.func_110143_aJ() < 20, "melee hurts");

        c = Console.start();
        EntityMi archer = spawn(c, "spawn mimedex:mi 12 64 0");
        // Putting an item in the main hand sets Weapon, as the next assertion checks, without any
        // other setup.
        archer.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151031_f));
        assertEquals("Bow", archer.Weapon);
        boolean arrow = false;
        // Polls every 5 ticks, up to 100 ticks, and stops at the first listing that shows an arrow
        // entity.
        for (int i = 0; i < 20 && !arrow; i++) {
            c.run("tick 5");
            arrow = c.run("entities").contains("arrow");
        }
        assertTrue(arrow, "the archer shoots: " + c.run("entities"));

        c = Console.start();
        EntityMi mage = spawn(c, "spawn mimedex:mi 12 64 0");
        mage.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MITOPIUM_GEM.get()));
        assertEquals("Gem", mage.Weapon);
        // allowMove false keeps the mage at range 12, so the damage comes from the beam rather
        // than from walking into melee.
        mage.allowMove = false;
        c.run("tick 120");
        assertTrue(c.player.func_70644_a(Effects.field_76419_f), "the beam lands with its effect");
        // At most 16 health left means the beam did at least 4 damage, taken from a start of 20.
        assertTrue(c.player.func_110143_aJ() <= 16, "and 4 damage: " + c.player.func_110143_aJ());
        // hurt, a gem Mi raises its shield
        c.run("give mimedex:mistrum_sword");
        c.run("hit " + mage.func_145782_y());
        c.run("tick 2");
        // The shield may show as the shielding flag or as either of two effects, so any one of the
        // three passes.
        assertTrue(mage.isShielding() || mage.func_70644_a(Effects.field_76441_p) || mage.func_70644_a(Effects.field_188424_y), "shield up");
    }

    @Test
    void spearMiBlockSomeBlows() {
        // The Mi carries an item in the off hand, with the spear in the main hand, and the Weapon
        // check confirms the spear set it.
        Console c = Console.start();
        EntityMi mi = spawn(c, "spawn mimedex:mi 3 64 0");
        mi.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(Items.field_185159_cQ));
        mi.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MISTRUM_SPEAR.get()));
        assertEquals("Spear", mi.Weapon);
        // Health is reset to 20 before each hit so forty hits can't kill it. If one blow in four
        // is blocked, the chance of no block in 40 tries is 0.75^40, about 1 in 100000.
        for (int i = 0; i < 40 && !mi.func_184585_cz(); i++) { // one blow in four is blocked
            mi.func_70606_j(20);
            c.run("hit " + mi.func_145782_y());
        }
        assertTrue(mi.func_184585_cz(), "blocking");
        assertTrue(mi.func_70644_a(Effects.field_76429_m) && mi.func_70644_a(Effects.field_76421_d), "braced and slowed");
        // Blocking lasts 20 ticks, so after 21 ticks it must be over.
        c.run("tick 21");
        assertFalse(mi.func_184585_cz(), "for 20 ticks");
    }

    @Test
    void pistolMiShootsFromBelowReach() {
        Console c = Console.start();
        // The player stands on a stone post at y 69, five above the Mi's ground, which is out of
        // melee reach.
        c.run("set minecraft:field_150348_b 0 68 0");
        c.run("tp 0.5 69 0.5"); // on a post, out of melee reach
        EntityMi gun = spawn(c, "spawn mimedex:mi 2.5 64 0.5");
        gun.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(ModItems.MIRIDIUM_PISTOL.get()));
        assertEquals("Pistol", gun.Weapon);
        c.run("inv");
        c.run("tick 80");
        // split with limit -1 keeps trailing empty parts, so length - 1 counts every occurrence of
        // the sound key. Exactly one shot fits in 80 ticks.
        assertEquals(1, c.run("inv").split("field_187523_aM", -1).length - 1, "one shot, then a long reload");
        // a still target within 6.25 blocks is never missed: 6 + 7 / sqrt(distance) damage
        assertTrue(c.player.func_110143_aJ() <= 11, "hit: " + c.player.func_110143_aJ());
    }

    @Test
    void commandoLeapsTwiceAsHighAndFarAsAMi() {
        Console c = Console.start();
        EntityMi co = spawn(c, "spawn mimedex:commando 6 64 0");
        double up = 0, side = 0;
        // Ticks one at a time, up to 400, and reads the velocity on the first tick where
        // func_233570_aj_ is false, before gravity slows the leap.
        for (int i = 0; i < 400 && up == 0; i++) {
            c.run("tick 1");
            if (!co.func_233570_aj_()) {
                up = co.func_213322_ci().field_72448_b;
                // The sideways speed is the length of the x and z velocity together, so a leap in
                // any direction is measured the same way.
                side = Math.hypot(co.func_213322_ci().field_72450_a, co.func_213322_ci().field_72449_c);
            }
        }
        assertTrue(up > 0.45, "leaps at 0.6, a Mi at 0.3: " + up);
        assertTrue(side > 1, "two or three times a Mi's 0.6 sideways: " + side);
    }

    @Test
    void hurtMiStrikeBackWithTheirFriendsAndTameMiJoinTheirOwnersFight() {
        // First part: the player stands 60 away, too far for either Mi to pick a target, so any
        // target they get comes from the hit.
        Console c = Console.start();
        c.run("tp 0 64 -60"); // beyond their sight
        EntityMi hurt = spawn(c, "spawn mimedex:mi 0 64 0");
        EntityMi pal = spawn(c, "spawn mimedex:mi 20 64 0");
        c.run("tick 5");
        assertNull(hurt.func_70638_az());
        // One hit makes both the hurt Mi and its friend 20 blocks away target the player within
        // one tick.
        c.run("hit " + hurt.func_145782_y());
        c.run("tick 1");
        assertEquals(c.player, hurt.func_70638_az(), "strikes back");
        assertEquals(c.player, pal.func_70638_az(), "and calls its friend");

        c = Console.start();
        // Second part: the tame Mi has no target of its own after 20 ticks. It takes up the
        // legacian within 2 ticks of the owner hitting it.
        EntityMi guard = spawn(c, "spawn mimedex:mi 3 64 0 tame");
        Entity legacian = spawn(c, "spawn mimedex:legacian 0 64 12");
        c.run("tick 20");
        assertNull(guard.func_70638_az(), "no foe of its own");
        c.run("hit " + legacian.func_145782_y());
        c.run("tick 2");
        assertEquals(legacian, guard.func_70638_az(), "joins its owner's fight");
    }

    // An assassin that first sees the player close by stalks four passes, then its team engages.
    @Test
    void assassinFirstSeeingThePlayerCloseEngages() {
        // The Mi starts 6.5 from the player. Without a target set, it must find the player itself.
        Console c = Console.start();
        EntityMi mi = spawn(c, "spawn mimedex:mi 6.5 64 0.5");
        mi.Objective = "Assassinate";
        c.run("tick 200");
        // ObjectiveProgress is 1 once the stalking is done; the entities listing is the failure
        // message.
        assertEquals(1, mi.ObjectiveProgress, c.run("entities"));
        assertTrue(mi.canAttack);
    }

    // ---- siege work of untamed patrols ----

    // A hunting Mi alone on a scaffold at 20 70 0, the player on a stone at dx dz from it.
    private static Console bridgeScene(int dx, int dz) {
        // The scaffold under the Mi and the stone under the player stand at y 69 with air between,
        // so reaching the player takes a bridge.
        Console c = Console.start();
        c.run("set mimedex:mi_scaffolding 20 69 0");
        c.run("set minecraft:field_150348_b " + (20 + dx) + " 69 " + dz);
        // The player stands on the centre of its stone, dx and dz from the Mi.
        c.run("tp " + (20.5 + dx) + " 70 " + (0.5 + dz));
        EntityMi mi = spawn(c, "spawn mimedex:mi 20.5 70 0.5");
        mi.MissionType = "Hunt";
        // The player is set as the Mi's target directly, so the bridging doesn't wait on the Mi
        // finding it.
        mi.func_70624_b(c.player);
        // Three ticks is enough for one block of bridge in the checks below.
        c.run("tick 3");
        return c;
    }

    @Test
    void huntingMiBridgeTowardTheirTarget() {
        Block scaffold = ModBlocks.MI_SCAFFOLDING.get();
        Console c = bridgeScene(10, 0);
        // Only the side toward the target gets scaffold: east is built and the west cell at x 19
        // stays empty.
        assertEquals(scaffold, block(c, 21, 69, 0), "bridges east toward a target to the east");
        assertEquals(Blocks.field_150350_a, block(c, 19, 69, 0));
        c = bridgeScene(-10, 0);
        assertEquals(scaffold, block(c, 19, 69, 0), "west");
        c = bridgeScene(0, 10);
        assertEquals(scaffold, block(c, 20, 69, 1), "south");
        assertEquals(Blocks.field_150350_a, block(c, 20, 69, -1));
        c = bridgeScene(0, -10);
        assertEquals(scaffold, block(c, 20, 69, -1), "north");
    }

    @Test
    void huntingMiBuildNothingWithoutMobGriefing() {
        // mobGriefing is a static flag, so finally restores it even when the assertion fails.
        // Without that, later tests in the same run would lose block changes.
        ForgeEventFactory.mobGriefing = false;
        try {
            Console c = bridgeScene(10, 0);
            assertEquals(Blocks.field_150350_a, block(c, 21, 69, 0));
        } finally {
            ForgeEventFactory.mobGriefing = true;
        }
    }

    @Test
    void patrolsScaffoldOverWaterAndLightTheDark() {
        // The water under the swimmer at (10, 63, 0) must be scaffolded within one tick.
        Console c = Console.start();
        c.run("set minecraft:field_150355_j 10 63 0");
        EntityMi swimmer = spawn(c, "spawn mimedex:mi 10.5 64 0.5");
        swimmer.MissionType = "Hunt";
        EntityMi explorer = spawn(c, "spawn mimedex:mi -10.5 64 0.5");
        explorer.MissionType = "Explore";
        // Both Mi are kept from moving so the blocks they place land beside their start points,
        // within the checked areas.
        explorer.allowMove = false;
        swimmer.allowMove = false;
        c.run("tick 1");
        assertEquals(ModBlocks.MI_SCAFFOLDING.get(), block(c, 10, 63, 0), "scaffold put into the water below");
        // The explorer's layer, x -20 to 0 and z -10 to 10 at y 64, must hold exactly one torch.
        assertTrue(c.run("blocks -20 64 -10 0 64 10").contains("minecraft:field_150478_aa: 1"), "torch where it stands in the dark");
    }

    @Test
    void huntingMiDigTowardAnUnseenTarget() {
        // Puts a stone wall at x 3, five wide and three high (15 blocks), between the Mi at x 5.5
        // and the player.
        Console c = Console.start();
        for (int y = 64; y <= 66; y++) {
            for (int z = -2; z <= 2; z++) {
                c.run("set minecraft:field_150348_b 3 " + y + " " + z);
            }
        }
        EntityMi mi = spawn(c, "spawn mimedex:mi 5.5 64 0.5");
        mi.MissionType = "Hunt";
        mi.func_70624_b(c.player);
        // The count of changed blocks is taken after the wall is set. After 60 ticks it must be
        // lower, which the test takes as stone dug out of the wall.
        int before = c.world.hostChangedBlocks().size();
        c.run("tick 60");
        assertTrue(c.world.hostChangedBlocks().size() < before, "stone dug out of the wall between them");
    }

    // ---- tame upkeep, training and messages ----

    @Test
    void tameMiHealOnFoodAndOutOfCombat() {
        // Health set to 10 leaves room to see both feeding and natural healing.
        Console c = Console.start();
        EntityMi mi = spawn(c, "spawn mimedex:mi 3 64 0 tame");
        mi.func_70606_j(10);
        c.run("give mimedex:mistrum_rations 2"); // food value 2
        c.run("useon " + mi.func_145782_y());
        // Rations worth 2 food heal twice that: 10 + 4 = 14. One of the two rations is used up.
        assertEquals(14, mi.func_110143_aJ(), 0.01, "fed: heals twice the food's value");
        assertEquals(1, c.player.func_184614_ca().func_190916_E(), "one ration eaten");
        mi.func_70606_j(10);
        // After another reset to 10, there is no healing through 400 ticks, and one point within
        // the next 2. So out-of-combat healing starts just after 400 ticks.
        c.run("tick 400");
        assertEquals(10, mi.func_110143_aJ(), 0.01, "nothing for 400 ticks");
        c.run("tick 2");
        assertEquals(11, mi.func_110143_aJ(), 0.01, "then +1");
    }

    @Test
    void traineeReachingItsPlayerBecomesTame() {
        Console c = Console.start();
        EntityMi mi = spawn(c, "spawn mimedex:mi 12 64 0");
        // Weapon "Train" marks an untamed Mi as a trainee, which walks to the player instead of
        // fighting.
        mi.Weapon = "Train";
        c.run("tick 120");
        assertTrue(mi.isTame(), "tamed once it reached the player");
        assertEquals(c.player, mi.getOwner());
        // When tamed, the Weapon is cleared to the empty string, and the player's full 20 health
        // shows the trainee never struck.
        assertEquals("", mi.Weapon);
        assertEquals(20, c.player.func_110143_aJ(), 0.01, "never attacked");
    }

    @Test
    void messageSquadLeaderDropsTheLetterAndTheMessengersVanish() {
        Console c = Console.start();
        EntityMi leader = spawn(c, "spawn mimedex:mi 12 64 0");
        EntityMi runner = spawn(c, "spawn mimedex:mi 12 64 2");
        // Both Mi are on a Message mission and only one is a patrol leader, which lets the letter
        // count show who drops it.
        leader.MissionType = "Message";
        leader.setPatrolLeader(true);
        runner.MissionType = "Message";
        c.run("tick 120");
        assertFalse(leader.func_70089_S(), "leader gone");
        assertFalse(runner.func_70089_S(), "messenger gone");
        String ents = c.run("entities");
        assertTrue(ents.contains("item 1 mimedex:threatening_letter"), ents);
        // split with limit -1 counts occurrences of the letter's name: exactly one.
        assertEquals(1, ents.split("threatening_letter", -1).length - 1, "only the leader drops one");
        assertEquals(20, c.player.func_110143_aJ(), 0.01, "messengers never attack");
    }

    // ---- hiding and calling friends ----

    @Test
    void idleWildMiHidesInTheRockBesideIt() {
        // Mistrum rock on all six faces leaves the Mi no way out except into the rock.
        Console c = Console.start();
        c.run("tp 0 64 300"); // out of its sight
        int[][] around = {{1, 0, 0}, {-1, 0, 0}, {0, 0, 1}, {0, 0, -1}, {0, 1, 0}, {0, -1, 0}};
        for (int[] d : around) {
            c.run("set mimedex:mistrum_rock " + (100 + d[0]) + " " + (64 + d[1]) + " " + d[2]);
        }
        EntityMi mi = spawn(c, "spawn mimedex:mi 100.5 64 0.5");
        // Each 5-tick step puts the Mi back at the pocket's centre and clears its path, up to 500
        // ticks, until it is gone.
        for (int i = 0; i < 100 && mi.func_70089_S(); i++) {
            mi.func_70634_a(100.5, 64, 0.5); // kept idle in its pocket: it may wander off between rolls
            mi.func_70661_as().func_75499_g();
            c.run("tick 5");
        }
        assertFalse(mi.func_70089_S(), "the Mi went into the rock");
        // The 3 by 3 by 3 box around the pocket must hold exactly one infested rock, the one the
        // Mi entered.
        assertTrue(c.run("blocks 99 63 -1 101 65 1").contains("mimedex:minfested_rock: 1"), c.run("blocks 99 63 -1 101 65 1"));
    }

    @Test
    void hurtWildMiWakeInfestedBlocksAndFireBeacons() {
        // The infested rock is 4 blocks from the Mi, and 22 ticks after the hit it must break
        // open.
        Console c = Console.start();
        c.run("set mimedex:minfested_rock 30 64 4");
        EntityMi mi = spawn(c, "spawn mimedex:mi 30.5 64 0.5");
        c.run("hit " + mi.func_145782_y());
        c.run("tick 22");
        assertEquals(Blocks.field_150350_a, block(c, 30, 64, 4), "the infested rock broke open");
        // The struck Mi plus the one let out make 2.
        assertEquals(2, mis(c).size(), "and let out a Mi");

        c = Console.start();
        // Second part: the same with a Mi beacon, which must end inactive, add one Mi and make a
        // mi_reinforce sound.
        c.run("set mimedex:mi_beacon 30 64 4");
        mi = spawn(c, "spawn mimedex:mi 30.5 64 0.5");
        c.run("hit " + mi.func_145782_y());
        c.run("tick 22");
        assertEquals(ModBlocks.MI_BEACON_INACTIVE.get(), block(c, 30, 64, 4), "the beacon fired");
        assertEquals(2, mis(c).size(), "and brought a Mi");
        assertTrue(c.run("inv").contains("mi_reinforce"));
    }

    // ---- tactics of wild squads ----

    private static void setScan(EntityMi mi, String field, int value) {
        // getDeclaredField reaches private fields, and setAccessible allows the write. A missing
        // field or a denied write becomes an AssertionError, so a renamed field fails the test.
        // setInt needs an int or widenable field; otherwise it throws an unchecked exception that
        // this catch doesn't handle.
        try {
            java.lang.reflect.Field f = EntityMi.class.getDeclaredField(field);
            f.setAccessible(true);
            f.setInt(mi, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    void leaderSetsATacticForItsTeamAndMembersCarryItOut() {
        // The leader and three members hunt together, and only the leader gets the player as its
        // target.
        Console c = Console.start();
        EntityMi leader = spawn(c, "spawn mimedex:mi 12.5 64 0.5");
        leader.setPatrolLeader(true);
        leader.MissionType = "Hunt";
        List<EntityMi> team = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            EntityMi m = spawn(c, "spawn mimedex:mi 14.5 64 " + (i * 2) + ".5");
            m.MissionType = "Hunt";
            team.add(m);
        }
        leader.func_70624_b(c.player);
        c.run("tick 45");
        for (EntityMi m : team) {
            // The trailing "|" in the pattern also allows an empty Tactic. The test requires a
            // TacticPos either way.
            assertTrue(m.Tactic.matches("Regroup|RegroupGo|Shield|Charge|ChargeGo|Surround|Surrender|Evacuate|EvacuateCamp|Grenade|"), m.Tactic);
            assertNotNull(m.TacticPos, "each member got the leader's tactic");
        }
        // a member sent to drop a beacon walks there and sets it
        EntityMi dropper = spawn(c, "spawn mimedex:mi 14.5 64 8.5");
        dropper.MissionType = "Hunt";
        dropper.Tactic = "Beacon";
        dropper.TacticPos = new BlockPos(20, 64, 8);
        dropper.TacticTimer = 200;
        c.run("tick 100");
        // After it is set, the beacon shows up inactive at the tactic point.
        assertEquals(ModBlocks.MI_BEACON_INACTIVE.get(), block(c, 20, 64, 8));
    }

    // A peaceful tactic (sowing) does not leave the next, fighting one to end at its first pass.
    @Test
    void aFightingTacticAfterAPeacefulOneRunsItsTime() {
        // With a 20-tick timer, Sow ends and leaves Tactic empty after 20 ticks.
        Console c = Console.start();
        EntityMi mi = spawn(c, "spawn mimedex:mi 5.5 64 0.5");
        mi.MissionType = "Hunt";
        mi.Tactic = "Sow";
        mi.TacticPos = new BlockPos(5, 64, 0);
        mi.TacticTimer = 20;
        c.run("tick 20");
        assertEquals("", mi.Tactic);
        mi.Tactic = "Surround";
        mi.TacticPos = new BlockPos(5, 64, 30);
        mi.TacticTimer = 200;
        // The Surround tactic gets a 200-tick timer and a target. After 30 ticks it must still
        // run, so the Sow before it left nothing that cuts it short.
        mi.func_70624_b(c.player);
        c.run("tick 30");
        assertEquals("Surround", mi.Tactic);
    }

    @Test
    void campTacticScoresOnLaterNightsAndTheTeamBuildsItsPost() {
        Console c = Console.start();
        c.run("tp 0 64 300");
        // 24000 * 3 + 13000 = 85000, which is 13000 into the fourth day, taken as night.
        c.world.hostSetDayTime(24000 * 3 + 13000); // the fourth night
        EntityMi leader = spawn(c, "spawn mimedex:mi 100.5 64 0.5");
        leader.setPatrolLeader(true);
        leader.MissionType = "Explore";
        // Logistics 100 is plenty for any tactic with a cost, so Camp is chosen on its score
        // alone.
        leader.Logistics = 100;
        EntityMi member = spawn(c, "spawn mimedex:mi 102.5 64 0.5");
        member.MissionType = "Explore";
        // scan2 is forced to 1 before each tick, up to 20 ticks, so the travel pick comes up at
        // once and doesn't wait on its own countdown.
        for (int i = 0; i < 20 && !"Camp".equals(member.Tactic); i++) {
            setScan(leader, "scan2", 1); // the travel pick is due
            c.run("tick 1");
        }
        assertEquals("Camp", member.Tactic, "Camp is picked at night whatever the day");
        c.run("tick 150");
        // Any count of mitrean log or planks in the box around the squad counts as the post.
        assertTrue(c.run("blocks 90 60 -10 110 75 10").matches("(?s).*mimedex:mitrean_(log|planks): \\d.*"), "a camp post: " + c.run("blocks 90 60 -10 110 75 10"));
    }

    // Fresh hunting squads (a leader at 10.5 0.5, three men, the player their target) till the
    // leader's pick passes; the same entity numbers each time, so the leader's dice are seeded per try.
    private static Console pick(int logistics, int gadget, java.util.function.Predicate<EntityMi> picked) {
        // Tries up to 40 fresh worlds with seeds 0 to 39 and returns the first whose leader meets
        // the predicate. The seeds make a run repeat. Exhausting all forty fails.
        for (int i = 0; i < 40; i++) {
            Console c = quiet();
            c.run("tp 0 64 0");
            EntityMi leader = spawn(c, "spawn mimedex:mi 10.5 64 0.5");
            // The seed goes in before anything else acts, so the leader's choice depends only on i
            // and the scene.
            leader.func_70681_au().setSeed(i);
            leader.setPatrolLeader(true);
            leader.MissionType = "Hunt";
            leader.Logistics = logistics;
            leader.SpecialGadget = gadget;
            for (int j = 0; j < 3; j++) {
                EntityMi m = spawn(c, "spawn mimedex:mi 12.5 64 " + (j * 2) + ".5");
                m.MissionType = "Hunt";
            }
            leader.func_70624_b(c.player);
            // scan is forced to 1 so the leader's tactic pick happens on the single tick below.
            setScan(leader, "scan", 1);
            c.run("tick 1");
            if (picked.test(leader)) {
                return c;
            }
        }
        throw new AssertionError("never picked");
    }

    @Test
    void leaderSendsTheTeamRoundTheTargetCallsADropshipOrHasGrenadesThrown() {
        // Takes the first seeded squad whose leader chose Surround. Every Mi, leader included,
        // must take it up, with a ground point within 10 of the target's x and z.
        Console c = pick(0, 0, l -> "Surround".equals(l.Tactic)); // else Regroup, Shield or Charge
        for (EntityMi m : mis(c)) {
            assertEquals("Surround", m.Tactic);
            assertTrue(Math.abs(m.TacticPos.func_177958_n()) <= 10 && Math.abs(m.TacticPos.func_177952_p()) <= 10, "round the target: " + m.TacticPos);
            assertEquals(64, m.TacticPos.func_177956_o(), "on the ground");
        }
        c.run("tick 2");
        // Two ticks later, mis(c).get(1), a member, must have the effect it takes for the run.
        assertTrue(mis(c).get(1).func_70644_a(Effects.field_76444_x), "braced for the run");

        // A dropship costs 8, so a leader starting with 8 that ends with 0 has called one: 8 - 8 =
        // 0.
        c = pick(8, 0, l -> l.Logistics == 0); // a dropship costs 8
        c.run("tick 1");
        // Index 4 is the Mi after the leader and its three men, which is the dropped one.
        EntityMi drop = mis(c).get(4);
        assertEquals("Descend", drop.Tactic);
        // Dropped 25 above the target at y 64 puts it near y 89, so anything above 85 passes.
        assertTrue(drop.func_226278_cu_() > 85, "dropped 25 above the target: " + drop.func_226278_cu_());
        assertTrue(drop.func_70644_a(Effects.field_204839_B), "falls slowly");
        c.run("inv");
        c.run("tick 120");
        assertTrue(drop.func_233570_aj_() && drop.Tactic.isEmpty(), "landed");
        assertTrue(c.run("inv").contains("mi_reinforce"), "and reports");

        // SpecialGadget 1 makes grenades available. Every Mi must take the Grenade tactic, and a
        // bombimi entity must show up within 70 ticks.
        c = pick(0, 1, l -> "Grenade".equals(l.Tactic)); // a grenadier counts on a target 6 to 12 away
        for (EntityMi m : mis(c)) {
            assertEquals("Grenade", m.Tactic);
        }
        boolean thrown = false;
        for (int i = 0; i < 70 && !thrown; i++) {
            c.run("tick 1");
            thrown = c.run("entities").contains("mimedex:bombimi");
        }
        assertTrue(thrown, "the leader throws as it ends");
    }

    @Test
    void beatenLeaderHasItsTeamEvacuateOrSurrender() {
        Console c = quiet();
        c.run("tp 0 64 0");
        // The brick at y 80 covers the sky above the leader within ten blocks, which rules out
        // surrender and leaves Evacuate.
        c.run("set mimedex:mistrum_brick 10 80 0"); // no open sky ten above the leader: no surrender
        EntityMi leader = spawn(c, "spawn mimedex:mi 10.5 64 0.5");
        leader.setPatrolLeader(true);
        leader.MissionType = "Hunt";
        // Health 15 is the hurt leader that, with one man and a fresh target, scores Evacuate
        // highest.
        leader.func_70606_j(15); // hurt, with one man and a fresh target: it scores highest
        EntityMi man = spawn(c, "spawn mimedex:mi 12.5 64 0.5");
        man.MissionType = "Hunt";
        leader.func_70624_b(c.player);
        setScan(leader, "scan", 1);
        c.run("tick 1");
        assertEquals("Evacuate", man.Tactic);
        BlockPos run = man.TacticPos;
        // The run point must be at least 60 from the leader's x of 10 and at least 60 from z 0, on
        // both axes.
        assertTrue(Math.abs(run.func_177958_n() - 10) >= 60 && Math.abs(run.func_177952_p()) >= 60, "a far diagonal run: " + run);
        // The player moves 400 away so the fight ends and the man can reach its point. The loop
        // allows up to 1200 ticks for EvacuateCamp.
        c.run("tp 0 64 400");
        for (int i = 0; i < 60 && !"EvacuateCamp".equals(man.Tactic); i++) {
            c.run("tick 20");
        }
        assertEquals(ModBlocks.MI_BEACON_DISTRESS.get(), c.world.func_180495_p(run).func_177230_c(), "a distress beacon at the run point");
        c.run("inv");
        c.run("tick 200");
        assertTrue(c.run("inv").contains("mi_call"), "calling for pickup");

        // Surrender is set directly on both Mi, each holding a spear, with a 300-tick timer.
        c = quiet(); // surrender: weapons down, then the leader calls a Billoo
        EntityMi boss = spawn(c, "spawn mimedex:mi 10.5 64 0.5");
        boss.setPatrolLeader(true);
        for (EntityMi m : new EntityMi[] {boss, spawn(c, "spawn mimedex:mi 12.5 64 0.5")}) {
            m.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MISTRUM_SPEAR.get()));
            m.Tactic = "Surrender";
            m.TacticPos = new BlockPos(11, 64, 0);
            m.TacticTimer = 300;
        }
        c.run("tick 20");
        assertTrue(boss.Peace && !boss.canAttack, "gives up");
        assertTrue(boss.func_184614_ca().func_190926_b(), "empty-handed");
        // Counting spear names in the entities listing with split finds exactly two dropped
        // spears.
        assertEquals(2, c.run("entities").split("mimedex:mistrum_spear", -1).length - 1, "both spears dropped");
        c.run("tick 300");
        // A billoo must show up within 300 more ticks to pick them up.
        assertTrue(c.run("entities").contains("mimedex:billoo"), "the pickup comes");
    }

    @Test
    void travellingTeamSowsMisporesAndGathersOre() {
        // quiet keeps patrols out of the 200-tick job. Neither Mi has a MissionType, only a
        // Tactic.
        Console c = quiet();
        EntityMi sower = spawn(c, "spawn mimedex:mi 20.5 64 0.5");
        sower.Tactic = "Sow";
        sower.TacticPos = new BlockPos(26, 64, 4);
        sower.TacticTimer = 100;
        // The ore block goes at y 63 and the log sits on top at y 64. The gatherer must clear
        // both.
        c.run("set minecraft:field_150366_p 45 63 5");
        c.run("set minecraft:field_196617_K 45 64 5");
        // The gatherer's tactic point is at its own feet, about 7 blocks from the ore.
        EntityMi gatherer = spawn(c, "spawn mimedex:mi 40.5 64 0.5");
        gatherer.Tactic = "Resources";
        gatherer.TacticPos = new BlockPos(40, 64, 0);
        gatherer.TacticTimer = 300;
        c.run("tick 200");
        assertEquals(ModBlocks.MISPOREPLANT.get(), block(c, 26, 64, 4), "mispores on the grass");
        assertEquals(Blocks.field_150350_a, block(c, 45, 63, 5), "ore dug");
        assertEquals(Blocks.field_150350_a, block(c, 45, 64, 5), "and the log on it");
    }

    // ---- friendly facilities ----

    @Test
    void friendlyScoutLeaderPlacesALinkedBeaconAndItsGroupBuildsTheRoom() {
        // The friendly core goes 40 north of the spot so the test can check the link back to it.
        Console c = Console.start();
        BlockPos core = new BlockPos(0, 64, -40);
        c.run("set mimedex:friendly_core 0 64 -40");
        EntityMi scout = spawn(c, "spawn mimedex:mi 30.5 64 0.5 tame");
        scout.friendlyHome = core;
        scout.isFriendlyLeader = true;
        scout.Ammo = 3;
        scout.ObjectiveTarget = new BlockPos(32, 64, 0);
        scout.Objective = "FacilityScout";
        // Two ticks are enough to set the beacon and update both block entities.
        c.run("tick 2");
        assertEquals(ModBlocks.FRIENDLY_BEACON.get(), block(c, 32, 64, 0), "beacon set at the spot");
        // The core's rom list and the beacon's Home field must each point at the other.
        TileEntityFriendlyCore home = (TileEntityFriendlyCore) c.world.func_175625_s(core);
        assertTrue(home.rom.contains(new BlockPos(32, 64, 0)), "the core knows its beacon");
        assertEquals(core, ((TileEntityFriendlyBeacon) c.world.func_175625_s(new BlockPos(32, 64, 0))).Home, "linked to the core");
        assertEquals("FacilityGroup", scout.Objective, "out of ammo, the scout goes home");

        EntityMi builder = spawn(c, "spawn mimedex:mi 33.5 64 2.5 tame");
        builder.friendlyHome = core;
        builder.friendlyFacilityID = 1; // trees
        // friendlyFacilityID 1 is the trees room. After two ticks the beacon's TypeID matches, a
        // log marks (32, 65, 0), and saplings stand in the room's box.
        builder.ObjectiveTarget = new BlockPos(32, 64, 0);
        builder.Objective = "FacilityGroup";
        c.run("tick 2");
        assertEquals(ModBlocks.MITREAN_LOG.get(), block(c, 32, 65, 0), "the trees room's mark");
        assertEquals(1, ((TileEntityFriendlyBeacon) c.world.func_175625_s(new BlockPos(32, 64, 0))).TypeID, "the beacon takes the room kind");
        assertTrue(c.run("blocks 26 62 -6 38 67 6").contains("minecraft:field_196674_t"), "saplings planted: " + c.run("blocks 26 62 -6 38 67 6"));
    }

    @Test
    void friendlyGroupsBuildTheArmoryGreeneryMineAndGoobGrowRooms() {
        // Four rooms are built side by side, each with its own core, beacon and Mi, 40 apart on x
        // so the rooms don't meet.
        Console c = quiet();
        int[] ids = {2, 3, 4, 6}; // armory, greenery, mine, goob grow; room k is built round (40k, 64, 0)
        for (int k = 0; k < 4; k++) {
            c.run("set mimedex:friendly_core " + 40 * k + " 64 -40");
            c.run("set mimedex:friendly_beacon " + 40 * k + " 64 0");
            // The mitrean core above each beacon gives the go-ahead. The builder takes it away
            // when the room is done.
            c.run("set mimedex:mitrean_core " + 40 * k + " 66 0"); // the go-ahead to build
            EntityMi m = spawn(c, "spawn mimedex:mi " + (40 * k + 3.5) + " 64 2.5 tame");
            m.friendlyHome = new BlockPos(40 * k, 64, -40);
            m.friendlyFacilityID = ids[k];
            m.ObjectiveTarget = new BlockPos(40 * k, 64, 0);
            m.Objective = "FacilityGroup";
        }
        // Waits in 1000-tick steps, up to 20000 ticks, until the blocks count along y 66 from x 0
        // to 120 reports none. That means all four go-ahead cores have been taken.
        for (int i = 0; i < 20 && !c.run("blocks 0 66 0 120 66 0").startsWith("0 blocks"); i++) {
            c.run("tick 1000");
        }
        assertTrue(c.run("blocks 0 66 0 120 66 0").startsWith("0 blocks"), "every room finished and its core taken");
        Block brick = ModBlocks.MISTRUM_BRICK.get(), pillar = ModBlocks.MISTRUM_PILLAR.get(), chiseled = ModBlocks.MISTRUM_CHISELED.get();
        Block planks = ModBlocks.MITREAN_PLANKS.get(), grass = ModBlocks.MISTRUM_GRASS.get();
        Object[][] checks = {
            {0, 65, 0, brick}, {5, 63, 3, brick}, {5, 64, 3, pillar}, {3, 67, -5, pillar}, {1, 68, 2, ModBlocks.MITREAN_GLASS.get()}, {4, 68, 4, brick}, {2, 65, 2, AIR},
            {40, 65, 0, grass}, {44, 63, 2, planks}, {41, 63, 1, grass}, {43, 67, 3, pillar}, {43, 68, 3, brick}, {41, 68, 1, AIR},
            {80, 65, 0, ModBlocks.MISTRUM_ROCK.get()}, {85, 61, 4, pillar}, {85, 66, 4, pillar}, {84, 61, 0, chiseled}, {85, 62, 0, chiseled}, {86, 63, 0, chiseled}, {81, 62, 1, AIR},
            {120, 65, 0, chiseled}, {125, 63, 3, planks}, {121, 63, 0, grass}, {125, 69, 3, pillar}, {125, 70, 3, brick}, {122, 66, 2, AIR}};
        expect(c, checks);
        // k runs 0 and 2, the armory and the mine, whose 13 by 6 by 13 box must hold mitrean
        // planks.
        for (int k = 0; k < 3; k += 2) { // armory and mine leave supplies
            assertTrue(c.run("blocks " + (40 * k - 6) + " 61 -6 " + (40 * k + 6) + " 66 6").contains("mimedex:mitrean_planks"), "supplies in room " + k);
        }
    }

    // ---- faults in the rules the jobs rest on ----

    @Test
    void aDeadCommandoIsCountedOnceByItsReactor() {
        // The reactor sits 20 north of the commando, and the player is moved away so nothing else
        // harms the commando.
        Console c = Console.start();
        c.run("set mimedex:mi_reactor 0 64 -20");
        BlockPos reactor = new BlockPos(0, 64, -20);
        c.run("tp 0 64 300");
        String r = c.run("spawn mimedex:commando 5.5 64 0.5");
        // The id is parsed as in spawn, but kept as a plain Entity so it can be compared with the
        // reactor's denizens.
        Entity commando = c.world.func_73045_a(Integer.parseInt(r.substring(9, r.indexOf(' ', 9))));
        ((EntityMi) commando).homereactor = reactor;
        // One tick lets the reactor record the commando.
        c.run("tick 1");
        TileEntityReactor rec = (TileEntityReactor) c.world.func_175625_s(reactor);
        assertTrue(rec.denizens.contains(commando), "recorded by its reactor");
        int normals = rec.miNormals;
        ((EntityMi) commando).func_70097_a(net.minecraft.util.DamageSource.field_76377_j, 1000);
        assertFalse(commando.func_70089_S());
        // Killing it with 1000 damage must add exactly one to miCommandos, leave miNormals as it
        // was, and remove it from denizens.
        assertEquals(1, rec.miCommandos, "one commando to respawn");
        assertEquals(normals, rec.miNormals, "not also a normal Mi");
        assertFalse(rec.denizens.contains(commando));
    }
}
