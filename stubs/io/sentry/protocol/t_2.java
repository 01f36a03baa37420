// Stands in for an obfuscated Sentry Android name (the role of Sentry's SentryId); the app's Sentry build is not served.
package io.sentry.protocol;

import java.util.UUID;

/** An id of 32 hex digits; S is the empty id of zeros. */
public final class t_2 {
    public static final t_2 S = new t_2("00000000000000000000000000000000");

    private final String value;

    public t_2() {
        this(UUID.randomUUID().toString().replace("-", ""));
    }

    public t_2(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof t_2 && ((t_2) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
