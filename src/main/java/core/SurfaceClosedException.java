package core;

/** A surface was closed before the session could use it. */
public final class SurfaceClosedException extends Exception {
    public final LinkedSurface surface;

    public SurfaceClosedException(String message, LinkedSurface surface) {
        super(message);
        this.surface = surface;
    }
}
