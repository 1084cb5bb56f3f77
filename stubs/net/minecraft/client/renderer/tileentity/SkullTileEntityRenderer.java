// Stand-in for Minecraft's SkullTileEntityRenderer: skull drawing, a no-op here; see README.
package net.minecraft.client.renderer.tileentity;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.block.SkullBlock;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.util.Direction;

/**
 * Draws nothing, unlike Minecraft, which renders the skull model.
 */
public class SkullTileEntityRenderer {
    public static void func_228879_a_(Direction direction, float yaw, SkullBlock.ISkullType type, GameProfile profile,
            float animation, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
    }
}
