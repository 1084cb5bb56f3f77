/*
 * The item form of the mitopium condenser, which hands BlockItemTooltip its plain and q-prefixed
 * tooltip translation keys.
 */
package block.blockitems;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class BlockItemMitopiumCondenser extends BlockItemTooltip {
    public BlockItemMitopiumCondenser(Block block, Item.Properties properties) {
        super(block, "tooltip.mimedex.mitopium_condenser", "tooltip.mimedex.qmitopium_condenser", properties);
    }
}
