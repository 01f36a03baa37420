package app.bridge;

import emojicompat.EmojiTrieNode;
import emojicompat.EmojiMetadata;

import flatbuffer.MetadataItem;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The emoji metadata of a font, with every emoji's codepoints put into one trie. */
public final class MetadataRepo {
    private static final int META_TAG = 0x6D657461;  // "meta"
    private static final int EMJI_TAG = 0x456D6A69;  // "Emji"

    public final EmojiTrieNode root = new EmojiTrieNode(1024);

    public MetadataRepo(MetadataItem[] items) {
        for (MetadataItem item : items) {
            root.put(new EmojiMetadata(item), 0, item.codepointsLength() - 1);
        }
    }

    /** Reads the metadata list that the font keeps under "Emji" in its OpenType "meta" table. */
    public static MetadataRepo create(ByteBuffer font) throws IOException {
        ByteBuffer buffer = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        int numTables = buffer.getShort(4) & 0xFFFF;
        for (int table = 0; table < numTables; table++) {
            int record = 12 + table * 16;
            if (buffer.getInt(record) != META_TAG) {
                continue;
            }
            int meta = buffer.getInt(record + 8);
            int dataMaps = buffer.getInt(meta + 12);
            for (int map = 0; map < dataMaps; map++) {
                int entry = meta + 16 + map * 12;
                if (buffer.getInt(entry) == EMJI_TAG) {
                    buffer.position(meta + buffer.getInt(entry + 4));
                    return new MetadataRepo(MetadataItem.readList(buffer));
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
