// Stand-in for Mojang blaze3d's IVertexBuilder: a vertex sink; nothing is drawn; see README.
package com.mojang.blaze3d.vertex;

/**
 * Declares no methods, unlike blaze3d's, which writes vertices.
 */
public interface IVertexBuilder {
}
