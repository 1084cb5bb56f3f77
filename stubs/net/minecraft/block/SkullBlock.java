// Stand-in for Minecraft's SkullBlock: the skull kinds; see README.
package net.minecraft.block;

public class SkullBlock extends AbstractSkullBlock {
    public interface ISkullType {
    }

    public SkullBlock(ISkullType type, AbstractBlock.Properties properties) {
        super(type, properties);
    }
}
