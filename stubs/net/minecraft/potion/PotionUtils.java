// Stand-in for Minecraft's PotionUtils: stores a potion's name in an item stack's tag; see README.
package net.minecraft.potion;

import net.minecraft.item.ItemStack;

public class PotionUtils {
    public static ItemStack func_185188_a(ItemStack stack, Potion potion) {
        stack.func_196082_o().func_74778_a("Potion", potion.getHostName());
        return stack;
    }
}
