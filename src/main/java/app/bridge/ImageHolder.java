package app.bridge;

/** Holds images back and is told when one it handed out has closed. */
public interface ImageHolder {
    void onImageClosed(CameraImage image);
}
