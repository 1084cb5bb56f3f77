/*
 * Stores a block position and a facing value on the stack, then hands them to an owned EntityTrain
 * as a "Path" order. A use on a block with func_225608_bj_ true writes TargetX/Y/Z and the float
 * Direction. A use on the train with it false copies these into ObjectiveTarget and
 * ObjectiveDirection and restarts ObjectiveProgress at 0. The marking step has to come first,
 * because the train side only reads the tag.
 */
package item;

import com.mimedex.ModSounds;

import entities.EntityTrain;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemOrderPath extends Item{
    
    public ItemOrderPath(Item.Properties properties) {
        super(properties);
    }
    
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.add(new TranslationTextComponent("tooltip.mimedex.order_path"));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
       }
    
    public ActionResultType func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity entity, Hand hand){
        if(entity.field_70170_p.field_72995_K){
            return ActionResultType.PASS;
        }
        
        // Requires func_225608_bj_ false, so this never overlaps with the marking path below.
        if(entity instanceof EntityTrain && !playerIn.func_225608_bj_()){
            EntityTrain target = (EntityTrain)entity;
            if(target.getOwner() == playerIn){
                BlockPos location = new BlockPos(stack.func_196082_o().func_74762_e("TargetX"), stack.func_196082_o().func_74762_e("TargetY"), stack.func_196082_o().func_74762_e("TargetZ"));
                // The sound plays only when the order or position changes. Even so, progress is
                // reset to 0 and the direction recopied on every accepted use, including a repeat
                // of the same order.
                if(!"Path".equals(target.Objective) || !location.equals(target.ObjectiveTarget)){
                    playerIn.field_70170_p.func_217384_a(null, playerIn, ModSounds.MI_YES.get(), SoundCategory.NEUTRAL, 1.0F, field_77697_d.nextFloat() * 0.1F + 0.95F);
                }
                target.Objective = "Path";
                target.ObjectiveTarget = location;
                target.ObjectiveProgress = 0;
                // Direction is not part of the change test above, so marking the same coordinates
                // with a new facing takes effect silently.
                target.ObjectiveDirection = stack.func_196082_o().func_74760_g("Direction");
                return ActionResultType.SUCCESS;
            }
        }
        return ActionResultType.PASS;
    }
    
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context){
        World world = context.func_195991_k();
        
        if(world.field_72995_K)return ActionResultType.PASS;
        if(context.func_195999_j().func_225608_bj_()){
            BlockPos there = context.func_195995_a();
            stack.func_196082_o().func_74768_a("TargetX", there.func_177958_n());
            stack.func_196082_o().func_74768_a("TargetY", there.func_177956_o());
            stack.func_196082_o().func_74768_a("TargetZ", there.func_177952_p());
            // The direction comes from the player at marking time, not from the block, so the same
            // block marked while facing another way stores a different value.
            stack.func_196082_o().func_74776_a("Direction", context.func_195999_j().func_174811_aO().func_185119_l());
            // Unlike ItemOrderOperate, any block is accepted, so every use with func_225608_bj_
            // true plays SFX_CONFIRM and returns SUCCESS.
            context.func_195999_j().field_70170_p.func_217384_a(null, context.func_195999_j(), ModSounds.SFX_CONFIRM.get(), SoundCategory.BLOCKS, 1.0F, field_77697_d.nextFloat() * 0.1F + 0.95F);
            return ActionResultType.SUCCESS;
        }
        return ActionResultType.PASS;
    }

}
