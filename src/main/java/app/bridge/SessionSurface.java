package app.bridge;

import android.view.Surface;

import core.LinkedSurface;

/** The surface a capture session draws into. */
public final class SessionSurface extends LinkedSurface {
    public SessionSurface(Surface surface) {
        super(surface);
    }
}
