// Stand-in for Minecraft's Material: a few flags the mod and the world query; see README.
package net.minecraft.block.material;

/**
 * Unlike Minecraft's Material, this stub keeps only the solid, blocks-movement and opaque flags;
 * it has no map colour and no liquid, flammable, replaceable or push-reaction data.
 */
public final class Material {
    //                                                          name       solid  moves  opaque
    public static final Material field_151579_a = new Material("air",       false, false, false);
    public static final Material field_151577_b = new Material("grass",     true, true, true);
    public static final Material field_151578_c = new Material("earth",     true, true, true);
    public static final Material field_151575_d = new Material("wood",      true, true, true);
    public static final Material field_151576_e = new Material("rock",      true, true, true);
    public static final Material field_151573_f = new Material("iron",      true, true, true);
    public static final Material field_151574_g = new Material("anvil",     true, true, true);
    public static final Material field_151586_h = new Material("water",     false, false, false);
    public static final Material field_151587_i = new Material("lava",      false, false, false);
    public static final Material field_151584_j = new Material("leaves",    true, true, false);
    public static final Material field_151585_k = new Material("plants",    false, false, false);
    public static final Material field_151582_l = new Material("tall_plants", false, false, false);
    public static final Material field_151589_v = new Material("coral",     true, true, true);
    public static final Material field_151572_C = new Material("gourd",     true, true, true);
    public static final Material field_151588_w = new Material("ice",       true, true, false);
    public static final Material field_151592_s = new Material("glass",     true, true, false);
    public static final Material field_151594_q = new Material("miscellaneous", false, false, false);
    public static final Material field_151595_p = new Material("sand",      true, true, true);
    public static final Material field_215713_z = new Material("scaffolding", false, true, false);

    private final String name;
    private final boolean solid;
    private final boolean blocksMovement;
    private final boolean opaque;

    private Material(String name, boolean solid, boolean blocksMovement, boolean opaque) {
        this.name = name;
        this.solid = solid;
        this.blocksMovement = blocksMovement;
        this.opaque = opaque;
    }

    public boolean func_76220_a() {
        return solid;
    }

    public boolean func_76230_c() {
        return blocksMovement;
    }

    public boolean func_76218_k() {
        return opaque;
    }

    /**
     * Minecraft's Material does not override toString; this stub returns the label passed to its
     * constructor.
     */
    @Override
    public String toString() {
        return name;
    }
}
