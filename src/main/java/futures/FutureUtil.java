package futures;

import async.ListenableResult;

public final class FutureUtil {
    private FutureUtil() {
    }

    /** A future that has already succeeded with the value. */
    public static ListenableResult completed(Object value) {
        return new ImmediateResult(0, value);
    }
}
