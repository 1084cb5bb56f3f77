// Stand-in for Minecraft's AbstractTrunkPlacer: record base; see README.
package net.minecraft.world.gen.trunkplacer;

public abstract class AbstractTrunkPlacer {
    public final int baseHeight, heightRandA, heightRandB;

    public AbstractTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        this.baseHeight = baseHeight;
        this.heightRandA = heightRandA;
        this.heightRandB = heightRandB;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + baseHeight + "," + heightRandA + "," + heightRandB + ")";
    }
}
