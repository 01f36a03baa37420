package camera;

import app.bridge.CaptureStage;

/** The app's camera session; stage is its use-case stage, null until one is bound. */
public final class CameraSession {
    public CaptureStage stage;

    public CameraSession(CaptureStage stage) {
        this.stage = stage;
    }
}
