// Stand-in for Minecraft's DimensionType: the overworld's flags only; see README.
package net.minecraft.world;

public class DimensionType {
    public static final DimensionType OVERWORLD = new DimensionType();

    // Has sky light.
    public boolean func_218272_d() {
        return true;
    }

    // Has a ceiling.
    public boolean func_236037_d_() {
        return false;
    }

    // An overworld-false flag (the mod negates it to allow resting at night).
    public boolean func_241514_p_() {
        return false;
    }
}
