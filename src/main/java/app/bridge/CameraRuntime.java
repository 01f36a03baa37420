package app.bridge;

import java.util.concurrent.Executor;

/**
 * Stands in for the camera runtime (the device side is not rebuilt): it keeps the executor its
 * init runs on and the camera ids that init found.
 */
public final class CameraRuntime {
    public final Executor executor;
    public String[] cameraIds;

    public CameraRuntime(Executor executor) {
        this.executor = executor;
    }
}
