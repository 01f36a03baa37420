package futures;

import async.ListenableResult;

public final class VoidResults {
    private VoidResults() {
    }

    /** The one future of work that has no value: already succeeded with null. */
    public static final ListenableResult DEFAULT = FutureUtil.completed(null);
}
