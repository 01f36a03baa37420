// Stands in for an obfuscated Sentry Android name that sits in the Wire package (the role of Sentry's
// PropagationContext); the app's Sentry build is not served.
package com.squareup.wire;

import io.sentry.protocol.t_2;
import io.sentry.t4_2;

/** A fresh context carries a new trace id (S) and span id (T); the baggage (U) is filled later. */
public final class m_2 {
    public Object S = new t_2();
    public Object T = new t4_2();
    public Object U;
}
