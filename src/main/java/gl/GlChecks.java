/*
 * Precondition checks that throw IllegalStateException: checkInitialized throws when the flag
 * differs from the expected one, and checkThread throws when it is called off the given GL thread.
 */
package gl;

public final class GlChecks {
    private GlChecks() {
    }

    public static void checkInitialized(boolean initialized, boolean expected) {
        if (initialized != expected) {
            throw new IllegalStateException(expected ? "Renderer is not initialized." : "Renderer is already initialized.");
        }
    }

    public static void checkThread(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Method call must be made on the GL thread.");
        }
    }
}
