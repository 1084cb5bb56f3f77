/*
 * The item form of the mitopium controls, which hands BlockItemTooltip its plain and q-prefixed
 * tooltip translation keys.
 */
package block.blockitems;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class BlockItemMitopiumControls extends BlockItemTooltip {
    public BlockItemMitopiumControls(Block block, Item.Properties properties) {
        super(block, "tooltip.mimedex.mitopium_controls", "tooltip.mimedex.qmitopium_controls", properties);
    }
}
