// Stand-in for Minecraft's EnchantmentHelper: enchantments are not modelled, so every level is 0; see README.
package net.minecraft.enchantment;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;

public class EnchantmentHelper {
    public static int func_203190_g(ItemStack stack) {
        return 0;
    }

    public static int func_185293_e(LivingEntity entity) {
        return 0;
    }

    /**
     * Returns the stack unchanged; Minecraft adds random enchantments.
     */
    public static ItemStack func_77504_a(Random random, ItemStack stack, int level, boolean allowTreasure) {
        return stack;
    }
}
