// Stand-in for Minecraft's RenderTypeLookup: records the render layer set for each block; see README.
package net.minecraft.client.renderer;

import net.minecraft.block.Block;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RenderTypeLookup {
    private static final Map<Block, RenderType> LAYERS = new LinkedHashMap<>();

    public static synchronized void setRenderLayer(Block block, RenderType type) {
        LAYERS.put(block, type);
    }

    public static synchronized Map<Block, RenderType> hostLayers() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(LAYERS));
    }
}
