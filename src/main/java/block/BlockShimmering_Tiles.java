package block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

/**
 * Tiles that shine while LIT is true; ModBlocks reads LIT for the light level, and the default
 * state is lit.
 */
public class BlockShimmering_Tiles extends Block {
    public static final BooleanProperty LIT = BlockStateProperties.field_208190_q;

    public BlockShimmering_Tiles(AbstractBlock.Properties properties) {
        super(properties);
        // Each placed tile starts lit, so the tiles shine from the moment they are placed.
        this.func_180632_j(this.func_176223_P().func_206870_a(LIT, true));
    }

    /**
     * The base constructor calls this before the line above runs; without LIT here, the default
     * state could not carry it.
     */
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(LIT);
    }
}
