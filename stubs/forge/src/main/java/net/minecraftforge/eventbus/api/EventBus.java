// Stand-in for the mod loader's event bus: the loader itself is not served.
package net.minecraftforge.eventbus.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Hands each posted event to the listeners registered for its type, in the order they were added. */
public final class EventBus {
  private record Listener<T extends Event>(Class<T> eventType, Consumer<T> consumer) {
    void accept(Event event) {
      if (eventType.isInstance(event)) {
        consumer.accept(eventType.cast(event));
      }
    }
  }

  private final List<Listener<?>> listeners = new CopyOnWriteArrayList<>();

  public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
    listeners.add(new Listener<>(eventType, listener));
  }

  public void post(Event event) {
    for (Listener<?> listener : listeners) {
      listener.accept(event);
    }
  }
}
