/*
 * A rotatable pillar block with a friendly beacon tile entity. On the server, a right-click passes
 * the player to that tile entity to obtain resources, but only once the tile entity has a Home
 * set.
 */
package block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class BlockFriendly_Beacon extends RotatedPillarBlock {

    public BlockFriendly_Beacon(AbstractBlock.Properties properties) {
        super(properties);
    }

    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return ModTileEntities.FRIENDLY_BEACON.get().func_200968_a();
    }

    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World wo, BlockPos po, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        if (wo.field_72995_K) {
            // The client only reports CONSUME, and all the work happens on the server.
            return ActionResultType.CONSUME;
        }

        TileEntityFriendlyBeacon bec = (TileEntityFriendlyBeacon) wo.func_175625_s(po);
        // Without a Home the click fails and nothing is handed to the tile entity.
        if (bec.Home == null) {
            return ActionResultType.FAIL;
        } else {
            bec.obtainResources(wo, po, player);

            return ActionResultType.SUCCESS;
        }
    }
}
