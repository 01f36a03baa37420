// Stands in for the Android side of the sentry_flutter package (not served on Maven Central); records each
// replay step handed to it.
package io.sentry.flutter;

import io.sentry.android.replay.a0_2;

import java.util.ArrayList;
import java.util.List;

public final class SentryFlutterReplayRecorder {
    /** Each call's id and config, in order. */
    public final List<Object[]> calls = new ArrayList<>();

    public static void e(SentryFlutterReplayRecorder recorder, String id, a0_2 config) {
        recorder.calls.add(new Object[] {id, config});
    }
}
