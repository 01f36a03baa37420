package app.bridge;

/** An image from a camera reader; close gives its buffer back. */
public interface CameraImage {
    void close();
}
