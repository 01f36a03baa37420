// Stands in for an obfuscated Sentry Android name: the SendFireAndForget that SendFireAndForgetFactory.processDir builds (a lambda, no public class); the app's Sentry build is not served.
package io.sentry;

import java.io.File;

/** Sends the envelopes cached in one directory, once send() is called. */
public final class p2_2 implements SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget {
    private final ILogger logger;
    private final String dirPath;
    private final EnvelopeSender sender;
    private final File dir;

    public p2_2(ILogger logger, String dirPath, EnvelopeSender sender, File dir) {
        this.logger = logger;
        this.dirPath = dirPath;
        this.sender = sender;
        this.dir = dir;
    }

    @Override
    public void send() {
        logger.log(SentryLevel.DEBUG, "Started processing cached files from %s", dirPath);
        sender.processDirectory(dir);
        logger.log(SentryLevel.DEBUG, "Finished processing cached files from %s", dirPath);
    }
}
