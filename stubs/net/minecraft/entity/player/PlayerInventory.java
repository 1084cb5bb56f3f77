// Stand-in for Minecraft's PlayerInventory: 36 main slots (0-8 hotbar), 4 armour (36 feet .. 39 head), offhand (40); see README.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class PlayerInventory {
    public static final int MAIN_SIZE = 36;
    public final ItemStack[] mainInventory = new ItemStack[MAIN_SIZE];
    public final ItemStack[] armorInventory = new ItemStack[4];
    public final ItemStack[] offHandInventory = new ItemStack[1];
    public int currentItem;
    public final PlayerEntity player;

    public PlayerInventory(PlayerEntity player) {
        this.player = player;
        Arrays.fill(mainInventory, ItemStack.field_190927_a);
        Arrays.fill(armorInventory, ItemStack.field_190927_a);
        Arrays.fill(offHandInventory, ItemStack.field_190927_a);
    }

    public int func_70302_i_() {
        return MAIN_SIZE + 4 + 1;
    }

    public ItemStack func_70301_a(int index) {
        if (index < 0 || index >= func_70302_i_()) {
            return ItemStack.field_190927_a;
        }
        if (index < MAIN_SIZE) {
            return mainInventory[index];
        }
        return index < MAIN_SIZE + 4 ? armorInventory[index - MAIN_SIZE] : offHandInventory[0];
    }

    public void setInventorySlotContents(int index, ItemStack stack) {
        if (stack == null) {
            stack = ItemStack.field_190927_a;
        }
        if (index >= 0 && index < MAIN_SIZE) {
            mainInventory[index] = stack;
        } else if (index >= MAIN_SIZE && index < MAIN_SIZE + 4) {
            armorInventory[index - MAIN_SIZE] = stack;
        } else if (index == MAIN_SIZE + 4) {
            offHandInventory[0] = stack;
        }
    }

    public ItemStack getCurrentItem() {
        // Minecraft returns the empty stack when currentItem is outside the hotbar (0-8); this
        // stub indexes the main array for any value and throws below 0 or past 35.
        return mainInventory[currentItem];
    }

    // Removes this very stack (by identity) from whichever slot holds it.
    public void func_184437_d(ItemStack stack) {
        for (int i = 0; i < func_70302_i_(); i++) {
            if (func_70301_a(i) == stack) {
                setInventorySlotContents(i, ItemStack.field_190927_a);
                return;
            }
        }
    }
}
