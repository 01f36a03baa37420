/*
 * Wraps a load callback so that the executor used for loading is shut down once a result or a
 * failure is delivered.
 */
package emojicompat;

import java.util.concurrent.ThreadPoolExecutor;

import app.bridge.MetadataRepo;
import support.LoadCallback;

/** Forwards the load result and then shuts down the loader's executor. */
public final class ExecutorShutdownCallback extends LoadCallback {
    public final LoadCallback delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(LoadCallback delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onFailed(Throwable error) {
        try {
            this.delegate.onFailed(error);
        } finally {
            this.executor.shutdown();
        }
    }

    @Override
    public final void onLoaded(MetadataRepo metadataRepo) {
        try {
            this.delegate.onLoaded(metadataRepo);
        } finally {
            this.executor.shutdown();
        }
    }
}
