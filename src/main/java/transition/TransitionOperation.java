package transition;

/** A transition operation and the controller running it. */
public final class TransitionOperation {
    public final TransitionController controller;

    public TransitionOperation(TransitionController controller) {
        this.controller = controller;
    }
}
