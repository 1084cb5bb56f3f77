// Stand-in for Minecraft's AtSurfaceWithExtraConfig: count + extra chance, as a record; see README.
package net.minecraft.world.gen.placement;

public class AtSurfaceWithExtraConfig implements IPlacementConfig {
    public final int count;
    public final float extraChance;
    public final int extraCount;

    public AtSurfaceWithExtraConfig(int count, float extraChance, int extraCount) {
        this.count = count;
        this.extraChance = extraChance;
        this.extraCount = extraCount;
    }

    @Override
    public String toString() {
        return count + "," + extraChance + "," + extraCount;
    }
}
