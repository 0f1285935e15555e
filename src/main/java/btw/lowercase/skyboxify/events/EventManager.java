/*
 * Routes events to listeners by type. register wraps each listener in a type check, and dispatch
 * runs every wrapper in registration order, so each listener sees only instances of its class.
 * dispatch then returns the same event so the caller can read what listeners set on it.
 */
package btw.lowercase.skyboxify.events;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EventManager {
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    public <T> void register(Class<T> type, Consumer<T> listener) {
        this.listeners.add(event -> {
            if (type.isInstance(event)) {
                listener.accept(type.cast(event));
            }
        });
    }

    public <T> T dispatch(T event) {
        this.listeners.forEach(listener -> listener.accept(event));
        return event;
    }
}
