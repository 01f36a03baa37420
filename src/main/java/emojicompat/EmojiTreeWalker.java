/*
 * Holds the cursor state for walking an emoji trie: the root, the node reached so far, a flush
 * node, the last codepoint, a depth and a state number that starts at 1.
 */
package emojicompat;

import flatbuffer.MetadataItem;

public final class EmojiTreeWalker {
    public final EmojiTrieNode rootNode;

    public EmojiTrieNode currentNode;

    public EmojiTrieNode flushNode;

    public int lastCodepoint;

    public int currentDepth;
    public int state = 1;

    public EmojiTreeWalker(EmojiTrieNode rootNode) {
        this.rootNode = rootNode;
        this.currentNode = rootNode;
    }

    public final void reset() {
        // flushNode and lastCodepoint are not cleared, so shouldUseEmojiPresentation still sees
        // the previous codepoint after a reset.
        this.state = 1;
        this.currentNode = this.rootNode;
        this.currentDepth = 0;
    }

    /** True when the metadata flag at field offset 6 is set, or the last codepoint was U+FE0F. */
    public final boolean shouldUseEmojiPresentation() {
        MetadataItem item = this.currentNode.metadata.getMetadataItem();
        int offset = item.offset(6);
        // A field offset of 0 means the flatbuffer table lacks the field, so only the codepoint
        // test decides.
        if (offset != 0 && item.buffer.get(offset + item.position) != 0) {
            return true;
        }
        return this.lastCodepoint == 65039;
    }
}
