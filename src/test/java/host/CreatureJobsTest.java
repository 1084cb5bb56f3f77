package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static host.Scenes.all;
import static host.Scenes.flat;
import static host.Scenes.heard;
import static host.Scenes.spawn;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import block.ModBlocks;
import block.TileEntityRadio;
import com.mimedex.ModSounds;
import com.mimedex.ModSubscriptions;
import entities.EntityCommando;
import entities.EntityGoob;
import entities.EntityIncinerator;
import entities.EntityLegacian;
import entities.EntityLoon;
import entities.EntityTonk;
import entities.ModEntities;
import entities.EntityMi;
import entities.MiSquadSpawner;
import entities.TubianSpawner;
import item.ModItems;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventBus;

// The other creatures and the squad spawners, through the console and the host world.
class CreatureJobsTest {

    // ---- helpers ----

    private static ModSubscriptions subs() {
        // Fetched again after every Console.start, never kept, so each test works on the spawners
        // of the console it just started.
        return ((EventBus) MinecraftForge.EVENT_BUS).hostFind(ModSubscriptions.class);
    }

    /**
     * Returns the first patrol leader found, or null when no squad is present; callers assert
     * non-null.
     */
    private static EntityMi leader(Console c) {
        for (EntityMi m : all(c, EntityMi.class)) {
            if (m.isPatrolLeader()) {
                return m;
            }
        }
        return null;
    }

    /**
     * Places n blocks in a row along x at y 64, z 40: fill(c, "mi_core", 9, 0) covers x 0 to 8.
     */
    private static void fill(Console c, String block, int n, int x0) {
        for (int i = 0; i < n; i++) {
            c.run("set " + block + " " + (x0 + i) + " 64 40");
        }
    }

    // ---- specialists ----

    // The goob's melee hurts, slows (Slowness III) and lifts its target.
    @Test
    void goobKnocksUpAndSlows() {
        Console c = Console.start();
        spawn(c, "goob 2 64 0", EntityGoob.class);
        boolean lifted = false;
        // Waits up to 100 ticks for the first hit, which is when the effect appears.
        for (int i = 0; i < 100 && !c.player.func_70644_a(Effects.field_76421_d); i++) {
            c.run("tick");
        }
        assertTrue(c.player.func_70644_a(Effects.field_76421_d), c.run("entities"));
        // At most 14 health means at least 6 points taken from the player's 20.
        assertTrue(c.player.func_110143_aJ() <= 14.0F, c.run("entities"));
        // The lift shows in height over the following ticks, so any of three ticks above 64.2
        // counts.
        for (int i = 0; i < 3; i++) {
            c.run("tick");
            lifted |= c.player.func_226278_cu_() > 64.2;
        }
        assertTrue(lifted, c.run("entities"));
    }

    // The commando leaps away from its target (upward 0.6, twice the Mi's 0.3) and shoots
    // full-power arrows that hurt it.
    @Test
    void commandoLeapsAwayAndShoots() {
        Console c = Console.start();
        EntityCommando m = spawn(c, "commando 4 64 0", EntityCommando.class);
        boolean leapt = false;
        boolean shot = false;
        for (int i = 0; i < 400 && !(leapt && shot); i++) {
            double before = flat(m, c.player);
            boolean ground = m.func_233570_aj_();
            c.run("tick");
            // Counts only a tick that starts on the ground, ends airborne, widens the gap by over
            // 0.5 and rises faster than 0.45, a threshold between the Mi's 0.3 and the commando's
            // 0.6.
            if (ground && !m.func_233570_aj_() && flat(m, c.player) > before + 0.5 && m.func_213322_ci().field_72448_b > 0.45) {
                leapt = true;
            }
            for (AbstractArrowEntity a : all(c, AbstractArrowEntity.class)) {
                // Only arrows owned by this commando count.
                shot |= a.getHostOwner() == m;
            }
        }
        assertTrue(leapt, c.run("entities"));
        assertTrue(shot, c.run("entities"));
    }

    // The incinerator charges (invulnerable in the air), explodes where it lands, and its melee
    // sets the target on fire.
    @Test
    void incineratorChargesExplodesAndBurns() {
        Console c = Console.start();
        EntityIncinerator m = spawn(c, "incinerator 8 64 0", EntityIncinerator.class);
        boolean flewInvulnerable = false;
        boolean burnt = false;
        for (int i = 0; i < 1500 && !(heard(c, "explosion") && burnt); i++) {
            c.run("tick");
            // Topped up every tick so the target survives for the explosion and the burn to be
            // seen.
            c.player.func_70606_j(20.0F); // the target lives through the fight
            // Invulnerability is checked only while the incinerator is off the ground.
            flewInvulnerable |= !m.func_233570_aj_() && m.func_180431_b(DamageSource.field_76377_j);
            // The burn is read from the saved "Fire" tick count.
            burnt |= c.player.saveHost().func_74762_e("Fire") > 0;
        }
        assertTrue(heard(c, "explosion"), c.run("entities"));
        assertTrue(flewInvulnerable);
        assertTrue(burnt);
        // At least one changed block turned to air.
        assertTrue(c.world.hostChangedBlocks().values().stream().anyMatch(st -> st.isAir()), "a crater");
    }

    // ---- ground vehicles ----

    // The owner mounts a tame loon with an empty hand; it carries him where he looks at 85% of
    // its speed, 1.8 times faster with the miridium controller in hand.
    @Test
    void loonCarriesItsOwnerWhereHeLooks() {
        Console c = Console.start();
        EntityLoon loon = spawn(c, "loon 0 64 3 tame", EntityLoon.class);
        assertTrue(c.run("useon " + loon.func_145782_y()).contains("SUCCESS"));
        assertSame(loon, c.player.func_184187_bx());
        c.player.field_70177_z = -90.0F; // looking toward +x
        c.run("tick 20");
        double plain = loon.func_226277_ct_();
        // 20 ticks at 0.4 times 0.85 is 6.8 blocks from x 0, within half a block.
        assertEquals(20 * 0.4 * 0.85, plain, 0.5);
        // Moving straight along x leaves z at its spawn value of 3.
        assertEquals(3.0, loon.func_226281_cx_(), 0.1);
        c.run("give miridium_controller");
        c.run("tick 20");
        // The second 20 ticks must cover 1.8 times the first leg: 6.8 becomes about 12.2 blocks.
        assertEquals(1.8 * plain, loon.func_226277_ct_() - plain, 0.5);
    }

    // A rider Mi comes on its own loon and drives it after its target.
    @Test
    void riderMiDrivesItsLoon() {
        Console c = Console.start();
        // Built by hand so Weapon is set before the finalize call below, which is where the loon
        // is added.
        EntityMi m = ModEntities.MI.get().func_200721_a(c.world);
        m.Weapon = "Rider";
        m.func_70107_b(12, 64, 0);
        m.func_213386_a(c.world, c.world.func_175649_E(new BlockPos(12, 64, 0)), SpawnReason.PATROL, null, null);
        c.world.func_242417_l(m);
        assertTrue(m.func_184187_bx() instanceof EntityLoon, c.run("entities"));
        Entity loon = m.func_184187_bx();
        double nearest = flat(loon, c.player);
        // Keeps the nearest distance seen, as the loon may pass the player; stops once within 3
        // blocks.
        for (int i = 0; i < 300 && nearest > 3; i++) {
            c.run("tick");
            nearest = Math.min(nearest, flat(loon, c.player));
        }
        assertTrue(nearest <= 3, c.run("entities"));
        assertSame(loon, m.func_184187_bx());
    }

    // A wild tonk's pilot jumps out when it dies; a tame one has none.
    @Test
    void wildTonkLeavesAPilot() {
        Console c = Console.start();
        EntityTonk wild = spawn(c, "tonk 20 64 20", EntityTonk.class);
        EntityTonk tame = spawn(c, "tonk -20 64 -20 tame", EntityTonk.class);
        int before = all(c, EntityMi.class).size();
        // 1000 damage kills each tonk in one hit.
        wild.func_70097_a(DamageSource.func_76365_a(c.player), 1000.0F);
        tame.func_70097_a(DamageSource.func_76365_a(c.player), 1000.0F);
        List<EntityMi> pilots = new ArrayList<>();
        for (EntityMi m : all(c, EntityMi.class)) {
            // Exact type, so subclasses of EntityMi are not counted as pilots.
            if (m.func_200600_R() == ModEntities.MI.get()) {
                pilots.add(m);
            }
        }
        assertEquals(1, pilots.size(), c.run("entities"));
        // The pilot starts beside the wild tonk and moves upward.
        assertTrue(flat(pilots.get(0), wild) < 2 && pilots.get(0).func_213322_ci().field_72448_b > 0.3, c.run("entities"));
        assertTrue(all(c, EntityMi.class).size() <= before, c.run("entities"));
    }

    // ---- MiSquadSpawner ----

    // A world tick with the timer run out in daytime on day 0: a scout squad with a greeting
    // leader lands 85 blocks or more from the player, and the timer is set again.
    @Test
    void squadSpawnerSendsScoutsWhenTimerRunsOut() {
        Console c = Console.start();
        // Tick 1000 of day 0 is daytime.
        c.world.hostSetGameTime(1000);
        MiSquadSpawner s = subs().getSpawner();
        // Zero makes the timer run out on the next tick.
        s.nextTick = 0;
        c.run("tick");
        EntityMi lead = leader(c);
        assertNotNull(lead, c.run("entities"));
        assertEquals("Scout", lead.MissionType);
        assertTrue(lead.Greeting);
        assertTrue(all(c, EntityMi.class).size() >= 2, c.run("entities"));
        assertTrue(flat(lead, c.player) >= 85, c.run("entities"));
        assertTrue(s.nextTick >= 9500, "timer " + s.nextTick);
    }

    // More than eight cores near: guardians, whose leader greets (the name is tested as set).
    @Test
    void squadSpawnerSendsGuardiansNearManyCores() {
        Console c = Console.start();
        c.world.hostSetGameTime(1000);
        // Nine cores, one more than the eight needed.
        fill(c, "mi_core", 9, 0);
        subs().getSpawner().nextTick = 0;
        c.run("tick");
        EntityMi lead = leader(c);
        assertNotNull(lead, c.run("entities"));
        assertEquals("Guardian", lead.MissionType);
        assertTrue(lead.Greeting);
    }

    // Nothing spawns at night; the timer stays run out.
    @Test
    void squadSpawnerWaitsForDaytime() {
        Console c = Console.start();
        c.world.hostSetGameTime(1000);
        // Day time 18000 is night.
        c.world.hostSetDayTime(18000);
        MiSquadSpawner s = subs().getSpawner();
        s.nextTick = 0;
        c.run("tick 3");
        assertTrue(all(c, EntityMi.class).isEmpty(), c.run("entities"));
        // The timer is left at or below zero, so it fires as soon as day comes.
        assertTrue(s.nextTick <= 0);
    }

    // A message starts an army: a hunt and two specialist waves 200 ticks apart, then a last
    // hunt and a long pause.
    @Test
    void anArmyAfterAMessageEndsInALongPause() {
        Console c = Console.start();
        c.world.hostSetGameTime(30 * 24000 + 1000);
        MiSquadSpawner s = subs().getSpawner();
        int quick = 0;
        // Each tick forces the timer out; quick counts consecutive short re-arms, the 200-tick
        // waves, and drops to zero on a long one.
        for (int i = 0; i < 100 && quick < 3; i++) {
            s.nextTick = 0;
            c.run("tick");
            quick = s.nextTick < 1000 ? quick + 1 : 0;
        }
        assertEquals(3, quick);
        s.nextTick = 0;
        c.run("tick");
        // After three short waves the next spawn sets the long pause.
        assertTrue(s.nextTick >= 32000, "timer " + s.nextTick);
    }

    // A held ward protects the player and steps down to its next stage; a totem within 128
    // blocks protects too.
    @Test
    void wardsAndTotemsProtectThePlayer() {
        Console c = Console.start();
        c.world.hostSetGameTime(1000);
        c.run("offhand mitopium_ward");
        subs().getSpawner().nextTick = 0;
        c.run("tick");
        assertTrue(all(c, EntityMi.class).isEmpty(), c.run("entities"));
        // The ward is replaced in the offhand by its next stage.
        assertSame(ModItems.MITOPIUM_WARD2.get(), c.player.func_184592_cb().func_77973_b());

        Console t = Console.start();
        t.world.hostSetGameTime(1000);
        // 100 blocks away, inside the 128-block range.
        t.run("set tubian_totem_pure 100 64 0");
        subs().getSpawner().nextTick = 0;
        t.run("tick");
        assertTrue(all(t, EntityMi.class).isEmpty(), t.run("entities"));
    }

    // Worldwards lengthen the interval (10% each, compounded), anchors shorten it.
    @Test
    void worldwardsAndAnchorsChangeTheInterval() {
        Console c = Console.start();
        c.world.hostSetGameTime(1000);
        fill(c, "tubian_worldward", 10, 0);
        MiSquadSpawner s = subs().getSpawner();
        s.nextTick = 0;
        c.run("tick");
        // Ten worldwards compound to 1.1^10, about 2.59; from a base of at least 9500 that is
        // about 24600, above 21000.
        assertTrue(s.nextTick > 21000, "with worldwards " + s.nextTick);

        Console a = Console.start();
        a.world.hostSetGameTime(1000);
        fill(a, "mi_anchor", 10, 0);
        MiSquadSpawner s2 = subs().getSpawner();
        s2.nextTick = 0;
        a.run("tick");
        assertTrue(s2.nextTick > 0 && s2.nextTick < 10000, "with anchors " + s2.nextTick);
    }

    // A spawner item in the offhand forces its squad at the player, is used up, and pings the
    // radios near it.
    @Test
    void offhandSpawnerForcesAHuntAndPingsRadios() {
        Console c = Console.start();
        c.world.hostSetGameTime(1000);
        c.run("set mitopium_radio 20 64 20");
        c.run("offhand spawner_hunt1");
        // The timer has not run out; the item forces the squad anyway.
        subs().getSpawner().nextTick = 5000;
        c.run("tick");
        EntityMi lead = leader(c);
        assertNotNull(lead, c.run("entities"));
        assertEquals("Hunt", lead.MissionType);
        // Close to the player, unlike the 85 blocks of a timed squad.
        assertTrue(flat(lead, c.player) < 10, c.run("entities"));
        assertTrue(c.player.func_184592_cb().func_190926_b());
        TileEntityRadio radio = (TileEntityRadio) c.world.func_175625_s(new BlockPos(20, 64, 20));
        assertSame(ModSounds.CHATTER_HUNT.get(), radio.snd);
        // The radio's stored sound and priority record the ping.
        assertEquals(5, radio.pri);
    }

    // spawner_mi brings the next squad forward to 10 ticks.
    @Test
    void spawnerMiBringsTheNextSquadForward() {
        Console c = Console.start();
        c.world.hostSetGameTime(1000);
        c.run("offhand spawner_mi");
        MiSquadSpawner s = subs().getSpawner();
        s.nextTick = 5000;
        c.run("tick");
        assertTrue(s.nextTick <= 10, "timer " + s.nextTick);
        assertTrue(c.player.func_184592_cb().func_190926_b());
        // No squad yet; 12 more ticks pass the 10-tick mark.
        assertTrue(all(c, EntityMi.class).isEmpty());
        c.run("tick 12");
        assertNotNull(leader(c), c.run("entities"));
    }

    // ---- TubianSpawner ----

    // From day 3, in daytime, a player in a mountain biome gets a Legacian ghost 20-34 blocks
    // away, which fades after 3 minutes; the next check is four days later. (A 50% roll each
    // check, so the timer is run out again until it spawns.)
    @Test
    void tubianSpawnerSendsALegacianInTheMountains() {
        Console c = Console.start();
        c.run("biome tubian");
        c.world.hostSetGameTime(3 * 24000 + 1000);
        TubianSpawner s = subs().getTubians();
        // Up to 40 forced checks at a 50% roll each; all failing has odds of 0.5^40.
        for (int i = 0; i < 40 && all(c, EntityLegacian.class).isEmpty(); i++) {
            s.nextTick = 0;
            c.run("tick");
        }
        List<EntityLegacian> ghosts = all(c, EntityLegacian.class);
        assertEquals(1, ghosts.size(), c.run("entities"));
        EntityLegacian g = ghosts.get(0);
        assertTrue(flat(g, c.player) >= 20 && flat(g, c.player) < 40, c.run("entities"));
        // Three minutes is 3600 ticks; a few may already have passed.
        assertTrue(g.fade > 3500);
        // Four days is 96000 ticks.
        assertTrue(s.nextTick > 90000);
    }

    // Before day 3, or in a plain biome, no ghost comes and the next check is half a day later.
    @Test
    void tubianSpawnerNeedsDayThreeAndAMountain() {
        Console c = Console.start();
        c.run("biome tubian");
        c.world.hostSetGameTime(2 * 24000 + 1000);
        TubianSpawner s = subs().getTubians();
        for (int i = 0; i < 10; i++) {
            s.nextTick = 0;
            c.run("tick");
            // Half a day is 12000 ticks, seen as 11999 after the tick that set it.
            assertEquals(12000, s.nextTick + 1);
        }
        // No biome command, so this console stays in a plain biome.
        Console p = Console.start();
        p.world.hostSetGameTime(3 * 24000 + 1000);
        TubianSpawner s2 = subs().getTubians();
        for (int i = 0; i < 10; i++) {
            s2.nextTick = 0;
            p.run("tick");
        }
        assertTrue(all(c, EntityLegacian.class).isEmpty());
        assertTrue(all(p, EntityLegacian.class).isEmpty(), p.run("entities"));
    }
}
