// Stand-in for Minecraft's ProjectileEntity: flies by its motion (gravity, drag) and hits the first living entity or solid block on its way; see README.
package net.minecraft.entity.projectile;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class ProjectileEntity extends Entity {
    protected Entity owner;
    protected boolean inGround;
    protected int hostAge;

    protected ProjectileEntity(EntityType<? extends ProjectileEntity> type, World world) {
        super(type, world);
    }

    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        double len = Math.sqrt(x * x + y * y + z * z);
        if (len < 1.0E-7D) {
            return;
        }
        double spread = 0.0075D * inaccuracy;
        Vector3d v = new Vector3d(x / len + this.field_70146_Z.nextGaussian() * spread,
                y / len + this.field_70146_Z.nextGaussian() * spread,
                z / len + this.field_70146_Z.nextGaussian() * spread).func_186678_a(velocity);
        this.func_213317_d(v);
        this.faceMotionHost(v);
    }

    public void func_234612_a_(Entity shooter, float pitch, float yaw, float roll, float velocity, float inaccuracy) {
        double rp = Math.toRadians(pitch);
        double ry = Math.toRadians(yaw);
        double x = -Math.sin(ry) * Math.cos(rp);
        double y = -Math.sin(Math.toRadians(pitch + roll));
        double z = Math.cos(ry) * Math.cos(rp);
        this.func_70186_c(x, y, z, velocity, inaccuracy);
        if (shooter != null) {
            Vector3d sm = shooter.func_213322_ci();
            // Minecraft also adds the shooter's vertical motion when the shooter is off the
            // ground; here it is always left out.
            this.func_213317_d(this.func_213322_ci().func_72441_c(sm.field_72450_a, 0.0D, sm.field_72449_c));
        }
    }

    public Entity getHostOwner() {
        return owner;
    }

    protected void faceMotionHost(Vector3d v) {
        double horiz = Math.sqrt(v.field_72450_a * v.field_72450_a + v.field_72449_c * v.field_72449_c);
        this.field_70177_z = (float) (Math.atan2(v.field_72450_a, v.field_72449_c) * 180.0D / Math.PI);
        this.field_70125_A = (float) (Math.atan2(v.field_72448_b, horiz) * 180.0D / Math.PI);
    }

    protected double hostGravity() {
        return 0.05D;
    }

    // stuck projectiles are removed after this many ticks (negative: never)
    protected int hostDespawnTicks() {
        return 1200;
    }

    protected abstract void onHitEntityHost(LivingEntity target);

    protected abstract void onHitBlockHost(BlockPos pos);

    public void func_70071_h_() {
        ++this.hostAge;
        if (this.inGround) {
            if (this.hostDespawnTicks() >= 0 && this.hostAge > this.hostDespawnTicks()) {
                this.func_70106_y();
            }
            return;
        }
        // Minecraft puts no 1200-tick age limit on a projectile that is still in flight.
        if (this.hostAge > 1200 || this.func_226278_cu_() < -64.0D) {
            this.func_70106_y();
            return;
        }
        Vector3d from = new Vector3d(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
        Vector3d motion = this.func_213322_ci();
        Vector3d to = from.func_178787_e(motion);

        // first solid block along the segment, sampled every 0.1 block
        double len = motion.func_72433_c();
        int steps = Math.max(1, (int) Math.ceil(len / 0.1D));
        double blockFrac = 2.0D;
        BlockPos blockHit = null;
        for (int i = 1; i <= steps; i++) {
            double t = (double) i / steps;
            BlockPos p = new BlockPos(from.field_72450_a + motion.field_72450_a * t, from.field_72448_b + motion.field_72448_b * t,
                    from.field_72449_c + motion.field_72449_c * t);
            // A block counts as solid by its material over its whole cell, tested at points 0.1
            // block apart; Minecraft ray-traces the block's collision shape instead.
            if (this.field_70170_p.func_180495_p(p).func_185904_a().func_76230_c()) {
                blockFrac = (double) (i - 1) / steps;
                blockHit = p;
                break;
            }
        }

        // first living entity whose box the segment enters (before the block)
        AxisAlignedBB sweep = new AxisAlignedBB(from.field_72450_a, from.field_72448_b, from.field_72449_c,
                to.field_72450_a, to.field_72448_b, to.field_72449_c).func_186662_g(1.0D);
        List<LivingEntity> list = this.field_70170_p.func_175647_a(LivingEntity.class, sweep, e -> this.canHitHost(e));
        LivingEntity hit = null;
        double best = blockFrac;
        for (LivingEntity e : list) {
            double t = enterFraction(e.func_174813_aQ().func_186662_g(0.3D), from, motion);
            if (t >= 0.0D && t <= 1.0D && t < best) {
                best = t;
                hit = e;
            }
        }
        if (hit != null) {
            this.func_70107_b(from.field_72450_a + motion.field_72450_a * best, from.field_72448_b + motion.field_72448_b * best,
                    from.field_72449_c + motion.field_72449_c * best);
            this.onHitEntityHost(hit);
            return;
        }
        if (blockHit != null) {
            this.func_70107_b(from.field_72450_a + motion.field_72450_a * blockFrac, from.field_72448_b + motion.field_72448_b * blockFrac,
                    from.field_72449_c + motion.field_72449_c * blockFrac);
            this.onHitBlockHost(blockHit);
            return;
        }
        this.func_70107_b(to.field_72450_a, to.field_72448_b, to.field_72449_c);
        // Drag stays 0.99 in water too, where Minecraft applies a stronger water drag.
        Vector3d next = motion.func_186678_a(0.99D).func_72441_c(0.0D, -this.hostGravity(), 0.0D);
        this.func_213317_d(next);
        this.faceMotionHost(next);
    }

    protected void stickHost() {
        this.inGround = true;
        this.hostAge = 0;
        this.func_213317_d(Vector3d.field_186680_a);
    }

    protected boolean canHitHost(LivingEntity e) {
        if (e == this.owner || !e.func_70089_S()) {
            return false;
        }
        if (this.owner != null && this.owner.func_184187_bx() == e) {
            return false;
        }
        return !(e instanceof PlayerEntity) || !((PlayerEntity) e).func_175149_v();
    }

    // fraction of the segment at which it enters the box, or -1 if it misses
    private static double enterFraction(AxisAlignedBB b, Vector3d p, Vector3d d) {
        double tmin = 0.0D, tmax = 1.0D;
        double[] o = {p.field_72450_a, p.field_72448_b, p.field_72449_c};
        double[] v = {d.field_72450_a, d.field_72448_b, d.field_72449_c};
        double[] lo = {b.minX, b.minY, b.minZ};
        double[] hi = {b.maxX, b.maxY, b.maxZ};
        for (int i = 0; i < 3; i++) {
            if (Math.abs(v[i]) < 1.0E-9D) {
                if (o[i] < lo[i] || o[i] > hi[i]) {
                    return -1.0D;
                }
            } else {
                double t1 = (lo[i] - o[i]) / v[i];
                double t2 = (hi[i] - o[i]) / v[i];
                tmin = Math.max(tmin, Math.min(t1, t2));
                tmax = Math.min(tmax, Math.max(t1, t2));
                if (tmin > tmax) {
                    return -1.0D;
                }
            }
        }
        return tmin;
    }
}
