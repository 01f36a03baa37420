package internal;

/** The camera's zoom control. */
public final class ZoomControl {
    public final ZoomImpl zoomImpl;

    public ZoomControl(ZoomImpl zoomImpl) {
        this.zoomImpl = zoomImpl;
    }
}
