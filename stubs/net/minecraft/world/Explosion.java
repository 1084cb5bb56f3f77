// Stand-in for Minecraft's Explosion: removes blocks in its radius and damages entities near it; see README.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

/**
 * Blocks go by a sphere of the given size regardless of blast resistance, not by the game's rays,
 * and causesFire never places fire.
 */
public class Explosion {
    public enum Mode {
        NONE, BREAK, DESTROY
    }

    public final World world;
    @Nullable
    public final Entity exploder;
    public final double x, y, z;
    public final float size;
    public final boolean causesFire;
    public final Mode mode;
    public final List<BlockPos> affectedBlocks = new ArrayList<>();

    public Explosion(World world, @Nullable Entity exploder, double x, double y, double z, float size, boolean causesFire, Mode mode) {
        this.world = world;
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.causesFire = causesFire;
        this.mode = mode;
    }

    // Blocks within the radius go (bedrock and unbreakable ones stay); entities within twice the radius take damage by nearness.
    public void hostExplode() {
        int r = (int) Math.ceil(size);
        if (mode != Mode.NONE) {
            BlockPos c = new BlockPos(x, y, z);
            for (int dx = -r; dx <= r; dx++) {
                for (int dy = -r; dy <= r; dy++) {
                    for (int dz = -r; dz <= r; dz++) {
                        if (dx * dx + dy * dy + dz * dz > size * size) continue;
                        BlockPos p = c.func_177982_a(dx, dy, dz);
                        BlockState s = world.func_180495_p(p);
                        if (s.isAir() || s.func_203425_a(Blocks.field_150357_h) || s.func_185887_b(world, p) < 0) continue;
                        affectedBlocks.add(p);
                    }
                }
            }
            for (BlockPos p : affectedBlocks) {
                BlockState s = world.func_180495_p(p);
                boolean drop = mode == Mode.BREAK || world.field_73012_v.nextFloat() < 1.0F / Math.max(1.0F, size);
                // the block's own drops only: the additional-drops hook belongs to a harvest, the exploded hook follows
                if (drop) {
                    for (ItemStack stack : s.func_177230_c().hostDrops(s, world.func_175625_s(p))) {
                        world.func_217376_c(new ItemEntity(world, p.func_177958_n() + 0.5D, p.func_177956_o() + 0.5D, p.func_177952_p() + 0.5D, stack));
                    }
                }
                world.func_180501_a(p, Blocks.field_150350_a.func_176223_P(), 3);
                s.func_177230_c().func_180652_a(world, p, this);
            }
        }
        double reach = size * 2.0D;
        AxisAlignedBB box = new AxisAlignedBB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach);
        for (Entity e : world.func_217357_a(Entity.class, box)) {
            if (e == exploder) continue;
            double dx = e.func_226277_ct_() - x, dy = e.func_226278_cu_() - y, dz = e.func_226281_cx_() - z;
            double near = 1.0D - Math.sqrt(dx * dx + dy * dy + dz * dz) / reach;
            if (near > 0) {
                // Linear falloff with no exposure check or knockback, unlike the game, which
                // scales damage by the blast's view of the entity and pushes it away.
                e.func_70097_a(DamageSource.field_76377_j, (float) (1.0D + 7.0D * size * near));
            }
        }
    }

    @Nullable
    public Entity hostExploder() {
        return exploder;
    }
}
