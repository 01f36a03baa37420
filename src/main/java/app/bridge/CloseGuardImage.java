/*
 * Wraps a camera image so that closing it behaves in one of two ways, chosen by the constructor.
 * Mode 1 passes close through to the wrapped image only once. Mode 0 keeps a weak reference to a
 * holder and registers a close listener, and every close passes through.
 */
package app.bridge;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CloseGuardImage extends ForwardingImage {

    /**
     * mode selects the close branch and fixes what state holds: an AtomicBoolean for 1, a
     * WeakReference to the holder for 0.
     */
    public final int mode;
    public final Object state;

    public CloseGuardImage(CameraImage image) {
        super(image);
        this.mode = 1;
        this.state = new AtomicBoolean(false);
    }

    @Override
    public void close() {
        switch (this.mode) {
            case 1:
                // Only the first close call reaches the wrapped image.
                if (!((AtomicBoolean) this.state).getAndSet(true)) {
                    super.close();
                }
                return;
            default:
                super.close();
                return;
        }
    }

    public CloseGuardImage(CameraImage image, ImageHolder holder) {
        super(image);
        this.mode = 0;
        this.state = new WeakReference(holder);
        addCloseListener(new CloseListener(0, this));
    }
}
