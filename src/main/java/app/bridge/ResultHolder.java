package app.bridge;

/** Holds a result until it is read. */
public final class ResultHolder {
    public Object result;
}
