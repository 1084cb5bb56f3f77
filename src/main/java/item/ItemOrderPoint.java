/*
 * Stores one block position on the stack and gives it to an owned EntityTrain as a "Point" order.
 * A use on a block with func_225608_bj_ true writes TargetX/Y/Z. A use on the train with it false
 * copies that position into ObjectiveTarget and sets Objective. Unlike the Path and Scout items,
 * this code leaves the train's ObjectiveProgress and ObjectiveDirection untouched.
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

public class ItemOrderPoint extends Item{
    
    public ItemOrderPoint(Item.Properties properties) {
        super(properties);
    }
    
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.add(new TranslationTextComponent("tooltip.mimedex.order_point"));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
       }
    
    public ActionResultType func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity entity, Hand hand){
        if(entity.field_70170_p.field_72995_K){
            return ActionResultType.PASS;
        }
        
        // Requires func_225608_bj_ false, the opposite of onItemUseFirst, so one use can never
        // both mark a block and order a train.
        if(entity instanceof EntityTrain && !playerIn.func_225608_bj_()){
            EntityTrain target = (EntityTrain)entity;
            if(target.getOwner() == playerIn){
                BlockPos location = new BlockPos(stack.func_196082_o().func_74762_e("TargetX"), stack.func_196082_o().func_74762_e("TargetY"), stack.func_196082_o().func_74762_e("TargetZ"));
                // Silent when the train already has this exact Point order; the fields are still
                // assigned and SUCCESS is returned.
                if(!"Point".equals(target.Objective) || !location.equals(target.ObjectiveTarget)){
                    playerIn.field_70170_p.func_217384_a(null, playerIn, ModSounds.MI_YES.get(), SoundCategory.NEUTRAL, 1.0F, field_77697_d.nextFloat() * 0.1F + 0.95F);
                }
                target.Objective = "Point";
                target.ObjectiveTarget = location;
                return ActionResultType.SUCCESS;
            }
        }
        return ActionResultType.PASS;
    }
    
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context){
        World world = context.func_195991_k();
        
        // Marking happens only where field_72995_K is false, matching the entity side.
        if(world.field_72995_K)return ActionResultType.PASS;
        if(context.func_195999_j().func_225608_bj_()){
            BlockPos there = context.func_195995_a();
            // Overwrites any earlier point, since the stack holds one target at a time.
            stack.func_196082_o().func_74768_a("TargetX", there.func_177958_n());
            stack.func_196082_o().func_74768_a("TargetY", there.func_177956_o());
            stack.func_196082_o().func_74768_a("TargetZ", there.func_177952_p());
            // Any block is accepted, so every use with func_225608_bj_ true plays SFX_CONFIRM and
            // returns SUCCESS.
            context.func_195999_j().field_70170_p.func_217384_a(null, context.func_195999_j(), ModSounds.SFX_CONFIRM.get(), SoundCategory.BLOCKS, 1.0F, field_77697_d.nextFloat() * 0.1F + 0.95F);
            return ActionResultType.SUCCESS;
        }
        return ActionResultType.PASS;
    }

}
