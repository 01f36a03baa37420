// Stands in for the obfuscated class io.sentry.hints.i, of which the code only constructs an instance with no arguments (DefaultEmojiCompatConfig.hints).
package io.sentry.hints;

public final class i {
}
