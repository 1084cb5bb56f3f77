/*
 * The item form of the tubian waygate, which hands BlockItemTooltip its plain and q-prefixed
 * tooltip translation keys.
 */
package block.blockitems;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class BlockItemTubianWaygate extends BlockItemTooltip {
    public BlockItemTubianWaygate(Block block, Item.Properties properties) {
        super(block, "tooltip.mimedex.tubian_waygate", "tooltip.mimedex.qtubian_waygate", properties);
    }
}
