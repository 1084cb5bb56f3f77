// Stand-in for Minecraft's EntitySize: width and height of an entity's box; see README.
package net.minecraft.entity;

public class EntitySize {
    public final float width;
    public final float height;

    public EntitySize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "EntitySize[w=" + width + ", h=" + height + "]";
    }
}
