// Stand-in for Minecraft's Ingredient: a set of items a stack may match; see README.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;

public class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items = new ArrayList<>();

    private Ingredient() {
    }

    public static Ingredient func_199804_a(IItemProvider... items) {
        Ingredient ing = new Ingredient();
        for (IItemProvider p : items) {
            ing.items.add(p.func_199767_j());
        }
        return ing;
    }

    /**
     * An ingredient built from no items matches no stack here, while the game's empty ingredient
     * matches an empty stack.
     */
    @Override
    public boolean test(ItemStack stack) {
        return stack != null && !stack.func_190926_b() && items.contains(stack.func_77973_b());
    }
}
