// Stand-in for Minecraft's BlockPlacer: record base; see README.
package net.minecraft.world.gen.blockplacer;

public abstract class BlockPlacer {
}
