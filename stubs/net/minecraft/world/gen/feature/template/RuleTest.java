// Stand-in for Minecraft's RuleTest: a named block test, as a record; see README.
package net.minecraft.world.gen.feature.template;

/**
 * Abstract in Minecraft.
 */
public class RuleTest {
    public final String name;

    public RuleTest(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
