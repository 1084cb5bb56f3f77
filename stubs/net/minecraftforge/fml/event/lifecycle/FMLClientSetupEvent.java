// Stand-in for Forge's FMLClientSetupEvent: a mod lifecycle event; see README.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ModLifecycleEvent {
}
