package emojicompat;

import java.util.Set;

import support.EmojiConsistencyCompat;

public abstract class EmojiExclusions {
    /**
     * The codepoint sequences left to the system font; each call returns whatever set
     * EmojiConsistencyCompat.getEmojiConsistencySet() gives.
     */
    public static Set<int[]> getEmojiExclusions() {
        return EmojiConsistencyCompat.getEmojiConsistencySet();
    }
}
