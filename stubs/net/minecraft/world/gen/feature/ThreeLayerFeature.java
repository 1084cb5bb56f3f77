// Stand-in for Minecraft's ThreeLayerFeature: tree size record; see README.
package net.minecraft.world.gen.feature;

import java.util.Arrays;
import java.util.OptionalInt;

public class ThreeLayerFeature extends AbstractFeatureSizeType {
    public final int limit, upperLimit, lowerSize, middleSize, upperSize;
    public final OptionalInt minClippedHeight;

    public ThreeLayerFeature(int limit, int upperLimit, int lowerSize, int middleSize, int upperSize, OptionalInt minClippedHeight) {
        this.limit = limit;
        this.upperLimit = upperLimit;
        this.lowerSize = lowerSize;
        this.middleSize = middleSize;
        this.upperSize = upperSize;
        this.minClippedHeight = minClippedHeight;
    }

    @Override
    public String toString() {
        return "ThreeLayer" + Arrays.asList(limit, upperLimit, lowerSize, middleSize, upperSize, minClippedHeight);
    }
}
