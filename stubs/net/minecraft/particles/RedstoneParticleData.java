// Stand-in for Minecraft's RedstoneParticleData: a coloured dust particle; not drawn; see README.
package net.minecraft.particles;

public class RedstoneParticleData implements IParticleData {
    public static final RedstoneParticleData field_197564_a = new RedstoneParticleData(1.0F, 0.0F, 0.0F, 1.0F);

    private final float red;
    private final float green;
    private final float blue;
    private final float alpha;

    public RedstoneParticleData(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        // Alpha is kept as given; the game clamps it to between 0.01 and 4.
        this.alpha = alpha;
    }

    @Override
    public String toString() {
        return "minecraft:dust " + red + " " + green + " " + blue + " " + alpha;
    }
}
