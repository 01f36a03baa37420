// Stands in for an obfuscated Sentry Android name (the role of Sentry's SpanContext); the app's Sentry build is not served.
package io.sentry;

import io.sentry.protocol.SentryId;

public final class r4_2 {
    public final SentryId traceId;
    public final SpanId spanId;
    public final String operation;
    public final SpanId parentSpanId;
    /** The origin, e.g. "auto"; null until set. */
    public String Z;

    public r4_2(SentryId traceId, SpanId spanId, String operation, SpanId parentSpanId, Boolean sampled) {
        this.traceId = traceId;
        this.spanId = spanId;
        this.operation = operation;
        this.parentSpanId = parentSpanId;
    }
}
