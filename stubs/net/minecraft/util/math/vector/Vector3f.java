// Stand-in for Minecraft's Vector3f: a float axis used to build rotations for the (absent) renderer; see README.
package net.minecraft.util.math.vector;

public class Vector3f {
    public static final Vector3f field_229181_d_ = new Vector3f(0.0F, 1.0F, 0.0F);

    private final float x;
    private final float y;
    private final float z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // rotation about this axis by the angle in degrees
    public Quaternion func_229187_a_(float degrees) {
        float half = (float) Math.toRadians(degrees) / 2.0F;
        float s = (float) Math.sin(half);
        return new Quaternion(x * s, y * s, z * s, (float) Math.cos(half));
    }
}
