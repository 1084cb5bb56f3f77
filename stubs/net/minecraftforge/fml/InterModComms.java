// Stand-in for Forge's InterModComms: messages queued by sender and handed to the receiving mod; see README.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

public class InterModComms {
    private static final List<IMCMessage> QUEUE = new ArrayList<>();

    public static final class IMCMessage {
        private final String senderModId;
        private final String modId;
        private final String method;
        private final Supplier<?> thing;

        IMCMessage(String senderModId, String modId, String method, Supplier<?> thing) {
            this.senderModId = senderModId;
            this.modId = modId;
            this.method = method;
            this.thing = thing;
        }

        public String getSenderModId() {
            return senderModId;
        }

        public String getModId() {
            return modId;
        }

        public String getMethod() {
            return method;
        }

        @SuppressWarnings("unchecked")
        public <T> Supplier<T> getMessageSupplier() {
            return (Supplier<T>) thing;
        }
    }

    /**
     * Queues the message whatever the target and always returns true, with the sender taken from
     * ModLoader.activeModId(); Forge returns false and queues nothing when no mod with that id is
     * loaded.
     */
    public static synchronized boolean sendTo(String modId, String method, Supplier<?> thing) {
        QUEUE.add(new IMCMessage(ModLoader.activeModId(), modId, method, thing));
        return true;
    }

    // Host-side: removes and returns the messages for a mod, in the order sent.
    public static synchronized List<IMCMessage> takeFor(String modId) {
        List<IMCMessage> out = new ArrayList<>();
        for (Iterator<IMCMessage> it = QUEUE.iterator(); it.hasNext(); ) {
            IMCMessage m = it.next();
            if (m.getModId().equals(modId)) {
                out.add(m);
                it.remove();
            }
        }
        return out;
    }
}
