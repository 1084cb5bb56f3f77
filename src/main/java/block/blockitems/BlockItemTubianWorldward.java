package block.blockitems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class BlockItemTubianWorldward extends BlockItem {
    public BlockItemTubianWorldward(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // Shift switches to the second tooltip line
        if (!Screen.func_231173_s_()) {
            tooltip.add(new TranslationTextComponent("tooltip.mimedex.tubian_worldward"));
        }
        else{
            tooltip.add(new TranslationTextComponent("tooltip.mimedex.qtubian_worldward"));
        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }
}
