/*
 * Turns a column of three active Tubian obelisk blocks back into plain obelisks and yields one
 * ANCIENT_MITOPIUM item. The clicked block and the two directly beneath it must all be active. On
 * the server, the item entity is spawned, the three blocks are replaced, and a power-off sound
 * plays.
 */
package item;

import block.ModBlocks;

import com.mimedex.ModSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemForgottenShard extends Item {
	public ItemForgottenShard(final Item.Properties properties) {
		super(properties);
	}

	@Override
	public void func_77624_a(final ItemStack stack, final @Nullable World worldIn, final List<ITextComponent> tooltip, final ITooltipFlag flagIn) {
		// Same two-key choice: the q-prefixed key when Screen.func_231173_s_ returns true.
		if (!Screen.func_231173_s_())
			tooltip.add(new TranslationTextComponent("tooltip.mimedex.forgotten_shard"));
		else tooltip.add(new TranslationTextComponent("tooltip.mimedex.qforgotten_shard"));
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}

	@Override
	public ActionResultType func_195939_a(final ItemUseContext context) {
		final World world = context.func_195991_k();
		final BlockPos pos = context.func_195995_a();
		final BlockState state = world.func_180495_p(pos);
		final BlockState below = world.func_180495_p(pos.func_177977_b());
		final BlockState belowTwo = world.func_180495_p(pos.func_177979_c(2));
		// Only the clicked block and the two below it are checked. In a taller active column,
		// clicking the second block from the top converts those three and leaves the top one
		// active.
		if (state.func_203425_a(ModBlocks.TUBIAN_OBELISK_ACTIVE.get()) && below.func_203425_a(ModBlocks.TUBIAN_OBELISK_ACTIVE.get())
				&& belowTwo.func_203425_a(ModBlocks.TUBIAN_OBELISK_ACTIVE.get())) {
			// The client reports SUCCESS without touching the world; the server does the work
			// below.
			if (world.field_72995_K)
				return ActionResultType.SUCCESS;
			final BlockPos spawnPos = pos;
			// The drop is centred horizontally on the clicked block and placed one block above its
			// base, so it appears on top of the column.
			world.func_217376_c(new ItemEntity(world, spawnPos.func_177958_n() + 0.5, spawnPos.func_177956_o() + 1.0, spawnPos.func_177952_p() + 0.5,
					ModItems.ANCIENT_MITOPIUM.get().func_190903_i()));
			// Flag 3 updates neighbours and sends the change to clients.
			world.func_180501_a(pos, ModBlocks.TUBIAN_OBELISK.get().func_176223_P(), 3);
			world.func_180501_a(pos.func_177977_b(), ModBlocks.TUBIAN_OBELISK.get().func_176223_P(), 3);
			world.func_180501_a(pos.func_177979_c(2), ModBlocks.TUBIAN_OBELISK.get().func_176223_P(), 3);
			// The sound plays at the block's integer corner coordinates, not its centre.
			context.func_195991_k().func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), ModSounds.SFX_POWEROFF.get(), SoundCategory.BLOCKS,
					1, 1);
			return ActionResultType.CONSUME;
		}
		// Any other block leaves the world untouched.
		return ActionResultType.PASS;
	}
}
