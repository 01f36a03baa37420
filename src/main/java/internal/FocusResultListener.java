package internal;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

/**
 * Watches capture results of a focus run from the session update with sessionUpdateId on;
 * afAutoSupported tells whether AF auto mode can settle.
 */
public final class FocusResultListener {
    public final FocusMeteringController controller;
    public final boolean afAutoSupported;
    public final long sessionUpdateId;
    private boolean focused;

    public FocusResultListener(FocusMeteringController controller, boolean afAutoSupported, long sessionUpdateId) {
        this.controller = controller;
        this.afAutoSupported = afAutoSupported;
        this.sessionUpdateId = sessionUpdateId;
    }

    /**
     * In AF auto mode, a lock reached from an active scan settles AF as focused or not; with AF
     * auto unsupported, or no AF state, AF counts as settled. Once AF has settled and the result
     * comes from this run's session update or a later one, the run completes with whether AF
     * focused. Returns true when the run is over.
     */
    public boolean onCaptureResult(TotalCaptureResult result) {
        FocusMeteringController c = controller;
        Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
        if (c.isInAfAutoMode) {
            if (!afAutoSupported || afState == null) {
                c.isAutoFocusCompleted = true;
            } else if (c.currentAfState == CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN) {
                if (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED) {
                    focused = true;
                    c.isAutoFocusCompleted = true;
                } else if (afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
                    c.isAutoFocusCompleted = true;
                }
            }
        }
        if (afState != null) {
            c.currentAfState = afState;
        }
        // The control applies each session update at once, so the result comes from its current one.
        if (!c.isAutoFocusCompleted || c.cameraControl.sessionUpdateId < sessionUpdateId) {
            return false;
        }
        c.runningCompleter.set(focused);
        c.runningCompleter = null;
        c.autoFocusTimeoutHandle.cancel(true);
        c.autoFocusTimeoutHandle = null;
        return true;
    }
}
