// Stands in for an obfuscated Sentry Android name (the session replay's window callback); the replay recorder is
// not served, so this stand-in records each root view handed to it.
package io.sentry.android.replay;

import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

public final class z_2 {
    /** Each call's window and root view, in order. */
    public final List<Object[]> calls = new ArrayList<>();

    public static void a(z_2 recorder, Window window, View root) {
        recorder.calls.add(new Object[] {window, root});
    }
}
