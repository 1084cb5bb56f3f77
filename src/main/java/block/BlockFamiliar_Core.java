/*
 * A base block for a pure totem. Whenever a neighbor changes or a player breaks it, it looks above
 * itself and breaks a pure totem that no longer stands on a two-high stack of cores.
 */
package block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockFamiliar_Core extends Block {

    public BlockFamiliar_Core(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos,
            boolean isMoving) {

        chec(world, pos);

    }

    @Override
    public void func_176208_a(World wo, BlockPos po, BlockState state, PlayerEntity player) {
        chec(wo, po);
        super.func_176208_a(wo, po, state, player);
    }

    // Breaks a pure totem above this block when it no longer stands on two cores.
    private static void chec(World lev, BlockPos po) {
        // Only the server side changes blocks here.
        if (!lev.field_72995_K) {
            // The totem may sit one or two blocks above this core. With this core at y=64, a totem
            // at 65 needs cores at 64 and 63, and a totem at 66 needs cores at 65 and 64.
            BlockPos tt = po.func_177984_a();
            BlockPos tt2 = po.func_177981_b(2);
            if (lev.func_180495_p(tt).func_203425_a(ModBlocks.TUBIAN_TOTEM_PURE.get())) {
                if (!(lev.func_180495_p(tt.func_177977_b()).func_203425_a(ModBlocks.FAMILIAR_CORE.get())
                        && lev.func_180495_p(tt.func_177979_c(2)).func_203425_a(ModBlocks.FAMILIAR_CORE.get()))) {
                    // true makes the broken totem drop as an item.
                    lev.func_175655_b(tt, true);
                }
            } else if (lev.func_180495_p(tt2).func_203425_a(ModBlocks.TUBIAN_TOTEM_PURE.get())) {
                if (!(lev.func_180495_p(tt2.func_177977_b()).func_203425_a(ModBlocks.FAMILIAR_CORE.get())
                        && lev.func_180495_p(tt2.func_177979_c(2)).func_203425_a(ModBlocks.FAMILIAR_CORE.get()))) {
                    lev.func_175655_b(tt2, true);
                }
            }
        }
    }
}
