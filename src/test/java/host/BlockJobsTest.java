/*
 * Drives the mod's blocks through a Console world. Each test builds a scene with console commands
 * or direct calls on blocks and tile entities. It then asserts on the resulting block states,
 * entities, dropped stacks, effects, sounds and player health. The helpers read the world's
 * host-side records of changed blocks, sounds and entities. Tests that depend on chance loop
 * random ticks until the expected state appears or a cap runs out, then check once.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static host.Scenes.all;
import static host.Scenes.away;
import static host.Scenes.block;
import static host.Scenes.pos;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import block.BlockMi_Beacon;
import block.ModBlocks;
import block.TileEntityDispatch;
import block.TileEntityFriendlyBeacon;
import entities.EntityLegacian;
import entities.EntityMi;
import item.ModItems;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CropsBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.pathfinding.PathType;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;

// The block interactions, run through the console (set, use, break, tp, tick) or the blocks' own hooks.
class BlockJobsTest {

    /**
     * These are console ids used with set. REDSTONE is placed beside or under a block to power it,
     * and setting STONE over it cuts power by a plain replacement rather than a break.
     */
    private static final String REDSTONE = "minecraft:field_150451_bX";
    private static final String STONE = "minecraft:field_150348_b";

    // The block's random-tick hook, as the world's random tick calls it.
    private static void randomTick(Console c, int x, int y, int z) {
        BlockState s = c.world.func_180495_p(pos(x, y, z));
        // The world's own random is passed in, so outcomes vary from run to run; that is why the
        // chance-based tests loop.
        s.func_177230_c().func_225542_b_(s, c.world, pos(x, y, z), c.world.field_73012_v);
    }

    private static int dropped(Console c, Item item) {
        int n = 0;
        for (ItemEntity e : all(c, ItemEntity.class)) {
            // Stack sizes are added, not entities: a stack of 3 and a stack of 1 give 4.
            n += e.hostStack().func_77973_b() == item ? e.hostStack().func_190916_E() : 0;
        }
        return n;
    }

    private static int count(Console c, Block b) {
        int n = 0;
        // Only positions in hostChangedBlocks() are scanned, and each position whose block is b
        // counts once.
        for (BlockState s : c.world.hostChangedBlocks().values()) {
            n += s.func_177230_c() == b ? 1 : 0;
        }
        return n;
    }

    private static EffectInstance effect(LivingEntity e, Effect effect) {
        for (EffectInstance i : e.getHostEffects()) {
            if (i.getEffect() == effect) {
                return i;
            }
        }
        // Null means the entity has no instance of that effect; the ward test relies on this.
        return null;
    }

    private static int heard(Console c, String sound) {
        int n = 0;
        // This is a substring match, so each recorded sound whose name contains the text counts
        // once.
        for (String s : c.world.hostSounds) {
            n += s.contains(sound) ? 1 : 0;
        }
        return n;
    }

    private static EntityMi spawnMi(Console c, String line) {
        c.run(line);
        List<EntityMi> mis = all(c, EntityMi.class);
        // Takes the last EntityMi that all() returns, which relies on the Mi just spawned being
        // listed last.
        return mis.get(mis.size() - 1);
    }

    // ---- totem cycle ----

    @Test
    void totemCycle() {
        Console c = away();
        // The totem sits at 0 64 3, and the redstone lands right beside it at 1 64 3.
        c.run("set tubian_totem 0 64 3");
        c.run("set " + REDSTONE + " 1 64 3");
        // Power turns the totem inactive and calls exactly one Legacian, standing one block above
        // it at y 65.
        assertSame(ModBlocks.TUBIAN_TOTEM_INACTIVE.get(), block(c, 0, 64, 3));
        List<EntityLegacian> spirits = all(c, EntityLegacian.class);
        assertEquals(1, spirits.size());
        assertEquals(65.0, spirits.get(0).func_226278_cu_(), 1e-6);
        c.run("tick 600");
        assertTrue(all(c, EntityLegacian.class).isEmpty(), "the Legacian fades after 600 ticks");
        // This runs up to 200 random ticks and stops as soon as the totem is active again.
        for (int i = 0; i < 200 && block(c, 0, 64, 3) != ModBlocks.TUBIAN_TOTEM.get(); i++) {
            randomTick(c, 0, 64, 3);
        }
        assertSame(ModBlocks.TUBIAN_TOTEM.get(), block(c, 0, 64, 3), "open sky reactivates it");

        c.run("give tubian_totem_pure");
        // Nothing is under 5 65 5 yet, so placing the pure totem there fails.
        assertTrue(c.run("place tubian_totem_pure 5 65 5").contains("FAIL"), "a pure totem stands only on two cores");
        // Two cores stacked at y 64 and y 65 put the plain totem at y 66, directly on top of them.
        c.run("set familiar_core 5 64 5");
        c.run("set familiar_core 5 65 5");
        c.run("set tubian_totem 5 66 5");
        c.run("give memory");
        // Using a memory on a plain totem over two cores makes it pure and leaves the hand empty.
        c.run("use 5 66 5");
        assertSame(ModBlocks.TUBIAN_TOTEM_PURE.get(), block(c, 5, 66, 5));
        assertTrue(c.player.func_184614_ca().func_190926_b(), "the memory is used up");
        // Using the pure totem again with an empty hand turns it inactive and gives the memory
        // back as one dropped item.
        c.run("use 5 66 5");
        assertSame(ModBlocks.TUBIAN_TOTEM_INACTIVE.get(), block(c, 5, 66, 5));
        assertEquals(1, dropped(c, ModItems.MEMORY.get()));

        // This rebuilds a pure totem the same way before the cores are disturbed.
        c.run("set tubian_totem 5 66 5");
        c.run("give memory");
        c.run("use 5 66 5");
        // Swapping the lower core at y 64 for stone leaves only one core beneath the totem.
        c.run("set " + STONE + " 5 64 5");
        assertSame(Blocks.field_150350_a, block(c, 5, 66, 5), "a pure totem off two cores breaks");
        // The totem drops as its own block item, a single one.
        assertEquals(1, dropped(c, ModBlocks.TUBIAN_TOTEM_PURE.get().func_199767_j()));
    }

    @Test
    void totemSpiritNeedsPowerAndAnOpenChangeAndMemoryNeedsTwoCores() {
        Console c = away();
        c.run("set tubian_totem 0 64 3");
        // The stone at 0 64 4 changes a neighbour of the totem while nothing powers it.
        c.run("set " + STONE + " 0 64 4");
        c.run("set " + STONE + " 1 65 3");
        // The redstone at 1 64 3 then arrives with stone directly above it at 1 65 3, and still no
        // spirit comes.
        c.run("set " + REDSTONE + " 1 64 3");
        assertSame(ModBlocks.TUBIAN_TOTEM.get(), block(c, 0, 64, 3), "unpowered, then a change under a solid block");
        assertTrue(all(c, EntityLegacian.class).isEmpty());

        // With only one core under the totem at 5 66 5, the use passes, the totem stays plain and
        // the memory stays in hand.
        c.run("set familiar_core 5 65 5");
        c.run("set tubian_totem 5 66 5");
        c.run("give memory");
        assertTrue(c.run("use 5 66 5").contains("PASS"));
        assertSame(ModBlocks.TUBIAN_TOTEM.get(), block(c, 5, 66, 5));
        assertSame(ModItems.MEMORY.get(), c.player.func_184614_ca().func_77973_b());
    }

    // ---- redstone builders ----

    @Test
    void familiarGateFillsAndClearsBetweenGates() {
        Console c = away();
        // Gates sit 5 east, 3 south and 8 up from the gate at 0 70 0, which is powered from just
        // below.
        c.run("set familiar_gate 0 70 0");
        c.run("set familiar_gate 5 70 0");
        c.run("set familiar_gate 0 70 3");
        c.run("set familiar_gate 0 78 0");
        c.run("set " + REDSTONE + " 0 69 0");
        for (int x = 1; x <= 4; x++) {
            assertSame(ModBlocks.FAMILIAR_LEAVES_GATE.get(), block(c, x, 70, 0));
        }
        assertSame(ModBlocks.FAMILIAR_LEAVES_GATE.get(), block(c, 0, 70, 2));
        // The 4 leaves on the x line plus the 2 on the z line make 6.
        assertEquals(6, count(c, ModBlocks.FAMILIAR_LEAVES_GATE.get()), "the gate 8 up is out of reach");
        // The whole fill plays one power-on sound.
        assertEquals(1, heard(c, "sfx_poweron"));
        // Power is put back before each later break, so each zero shows that particular clearing
        // path from a filled state.
        c.run("set " + STONE + " 0 69 0");
        assertEquals(0, count(c, ModBlocks.FAMILIAR_LEAVES_GATE.get()), "unpowered clears");
        c.run("set " + REDSTONE + " 0 69 0");
        c.run("break 0 69 0");
        assertEquals(0, count(c, ModBlocks.FAMILIAR_LEAVES_GATE.get()), "a broken power source clears");
        c.run("set " + REDSTONE + " 0 69 0");
        c.run("break 0 70 0");
        assertEquals(0, count(c, ModBlocks.FAMILIAR_LEAVES_GATE.get()), "broken clears");
    }

    @Test
    void switchedOnControlsPowerAGatePair() {
        Console c = away();
        c.run("set familiar_gate 0 70 0");
        // Gates 4 apart leave 3 gaps. The mitopium controls, which give a full signal on every
        // side, power the first gate from below.
        c.run("set familiar_gate 4 70 0");
        c.run("set mitopium_controls 0 69 0");
        assertEquals(3, count(c, ModBlocks.FAMILIAR_LEAVES_GATE.get()));
    }

    @Test
    void gateLeavesSharedWithAPoweredGateStayUntilBroken() {
        Console c = away();
        // Gates at x 0 and x 3, each powered from below, share the 2 leaves between them.
        c.run("set familiar_gate 0 70 0");
        c.run("set familiar_gate 3 70 0");
        c.run("set " + REDSTONE + " 3 69 0");
        c.run("set " + REDSTONE + " 0 69 0");
        assertEquals(2, count(c, ModBlocks.FAMILIAR_LEAVES_GATE.get()));
        // Unpowering gate 0 keeps both leaves, because gate 3 is still powered.
        c.run("set " + STONE + " 0 69 0");
        assertEquals(2, count(c, ModBlocks.FAMILIAR_LEAVES_GATE.get()));
        // Breaking gate 0 clears them all the same.
        c.run("break 0 70 0");
        assertEquals(0, count(c, ModBlocks.FAMILIAR_LEAVES_GATE.get()));
    }

    @Test
    void bubblerPutsUpAndTakesDownItsGlassShell() {
        Console c = away();
        // The bubbler sits at 20 70 20, with stone on its shell at 22 71 20 and power inside the
        // shell at 21 70 20.
        c.run("set mitrean_bubbler 20 70 20");
        c.run("set " + STONE + " 22 71 20");
        c.run("set " + REDSTONE + " 21 70 20");
        int glass = 0;
        for (Map.Entry<BlockPos, BlockState> e : c.world.hostChangedBlocks().entrySet()) {
            if (e.getValue().func_177230_c() == ModBlocks.MITREAN_GLASS.get()) {
                BlockPos p = e.getKey();
                // This is the Chebyshev distance, the largest of the three axis offsets from the
                // bubbler.
                int d = Math.max(Math.abs(p.func_177958_n() - 20), Math.max(Math.abs(p.func_177956_o() - 70), Math.abs(p.func_177952_p() - 20)));
                assertEquals(2, d, "glass only on the shell two out: " + p);
                glass++;
            }
        }
        // A 5x5x5 cube less its 3x3x3 core holds 125 - 27 = 98 cells; the stone takes one, so at
        // most 97 can be glass.
        assertTrue(glass > 90 && glass < 98, "nearly all of the 98 shell cells but the stone: " + glass);
        assertSame(Blocks.field_150348_b, block(c, 22, 71, 20));
        // Cutting power clears the glass and leaves the stone.
        c.run("set " + STONE + " 21 70 20");
        assertEquals(0, count(c, ModBlocks.MITREAN_GLASS.get()));
        assertSame(Blocks.field_150348_b, block(c, 22, 71, 20), "only the glass goes");
        c.run("set " + REDSTONE + " 21 70 20");
        // A powered bubbler that is broken outright also leaves no glass.
        c.run("break 20 70 20");
        assertEquals(0, count(c, ModBlocks.MITREAN_GLASS.get()));
    }

    @Test
    void poweredWaygateSendsToTheNextGateInItsFacing() {
        // The gates are 50 apart on x; the first faces east toward the second, which faces back
        // west.
        Console c = Console.start();
        c.run("set tubian_waygate 0 63 5 facing=east");
        c.run("set tubian_waygate 50 63 5 facing=west");
        // Standing on top of a gate at y 64 triggers it; without power the player stays at x 0.5.
        c.run("tp 0.5 64 5.5");
        assertEquals(0.5, c.player.func_226277_ct_(), 1e-6, "unpowered does nothing");
        // The gate is powered from below at y 62.
        c.run("set " + REDSTONE + " 0 62 5");
        c.run("tp 0.5 64 5.5");
        // The player lands on the far gate's top centre at x 50.5, y 64, z 5.5.
        assertEquals(50.5, c.player.func_226277_ct_(), 1e-6);
        assertEquals(64.0, c.player.func_226278_cu_(), 1e-6);
        assertEquals(5.5, c.player.func_226281_cx_(), 1e-6);
        // Standing on the far gate does nothing, because only the first gate has power.
        c.run("tp 50.5 64 5.5");
        assertEquals(50.5, c.player.func_226277_ct_(), 1e-6, "the far gate has no power");
    }

    @Test
    void waygateWithNoGateAheadDropsNearby() {
        Console c = Console.start();
        // Facing north means toward lower z; the other gate at z 20 is behind it, so nothing is
        // ahead.
        c.run("set tubian_waygate 0 63 5 facing=north");
        c.run("set tubian_waygate 0 63 20 facing=north");
        c.run("set " + REDSTONE + " 0 62 5");
        c.run("tp 0.5 64 5.5");
        double x = c.player.func_226277_ct_(), y = c.player.func_226278_cu_(), z = c.player.func_226281_cx_();
        // The player lands within a box around the gate, x -10 to 9, y 63 to 72 and z -5 to 14,
        // and one power-off sound plays.
        assertTrue(x >= -10 && x <= 9 && y >= 63 && y <= 72 && z >= -5 && z <= 14, x + " " + y + " " + z);
        assertEquals(1, heard(c, "sfx_poweroff"));
    }

    // ---- random-tick converters ----

    @Test
    void planterGrowsTheCropTwoBlocksUp() {
        Console c = away();
        // The planter is at y 61 and the crop two blocks up at y 63, resting on the block set at y
        // 62.
        c.run("set familiar_planter 0 61 0");
        c.run("set minecraft:field_150458_ak 0 62 0");
        c.run("set minecraft:field_150464_aj 0 63 0");
        for (int i = 0; i < 30; i++) {
            randomTick(c, 0, 61, 0);
        }
        // Any age above 0 after 30 ticks of the planter shows the crop grew; the block at y 63
        // must be a CropsBlock for AGE to be read.
        assertTrue(c.world.func_180495_p(pos(0, 63, 0)).func_177229_b(CropsBlock.AGE) > 0);
    }

    @Test
    void pureLogConvertsItsSurroundings() {
        Console c = away();
        // The pure log at 10 64 10 gets five set neighbours, each expected to turn into its
        // mistrum or mitrean counterpart within 500 ticks.
        c.run("set mitrean_log_pure 10 64 10");
        c.run("set " + STONE + " 11 64 10");
        c.run("set minecraft:field_196696_di 9 64 10");
        c.run("set minecraft:field_196617_K 10 65 11");
        c.run("set minecraft:field_196662_n 10 66 9");
        c.run("set minecraft:field_150346_d 12 64 12");
        for (int i = 0; i < 500; i++) {
            randomTick(c, 10, 64, 10);
        }
        assertSame(ModBlocks.MISTRUM_ROCK.get(), block(c, 11, 64, 10));
        assertSame(ModBlocks.MISTRUM_BRICK.get(), block(c, 9, 64, 10));
        assertSame(ModBlocks.MITREAN_LOG.get(), block(c, 10, 65, 11));
        assertSame(ModBlocks.MITREAN_PLANKS.get(), block(c, 10, 66, 9));
        assertSame(ModBlocks.MISTRUM_SOIL.get(), block(c, 12, 64, 12));
        // The grass at 14 63 6 is 4 out on x and z and one below the log; it converts, while the
        // dirt under it does not.
        assertSame(ModBlocks.MISTRUM_GRASS.get(), block(c, 14, 63, 6));
        assertSame(Blocks.field_150346_d, block(c, 14, 62, 6), "covered dirt stays");
        // At 5 blocks out on x, the block stays as it was.
        assertSame(Blocks.field_196658_i, block(c, 15, 63, 10), "out of reach");
    }

    @Test
    void mistrumGrassSpreadsOntoOpenSoilAndRevertsWhenCovered() {
        Console c = away();
        // Grass is set at 20 63 20, open soil beside it at 21 63 20, and soil under stone at 22 63
        // 21.
        c.run("set mistrum_grass 20 63 20");
        c.run("set mistrum_soil 21 63 20");
        c.run("set mistrum_soil 22 63 21");
        c.run("set " + STONE + " 22 64 21");
        for (int i = 0; i < 300; i++) {
            randomTick(c, 20, 63, 20);
        }
        assertSame(ModBlocks.MISTRUM_GRASS.get(), block(c, 21, 63, 20));
        // The covered soil does not turn within the 300 ticks.
        assertSame(ModBlocks.MISTRUM_SOIL.get(), block(c, 22, 63, 21));
        // Covering the grass itself reverts it to soil on a single random tick.
        c.run("set " + STONE + " 20 64 20");
        randomTick(c, 20, 63, 20);
        assertSame(ModBlocks.MISTRUM_SOIL.get(), block(c, 20, 63, 20));
    }

    @Test
    void condenserConvertsTheFirstMatchAlongItsFacing() {
        Console c = away();
        c.run("set mitopium_condenser 30 64 0 facing=east");
        c.run("set minecraft:field_150347_e 31 64 0");
        // The first tick turns cobblestone to stone every time; the next stage takes up to 300
        // tries.
        randomTick(c, 30, 64, 0);
        assertSame(Blocks.field_150348_b, block(c, 31, 64, 0), "cobblestone always turns to stone");
        for (int i = 0; i < 300 && block(c, 31, 64, 0) == Blocks.field_150348_b; i++) {
            randomTick(c, 30, 64, 0);
        }
        assertSame(ModBlocks.MISTRUMORE.get(), block(c, 31, 64, 0));
        // A second condenser at z 3 reaches a block two ahead at x 32 and raises it to the plus
        // ore within 100 ticks.
        c.run("set mitopium_condenser 30 64 3 facing=east");
        c.run("set minecraft:field_150352_o 32 64 3");
        for (int i = 0; i < 100 && block(c, 32, 64, 3) == Blocks.field_150352_o; i++) {
            randomTick(c, 30, 64, 3);
        }
        assertSame(ModBlocks.MISTRUMOREPLUS.get(), block(c, 32, 64, 3));
    }

    @Test
    void condenserStopsAtTheNearestMatchAndThreeBlocks() {
        Console c = away();
        // Stone at x 31 is the nearest match, so one tick leaves the cobblestone behind it at x 32
        // alone.
        c.run("set mitopium_condenser 30 64 0 facing=east");
        c.run("set " + STONE + " 31 64 0");
        c.run("set minecraft:field_150347_e 32 64 0");
        c.run("set mitopium_condenser 30 64 3 facing=east");
        // Cobblestone four ahead at x 34 is out of the condenser's reach.
        c.run("set minecraft:field_150347_e 34 64 3");
        randomTick(c, 30, 64, 0);
        randomTick(c, 30, 64, 3);
        assertSame(Blocks.field_150347_e, block(c, 32, 64, 0));
        assertSame(Blocks.field_150347_e, block(c, 34, 64, 3));
    }

    @Test
    void mortarAndPorterActivateUnderOpenSky() {
        Console c = away();
        // A single random tick under open sky is enough for each one.
        c.run("set mitopium_mortar_inactive -10 64 0");
        c.run("set mitopium_porter_inactive -10 64 3");
        randomTick(c, -10, 64, 0);
        randomTick(c, -10, 64, 3);
        assertSame(ModBlocks.MITOPIUM_MORTAR.get(), block(c, -10, 64, 0));
        assertSame(ModBlocks.MITOPIUM_PORTER.get(), block(c, -10, 64, 3));
    }

    @Test
    void sleepersStayInactiveUnderARoof() {
        Console c = away();
        c.run("set mitopium_mortar_inactive -10 64 0");
        c.run("set mitopium_porter_inactive -10 64 3");
        c.run("set tubian_totem_inactive -10 64 6");
        // Each sleeper gets stone six blocks above it before its 100 random ticks.
        for (int z = 0; z <= 6; z += 3) {
            c.run("set " + STONE + " -10 70 " + z);
            for (int i = 0; i < 100; i++) {
                randomTick(c, -10, 64, z);
            }
        }
        assertSame(ModBlocks.MITOPIUM_MORTAR_INACTIVE.get(), block(c, -10, 64, 0));
        assertSame(ModBlocks.MITOPIUM_PORTER_INACTIVE.get(), block(c, -10, 64, 3));
        assertSame(ModBlocks.TUBIAN_TOTEM_INACTIVE.get(), block(c, -10, 64, 6));
    }

    @Test
    void inactiveBeaconRaisesItsPillarDownToTheFirstBlock() {
        Console c = away();
        // From the bottom: stone at y 66, three blocks of air, then the inactive beacon at y 70.
        c.run("set " + STONE + " -20 66 0");
        c.run("set mi_beacon_inactive -20 70 0");
        randomTick(c, -20, 70, 0);
        assertSame(ModBlocks.MI_BEACON.get(), block(c, -20, 70, 0));
        // One tick fills y 67 to 69 with pillar, exactly 3 blocks, and stops at the stone.
        for (int y = 67; y <= 69; y++) {
            assertSame(ModBlocks.MISTRUM_PILLAR.get(), block(c, -20, y, 0));
        }
        assertSame(Blocks.field_150348_b, block(c, -20, 66, 0));
        assertEquals(3, count(c, ModBlocks.MISTRUM_PILLAR.get()));
    }

    // ---- step-on effects ----

    @Test
    void steppingOnMistrumAndMitopiumSlabs() {
        Console c = Console.start();
        c.run("set mistrum_phantomrock 0 63 2");
        c.run("set mitopium_sunstone 0 63 4");
        c.run("set mitopium_conduit 0 63 6");
        c.run("tp 0.5 64 2.5");
        // The phantomrock's effect lasts 25 ticks and the sunstone's lasts 45.
        assertEquals(25, effect(c.player, Effects.field_76441_p).getDuration());
        c.run("tp 0.5 64 4.5");
        assertEquals(45, effect(c.player, Effects.field_76428_l).getDuration());
        c.run("tp 0.5 64 6.5");
        // Amplifier 4 is level 5 of the conduit's effect.
        assertEquals(4, effect(c.player, Effects.field_204839_B).getAmplifier());
    }

    // A fall of 16 blocks hurts on grass and not on either conduit; commandos dispatched from
    // y 150 fall slowly and land whole.
    @Test
    void fallsHurtButNotOntoConduitsNorFallingSlowly() {
        Console c = away();
        c.run("set mistrum_conduit 300 63 310");
        c.run("set mitopium_conduit 300 63 320");
        // Falling from y 80 onto a block top at y 64 is a 16-block fall.
        c.run("tp 300.5 80 310.5");
        c.run("tick 40");
        assertEquals(20.0F, c.player.func_110143_aJ(), 1e-6, c.run("entities"));
        c.run("tp 300.5 80 300.5");
        c.run("tick 40");
        // Fall damage is the distance less 3: 16 - 3 = 13, and 20 - 13 leaves 7.
        assertEquals(7.0F, c.player.func_110143_aJ(), 1e-6, "a plain landing hurts");
        c.run("tp 300.5 80 320.5");
        c.run("tick 40");
        // Landing on the mitopium conduit costs nothing further.
        assertEquals(7.0F, c.player.func_110143_aJ(), 1e-6);

        // Dispatch is called directly with a target above the tile; after 300 ticks exactly two Mi
        // must be on the ground at full health.
        c.run("set mi_dispatch 20 64 0");
        ((TileEntityDispatch) c.world.func_175625_s(pos(20, 64, 0))).Dispatch(pos(20, 100, 0));
        c.run("tick 300");
        List<EntityMi> mis = all(c, EntityMi.class);
        assertEquals(2, mis.size());
        for (EntityMi mi : mis) {
            assertTrue(mi.func_233570_aj_() && mi.func_110143_aJ() == mi.func_110138_aP(), c.run("entities"));
        }
    }

    // Standing on the wards, wild Mi take their effects and tame ones do not.
    @Test
    void wardsTouchOnlyUntamedMi() {
        Console c = away();
        c.run("set tubian_scarstone 0 63 10");
        c.run("set tubian_wardrock 0 63 12");
        Block ward = ModBlocks.TUBIAN_WARDROCK.get();
        // One wild Mi and one tame Mi stand on each block: scarstone at z 10 and wardrock at z 12.
        EntityMi wild = spawnMi(c, "spawn mi 0.5 64 10.5");
        EntityMi wild2 = spawnMi(c, "spawn mi 0.5 64 12.5");
        EntityMi tame = spawnMi(c, "spawn mi 0.5 64 10.5 tame");
        EntityMi tame2 = spawnMi(c, "spawn mi 0.5 64 12.5 tame");
        c.run("tick 1");
        assertNotNull(effect(wild, Effects.field_82731_v));
        assertNotNull(effect(wild, Effects.field_76421_d));
        // The wardrock Mi has the shared effect at amplifier 3 and lacks the second effect that
        // the scarstone gives.
        assertEquals(3, effect(wild2, Effects.field_76421_d).getAmplifier());
        assertNull(effect(wild2, Effects.field_82731_v));
        assertTrue(tame.getHostEffects().isEmpty() && tame2.getHostEffects().isEmpty());
        c.run("tp 0.5 64 10.5");
        c.run("tp 0.5 64 12.5");
        assertTrue(c.player.getHostEffects().isEmpty(), "players walk over both freely");
        // Every PathType value is checked, so no pathing mode counts the wardrock as passable.
        for (PathType t : PathType.values()) {
            assertFalse(ward.func_196266_a(ward.func_176223_P(), c.world, pos(0, 63, 12), t), "mobs never path across: " + t);
        }
    }

    // ---- infestation and crops ----

    @Test
    void infestedBlocksHatchOneMiWhenWalkedOnBrokenOrBlownUp() {
        Console c = Console.start();
        // Stepping onto infested soil removes it and hatches one Mi at the player's x of 3.5.
        c.run("set minfested_soil 3 63 3");
        c.run("tp 3.5 64 3.5");
        assertSame(Blocks.field_150350_a, block(c, 3, 63, 3));
        List<EntityMi> mis = all(c, EntityMi.class);
        assertEquals(1, mis.size());
        assertEquals(3.5, mis.get(0).func_226277_ct_(), 1e-6);
        // Moving the player far off means only the break and the explosion can hatch the next two
        // Mi.
        c.run("tp 300 64 300");
        c.run("set minfested_rock 5 63 5");
        c.run("break 5 63 5");
        assertEquals(2, all(c, EntityMi.class).size());
        c.run("set minfested_rock 8 63 8");
        // A power-1 explosion centred on the infested rock hatches the third Mi.
        c.world.func_217385_a(null, 8.5, 63.5, 8.5, 1.0F, Explosion.Mode.BREAK);
        assertEquals(3, all(c, EntityMi.class).size());
    }

    @Test
    void miplantGrowsFromMiseedAndHatches() {
        Console c = Console.start();
        c.run("give miseed");
        // Using miseed on the block at y 63 plants the miplant one block above it.
        c.run("use 0 63 2");
        assertSame(ModBlocks.MIPLANT.get(), block(c, 0, 64, 2));
        // This runs up to 2000 random ticks, stopping once the plant is gone.
        for (int i = 0; i < 2000 && block(c, 0, 64, 2) == ModBlocks.MIPLANT.get(); i++) {
            randomTick(c, 0, 64, 2);
        }
        assertSame(Blocks.field_150350_a, block(c, 0, 64, 2));
        List<EntityMi> mis = all(c, EntityMi.class);
        assertEquals(1, mis.size());
        // The hatched Mi carries the Train weapon and stands at the plant's block centre, z 2.5.
        assertEquals("Train", mis.get(0).Weapon);
        assertEquals(2.5, mis.get(0).func_226281_cx_(), 1e-6);
    }

    @Test
    void miseedRefusesStoneAndTakesGrass() {
        Console c = Console.start();
        c.run("give miseed 2");
        c.run("set " + STONE + " 0 63 2");
        // A seed used on stone plants nothing; the second seed, used on untouched ground at 0 63
        // 3, takes.
        c.run("use 0 63 2");
        assertSame(Blocks.field_150350_a, block(c, 0, 64, 2));
        c.run("use 0 63 3");
        assertSame(ModBlocks.MIPLANT.get(), block(c, 0, 64, 3));
    }

    @Test
    void miplantInTheDarkNeverGrows() {
        Console c = away();
        c.run("set miplant 10 64 10");
        // Stone directly above the plant keeps it dark, so 200 ticks leave its age at 0.
        c.run("set " + STONE + " 10 65 10");
        for (int i = 0; i < 200; i++) {
            randomTick(c, 10, 64, 10);
        }
        assertEquals(0, (int) c.world.func_180495_p(pos(10, 64, 10)).func_177229_b(CropsBlock.AGE));
    }

    @Test
    void memorySoundOnBreakingForgottenOreAndSometimesFamiliarWood() {
        Console c = away();
        c.run("set forgottenore 10 63 0");
        // A single Forgotten ore break plays the memory music once.
        c.run("break 10 63 0");
        assertEquals(1, heard(c, "music_memory"));
        c.world.hostSounds.clear();
        // 40 rounds of one bloom break and one log break make 80 chances; the bounds accept any
        // count from 1 to 79.
        for (int i = 0; i < 40; i++) {
            c.run("set familiar_bloom 11 64 0");
            c.run("break 11 64 0");
            c.run("set familiar_log 12 64 0");
            c.run("break 12 64 0");
        }
        int n = heard(c, "music_memory");
        assertTrue(n > 0 && n < 80, "about one break in five: " + n);
    }

    // ---- Mi base blocks ----

    @Test
    void brokenMiCoreLeavesScaffoldingAround() {
        Console c = away();
        c.run("set mi_core 0 64 0");
        // Stones at offsets (2,1,2) and (-3,5,3) from the core become scaffolding; those at
        // (4,0,0) and (0,6,0) stay stone.
        c.run("set " + STONE + " 2 65 2");
        c.run("set " + STONE + " -3 69 3");
        c.run("set " + STONE + " 4 64 0");
        c.run("set " + STONE + " 0 70 0");
        c.run("break 0 64 0");
        assertSame(ModBlocks.MI_SCAFFOLDING.get(), block(c, 2, 65, 2));
        assertSame(ModBlocks.MI_SCAFFOLDING.get(), block(c, -3, 69, 3));
        assertSame(Blocks.field_150348_b, block(c, 4, 64, 0));
        assertSame(Blocks.field_150348_b, block(c, 0, 70, 0));
        assertSame(Blocks.field_150350_a, block(c, 0, 64, 0));
        // The ground block under the core is unchanged.
        assertSame(Blocks.field_196658_i, block(c, 0, 63, 0));
        assertEquals(2, count(c, ModBlocks.MI_SCAFFOLDING.get()));
    }

    @Test
    void brokenMiBeaconTakesItsPillarAndStack() {
        Console c = away();
        // The column from y 63 up is stone, two pillars, beacon, anchor, radar, then stone.
        c.run("set " + STONE + " 20 63 20");
        c.run("set mistrum_pillar 20 64 20");
        c.run("set mistrum_pillar 20 65 20");
        c.run("set mi_beacon 20 66 20");
        c.run("set mi_anchor 20 67 20");
        c.run("set mi_radar 20 68 20");
        c.run("set " + STONE + " 20 69 20");
        // Breaking the beacon clears y 64 to 68, everything between the two stones.
        c.run("break 20 66 20");
        for (int y = 64; y <= 68; y++) {
            assertSame(Blocks.field_150350_a, block(c, 20, y, 20), "y " + y);
        }
        assertSame(Blocks.field_150348_b, block(c, 20, 63, 20));
        assertSame(Blocks.field_150348_b, block(c, 20, 69, 20));
        // The radar drops as one item, while the pillars drop nothing.
        assertEquals(1, dropped(c, ModBlocks.MI_RADAR.get().func_199767_j()));
        assertEquals(0, dropped(c, ModBlocks.MISTRUM_PILLAR.get().func_199767_j()));
    }

    @Test
    void hurtMiCallsAScoutFromABeacon() {
        Console c = away();
        c.run("set mi_beacon 40 64 40");
        c.run("set mi_radar 40 65 40");
        // The Mi stands 3 blocks from the beacon and the player one block further; the player hits
        // it and then leaves.
        EntityMi mi = spawnMi(c, "spawn mi 43 64 40");
        c.run("tp 44 64 40");
        c.run("hit " + mi.func_145782_y());
        c.run("tp 300 64 300");
        // Within 25 ticks the beacon turns inactive and sends a second Mi, a Scout with a Spear.
        c.run("tick 25");
        assertSame(ModBlocks.MI_BEACON_INACTIVE.get(), block(c, 40, 64, 40));
        List<EntityMi> mis = all(c, EntityMi.class);
        assertEquals(2, mis.size());
        assertEquals("Scout", mis.get(1).MissionType);
        assertEquals("Spear", mis.get(1).Weapon);
    }

    @Test
    void beaconScoutRisesPastBlocksAtMostFive() {
        Console c = away();
        BlockMi_Beacon beacon = (BlockMi_Beacon) ModBlocks.MI_BEACON.get();
        c.run("set mi_beacon 40 64 40");
        c.run("set " + STONE + " 40 65 40");
        // Called directly, with stone one block above the beacon at y 64, the scout appears at y
        // 66, the first free block.
        beacon.spawnInfestation(c.world, pos(40, 64, 40), pos(40, 64, 40));
        assertEquals(66.0, all(c, EntityMi.class).get(0).func_226278_cu_(), 1e-6);
        // This direct spawn does not carry a Spear.
        assertNotEquals("Spear", all(c, EntityMi.class).get(0).Weapon);
        // With stone from y 65 up to 70 there is no free block; the scout still appears at y 69,
        // five above the beacon.
        for (int y = 66; y <= 70; y++) {
            c.run("set " + STONE + " 40 " + y + " 40");
        }
        beacon.spawnInfestation(c.world, pos(40, 64, 40), pos(40, 64, 40));
        assertEquals(69.0, all(c, EntityMi.class).get(1).func_226278_cu_(), 1e-6);
    }

    @Test
    void friendlyBeaconHandsOverWhatItGathered() {
        Console c = away();
        c.run("set friendly_beacon -20 64 0");
        // With no Home set, the use fails.
        assertTrue(c.run("use -20 64 0").contains("FAIL"), "no home");
        TileEntityFriendlyBeacon te = (TileEntityFriendlyBeacon) c.world.func_175625_s(pos(-20, 64, 0));
        te.Home = pos(-20, 64, 10);
        // 25 gathered gives 3 essence because the partial ten rounds up, and Obtains then resets
        // to 0.
        te.Obtains = 25;
        assertTrue(c.run("use -20 64 0").contains("SUCCESS"));
        assertEquals(3, dropped(c, ModItems.MI_ESSENCE.get()), "one per started ten");
        assertEquals(0, te.Obtains);
        // The drop appears at y 66, two blocks above the beacon.
        assertEquals(66.0, all(c, ItemEntity.class).get(0).func_226278_cu_(), 1e-6);
    }
}
