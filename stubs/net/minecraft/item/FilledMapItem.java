// Stand-in for Minecraft's FilledMapItem: a map of a spot is a plain map stack whose tag records the centre; see README.
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public class FilledMapItem extends Item {
    public FilledMapItem(Item.Properties properties) {
        super(properties);
    }

    public static ItemStack func_195952_a(World world, int x, int z, byte scale, boolean trackingPosition, boolean unlimitedTracking) {
        ItemStack stack = new ItemStack(Items.FILLED_MAP);
        CompoundNBT tag = stack.func_196082_o();
        // Minecraft puts only a map id in the tag and keeps the centre in saved map data. The
        // tracking flags are ignored.
        tag.func_74768_a("xCenter", x);
        tag.func_74768_a("zCenter", z);
        tag.func_74768_a("scale", scale);
        return stack;
    }
}
