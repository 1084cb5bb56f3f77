// Stand-in for Minecraft's IItemProvider: anything that names an item (items, blocks); see README.
package net.minecraft.util;

import net.minecraft.item.Item;

public interface IItemProvider {
    Item func_199767_j();
}
