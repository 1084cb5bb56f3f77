// Stand-in for Minecraft's FlowingFluidBlock: how a fluid is stored in the world (no flowing); see README.
package net.minecraft.block;

import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.FluidState;

public class FlowingFluidBlock extends Block {
    private final Fluid fluid;

    public FlowingFluidBlock(Fluid fluid, AbstractBlock.Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    @Override
    public FluidState hostFluidState(BlockState state) {
        return fluid.func_207188_f();
    }
}
