// Stand-in for Forge's FMLCommonSetupEvent: a mod lifecycle event; see README.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ModLifecycleEvent {
}
