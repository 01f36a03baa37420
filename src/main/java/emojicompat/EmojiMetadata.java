package emojicompat;

import flatbuffer.MetadataItem;

/** One emoji of the metadata: its entry in the font's metadata list. */
public final class EmojiMetadata {
    private final MetadataItem item;

    public EmojiMetadata(MetadataItem item) {
        this.item = item;
    }

    public int getCodepointAt(int index) {
        return item.codepoint(index);
    }

    public MetadataItem getMetadataItem() {
        return item;
    }
}
