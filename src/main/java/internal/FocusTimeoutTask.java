package internal;

import android.os.OperationCanceledException;

/**
 * Ends a focus run that is still the current one (runId equals the controller's counter). Kind 0,
 * the AF timeout, completes it as not focused; kind 1, the auto-cancel, cancels it and clears its
 * regions.
 */
public final class FocusTimeoutTask implements Runnable {
    public final int kind;
    public final long runId;
    public final FocusMeteringController controller;

    public FocusTimeoutTask(int kind, long runId, FocusMeteringController controller) {
        this.kind = kind;
        this.runId = runId;
        this.controller = controller;
    }

    @Override
    public void run() {
        FocusMeteringController c = controller;
        if (runId != c.focusTimeoutCounter) {
            return;
        }
        c.cameraControl.sessionCallback.resultListeners.remove(c.sessionUpdateListener);
        c.sessionUpdateListener = null;
        if (kind == 0) {
            c.isAutoFocusCompleted = true;
            if (c.runningCompleter != null) {
                c.runningCompleter.set(Boolean.FALSE);
                c.runningCompleter = null;
            }
            return;
        }
        if (c.autoFocusTimeoutHandle != null) {
            c.autoFocusTimeoutHandle.cancel(true);
            c.autoFocusTimeoutHandle = null;
        }
        c.afRegions = FocusMeteringController.EMPTY_RECTANGLES;
        c.aeRegions = FocusMeteringController.EMPTY_RECTANGLES;
        c.awbRegions = FocusMeteringController.EMPTY_RECTANGLES;
        c.isInAfAutoMode = false;
        c.cameraControl.updateSessionConfig();
        if (c.runningCompleter != null) {
            c.runningCompleter.setException(new OperationCanceledException("Cancelled by cancelFocusAndMetering()"));
            c.runningCompleter = null;
        }
    }
}
