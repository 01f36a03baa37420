// Stands in for an obfuscated Sentry Android name that sits in the Wire package (the role of Sentry's
// PropagationContext); the app's Sentry build is not served.
package com.squareup.wire;

import io.sentry.protocol.SentryId;
import io.sentry.SpanId;

/** A fresh context carries a new trace id (S) and span id (T); the baggage (U) is filled later. */
public final class m_2 {
    public Object S = new SentryId();
    public Object T = new SpanId();
    public Object U;
}
