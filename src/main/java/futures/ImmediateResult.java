package futures;

/** A future that is complete when made: kind 1 has failed with the value, any other kind holds it. */
public final class ImmediateResult extends Completer {
    public ImmediateResult(int kind, Object value) {
        if (kind == 1) {
            setException((Throwable) value);
        } else {
            set(value);
        }
    }
}
