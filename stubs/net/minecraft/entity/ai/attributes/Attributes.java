// Stand-in for Minecraft's Attributes: the vanilla attributes, known by field name; see README.
package net.minecraft.entity.ai.attributes;

public class Attributes {
    public static final Attribute field_233818_a_ = make("field_233818_a_", 20.0D);
    public static final Attribute field_233819_b_ = make("field_233819_b_", 32.0D);
    public static final Attribute field_233820_c_ = make("field_233820_c_", 0.0D);
    public static final Attribute field_233821_d_ = make("field_233821_d_", 0.7D);
    public static final Attribute field_233823_f_ = make("field_233823_f_", 2.0D);
    public static final Attribute field_233824_g_ = make("field_233824_g_", 0.0D);
    public static final Attribute field_233825_h_ = make("field_233825_h_", 4.0D);
    public static final Attribute field_233826_i_ = make("field_233826_i_", 0.0D);
    public static final Attribute field_233830_m_ = make("field_233830_m_", 0.7D);

    /**
     * Names here are built from the field names and carry no bounds, unlike Minecraft, whose
     * attributes have translation keys and clamp values to a range.
     */
    private static Attribute make(String field, double defaultValue) {
        return new Attribute("minecraft:" + field, defaultValue);
    }
}
