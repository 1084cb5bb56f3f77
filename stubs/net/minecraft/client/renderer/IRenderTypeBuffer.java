// Stand-in for Minecraft's IRenderTypeBuffer: where drawing would go; nothing is drawn; see README.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

public interface IRenderTypeBuffer {
    IVertexBuilder getBuffer(RenderType type);
}
