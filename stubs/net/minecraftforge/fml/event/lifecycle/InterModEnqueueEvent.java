// Stand-in for Forge's InterModEnqueueEvent: a mod lifecycle event; see README.
package net.minecraftforge.fml.event.lifecycle;

public class InterModEnqueueEvent extends ModLifecycleEvent {
}
