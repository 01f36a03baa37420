package internal;

import android.graphics.Rect;

/** Zoom by cropping the sensor's active array; with no zoom applied the crop region is all of it. */
public final class ZoomImpl {
    public final Rect sensorRect;

    public ZoomImpl(Rect sensorRect) {
        this.sensorRect = sensorRect;
    }

    public Rect getCropSensorRegion() {
        return new Rect(sensorRect);
    }
}
