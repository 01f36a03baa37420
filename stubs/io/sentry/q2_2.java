// Stands in for an obfuscated Sentry Android name (the role of Sentry's SendFireAndForgetFactory); the app's Sentry build is not served.
package io.sentry;

/** Creates the sender of cached envelopes. */
public interface q2_2 {
    p2_2 F(IHub hub, SentryOptions options);

    /** A null or empty directory path is logged and refused. */
    static boolean Z(String dirPath, ILogger logger) {
        if (dirPath == null || dirPath.isEmpty()) {
            logger.log(SentryLevel.INFO, "No cached dir path is defined in options.");
            return false;
        }
        return true;
    }
}
