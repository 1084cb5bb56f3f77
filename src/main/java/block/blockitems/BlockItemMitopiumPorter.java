/*
 * The item form of the mitopium porter, which hands BlockItemTooltip its plain and q-prefixed
 * tooltip translation keys.
 */
package block.blockitems;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class BlockItemMitopiumPorter extends BlockItemTooltip {
    public BlockItemMitopiumPorter(Block block, Item.Properties properties) {
        super(block, "tooltip.mimedex.mitopium_porter", "tooltip.mimedex.qmitopium_porter", properties);
    }
}
