// Stands in for the Flutter engine's spell-check handler under its obfuscated name (the engine is not served).
package io.flutter.plugin.editing;

import io.flutter.plugin.common.MethodChannel;

/** Does the work of the spell-check channel's calls. */
public interface h_2 {
    /** Checks the text in the locale and answers the result with the suggestions, or an error. */
    void a(String locale, String text, MethodChannel.Result result);
}
