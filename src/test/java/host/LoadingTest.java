package host;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

// Loading through the console's own path: registers, attributes, renderers, layers, a first tick.
class LoadingTest {
    @Test
    void loadsTheModAndRunsTicks() {
        Console c = Console.start();
        String s = c.summary();
        assertTrue(s.contains("loaded mimedex: 110 blocks, 235 items, 29 tile entity types, 15 entity types, 54 sounds, 2 biomes"), s);
        assertTrue(s.contains("attributes for 15 entity types"), s);
        assertTrue(s.contains("renderers for 15 entity types"), s);
        assertTrue(s.contains("render layers for 9 blocks"), s);
        c.run("tick 20");
        assertTrue(c.run("entities").contains("#1 "));
        assertTrue(c.run("renderers").contains("RenderMi"));
    }
}
