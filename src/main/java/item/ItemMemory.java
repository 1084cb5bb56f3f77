/*
 * Purifies a Tubian totem that stands on two stacked familiar core blocks, using up one memory. On
 * the server, the totem becomes TUBIAN_TOTEM_PURE's default state and the held stack shrinks by
 * one; the cores stay in place.
 */
package item;

import block.ModBlocks;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemMemory extends Item {
	public ItemMemory(final Item.Properties properties) {
		super(properties);
	}

	@Override
	public void func_77624_a(final ItemStack stack, final @Nullable World worldIn, final List<ITextComponent> tooltip, final ITooltipFlag flagIn) {
		if (!Screen.func_231173_s_())
			tooltip.add(new TranslationTextComponent("tooltip.mimedex.memory"));
		else tooltip.add(new TranslationTextComponent("tooltip.mimedex.qmemory"));
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}

	@Override
	public ActionResultType func_195939_a(final ItemUseContext context) {
		final World world = context.func_195991_k();
		final BlockPos pos = context.func_195995_a();
		final BlockState state = world.func_180495_p(pos);
		final BlockState below = world.func_180495_p(pos.func_177977_b());
		final BlockState belowTwo = world.func_180495_p(pos.func_177979_c(2));
		// The clicked block must be the totem, with a core directly under it and another core
		// under that.
		if (state.func_203425_a(ModBlocks.TUBIAN_TOTEM.get()) && below.func_203425_a(ModBlocks.FAMILIAR_CORE.get())
				&& belowTwo.func_203425_a(ModBlocks.FAMILIAR_CORE.get())) {
			// The client answers SUCCESS early, so only the server changes the block and the
			// stack.
			if (world.field_72995_K)
				return ActionResultType.SUCCESS;
			world.func_180501_a(pos, ModBlocks.TUBIAN_TOTEM_PURE.get().func_176223_P(), 3);
			// One memory is used per purification; a stack of one is emptied.
			context.func_195996_i().func_190918_g(1);
			return ActionResultType.CONSUME;
		}
		// Any other arrangement passes and keeps the item.
		return ActionResultType.PASS;
	}
}
