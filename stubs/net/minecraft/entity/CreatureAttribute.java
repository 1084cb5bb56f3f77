// Stand-in for Minecraft's CreatureAttribute: known by field name only; see README.
package net.minecraft.entity;

public class CreatureAttribute {
    public static final CreatureAttribute field_223222_a_ = new CreatureAttribute("minecraft:field_223222_a_");

    private final String name;

    public CreatureAttribute(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
