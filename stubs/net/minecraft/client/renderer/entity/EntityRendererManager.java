// Stand-in for Minecraft's EntityRendererManager: handed to renderer factories; draws nothing; see README.
package net.minecraft.client.renderer.entity;

public class EntityRendererManager {
    public EntityRendererManager() {
    }
}
