/*
 * A block that plays the memory music every time a player breaks it, and then runs the normal
 * break handling.
 */
package block;

import com.mimedex.ModSounds;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockMemories extends Block {

    public BlockMemories(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
        // Plays on every break, at volume 0.5 and normal pitch, unlike the one-in-five chance on
        // the log and flower.
        world.func_184133_a(player, pos, ModSounds.MUSIC_MEMORY.get(), SoundCategory.BLOCKS, 0.5F, 1.0F);
        super.func_176208_a(world, pos, state, player);

    }
}
