// Stand-in for Minecraft's GlassBlock: a plain block; see README.
package net.minecraft.block;

public class GlassBlock extends Block {
    public GlassBlock(AbstractBlock.Properties properties) {
        super(properties);
    }
}
