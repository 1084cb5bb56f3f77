/*
 * Records two block positions on the stack and assigns them to an owned EntityTrain as a "Patrol"
 * order. Uses on blocks with func_225608_bj_ true fill the two slots in turn, tracked by the
 * boolean Status in the stack tag. A use on the train with it false copies slot one into
 * ObjectiveTarget and slot two into ObjectiveTarget2. Both slots should be marked before ordering,
 * because the train side reads all six ints without checking Status.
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

public class ItemOrderPatrol extends Item{
    
    public ItemOrderPatrol (Item.Properties properties) {
        super(properties);
    }
    
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.add(new TranslationTextComponent("tooltip.mimedex.order_patrol"));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
       }
    
    public ActionResultType func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity entity, Hand hand){
        if(entity.field_70170_p.field_72995_K){
            return ActionResultType.PASS;
        }
        
        // Requires func_225608_bj_ false, the opposite of onItemUseFirst, so a use either marks a
        // point or orders the train.
        if(entity instanceof EntityTrain && !playerIn.func_225608_bj_()){
            EntityTrain target = (EntityTrain)entity;
            if(target.getOwner() == playerIn){
                BlockPos location = new BlockPos(stack.func_196082_o().func_74762_e("TargetX"), stack.func_196082_o().func_74762_e("TargetY"), stack.func_196082_o().func_74762_e("TargetZ"));
                // The second point comes from the Target2 keys, which only the else branch of
                // onItemUseFirst writes.
                BlockPos location2 = new BlockPos(stack.func_196082_o().func_74762_e("Target2X"), stack.func_196082_o().func_74762_e("Target2Y"), stack.func_196082_o().func_74762_e("Target2Z"));
                // Any of the three differing triggers the sound. Swapping the two points counts as
                // a change, because each is compared with its own field.
                if(!"Patrol".equals(target.Objective) || !location.equals(target.ObjectiveTarget) || !location2.equals(target.ObjectiveTarget2)){
                    playerIn.field_70170_p.func_217384_a(null, playerIn, ModSounds.MI_YES.get(), SoundCategory.NEUTRAL, 1.0F, field_77697_d.nextFloat() * 0.1F + 0.95F);
                }
                target.Objective = "Patrol";
                target.ObjectiveTarget = location;
                target.ObjectiveTarget2 = location2;
                // Status is not reset here, so the next marking continues with whichever slot is
                // due.
                return ActionResultType.SUCCESS;
            }
        }
        return ActionResultType.PASS;
    }
    
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context){
        World world = context.func_195991_k();
        
        // Marking happens only where field_72995_K is false.
        if(world.field_72995_K)return ActionResultType.PASS;
        if(context.func_195999_j().func_225608_bj_()){
            BlockPos there = context.func_195995_a();
            // "Status" alternates which of the two patrol points gets set
            if(!stack.func_196082_o().func_74767_n("Status")){
                stack.func_196082_o().func_74768_a("TargetX", there.func_177958_n());
                stack.func_196082_o().func_74768_a("TargetY", there.func_177956_o());
                stack.func_196082_o().func_74768_a("TargetZ", there.func_177952_p());
                stack.func_196082_o().func_74757_a("Status", true);
            }else{
                stack.func_196082_o().func_74768_a("Target2X", there.func_177958_n());
                stack.func_196082_o().func_74768_a("Target2Y", there.func_177956_o());
                stack.func_196082_o().func_74768_a("Target2Z", there.func_177952_p());
                stack.func_196082_o().func_74757_a("Status", false);
            }
            // Both branches end here, so every marking plays SFX_CONFIRM and returns SUCCESS
            // whatever the block is.
            context.func_195999_j().field_70170_p.func_217384_a(null, context.func_195999_j(), ModSounds.SFX_CONFIRM.get(), SoundCategory.BLOCKS, 1.0F, field_77697_d.nextFloat() * 0.1F + 0.95F);
            return ActionResultType.SUCCESS;
        }
        return ActionResultType.PASS;
    }
}
