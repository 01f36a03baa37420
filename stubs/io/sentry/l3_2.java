// Stands in for a Flutter engine class under an obfuscated name in Sentry's package (the engine is not served): the keyboard channel's parsing handler, also the process-text channel's holder.
package io.sentry;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

/**
 * Holds the object a system channel works for in T. As the keyboard channel's handler it answers
 * getKeyboardState with the keys held down, by physical key to logical key: the stand-in engine
 * delivers no key events, so none is held, as Flutter's channel answers with no keyboard handler.
 */
public final class l3_2 implements MethodChannel.MethodCallHandler {
    public Object T;

    public l3_2(Object T) {
        this.T = T;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("getKeyboardState")) {
            result.success(new HashMap<Long, Long>());
        } else {
            result.notImplemented();
        }
    }
}
