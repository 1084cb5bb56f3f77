// Stand-in for Minecraft's AbstractBlockStateProvider: record base; see README.
package net.minecraft.world.gen.blockstateprovider;

public abstract class AbstractBlockStateProvider {
}
