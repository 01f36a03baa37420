package internal;

/**
 * Watches capture results of a focus run from the session update with sessionUpdateId on;
 * afAutoSupported tells whether AF auto mode can settle.
 */
public final class FocusResultListener {
    public final FocusMeteringController controller;
    public final boolean afAutoSupported;
    public final long sessionUpdateId;

    public FocusResultListener(FocusMeteringController controller, boolean afAutoSupported, long sessionUpdateId) {
        this.controller = controller;
        this.afAutoSupported = afAutoSupported;
        this.sessionUpdateId = sessionUpdateId;
    }
}
