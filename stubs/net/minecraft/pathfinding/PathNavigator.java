// Stand-in for Minecraft's PathNavigator: walks the mob in a straight line to a position or entity, no pathfinding; see README.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class PathNavigator {
    protected final MobEntity mob;
    protected final World world;
    private Path path;
    private double speed;
    private boolean canFloat;

    public PathNavigator(MobEntity mob, World world) {
        this.mob = mob;
        this.world = world;
    }

    public Path func_75494_a(Entity target, int accuracy) {
        return target == null ? null : new Path(target.func_233580_cy_(), target);
    }

    public Path func_179680_a(BlockPos pos, int accuracy) {
        return pos == null ? null : new Path(pos, null);
    }

    public Path func_225466_a(double x, double y, double z, int accuracy) {
        return func_179680_a(new BlockPos(x, y, z), accuracy);
    }

    public boolean func_75484_a(Path newPath, double speedIn) {
        if (newPath == null) {
            this.path = null;
            return false;
        }
        this.path = newPath;
        this.speed = speedIn;
        return true;
    }

    public boolean func_75492_a(double x, double y, double z, double speedIn) {
        return func_75484_a(func_225466_a(x, y, z, 1), speedIn);
    }

    public boolean func_75497_a(Entity target, double speedIn) {
        return func_75484_a(func_75494_a(target, 1), speedIn);
    }

    public void func_75499_g() {
        this.path = null;
    }

    public boolean func_75500_f() {
        return this.path == null;
    }

    public Path func_75505_d() {
        return this.path;
    }

    // The speed modifier of the current path.
    public double hostSpeed() {
        return this.speed;
    }

    public void func_212239_d(boolean canFloatIn) {
        // Stored but never read by this stub; in Minecraft it lets the path cross water.
        this.canFloat = canFloatIn;
    }

    // one AI step: controllers, then a straight step toward the path's end (or its entity);
    // the path is dropped once there or when a wall blocks the way
    public void tick() {
        // The controllers tick inside the navigator here; in Minecraft the mob ticks them after
        // the navigator, which only sets the move target.
        mob.func_70605_aq().tick();
        mob.func_70683_ar().tick();
        // a player steering the mob moves it by its travel; the path waits
        if (path == null || mob.func_184179_bs() instanceof PlayerEntity) {
            return;
        }
        Entity target = path.getHostTargetEntity();
        double tx, ty, tz, reach;
        if (target != null) {
            if (!target.func_70089_S()) {
                path = null;
                return;
            }
            // Aims at the entity's current position each tick; Minecraft's path keeps the points
            // found when it was made.
            tx = target.func_226277_ct_();
            ty = target.func_226278_cu_();
            tz = target.func_226281_cx_();
            reach = (mob.func_213311_cf() + target.func_213311_cf()) / 2.0D + 0.1D;
        } else {
            PathPoint end = path.func_75870_c();
            tx = end.field_75839_a + 0.5D;
            ty = end.field_75837_b;
            tz = end.field_75838_c + 0.5D;
            reach = 0.5D;
        }
        boolean flying = mob.func_189652_ae();
        double dx = tx - mob.func_226277_ct_();
        double dy = flying ? ty - mob.func_226278_cu_() : 0.0D;
        double dz = tz - mob.func_226281_cx_();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (dist <= reach) {
            path = null;
            return;
        }
        double step = Math.min(hostStep(mob, speed), dist - reach * 0.5D);
        double sx = dx / dist * step, sy = dy / dist * step, sz = dz / dist * step;
        float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        mob.field_70177_z = yaw;
        mob.field_70761_aq = yaw;
        if (!hostMove(mob, sx, sy, sz)) {
            path = null;
        }
    }

    // blocks per tick for a speed modifier: modifier times the mob's movement speed attribute
    public static double hostStep(MobEntity mob, double modifier) {
        double base = 0.0D;
        try {
            base = mob.func_233637_b_(Attributes.field_233821_d_);
        } catch (RuntimeException e) {
            base = 0.0D;
        }
        if (base <= 0.0D) {
            base = 0.25D;
        }
        return base * modifier;
    }

    // moves the mob by the offset; a ground mob steps up one block and is stopped by higher walls
    public static boolean hostMove(MobEntity mob, double dx, double dy, double dz) {
        double nx = mob.func_226277_ct_() + dx;
        double ny = mob.func_226278_cu_() + dy;
        double nz = mob.func_226281_cx_() + dz;
        if (!mob.func_189652_ae()) {
            World w = mob.field_70170_p;
            BlockPos feet = new BlockPos(nx, ny + 0.01D, nz);
            if (solid(w, feet)) {
                if (solid(w, feet.func_177984_a())) {
                    return false;
                }
                ny = feet.func_177956_o() + 1;
            }
        }
        mob.func_70107_b(nx, ny, nz);
        return true;
    }

    private static boolean solid(World w, BlockPos pos) {
        return w.func_180495_p(pos).func_185904_a().func_76230_c();
    }
}
