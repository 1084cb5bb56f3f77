// Stand-in for Minecraft's ItemCameraTransforms: only the transform names; see README.
package net.minecraft.client.renderer.model;

public class ItemCameraTransforms {
    public enum TransformType {
        THIRD_PERSON_LEFT_HAND,
        THIRD_PERSON_RIGHT_HAND,
        HEAD
    }
}
