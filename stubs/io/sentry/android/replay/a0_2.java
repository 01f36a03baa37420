// Stands in for an obfuscated Sentry Android name (the session replay's recorder config); only passed on.
package io.sentry.android.replay;

public final class a0_2 {
}
