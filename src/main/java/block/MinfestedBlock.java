/*
 * Infested variant of a host block that spawns one Mi when it is broken, blown up or stepped on by
 * a player. Each constructor records its host in a shared lookup table that the static helpers
 * query.
 */
package block;

import com.google.common.collect.Maps;

import entities.EntityMi;
import entities.ModEntities;

import java.util.Map;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class MinfestedBlock extends Block {
	private final Block hostBlock;
	/**
	 * Identity map keyed by host block; a second constructor given the same host overwrites the
	 * earlier entry.
	 */
	private static final Map<Block, Block> BLOCK_BY_HOST_BLOCK = Maps.newIdentityHashMap();

	/**
	 * One flag per block type, shared by every placed copy. A player step sets it so the follow-up
	 * break call resets it instead of spawning a second Mi.
	 */
	private boolean hasPopped;

	public MinfestedBlock(Block host, AbstractBlock.Properties properties) {
		super(properties);

		hasPopped = false;

		this.hostBlock = host;
		BLOCK_BY_HOST_BLOCK.put(host, this);
	}

	public Block getHostBlock() {
		return this.hostBlock;
	}

	public static boolean isCompatibleHostBlock(BlockState state) {
		return BLOCK_BY_HOST_BLOCK.containsKey(state.func_177230_c());
	}

	private void spawnInfestation(ServerWorld world, BlockPos pos) {
		if (hasPopped == false) {
			EntityMi mi = ModEntities.MI.get().func_200721_a(world);
			mi.func_70012_b((double) pos.func_177958_n() + 0.5D, (double) pos.func_177956_o(),
					(double) pos.func_177952_p() + 0.5D, 0.0F, 0.0F);
			world.func_217376_c(mi);
			mi.func_70656_aK();
		} else {
			hasPopped = false;
		}

	}

	@Override
	public void func_220062_a(BlockState state, ServerWorld world, BlockPos pos, ItemStack tool) {
		super.func_220062_a(state, world, pos, tool);
		this.spawnInfestation(world, pos);
	}

	public void func_180652_a(World world, BlockPos pos, Explosion explosion) {
		if (world instanceof ServerWorld) {
			this.spawnInfestation((ServerWorld) world, pos);
		}

	}

	@Override
	public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn) {
		if (worldIn instanceof ServerWorld && entityIn instanceof PlayerEntity) {
			this.spawnInfestation((ServerWorld) worldIn, pos);
			
			hasPopped=true;
			
			// Destroys the block with drops after the flag is set. If that leads back into
			// spawnInfestation, the flag is cleared there without another spawn.
			worldIn.func_175655_b(pos, true);
		}
	}
	
	public static BlockState stateByHostBlock(Block host) {
		// Precondition: the host was passed to a constructor, otherwise get returns null and this
		// call fails.
		return BLOCK_BY_HOST_BLOCK.get(host).func_176223_P();
	}
}
