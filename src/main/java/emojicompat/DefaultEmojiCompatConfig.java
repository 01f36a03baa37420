/*
 * Configuration that passes its metadata loader straight to the EmojiCompatConfig base
 * constructor.
 */
package emojicompat;

public final class DefaultEmojiCompatConfig extends EmojiCompatConfig {
    public static final io.sentry.hints.i hints = new io.sentry.hints.i();

    public DefaultEmojiCompatConfig(MetadataLoader metadataLoader) {
        super(metadataLoader);
    }
}
