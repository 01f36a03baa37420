// Stands in for an obfuscated Sentry Android name (the role of Sentry's JsonObjectReader); the app's Sentry build is not served.
package io.sentry;

public final class k1_2 {
    /** The token reader, an io.sentry.vendor.gson.stream.a_2. */
    public final Object S;

    public k1_2(Object reader) {
        this.S = reader;
    }
}
