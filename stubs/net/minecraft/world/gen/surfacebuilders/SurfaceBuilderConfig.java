// Stand-in for Minecraft's SurfaceBuilderConfig: top, under and underwater states, as a record; see README.
package net.minecraft.world.gen.surfacebuilders;

import net.minecraft.block.BlockState;

public class SurfaceBuilderConfig implements ISurfaceBuilderConfig {
    public final BlockState top;
    public final BlockState under;
    public final BlockState underWater;

    public SurfaceBuilderConfig(BlockState top, BlockState under, BlockState underWater) {
        this.top = top;
        this.under = under;
        this.underWater = underWater;
    }

    @Override
    public String toString() {
        return "(top " + top + ", under " + under + ", underwater " + underWater + ")";
    }
}
