// Stand-in for Minecraft's IDataSerializer: names the value type of a synced key (no network); see README.
package net.minecraft.network.datasync;

/**
 * Declares no methods; Minecraft's serializer also writes, reads and copies values.
 */
public interface IDataSerializer<T> {
}
