// Stand-in for Forge's IFluidBlock: marker for blocks that are a fluid; see README.
package net.minecraftforge.fluids;

import net.minecraft.fluid.Fluid;

public interface IFluidBlock {
    Fluid getFluid();
}
