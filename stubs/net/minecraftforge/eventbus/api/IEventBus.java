// Stand-in for Forge's IEventBus; the working bus is EventBus; see README.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> listener);

    // Host-side: a listener for an explicit event class (no type guessing).
    <T extends Event> void addListener(EventPriority priority, Class<T> type, Consumer<T> listener);

    // Dispatches to listeners; true if the event was cancelled.
    boolean post(Event event);
}
