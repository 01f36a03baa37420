package internal;

import java.util.HashSet;

/** The capture session's callback; capture results go to the result listeners. */
public final class SessionCallback {
    public final HashSet<FocusResultListener> resultListeners = new HashSet<>();
}
