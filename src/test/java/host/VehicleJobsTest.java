package host;

import org.junit.jupiter.api.Test;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import entities.*;

class VehicleJobsTest {
    static java.io.PrintStream OUT; static { try { OUT = new java.io.PrintStream("/tmp/i10v/out.txt"); } catch (Exception e) { throw new RuntimeException(e); } } static void p(Object o) { OUT.println(o); OUT.flush(); }
    static <T extends Entity> T spawn(Console c, String line, Class<T> k) {
        String r = c.run("spawn " + line);
        int id = Integer.parseInt(r.substring(r.indexOf('#') + 1, r.indexOf(' ', r.indexOf('#'))));
        for (Entity e : c.world.getHostEntities()) if (e.func_145782_y() == id) return k.cast(e);
        throw new AssertionError(r);
    }
    @Test
    void scratch() {
        Console c = Console.start();
        EntityPlane pl = spawn(c, "plane 0 84 30", EntityPlane.class);
        for (int i = 0; i < 30; i++) { c.run("tick 20"); c.player.func_70606_j(20.0F); p(c.run("entities")); }
        p(c.run("inv"));
        p("=== carrymi");
        c = Console.start();
        spawn(c, "carrymi 0 64 40", EntityCarrymi.class);
        for (int i = 0; i < 40; i++) { c.run("tick 20"); c.player.func_70606_j(20.0F); if (i % 5 == 0 || i > 28) p(c.run("entities")); }
        p(c.run("inv"));
        p("=== crash");
        c = Console.start();
        c.run("tp 300 64 300");
        pl = spawn(c, "plane 0 90 0", EntityPlane.class);
        pl.func_70606_j(7.0F);
        for (int i = 0; i < 20; i++) { c.run("tick 10"); p(c.run("entities")); }
        p(c.run("inv"));
    }
}
