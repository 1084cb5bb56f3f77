// Stand-in for Minecraft's FlowerBlock: keeps its stew effect and duration; see README.
package net.minecraft.block;

import net.minecraft.potion.Effect;

public class FlowerBlock extends Block {
    private final Effect effect;
    private final int duration;

    public FlowerBlock(Effect effect, int duration, AbstractBlock.Properties properties) {
        super(properties);
        this.effect = effect;
        this.duration = duration;
    }
}
