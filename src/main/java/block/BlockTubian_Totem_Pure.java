/*
 * Pure totem pillar block that carries a totem tile entity, gives off rising particles on the
 * client, and on a server-side use swaps itself for the inactive totem and drops one memory item
 * above itself. Both placement and survival need two familiar cores, in their default state,
 * stacked directly beneath it.
 */
package block;

import item.ModItems;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlockTubian_Totem_Pure extends RotatedPillarBlock {

	public BlockTubian_Totem_Pure(AbstractBlock.Properties properties) {
		super(properties);
	}

	// Right Click to turn Pure Totem back into a turned off Totem
	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player,
			Hand hand, BlockRayTraceResult hit) {
		// If client just ignore it
		if (world.field_72995_K) {
			return ActionResultType.SUCCESS;
		} else { // If server, turn totem off and drop a memory item
			// Flag 3 notifies neighbours and sends the new state to clients, so the inactive totem
			// replaces this one on both sides before the item appears.
			world.func_180501_a(pos, ModBlocks.TUBIAN_TOTEM_INACTIVE.get().func_176223_P(), 3);
			// The item spawns centred one block up: for pos (10, 64, -3) it lands at (10.5, 65,
			// -2.5).
			world.func_217376_c(new ItemEntity(world, (double) pos.func_177958_n() + 0.5D,
					(double) pos.func_177956_o() + 1D, (double) pos.func_177952_p() + 0.5D,
					ModItems.MEMORY.get().func_190903_i()));
			return ActionResultType.CONSUME;
		}
	}

	// This block can only survive on top of two familiar cores
	public boolean canSurvive(IWorldReader world, BlockPos pos) {
		// Uses == on states, so only the familiar core's default state counts. For a totem at y
		// 64, the blocks at y 63 and y 62 must both be that state.
		return world.func_180495_p(pos.func_177977_b()) == ModBlocks.FAMILIAR_CORE.get().func_176223_P()
				&& world.func_180495_p(pos.func_177979_c(2)) == ModBlocks.FAMILIAR_CORE.get().func_176223_P();
	}

	@Override
	public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
		// Routes the engine's placement and survival check to the two-core rule above, so the
		// totem cannot be placed or stay without both cores.
		return canSurvive(world, pos);
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return (TileEntity) ModTileEntities.TOTEM.get().func_200968_a();
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		return true;
	}

	// Cosmetic particles
	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_180655_c(BlockState state, World world, BlockPos pos, Random random) {
		// Each offset lies in [0, 1), so the particle starts inside the block cube; with offsets
		// 0.2, 0.5, 0.9 at (10, 64, -3) it starts at (10.2, 64.5, -2.1). Its only velocity is 0.1
		// upward.
		double d0 = (double) random.nextFloat();
		double d1 = (double) random.nextFloat();
		double d2 = (double) random.nextFloat();

		world.func_195594_a(ParticleTypes.field_218417_ae, (double) pos.func_177958_n() + d0,
				(double) pos.func_177956_o() + d1, (double) pos.func_177952_p() + d2, 0.0D, 0.1, 0.0D);

	}
}
