package emojicompat;

import support.LoadCallback;

/** Loads the emoji metadata and reports the result to the callback. */
public interface MetadataLoader {
    void load(LoadCallback loadCallback);
}
