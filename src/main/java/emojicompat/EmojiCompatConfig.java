package emojicompat;

/** What EmojiCompat is set up with: the loader of its metadata. */
public class EmojiCompatConfig {
    public final MetadataLoader metadataLoader;

    public EmojiCompatConfig(MetadataLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}
