/*
 * The item form of the tubian worldward, which hands BlockItemTooltip its plain and q-prefixed
 * tooltip translation keys.
 */
package block.blockitems;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class BlockItemTubianWorldward extends BlockItemTooltip {
    public BlockItemTubianWorldward(Block block, Item.Properties properties) {
        super(block, "tooltip.mimedex.tubian_worldward", "tooltip.mimedex.qtubian_worldward", properties);
    }
}
