package internal;

import android.hardware.camera2.TotalCaptureResult;

import java.util.ArrayList;
import java.util.HashSet;

/** The capture session's callback; capture results go to the result listeners. */
public final class SessionCallback {
    public final HashSet<FocusResultListener> resultListeners = new HashSet<>();

    /** The capture session hands each capture result in here; a listener whose run is over is dropped. */
    public void onCaptureResult(TotalCaptureResult result) {
        for (FocusResultListener listener : new ArrayList<>(resultListeners)) {
            if (listener.onCaptureResult(result)) {
                resultListeners.remove(listener);
            }
        }
    }
}
