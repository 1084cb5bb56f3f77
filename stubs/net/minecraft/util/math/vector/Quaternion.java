// Stand-in for Minecraft's Quaternion: four numbers handed to MatrixStack, which draws nothing; see README.
package net.minecraft.util.math.vector;

public class Quaternion {
    public final float x;
    public final float y;
    public final float z;
    public final float w;

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }
}
