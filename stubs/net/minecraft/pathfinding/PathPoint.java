// Stand-in for Minecraft's PathPoint: one block position of a path; see README.
package net.minecraft.pathfinding;

public class PathPoint {
    public final int field_75839_a;
    public final int field_75837_b;
    public final int field_75838_c;

    public PathPoint(int x, int y, int z) {
        this.field_75839_a = x;
        this.field_75837_b = y;
        this.field_75838_c = z;
    }

    @Override
    public String toString() {
        return field_75839_a + " " + field_75837_b + " " + field_75838_c;
    }
}
