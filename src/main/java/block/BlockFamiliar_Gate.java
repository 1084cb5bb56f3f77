/*
 * A gate block that builds and removes bridges of gate leaves between itself and other gates in
 * line with it. Neighbor changes fill or clear depending on whether this gate is powered. Breaking
 * the gate clears the leaves whatever power the other gates have. Both paths go through activate,
 * which scans six straight lines out from the gate and changes blocks only on the server side.
 */
package block;

import com.mimedex.ModSounds;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockFamiliar_Gate extends Block {
    public BlockFamiliar_Gate(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos,
            boolean isMoving) {

        // Changes caused by gate leaves are ignored, and air only leads to clearing when power is
        // gone, so filling or clearing leaves does not trigger a refill of its own.
        if (world.func_180495_p(fromPos) != ModBlocks.FAMILIAR_LEAVES_GATE.get().func_176223_P()
                && world.func_180495_p(fromPos) != Blocks.field_150350_a.func_176223_P()) {
            // Powered means the gaps are filled with leaves, and unpowered means the leaves are
            // removed.
            if (world.func_175640_z(pos)) {
                activate(world, pos, true, false);
            } else {
                activate(world, pos, false, false);
            }
        } else if (world.func_180495_p(fromPos) == Blocks.field_150350_a.func_176223_P() && !world.func_175640_z(pos)) {
            activate(world, pos, false, false);
        }
    }

    @Override
    public void func_176208_a(World wo, BlockPos po, BlockState state, PlayerEntity player) {
        // dd is true here, so leaves toward every gate in line are cleared, even toward powered
        // ones, before this gate goes away.
        activate(wo, po, false, true);
        super.func_176208_a(wo, po, state, player);
    }

    // Along each of the six directions (up to 7 blocks), fills air between this gate and another gate
    // with gate leaves, or removes those leaves again; plays a sound if anything changed.
    private static void activate(World lev, BlockPos po, Boolean place, Boolean dd) {
        if (!lev.field_72995_K) {
            BlockPos tt = po;
            int success = 0;
            for (int rr = 0; rr < 6; rr++) {
                // gate is reset for each direction, so a gate found on one line does not affect
                // the others.
                boolean gate = false;
                // Scans from the far end inward, so once a gate is met, every cell closer to this
                // gate is handled. For example, with a gate 5 blocks east, the flag is set at rr2
                // = 5, air at distances 4 down to 1 becomes leaves, and cells at 7 and 6 stay as
                // they are.
                for (int rr2 = 7; rr2 > 0; rr2--) {
                    switch (rr) {
                        case 0:
                            tt = po.func_177982_a(rr2, 0, 0);
                            break;
                        case 1:
                            tt = po.func_177982_a(-rr2, 0, 0);
                            break;
                        case 2:
                            tt = po.func_177982_a(0, rr2, 0);
                            break;
                        case 3:
                            tt = po.func_177982_a(0, -rr2, 0);
                            break;
                        case 4:
                            tt = po.func_177982_a(0, 0, rr2);
                            break;
                        case 5:
                            tt = po.func_177982_a(0, 0, -rr2);
                            break;
                    }
                    if (place) {
                        if (lev.func_180495_p(tt) == ModBlocks.FAMILIAR_GATE.get().func_176223_P()) {
                            gate = true;
                        }
                        if (lev.func_180495_p(tt) == Blocks.field_150350_a.func_176223_P() && gate) {
                            // Flag 3 updates neighbors and sends the change to clients.
                            lev.func_180501_a(tt, ModBlocks.FAMILIAR_LEAVES_GATE.get().func_176223_P(), 3);
                            success = 1;
                        }
                    } else {
                        // When clearing, a gate counts as the far end only if it is unpowered or
                        // dd forces it, so leaves leading to a gate that is still powered stay.
                        if (lev.func_180495_p(
                                tt) == ModBlocks.FAMILIAR_GATE.get().func_176223_P() && (!lev.func_175640_z(tt) || dd)) {
                            gate = true;
                        }
                        if (lev.func_180495_p(tt) == ModBlocks.FAMILIAR_LEAVES_GATE.get().func_176223_P() && gate) {
                            // Each removed leaf becomes air, which reaches neighboring gates as an
                            // air change and makes any unpowered one clear its own lines.
                            lev.func_217377_a(tt, false);
                            success = 2;
                        }
                    }
                }
            }
            // success only records the mode, so at most one sound plays per call: power-on after
            // filling, power-off after clearing, and none if nothing changed.
            if (success == 1) {
                // With a null player, all nearby players hear it, at the block's integer corner
                // coordinates.
                lev.func_184148_a((PlayerEntity) null, po.func_177958_n(), po.func_177956_o(), po.func_177952_p(),
                        ModSounds.SFX_POWERON.get(), SoundCategory.BLOCKS, 1.0F, 1.0F);
            } else if (success == 2) {
                lev.func_184148_a((PlayerEntity) null, po.func_177958_n(), po.func_177956_o(), po.func_177952_p(),
                        ModSounds.SFX_POWEROFF.get(), SoundCategory.BLOCKS, 1.0F, 1.0F);
            }
        }
    }
}
