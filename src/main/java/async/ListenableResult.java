package async;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs listeners once it completes. */
public interface ListenableResult<V> extends Future<V> {
    /** Runs the listener on the executor when the future completes, or at once if it has. */
    void addListener(Runnable listener, Executor executor);
}
