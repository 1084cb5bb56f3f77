// Stand-in for Minecraft's ParticleTypes: vanilla particles known by field name; not drawn; see README.
package net.minecraft.particles;

/**
 * Each name is minecraft: plus the field name, not the game's registry name for that particle.
 */
public class ParticleTypes {
    public static final BasicParticleType field_197594_E = new BasicParticleType("minecraft:field_197594_E");
    public static final BasicParticleType field_197599_J = new BasicParticleType("minecraft:field_197599_J");
    public static final BasicParticleType field_197601_L = new BasicParticleType("minecraft:field_197601_L");
    public static final BasicParticleType field_197612_e = new BasicParticleType("minecraft:field_197612_e");
    public static final BasicParticleType field_197623_p = new BasicParticleType("minecraft:field_197623_p");
    public static final BasicParticleType field_197629_v = new BasicParticleType("minecraft:field_197629_v");
    public static final BasicParticleType field_197631_x = new BasicParticleType("minecraft:field_197631_x");
    public static final BasicParticleType field_197633_z = new BasicParticleType("minecraft:field_197633_z");
    public static final BasicParticleType field_218417_ae = new BasicParticleType("minecraft:field_218417_ae");
    public static final BasicParticleType field_218418_af = new BasicParticleType("minecraft:field_218418_af");
}
