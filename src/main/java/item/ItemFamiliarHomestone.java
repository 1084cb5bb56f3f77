/*
 * Binds a homestone to a familiar core block and later moves either the holder or an owned train
 * onto that core. Sneak-using it on a core stores the core's coordinates in the stack's tag and
 * sets Ready. After that, repeated block uses build a count in the tag's Time and Channel entries,
 * and a long enough run teleports the player. Using it on an owned EntityTrain teleports the train
 * at once. Both paths read the same TargetX/Y/Z entries, so binding must come first, and both give
 * up if the core block is gone.
 */
package item;

import block.ModBlocks;

import com.mimedex.ModSounds;

import entities.EntityTrain;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screen.Screen;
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

public class ItemFamiliarHomestone extends Item {
	public ItemFamiliarHomestone(final Item.Properties properties) {
		super(properties);
	}

	@Override
	public void func_77624_a(final ItemStack stack, final @Nullable World worldIn, final List<ITextComponent> tooltip, final ITooltipFlag flagIn) {
		// Picks the q-prefixed tooltip key when Screen.func_231173_s_ returns true, and the plain
		// key otherwise.
		if (!Screen.func_231173_s_())
			tooltip.add(new TranslationTextComponent("tooltip.mimedex.familiar_homestone"));
		else tooltip.add(new TranslationTextComponent("tooltip.mimedex.qfamiliar_homestone"));
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}

	@Override
	public ActionResultType func_111207_a(final ItemStack stack, final PlayerEntity playerIn, final LivingEntity entity, final Hand hand) {
		// Server only: on the client side the interaction passes without effect.
		if (entity.field_70170_p.field_72995_K)
			return ActionResultType.PASS;
		// Only a non-sneaking player using it on an EntityTrain gets here; the owner is compared
		// by reference, so another player's train falls through to PASS.
		if (entity instanceof EntityTrain && !playerIn.func_225608_bj_()) {
			final EntityTrain target = (EntityTrain) entity;
			if (target.getOwner() == playerIn && stack.func_196082_o().func_74767_n("Ready")) {
				// Only a bound homestone moves the train, and only while the core is still there. Y is
				// one above the stored core so the train lands on top of it.
				final BlockPos pos = new BlockPos(stack.func_196082_o().func_74762_e("TargetX"), stack.func_196082_o().func_74762_e("TargetY") + 1,
						stack.func_196082_o().func_74762_e("TargetZ"));
				if (!entity.field_70170_p.func_180495_p(pos.func_177977_b()).func_203425_a(ModBlocks.FAMILIAR_CORE.get()))
					return ActionResultType.PASS;
				// Adding 0.5 to X and Z centres the train on the block above the core.
				target.func_70634_a(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5);
				// Pitch is 0.95 plus up to 0.1 from the item's shared random, so it lies in [0.95,
				// 1.05).
				playerIn.field_70170_p.func_217384_a(null, playerIn, ModSounds.SFX_POWERON.get(), SoundCategory.BLOCKS, 1, field_77697_d.nextFloat() * 0.1F + 0.95F);
				return ActionResultType.SUCCESS;
			}
		}
		return ActionResultType.PASS;
	}

	@Override
	public ActionResultType onItemUseFirst(final ItemStack stack, final ItemUseContext context) {
		final World world = context.func_195991_k();
		if (!world.field_72995_K) {
			// Sneaking switches to binding: a core block stores its coordinates, and any other
			// block returns FAIL with the tag left as it was.
			if (context.func_195999_j().func_225608_bj_()) {
				final BlockPos there = context.func_195995_a();
				if (world.func_180495_p(there).func_203425_a(ModBlocks.FAMILIAR_CORE.get())) {
					stack.func_196082_o().func_74768_a("TargetX", there.func_177958_n());
					stack.func_196082_o().func_74768_a("TargetY", there.func_177956_o());
					stack.func_196082_o().func_74768_a("TargetZ", there.func_177952_p());
					// Time and Channel restart at zero so a fresh binding begins a new run.
					stack.func_196082_o().func_74768_a("Time", 0);
					stack.func_196082_o().func_74772_a("Channel", 0);
					stack.func_196082_o().func_74757_a("Ready", true);
					context.func_195999_j().field_70170_p.func_217384_a(null, context.func_195999_j(), ModSounds.SFX_CONFIRM.get(), SoundCategory.BLOCKS, 1,
							field_77697_d.nextFloat() * 0.1F + 0.95F);
					return ActionResultType.SUCCESS;
				}
				return ActionResultType.FAIL;
			}
			if (stack.func_196082_o().func_74767_n("Ready")) {
				// Uses less than 40 ticks apart count as one continuous channel
				int time = 0;
				// Example: last use at tick 1000 and this use at 1040 gives 1000 > 1000, which is
				// false, so the count goes on; a use at 1041 resets it. Because binding stores
				// Channel 0, the first use after binding resets unless the game time is 40 or
				// less.
				if (world.func_82737_E() - 40 > stack.func_196082_o().func_74763_f("Channel"))
					stack.func_196082_o().func_74768_a("Time", 0);
				else {
					time = stack.func_196082_o().func_74762_e("Time") + 1;
					stack.func_196082_o().func_74768_a("Time", time);
				}
				stack.func_196082_o().func_74772_a("Channel", world.func_82737_E());
				// Time reaches 21 only on the 22nd use of an unbroken run, which fires and
				// restarts the count; if the core is missing, only the power-off sound plays.
				if (time > 20) {
					stack.func_196082_o().func_74768_a("Time", 0);
					final BlockPos pos = new BlockPos(stack.func_196082_o().func_74762_e("TargetX"), stack.func_196082_o().func_74762_e("TargetY") + 1,
							stack.func_196082_o().func_74762_e("TargetZ"));
					if (world.func_180495_p(pos.func_177977_b()).func_203425_a(ModBlocks.FAMILIAR_CORE.get())) {
						context.func_195999_j().func_70634_a(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5);
						context.func_195999_j().field_70170_p.func_217384_a(null, context.func_195999_j(), ModSounds.SFX_POWERON.get(), SoundCategory.BLOCKS, 1,
								field_77697_d.nextFloat() * 0.1F + 0.95F);
					} else context.func_195999_j().field_70170_p.func_217384_a(null, context.func_195999_j(), ModSounds.SFX_POWEROFF.get(), SoundCategory.BLOCKS, 1,
							field_77697_d.nextFloat() * 0.1F + 0.95F);
				}
				// Every non-sneaking use of a bound stone on the server returns SUCCESS, even
				// before the count is reached.
				return ActionResultType.SUCCESS;
			}
		}
		// Client calls and unbound stones pass.
		return ActionResultType.PASS;
	}
}
