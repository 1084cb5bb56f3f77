// Stand-in for Minecraft's Effects: the vanilla effects used by the mod, known by field name; see README.
package net.minecraft.potion;

/**
 * Each effect here is named minecraft: plus its field name, not the registry name Minecraft gives
 * it.
 */
public class Effects {
    public static final Effect field_76424_c = make("field_76424_c");
    public static final Effect field_76421_d = make("field_76421_d");
    public static final Effect field_76419_f = make("field_76419_f");
    public static final Effect field_76430_j = make("field_76430_j");
    public static final Effect field_76428_l = make("field_76428_l");
    public static final Effect field_76429_m = make("field_76429_m");
    public static final Effect field_76426_n = make("field_76426_n");
    public static final Effect field_76427_o = make("field_76427_o");
    public static final Effect field_76441_p = make("field_76441_p");
    public static final Effect field_76440_q = make("field_76440_q");
    public static final Effect field_76437_t = make("field_76437_t");
    public static final Effect field_76436_u = make("field_76436_u");
    public static final Effect field_82731_v = make("field_82731_v");
    public static final Effect field_76444_x = make("field_76444_x");
    public static final Effect field_188423_x = make("field_188423_x");
    public static final Effect field_188424_y = make("field_188424_y");
    public static final Effect field_204839_B = make("field_204839_B");

    private static Effect make(String field) {
        return new Effect("minecraft:" + field);
    }
}
