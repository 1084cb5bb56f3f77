// Stand-in for Minecraft's AbstractSkullBlock: a block that knows its skull kind; see README.
package net.minecraft.block;

/**
 * No skull tile entity here, unlike Minecraft.
 */
public abstract class AbstractSkullBlock extends Block {
    private final SkullBlock.ISkullType skullType;

    public AbstractSkullBlock(SkullBlock.ISkullType skullType, AbstractBlock.Properties properties) {
        super(properties);
        this.skullType = skullType;
    }

    public SkullBlock.ISkullType func_196292_N_() {
        return skullType;
    }
}
