package session;

import android.hardware.camera2.CameraCaptureSession;

/** Passes capture session events on to the wrapped state callback. */
public final class SessionCallbackAdapter {
    public final CameraCaptureSession.StateCallback callback;

    public SessionCallbackAdapter(CameraCaptureSession.StateCallback callback) {
        this.callback = callback;
    }
}
