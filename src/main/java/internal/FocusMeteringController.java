package internal;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;

import futures.Completer;
import scheduling.HandlerScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/** The state of the camera's focus-and-metering runs; one run is current at a time. */
public class FocusMeteringController {
    public static final MeteringRectangle[] EMPTY_RECTANGLES = new MeteringRectangle[0];
    /** The side of a metering region as a share of the crop region's side. */
    static final float POINT_SIZE = 0.15f;

    public final CameraControlImpl cameraControl;
    public final HandlerScheduler scheduler;
    public boolean isActive;
    public Rational previewAspectRatio;
    public FocusResultListener sessionUpdateListener;
    public Completer runningCompleter;
    public Future autoCancelHandle;
    public Future autoFocusTimeoutHandle;
    public MeteringRectangle[] afRegions = EMPTY_RECTANGLES;
    public MeteringRectangle[] aeRegions = EMPTY_RECTANGLES;
    public MeteringRectangle[] awbRegions = EMPTY_RECTANGLES;
    public boolean isInAfAutoMode;
    public boolean isAutoFocusCompleted;
    public int template;
    public int currentAfState;
    public long focusTimeoutCounter;

    public FocusMeteringController(CameraControlImpl cameraControl, HandlerScheduler scheduler) {
        this.cameraControl = cameraControl;
        this.scheduler = scheduler;
    }

    /**
     * Maps the points (PointF, 0..1 of a preview with the given aspect ratio) to regions of the
     * crop rectangle, keeping at most maxRegions. The preview shows the middle of the crop region,
     * so points are moved in by the part of the crop the preview leaves out. Points outside 0..1
     * are skipped. meteringFlag (1 AF, 2 AE, 4 AWB) says which list the points are for; all three
     * are mapped the same way.
     */
    public List<MeteringRectangle> getMeteringRectangles(List points, int maxRegions, Rational aspectRatio,
            Rect cropRegion, int meteringFlag) {
        List<MeteringRectangle> rectangles = new ArrayList<>();
        if (maxRegions <= 0) {
            return rectangles;
        }
        float cropAspect = cropRegion.width() / (float) cropRegion.height();
        float previewAspect = aspectRatio.floatValue();
        for (Object item : points) {
            if (rectangles.size() >= maxRegions) {
                break;
            }
            PointF point = (PointF) item;
            if (point.x < 0f || point.x > 1f || point.y < 0f || point.y > 1f) {
                continue;
            }
            float x = point.x;
            float y = point.y;
            if (previewAspect < cropAspect) {
                float shown = previewAspect / cropAspect;
                x = (1f - shown) / 2f + x * shown;
            } else if (previewAspect > cropAspect) {
                float shown = cropAspect / previewAspect;
                y = (1f - shown) / 2f + y * shown;
            }
            int centerX = cropRegion.left + Math.round(x * cropRegion.width());
            int centerY = cropRegion.top + Math.round(y * cropRegion.height());
            int halfWidth = Math.round(POINT_SIZE * cropRegion.width() / 2f);
            int halfHeight = Math.round(POINT_SIZE * cropRegion.height() / 2f);
            Rect region = new Rect(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
            if (region.intersect(cropRegion) && !region.isEmpty()) {
                rectangles.add(new MeteringRectangle(region, MeteringRectangle.METERING_WEIGHT_MAX));
            }
        }
        return rectangles;
    }
}
