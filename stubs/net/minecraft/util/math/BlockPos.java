// Stand-in for Minecraft's BlockPos: an integer block position with neighbour arithmetic; see README.
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends Vector3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos(Vector3d v) {
        this(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public BlockPos(Vector3i v) {
        this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
    }

    public BlockPos func_177963_a(double dx, double dy, double dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos func_177982_a(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos func_177971_a(Vector3i v) {
        return func_177982_a(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
    }

    public BlockPos func_177967_a(Direction d, int n) {
        return func_177982_a(d.func_82601_c() * n, d.func_96559_d() * n, d.func_82599_e() * n);
    }

    public BlockPos func_177972_a(Direction d) {
        return func_177967_a(d, 1);
    }

    public BlockPos func_177984_a() {
        return func_177967_a(Direction.UP, 1);
    }

    public BlockPos func_177981_b(int n) {
        return func_177967_a(Direction.UP, n);
    }

    public BlockPos func_177977_b() {
        return func_177967_a(Direction.DOWN, 1);
    }

    public BlockPos func_177979_c(int n) {
        return func_177967_a(Direction.DOWN, n);
    }

    public BlockPos func_177978_c() {
        return func_177967_a(Direction.NORTH, 1);
    }

    public BlockPos func_177968_d() {
        return func_177967_a(Direction.SOUTH, 1);
    }

    public BlockPos func_177976_e() {
        return func_177967_a(Direction.WEST, 1);
    }

    public BlockPos func_177974_f() {
        return func_177967_a(Direction.EAST, 1);
    }

    public BlockPos func_185334_h() {
        return this;
    }

    public BlockPos.Mutable func_239590_i_() {
        return new BlockPos.Mutable(x, y, z);
    }

    public static class Mutable extends BlockPos {
        public Mutable(int x, int y, int z) {
            super(x, y, z);
        }

        public Mutable(double x, double y, double z) {
            super(x, y, z);
        }

        public BlockPos.Mutable setPos(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public BlockPos.Mutable func_223471_o(int x) {
            this.x = x;
            return this;
        }

        public BlockPos.Mutable func_185336_p(int y) {
            this.y = y;
            return this;
        }

        public BlockPos.Mutable func_223472_q(int z) {
            this.z = z;
            return this;
        }

        public BlockPos.Mutable func_196234_d(int dx, int dy, int dz) {
            return setPos(x + dx, y + dy, z + dz);
        }

        public BlockPos.Mutable func_189536_c(Direction d) {
            return func_196234_d(d.func_82601_c(), d.func_96559_d(), d.func_82599_e());
        }

        @Override
        public BlockPos func_185334_h() {
            return new BlockPos(x, y, z);
        }
    }
}
