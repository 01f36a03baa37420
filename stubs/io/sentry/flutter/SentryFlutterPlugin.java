// Stands in for the Android side of the sentry_flutter package (not served on Maven Central); records each
// scope step handed to it and answers the Dart side.
package io.sentry.flutter;

import io.flutter.plugin.common.MethodChannel;
import io.sentry.p0_2;

import java.util.ArrayList;
import java.util.List;

public final class SentryFlutterPlugin {
    /** Each call's key and scope, in order. */
    public static final List<Object[]> calls = new ArrayList<>();

    /** Records the keyed scope step and answers the call once, with "", as the plugin's scope steps do. */
    public static void a(String key, MethodChannel.Result result, p0_2 scope) {
        calls.add(new Object[] {key, scope});
        result.success("");
    }
}
