package app.bridge;

import cameraconfig.CameraHandle;

/** A request for a surface from the given camera. */
public final class SurfaceRequestHandle {
    public final CameraHandle camera;

    public SurfaceRequestHandle(CameraHandle camera) {
        this.camera = camera;
    }
}
