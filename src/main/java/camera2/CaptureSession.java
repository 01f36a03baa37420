package camera2;

import async.ListenableResult;
import futures.Completer;

/**
 * Stands in for the camera capture session (the device is not rebuilt): stop ends the repeating
 * capture and completes the stop future.
 */
public class CaptureSession {
    private final Completer stopResult = new Completer();

    public void stop() {
        stopResult.set(null);
    }

    /** Completes once the session has stopped. */
    public ListenableResult stopFuture() {
        return stopResult;
    }
}
