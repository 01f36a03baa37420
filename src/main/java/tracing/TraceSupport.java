package tracing;

import android.os.Trace;

/** Whether app tracing was on when trace support was first used: 1 if so, else 0. */
public final class TraceSupport {
    public static int state = Trace.isEnabled() ? 1 : 0;

    private TraceSupport() {
    }
}
