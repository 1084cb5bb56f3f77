// Stand-in for Minecraft's FluidState: the fluid at a position (one shared state per fluid); see README.
package net.minecraft.fluid;

import net.minecraft.tags.ITag;

public class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) {
        this.fluid = fluid;
    }

    public Fluid getFluid() {
        return fluid;
    }

    public boolean func_206888_e() {
        return fluid == Fluids.field_204541_a;
    }

    public boolean func_206889_d() {
        return !func_206888_e();
    }

    public boolean func_206884_a(ITag<Fluid> tag) {
        return tag.func_230235_a_(fluid);
    }

    @Override
    public String toString() {
        return "FluidState{" + fluid + "}";
    }
}
