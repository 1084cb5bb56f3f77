// Stand-in for Minecraft's FluidTags: the water tag; see README.
package net.minecraft.tags;

import com.google.common.collect.ImmutableSet;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.Fluids;

public class FluidTags {
    /**
     * Fixed here; Minecraft loads tags from data.
     */
    public static final ITag.INamedTag<Fluid> field_206959_a = ITag.hostTag("minecraft:water",
            () -> ImmutableSet.of(Fluids.WATER));
    public static final ITag.INamedTag<Fluid> LAVA = ITag.hostTag("minecraft:lava",
            () -> ImmutableSet.of(Fluids.LAVA));
}
