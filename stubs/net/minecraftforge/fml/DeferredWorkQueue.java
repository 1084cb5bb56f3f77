// Stand-in for Forge's DeferredWorkQueue: work queued during a lifecycle event, run by the loader after it; see README.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

public class DeferredWorkQueue {
    private static final List<Runnable> QUEUE = new ArrayList<>();

    public static synchronized void runLater(Runnable work) {
        QUEUE.add(work);
    }

    // Host-side: runs and empties the queue, in the order queued.
    public static void runQueued() {
        while (true) {
            Runnable r;
            synchronized (DeferredWorkQueue.class) {
                if (QUEUE.isEmpty()) {
                    return;
                }
                r = QUEUE.remove(0);
            }
            r.run();
        }
    }
}
