// Stand-in for Minecraft's IParticleData: what a particle call names; particles are not drawn; see README.
package net.minecraft.particles;

public interface IParticleData {
}
