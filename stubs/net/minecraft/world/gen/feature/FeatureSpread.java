// Stand-in for Minecraft's FeatureSpread: a base and spread, as a record; see README.
package net.minecraft.world.gen.feature;

public class FeatureSpread {
    public final int base;
    public final int spread;

    private FeatureSpread(int base, int spread) {
        this.base = base;
        this.spread = spread;
    }

    public static FeatureSpread func_242252_a(int base) {
        return new FeatureSpread(base, 0);
    }

    @Override
    public String toString() {
        return base + "+" + spread;
    }
}
