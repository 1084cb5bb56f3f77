/*
 * Block item that adds one translated tooltip line, picked from two keys given at construction by
 * whether Shift is held, ahead of the lines the inherited tooltip adds.
 */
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

public class BlockItemTooltip extends BlockItem {
    /**
     * Translation key shown normally, and also under Shift when no alternate key was given.
     */
    String tool;
    /**
     * Alternate translation key; passing null turns off the Shift variant.
     */
    String toolshift;
    public BlockItemTooltip(Block block,String tip,String tipShift, Item.Properties properties) {
        super(block, properties);
        tool=tip;
        toolshift=tipShift;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // Shift shows the alternate tooltip when one is set
        if (Screen.func_231173_s_()&&toolshift!=null) {
            tooltip.add(new TranslationTextComponent(toolshift));
        }
        else{
            tooltip.add(new TranslationTextComponent(tool));
        }
        // Runs after the add, so the custom line sits above the inherited ones.
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

}
