// Stand-in for Minecraft's TwoLayerFeature: tree size record; see README.
package net.minecraft.world.gen.feature;

import java.util.Arrays;
import java.util.OptionalInt;

public class TwoLayerFeature extends AbstractFeatureSizeType {
    public final int limit, lowerSize, upperSize;
    public final OptionalInt minClippedHeight;

    public TwoLayerFeature(int limit, int lowerSize, int upperSize, OptionalInt minClippedHeight) {
        this.limit = limit;
        this.lowerSize = lowerSize;
        this.upperSize = upperSize;
        this.minClippedHeight = minClippedHeight;
    }

    @Override
    public String toString() {
        return "TwoLayer" + Arrays.asList(limit, lowerSize, upperSize, minClippedHeight);
    }
}
