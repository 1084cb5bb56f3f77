// Stand-in for Minecraft's LeavesBlock: a plain block (no decay); see README.
package net.minecraft.block;

public class LeavesBlock extends Block {
    public LeavesBlock(AbstractBlock.Properties properties) {
        super(properties);
    }
}
