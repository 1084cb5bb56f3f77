package host;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;

final class Scenes {

    private Scenes() {
    }

    // A console whose player stands far from the scene (at 300 64 300), so nothing there sees or hunts it.
    static Console away() {
        Console c = Console.start();
        c.run("tp 300 64 300");
        return c;
    }

    /**
     * Short helper so position tests read as plain coordinates.
     */
    static BlockPos pos(int x, int y, int z) {
        return new BlockPos(x, y, z);
    }

    static Block block(Console c, int x, int y, int z) {
        return c.world.func_180495_p(pos(x, y, z)).func_177230_c();
    }

    // The living entities of type k in c.world, in the world's order.
    static <T> List<T> all(Console c, Class<T> k) {
        List<T> out = new ArrayList<>();
        for (Entity e : c.world.getHostEntities()) {
            // Entities of type k that fail the second check are skipped, so a list can shrink
            // between ticks even when nothing despawns.
            if (k.isInstance(e) && e.func_70089_S()) {
                out.add(k.cast(e));
            }
        }
        return out;
    }

    // The entity with this id; fails the test when there is none.
    static Entity byId(Console c, int id) {
        for (Entity e : c.world.getHostEntities()) {
            if (e.func_145782_y() == id) {
                return e;
            }
        }
        // Throwing rather than returning null makes a missing id fail the test at the lookup
        // itself.
        throw new AssertionError("no entity #" + id);
    }

    // Runs "spawn " + line and returns the entity the console reports as "spawned #id", cast to k.
    static <T extends Entity> T spawn(Console c, String line, Class<T> k) {
        String r = c.run("spawn " + line);
        // The id is the text between '#' and the next space, so "spawned #17 at 0 64 0" gives 17.
        // A reply with no space after the number makes substring throw.
        int id = Integer.parseInt(r.substring(r.indexOf('#') + 1, r.indexOf(' ', r.indexOf('#'))));
        return k.cast(byId(c, id));
    }

    // Horizontal (x, z) distance from a to the point.
    static double flat(Entity a, double x, double z) {
        double dx = a.func_226277_ct_() - x, dz = a.func_226281_cx_() - z;
        // Height is ignored: an entity at (3, 80, 4) is 5 from (0, 0).
        return Math.sqrt(dx * dx + dz * dz);
    }

    static double flat(Entity a, Entity b) {
        return flat(a, b.func_226277_ct_(), b.func_226281_cx_());
    }

    // Whether a sound containing what was played in c.world.
    static boolean heard(Console c, String what) {
        for (String s : c.world.hostSounds) {
            // This is a substring match on any sound so far, so a short key also matches longer
            // names that contain it.
            if (s.contains(what)) {
                return true;
            }
        }
        return false;
    }
}
