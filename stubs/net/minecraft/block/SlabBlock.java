// Stand-in for Minecraft's SlabBlock: a type property (bottom, top, double); see README.
package net.minecraft.block;

import java.util.List;
import net.minecraft.item.ItemStack;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.SlabType;
import net.minecraft.tileentity.TileEntity;

/**
 * Unlike Minecraft's SlabBlock, this stub has no waterlogged property, and a double slab doubles
 * its drops in hostDrops rather than through a loot table.
 */
public class SlabBlock extends Block {
    public static final EnumProperty<SlabType> TYPE = BlockStateProperties.SLAB_TYPE;

    public SlabBlock(AbstractBlock.Properties properties) {
        super(properties);
        this.func_180632_j(this.func_176223_P().func_206870_a(TYPE, SlabType.BOTTOM));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(TYPE);
    }

    @Override
    public List<ItemStack> hostDrops(BlockState state, TileEntity te) {
        List<ItemStack> drops = super.hostDrops(state, te);
        if (state.func_177229_b(TYPE) == SlabType.DOUBLE) {
            drops.forEach(s -> s.func_190920_e(2));
        }
        return drops;
    }
}
