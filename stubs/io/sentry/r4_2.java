// Stands in for an obfuscated Sentry Android name (the role of Sentry's SpanContext); the app's Sentry build is not served.
package io.sentry;

import io.sentry.protocol.t_2;

public final class r4_2 {
    public final t_2 traceId;
    public final t4_2 spanId;
    public final String operation;
    public final t4_2 parentSpanId;
    /** The origin, e.g. "auto"; null until set. */
    public String Z;

    public r4_2(t_2 traceId, t4_2 spanId, String operation, t4_2 parentSpanId, Boolean sampled) {
        this.traceId = traceId;
        this.spanId = spanId;
        this.operation = operation;
        this.parentSpanId = parentSpanId;
    }
}
