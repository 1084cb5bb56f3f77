// Stand-in for Minecraft's Rotation: quarter turns about the vertical axis; see README.
package net.minecraft.util;

public enum Rotation {
    NONE(0),
    CLOCKWISE_90(1),
    CLOCKWISE_180(2),
    COUNTERCLOCKWISE_90(3);

    private final int quarters;

    Rotation(int quarters) {
        this.quarters = quarters;
    }

    public Direction func_185831_a(Direction facing) {
        if (facing.func_176740_k() == Direction.Axis.Y) {
            return facing;
        }
        Direction d = facing;
        for (int i = 0; i < quarters; i++) {
            d = d.clockwise();
        }
        return d;
    }
}
