package core;

import android.view.Surface;

import app.bridge.CameraImage;

import java.util.concurrent.Executor;

/** An image queue with one image-available listener. */
public interface ImageSource {
    CameraImage acquireLatestImage();

    CameraImage acquireNextImage();

    void setListener(ImageAvailableListener listener, Executor executor);

    void clearListener();

    void close();

    int getImageFormat();

    int getWidth();

    int getHeight();

    int getMaxImages();

    Surface getSurface();
}
