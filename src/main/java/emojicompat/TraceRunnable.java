/*
 * For kind 0, starts EmojiCompat loading inside a systrace section; every other kind does nothing.
 */
package emojicompat;

import android.os.Trace;

public final class TraceRunnable implements Runnable {
    public final int kind;

    public TraceRunnable(int kind) {
        this.kind = kind;
    }

    private final void noop() {
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // When no EmojiCompat instance exists yet, the load is skipped and only an
                    // empty section is traced.
                    if (EmojiCompat.sInstance != null) {
                        EmojiCompat.get().load();
                    }
                    Trace.endSection();
                    return;
                } catch (Throwable error) {
                    // The section is closed on the error path too, before the error is rethrown,
                    // so begin and end stay paired.
                    Trace.endSection();
                    throw error;
                }
            default:
                return;
        }
    }
}
