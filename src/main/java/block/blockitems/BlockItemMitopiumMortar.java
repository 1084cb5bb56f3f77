/*
 * The item form of the mitopium mortar, which hands BlockItemTooltip its plain and q-prefixed
 * tooltip translation keys.
 */
package block.blockitems;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class BlockItemMitopiumMortar extends BlockItemTooltip {
    public BlockItemMitopiumMortar(Block block, Item.Properties properties) {
        super(block, "tooltip.mimedex.mitopium_mortar", "tooltip.mimedex.qmitopium_mortar", properties);
    }
}
