/*
 * A flower block that, when a player breaks it, sometimes plays the memory music at its position
 * and then runs the normal flower break handling; the effect and duration go straight to the
 * flower base class.
 */
package block;

import com.mimedex.ModSounds;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.FlowerBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockFamiliar_Bloom extends FlowerBlock {

    public BlockFamiliar_Bloom(Effect effect, int duration, AbstractBlock.Properties properties) {
        super(effect, duration, properties);
    }

    @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
        // nextInt(5) returns 0 to 4, so the music plays on about one break in five.
        if (world.field_73012_v.nextInt(5) == 0) {
            world.func_184133_a(player, pos, ModSounds.MUSIC_MEMORY.get(), SoundCategory.BLOCKS, 0.5F, 1.0F);
        }
        super.func_176208_a(world, pos, state, player);

    }
}
