// Stands in for an obfuscated Sentry Android name (the role of Sentry's SpanId); the app's Sentry build is not served.
package io.sentry;

import java.util.UUID;

/** A random span id of 16 hex digits. */
public final class t4_2 {
    private final String value = UUID.randomUUID().toString().replace("-", "").substring(0, 16);

    @Override
    public String toString() {
        return value;
    }
}
