package camera2;

import cameraconfig.CameraHandle;

/**
 * Stands in for the opened camera (the device is not rebuilt): its info and whether it delivers
 * YUV are given when it is made.
 */
public class OpenedCamera implements CameraHandle {
    private final Object info;
    private final boolean supportsYuv;

    public OpenedCamera(Object info, boolean supportsYuv) {
        this.info = info;
        this.supportsYuv = supportsYuv;
    }

    @Override
    public Object info() {
        return info;
    }

    @Override
    public boolean supportsYuv() {
        return supportsYuv;
    }
}
