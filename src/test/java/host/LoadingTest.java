/*
 * Checks what the Console sets up on start and how it drives world systems. It covers the exact
 * registry counts in the load summary, the renderer list, the feature lists of the two mod biomes
 * against vanilla plains, sapling growth by repeated calls on the sapling block, and the notoriety
 * capability surviving a player save and load.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimedex.MiNotoriety;
import com.mimedex.MiNotorietyData;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

// Loading through the console's own path, biomes and generation, saplings, notoriety.
class LoadingTest {
    @Test
    void loadsTheModAndRunsTicks() {
        Console c = Console.start();
        String s = c.summary();
        // The counts are exact, so adding or removing any block, item, entity type, sound or biome
        // changes this expected line.
        assertTrue(s.contains("loaded mimedex: 110 blocks, 235 items, 29 tile entity types, 15 entity types, 54 sounds, 2 biomes"), s);
        assertTrue(s.contains("attributes for 15 entity types"), s);
        assertTrue(s.contains("renderers for 15 entity types"), s);
        assertTrue(s.contains("render layers for 9 blocks"), s);
        c.run("tick 20");
        // After 20 ticks the player is still listed by its number under a minecraft: type.
        assertTrue(c.run("entities").contains("#" + c.player.func_145782_y() + " minecraft:"));
        String r = c.run("renderers");
        assertTrue(r.contains("mimedex:mi: entities.RenderMi model entities.ModelMi") && r.endsWith("15 renderers"), r);
    }

    @Test
    void biomeListenersAddMiThingsToMiPlainsAndTubianThingsToTubian() {
        Console c = Console.start();
        String mi = c.run("genbiome mimedex:mi_plains");
        assertTrue(mi.contains("UNDERGROUND_ORES: minecraft:ore_mistrum, minecraft:ore_metallium, minecraft:ore_metallium_mistrum"), mi);
        assertTrue(mi.contains("minecraft:spawn_mi_altar") && mi.contains("minecraft:mitree_spawn"), mi);
        assertFalse(mi.contains("forgotten") || mi.contains("familiar"), mi);
        String tubian = c.run("genbiome mimedex:tubian");
        assertTrue(tubian.contains("UNDERGROUND_ORES: minecraft:ore_forgotten"), tubian);
        assertTrue(tubian.contains("minecraft:spawn_ruins") && tubian.contains("minecraft:familiar_bloom") && tubian.contains("minecraft:familiar_spawn"), tubian);
        assertFalse(tubian.contains("mi_altar") || tubian.contains("mitree"), tubian);
        String plains = c.run("genbiome minecraft:plains");
        // Vanilla plains lists no features before its biome manager section.
        assertTrue(plains.startsWith("features for minecraft:plains:\nbiome manager:"), plains);
        // The biome manager section puts mi_plains under WARM and tubian under COOL.
        assertTrue(mi.contains("WARM mimedex:mi_plains") && mi.contains("COOL mimedex:tubian"), mi);
    }

    @Test
    void saplingsGrowIntoTheirTrees() {
        Console c = Console.start();
        c.run("place mimedex:mitrean_sapling 5 64 5");
        c.run("place mimedex:familiar_sapling 9 64 5");
        // Calls func_225542_b_ on both sapling blocks each round. It stops once hostPlacedFeatures
        // holds two entries or after 400 rounds, so the loop always ends.
        for (int i = 0; i < 400 && c.world.hostPlacedFeatures.size() < 2; i++) {
            for (BlockPos pos : new BlockPos[] {new BlockPos(5, 64, 5), new BlockPos(9, 64, 5)}) {
                BlockState state = c.world.func_180495_p(pos);
                state.func_177230_c().func_225542_b_(state, c.world, pos, c.world.field_73012_v);
            }
        }
        assertTrue(c.run("block 5 64 5").contains("feature placed: minecraft:mitree at 5 64 5"));
        assertTrue(c.run("block 9 64 5").contains("feature placed: minecraft:familiar at 9 64 5"));
    }

    @Test
    void notorietyIsKeptAndSavedWithThePlayer() {
        Console c = Console.start();
        MiNotoriety n = c.player.getCapability(MiNotorietyData.INSTANCE).orElse(null);
        assertNotNull(n);
        // 7 and then -2 leave 5, the value expected both on the reloaded copy and in the saved tag
        // under ForgeCaps, mimedex:notoriety, Notoriety.
        n.addNotoriety(7);
        n.addNotoriety(-2);
        CompoundNBT saved = c.player.saveHost();
        // A separate player loads the saved tag, so the 5 it reports has to come from NBT.
        ServerPlayerEntity copy = new ServerPlayerEntity(c.world);
        copy.loadHost(saved);
        assertEquals(5, copy.getCapability(MiNotorietyData.INSTANCE).orElse(null).getNotoriety());
        assertEquals(5, saved.func_74775_l("ForgeCaps").func_74775_l("mimedex:notoriety").func_74762_e("Notoriety"));
    }
}
