// Stands in for an obfuscated Sentry Android name (a holder of the Android options); the app's Sentry build is not served.
package io.sentry.android.core;

import io.sentry.SentryOptions;

public final class m_2 {
    public final SentryOptions R;

    public m_2(SentryOptions options) {
        this.R = options;
    }
}
