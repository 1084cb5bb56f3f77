// Stand-in for Minecraft's BlockTags: the logs and leaves tags over the vanilla stand-in blocks; see README.
package net.minecraft.tags;

import com.google.common.collect.ImmutableSet;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;

public class BlockTags {
    public static final ITag.INamedTag<Block> field_200031_h = ITag.hostTag("minecraft:logs",
            () -> ImmutableSet.of(Blocks.field_196617_K, Blocks.field_196618_L, Blocks.field_196619_M,
                    Blocks.field_196620_N, Blocks.field_196621_O, Blocks.field_196623_P, Blocks.field_196626_Q,
                    Blocks.field_196639_V));
    public static final ITag.INamedTag<Block> field_206952_E = ITag.hostTag("minecraft:leaves",
            () -> ImmutableSet.of(Blocks.field_196642_W, Blocks.field_196574_ab));
}
