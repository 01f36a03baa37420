package transition;

/** One effect of a transition operation. */
public final class TransitionEffect {
    public final TransitionOperation operation;

    public TransitionEffect(TransitionOperation operation) {
        this.operation = operation;
    }
}
