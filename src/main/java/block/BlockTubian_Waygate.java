package block;

import com.mimedex.ModSounds;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.world.World;

public class BlockTubian_Waygate extends DirectionalBlock {
	public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;

	public BlockTubian_Waygate(AbstractBlock.Properties properties) {
		super(properties);
		// The default state faces north until placement sets a real direction.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING,
				Direction.NORTH));
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// The gate faces opposite to the player's nearest looking direction, so it points back
		// toward the player.
		return this.func_176223_P().func_206870_a(FACING, context.func_196010_d().func_176734_d());
	}

	// Rotation Edits
	@Override
	public BlockState func_185499_a(BlockState state, Rotation rotation) {
		return state.func_206870_a(FACING,
				rotation.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		// Mirroring is expressed as a rotation of the current facing.
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(new Property[] { FACING });
	}

	@Override
	public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn) {
		// A gate only warps while it receives redstone power, and only on the server.
		if (!worldIn.field_72995_K && worldIn.func_175640_z(pos)) {
			Warp(pos, worldIn, entityIn);
		}
	}

	private void Warp(BlockPos pos, World world, Entity entity) {
		// The facing gives a unit step; for example EAST is (1, 0, 0), so each step moves one
		// block along +x.
		Direction direction = world.func_180495_p(pos).func_177229_b(FACING);
		int x = direction.func_82601_c();
		int y = direction.func_96559_d();
		int z = direction.func_82599_e();

		// Course means the direction entities will move, one block per step
		Vector3i course = new Vector3i(x, y, z);

		BlockPos destination = pos;

		// Seek the next TubianWaygate up to 200 blocks away in our current facing
		// direction.
		for (int i = 0; i < 200; i++) {
			// course is added to our destination and will keep getting incremented until we
			// find a waygate
			destination = destination.func_177971_a(course);

			// Any block of the waygate type stops the search, whatever its facing or power.
			if (world.func_180495_p(destination).func_203425_a(ModBlocks.TUBIAN_WAYGATE.get())) {
				// Successfully found a waygate, teleport Entity to it and make a sound, then break
				// from process
				entity.func_70634_a(destination.func_177958_n() + 0.5, destination.func_177956_o() + 1,
						destination.func_177952_p() + 0.5);
				world.func_184148_a((PlayerEntity) null, destination.func_177958_n(), destination.func_177956_o(),
						destination.func_177952_p(), ModSounds.SFX_POWERON.get(), SoundCategory.BLOCKS, 1.0F, 1.0F);
				break;
			}

			// Reached only when no gate lies within 200 steps; the entity then lands within -10..9
			// on x and z and 0..9 above the gate, which may be inside solid blocks.
			if (i == 199) {
				// Couldn't find a waygate for 200 iterations, do something bad
				// Literally teleport to any random block near you
				int randomX = pos.func_177958_n() + world.field_73012_v.nextInt(20) - 10;
				int randomY = pos.func_177956_o() + world.field_73012_v.nextInt(10);
				int randomZ = pos.func_177952_p() + world.field_73012_v.nextInt(20) - 10;

				// Make sound for failed teleport
				world.func_184148_a((PlayerEntity) null, randomX, randomY, randomZ, ModSounds.SFX_POWEROFF.get(),
						SoundCategory.BLOCKS, 1.0F, 1.0F);

				entity.func_70634_a(randomX, randomY, randomZ);
			}
		}
	}
}
