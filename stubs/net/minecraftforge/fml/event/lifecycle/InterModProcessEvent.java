// Stand-in for Forge's InterModProcessEvent: hands the mod the IMC messages sent to it; see README.
package net.minecraftforge.fml.event.lifecycle;

import java.util.List;
import java.util.stream.Stream;
import net.minecraftforge.fml.InterModComms;

public class InterModProcessEvent extends ModLifecycleEvent {
    private final List<InterModComms.IMCMessage> messages;

    public InterModProcessEvent(List<InterModComms.IMCMessage> messages) {
        this.messages = messages;
    }

    public Stream<InterModComms.IMCMessage> getIMCStream() {
        return messages.stream();
    }
}
