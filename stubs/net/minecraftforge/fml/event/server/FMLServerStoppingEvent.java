// Stand-in for Forge's FMLServerStoppingEvent; see README.
package net.minecraftforge.fml.event.server;

import net.minecraftforge.eventbus.api.Event;

public class FMLServerStoppingEvent extends Event {
}
