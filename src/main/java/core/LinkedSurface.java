package core;

import android.view.Surface;

/** A handle on a surface a camera session draws into; release frees the surface. */
public class LinkedSurface {
    public final Surface surface;

    public LinkedSurface(Surface surface) {
        this.surface = surface;
    }

    public void release() {
        surface.release();
    }
}
