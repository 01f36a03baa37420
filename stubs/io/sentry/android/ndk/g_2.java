// Stands in for an obfuscated Sentry NDK runnable; the kind the camera code builds (1) does nothing when run, as an ignored failure action.
package io.sentry.android.ndk;

public final class g_2 implements Runnable {
    public g_2(int kind) {
    }

    @Override
    public void run() {
        // Kind 1 has no work: a released processor drops the init it was asked for.
    }
}
