package app.bridge;

import java.util.ArrayList;
import java.util.List;

/** Wraps an image; close closes the wrapped image, then tells each close listener once. */
public abstract class ForwardingImage implements CameraImage {
    public final CameraImage image;
    private final List<CloseListener> closeListeners = new ArrayList<>();

    protected ForwardingImage(CameraImage image) {
        this.image = image;
    }

    @Override
    public void close() {
        image.close();
        List<CloseListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(closeListeners);
        }
        for (CloseListener listener : listeners) {
            listener.onImageClose(this);
        }
    }

    public final synchronized void addCloseListener(CloseListener listener) {
        if (!closeListeners.contains(listener)) {
            closeListeners.add(listener);
        }
    }
}
