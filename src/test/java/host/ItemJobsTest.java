/*
 * Drives the mod's items through a text Console. Each test starts a fresh console, gives the
 * player an item and issues commands such as use, useon, useair, hit, tick and tooltip. It then
 * checks entity fields, the held stack's NBT, world entities, blocks and recorded sounds. The
 * shared helpers make any error reply fail the test, turn spawn replies into entities, and diff
 * the world's entity list before and after a use to find what that use created. Outcomes such as
 * SUCCESS, PASS, CONSUME, FAIL and cooling down are read from the reply text.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static host.Scenes.byId;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import block.TileEntityFriendlyBeacon;
import block.TileEntityFriendlyCore;
import entities.EntityBombimi;
import entities.EntityLegacian;
import entities.EntityMi;
import entities.EntityPlane;
import entities.EntityTrain;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.registries.ForgeRegistries;

// The player's items, run through the console: orders, transceivers, recruits, spawning items,
// use-on-block items, weapons and armour, tooltips.
class ItemJobsTest {
    /**
     * Captures the number in a spawn reply, so "spawned #12" yields 12, which spawnAny hands to
     * byId.
     */
    private static final Pattern SPAWNED = Pattern.compile("spawned #(\\d+)");

    /**
     * Fails the test when the reply is an error, whether on its first line or on any later line.
     * Otherwise the reply is returned so callers can look for SUCCESS, PASS, CONSUME or other
     * markers.
     */
    private static String run(Console c, String line) {
        String r = c.run(line);
        assertFalse(r.startsWith("error") || r.contains("\nerror"), line + " -> " + r);
        return r;
    }

    /**
     * The cast only suits spawn lines whose kind is an EntityMi; other kinds, such as legacian, go
     * through spawnAny.
     */
    private static EntityMi spawn(Console c, String line) {
        return (EntityMi) spawnAny(c, line);
    }

    private static Entity spawnAny(Console c, String line) {
        // The spawn prefix is added here, so "mi 3 64 0 tame" becomes "spawn mi 3 64 0 tame".
        // find, rather than matches, locates the id anywhere in the reply.
        Matcher m = SPAWNED.matcher(run(c, "spawn " + line));
        assertTrue(m.find());
        return byId(c, Integer.parseInt(m.group(1)));
    }

    private static String useOn(Console c, Entity e, String more) {
        // Builds a useon command from the value func_145782_y gives for the entity. The extra text
        // is appended as it is, so callers pass a leading space as in " sneak", or an empty
        // string.
        return run(c, "useon " + e.func_145782_y() + more);
    }

    private static Item item(String name) {
        // A name without a namespace is taken as a mimedex one, so "mistrum" looks up
        // mimedex:mistrum, while a name with a colon is used unchanged.
        return ForgeRegistries.ITEMS.hostGet(new ResourceLocation(name.contains(":") ? name : "mimedex:" + name));
    }

    private static String type(Entity e) {
        // Returns the registry key of the entity's type as text, such as mimedex:tonk, to compare
        // against the expected kind.
        return ForgeRegistries.ENTITIES.hostKeyOf(e.func_200600_R()).toString();
    }

    private static ItemStack hand(Console c) {
        // Reads the stack on each call, so it reflects items given or used up by earlier commands.
        return c.player.func_184614_ca();
    }

    private static CompoundNBT tag(Console c) {
        // The CompoundNBT of the held stack, where orders and transceivers keep values such as
        // TargetX, TargetZ and TypeComm.
        return hand(c).func_196082_o();
    }

    private static int amp(LivingEntity e, Effect effect) {
        // Scans the active effects for the one asked for and returns its amplifier. -1 means the
        // effect is absent, which tests use to show nothing was applied, while 0 is the first
        // level.
        for (EffectInstance i : e.getHostEffects()) {
            if (i.getEffect() == effect) {
                return i.getAmplifier();
            }
        }
        return -1;
    }

    private static List<Entity> newSince(Console c, Set<Entity> before) {
        // Copies the current entity list and removes the snapshot, leaving only the entities added
        // since. An entity that left the world in between is simply absent and is not reported.
        List<Entity> r = new ArrayList<>(c.world.getHostEntities());
        r.removeAll(before);
        return r;
    }

    private static boolean dropped(Console c, String name) {
        // True when any ItemEntity in the world holds the named item, resolved through item(), so
        // a bare name means the mimedex one.
        return c.world.getHostEntities().stream().anyMatch(e -> e instanceof ItemEntity && ((ItemEntity) e).hostStack().func_77973_b() == item(name));
    }

    private static boolean sound(Console c, String name) {
        // Matches by prefix under mimedex:item., so "mi_yes" matches any recorded sound id that
        // starts with mimedex:item.mi_yes.
        return c.world.hostSounds.stream().anyMatch(s -> s.startsWith("mimedex:item." + name));
    }

    // ---- orders ----

    @Test
    void ordersStoreTheirTargetsAndCommandAnOwnedMi() {
        Console c = Console.start();
        // The Mi is tame, because orders only take effect on owned ones, as the next test shows
        // with a stranger.
        EntityMi mi = spawn(c, "mi 3 64 0 tame");
        String[][] onePoint = {{"order_point", "Point"}, {"order_guard", "Guard"}, {"order_alarm", "Alarm"}, {"order_operate", "Operate"}};
        for (String[] o : onePoint) {
            run(c, "give " + o[0]);
            // A sneaking use on a block stores that block as the order's target in the held stack.
            // Only TargetZ is checked here, expecting the 7 of 5 63 7.
            run(c, "use 5 63 7 sneak");
            assertEquals(7, tag(c).func_74762_e("TargetZ"), o[0]);
            // Sounds are cleared so that the mi_yes check below can only be met by this useon.
            c.world.hostSounds.clear();
            assertTrue(useOn(c, mi, "").contains("SUCCESS"), o[0]);
            // Each order overwrites the previous objective, so Point, Guard, Alarm and Operate are
            // seen in turn on the same Mi.
            assertEquals(o[1], mi.Objective);
            assertEquals(new BlockPos(5, 63, 7), mi.ObjectiveTarget);
            assertTrue(sound(c, "mi_yes"), o[0]);
        }
        for (String o : new String[] {"order_patrol", "order_wall"}) {
            run(c, "give " + o);
            // Two sneaking uses record two corners: the first becomes ObjectiveTarget and the
            // second ObjectiveTarget2.
            run(c, "use 4 63 4 sneak");
            run(c, "use 9 63 2 sneak");
            useOn(c, mi, "");
            assertEquals(new BlockPos(4, 63, 4), mi.ObjectiveTarget, o);
            assertEquals(new BlockPos(9, 63, 2), mi.ObjectiveTarget2, o);
        }
        // order_wall ran last in the loop, so Wall is the objective left.
        assertEquals("Wall", mi.Objective);
        c.player.field_70177_z = 90; // facing west
        for (String[] o : new String[][] {{"order_path", "Path"}, {"order_tunnel", "Tunnel"}, {"order_scout", "Scout"}}) {
            run(c, "give " + o[0]);
            run(c, "use 2 63 6 sneak");
            // Progress is set to 5 before each order so the check below proves the order resets it
            // to 0.
            mi.ObjectiveProgress = 5;
            useOn(c, mi, "");
            assertEquals(o[1], mi.Objective);
            assertEquals(new BlockPos(2, 63, 6), mi.ObjectiveTarget);
            // Each of these orders copies the 90 written to field_70177_z above into
            // ObjectiveDirection.
            assertEquals(90f, mi.ObjectiveDirection, o[0]);
            assertEquals(0, mi.ObjectiveProgress);
        }
        run(c, "give order_follow");
        useOn(c, mi, "");
        assertEquals("Follow", mi.Objective);
        // Follow takes no target, so the earlier Scout target is cleared to null.
        assertNull(mi.ObjectiveTarget);
        // Movement is switched off first so the test can see order_nothing turn allowMove back on,
        // together with canAttack, while clearing the objective.
        mi.allowMove = false;
        run(c, "give order_nothing");
        useOn(c, mi, "");
        assertNull(mi.Objective);
        assertTrue(mi.allowMove && mi.canAttack);
    }

    @Test
    void ordersIgnoreStrangersSneakClicksAndOperateOnlyConfirmsMachines() {
        Console c = Console.start();
        // Untamed, so not the player's: orders must PASS on it and leave Objective null.
        EntityMi stranger = spawn(c, "mi 3 64 0");
        EntityMi mine = spawn(c, "mi 5 64 0 tame");
        run(c, "give order_guard");
        run(c, "use 5 63 5 sneak");
        assertTrue(useOn(c, stranger, "").contains("PASS"));
        assertNull(stranger.Objective);
        // A sneaking useon also passes and sets nothing, even on an owned Mi.
        assertTrue(useOn(c, mine, " sneak").contains("PASS"));
        assertNull(mine.Objective);
        run(c, "give order_operate");
        // With order_operate, a sneaking use on a plain block passes yet still records the target,
        // as the TargetX of 6 shows. On a mitopium_porter the same click reports SUCCESS.
        assertTrue(run(c, "use 6 63 6 sneak").contains("PASS"));
        assertEquals(6, tag(c).func_74762_e("TargetX"));
        run(c, "set mitopium_porter 7 64 7");
        assertTrue(run(c, "use 7 64 7 sneak").contains("SUCCESS"));
    }

    // ---- transceivers ----

    @Test
    void mitopiumTransceiverLearnsAStationAndSendsItsCrewsOrPlanes() {
        Console c = Console.start();
        // Three machines for three crews: a mortar and two controls stations, each to be operated
        // by its own tame Mi.
        run(c, "set mitopium_mortar 6 64 6");
        run(c, "set mitopium_controls 8 64 8");
        run(c, "set mitopium_controls 10 64 10");
        EntityMi gunner = spawn(c, "mi 3 64 0 tame");
        EntityMi pilot = spawn(c, "mi 5 64 5 tame");
        EntityMi other = spawn(c, "mi 9 64 9 tame");
        EntityMi idle = spawn(c, "mi 2 64 2 tame");
        run(c, "give order_operate");
        Object[][] crews = {{gunner, "6 64 6"}, {pilot, "8 64 8"}, {other, "10 64 10"}};
        // Sneak-using order_operate on a machine and then clicking the Mi assigns that machine to
        // it as its Operate target.
        for (Object[] crew : crews) {
            run(c, "use " + crew[1] + " sneak");
            useOn(c, (Entity) crew[0], "");
        }
        run(c, "give mitopium_transceiverg");
        // The idle Mi has no station, so the transceiver has nothing to learn and passes.
        assertTrue(useOn(c, idle, " sneak").contains("PASS"));
        useOn(c, gunner, " sneak");
        // Learning the gunner's mortar sets TypeComm to 1; below, a controls station gives 3 and a
        // plane gives 4.
        assertEquals(1, tag(c).func_74762_e("TypeComm"));
        c.player.field_70177_z = 90; // facing west: the mortar crew is sent 12 blocks ahead
        run(c, "useair");
        // The mortar crew is sent 12 blocks ahead of the player, from x 0 to 0 - 12 = -12 with y
        // and z kept. Only the crew of the learned station moves, so the pilot keeps a null
        // action.
        assertEquals(new BlockPos(-12, 64, 0), gunner.action);
        assertNull(pilot.action);

        run(c, "give mitopium_transceivero");
        useOn(c, pilot, " sneak");
        assertEquals(3, tag(c).func_74762_e("TypeComm"));
        // The controls crew is sent to the player's own position rather than ahead, so teleporting
        // to 20 64 20 makes that its action. Only the pilot's station was learned, so the other
        // controls crew stays without an action.
        run(c, "tp 20 64 20");
        run(c, "useair");
        assertEquals(new BlockPos(20, 64, 20), pilot.action);
        assertNull(other.action);

        // A tame plane is learned by clicking it directly, with no operate order.
        EntityPlane plane = (EntityPlane) spawn(c, "plane 12 64 0 tame");
        run(c, "give mitopium_transceiverp");
        useOn(c, plane, " sneak");
        assertEquals(4, tag(c).func_74762_e("TypeComm"));
        run(c, "tp 30 64 30");
        run(c, "useair");
        assertEquals(new BlockPos(30, 64, 30), plane.action);
    }

    @Test
    void emergencyTransceiverCallsOwnedMiToFollow() {
        Console c = Console.start();
        EntityMi mine = spawn(c, "mi 10 64 0 tame");
        EntityMi stranger = spawn(c, "mi 12 64 0");
        run(c, "give emergency_transceiver");
        // The Mi is called to the player's position, 4 64 4, not to the clicked block 4 63 4.
        run(c, "tp 4 64 4");
        assertTrue(run(c, "use 4 63 4").contains("SUCCESS"));
        assertEquals("Follow", mine.Objective);
        assertEquals(new BlockPos(4, 64, 4), mine.action);
        assertNull(stranger.Objective);
        assertTrue(sound(c, "sfx_transceiver"));
        assertTrue(run(c, "use 4 63 4").contains("PASS"), "those already following are not called again");
    }

    @Test
    void aggressionTransceiversSetAggroAndClearTargets() {
        Console c = Console.start();
        EntityMi mine = spawn(c, "mi 3 64 0 tame");
        EntityMi stranger = spawn(c, "mi 5 64 0");
        // The stranger's aggroID is set to 7 so the loop can show that transceivers leave unowned
        // Mi untouched.
        stranger.aggroID = 7;
        Object[][] kinds = {{"peace_transceiver", 1}, {"vigilance_transceiver", 0}, {"war_transceiver", 2}};
        for (Object[] k : kinds) {
            // Each round resets aggroID to 5 and passes the stranger to func_70624_b. Both the new
            // aggroID and the null from func_70638_az therefore come from this use: peace gives 1,
            // vigilance 0 and war 2.
            mine.aggroID = 5;
            mine.func_70624_b(stranger);
            run(c, "give " + k[0]);
            assertTrue(run(c, "use 0 63 0").contains("SUCCESS"));
            assertEquals(k[1], mine.aggroID, (String) k[0]);
            assertNull(mine.func_70638_az());
            assertEquals(7, stranger.aggroID);
        }
    }

    // ---- recruits ----

    @Test
    void recruitsChangeAnOwnedMisWeaponArmourAndColourOnce() {
        Console c = Console.start();
        EntityMi mi = spawn(c, "mi 3 64 0 tame");
        // Each row pairs a recruit item with the Weapon name it sets and the item id that must end
        // up in the slot read by func_184614_ca.
        String[][] weapons = {{"recruit_archer", "Bow", "minecraft:field_151031_f"}, {"recruit_legionnaire", "Spear", "mimedex:mistrum_spear"},
                {"recruit_legionnaire_t2", "SpearMiridium", "mimedex:miridium_spear"}, {"recruit_wizard", "Gem", "mimedex:mitopium_gem"},
                {"recruit_forgotten_art", "ForgottenArt", "mimedex:forgotten_blade"}};
        for (String[] w : weapons) {
            run(c, "give " + w[0]);
            // Recruits report CONSUME and leave the player's hand empty, so each round gives a
            // fresh one.
            assertTrue(useOn(c, mi, "").contains("CONSUME"), w[0]);
            assertEquals(w[1], mi.Weapon);
            assertSame(item(w[2]), mi.func_184614_ca().func_77973_b(), w[0]);
            assertTrue(hand(c).func_190926_b(), "the recruit is used up");
        }
        // The legionnaire rows put this shield in place, and it is still there after the wizard
        // and forgotten-art recruits that followed.
        assertSame(item("minecraft:field_185159_cQ"), mi.func_184592_cb().func_77973_b(), "legionnaires carry a shield");
        run(c, "give recruit_armor");
        useOn(c, mi, "");
        assertTrue(mi.MiridiumArmor);
        // Miridium armour brings both values read here to 25; forgotten armour later raises the
        // first to 35.
        assertEquals(25f, mi.func_110138_aP());
        assertEquals(25f, mi.func_110143_aJ());
        assertSame(item("miridium_plating"), mi.func_184582_a(EquipmentSlotType.HEAD).func_77973_b());
        run(c, "give recruit_forgotten_armor");
        useOn(c, mi, "");
        assertEquals(35f, mi.func_110138_aP());
        assertSame(item("forgotten_bricks"), mi.func_184582_a(EquipmentSlotType.HEAD).func_77973_b());
        // A second recruit_armor on a Mi in forgotten armour passes and leaves the 35 unchanged.
        run(c, "give recruit_armor");
        assertTrue(useOn(c, mi, "").contains("PASS"), "forgotten armour is not replaced");
        assertEquals(35f, mi.func_110138_aP());
        run(c, "give recruit_color_yellow");
        useOn(c, mi, "");
        // recruit_color_yellow is expected to give colour index 3.
        assertEquals(3, mi.getColor());
        EntityMi stranger = spawn(c, "mi 6 64 0");
        run(c, "give recruit_forgotten_art");
        // The Mi already holds the forgotten blade from the loop, so the same recruit passes. The
        // stranger passes as well, and the recruit stays in the player's hand.
        assertTrue(useOn(c, mi, "").contains("PASS"), "already wields it");
        assertTrue(useOn(c, stranger, "").contains("PASS"));
        assertFalse(hand(c).func_190926_b());
    }

    @Test
    void goobAndCommandoRecruitsTurnAMiplantIntoATameUnit() {
        Console c = Console.start();
        String[][] kinds = {{"recruit_goob", "mimedex:goob"}, {"recruit_commando", "mimedex:commando"}};
        for (String[] k : kinds) {
            // The miplant is placed again each round because a successful recruit turns its block
            // to air.
            run(c, "set miplant 8 64 8");
            run(c, "give " + k[0]);
            Set<Entity> before = new HashSet<>(c.world.getHostEntities());
            assertTrue(run(c, "use 8 64 8").contains("CONSUME"));
            // The unit is found by registry type among the entities this use added; get() fails
            // the test if none appeared.
            EntityTrain unit = (EntityTrain) newSince(c, before).stream().filter(e -> type(e).equals(k[1])).findFirst().get();
            assertSame(c.player, unit.getOwner());
            assertTrue(c.world.func_180495_p(new BlockPos(8, 64, 8)).isAir());
        }
        run(c, "give recruit_goob");
        // After the loop no miplant stands at 8 64 8, so a use on the block below it passes.
        assertTrue(run(c, "use 8 63 8").contains("PASS"));
    }

    // ---- spawning items ----

    @Test
    void spawnEggsSpawnTheirKindEquipped() {
        Console c = Console.start();
        // Each row gives the egg, the mimedex entity kind expected among the new entities, and the
        // Weapon it should carry; an empty Weapon means it is not checked.
        String[][] eggs = {{"spawnegg_mi", "mi", ""}, {"spawnegg_mi_leader", "mi", ""}, {"spawnegg_mi_leader_hunt", "mi", ""},
                {"spawnegg_mi_legionnaire", "mi", "Spear"}, {"spawnegg_mi_legionnaire_t2", "mi", "SpearMiridium"},
                {"spawnegg_mi_archer", "mi", "Bow"}, {"spawnegg_mi_rider", "mi", "Rider"}, {"spawnegg_mi_rider_archer", "mi", ""},
                {"spawnegg_mi_wizard", "mi", "Gem"}, {"spawnegg_mi_pistol", "mi", "Pistol"}, {"spawnegg_commando", "commando", "Bow"},
                {"spawnegg_goob", "goob", ""}, {"spawnegg_incinerator", "incinerator", ""}, {"spawnegg_tonk", "tonk", ""},
                {"spawnegg_billoo", "billoo", ""}, {"spawnegg_submirine", "submirine", ""}, {"spawnegg_carrymi", "carrymi", ""},
                {"spawnegg_plane", "plane", ""}, {"spawnegg_mi_friendly", "mi", ""}};
        int x = 0;
        for (String[] egg : eggs) {
            // Each egg lands at its own x: 4, 8, 12 and so on.
            x += 4;
            run(c, "give " + egg[0]);
            Set<Entity> before = new HashSet<>(c.world.getHostEntities());
            assertTrue(run(c, "use " + x + " 63 10").contains("CONSUME"), egg[0]);
            List<Entity> made = newSince(c, before);
            // The first new entity of the expected kind is taken. Riders and crew members are also
            // in made, which the passenger check below relies on.
            EntityMi mi = (EntityMi) made.stream().filter(e -> type(e).equals("mimedex:" + egg[1])).findFirst().get();
            if (!egg[2].isEmpty()) {
                assertEquals(egg[2], mi.Weapon, egg[0]);
            }
            // Every passenger listed by func_184188_bt must be among the entities this use added,
            // so an egg that builds a crew has to put it in the world.
            for (Entity p : mi.func_184188_bt()) {
                assertTrue(made.contains(p), egg[0] + ": its crew is in the world");
            }
            if (egg[0].contains("leader")) {
                assertTrue(mi.patrolLeader);
            }
            if (egg[0].equals("spawnegg_mi_leader_hunt")) {
                assertEquals("Hunt", mi.MissionType);
                assertEquals(40f, mi.func_110138_aP());
            }
            if (egg[0].contains("rider")) {
                assertEquals("mimedex:loon", type(mi.func_184187_bx()));
            }
            // Only the friendly egg yields a Mi owned by the player, and every other egg yields
            // one that is not; the assertion checks both directions.
            assertEquals(egg[0].equals("spawnegg_mi_friendly"), mi.getOwner() == c.player, egg[0]);
            assertTrue(hand(c).func_190926_b());
        }
    }

    @Test
    void hullsDeployTameVehiclesAndMountOwnedOnes() {
        Console c = Console.start();
        run(c, "give tonk_hull");
        // Hulls deploy only on a sneaking use.
        assertTrue(run(c, "use 5 63 5").contains("PASS"), "a plain use deploys nothing");
        Set<Entity> before = new HashSet<>(c.world.getHostEntities());
        run(c, "use 5 63 5 sneak");
        // One new entity is expected, so the first one found is taken as the tonk.
        EntityMi tonk = (EntityMi) newSince(c, before).get(0);
        assertEquals("mimedex:tonk", type(tonk));
        assertSame(c.player, tonk.getOwner());
        run(c, "give tonk_turret");
        // The turret item used on the owned tonk mounts a tonk_turret as its first passenger.
        assertTrue(useOn(c, tonk, "").contains("SUCCESS"));
        Entity turret = tonk.func_184188_bt().get(0);
        assertEquals("mimedex:tonk_turret", type(turret));
        // The reverse case: a hull used on a lone turret puts the turret inside a new tonk, read
        // back through func_184187_bx.
        EntityMi lone = spawn(c, "tonk_turret 20 64 0 tame");
        run(c, "give tonk_hull");
        useOn(c, lone, "");
        assertEquals("mimedex:tonk", type(lone.func_184187_bx()));
        EntityMi mi = spawn(c, "mi 8 64 0 tame");
        run(c, "give loon_hull");
        useOn(c, mi, "");
        assertEquals("mimedex:loon", type(mi.func_184187_bx()));
        EntityMi carrymi = spawn(c, "carrymi 12 64 0 tame");
        // The carrymi's spawned passengers are dismounted first, so the plane from plane_hull
        // becomes passenger 0.
        carrymi.func_184188_bt().forEach(p -> p.func_184210_p());
        run(c, "give plane_hull");
        useOn(c, carrymi, "");
        assertEquals("mimedex:plane", type(carrymi.func_184188_bt().get(0)));
        // Vehicles and turrets made by hull items must also be in the world's entity list, not
        // only linked by riding.
        assertTrue(c.world.getHostEntities().containsAll(List.of(turret, lone.func_184187_bx(), mi.func_184187_bx())));
    }

    @Test
    void wrenchTurnsAnOwnedFullHealthVehicleBackIntoItsHull() {
        Console c = Console.start();
        EntityMi sub = spawn(c, "submirine 4 64 4 tame");
        EntityMi hurt = spawn(c, "billoo 8 64 4 tame");
        // Health is set 5 below its maximum, so the billoo counts as damaged and the wrench passes
        // on it.
        hurt.func_70606_j(hurt.func_110138_aP() - 5);
        run(c, "give metallium_wrench");
        assertTrue(useOn(c, hurt, "").contains("PASS"));
        assertTrue(useOn(c, sub, "").contains("SUCCESS"));
        // The full-health submirine is removed and its hull is dropped as an item.
        assertFalse(sub.func_70089_S());
        assertTrue(hurt.func_70089_S());
        assertTrue(dropped(c, "submirine_hull"));
    }

    @Test
    void bombimiThrowsAGrenadeThenCoolsDown() {
        Console c = Console.start();
        // Three are given, so one throw leaves 2, and the next check shows the cooldown refuses a
        // second throw without using one up.
        run(c, "give bombimi 3");
        assertTrue(run(c, "useair").contains("CONSUME"));
        EntityBombimi b = (EntityBombimi) c.world.getHostEntities().stream().filter(e -> e instanceof EntityBombimi).findFirst().get();
        assertSame(c.player, b.getOwner());
        // field_72449_c of the vector func_213322_ci returns must exceed 0.5.
        assertTrue(b.func_213322_ci().field_72449_c > 0.5, "thrown the way the player looks");
        assertEquals(2, hand(c).func_190916_E());
        assertTrue(run(c, "useair").contains("cooling down"));
        assertEquals(2, hand(c).func_190916_E());
    }

    @Test
    void brokenStandardSummonsLegacians() {
        Console c = Console.start();
        run(c, "give broken_standard");
        run(c, "useair");
        // Summoned legacians are told apart by a fade of 2400, and the test accepts either 3 or 4
        // of them.
        long n = c.world.getHostEntities().stream().filter(e -> e instanceof EntityLegacian && ((EntityLegacian) e).fade == 2400).count();
        assertTrue(n == 3 || n == 4, "summoned " + n);
        assertFalse(hand(c).func_190926_b(), "the standard is kept");
        assertTrue(run(c, "useair").contains("cooling down"));
    }

    @Test
    void greatswordSneakUsedBecomesATameMiHoldingIt() {
        Console c = Console.start();
        run(c, "give metallium_greatsword");
        Set<Entity> before = new HashSet<>(c.world.getHostEntities());
        // A plain use passes; only a sneaking use turns the sword into a Mi.
        assertTrue(run(c, "use 3 63 3").contains("PASS"));
        assertTrue(run(c, "use 3 63 3 sneak").contains("CONSUME"));
        EntityMi mi = (EntityMi) newSince(c, before).get(0);
        assertSame(c.player, mi.getOwner());
        assertEquals("MetalliumGreatsword", mi.Weapon);
        assertEquals("Follow", mi.Objective);
        assertSame(item("metallium_greatsword"), mi.func_184614_ca().func_77973_b());
        // The sword in the new Mi's hand reports 10 from func_77952_i.
        assertEquals(10, mi.func_184614_ca().func_77952_i());
        assertTrue(hand(c).func_190926_b());
        run(c, "give metallium_greatsword");
        assertTrue(run(c, "use 4 63 4 sneak").contains("PASS"), "blocked while the fatigue lasts");
    }

    // ---- use-on-block items ----

    @Test
    void mistrumAndGemFeedTheFriendlyCoreAndWakeSentriesAndAltars() {
        Console c = Console.start();
        // An inactive sentry facing east; mistrum must turn it into tubian_sentry with the facing
        // kept.
        run(c, "set tubian_sentry_inactive 2 64 2 facing=east");
        run(c, "give mistrum 2");
        assertTrue(run(c, "use 2 64 2").contains("mimedex:tubian_sentry[facing=east]"));
        run(c, "set friendly_core 4 64 4");
        TileEntityFriendlyCore core = (TileEntityFriendlyCore) c.world.func_175625_s(new BlockPos(4, 64, 4));
        // Baselines are read first so the checks compare changes. One mistrum adds 3 resources,
        // and one use with a stack of two gems raises maxMi by 8 and maxSize by 2.
        int res = core.Resources, mi = core.maxMi, size = core.maxSize;
        // One mistrum went into the sentry, so this use spends the last one and empties the hand.
        run(c, "use 4 64 4");
        assertEquals(res + 3, core.Resources);
        assertTrue(hand(c).func_190926_b());
        run(c, "give mitopium_gem 2");
        run(c, "use 4 64 4");
        assertEquals(mi + 8, core.maxMi);
        assertEquals(size + 2, core.maxSize);
        run(c, "set mitopium_altar 6 64 6");
        // A use on the altar turns it into mistrum_pillar and drops ancient_mitopium.
        assertTrue(run(c, "use 6 64 6").contains("mimedex:mistrum_pillar"));
        assertTrue(dropped(c, "ancient_mitopium"));
    }

    @Test
    void ancientMitopiumAndShardTurnAThreeHighObeliskOnAndOff() {
        Console c = Console.start();
        run(c, "set tubian_obelisk 8 64 8");
        run(c, "set tubian_obelisk 8 65 8");
        run(c, "give ancient_mitopium");
        // Only two obelisk blocks are stacked, so the use passes.
        assertTrue(run(c, "use 8 65 8").contains("PASS"), "two blocks are not a column");
        run(c, "set tubian_obelisk 8 66 8");
        run(c, "use 8 66 8");
        // Activating the top of a three-block column switches all three to the active block. The
        // shard then switches them back and drops the ancient_mitopium.
        assertTrue(run(c, "blocks 8 64 8 8 66 8").contains("mimedex:tubian_obelisk_active: 3"));
        run(c, "give forgotten_shard");
        run(c, "use 8 66 8");
        assertTrue(run(c, "blocks 8 64 8 8 66 8").contains("mimedex:tubian_obelisk: 3"));
        assertTrue(dropped(c, "ancient_mitopium"));
    }

    @Test
    void memoryPurifiesATotemAndTheFragmentOpensAVault() {
        Console c = Console.start();
        run(c, "set familiar_core 10 64 10");
        run(c, "set familiar_core 10 65 10");
        run(c, "set tubian_totem 10 66 10");
        run(c, "give memory");
        // The totem stands on two familiar cores, and the use turns it into tubian_totem_pure.
        assertTrue(run(c, "use 10 66 10").contains("mimedex:tubian_totem_pure"));
        run(c, "set memory_vault 12 65 12");
        run(c, "set memory_vault 12 64 12");
        run(c, "give fragment_of_resistance");
        run(c, "use 12 65 12");
        // The fragment used on the upper vault clears both vault blocks, so the blocks command
        // counts 0, and it starts the encounter music.
        assertTrue(run(c, "blocks 12 64 12 12 65 12").startsWith("0 blocks"));
        assertTrue(sound(c, "music_encounter"));
    }

    @Test
    void homestoneBindsToAFamiliarCoreAndBringsBack() {
        Console c = Console.start();
        run(c, "set familiar_core 10 64 10");
        run(c, "give familiar_homestone");
        EntityMi mi = spawn(c, "mi 3 64 0 tame");
        useOn(c, mi, "");
        assertEquals(new BlockPos(3, 64, 0), mi.func_233580_cy_(), "an unbound homestone moves nothing");
        assertTrue(run(c, "use 5 63 5 sneak").contains("FAIL"), "only a familiar core binds");
        run(c, "use 10 64 10 sneak");
        useOn(c, mi, "");
        // Once bound to the core at 10 64 10, clicking a Mi puts it one block above the core, at
        // 10 65 10.
        assertEquals(new BlockPos(10, 65, 10), mi.func_233580_cy_());
        run(c, "tick 50");
        int uses = 0;
        // The homestone is channelled by repeated uses until func_226277_ct_ reaches 10 or 40 uses
        // pass. More than 20 uses must be needed, and the player ends above the core, like the Mi.
        while (c.player.func_226277_ct_() < 10 && uses < 40) {
            run(c, "use 0 63 3");
            uses++;
        }
        assertTrue(uses > 20, "channelled " + uses);
        assertEquals(new BlockPos(10, 65, 10), c.player.func_233580_cy_());
    }

    @Test
    void controlStaffBindsACoreLinksBeaconsAndSendsMiToIt() {
        Console c = Console.start();
        run(c, "set friendly_core 20 64 20");
        run(c, "set friendly_beacon 22 64 22");
        run(c, "give control_staff");
        // The first sneaking use binds the staff to the core. The next one links the beacon, and
        // both sides record the link: the core lists the beacon in rom, and the beacon stores the
        // core as Home.
        run(c, "use 20 64 20 sneak");
        assertTrue(run(c, "use 22 64 22 sneak").contains("SUCCESS"));
        assertTrue(run(c, "use 22 64 22 sneak").contains("PASS"), "a beacon links once");
        TileEntityFriendlyCore core = (TileEntityFriendlyCore) c.world.func_175625_s(new BlockPos(20, 64, 20));
        TileEntityFriendlyBeacon beacon = (TileEntityFriendlyBeacon) c.world.func_175625_s(new BlockPos(22, 64, 22));
        assertEquals(List.of(new BlockPos(22, 64, 22)), core.rom);
        assertEquals(new BlockPos(20, 64, 20), beacon.Home);
        EntityMi mi = spawn(c, "mi 3 64 0 tame");
        // Clicking a Mi with the bound staff assigns it to the core: a FacilityGroup objective,
        // friendlyHome at the core, and membership in denizens.
        useOn(c, mi, "");
        assertEquals("FacilityGroup", mi.Objective);
        assertEquals(new BlockPos(20, 64, 20), mi.friendlyHome);
        assertTrue(core.denizens.contains(mi));
    }

    // ---- weapons and armour ----

    @Test
    void pistolShootsTheMiInItsConeWithSplashForBulletsAndNoneForNuggets() {
        // Two kinds of ammunition: miridium_bullet must splash onto nearby Mi and the other item
        // must not. Each round gets a fresh console, so every Mi starts at 20 health.
        String[][] ammo = {{"miridium_bullet", "splash"}, {"minecraft:field_191525_da", "none"}};
        for (String[] a : ammo) {
            Console c = Console.start();
            // Splash is judged by near losing some health but less than the target, and by behind,
            // at negative z, losing any health at all.
            EntityMi target = spawn(c, "mi 0 64 8 tame");
            EntityMi near = spawn(c, "mi 1 64 9 tame");
            EntityMi behind = spawn(c, "mi 3 64 -5 tame");
            run(c, "give miridium_pistol");
            // With no ammunition in the off-hand the shot fails and nobody is hurt.
            assertTrue(run(c, "useair").contains("FAIL"), "no ammunition");
            assertEquals(20f, target.func_110143_aJ());
            // The pistol is cleared to fire again with func_185145_a and 0 before the loaded shot.
            c.player.func_184811_cZ().func_185145_a(item("miridium_pistol"), 0);
            run(c, "offhand " + a[0]);
            run(c, "useair");
            assertTrue(c.player.func_184592_cb().func_190926_b(), "the round is spent");
            // One loaded shot costs the pistol 3 as read by func_77952_i and must leave the target
            // below 12 health.
            assertEquals(3, hand(c).func_77952_i());
            assertTrue(target.func_110143_aJ() < 12f, a[0] + ": " + target.func_110143_aJ());
            boolean splash = a[1].equals("splash");
            assertEquals(splash, near.func_110143_aJ() < 20f && near.func_110143_aJ() > target.func_110143_aJ(), a[0]);
            assertEquals(splash, behind.func_110143_aJ() < 20f, a[0]);
            assertTrue(run(c, "useair").contains("cooling down"));
        }
        Console c = Console.start();
        run(c, "give miridium_pistol");
        // Starting 2 short of the value from func_77958_k, the 3 that one shot costs passes that
        // limit, so the pistol breaks.
        hand(c).func_196085_b(hand(c).func_77958_k() - 2);
        run(c, "offhand miridium_bullet");
        run(c, "useair");
        assertTrue(hand(c).func_190926_b(), "worn out, it breaks");
    }

    @Test
    void bladePoisonsAndWarstaffBuffsTheWielderAndWeakensMi() {
        Console c = Console.start();
        EntityMi mi = spawn(c, "mi 0 64 2");
        LivingEntity legacian = (LivingEntity) spawnAny(c, "legacian 4 64 4");
        run(c, "give forgotten_blade");
        run(c, "hit " + legacian.func_145782_y());
        // A forgotten_blade hit gives the legacian field_76436_u at amplifier 0.
        assertEquals(0, amp(legacian, Effects.field_76436_u));
        run(c, "give tubian_pure_warstaff");
        run(c, "hit " + legacian.func_145782_y());
        assertEquals(-1, amp(legacian, Effects.field_76437_t), "only Mi are weakened");
        run(c, "hit " + mi.func_145782_y());
        // A warstaff hit on a Mi buffs the player with two effects and puts two on the Mi,
        // field_76421_d at amplifier 3.
        assertEquals(1, amp(c.player, Effects.field_76430_j));
        assertEquals(0, amp(c.player, Effects.field_76424_c));
        assertEquals(0, amp(mi, Effects.field_76437_t));
        assertEquals(3, amp(mi, Effects.field_76421_d));
    }

    @Test
    void prismWeakensUntamedMonstersAround() {
        Console c = Console.start();
        EntityMi wild = spawn(c, "mi 10 64 10");
        EntityMi mine = spawn(c, "mi 5 64 5 tame");
        run(c, "give tubian_prism");
        run(c, "useair sneak");
        assertEquals(-1, amp(wild, Effects.field_76437_t), "sneaking does nothing");
        run(c, "useair");
        // A plain use gives the untamed Mi two effects, while the owned Mi, nearer the player,
        // gets none.
        assertEquals(0, amp(wild, Effects.field_76437_t));
        assertEquals(1, amp(wild, Effects.field_76421_d));
        assertEquals(-1, amp(mine, Effects.field_76437_t));
        assertTrue(run(c, "useair").contains("cooling down"));
    }

    @Test
    void armourGivesAbsorptionBelowSixteenHealthByPiecesWorn() {
        // Each row gives a material, how many pieces are worn (taken from the start of pieces),
        // and the absorption amplifier expected at 10 health. Four metallium pieces give 1, two
        // give 0, one gives none, and three miridium pieces give 2.
        Object[][] sets = {{"metallium", 4, 1}, {"metallium", 2, 0}, {"metallium", 1, -1}, {"miridium", 3, 2}};
        String[] pieces = {"helmet", "chestplate", "leggings", "boots"};
        for (Object[] s : sets) {
            Console c = Console.start();
            for (int i = 0; i < (int) s[1]; i++) {
                run(c, "give " + s[0] + "_" + pieces[i]);
                // Using a held armour piece in the air wears it, so the next give starts with an
                // empty hand.
                run(c, "useair");
            }
            run(c, "tick 1");
            assertEquals(-1, amp(c.player, Effects.field_76444_x), "not at full health");
            // A health of 10 is below the sixteen threshold, so the next tick applies absorption.
            c.player.func_70606_j(10);
            run(c, "tick 1");
            assertEquals(s[2], amp(c.player, Effects.field_76444_x), s[0] + " x" + s[1]);
        }
    }

    // ---- tooltips ----

    @Test
    void everyTooltipReadsItsLinesFromTheLangFile() {
        Console c = Console.start();
        int shown = 0;
        // Every mimedex item is rendered with and without shift. Any text still holding "tooltip."
        // means a lang key went unresolved.
        for (String id : ForgeRegistries.ITEMS.hostEntries().keySet()) {
            if (!id.startsWith("mimedex:")) {
                continue;
            }
            for (String shift : new String[] {"", " shift"}) {
                String t = run(c, "tooltip " + id + shift);
                assertFalse(t.contains("tooltip."), id + shift + " -> " + t);
                // "(no tooltip)" replies are not counted, and more than 100 shown tooltips are
                // required.
                shown += t.equals("(no tooltip)") ? 0 : 1;
            }
        }
        assertTrue(shown > 100, "tooltips shown: " + shown);
        // Mistrum and the inactive totem show different text with shift, while friendly_core shows
        // the same text either way.
        assertNotEquals(run(c, "tooltip mistrum"), run(c, "tooltip mistrum shift"));
        assertNotEquals(run(c, "tooltip tubian_totem_inactive"), run(c, "tooltip tubian_totem_inactive shift"));
        assertEquals(run(c, "tooltip friendly_core"), run(c, "tooltip friendly_core shift"));
    }
}
