// Stands in for an obfuscated Sentry Android name (the role of Sentry's User); the app's Sentry build is not served.
package io.sentry.protocol;

import java.util.Map;

public final class e0_2 {
    public String segment;
    /** Free-form user data; may hold a "segment" entry. */
    public Map<String, String> data;
}
