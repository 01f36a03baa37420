/*
 * Builds a codepoint trie in which each node keeps its children keyed by codepoint and, at the
 * node that ends a sequence, that sequence's emoji metadata.
 */
package emojicompat;

import android.util.SparseArray;

public final class EmojiTrieNode {

    public EmojiMetadata metadata;
    public final SparseArray children;

    public EmojiTrieNode(int initialCapacity) {
        this.children = new SparseArray(initialCapacity);
    }

    public final void put(EmojiMetadata emojiMetadata, int start, int end) {
        int codepoint = emojiMetadata.getCodepointAt(start);
        EmojiTrieNode child = this.children == null ? null : (EmojiTrieNode) this.children.get(codepoint);
        if (child == null) {
            child = new EmojiTrieNode(1);
            this.children.put(emojiMetadata.getCodepointAt(start), child);
        }
        // end is an inclusive index: for codepoints A,B with start 0 and end 1, the trie gains A
        // then B, and B stores the metadata.
        if (end > start) {
            child.put(emojiMetadata, start + 1, end);
        } else {
            child.metadata = emojiMetadata;
        }
    }
}
