package cameraconfig;

/** An opened camera device: its info and whether it can deliver YUV. */
public interface CameraHandle {
    Object info();

    boolean supportsYuv();
}
