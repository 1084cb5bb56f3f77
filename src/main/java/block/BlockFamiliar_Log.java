/*
 * A rotatable log block that, when a player breaks it, sometimes plays the memory music at half
 * volume before the normal break handling runs.
 */
package block;

import com.mimedex.ModSounds;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockFamiliar_Log extends RotatedPillarBlock {

    public BlockFamiliar_Log(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
        // nextInt(5) is 0 on about one break in five.
        if (world.field_73012_v.nextInt(5) == 0) {
            world.func_184133_a(player, pos, ModSounds.MUSIC_MEMORY.get(), SoundCategory.BLOCKS, 0.5F, 1.0F);
        }
        super.func_176208_a(world, pos, state, player);
    }
}
