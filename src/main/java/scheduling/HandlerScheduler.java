/*
 * Wraps each task in a FutureTask and posts that future to the handler after the delay, converted
 * to milliseconds. The caller gets the future back to wait on or cancel.
 */
package scheduling;

import android.os.Handler;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Runs tasks after a delay on a Handler's thread; cancelling the future removes the task. */
public class HandlerScheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    public Future schedule(Runnable task, long delay, TimeUnit unit) {
        FutureTask<Void> future = new FutureTask<Void>(task, null) {
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                // The future itself is the posted Runnable, so this removes exactly that post and
                // a cancelled task never runs.
                handler.removeCallbacks(this);
                return super.cancel(mayInterruptIfRunning);
            }
        };
        // For example, 2 SECONDS posts after 2000 ms.
        handler.postDelayed(future, unit.toMillis(delay));
        return future;
    }
}
