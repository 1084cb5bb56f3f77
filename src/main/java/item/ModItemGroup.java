/*
 * Creative-menu tab named "tabMi" whose icon is a stack of the registered ModItems.MISTRUM item.
 */
package item;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

public class ModItemGroup {
    public static final ItemGroup TAB_MI = new ItemGroup("tabMi") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ModItems.MISTRUM.get());
        }
    };

	
}
