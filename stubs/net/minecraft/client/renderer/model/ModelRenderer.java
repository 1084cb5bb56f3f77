// Stand-in for Minecraft's ModelRenderer: a model part recording its boxes, children and angles; see README.
package net.minecraft.client.renderer.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps boxes, children, angles and offsets as plain data to inspect; unlike Minecraft, it builds
 * no textured quads and render never draws.
 */
public class ModelRenderer {
    public float field_78795_f;
    public float field_78796_g;
    public float rotateAngleZ;
    public float rotationPointX;
    public float rotationPointY;
    public float rotationPointZ;
    public boolean mirror;
    public boolean showModel = true;
    private int textureOffsetX;
    private int textureOffsetY;
    public final List<Box> boxes = new ArrayList<>();
    public final List<ModelRenderer> children = new ArrayList<>();

    public ModelRenderer(Model model) {
        model.parts.add(this);
    }

    public ModelRenderer(Model model, int textureOffsetX, int textureOffsetY) {
        this(model);
        setTextureOffset(textureOffsetX, textureOffsetY);
    }

    public ModelRenderer setTextureOffset(int x, int y) {
        this.textureOffsetX = x;
        this.textureOffsetY = y;
        return this;
    }

    /**
     * Stores the raw numbers only, whereas Minecraft builds a textured box from the texture offset
     * and texture size.
     */
    public ModelRenderer addBox(float x, float y, float z, float width, float height, float depth, float delta) {
        boxes.add(new Box(textureOffsetX, textureOffsetY, x, y, z, width, height, depth, delta, mirror));
        return this;
    }

    public ModelRenderer addBox(float x, float y, float z, float width, float height, float depth) {
        return addBox(x, y, z, width, height, depth, 0.0F);
    }

    public void setRotationPoint(float x, float y, float z) {
        this.rotationPointX = x;
        this.rotationPointY = y;
        this.rotationPointZ = z;
    }

    public void addChild(ModelRenderer child) {
        children.add(child);
    }

    public void render(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay) {
    }

    public static class Box {
        public final int textureX;
        public final int textureY;
        public final float x;
        public final float y;
        public final float z;
        public final float width;
        public final float height;
        public final float depth;
        public final float delta;
        public final boolean mirror;

        public Box(int textureX, int textureY, float x, float y, float z, float width, float height, float depth,
                float delta, boolean mirror) {
            this.textureX = textureX;
            this.textureY = textureY;
            this.x = x;
            this.y = y;
            this.z = z;
            this.width = width;
            this.height = height;
            this.depth = depth;
            this.delta = delta;
            this.mirror = mirror;
        }
    }
}
