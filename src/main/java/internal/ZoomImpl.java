package internal;

import android.graphics.Rect;

/** Zoom by cropping: the crop region is the middle 1/zoomRatio of the sensor's active array. */
public final class ZoomImpl {
    public final Rect sensorRect;
    public float zoomRatio = 1f;

    public ZoomImpl(Rect sensorRect) {
        this.sensorRect = sensorRect;
    }

    public Rect getCropSensorRegion() {
        int width = Math.round(sensorRect.width() / zoomRatio);
        int height = Math.round(sensorRect.height() / zoomRatio);
        int left = sensorRect.left + (sensorRect.width() - width) / 2;
        int top = sensorRect.top + (sensorRect.height() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }
}
