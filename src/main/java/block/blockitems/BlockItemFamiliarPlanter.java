/*
 * The item form of the familiar planter block, which hands BlockItemTooltip its plain and
 * q-prefixed tooltip translation keys.
 */
package block.blockitems;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class BlockItemFamiliarPlanter extends BlockItemTooltip {
    public BlockItemFamiliarPlanter(Block block, Item.Properties properties) {
        super(block, "tooltip.mimedex.familiar_planter", "tooltip.mimedex.qfamiliar_planter", properties);
    }
}
