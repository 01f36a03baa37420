// Stands in for an obfuscated Sentry Android name (the role of Sentry's Scope); the app's Sentry build is not served.
package io.sentry;

import io.sentry.protocol.e0_2;
import io.sentry.protocol.SentryId;

/** The current transaction, user, propagation context and replay id, guarded by lock m. */
public final class m2_2 implements p0_2 {

    /** The bound transaction, null when none. */
    public u0_2 a;
    /** The user, null when none. */
    public e0_2 b;
    public final Object m = new Object();
    public com.squareup.wire.m_2 q = new com.squareup.wire.m_2();
    /** The replay id; the empty id when no replay runs. */
    public SentryId r = SentryId.EMPTY_ID;

    /** Binds the transaction; callers hold m. */
    public void d(u0_2 transaction) {
        a = transaction;
    }
}
