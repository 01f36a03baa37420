package support;

import android.os.Build;
import android.text.EmojiConsistency;

import java.util.Collections;
import java.util.Set;

/** The platform's emoji-consistency set: the codepoint sequences the system font draws its own way. */
public final class EmojiConsistencyCompat {
    private EmojiConsistencyCompat() {
    }

    public static Set<int[]> getEmojiConsistencySet() {
        if (Build.VERSION.SDK_INT >= 34) {
            return EmojiConsistency.getEmojiConsistencySet();
        }
        return Collections.emptySet();
    }
}
