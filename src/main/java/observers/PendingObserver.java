package observers;

import java.util.function.Consumer;

/** An observer registered for its owner: values delivered to it go to the observer. */
public final class PendingObserver {
    public final Object owner;
    private final Consumer<Object> observer;

    public PendingObserver(Object owner, Consumer<Object> observer) {
        this.owner = owner;
        this.observer = observer;
    }

    public void deliver(Object value) {
        observer.accept(value);
    }
}
