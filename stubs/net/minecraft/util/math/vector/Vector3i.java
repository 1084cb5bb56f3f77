// Stand-in for Minecraft's Vector3i: an integer triple; see README.
package net.minecraft.util.math.vector;

public class Vector3i implements Comparable<Vector3i> {
    protected int x;
    protected int y;
    protected int z;

    public Vector3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    // distance squared to (x, y, z), from this position's centre when useCenter
    public double func_218140_a(double px, double py, double pz, boolean useCenter) {
        double o = useCenter ? 0.5D : 0.0D;
        double dx = x + o - px;
        double dy = y + o - py;
        double dz = z + o - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_218138_a(Vector3d pos, boolean useCenter) {
        return func_218140_a(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, useCenter);
    }

    public boolean func_218141_a(Vector3i other, double distance) {
        return func_218140_a(other.x, other.y, other.z, false) < distance * distance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Vector3i)) {
            return false;
        }
        Vector3i v = (Vector3i) o;
        return x == v.x && y == v.y && z == v.z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public int compareTo(Vector3i o) {
        if (y != o.y) {
            return Integer.compare(y, o.y);
        }
        if (z != o.z) {
            return Integer.compare(z, o.z);
        }
        return Integer.compare(x, o.x);
    }

    @Override
    public String toString() {
        // Gives 1 2 3 for (1, 2, 3); Minecraft gives the class name and named fields, as
        // Vector3i{x=1, y=2, z=3}.
        return x + " " + y + " " + z;
    }
}
