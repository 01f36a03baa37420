/*
 * Contract for checking a text span against emoji metadata.
 */
package emojicompat;

public interface EmojiMatcher {
    boolean checkEmoji(CharSequence text, int start, int end, EmojiMetadata metadata);

    Object getMetadata();
}
