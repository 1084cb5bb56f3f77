/*
 * The item form of the Mi anchor block, which hands BlockItemTooltip its plain and q-prefixed
 * tooltip translation keys.
 */
package block.blockitems;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class BlockItemMiAnchor extends BlockItemTooltip {
    public BlockItemMiAnchor(Block block, Item.Properties properties) {
        super(block, "tooltip.mimedex.mi_anchor", "tooltip.mimedex.qmi_anchor", properties);
    }
}
