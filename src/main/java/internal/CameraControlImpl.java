package internal;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;

import core.CaptureSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the camera control of an open camera device: the session config updates and the
 * capture requests it would send are kept as plain state. Each update counts as applied at once, so
 * a capture result handed to sessionCallback comes from the current sessionUpdateId. It picks the
 * AE and AF modes to use from the camera's characteristics.
 */
public class CameraControlImpl {
    public final CameraCharacteristics characteristics;
    public final ZoomControl zoomControl;
    public final SessionCallback sessionCallback = new SessionCallback();
    /** The requests submitted to the device, in order. */
    public final List<CaptureSettings> submittedRequests = new ArrayList<>();
    /** Counts session config updates; each update gets the next id. */
    public long sessionUpdateId;

    public CameraControlImpl(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
        this.zoomControl = new ZoomControl(new ZoomImpl(characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)));
    }

    /** Applies the current state to the repeating request; returns the id of this update. */
    public synchronized long updateSessionConfig() {
        return ++sessionUpdateId;
    }

    public synchronized void submitCaptureRequests(List<CaptureSettings> requests) {
        submittedRequests.addAll(requests);
    }

    /** The preferred AE mode if the camera lists it, else ON if listed, else OFF. */
    public static int getSupportedAeMode(CameraCharacteristics characteristics, int preferred) {
        int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        if (modes == null) {
            return CameraMetadata.CONTROL_AE_MODE_OFF;
        }
        if (contains(modes, preferred)) {
            return preferred;
        }
        return contains(modes, CameraMetadata.CONTROL_AE_MODE_ON) ? CameraMetadata.CONTROL_AE_MODE_ON : CameraMetadata.CONTROL_AE_MODE_OFF;
    }

    /** The preferred AF mode if the camera lists it, else continuous picture, else auto, else OFF. */
    public int getSupportedAfMode(int preferred) {
        int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        if (modes == null) {
            return CameraMetadata.CONTROL_AF_MODE_OFF;
        }
        if (contains(modes, preferred)) {
            return preferred;
        }
        if (contains(modes, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE)) {
            return CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE;
        }
        return contains(modes, CameraMetadata.CONTROL_AF_MODE_AUTO) ? CameraMetadata.CONTROL_AF_MODE_AUTO : CameraMetadata.CONTROL_AF_MODE_OFF;
    }

    public void addCaptureResultListener(FocusResultListener listener) {
        sessionCallback.resultListeners.add(listener);
    }

    private static boolean contains(int[] modes, int mode) {
        for (int candidate : modes) {
            if (candidate == mode) {
                return true;
            }
        }
        return false;
    }
}
