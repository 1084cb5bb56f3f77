// Stand-in for Minecraft's SoundEvents: vanilla sounds known by field name, named minecraft:field_...; see README.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187523_aM = make("field_187523_aM");
    public static final SoundEvent field_187534_aX = make("field_187534_aX");
    public static final SoundEvent field_187539_bB = make("field_187539_bB");
    public static final SoundEvent field_187576_at = make("field_187576_at");
    public static final SoundEvent field_187578_au = make("field_187578_au");
    public static final SoundEvent field_187589_cA = make("field_187589_cA");
    public static final SoundEvent field_187591_cB = make("field_187591_cB");
    public static final SoundEvent field_187593_cC = make("field_187593_cC");
    public static final SoundEvent field_187599_cE = make("field_187599_cE");
    public static final SoundEvent field_187602_cF = make("field_187602_cF");
    public static final SoundEvent field_187603_D = make("field_187603_D");
    public static final SoundEvent field_187605_cG = make("field_187605_cG");
    public static final SoundEvent field_187606_E = make("field_187606_E");
    public static final SoundEvent field_187625_bm = make("field_187625_bm");
    public static final SoundEvent field_187668_ca = make("field_187668_ca");
    public static final SoundEvent field_187712_dQ = make("field_187712_dQ");
    public static final SoundEvent field_187715_dR = make("field_187715_dR");
    public static final SoundEvent field_187716_o = make("field_187716_o");
    public static final SoundEvent field_187718_dS = make("field_187718_dS");
    public static final SoundEvent field_187725_r = make("field_187725_r");
    public static final SoundEvent field_187735_cx = make("field_187735_cx");
    public static final SoundEvent field_187738_cy = make("field_187738_cy");
    public static final SoundEvent field_187741_cz = make("field_187741_cz");
    public static final SoundEvent field_187767_eL = make("field_187767_eL");
    public static final SoundEvent field_187852_fb = make("field_187852_fb");
    public static final SoundEvent field_187853_gC = make("field_187853_gC");
    public static final SoundEvent field_187866_fi = make("field_187866_fi");
    public static final SoundEvent field_187904_gd = make("field_187904_gd");
    public static final SoundEvent field_187924_gx = make("field_187924_gx");
    public static final SoundEvent field_187929_hc = make("field_187929_hc");
    public static final SoundEvent field_190021_aL = make("field_190021_aL");
    public static final SoundEvent field_203271_im = make("field_203271_im");
    public static final SoundEvent field_203272_in = make("field_203272_in");
    public static final SoundEvent field_203273_io = make("field_203273_io");
    public static final SoundEvent field_203274_ip = make("field_203274_ip");
    public static final SoundEvent field_206933_aM = make("field_206933_aM");
    public static final SoundEvent field_206938_K = make("field_206938_K");
    public static final SoundEvent field_226143_fP_ = make("field_226143_fP_");

    /**
     * Minecraft's version also adds each sound to its sound event registry as the class loads;
     * this one only builds the object.
     */
    private static SoundEvent make(String field) {
        return new SoundEvent(new ResourceLocation("minecraft", field));
    }
}
