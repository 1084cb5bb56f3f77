// Stand-in for Minecraft's IVanishable: marks items that curse of vanishing may apply to; see README.
package net.minecraft.enchantment;

public interface IVanishable {
}
