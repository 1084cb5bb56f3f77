// Stand-in for Forge's mod lifecycle events: posted on the mod bus; work queued here runs after the event; see README.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.DeferredWorkQueue;

public class ModLifecycleEvent extends Event {
    public void enqueueWork(Runnable work) {
        DeferredWorkQueue.runLater(work);
    }
}
