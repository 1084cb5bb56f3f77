// Stand-in for Minecraft's Fluid: empty, water or lava, each with one shared state; see README.
package net.minecraft.fluid;

public class Fluid {
    private final String name;
    private final FluidState defaultState;

    public Fluid(String name) {
        this.name = name;
        this.defaultState = new FluidState(this);
    }

    public FluidState func_207188_f() {
        return defaultState;
    }

    @Override
    public String toString() {
        return name;
    }
}
