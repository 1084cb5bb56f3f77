// Stand-in for Minecraft's Mirror: reflections across the x or z axis; see README.
package net.minecraft.util;

public enum Mirror {
    NONE,
    LEFT_RIGHT,
    FRONT_BACK;

    // the rotation that turns the facing into its mirror image
    public Rotation func_185800_a(Direction facing) {
        Direction.Axis axis = facing.func_176740_k();
        if ((this == FRONT_BACK && axis == Direction.Axis.X) || (this == LEFT_RIGHT && axis == Direction.Axis.Z)) {
            return Rotation.CLOCKWISE_180;
        }
        return Rotation.NONE;
    }
}
