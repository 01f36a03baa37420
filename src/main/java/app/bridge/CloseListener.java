package app.bridge;

import java.lang.ref.WeakReference;

/** Told when a handed-out image closes; kind selects what owner is. */
public final class CloseListener {
    public final int kind;
    public final Object owner;

    public CloseListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onImageClose(CameraImage image) {
        switch (this.kind) {
            case 1:
                // The reader wrapper counts the image as returned, and closes once idle if asked to.
                ImageReaderWrapper wrapper = (ImageReaderWrapper) this.owner;
                synchronized (wrapper.primary) {
                    wrapper.count--;
                    if (wrapper.flag && wrapper.count == 0) {
                        wrapper.close();
                    }
                }
                return;
            default:
                // The holder is told only while it is still reachable.
                ImageHolder holder = (ImageHolder) ((WeakReference) ((CloseGuardImage) this.owner).state).get();
                if (holder != null) {
                    holder.onImageClosed(image);
                }
                return;
        }
    }
}
