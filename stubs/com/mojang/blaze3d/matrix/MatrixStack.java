// Stand-in for Mojang blaze3d's MatrixStack: counts pushes and pops; transforms are not computed; see README.
package com.mojang.blaze3d.matrix;

import net.minecraft.util.math.vector.Quaternion;

public class MatrixStack {
    private int depth;

    public void func_227860_a_() {
        depth++;
    }

    public void func_227865_b_() {
        if (depth == 0) {
            throw new IllegalStateException("MatrixStack popped more than pushed");
        }
        depth--;
    }

    /**
     * Translate, scale and rotate do nothing here, unlike blaze3d, where they change the top
     * matrix.
     */
    public void func_227861_a_(double x, double y, double z) {
    }

    public void func_227862_a_(float x, float y, float z) {
    }

    public void func_227863_a_(Quaternion rotation) {
    }
}
