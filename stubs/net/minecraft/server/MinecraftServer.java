// Stand-in for Minecraft's MinecraftServer: only a type here (Entity.func_184102_h's result); see README.
package net.minecraft.server;

public class MinecraftServer {
}
