// Stand-in for Minecraft's FancyTrunkPlacer: record; see README.
package net.minecraft.world.gen.trunkplacer;

public class FancyTrunkPlacer extends AbstractTrunkPlacer {
    public FancyTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }
}
