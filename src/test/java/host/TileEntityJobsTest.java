/*
 * Drives each block's tile entity through a Console test host. Tests set or place blocks by
 * command, write public fields directly (or private ones through setField), advance the world with
 * tick commands, and then check blocks, entities, sounds, inventory output and saved NBT. The
 * helpers spawnMi, facilityMi, base and workingBeacon build the shared setups that tests stack on
 * each other, and reloaded checks that a field survives a save and load. Each test builds its own
 * Console, so no world state carries from one test to the next.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static host.Scenes.all;
import static host.Scenes.away;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import block.ModBlocks;
import block.TileEntityDispatch;
import block.TileEntityDistress;
import block.TileEntityFriendlyBeacon;
import block.TileEntityFriendlyCore;
import block.TileEntityForgottenAltar;
import block.TileEntityForgottenCore;
import block.TileEntityRadar;
import block.TileEntityRax;
import block.TileEntityReactor;

import com.mimedex.ModSounds;

import entities.EntityCommando;
import entities.EntityGoob;
import entities.EntityLegacian;
import entities.EntityLoon;
import entities.EntityMi;
import entities.EntityRelicoid;
import entities.EntityTonk;
import entities.EntityTonkTurret;
import item.ModItems;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effects;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;

// The base tile entities, run through the console: place or set the block, tick, read the result.
class TileEntityJobsTest {

    // A Mi that stays where it is spawned: its movement speed is next to nothing.
    private static EntityMi spawnMi(Console c, String where) {
        // Takes the newest Mi as the last element that all returns, so callers that spawn several
        // Mi in a row depend on that ordering to get back the one just made.
        c.run("spawn mi " + where);
        List<EntityMi> mis = all(c, EntityMi.class);
        EntityMi mi = mis.get(mis.size() - 1);
        // The base value goes to a tiny non-zero number, so distances and facing checks in the
        // tests see the Mi where it was spawned for the whole tick count.
        mi.func_110148_a(Attributes.field_233821_d_).func_111128_a(1.0E-6);
        return mi;
    }

    /**
     * getDeclaredField searches only the runtime class itself, so a field declared on a superclass
     * makes this throw NoSuchFieldException. setAccessible is what lets private fields such as
     * Ammo and goalType be written.
     */
    private static void setField(Object o, String name, Object value) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    // ---- sentry ----

    @Test
    void sentryShootsTheMonsterInFrontForSixMagicDamage() {
        Console c = away();
        // Facing east points the sentry toward +x, so the Mi at x 6.5 stands in front of it.
        c.run("set tubian_sentry 0 64 0 facing=east");
        EntityMi mi = spawnMi(c, "6.5 64 0.5");
        c.run("tick 71");
        // An untouched Mi reads 20 elsewhere in this file, so 14 is exactly one hit of 6.
        assertEquals(14.0F, mi.func_110143_aJ(), 0.01F);
        assertSame(DamageSource.field_76376_m, mi.func_189748_bU());
        // The tile entity writes itself into an empty compound, and its Target entry must match
        // the id that func_110124_au reads from the Mi.
        CompoundNBT saved = c.world.func_175625_s(new BlockPos(0, 64, 0)).func_189515_b(new CompoundNBT());
        assertEquals(mi.func_110124_au(), saved.func_186857_a("Target"), "the target is kept for saves and clients");
    }

    @Test
    void sentryPassesOverTheNearestMonsterBehindItAndShootsTheOneInFront() {
        Console c = away();
        c.run("set tubian_sentry 0 64 0 facing=east");
        // From the block centre at x 0.5, the Mi behind is 3 blocks away and the one in front is
        // 7. The nearest candidate is therefore the wrong one, and it has to be skipped.
        EntityMi behind = spawnMi(c, "-2.5 64 0.5");
        EntityMi front = spawnMi(c, "7.5 64 0.5");
        c.run("tick 71");
        // 20 means the Mi behind was never hit, and 14 means the front one took the single shot.
        assertEquals(20.0F, behind.func_110143_aJ(), 0.01F);
        assertEquals(14.0F, front.func_110143_aJ(), 0.01F);
    }

    @Test
    void sentrySparesTameMiTrainUnitsAndMonstersBehindAWall() {
        Console c = away();
        c.run("set tubian_sentry 0 64 0 facing=east");
        // The tame suffix on the spawn command makes this Mi tame. The next Mi is spared only
        // because its Weapon is set to "Train".
        EntityMi tame = spawnMi(c, "4.5 64 0.5 tame");
        EntityMi train = spawnMi(c, "5.5 64 -1.5");
        train.Weapon = "Train";
        // Builds a stone wall ten wide and five high at z 3, from x -3 to 6 and y 63 to 67,
        // between the sentry and the Mi at z 8.5.
        for (int y = 63; y <= 67; y++) {
            for (int x = -3; x <= 6; x++) {
                c.run("set minecraft:field_150348_b " + x + " " + y + " 3");
            }
        }
        EntityMi walled = spawnMi(c, "3.5 64 8.5");
        c.run("tick 71");
        for (EntityMi mi : new EntityMi[] {tame, train, walled}) {
            assertEquals(20.0F, mi.func_110143_aJ(), 0.01F);
        }
    }

    @Test
    void sentryOutOfAmmunitionTurnsInactiveKeepingItsFacing() throws ReflectiveOperationException {
        Console c = away();
        c.run("set tubian_sentry 0 64 0 facing=south");
        // Ammo is private, so it is zeroed by reflection before any target shows up.
        setField(c.world.func_175625_s(new BlockPos(0, 64, 0)), "Ammo", 0);
        // At z 5.5 the Mi is in front of a south-facing sentry, which gives the sentry a reason to
        // fire with nothing left.
        spawnMi(c, "0.5 64 5.5");
        c.run("tick 142");
        // The block id changes to the inactive variant while the facing property keeps the south
        // value it was set with.
        assertEquals("0 64 0: mimedex:tubian_sentry_inactive[facing=south]", c.run("block 0 64 0"));
    }

    // ---- spore ----

    @Test
    void sporeSpawnsAScoutMiOnTopOnceAPlayerIsNearAndBreaksWithDrops() {
        Console c = Console.start();
        c.run("set misporeplant 3 64 0");
        c.run("tick 400");
        List<EntityMi> mis = all(c, EntityMi.class);
        // Only one Mi appears across all 400 ticks, which also confirms the spore does not keep
        // spawning.
        assertEquals(1, mis.size());
        assertEquals("Scout", mis.get(0).MissionType);
        // 3.5 is the centre of the spore block's x, so the Mi appeared on top of the spore rather
        // than beside it.
        assertEquals(3.5, mis.get(0).func_226277_ct_(), 0.01);
        assertTrue(c.run("entities").contains("item 1 mimedex:mispore"));
        // The spore block becomes air, and its drop shows up as a single mispore item entity.
        assertEquals("3 64 0: minecraft:field_150350_a", c.run("block 3 64 0"));
    }

    @Test
    void sporeWaitsWhileThePlayerIsFar() {
        Console c = Console.start();
        c.run("set misporeplant 10 64 0");
        c.run("tick 480");
        // 480 ticks with no Mi means the spore's timer alone does not trigger a spawn; a nearby
        // player is also needed.
        assertTrue(all(c, EntityMi.class).isEmpty());
        // The teleport puts the player 4 blocks from the spore, and one Mi follows within 80
        // ticks.
        c.run("tp 10 64 4");
        c.run("tick 80");
        assertEquals(1, all(c, EntityMi.class).size());
    }

    // ---- scaffolding ----

    @Test
    void scaffoldingStaysNearAMiAndGoesWhereNoneIs() {
        Console c = away();
        c.run("set mi_scaffolding 0 64 0");
        // The second scaffolding sits 30 blocks away, far from the one Mi spawned 2.5 blocks off
        // the first.
        c.run("set mi_scaffolding 30 64 0");
        spawnMi(c, "2.5 64 0.5");
        c.run("tick 100");
        assertTrue(c.run("block 0 64 0").contains("mimedex:mi_scaffolding"));
        // Only the scaffolding with no Mi nearby turns to air.
        assertEquals("30 64 0: minecraft:field_150350_a", c.run("block 30 64 0"));
    }

    // ---- distress beacon ----

    @Test
    void distressBeaconDropsFourLoonRidersOneALeaderThenGoesInactive() {
        Console c = away();
        c.run("set mi_beacon_distress 5 64 5");
        TileEntityDistress te = (TileEntityDistress) c.world.func_175625_s(new BlockPos(5, 64, 5));
        c.run("tick 1");
        // One host entity after the first tick means the beacon has not dropped anything yet.
        assertTrue(c.world.getHostEntities().size() == 1, "nothing before the countdown ends");
        // Count is forced to 1 so the drop happens on the very next tick instead of after the full
        // countdown.
        te.Count = 1;
        c.run("tick 1");
        List<EntityMi> riders = new ArrayList<>();
        for (EntityMi mi : all(c, EntityMi.class)) {
            // The Loons are the mounts, so they are filtered out and only the riders are counted.
            if (!(mi instanceof EntityLoon)) {
                riders.add(mi);
            }
        }
        assertEquals(4, riders.size());
        int leaders = 0;
        for (EntityMi mi : riders) {
            assertTrue(mi.func_184187_bx() instanceof EntityLoon, "rides a Loon");
            // Each mount is checked against y 84, within 1, which is 20 above the beacon.
            assertEquals(84.0, mi.func_184187_bx().func_226278_cu_(), 1.0);
            assertEquals("Hunt", mi.MissionType);
            leaders += mi.isPatrolLeader() ? 1 : 0;
        }
        // Of the four Hunt riders, exactly one is a patrol leader.
        assertEquals(1, leaders);
        assertTrue(c.run("block 5 64 5").contains("mimedex:mi_beacon_inactive"));
    }

    // ---- radar and rax ----

    @Test
    void radarSendsTwoSpearMiTowardAPlayerBetween15And100Blocks() {
        Console c = Console.start();
        c.run("set mi_radar 0 64 0");
        // 40 blocks from the radar falls inside the 15 to 100 window named by the test.
        c.run("tp 40 64 0");
        c.run("tick 3600");
        // Mi sent by these blocks are recognised by an Objective of "Point".
        List<EntityMi> mis = pointMi(c);
        assertEquals(2, mis.size());
        for (EntityMi mi : mis) {
            assertEquals("Spear", mi.Weapon);
            assertEquals(new BlockPos(40, 64, 0), mi.ObjectiveTarget);
        }
        TileEntityRadar radar = (TileEntityRadar) c.world.func_175625_s(new BlockPos(0, 64, 0));
        // A copy loaded from the radar's saved compound must hold the same Count as the radar
        // itself.
        assertEquals(radar.Count, reloaded(radar).Count, "the cooldown outlasts a save and load");
    }

    @Test
    void radarIgnoresPlayersTooNearOrTooFar() {
        Console c = Console.start();
        c.run("set mi_radar 0 64 0");
        // The second radar is about 200 blocks from the player at 10 64 0, and the first is 10
        // away. So one is too far and the other too near.
        c.run("set mi_radar 0 64 200");
        c.run("tp 10 64 0");
        c.run("tick 3600");
        assertTrue(pointMi(c).isEmpty(), "nobody sent");
    }

    @Test
    void raxSendsTwoSpearMiOnlyAfterGameTime48000() {
        Console c = Console.start();
        c.run("set mi_rax 0 64 0");
        // 120 blocks is beyond the radar's 100-block limit, yet the rax still sends Mi here once
        // the game time allows it.
        c.run("tp 120 64 0");
        c.run("tick 3600");
        // After 3600 ticks before the game time is moved, no Mi has been sent.
        assertTrue(pointMi(c).isEmpty(), "nothing before day two");
        // The jump in game time takes effect within a single tick.
        c.world.hostSetGameTime(48000);
        c.run("tick 1");
        List<EntityMi> mis = pointMi(c);
        assertEquals(2, mis.size());
        for (EntityMi mi : mis) {
            assertEquals("Spear", mi.Weapon);
            assertEquals(new BlockPos(120, 64, 0), mi.ObjectiveTarget);
        }
        TileEntityRax rax = (TileEntityRax) c.world.func_175625_s(new BlockPos(0, 64, 0));
        assertEquals(rax.Count, reloaded(rax).Count, "the cooldown outlasts a save and load");
    }

    // A fresh copy of te, read back from what te saves.
    @SuppressWarnings("unchecked")
    private static <T extends TileEntity> T reloaded(T te) {
        // Makes a new instance from the factory of te's own type, then loads te's saved compound
        // into it together with te's func_195044_w value. The copy only sees what te actually
        // writes.
        TileEntity copy = te.getType().func_200968_a();
        copy.func_230337_a_(te.func_195044_w(), te.func_189515_b(new CompoundNBT()));
        return (T) copy;
    }

    /**
     * Comparing from the literal means a Mi whose Objective is null is skipped rather than
     * throwing.
     */
    private static List<EntityMi> pointMi(Console c) {
        List<EntityMi> r = new ArrayList<>();
        for (EntityMi mi : all(c, EntityMi.class)) {
            if ("Point".equals(mi.Objective)) {
                r.add(mi);
            }
        }
        return r;
    }

    // ---- reactor and dispatch ----

    @Test
    void reactorBuildsItsShellAndPowerModulesOnItsFirstTick() {
        Console c = away();
        c.run("set mi_reactor 0 64 0");
        c.run("tick 1");
        // The query covers a 5 by 5 by 5 cube around the reactor and reports counts per block
        // type: 4 power modules, 8 bricks and 1 glass.
        String b = c.run("blocks -2 62 -2 2 66 2");
        assertTrue(b.contains("mimedex:mi_reactor_power: 4"), b);
        assertTrue(b.contains("mimedex:mistrum_brick: 8"), b);
        assertTrue(b.contains("mimedex:mitrean_glass: 1"), b);
        TileEntityReactor te = (TileEntityReactor) c.world.func_175625_s(new BlockPos(0, 64, 0));
        // The evacuation point is recorded 30 blocks straight above the reactor.
        assertEquals(new BlockPos(0, 94, 0), te.evacTo);
    }

    @Test
    void reactorCallsChargedDispatchWhenAPlayerComesNear() {
        Console c = away();
        c.run("set mi_reactor 0 64 0");
        // The dispatch sits 20 blocks east of the reactor, and the Mi it sends arrive near its own
        // x.
        c.run("set mi_dispatch 20 64 0");
        c.run("tick 103");
        // 103 ticks with no player near produce no call.
        assertTrue(all(c, EntityMi.class).isEmpty(), "no call with nobody near");
        c.run("tp 3 64 3");
        // With the player 3 blocks off on both x and z, the next 102 ticks bring two Commandos
        // headed for the reactor.
        c.run("tick 102");
        List<EntityMi> mis = all(c, EntityMi.class);
        assertEquals(2, mis.size());
        for (EntityMi mi : mis) {
            assertTrue(mi instanceof EntityCommando);
            assertEquals(new BlockPos(0, 64, 0), mi.ObjectiveTarget);
            // The effect field_204839_B must be active on each arriving Mi, and the assert message
            // names it as slow falling.
            assertTrue(mi.func_70644_a(Effects.field_204839_B), "slow falling");
            assertEquals(20.5, mi.func_226277_ct_(), 1.0);
        }
        c.run("tick 102");
        // A second 102-tick wait with the player still near adds nobody, so the dispatch fires
        // once and then holds its cooldown.
        assertEquals(2, all(c, EntityMi.class).size(), "the dispatch is spent");
        TileEntityDispatch dispatch = (TileEntityDispatch) c.world.func_175625_s(new BlockPos(20, 64, 0));
        assertEquals(dispatch.Count, reloaded(dispatch).Count, "the cooldown outlasts a save and load");
    }

    // A Mi of the reactor's facility, standing at x z, recorded by the reactor on its first tick.
    private static EntityMi facilityMi(Console c, String where) {
        EntityMi mi = spawnMi(c, where);
        mi.homereactor = new BlockPos(0, 64, 0);
        mi.MissionType = "Facility";
        // The tick must come after both fields are set; the reactor records the Mi as a denizen
        // during that tick.
        c.run("tick 1");
        return mi;
    }

    @Test
    void reactorRespawnsADeadFacilityMiFromStockOnce() {
        Console c = away();
        c.run("set mi_reactor 0 64 0");
        c.run("tick 1");
        TileEntityReactor te = (TileEntityReactor) c.world.func_175625_s(new BlockPos(0, 64, 0));
        EntityMi dead = facilityMi(c, "5.5 64 5.5");
        // The weapon is set before the death so that the reactor's stock counts the Mi as a Spear.
        dead.Weapon = "Spear";
        assertEquals(List.of(dead), te.denizens);
        // After func_174812_G, the reactor has already moved the Mi out of denizens and into
        // miSpears, with no tick in between.
        dead.func_174812_G();
        assertEquals(1, te.miSpears);
        assertTrue(te.denizens.isEmpty());
        // Within 102 ticks the reactor spends the stocked Spear to spawn a replacement that has
        // the same weapon, mission and home.
        c.run("tick 102");
        List<EntityMi> mis = all(c, EntityMi.class);
        assertEquals(1, mis.size());
        EntityMi mi = mis.get(0);
        assertEquals("Spear", mi.Weapon);
        assertEquals("Facility", mi.MissionType);
        assertEquals(new BlockPos(0, 64, 0), mi.homereactor);
        assertEquals(0, te.miSpears);
        // 20 more ticks pass to show the replacement is recorded once, not added again on each
        // tick.
        c.run("tick 20");
        assertEquals(List.of(mi), te.denizens, "the respawned Mi is recorded once");
    }

    @Test
    void reactorHoldsItsStockWhileAPlayerIsNear() {
        Console c = Console.start();
        // The player is teleported before the reactor is set, so the player is already near on its
        // first tick.
        c.run("tp 4 64 4");
        c.run("set mi_reactor 0 64 0");
        TileEntityReactor te = (TileEntityReactor) c.world.func_175625_s(new BlockPos(0, 64, 0));
        te.miNormals = 1;
        // 206 ticks with a normal Mi in stock spawn nothing, and the stock stays at 1.
        c.run("tick 206");
        assertTrue(all(c, EntityMi.class).isEmpty());
        assertEquals(1, te.miNormals);
    }

    @Test
    void reactorWithABrokenPowerModuleEvacuatesItsMiAndBlowsUpInStages() {
        Console c = away();
        c.run("set mi_reactor 0 64 0");
        c.run("tick 1");
        TileEntityReactor te = (TileEntityReactor) c.world.func_175625_s(new BlockPos(0, 64, 0));
        // Adds one room to the reactor's list; the later blasts happen in this room.
        te.rom.add(new BlockPos(20, 64, 20));
        EntityMi mi = facilityMi(c, "8.5 64 8.5");
        // Stone at 8 67 8 sits three blocks over the facility Mi and acts as the roof the assert
        // message refers to.
        c.run("set minecraft:field_150348_b 8 67 8");
        // 1 64 0 is one of the power modules, and breaking it starts the evacuation and the staged
        // blasts.
        c.run("break 1 64 0");
        c.run("tick 204");
        // The first blast has size 2 at two blocks above the reactor, and the message prints every
        // recorded sound if it is missing.
        assertTrue(c.world.hostSounds.contains("explosion 2.0 at 0.0 66.0 0.0"), c.world.hostSounds.toString());
        assertFalse(c.run("blocks -1 64 -1 1 64 1").contains("mi_reactor_power"), "modules gone");
        c.run("tick 20");
        // While the Mi is still running toward the reactor's evacTo, the reactor block stays in
        // place.
        assertEquals("Run", mi.Objective, "under a roof it is still running");
        assertEquals(new BlockPos(0, 94, 0), mi.ObjectiveTarget);
        assertTrue(c.run("block 0 64 0").contains("mimedex:mi_reactor"), "still there while the Mi run");
        // The sound log is cleared so that only the final blasts are counted below.
        c.world.hostSounds.clear();
        c.run("tick 600");
        int blasts = 0;
        for (String s : c.world.hostSounds) {
            blasts += s.startsWith("explosion 7.0") ? 1 : 0;
        }
        // Each recorded sound starting with "explosion 7.0" counts as one final blast, and exactly
        // four are expected.
        assertEquals(4, blasts, "four last blasts of size 7 in the one room");
        assertEquals("0 64 0: minecraft:field_150350_a", c.run("block 0 64 0"));
    }

    @Test
    void reactorWithoutRoomsRemovesItselfAtOnceAfterTheFirstBlast() {
        Console c = away();
        c.run("set mi_reactor 0 64 0");
        c.run("tick 1");
        // 0 64 1 holds a power module. With no room added, the reactor disappears within 205 ticks
        // of the module breaking.
        c.run("break 0 64 1");
        c.run("tick 205");
        assertEquals("0 64 0: minecraft:field_150350_a", c.run("block 0 64 0"));
    }

    // ---- friendly base ----

    private static TileEntityFriendlyCore core(Console c) {
        return (TileEntityFriendlyCore) c.world.func_175625_s(new BlockPos(0, 64, 0));
    }

    // A friendly core at 0 64 0 bound to the staff in hand, and tame Mi at the given spots assigned to it.
    private static List<EntityMi> base(Console c, String... spots) {
        // The player stands 12 blocks north of the core, and placing the core as the player is
        // what lets the sneak-use bind the staff to it.
        c.run("tp 0 64 -12");
        c.run("place friendly_core 0 64 0");
        c.run("give control_staff");
        c.run("use 0 64 0 sneak");
        List<EntityMi> mis = new ArrayList<>();
        for (String spot : spots) {
            EntityMi mi = spawnMi(c, spot + " tame");
            // The staff is used on each Mi by its func_145782_y id, and the Mi are returned in the
            // order of the spots given.
            c.run("useon " + mi.func_145782_y());
            mis.add(mi);
        }
        return mis;
    }

    @Test
    void controlStaffLinksABeaconAndAssignsTameMiToTheCore() {
        Console c = Console.start();
        EntityMi mi = base(c, "2.5 64 2.5").get(0);
        c.run("place friendly_beacon 8 64 0");
        // The sneak-use on a beacon links it to the core the staff is bound to, and the console
        // reports SUCCESS.
        assertTrue(c.run("use 8 64 0 sneak").contains("SUCCESS"));
        TileEntityFriendlyCore core = core(c);
        assertEquals(List.of(new BlockPos(8, 64, 0)), core.rom);
        assertEquals(new BlockPos(0, 64, 0), ((TileEntityFriendlyBeacon) c.world.func_175625_s(new BlockPos(8, 64, 0))).Home);
        assertEquals("FacilityGroup", mi.Objective);
        assertEquals(new BlockPos(0, 64, 0), mi.friendlyHome);
        // Assigning a Mi puts it in the core's denizens, sets its friendlyHome to the core and
        // gives it the FacilityGroup objective.
        assertEquals(List.of(mi), core.denizens);
    }

    @Test
    void mistrumFeedsTheCoreAndAMitopiumGemRaisesItsCaps() {
        Console c = Console.start();
        base(c);
        c.run("give mistrum 2");
        c.run("use 0 64 0");
        c.run("give mitopium_gem");
        c.run("use 0 64 0");
        TileEntityFriendlyCore core = core(c);
        // The totals after both uses are checked: two mistrum and one gem bring Resources to 23,
        // maxMi to 48 and maxSize to 10.
        assertEquals(23, core.Resources);
        assertEquals(48, core.maxMi);
        assertEquals(10, core.maxSize);
        // The gem's use plays the poweron sound, which the inv output shows.
        assertTrue(c.run("inv").contains("sound: mimedex:item.sfx_poweron"));
    }

    @Test
    void friendlyCoreSendsAScoutGroupWhoseLeaderPlacesBeacons() {
        Console c = Console.start();
        List<EntityMi> mis = base(c, "2.5 64 2.5", "-2.5 64 2.5", "2.5 64 -2.5");
        for (EntityMi mi : mis) {
            // Their speed is raised back to 0.25 so the scouts can actually travel.
            mi.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.25);
        }
        c.run("tick 200");
        List<EntityMi> scouts = new ArrayList<>();
        for (EntityMi mi : mis) {
            if ("FacilityScout".equals(mi.Objective)) {
                scouts.add(mi);
            }
        }
        // Two of the three denizens become scouts and the third stays behind. The first scout
        // found is the leader, marked by the head item Items.field_196194_ej.
        assertEquals(2, scouts.size());
        EntityMi leader = scouts.get(0);
        assertTrue(leader.isFriendlyLeader);
        assertSame(Items.field_196194_ej, leader.func_184582_a(EquipmentSlotType.HEAD).func_77973_b());
        assertFalse(scouts.get(1).isFriendlyLeader);
        c.run("tick 1500");
        TileEntityFriendlyCore core = core(c);
        assertFalse(core.rom.isEmpty(), "the leader placed beacons");
        // Every position the core records must hold a friendly beacon whose Home is the core.
        for (BlockPos p : core.rom) {
            assertTrue(c.world.func_180495_p(p).func_203425_a(ModBlocks.FRIENDLY_BEACON.get()), p.toString());
            assertEquals(new BlockPos(0, 64, 0), ((TileEntityFriendlyBeacon) c.world.func_175625_s(p)).Home);
        }
    }

    @Test
    void friendlyCoreFillsAWeaponOrderForAnUnarmedDenizen() {
        Console c = Console.start();
        EntityMi mi = base(c, "2.5 64 2.5").get(0);
        // Putting one bow in stock is enough for a single tick to arm the unarmed denizen, and the
        // stock drops back to 0.
        core(c).miBows = 1;
        c.run("tick 1");
        assertEquals("Bow", mi.Weapon);
        assertSame(Items.field_151031_f, mi.func_184614_ca().func_77973_b());
        assertEquals(0, core(c).miBows);
    }

    @Test
    void friendlyCoreSendsAGroupToANewRoomWhichTheyMarkByItsType() throws ReflectiveOperationException {
        Console c = Console.start();
        List<EntityMi> mis = base(c, "2.5 64 2.5", "-2.5 64 2.5", "2.5 64 -2.5");
        c.run("place friendly_beacon 12 64 0");
        c.run("use 12 64 0 sneak");
        TileEntityFriendlyCore core = core(c);
        // goalType is private and is set by reflection to 2; this sends the group to the beacon
        // and gives the Mi facility ID 2.
        setField(core, "goalType", 2);
        c.run("tick 1");
        assertEquals(List.of(new BlockPos(12, 64, 0)), core.activeroms);
        // Only the first two of the three denizens are sent and checked.
        for (EntityMi mi : mis.subList(0, 2)) {
            assertEquals("FacilityGroup", mi.Objective);
            assertEquals(new BlockPos(12, 64, 0), mi.ObjectiveTarget);
            assertEquals(2, mi.friendlyFacilityID);
            mi.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.25);
        }
        c.run("tick 200");
        // Once the Mi reach the room, its type shows up as a mistrum brick above the beacon and a
        // TypeID of 2 on the beacon.
        assertTrue(c.run("block 12 65 0").contains("mimedex:mistrum_brick"), "the armory's mark");
        assertEquals(2, ((TileEntityFriendlyBeacon) c.world.func_175625_s(new BlockPos(12, 64, 0))).TypeID);
    }

    @Test
    void friendlyCoreRestaffsAnEmptyCommandoRoomKnownByTheDarkBrickAboveItsBeacon() throws ReflectiveOperationException {
        Console c = Console.start();
        List<EntityMi> mis = base(c, "2.5 64 2.5", "-2.5 64 2.5", "2.5 64 -2.5");
        c.run("place friendly_beacon 12 64 0");
        c.run("use 12 64 0 sneak");
        // The dark brick above the beacon lets the core recognise the room as a Commando room.
        c.run("set mistrum_darkbrick 12 65 0");
        TileEntityFriendlyCore core = core(c);
        // The room is already active, so goalType 3 restaffs it with the type given by the brick,
        // 7, instead of opening a new room.
        core.activeroms.add(new BlockPos(12, 64, 0));
        setField(core, "goalType", 3);
        c.run("tick 1");
        assertEquals(7, mis.get(0).friendlyFacilityID);
        assertEquals(new BlockPos(12, 64, 0), mis.get(0).ObjectiveTarget);
    }

    // A beacon at 12 64 0 of the core at 0 64 0, active, of the given type, with one tame Mi assigned
    // to it standing 13 blocks off (near enough to count, too far to rebuild the mark itself).
    private static TileEntityFriendlyBeacon workingBeacon(Console c, int type, String mark) {
        EntityMi mi = base(c, "12.5 64 13.5").get(0);
        c.run("place friendly_beacon 12 64 0");
        c.run("use 12 64 0 sneak");
        // The mark block sits right above the beacon, as in the restaffing test.
        c.run("set " + mark + " 12 65 0");
        core(c).activeroms.add(new BlockPos(12, 64, 0));
        mi.ObjectiveTarget = new BlockPos(12, 64, 0);
        mi.friendlyFacilityID = type;
        TileEntityFriendlyBeacon bec = (TileEntityFriendlyBeacon) c.world.func_175625_s(new BlockPos(12, 64, 0));
        // TypeID is set directly, so the beacon does not wait for a Mi to mark the room.
        bec.TypeID = type;
        return bec;
    }

    @Test
    void friendlyBeaconOfALumberRoomTurnsProductionIntoCoreResources() {
        Console c = Console.start();
        TileEntityFriendlyBeacon bec = workingBeacon(c, 1, "mimedex:mitrean_log");
        // A Production of 10 turns into 1 resource in a single tick: Resources goes from 10 to 11
        // and Production drops to 0.
        bec.Production = 10;
        core(c).Resources = 10;
        c.run("tick 1");
        assertEquals(0, bec.Production);
        assertEquals(11, core(c).Resources);
    }

    @Test
    void friendlyBeaconOfACommandoRoomTrainsATameCommandoWithABow() {
        Console c = Console.start();
        TileEntityFriendlyBeacon bec = workingBeacon(c, 7, "mimedex:mistrum_darkbrick");
        // A Production of 500 is spent in one tick on a single Commando.
        bec.Production = 500;
        c.run("tick 1");
        assertEquals(0, bec.Production);
        List<EntityCommando> commandos = all(c, EntityCommando.class);
        assertEquals(1, commandos.size());
        EntityCommando co = commandos.get(0);
        assertEquals("Bow", co.Weapon);
        assertSame(Items.field_151031_f, co.func_184614_ca().func_77973_b());
        // The trained Commando is owned by the player and has the core as its friendlyHome.
        assertSame(c.player, co.getOwner());
        assertEquals(new BlockPos(0, 64, 0), co.friendlyHome);
    }

    @Test
    void friendlyBeaconRightClickDropsWhatItGathered() {
        Console c = Console.start();
        c.run("place friendly_beacon 8 64 0");
        // A beacon that is not linked to a core refuses the use, and the console reports FAIL.
        assertTrue(c.run("use 8 64 0").contains("FAIL"), "no home, nothing to give");
        base(c);
        c.run("use 8 64 0 sneak");
        // The player holds stone when using the beacon without sneaking, so that use does not link
        // it again.
        c.run("give minecraft:field_150348_b");
        TileEntityFriendlyBeacon bec = (TileEntityFriendlyBeacon) c.world.func_175625_s(new BlockPos(8, 64, 0));
        bec.Obtains = 20;
        c.run("tp 8 64 -3");
        c.run("use 8 64 0");
        // Obtains of 20 does not pay out and is kept. At 25 it pays out 3 essence and drops to 0.
        assertEquals(20, bec.Obtains, "twenty is not enough");
        bec.Obtains = 25;
        c.run("use 8 64 0");
        int essence = 0;
        for (ItemEntity e : all(c, ItemEntity.class)) {
            // Stack sizes are summed across every item entity carrying MI_ESSENCE, so splitting
            // the drop into several stacks still adds up to 3.
            essence += e.hostStack().func_77973_b() == ModItems.MI_ESSENCE.get() ? e.hostStack().func_190916_E() : 0;
        }
        assertEquals(3, essence);
        assertEquals(0, bec.Obtains);
    }

    // ---- forgotten core ----

    @Test
    void forgottenCoreSpawnsRelicoidGuardsUpToItsFloorsCap() {
        Console c = away();
        c.run("set forgotten_core 0 64 0");
        c.run("set forgotten_core 40 64 0");
        ((TileEntityForgottenCore) c.world.func_175625_s(new BlockPos(0, 64, 0))).Floor = 2;
        c.run("tick 101");
        assertEquals(1, all(c, EntityRelicoid.class).size());
        c.run("tick 400");
        // After 101 ticks there is one guard, and after 400 more there are three, all from the
        // floor-2 core.
        assertEquals(3, all(c, EntityRelicoid.class).size(), "floor 2 keeps three; the floor-4 core none");
    }

    // ---- forgotten altar ----

    private static final BlockPos ALTAR = new BlockPos(0, 64, 5);

    @Test
    void forgottenAltarBlinksLitWhileNoRelicoidIsNear() {
        Console c = away();
        c.run("set forgotten_altar 0 64 5");
        // The lit property goes on after 200 ticks, off 40 ticks later and on again after 60 more.
        c.run("tick 200");
        assertTrue(c.run("block 0 64 5").contains("lit=true"));
        c.run("tick 40");
        assertTrue(c.run("block 0 64 5").contains("lit=false"));
        c.run("tick 60");
        assertTrue(c.run("block 0 64 5").contains("lit=true"));
        // The Relicoid stands about 25 blocks from the altar. One tick later the altar is unlit
        // and stays unlit for 300 ticks.
        c.run("spawn relicoid 20 64 20");
        c.run("tick 1");
        assertTrue(c.run("block 0 64 5").contains("lit=false"));
        c.run("tick 300");
        assertTrue(c.run("block 0 64 5").contains("lit=false"), "unlit while a Relicoid is near");
        c.run("use 0 64 5");
        // Using an unlit altar leaves field_208197_x false.
        assertTrue(c.run("block 0 64 5").contains("field_208197_x=false"), "an unlit altar does not start");
    }

    /**
     * Prices each Mi for the wave check. The Tonk check comes first, so a Tonk holding a Gem still
     * counts 45. Goob, Commando and Gem cost 25, Spear costs 12, and anything else costs 15.
     */
    private static int cost(EntityMi mi) {
        if (mi instanceof EntityTonk) {
            return 45;
        }
        if (mi instanceof EntityGoob || mi instanceof EntityCommando || "Gem".equals(mi.Weapon)) {
            return 25;
        }
        return "Spear".equals(mi.Weapon) ? 12 : 15;
    }

    @Test
    void forgottenAltarStartsAWaveThenSendsAMessenger() {
        Console c = Console.start();
        c.run("set forgotten_altar 0 64 5");
        c.run("tick 200");
        // The use returns the new block state, with lit and field_208197_x both true.
        assertTrue(c.run("use 0 64 5").contains("lit=true,field_208197_x=true"));
        // The player gets effect field_76440_q, named blindness in the message, and the threat
        // music plays.
        assertTrue(c.player.func_70644_a(Effects.field_76440_q), "blindness");
        assertTrue(c.run("inv").contains("sound: mimedex:item.music_threat"));
        c.run("tick 60");
        assertTrue(all(c, EntityMi.class).isEmpty(), "the wave comes on the 61st tick");
        c.run("tick 1");
        List<EntityLegacian> legacians = all(c, EntityLegacian.class);
        // ext is the number of Legacians beyond two, so it must fall between 0 and 2.
        int ext = legacians.size() - 2;
        assertTrue(ext >= 0 && ext <= 2, "two to four Legacians at floor 4: " + legacians.size());
        // For ext 0 this is round(0.6 × 1 × 110) = 66, for ext 1 it is 78, and for ext 2 it is 90.
        int pts = Math.round(0.6F * (0.7F + 0.3F) * (110 + ext * 20));
        int spent = 0;
        int leaders = 0;
        for (EntityMi mi : all(c, EntityMi.class)) {
            assertEquals("Hunt", mi.MissionType);
            if (mi.isPatrolLeader()) {
                leaders++;
                assertEquals("SpearMiridium", mi.Weapon);
            } else if (!(mi instanceof EntityTonkTurret)) {
                spent += cost(mi);
            }
        }
        assertEquals(1, leaders);
        // The spend may fall short of the points by at most 10 and go over by less than 45, the
        // price of a Tonk.
        assertTrue(pts - spent <= 10 && spent - pts < 45, "spent " + spent + " of " + pts);
        for (EntityMi mi : all(c, EntityMi.class)) {
            // Every wave Mi is removed with func_70106_y, so the wave counts as ended.
            mi.func_70106_y();
        }
        c.run("tick 41");
        // The wave's Legacians leave along with its Mi within 41 ticks.
        assertTrue(all(c, EntityLegacian.class).isEmpty(), "the wave's Legacians leave with its Mi; no messenger yet");
        c.run("tick 42");
        List<EntityLegacian> now = all(c, EntityLegacian.class);
        assertEquals(1, now.size(), "the messenger");
        // The messenger arrives within the next 42 ticks, with mission 2 and giveItem 0, and the
        // encounter music plays.
        assertEquals(2, now.get(0).mission);
        assertEquals(0, now.get(0).giveItem);
        assertTrue(c.run("inv").contains("sound: mimedex:item.music_encounter"));
    }

    @Test
    void deepestForgottenAltarSendsAnExpeditionFromTheCoreAbove() {
        Console c = Console.start();
        c.run("set forgotten_altar 0 64 5");
        c.run("set forgotten_core 0 99 5");
        TileEntityForgottenAltar altar = (TileEntityForgottenAltar) c.world.func_175625_s(ALTAR);
        // A Floor of 0, a core room at 0 99 5 and an entrance at 0 64 12 make this the deepest
        // altar, so it sends an expedition instead of a wave.
        altar.Floor = 0;
        altar.romos.add(new BlockPos(0, 99, 5));
        altar.entros = new BlockPos(0, 64, 12);
        c.run("tick 200");
        c.run("use 0 64 5");
        List<EntityMi> mis = all(c, EntityMi.class);
        assertFalse(mis.isEmpty());
        int leaders = 0;
        for (EntityMi mi : mis) {
            // Turrets are skipped because the expedition fields are checked only on the other Mi.
            if (mi instanceof EntityTonkTurret) {
                continue;
            }
            assertEquals("Expedition", mi.MissionType);
            assertEquals(ALTAR, mi.expeditionTarget);
            // Every expedition Mi starts at the core's height of 99 or higher.
            assertTrue(mi.func_226278_cu_() >= 99, "from the core room");
            leaders += mi.isPatrolLeader() ? 1 : 0;
        }
        assertEquals(1, leaders);
        assertTrue(all(c, EntityLegacian.class).isEmpty(), "no wave");
        // The tick command reports its count, and 61 ticks later one messenger Legacian is
        // present.
        assertTrue(c.run("tick 61").startsWith("ticked 61"));
        assertEquals(1, all(c, EntityLegacian.class).size(), "then the messenger");
    }

    // ---- totem and radio ----

    @Test
    void totemPlaysItsMusicEvery80Ticks() {
        Console c = away();
        c.run("set tubian_totem_pure 3 64 3");
        c.run("tick 79");
        // This read empties the sounds from the first 79 ticks. The later asserts depend on inv
        // listing only the sounds heard since the previous read.
        c.run("inv");
        c.run("tick 1");
        // The music is heard at the block centre, 3.5 64.5 3.5, on the 80th tick.
        assertTrue(c.run("inv").contains("sound: mimedex:item.music_totem at 3.5 64.5 3.5"));
        c.run("tick 79");
        // During the next 79 ticks no music_totem is heard, so it does not replay early.
        assertFalse(c.run("inv").contains("music_totem"));
    }

    @Test
    void poweredRadioPlaysItsQueuedSoundOnceThenStaticEvery160Ticks() {
        Console c = away();
        c.run("set mitopium_radio 6 64 6");
        // The second radio has nothing placed next to it, while the block set at 6 64 7 touches
        // the first radio.
        c.run("set mitopium_radio 9 64 9");
        c.run("set minecraft:field_150451_bX 6 64 7");
        EntityMi mi = spawnMi(c, "7.5 64 7.5");
        // The Mi stands between the two radios and queues MI_ALERT with the argument 2.
        mi.pingRadio(ModSounds.MI_ALERT.get(), 2);
        c.run("tick 159");
        c.run("inv");
        c.run("tick 1");
        String heard = c.run("inv");
        // The queued alert plays on the 160th tick and only at the radio at 6 64 6.
        assertTrue(heard.contains("sound: mimedex:item.mi_alert at 6.5 64.5 6.5"), heard);
        assertFalse(heard.contains("9.5 64.5 9.5"), "the unpowered radio is silent");
        c.run("tick 160");
        // After 160 more ticks the same radio plays static, because the queued sound is not
        // repeated.
        assertTrue(c.run("inv").contains("sound: mimedex:item.chatter_static at 6.5 64.5 6.5"));
    }
}
