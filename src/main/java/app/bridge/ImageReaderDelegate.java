package app.bridge;

import android.view.Surface;

import core.ImageAvailableListener;

import java.util.concurrent.Executor;

/** The inner reader a reader bridge forwards to. */
public interface ImageReaderDelegate {
    ImageProxy acquireLatestImage();

    ImageProxy acquireNextImage();

    void close();

    void clearOnImageAvailableListener();

    void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor);

    int getWidth();

    int getHeight();

    Surface getSurface();

    int getImageFormat();

    int getMaxImages();
}
