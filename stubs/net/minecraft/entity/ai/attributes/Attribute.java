// Stand-in for Minecraft's Attribute: a named stat with a default value; see README.
package net.minecraft.entity.ai.attributes;

/**
 * Values are never clamped here, unlike Minecraft's ranged attributes.
 */
public class Attribute {
    private final String name;
    private final double defaultValue;

    public Attribute(String name, double defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public String getHostName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
