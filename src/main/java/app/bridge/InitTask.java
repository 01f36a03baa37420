package app.bridge;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.SystemClock;

import futures.Completer;

import java.util.concurrent.Executor;

/**
 * Stands in for the camera runtime's device init: it lists the cameras through CameraManager and
 * completes the completer. A failure is retried on the executor while attempts and time remain.
 */
public final class InitTask implements Runnable {
    static final int MAX_ATTEMPTS = 3;
    static final long RETRY_WINDOW_MS = 10000L;

    public final CameraRuntime runtime;
    public final Context context;
    public final Executor executor;
    public final int attempt;
    public final Completer completer;
    public final long startElapsedMs;

    public InitTask(CameraRuntime runtime, Context context, Executor executor, int attempt,
            Completer completer, long startElapsedMs) {
        this.runtime = runtime;
        this.context = context;
        this.executor = executor;
        this.attempt = attempt;
        this.completer = completer;
        this.startElapsedMs = startElapsedMs;
    }

    @Override
    public void run() {
        try {
            runtime.cameraIds = ((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).getCameraIdList();
            completer.set(null);
        } catch (Exception error) {
            if (attempt < MAX_ATTEMPTS && SystemClock.elapsedRealtime() - startElapsedMs < RETRY_WINDOW_MS) {
                executor.execute(new InitTask(runtime, context, executor, attempt + 1, completer, startElapsedMs));
            } else {
                completer.setException(error);
            }
        }
    }
}
