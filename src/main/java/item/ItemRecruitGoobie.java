/*
 * Item used on a block that turns a BlockMiPlant into a goob tied to the player. It reads the
 * clicked block's state, asks that BlockMiPlant to spawn an EntityGoob at the clicked position,
 * takes one item from the player's hand and then tames the goob to that player. The tooltip method
 * adds one translated line before the inherited lines.
 */
package item;

import block.BlockMiPlant;

import entities.EntityGoob;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemRecruitGoobie extends Item{


	public ItemRecruitGoobie(Item.Properties properties){
        super(properties);
    }

	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		tooltip.add(new TranslationTextComponent("tooltip.mimedex.recruit_goobie"));
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}

	//If the target is a Mi Plant then spawn a goob
	public ActionResultType func_195939_a(ItemUseContext context) {
		PlayerEntity player = context.func_195999_j();
		Hand hand = context.func_221531_n();
		World world = context.func_195991_k();
		BlockPos blockpos = context.func_195995_a();
		BlockState blockstate = world.func_180495_p(blockpos);

		// The block is looked up again inside the branch to reach the BlockMiPlant's spawnGoob
		// method.
		if (blockstate.func_177230_c() instanceof BlockMiPlant) {
			EntityGoob goob = ((BlockMiPlant) blockstate.func_177230_c()).spawnGoob(world,blockpos);
			player.func_184586_b(hand).func_190918_g(1);
			// Taming comes after the item is taken and uses the player from the use context.
			goob.tame(player);
			return ActionResultType.CONSUME;
		}

		// Clicking any block that is not a BlockMiPlant returns PASS and leaves the stack
		// untouched.
		return ActionResultType.PASS;
	}
}
