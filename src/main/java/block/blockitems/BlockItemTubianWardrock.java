/*
 * The item form of the tubian wardrock, which hands BlockItemTooltip its plain and q-prefixed
 * tooltip translation keys.
 */
package block.blockitems;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class BlockItemTubianWardrock extends BlockItemTooltip {
    public BlockItemTubianWardrock(Block block, Item.Properties properties) {
        super(block, "tooltip.mimedex.tubian_wardrock", "tooltip.mimedex.qtubian_wardrock", properties);
    }
}
