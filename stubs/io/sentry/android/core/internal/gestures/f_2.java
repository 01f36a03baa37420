// Stands in for an obfuscated Sentry Android name (the gesture listener that starts UI transactions); the app's
// Sentry build is not served.
package io.sentry.android.core.internal.gestures;

import io.sentry.SentryOptions;

public final class f_2 {
    public final SentryOptions c;

    public f_2(SentryOptions options) {
        this.c = options;
    }
}
