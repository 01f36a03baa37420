/*
 * Each new thread lowers its own priority to background before it runs the task, because
 * setThreadPriority acts on the calling thread.
 */
package emojicompat;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Makes background-priority threads that all carry the given name. */
public final class NamedThreadFactory implements ThreadFactory {
    private final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // All threads made here share one name.
        return new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, name);
    }
}
