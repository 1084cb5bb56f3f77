// Stand-in for Minecraft's Direction: the six faces with offsets, opposites and horizontal angles; see README.
package net.minecraft.util;

import java.util.Locale;
import java.util.Random;

public enum Direction {
    DOWN(0, -1, 0, -1, Axis.Y),
    UP(0, 1, 0, -1, Axis.Y),
    NORTH(0, 0, -1, 2, Axis.Z),
    SOUTH(0, 0, 1, 0, Axis.Z),
    WEST(-1, 0, 0, 1, Axis.X),
    EAST(1, 0, 0, 3, Axis.X);

    private static final Direction[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};

    private final int dx;
    private final int dy;
    private final int dz;
    private final int horizontalIndex;
    private final Axis axis;

    Direction(int dx, int dy, int dz, int horizontalIndex, Axis axis) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
        this.horizontalIndex = horizontalIndex;
        this.axis = axis;
    }

    public int func_82601_c() {
        return dx;
    }

    public int func_96559_d() {
        return dy;
    }

    public int func_82599_e() {
        return dz;
    }

    public Axis func_176740_k() {
        return axis;
    }

    public Direction func_176734_d() {
        switch (this) {
            case DOWN: return UP;
            case UP: return DOWN;
            case NORTH: return SOUTH;
            case SOUTH: return NORTH;
            case WEST: return EAST;
            default: return WEST;
        }
    }

    // yaw in degrees of a horizontal face (south 0, west 90, north 180, east 270)
    public float func_185119_l() {
        return (float) ((horizontalIndex & 3) * 90);
    }

    // the next horizontal face clockwise seen from above
    public Direction clockwise() {
        if (horizontalIndex < 0) {
            throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        }
        return HORIZONTALS[(horizontalIndex + 1) & 3];
    }

    // horizontal face nearest to a yaw in degrees
    public static Direction func_176733_a(double angle) {
        return HORIZONTALS[(int) Math.floor(angle / 90.0D + 0.5D) & 3];
    }

    public static Direction func_239631_a_(Random random) {
        Direction[] all = values();
        return all[random.nextInt(all.length)];
    }

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }

    public enum Axis {
        X, Y, Z;

        @Override
        public String toString() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
