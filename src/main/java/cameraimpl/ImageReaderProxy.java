package cameraimpl;

import app.bridge.ImageProxy;
import core.ImageAvailableListener;
import core.ImageSource;

import java.util.concurrent.Executor;

/**
 * The image source under its reader-proxy names; setListener and clearListener are the same
 * operations as the listener methods here.
 */
public interface ImageReaderProxy extends ImageSource {
    @Override
    ImageProxy acquireLatestImage();

    @Override
    ImageProxy acquireNextImage();

    void clearOnImageAvailableListener();

    void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor);

    @Override
    default void setListener(ImageAvailableListener listener, Executor executor) {
        setOnImageAvailableListener(listener, executor);
    }

    @Override
    default void clearListener() {
        clearOnImageAvailableListener();
    }
}
