// Stand-in for Forge's FMLServerStartingEvent: posted on MinecraftForge.EVENT_BUS once the world exists; see README.
package net.minecraftforge.fml.event.server;

import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.eventbus.api.Event;

public class FMLServerStartingEvent extends Event {
    private final ServerWorld world;

    public FMLServerStartingEvent(ServerWorld world) {
        this.world = world;
    }

    // Host-side: the one world of the server.
    public ServerWorld getWorld() {
        return world;
    }
}
