// Stand-in for Minecraft's EntityPredicate: target-selection options (the stand-in's target goals check alive/ally only); see README.
package net.minecraft.entity;

public class EntityPredicate {
    public static final EntityPredicate field_221016_a = new EntityPredicate();

    /**
     * Sets nothing here; Minecraft's option methods set a flag.
     */
    public EntityPredicate func_221014_c() {
        return this;
    }

    public EntityPredicate func_221010_e() {
        return this;
    }
}
