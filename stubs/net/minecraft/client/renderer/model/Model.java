// Stand-in for Minecraft's Model: texture size and parts; drawing is a no-op; see README.
package net.minecraft.client.renderer.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;
import java.util.List;

public abstract class Model {
    public int textureWidth = 64;
    public int textureHeight = 32;
    protected final List<ModelRenderer> parts = new ArrayList<>();

    public List<ModelRenderer> hostParts() {
        return parts;
    }

    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {
    }
}
