// Stand-in for Minecraft's SoundType: a named constant only (block sounds are not played); see README.
package net.minecraft.block;

public class SoundType {
    public static final SoundType field_185848_a = new SoundType("field_185848_a");
    public static final SoundType field_185849_b = new SoundType("field_185849_b");
    public static final SoundType field_185850_c = new SoundType("field_185850_c");
    public static final SoundType field_235595_Q_ = new SoundType("field_235595_Q_");
    public static final SoundType field_235599_U_ = new SoundType("field_235599_U_");

    private final String name;

    public SoundType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
