package futures;

import async.ListenableResult;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** A future completed from outside, once: later set, setException or cancel calls are ignored. */
public class Completer extends CompletableFuture<Object> implements ListenableResult<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable failure) {
        return completeExceptionally(failure);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, failure) -> executor.execute(listener));
    }
}
