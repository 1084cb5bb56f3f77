package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static host.Scenes.all;
import static host.Scenes.flat;
import static host.Scenes.heard;
import static host.Scenes.spawn;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import block.TileEntityRadio;
import com.mimedex.ModSounds;
import entities.EntityBilloo;
import entities.EntityBombimi;
import entities.EntityCarrymi;
import entities.EntityMi;
import entities.EntityPlane;
import entities.EntitySubmirine;
import entities.EntityTonk;
import entities.EntityTonkTurret;
import entities.EntityTorpimi;
import entities.ModEntities;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;

// The vehicles, through the console and the host world.
class VehicleJobsTest {

    // ---- helpers ----

    // the player spawns a tame vehicle from its hull item, sneak-using it on a block
    private static <T extends Entity> T hull(Console c, String item, int x, int y, int z, Class<T> k) {
        c.run("give " + item);
        // Only a "CONSUME" reply counts as the hull having been placed.
        String r = c.run("use " + x + " " + y + " " + z + " sneak");
        assertTrue(r.contains("CONSUME"), r);
        T last = null;
        // Takes the last entity of the class that all() lists.
        for (T e : all(c, k)) {
            last = e;
        }
        assertNotNull(last, c.run("entities"));
        return last;
    }

    /**
     * Saves the entity, writes one key, and loads it back. The key must match the name the entity
     * itself saves under.
     */
    private static void cargo(Entity e, String key, int n) {
        CompoundNBT nbt = e.saveHost();
        nbt.func_74768_a(key, n);
        e.loadHost(nbt);
    }

    private static int cargo(Entity e, String key) {
        return e.saveHost().func_74762_e(key);
    }

    private static void look(Console c, float yaw, float pitch) {
        c.player.field_70177_z = yaw;
        c.player.field_70125_A = pitch;
    }

    // water from (x0, 56, z0) to (x1, 63, z1), stone floor at 55 as the flat ground has
    private static void pool(Console c, int x0, int z0, int x1, int z1) {
        for (int x = x0; x <= x1; x++) {
            for (int z = z0; z <= z1; z++) {
                for (int y = 56; y <= 63; y++) {
                    c.world.func_180501_a(new BlockPos(x, y, z), Blocks.field_150355_j.func_176223_P(), 2);
                }
            }
        }
    }

    private static boolean inWater(Console c, Entity e) {
        return !c.world.func_204610_c(e.func_233580_cy_()).func_206888_e();
    }

    // ---- the tonk ----

    // The owner sets a turret on his tonk hull and drives it from the second seat, where he
    // looks, at 40% of its speed (0.08 a tick), 1.8 times faster with the miridium controller.
    @Test
    void ownerDrivesTonkBesideItsTurret() {
        Console c = Console.start();
        EntityTonk tonk = hull(c, "tonk_hull", 0, 63, 3, EntityTonk.class);
        c.run("give tonk_turret");
        // The first use on the tonk mounts the turret as passenger 0. The second use seats the
        // player.
        assertTrue(c.run("useon " + tonk.func_145782_y()).contains("SUCCESS"));
        assertTrue(tonk.func_184188_bt().get(0) instanceof EntityTonkTurret, c.run("entities"));
        assertTrue(c.run("useon " + tonk.func_145782_y()).contains("SUCCESS"));
        assertSame(c.player, tonk.func_184179_bs());
        look(c, -90.0F, 0.0F);
        double x0 = tonk.func_226277_ct_();
        c.run("tick 20");
        double plain = tonk.func_226277_ct_() - x0;
        // 20 ticks × 0.2 × 0.4 = 1.6 blocks along +x.
        assertEquals(20 * 0.2 * 0.4, plain, 0.05);
        // The hull was placed on block z 3, so its centre at 3.5 must not drift.
        assertEquals(3.5, tonk.func_226281_cx_(), 0.05);
        c.run("give miridium_controller");
        c.run("tick 20");
        // With the controller in the inventory, the second 20 ticks cover 1.8 times the first leg.
        assertEquals(1.8 * plain, tonk.func_226277_ct_() - x0 - plain, 0.05);
        assertSame(tonk, tonk.func_184188_bt().get(0).func_184187_bx());
    }

    // A wild tonk close to the player drops its pawns (pushed up, with the reinforce call),
    // storms arrows at him, and its turret shoots too.
    @Test
    void wildTonkDropsPawnsAndStormsArrows() {
        Console c = Console.start();
        EntityTonk tonk = spawn(c, "tonk 5 64 0", EntityTonk.class);
        Set<Entity> tonkArrows = new HashSet<>();
        boolean turretShot = false;
        boolean pawn = false;
        // The loop stops once a pawn, three tonk arrows and a turret shot have all been seen. The
        // cap is 200 ticks.
        for (int i = 0; i < 200 && !(pawn && tonkArrows.size() >= 3 && turretShot); i++) {
            c.run("tick");
            c.player.func_70606_j(20.0F);
            for (AbstractArrowEntity a : all(c, AbstractArrowEntity.class)) {
                if (a.getHostOwner() == tonk) {
                    tonkArrows.add(a);
                }
                turretShot |= a.getHostOwner() instanceof EntityTonkTurret;
            }
            for (EntityMi m : all(c, EntityMi.class)) {
                // The entity type must be exactly MI, and its upward motion must be above 0.3.
                pawn |= m.func_200600_R() == ModEntities.MI.get() && m.func_213322_ci().field_72448_b > 0.3;
            }
        }
        assertTrue(pawn, c.run("entities"));
        assertTrue(heard(c, "mi_reinforce"));
        assertTrue(tonkArrows.size() >= 3, "storm " + tonkArrows.size());
        assertTrue(turretShot);
    }

    // ---- air vehicles ----

    // A tame billoo seats six and no more; its owner in the first seat flies it along his look
    // at 0.3 a tick (0.6 with the controller), and every rider gets slow falling.
    @Test
    void billooCarriesSixWhereItsDriverLooks() {
        Console c = Console.start();
        EntityBilloo b = hull(c, "billoo_hull", 0, 63, 3, EntityBilloo.class);
        assertTrue(c.run("useon " + b.func_145782_y()).contains("SUCCESS"));
        List<EntityMi> riders = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            EntityMi m = spawn(c, "mi " + i + " 64 6", EntityMi.class);
            // Only mounts that succeed are kept. The sixth attempt must fail because the player
            // already takes a seat.
            if (m.func_184220_m(b)) {
                riders.add(m);
            }
        }
        // The player plus 5 Mi fill the 6 seats.
        assertEquals(5, riders.size());
        assertEquals(6, b.func_184188_bt().size());
        // A pitch of -30 aims up: cos 30 × 0.3 × 10 ≈ 2.6 along x and sin 30 × 0.3 × 10 = 1.5 up.
        look(c, -90.0F, -30.0F);
        double x0 = b.func_226277_ct_(), y0 = b.func_226278_cu_();
        c.run("tick 10");
        assertEquals(10 * 0.3 * Math.cos(Math.toRadians(30)), b.func_226277_ct_() - x0, 0.1);
        assertEquals(10 * 0.3 * 0.5, b.func_226278_cu_() - y0, 0.1);
        assertTrue(riders.get(4).func_70644_a(Effects.field_204839_B));
        assertTrue(c.player.func_70644_a(Effects.field_204839_B));
        c.run("give miridium_controller");
        double x1 = b.func_226277_ct_();
        c.run("tick 10");
        assertEquals(10 * 0.6 * Math.cos(Math.toRadians(30)), b.func_226277_ct_() - x1, 0.1);
    }

    // A wild billoo over the player drops its bombs (with the mortar call) and its Mi, who come
    // down on him with the descend tactic, until its cargo is spent.
    @Test
    void billooBombsAndDropsParatroopers() {
        Console c = Console.start();
        EntityBilloo b = spawn(c, "billoo 0 84 8", EntityBilloo.class);
        // Cargo is set through the saved data, the same way a loaded billoo would get it.
        cargo(b, "Bombs", 2);
        cargo(b, "Mis", 2);
        Set<Entity> bombs = new HashSet<>();
        Set<EntityMi> troopers = new HashSet<>();
        // Runs until both cargo counts reach 0, capped at 600 ticks.
        for (int i = 0; i < 600 && (cargo(b, "Bombs") > 0 || cargo(b, "Mis") > 0); i++) {
            c.run("tick");
            c.player.func_70606_j(20.0F);
            bombs.addAll(all(c, EntityBombimi.class));
            for (EntityMi m : all(c, EntityMi.class)) {
                if (m.Tactic == "Descend" && m.func_200600_R() == ModEntities.MI.get()) {
                    troopers.add(m);
                }
            }
        }
        assertEquals(0, cargo(b, "Bombs"), c.run("entities"));
        assertEquals(0, cargo(b, "Mis"), c.run("entities"));
        assertEquals(2, bombs.size());
        assertEquals(2, troopers.size());
        assertTrue(heard(c, "music_mortar") && heard(c, "music_note"));
        for (EntityMi m : troopers) {
            // Every trooper's descend target is the player's block position.
            assertEquals(c.player.func_233580_cy_(), m.TacticPos);
        }
    }

    // A surrendering squad leader calls an evacuation: a billoo comes down from 70 blocks up,
    // takes away the surrendered Mi near the pickup, then flies off out of the world.
    @Test
    void billooEvacuatesSurrenderedMi() {
        Console c = Console.start();
        c.run("tp 100 64 100");
        List<EntityMi> squad = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            EntityMi m = spawn(c, "mi " + (3 * i) + " 64 20", EntityMi.class);
            m.Tactic = "Surrender";
            // Only the leader's timer, at 30, runs out during the test. The others sit at 5000.
            m.TacticTimer = i == 0 ? 30 : 5000;
            m.TacticPos = new BlockPos(0, 64, 20);
            squad.add(m);
        }
        squad.get(0).setPatrolLeader(true);
        EntityBilloo b = null;
        for (int i = 0; i < 100 && b == null; i++) {
            c.run("tick");
            b = all(c, EntityBilloo.class).isEmpty() ? null : all(c, EntityBilloo.class).get(0);
        }
        assertNotNull(b, c.run("entities"));
        // The billoo first appears above y 125, within one block of the pickup column's centre.
        assertTrue(b.func_226278_cu_() > 125 && flat(b, 0.5, 20.5) < 1, c.run("entities"));
        boolean pickedUp = false;
        for (int i = 0; i < 1500 && b.func_70089_S(); i++) {
            c.run("tick");
            if (!pickedUp && squad.stream().noneMatch(Entity::func_70089_S)) {
                pickedUp = true;
                // When the last of the squad is gone, the billoo must be down below y 75.
                assertTrue(b.func_226278_cu_() < 75, c.run("entities"));
            }
        }
        assertTrue(pickedUp, c.run("entities"));
        assertFalse(b.func_70089_S(), c.run("entities"));
    }

    // An empty billoo flees only on an "Alone" mission (or badly hurt): it climbs away and is
    // gone; an empty scout billoo in good health stays.
    @Test
    void emptyBillooFleesOnItsMission() {
        Console c = Console.start();
        // With the player 300 blocks away, neither billoo has someone to attack.
        c.run("tp 300 64 300");
        EntityBilloo run = spawn(c, "billoo 0 140 0", EntityBilloo.class);
        EntityBilloo stay = spawn(c, "billoo 40 100 0", EntityBilloo.class);
        for (EntityBilloo b : List.of(run, stay)) {
            cargo(b, "Bombs", 0);
            cargo(b, "Mis", 0);
        }
        // Only "run" gets the "Alone" mission. "stay" keeps its default.
        run.MissionType = "Alone";
        c.run("tick 300");
        assertFalse(run.func_70089_S(), c.run("entities"));
        assertTrue(stay.func_70089_S());
    }

    // A wild plane makes strafing runs at the player: approach, then a burst of arrows (or a
    // bomb inside 9 blocks) with the strafe call, spending guns and bombs.
    @Test
    void wildPlaneStrafesAndBombs() {
        Console c = Console.start();
        EntityPlane p = spawn(c, "plane 0 84 30", EntityPlane.class);
        Set<Entity> arrows = new HashSet<>();
        boolean bomb = false;
        for (int i = 0; i < 800 && !(bomb && arrows.size() >= 6); i++) {
            c.run("tick");
            c.player.func_70606_j(20.0F);
            for (AbstractArrowEntity a : all(c, AbstractArrowEntity.class)) {
                if (a.getHostOwner() == p) {
                    arrows.add(a);
                }
            }
            bomb |= !all(c, EntityBombimi.class).isEmpty();
        }
        assertTrue(bomb, c.run("entities"));
        assertTrue(arrows.size() >= 6, "arrows " + arrows.size());
        assertTrue(heard(c, "plane_approach") && heard(c, "plane_strafe"));
        // Both counts must have dropped below 2 bombs and 6 guns.
        assertTrue(p.CargoBombs < 2 && p.CargoGuns < 6);
    }

    // The transceiver learns "plane" from a sneak-click on an owned plane; used, it gives every
    // owned plane with bombs an airstrike on the player's place, which it flies to and ends there.
    @Test
    void transceiverCallsAnAirstrike() {
        Console c = Console.start();
        EntityPlane p = hull(c, "plane_hull", 40, 63, 0, EntityPlane.class);
        // The plane is armed so that it qualifies for the airstrike.
        p.CargoBombs = 2;
        p.CargoGuns = 6;
        c.run("give mitopium_transceiver");
        // A sneak-use on the owned plane teaches the transceiver "plane". The plain use that
        // follows calls the strike.
        c.run("useon " + p.func_145782_y() + " sneak");
        c.run("useair");
        // The strike target is the player's block position.
        assertEquals(c.player.func_233580_cy_(), p.action);
        boolean near = false;
        for (int i = 0; i < 600 && p.action != null; i++) {
            c.run("tick");
            // The player stands near 0, 0, so coming within 6 blocks of it counts as reaching the
            // strike.
            near |= flat(p, 0, 0) < 6;
        }
        assertNull(p.action, c.run("entities"));
        assertTrue(near);
    }

    // A tame plane with nothing to do flies home and docks on its owner's carrymi.
    @Test
    void tamePlaneDocksOnItsCarrymi() {
        Console c = Console.start();
        EntityCarrymi base = hull(c, "carrymi_hull", 0, 63, 10, EntityCarrymi.class);
        EntityPlane p = hull(c, "plane_hull", 30, 63, 0, EntityPlane.class);
        // Lifted to y 80 so that it starts in the air, away from the carrymi.
        p.func_70107_b(30, 80, 0);
        for (int i = 0; i < 800 && p.func_184187_bx() == null; i++) {
            c.run("tick");
        }
        assertSame(base, p.func_184187_bx(), c.run("entities"));
        assertFalse(p.Flying);
    }

    // Below 8 health a wild plane bursts into flame and smokes; below 6 its pilot bails out
    // (once, pushed up, with slow falling); burning down, it dies in a blast.
    @Test
    void damagedPlaneBurnsItsPilotBailsOut() {
        Console c = Console.start();
        c.run("tp 300 64 300");
        EntityPlane p = spawn(c, "plane 0 90 0", EntityPlane.class);
        // At 7 health, just below 8, the plane is damaged without the pilot bailing out yet.
        p.func_70606_j(7.0F);
        c.run("tick");
        assertTrue(p.isDamaged() && heard(c, "explosion 1.0"));
        List<EntityMi> pilots = new ArrayList<>();
        for (int i = 0; i < 600 && pilots.isEmpty(); i++) {
            // Held at 5 every tick, below 6, until the pilot appears.
            p.func_70606_j(5.0F);
            c.run("tick");
            for (EntityMi m : all(c, EntityMi.class)) {
                if (m.func_200600_R() == ModEntities.MI.get()) {
                    pilots.add(m);
                }
            }
        }
        assertEquals(1, pilots.size(), c.run("entities"));
        assertTrue(pilots.get(0).func_70644_a(Effects.field_204839_B));
        assertTrue(pilots.get(0).func_213322_ci().field_72448_b > 0.3);
        for (int i = 0; i < 400 && p.func_70089_S(); i++) {
            c.run("tick");
        }
        assertFalse(p.func_70089_S());
        assertTrue(heard(c, "explosion 2.0"));
        // Exactly one pilot is left after the crash, so he bailed out once.
        assertEquals(1, all(c, EntityMi.class).stream().filter(m -> m.func_200600_R() == ModEntities.MI.get()).count());
    }

    // The owner flies his plane where he looks, at 0.6 a tick, 1.2 with the controller.
    @Test
    void ownerFliesPlaneWhereHeLooks() {
        Console c = Console.start();
        EntityPlane p = hull(c, "plane_hull", 0, 63, 3, EntityPlane.class);
        assertTrue(c.run("useon " + p.func_145782_y()).contains("SUCCESS"));
        assertTrue(p.Flying);
        // Yaw 0 with pitch -45 splits the speed equally between +z and up: 10 × 0.6 × √0.5 ≈ 4.24
        // each.
        look(c, 0.0F, -45.0F);
        double z0 = p.func_226281_cx_(), y0 = p.func_226278_cu_();
        c.run("tick 10");
        assertEquals(10 * 0.6 * Math.sqrt(0.5), p.func_226281_cx_() - z0, 0.1);
        assertEquals(10 * 0.6 * Math.sqrt(0.5), p.func_226278_cu_() - y0, 0.1);
        c.run("give miridium_controller");
        double z1 = p.func_226281_cx_();
        c.run("tick 10");
        assertEquals(10 * 1.2 * Math.sqrt(0.5), p.func_226281_cx_() - z1, 0.1);
    }

    // A wild carrymi storms arrows at the player; after about 600 ticks it launches its three
    // planes at him, re-armed, and pings the radios.
    @Test
    void carrymiLaunchesItsPlanesAndStormsArrows() {
        Console c = Console.start();
        c.run("set mitopium_radio 0 64 -20");
        EntityCarrymi base = spawn(c, "carrymi 0 64 12", EntityCarrymi.class);
        // All three planes are spawned riding the carrymi.
        List<EntityPlane> planes = all(c, EntityPlane.class);
        assertEquals(3, planes.size());
        assertEquals(3, base.func_184188_bt().size());
        boolean storm = false;
        // Ends once no plane is riding, capped at 700 ticks.
        for (int i = 0; i < 700 && !base.func_184188_bt().isEmpty(); i++) {
            c.run("tick");
            c.player.func_70606_j(20.0F);
            // The carrymi is healed to 70 each tick so it survives long enough to launch.
            base.func_70606_j(70.0F);
            for (AbstractArrowEntity a : all(c, AbstractArrowEntity.class)) {
                storm |= a.getHostOwner() == base;
            }
        }
        assertTrue(storm);
        assertTrue(base.func_184188_bt().isEmpty(), c.run("entities"));
        for (EntityPlane p : planes) {
            assertTrue(p.Flying && p.func_184187_bx() == null);
            assertEquals("FighterSquadron", p.MissionType);
        }
        c.run("tick 40");
        for (EntityPlane p : planes) {
            // Forty ticks after launch, every plane has climbed above y 67.
            assertTrue(p.func_226278_cu_() > 67, c.run("entities"));
        }
        TileEntityRadio radio = (TileEntityRadio) c.world.func_175625_s(new BlockPos(0, 64, -20));
        assertSame(ModSounds.CHATTER_PLANES.get(), radio.snd);
    }

    // Tame flyers' orders: an empty-handed owner looking at his billoo from afar calls it down
    // to him; order_follow brings it after him; order_guard sends it over the stored block.
    @Test
    void tameFlyersDescendFollowAndGuard() {
        Console c = Console.start();
        EntityBilloo b = hull(c, "billoo_hull", 0, 63, 3, EntityBilloo.class);
        b.func_70107_b(0.5, 90, 30.5);
        // The pitch aims at the billoo: a rise from an eye height of 65.62 up to 90 over a
        // horizontal distance of 30.5.
        look(c, 0.0F, -(float) Math.toDegrees(Math.atan2(90 - 65.62, 30.5)));
        for (int i = 0; i < 300 && c.player.func_70032_d(b) > 8; i++) {
            c.run("tick");
        }
        assertTrue(c.player.func_70032_d(b) <= 8, c.run("entities"));

        // Looking away with yaw 90 keeps the earlier look from calling the billoo down again.
        look(c, 90.0F, 0.0F);
        c.run("give order_follow");
        c.run("useon " + b.func_145782_y());
        assertEquals("Follow", b.Objective);
        c.run("tp 60 64 0");
        for (int i = 0; i < 600 && flat(b, 60, 0) > 6; i++) {
            c.run("tick");
        }
        assertTrue(flat(b, 60, 0) <= 6, c.run("entities"));

        c.run("give order_guard");
        // A sneak-use on the block stores it as the guard target.
        c.run("use -30 63 -30 sneak");
        c.run("useon " + b.func_145782_y());
        assertEquals("Guard", b.Objective);
        assertEquals(new BlockPos(-30, 63, -30), b.ObjectiveTarget);
        for (int i = 0; i < 900 && flat(b, -30, -30) > 6; i++) {
            c.run("tick");
        }
        assertTrue(flat(b, -30, -30) <= 6, c.run("entities"));
    }

    // ---- naval ----

    // A wild submirine with no one near patrols its water and never leaves it.
    @Test
    void submirinePatrolsInWaterOnly() {
        Console c = Console.start();
        c.run("tp 300 64 300");
        pool(c, 0, 0, 12, 12);
        EntitySubmirine s = spawn(c, "submirine 6 59 6", EntitySubmirine.class);
        double moved = 0;
        for (int i = 0; i < 300; i++) {
            c.run("tick");
            // The billoo must be in water after every single tick, not just at the end.
            assertTrue(inWater(c, s), "left the water at tick " + i + ": " + c.run("entities"));
            moved = Math.max(moved, flat(s, 6, 6));
        }
        assertTrue(moved > 2, "it patrols");
    }

    // A wild submirine fires torpimi torpedoes at a player in the water; they home on him (he
    // moves, they turn) and hit for 7 on normal, credited to the submirine.
    @Test
    void submirineFiresHomingTorpedoes() {
        Console c = Console.start();
        pool(c, 0, -10, 30, 10);
        EntitySubmirine s = spawn(c, "submirine 5 59 0", EntitySubmirine.class);
        // The player is put in the water, 15 blocks from the sub.
        c.run("tp 20 57 0");
        EntityTorpimi t = null;
        for (int i = 0; i < 200 && t == null; i++) {
            c.run("tick");
            t = all(c, EntityTorpimi.class).isEmpty() ? null : all(c, EntityTorpimi.class).get(0);
        }
        assertNotNull(t, c.run("entities"));
        assertSame(s, t.shooter);
        // The player moves 8 blocks along z, so the torpedo has to turn to hit.
        c.run("tp 20 57 8");
        float before = c.player.func_110143_aJ();
        for (int i = 0; i < 100 && t.func_70089_S(); i++) {
            c.run("tick");
        }
        assertFalse(t.func_70089_S(), c.run("entities"));
        // The hit costs exactly 7 health.
        assertEquals(before - 7.0F, c.player.func_110143_aJ(), 0.01F);
    }

    // A tame submirine told to follow comes after its owner through the water.
    @Test
    void submirineFollowsItsOwner() {
        Console c = Console.start();
        pool(c, -2, -4, 30, 4);
        EntitySubmirine s = hull(c, "submirine_hull", 0, 60, 0, EntitySubmirine.class);
        c.run("give order_follow");
        c.run("useon " + s.func_145782_y());
        assertEquals("Follow", s.Objective);
        c.run("tp 26 57 0");
        for (int i = 0; i < 600 && flat(s, 26, 0) > 7; i++) {
            c.run("tick");
        }
        assertTrue(flat(s, 26, 0) <= 7, c.run("entities"));
    }

    // The owner drives his submirine where he looks (0.3 a tick, 0.6 with the controller),
    // breathing water; with no water above it the sub dips down again.
    @Test
    void ownerDrivesSubmirineBreathingWater() {
        Console c = Console.start();
        pool(c, -2, -4, 40, 4);
        EntitySubmirine s = hull(c, "submirine_hull", 0, 59, 0, EntitySubmirine.class);
        assertTrue(c.run("useon " + s.func_145782_y()).contains("SUCCESS"));
        look(c, -90.0F, 0.0F);
        double x0 = s.func_226277_ct_();
        c.run("tick 10");
        // 10 ticks × 0.3 = 3 blocks along +x.
        assertEquals(10 * 0.3, s.func_226277_ct_() - x0, 0.1);
        assertTrue(c.player.func_70644_a(Effects.field_76427_o));
        c.run("give miridium_controller");
        double x1 = s.func_226277_ct_();
        c.run("tick 10");
        assertEquals(10 * 0.6, s.func_226277_ct_() - x1, 0.1);
        // A steep pitch of -60 drives toward the surface.
        look(c, -90.0F, -60.0F);
        double top = 0;
        for (int i = 0; i < 40; i++) {
            c.run("tick");
            top = Math.max(top, s.func_226278_cu_());
        }
        // The water ends at block 63, so any y above 64.5 would mean the sub had surfaced.
        assertTrue(top < 64.5, "stays under: " + top);
    }
}
